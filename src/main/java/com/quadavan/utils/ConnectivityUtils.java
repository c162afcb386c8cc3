/*
 * Answers two quick checks: whether the device has a connected active network, and whether an
 * authentication reply holds the "pushSwitch" key.
 */
package com.quadavan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public final class ConnectivityUtils {
    private ConnectivityUtils() {}

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both yield false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when an authentication reply carries the push switch. */
    public static boolean hasPushSwitch(JSONObject reply) {
        return reply.has("pushSwitch");
    }
}
