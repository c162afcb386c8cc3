/*
 * Turns a parameter array into the JSON string stored with each event, under keys "param1" upward.
 * Positions the array does not fill, up to param8, are added as well: param7 carries the app uid
 * and param8 the stored user location. An array of six or fewer entries therefore gains both keys.
 */
package com.quadavan.analytics;

import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.utils.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class EventParamsBuilder {

    /**
     * A null array yields "{}". Each entry is stored by position, with null entries written as
     * JSON null. For the six-entry array from buildEventParams the result has param1 to param6
     * from the array, then param7 and param8 from this method.
     */
    public static String buildParamsJson(Object[] params, PrefsManager prefs) {
        String jsonStr;

        JSONObject jsonParams = new JSONObject();
        if (null != params && params.length >= 0) {
            int count = params.length;
            for(int i=0; i< count; i++){
                try {
                    if (null != params[i]) {
                        jsonParams.put("param" + (i + 1), params[i]);
                    } else {
                        jsonParams.put("param" + (i + 1), JSONObject.NULL);
                    }
                } catch (JSONException e) {

                }
            }
            // Runs only when fewer than eight entries were given. With seven entries only param8
            // is added, and param7 keeps the caller's value.
            if (count < 8) {
                for (int i = count + 1; i <= 8; i++) {
                    try {
                        // Written first as a default, so the key is present even when the branches
                        // below find nothing to put there.
                        jsonParams.put("param" + i, JSONObject.NULL);
                        if (i == 7) {
                            JSONObject jsonAppUID = new JSONObject();
                            String strAppUID = "";
                            BKCoreManager coreMgr = BKCoreManager.getInstance();
                            // The uid is filled only while the core manager exists with
                            // enabledState 1; otherwise param7 holds an empty "appuid". The
                            // manager's appUid is used first, and the "bkAppUid" preference is the
                            // fallback when it is empty.
                            if (null != coreMgr && coreMgr.enabledState == 1) {
                                strAppUID = coreMgr.appUid;
                                if (TextUtils.isEmpty(strAppUID)) {
                                    try {
                                        strAppUID = prefs.getString("bkAppUid", "");
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            jsonAppUID.put("appuid", strAppUID);
                            jsonParams.put("param" + i, jsonAppUID);
                        } else if (i == 8) {
                            try {
                                String strUserLocation = prefs.getString("USER_Location", "");
                                if (!TextUtils.isEmpty(strUserLocation)) {
                                    /**
                                     * strUserLocation: latitude;longitude;city;state;country
                                     */
                                    String[] locArray = strUserLocation.split(";");
                                    // Same five-field rule as buildEventParams: a string with
                                    // fewer parts leaves param8 as JSON null.
                                    if (locArray.length >= 5) {
                                        JSONObject jsonLocation = new JSONObject();
                                        jsonLocation.put("latitude", locArray[0]);
                                        jsonLocation.put("longitude", locArray[1]);
                                        jsonLocation.put("city", locArray[2]);
                                        jsonLocation.put("state", locArray[3]);
                                        jsonLocation.put("country", locArray[4]);
                                        jsonParams.put("param" + i, jsonLocation);
                                    }
                                }
                            } catch (IndexOutOfBoundsException ioe) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        jsonStr = jsonParams.toString();
        return jsonStr;
    }

}
