/*
 * Shows poll results as a bar chart with one bar per option. For the opinion poll type, the chart
 * sits between a "Responses" caption at the top and an "Options" caption at the bottom right; any
 * other type gets the bare chart. The constructor creates and configures the chart.
 * setDataToBarView then fills it with counts, labels, colours and percentages from
 * computePercentages, and setLabelsVisibilty can show the x-axis labels that configureChart hides.
 * Axis and percentage colours start at fixed defaults and are replaced from the UI preferences for
 * the given activity type when those exist.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPrefComponents.BKActivityColorTypes;
import com.quadavan.BKUIPrefComponents.BKActivityTextViewTypes;
import com.quadavan.BKUIPrefComponents.BKBGColors;
import com.quadavan.R;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.quadavan.activity.opinionpoll.charting.BarChart;
import com.quadavan.activity.opinionpoll.charting.BarData;
import com.quadavan.activity.opinionpoll.charting.ChartMath;
import com.quadavan.activity.opinionpoll.charting.XAxis;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;

public class BKOpinionPollBarView extends RelativeLayout
{
    public BarChart barChart;
    /**
     * Chooses the layout in the constructor and is the key for the colour preference lookups.
     */
    public BKActivityTypes activityType;

    public BKOpinionPollBarView(Context context,BKActivityTypes activityType)
    {
        super(context);
        this.activityType = activityType;
        if(activityType.getValue() == BKActivityTypes.ACTIVITY_OPINION_POLL.getValue()){
            // 10 dp in pixels, used for both the caption margins and the caption padding.
            int padding = (int) ActivityUtils.dpToPx(10, context);

            TextViewOpenSansRegular yAxisText = new TextViewOpenSansRegular(getContext());
            yAxisText.setId(R.id.BAR_Y_TEXT);
            yAxisText.setText("Responses");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;
            params.setMargins(padding,0,0,0);
            yAxisText.setLayoutParams(params);
            yAxisText.setPadding(padding,0,0,0);
            if(BKCoreManager.getInstance().uiPreferences!=null){
                BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(yAxisText, BKActivityTypes.ACTIVITY_OPINION_POLL,
                        BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_BAR_RESPONSES_TV);
            }

            TextViewOpenSansRegular xAxisText = new TextViewOpenSansRegular(getContext());
            xAxisText.setId(R.id.BAR_X_TEXT);
            xAxisText.setText("Options");
            RelativeLayout.LayoutParams xParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            xParams.addRule(ALIGN_PARENT_BOTTOM);
            xParams.addRule(ALIGN_PARENT_RIGHT);
            xParams.setMargins(0,0,padding,0);

            xAxisText.setLayoutParams(xParams);
            xAxisText.setGravity(Gravity.RIGHT);
            if(BKCoreManager.getInstance().uiPreferences!=null){
                BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(xAxisText, BKActivityTypes.ACTIVITY_OPINION_POLL,
                        BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_BAR_GRADES_TV);
            }

            RelativeLayout barChartBgView = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            // The chart container is placed between the two captions by their ids, so both
            // captions carry ids before they are added.
            chartParams.addRule(ABOVE, R.id.BAR_X_TEXT);
            chartParams.addRule(BELOW, R.id.BAR_Y_TEXT);
            barChartBgView.setLayoutParams(chartParams);

            barChartBgView.addView(getBarView());

            addView(yAxisText);
            addView(xAxisText);
            addView(barChartBgView);
        }else {
            addView(getBarView());
        }
    }

    /**
     * Creates the chart into the barChart field, which setDataToBarView and setLabelsVisibilty
     * use, so those calls work only after construction.
     */
    private View getBarView()
    {
        barChart = new BarChart(getContext());
        configureChart(barChart);
        return barChart;
    }

    public final void configureChart(BarChart barChart)
    {
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);

        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setSpaceBetweenLabels(0);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(true);
        // X-axis labels start hidden; setLabelsVisibilty turns them on.
        xl.setDrawLabels(false);
        BKUIPrefComponents.BKBGColors bTextColor = new BKUIPrefComponents.BKBGColors();
        bTextColor.setColor(Color.BLACK);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bTextColor, activityType,
                    BKActivityColorTypes.BKACTIVITY_XAXIS_TEXT_COLOR_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to bar graph: x-axis labels.");
        }
        // The x-axis text colour is always set, black unless a preference replaces it, whereas the
        // axis line colour below is set only when preferences exist.
        xl.setTextColor(bTextColor.getColor());
        BKBGColors bXColor = new BKBGColors();
        bXColor.setColor(Color.BLACK);
        if(BKCoreManager.getInstance().uiPreferences !=null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bXColor,activityType,
                    BKActivityColorTypes.BKACTIVITY_XAXIS_COLOR);
            xl.setAxisLineColor(bXColor.getColor());
        }else{
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to bar graph: x-axis.");
        }

        // Only the left axis stays visible; the right axis draws no grid, line or labels.
        barChart.getAxisLeft().setDrawGridLines(false);

        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawLabels(false);

        // Animation along the y axis with a duration of 1000.
        barChart.animateY(1000);

        // Default y label colour, replaced below when preferences exist.
        barChart.setYAxisTextColor(Color.parseColor("#777777"));
        BKBGColors bYTextColor = new BKBGColors();
        bYTextColor.setColor(Color.BLACK);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bYTextColor, activityType,
                    BKActivityColorTypes.BKACTIVITY_YAXIS_TEXT_COLOR_COLOR);
            barChart.setYAxisTextColor(bYTextColor.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to bar graph: y-axis labels.");
        }
        BKBGColors bYColor = new BKBGColors();
        bYColor.setColor(Color.BLACK);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bYColor, activityType,
                    BKActivityColorTypes.BKACTIVITY_YAXIS_COLOR);
            barChart.setYaxisColor(bYColor.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization to Bar graph: y-axis color.");
        }
        // The single data set has an empty label, and the legend is turned off.
        barChart.getLegend().setEnabled(false);
    }

    /**
     * Returns one value per label, from each count and the total of all counts, both computed
     * through ChartMath. The arrays are paired by index. For example, counts {3, 1} give a total
     * of 4 and lead to calls percentage(3, 4) and percentage(1, 4).
     */
    public final Float[] computePercentages(String[] optionsLabels, int[] options){
        Float[] percentages = new Float[optionsLabels.length];
        int total = ChartMath.sum(options);
        for(int ind = 0; ind < options.length; ind++)
        {
            percentages[ind] = ChartMath.percentage(options[ind], total);
        }
        return percentages;
    }


    public void setDataToBarView(int[] answerGrades,String[] optionsLabels,int[] colors)
    {
        // One entry per count at x positions 0, 1, 2 and so on, carrying the option label as data.
        // optionsLabels must be at least as long as answerGrades.
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < answerGrades.length; i++)
        {
            yVals.add(new BarEntry(i, answerGrades[i], optionsLabels[i]));
        }

        ArrayList<String> xVals = new ArrayList<>();

        for (String option : optionsLabels)
        {
            // Concatenation with an empty string turns a null label into the text "null" rather
            // than passing null on.
            xVals.add("" + option);
        }
        BarDataSet set1;

        set1 = new BarDataSet(yVals, "");

        // The data set reuses the colours in turn when there are fewer colours than bars.
        set1.setColors(colors);
        // Raw counts are not drawn; the percentages attached to the data below are supplied
        // instead.
        set1.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        data.setBarWidth(0.8f);
        data.setPercentages(computePercentages(optionsLabels,answerGrades));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        // Black by default, replaced by the percentage colour preference when preferences exist.
        data.setPercentageTextColor(Color.BLACK);
        if(BKCoreManager.getInstance().uiPreferences!=null){
            BKBGColors bPercentageColor = new BKBGColors();
            bPercentageColor.setColor(Color.BLACK);
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bPercentageColor,activityType,
                    BKActivityColorTypes.BKACTIVITY_PERCENTAGE_COLOR);
            data.setPercentageTextColor(bPercentageColor.getColor());
        }else{
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization to Bar graph: y-axis color.");
        }
        barChart.setData(data);
        // postInvalidate requests a redraw and may be called from a thread other than the UI
        // thread.
        barChart.postInvalidate();
    }

    public void setLabelsVisibilty(boolean visible)
    {
        // Toggles the x-axis labels, which start hidden, on the chart created by the constructor.
        barChart.getXAxis().setDrawLabels(visible);
    }

}
