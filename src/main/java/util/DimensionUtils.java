package util;

import android.app.ActivityThread;
import android.util.TypedValue;

/** Sizes from the server's plain numbers to pixels of this screen. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** A text size in sp as pixels (16 gives 16 times the screen's scaled density). */
    public static float scale(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                ActivityThread.currentApplication().getResources().getDisplayMetrics());
    }
}
