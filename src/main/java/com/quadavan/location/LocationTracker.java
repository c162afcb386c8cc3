/*
 * Turns a latitude and longitude into a text address with the platform Geocoder and stores it in
 * preferences. While active is true, it then has UserInfoManager add the location to its JSON.
 * reverseGeocode calls run() on its Runnable directly, so the lookup runs on the caller's thread
 * before the method returns.
 */
package com.quadavan.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.quadavan.UserInfoManager;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.UiUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class LocationTracker  {

    public final Context context;
    /**
     * Starts true; when false, updateUserLocationAddress does nothing and reverseGeocode also sets
     * the Fetch_Location preference.
     */
    public boolean active;

    public LocationTracker(final Context context) {
        this.context = context;
        this.active = true;

    }

    public final void updateUserLocationAddress() {
        BKUtilLogger.showInfoLog("bk_test"," getLocationDetails: "  + "updateUserLocationAddress");
        if(active) {
            try {
                UserInfoManager manager = new UserInfoManager(context);
                manager.addLocationToJson();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void reverseGeocode(final double latitude, final double longitude) {
        new Runnable(){
            @Override
            public void run(){
                BKUtilLogger.showInfoLog("bk_test","Geocoder status ===="+Geocoder.isPresent());
                if(Geocoder.isPresent()){
                    Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                    List<Address> addresses = null;
                    try {
                        // At most one match is requested; an IOException leaves the list null, so
                        // nothing is stored.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addresses != null && addresses.size() > 0) {
                        String locality = UiUtils.nullToEmpty(addresses.get(0).getLocality());
                        // The second stored field is the address's admin area.
                        String subLocality = UiUtils.nullToEmpty(addresses.get(0).getAdminArea());
                        String countryName = UiUtils.nullToEmpty(addresses.get(0).getCountryName());
                        // Fields are joined with semicolons: 12.5 and 77.25 with locality A, admin
                        // area B and country C give "12.5;77.25;A;B;C".
                        String locationAddress=latitude+";"+longitude+";"+
                                locality+";"+subLocality+";"+countryName;
                        BKUtilLogger.showInfoLog("bk_test"," getLocationDetails address " + locationAddress+active);
                        PrefsManager.getInstance(context).putString("USER_Location",locationAddress);
                        if(!active)
                            PrefsManager.getInstance(context).putBoolean("Fetch_Location",true);
                        updateUserLocationAddress();
                    }
                }else{
                    // Only reached when no Geocoder backend is present; an empty result is skipped
                    // without logging.
                    BKUtilLogger.showInfoLog("bk_test"," getLocationDetails: " + "No address found ");
                }
            }
        }.run();
    }
}
