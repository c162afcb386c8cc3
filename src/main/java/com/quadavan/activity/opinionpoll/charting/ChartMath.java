package com.quadavan.activity.opinionpoll.charting;

import java.util.Random;

/** Number helpers of the charts and of the random picks in ActivityManager and AdBannerManager. */
public class ChartMath {
    private static final Random RANDOM = new Random();

    /** A random int from min (inclusive) to max (exclusive). */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int v : values) total += v;
        return total;
    }

    /** value's share of total in percent; 0 when total is 0. */
    public static Float percentage(int value, int total) {
        return total == 0 ? 0f : value * 100f / total;
    }

    /** The share rounded to a whole percent, as text: 1 of 3 gives "33". */
    public static String formatPercentage(int value, int total) {
        return String.valueOf(Math.round(percentage(value, total)));
    }
}
