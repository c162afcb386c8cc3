package com.quadavan.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {


    /**
     * Computed once when the class loads.
     */
    public static final String PLATFORM = detectPlatform();

    /**
     * Get Device Manufacturer
     *
     * @return String value
     */
    public static String getManufacturer() {
        // Concatenating with "" turns a null field into the string "null".
        return "" + Build.MANUFACTURER;
    }

    /**
     * Get SDK Version of device
     *
     * @return String value
     */
    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Get Model of device
     *
     * @return String value
     */
    public static String getModel() {
        return "" + Build.MODEL;
    }

    /**
     * Get Android ID
     *
     * @param context context
     * @return String value
     */
    public static String getAndroidId(Context context) {
        // A null ANDROID_ID becomes "null".
        return "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String detectPlatform() {
        try {
            // The presence of the Unity player class on the classpath marks a Unity host.
            Class.forName("com.unity3d.player.UnityPlayer");
            return "Unity_Android";
        } catch (ClassNotFoundException ignore) {
            return "Android";
        }
    }

}
