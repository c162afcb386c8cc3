package com.quadavan.activity.opinionpoll.charting;

import android.content.Context;
import android.graphics.Color;

/**
 * The SDK's pie chart: MPAndroidChart's, plus whether the percentages are written on the slices and
 * whether the extras (the labels shown beside the chart instead) are on.
 */
public class PieChart extends com.github.mikephil.charting.charts.PieChart {
    private boolean drawPercentageLabels = true, extras;

    public PieChart(Context context) {
        super(context);
    }

    public void setHoleColorTransparent(boolean transparent) {
        setHoleColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setHighlightEnabled(boolean enabled) {
        setHighlightPerTapEnabled(enabled);
    }

    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    public void setDrawPercentageLabelOnChart(boolean enabled) {
        drawPercentageLabels = enabled;
    }

    public void setExtras(boolean enabled) {
        extras = enabled;
    }
}
