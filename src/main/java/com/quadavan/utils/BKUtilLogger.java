/*
 * Wraps android.util.Log so every message passes a gate first. The show* methods log only when
 * isLogEnabled approves the tag. The dev* methods log under the bk_dev tag only when
 * isDevLoggingEnabled approves. Every message passes through formatMessage.
 */
package com.quadavan.utils;

import android.util.Log;

import com.quadavan.BKCoreManager;

public class BKUtilLogger {

    /**
     * Tag used for SDK debug output, which isLogEnabled rejects.
     */
    public static final String BK_DEBUG = "bk_test";
    /**
     * The only tag isLogEnabled can approve, and then only while BKCoreManager's loggingEnabled
     * flag is true.
     */
    public static final String BK_RELEASE = "bk";
    /**
     * Tag used by the dev* methods; passed to a show* method it logs nothing, since isLogEnabled
     * returns false for it.
     */
    public static final String BK_DEV = "bk_dev";

    public static void showDebugLog(String tag,
                             String message) {
        if (isLogEnabled(tag)) {
            Log.d(tag, formatMessage(message));
        }

    }

    public static void showInfoLog(String tag,
                            String message) {
        if (isLogEnabled(tag)) {
            Log.i(tag, formatMessage(message));
        }

    }

    public static void showWarningLog(String tag,
                               String message) {
        if (isLogEnabled(tag)) {
            Log.w(tag, formatMessage(message));
        }
    }

    public static void showErrorLog(String tag,
                             String message) {
        if (isLogEnabled(tag)) {
            Log.e(tag, formatMessage(message));
        }

    }

    public static void showVerboseLog(String tag,
                               String message) {
        // Passing null makes the three-argument version pick the Log.v overload without a
        // throwable.
        showVerboseLog(tag, message, null);
    }

    public static void showVerboseLog(String tag, String message, Throwable error) {
        if (isLogEnabled(tag)) {
            if (error == null)
                Log.v(tag, formatMessage(message));
            else
                Log.v(tag, formatMessage(message), error);
        }
    }

    public static void showErrorLog(String tag,
                             String message, Throwable error) {
        if (isLogEnabled(tag)) {
            Log.e(tag, formatMessage(message), error);
        }

    }

    /**
     * Single place for message formatting; it returns the text as given.
     */
    public static String formatMessage(String message) {
        return message;
    }

    /**
     * Tags compare without regard to case, so "BK" behaves like "bk", and any other tag is
     * silenced.
     */
    public static boolean isLogEnabled(String tag) {
        if (tag.equalsIgnoreCase(BK_DEBUG)) {
            // debug-tag logs are switched off
            return false;
        } else if (tag.equalsIgnoreCase(BK_RELEASE)) {
            return BKCoreManager.getInstance().loggingEnabled;
        }
        return false;
    }


    /**
     * Returns false whatever loggingEnabled holds, so every dev* call writes nothing.
     */
    public static boolean isDevLoggingEnabled() {
        boolean loggingEnabled = BKCoreManager.getInstance().loggingEnabled;
        return false;
    }

    public static void devD(String message) {
        if (isDevLoggingEnabled()) {
            Log.d(BK_DEV, formatMessage(message));
        }
    }

    public static void devE(String message) {
        if (isDevLoggingEnabled()) {
            Log.e(BK_DEV, formatMessage(message));
        }
    }

    public static void devV(String message) {
        if (isDevLoggingEnabled()) {
            Log.v(BK_DEV, formatMessage(message));
        }
    }

    public static void devD(String message, Throwable error) {
        if (isDevLoggingEnabled()) {
            Log.d(BK_DEV, formatMessage(message), error);
        }
    }

    public static void devE(String message, Throwable error) {
        if (isDevLoggingEnabled()) {
            Log.e(BK_DEV, formatMessage(message), error);
        }
    }

    public static void devV(String message, Throwable error) {
        if (isDevLoggingEnabled()) {
            Log.v(BK_DEV, formatMessage(message), error);
        }
    }

    public static void showExceptionLog(Exception ex) {
    }

    public static void showDebugLog(Exception ex) {
    }
}
