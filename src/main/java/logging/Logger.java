package logging;

import android.util.Log;

/** The app's log lines, by tag; a null message is logged as "null". */
public final class Logger {

    private Logger() {
    }

    /** A diagnostic line (debug level). */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
