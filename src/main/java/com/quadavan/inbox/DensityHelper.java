/*
 * Maps the screen's density bucket to fixed integer sizes used as paddings, margins and text
 * sizes, and records the screen width once at construction. Each getter reads densityDpi at call
 * time and picks a value through a switch on exact density constants; any dpi that matches none of
 * the listed cases takes the default branch. For example, getSmallPadding returns 5 at medium
 * density (160 dpi) and 10 at extra-high. The constructor casts its context, so it needs an
 * Activity.
 */
package com.quadavan.inbox;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

public class DensityHelper {

    public final int screenWidth;
    public final Context context;

    public DensityHelper(Context context)
    {
        this.context = context;
        // Passing a Context that is not an Activity throws ClassCastException here.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is in pixels and is fixed at construction, so later changes to the display do
        // not update it.
        screenWidth = size.x;
    }

    public int getIconPadding()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // Extra-high and extra-extra-high give 20, high and the default give 10, and medium and
        // low give 8.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_XHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 8;
                break;
            case DisplayMetrics.DENSITY_LOW:
                value = 8;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                value = 10;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }

    public int getSubtitleSize()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // Only high, medium and low are listed, so extra-high and denser screens fall to the
        // default of 10.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_HIGH:
                value = 16;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 12;
                break;
            case DisplayMetrics.DENSITY_LOW:
                value = 12;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }

    public int getSmallPadding()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // Only low and medium density get the smaller value of 5.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_LOW:
                value = 5;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 5;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }

    public int getLargePadding()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // Extra-high and denser listed buckets get 20, medium and low get 5, and any other density
        // gets 10.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_XHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 5;
                break;
            case DisplayMetrics.DENSITY_LOW:
                value = 5;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }

    public int getTopPadding()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // High gives 16, medium and low give 14, and any other density gives 10.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_HIGH:
                value = 16;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 14;
                break;
            case DisplayMetrics.DENSITY_LOW:
                value = 14;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }

    public int getTextMargin()
    {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int value = 0;

        // High and above among the listed buckets get 20, and lower or unlisted densities get 10.
        switch (dpi)
        {
            case DisplayMetrics.DENSITY_XHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                value = 20;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                value = 20;
                break;
            default:
                value = 10;
                break;
        }

        return value;
    }
}
