package com.quadavan.utils;

import android.graphics.Color;
import android.text.TextUtils;

/** Checks on colour codes from the activity JSON. */
public class ColorUtils {
    /** Whether Color.parseColor accepts the code, e.g. "#FF0000" or "red". */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) return false;
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
