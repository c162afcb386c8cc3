package com.quadavan.activity.opinionpoll.charting;

import java.util.Random;

/** Number helpers of the charts and of the random picks in ActivityManager and AdBannerManager. */
public class ChartMath {
    private static final Random RANDOM = new Random();

    /** A random int from min (inclusive) to max (exclusive). */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
