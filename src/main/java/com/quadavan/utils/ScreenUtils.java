package com.quadavan.utils;

import android.content.Context;
import android.content.res.Configuration;

/** Screen facts the activity layouts switch on. */
public class ScreenUtils {
    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** 2 on a large screen (tablet), else 1. */
    public static int getScreenType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }
}
