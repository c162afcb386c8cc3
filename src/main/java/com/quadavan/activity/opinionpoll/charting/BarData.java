package com.quadavan.activity.opinionpoll.charting;

import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

/** Bar data with the x labels and the per-bar percentages the SDK writes over the bars, in their own colour. */
public class BarData extends com.github.mikephil.charting.data.BarData {
    private final List<String> xVals;
    private Float[] percentages;
    private int percentageTextColor;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(dataSets.toArray(new BarDataSet[0]));
        this.xVals = xVals;
    }

    public void setPercentages(Float[] percentages) {
        this.percentages = percentages;
    }

    public Float[] getPercentages() {
        return percentages;
    }

    public void setPercentageTextColor(int color) {
        percentageTextColor = color;
    }
}
