package com.quadavan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.quadavan.activitymanager.BKActivityTypes;

/**
 * Check-box buttons of the option rows: filled when checked, an outline when not. onImage draws
 * the outline white, to read over an option's picture.
 */
public class DrawableUtils {
    private static final int CHECKED = Color.parseColor("#2196F3");

    private static GradientDrawable shape(Context context, int shape, boolean filled, boolean onImage) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        float dp = context.getResources().getDisplayMetrics().density;
        int size = (int) (20 * dp);
        d.setSize(size, size);
        d.setColor(filled ? CHECKED : Color.TRANSPARENT);
        d.setStroke((int) (2 * dp), filled ? CHECKED : onImage ? Color.WHITE : Color.parseColor("#797979"));
        return d;
    }

    private static StateListDrawable states(Context context, int shape, boolean onImage) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_checked}, shape(context, shape, true, onImage));
        d.addState(StateSet.WILD_CARD, shape(context, shape, false, onImage));
        return d;
    }

    /** A square box, for questions that take several answers. */
    public static StateListDrawable createCheckDrawable(Context context, boolean onImage) {
        return states(context, GradientDrawable.RECTANGLE, onImage);
    }

    /** A round box, for questions that take one answer. */
    public static StateListDrawable getCheckBoxSelector(Context context, boolean onImage, BKActivityTypes activityType) {
        return states(context, GradientDrawable.OVAL, onImage);
    }
}
