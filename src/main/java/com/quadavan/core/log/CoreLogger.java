package com.quadavan.core.log;

import android.util.Log;

/** The SDK's log: lines go to logcat under the app's name; debug lines only in a debug build. */
public final class CoreLogger {
    public static AppInfoProvider appInfoProvider;

    private CoreLogger() {}

    public interface AppInfoProvider {
        String getAppName();

        boolean isDebugBuild();
    }

    private static String tag() {
        return appInfoProvider == null ? "QuadaVan" : appInfoProvider.getAppName();
    }

    public static void log(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (appInfoProvider != null && appInfoProvider.isDebugBuild()) Log.d(tag(), String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(tag(), String.valueOf(msg), e);
    }
}
