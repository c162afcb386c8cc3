/*
 * Static pass-throughs that send info, error and debug messages to CoreLogger at the matching
 * level.
 */
package com.quadavan.push.utils;

import com.quadavan.core.log.CoreLogger;

public class PushLog {

    public static void logInfo(String msg) {
        CoreLogger.info(msg);
    }

    public static void logError(String msg, Exception e) {
        CoreLogger.error(msg, e);
    }

    public static void logDebug(String msg) {
        CoreLogger.debug(msg);
    }

    public static void logException(Exception e) {
    }

}
