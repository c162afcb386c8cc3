package com.quadavan.activity.opinionpoll.charting;

import android.content.Context;

/** The SDK's bar chart: MPAndroidChart's, with its own x axis and shortcuts for the y axis colours. */
public class BarChart extends com.github.mikephil.charting.charts.BarChart {
    private final XAxis xAxis = new XAxis();

    public BarChart(Context context) {
        super(context);
        mXAxis = xAxis;
    }

    @Override
    public XAxis getXAxis() {
        return xAxis;
    }

    public void setYAxisTextColor(int color) {
        getAxisLeft().setTextColor(color);
    }

    public void setYaxisColor(int color) {
        getAxisLeft().setAxisLineColor(color);
    }
}
