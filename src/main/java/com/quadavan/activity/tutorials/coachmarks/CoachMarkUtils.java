/*
 * Static helpers for coach-mark layout and drawing: an offset computed against a padding dimension
 * resource, alpha scaling of a packed color, and a lookup of a font resource id by name.
 */
package com.quadavan.activity.tutorials.coachmarks;

import android.content.Context;
import android.graphics.Color;

import com.quadavan.R;

public class CoachMarkUtils {
    public static float centerOffset(Context context, int offset, int padding) {
        float dimension = context.getResources().getDimension(R.dimen.layout_padding);
        // padding / 2 is integer division and the dimension is truncated. For example, offset 100,
        // padding 15 and dimension 16.5 give 100 + 7 - 16 = 91.
        return (float) offset + padding / 2 - (int) dimension;
    }

    public static int withAlpha(int color, double alpha) {
        // Scales the color's own alpha rather than replacing it. For example, alpha 255 at 0.6
        // rounds to 153.
        int a = (int) Math.round(Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    public static int getFontResId(Context context, String fontFile, String packageName) {
        try {
            // getIdentifier yields 0 when nothing matches, and the catch also returns 0, so 0
            // means no font.
            return context.getResources().getIdentifier(fontFile, "font", packageName);
        } catch (Exception e) {
            return 0;
        }
    }
}
