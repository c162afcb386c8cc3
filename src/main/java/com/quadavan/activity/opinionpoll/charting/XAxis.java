package com.quadavan.activity.opinionpoll.charting;

/** The bar chart's x axis, which also keeps the space left between its labels (in characters). */
public class XAxis extends com.github.mikephil.charting.components.XAxis {
    private int spaceBetweenLabels = 4;

    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }
}
