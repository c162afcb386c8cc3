/*
 * Does all its work in the constructor: it checks location permission, picks the newest last-known
 * fix across enabled providers, and passes that fix to QuadaVan's setLocation.
 */
package com.quadavan.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.quadavan.QuadaVan;

/** Hands the device's last known position, when the app may read it, to the SDK's user location. */
public class LocationFetcher {

    public LocationFetcher(Context context) {
        // Either coarse or fine permission is enough; with neither, nothing is fetched and no
        // error is raised.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // The newest fix wins by time: one timed 5000 ms beats one timed 3000 ms, whatever its
            // provider.
            if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
        }
        if (best != null) QuadaVan.getBKInstance().setLocation(best);
    }
}
