package com.quadavan.activity.opinionpoll.charting;

import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/** Pie data with the slice labels and the colour of the percentages the SDK writes on the slices. */
public class PieData extends com.github.mikephil.charting.data.PieData {
    private final List<String> xVals;
    private int percentageTextColor;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(dataSet);
        this.xVals = xVals;
    }

    public void setPercentageTextColor(int color) {
        percentageTextColor = color;
    }
}
