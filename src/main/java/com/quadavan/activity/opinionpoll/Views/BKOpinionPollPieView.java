/*
 * Shows poll results as a pie chart with a hole in the middle, inside a RelativeLayout, and can
 * highlight one slice. The constructor styles the chart before adding it as the only child.
 * setData turns parallel arrays of values, labels and colours into chart data and then picks the
 * slice to highlight. A label that starts with the selected option wins; otherwise the index
 * stored by setOpinionPollHighlightIndex is used, so that call has to come before setData to
 * count.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activity.opinionpoll.charting.PieChart;
import com.quadavan.activity.opinionpoll.charting.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;

public class BKOpinionPollPieView extends RelativeLayout {

    public final PieChart pieChart;
    /**
     * -1 means no fallback slice is highlighted when setData finds no match for the selected
     * option.
     */
    public int highlightIndex = -1;
    public final BKActivityTypes activityType;

    public BKOpinionPollPieView(Context context, BKActivityTypes activityType) {
        super(context);
        this.activityType = activityType;
        pieChart = new PieChart(context);
        initChartStyle();
        addView(pieChart);
    }

    /**
     * Default look: values are shown as percentages, the hole is transparent, and there is no
     * legend, slice text or percentage label. Touch rotation and highlighting stay on.
     */
    public final void initChartStyle() {

        pieChart.setUsePercentValues(true);

        pieChart.setDrawPercentageLabelOnChart(false);
        pieChart.setDrawHoleEnabled(true);

        pieChart.setHoleColorTransparent(true);

        pieChart.setRotationAngle(0);

        // enable rotation of the chart by touch

        pieChart.setCenterText("");
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightEnabled(true);
        pieChart.setDrawSliceText(false);
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * The arrays are read by position, so index i in each array describes the same slice.
     * labels[i] is only read when selectedOption is non-empty and not "NONE", so a shorter labels
     * array fails only in that case. The last label that matches wins: with labels ["Yes a", "No",
     * "Yes b"] and option "Yes", the highlighted slice is 2.
     */
    public void setData(int[] percentageValues, String[] labels, int[] color, String selectedOption){
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        int selectedIndex = -1;
        for (int i = 0; i < percentageValues.length; i++) {
            // Each entry keeps its position i together with its value, which ties it to the
            // matching label and colour.
            entries.add(new PieEntry(percentageValues[i], i));
            if(!TextUtils.isEmpty(selectedOption) && !selectedOption.equals("NONE") && !TextUtils.isEmpty(labels[i]) && labels[i].startsWith(selectedOption)) {
                selectedIndex = i;
            }
        }

        for (String label : labels) {
            xVals.add(label);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(8f);

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : color)
            colors.add(c);

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setPercentageTextColor(Color.BLACK);
        // color2 starts as black, so black stays unless the UI preferences overwrite it for this
        // activity type.
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKUIPrefComponents.BKBGColors color2 = new BKUIPrefComponents.BKBGColors();
            color2.setColor(Color.BLACK);
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(color2, activityType, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PERCENTAGE_COLOR);
            data.setPercentageTextColor(color2.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to Bar graph: y-axis color.");
        }
        pieChart.setData(data);

        // The stored highlightIndex is only a fallback for when no label matched the selected
        // option.
        if(selectedOption == null || selectedIndex == -1) {
            if (highlightIndex != -1) {
                pieChart.highlightValue(highlightIndex, 0);
            }
        } else{
            pieChart.highlightValue(selectedIndex, 0);
        }

        // postInvalidate asks for a redraw on the UI thread, so this method may also run from
        // another thread.
        pieChart.postInvalidate();
    }

    /**
     * Turns the percentage label and slice text on or off together; setExtras always receives the
     * opposite flag.
     */
    public void setLabelsVisibilty(boolean visibility) {
        pieChart.setDrawPercentageLabelOnChart(visibility);
        pieChart.setDrawSliceText(visibility);
        pieChart.setExtras(!visibility);
    }

    public void setOpinionPollHighlightIndex(int opinionPollHighlightIndex) {
        this.highlightIndex = opinionPollHighlightIndex;
    }
}
