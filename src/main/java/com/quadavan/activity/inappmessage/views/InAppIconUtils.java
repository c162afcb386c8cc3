package com.quadavan.activity.inappmessage.views;

import android.content.Context;

import com.quadavan.activity.ActivityUtils;

/** The size of the round icon that layout 4 of an in-app message sets over the card's top edge. */
public final class InAppIconUtils {
    private InAppIconUtils() {
    }

    /** 40 dp in pixels (120 px at 480 dpi). */
    public static int getIconSize(Context context) {
        return (int) ActivityUtils.dpToPx(40, context);
    }
}
