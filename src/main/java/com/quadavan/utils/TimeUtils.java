package com.quadavan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {}

    /** Now, in milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** Now as local date and time text, e.g. 2024-05-01 13:45:10. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public static String formatTime(Date date) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    /** The same for a time in seconds since the epoch (an inbox message's header). */
    public static String formatDate(long time) {
        return formatDate(new Date(time * 1000L));
    }

    public static String formatTime(long time) {
        return formatTime(new Date(time * 1000L));
    }

    /** Local midnight today, in milliseconds. */
    public static long getStartOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getStartOfYesterday() {
        return getStartOfToday() - 24L * 60 * 60 * 1000;
    }
}
