package com.quadavan.utils;

import android.content.Context;

/** Screen facts the activity layouts switch on. */
public class ScreenUtils {
    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
