/*
 * Builds one legend row for the poll chart: a 12dp square filled with the option's colour,
 * followed by the option label on a single line in grey. The constructor stores the label and
 * colour first, because the two view builders read them when the row is assembled. UI preferences
 * for legend text are applied after the default styling, so they take precedence.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

public class BKOpinionPollSummaryListRow extends LinearLayout {

    public final int legendColor;
    public String label;

    /**
     * The fields must be assigned before createRowLayout runs, because getLabelView and
     * getLegendColorView read them.
     */
    public BKOpinionPollSummaryListRow(Context context, String label, int legendColor) {
        super(context);
        this.label = label;
        this.legendColor = legendColor;
        LinearLayout rowLayout = createRowLayout();
        addView(rowLayout);
    }

    public LinearLayout createRowLayout(){
        LinearLayout outerRowLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        outerRowLayout.setLayoutParams(params);
        outerRowLayout.setOrientation(HORIZONTAL);
        // The order of the two addView calls places the colour square to the left of the label.
        outerRowLayout.addView(getLegendColorView());
        outerRowLayout.addView(getLabelView());
        return outerRowLayout;
    }

    public View getLabelView() {
        TextViewOpenSansRegular labelTV = new TextViewOpenSansRegular(getContext());
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelTV.setLayoutParams(textViewParams);
        labelTV.setTextSize(new SurveyDimensions(getContext()).getLegendTextSize());
        labelTV.setGravity(Gravity.CENTER_HORIZONTAL);
        labelTV.setPadding(0,0,0,0);
		// The label stays on one line and long text ends with an ellipsis, so every row keeps the
		// same height.
		labelTV.setSingleLine(true);
        labelTV.setTextColor(Color.parseColor("#777777"));
        labelTV.setEllipsize(TextUtils.TruncateAt.END);
        labelTV.setText(label);

        // Runs after the defaults above, so preference values replace the size and colour set
        // earlier. Without preferences, only an error is logged.
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(labelTV, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEGEND_TV);
        } else{
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Opinion Poll legend text(options of graph) view");
        }
        return labelTV;
    }
    public View getLegendColorView() {
        Context context = getContext();
        View legend = new View(context);

        // The same side length is used for width, height and right margin, so the gap before the
        // label equals the square's size. For example, at density 2 this is 24px each.
        int side = (int) ActivityUtils.dpToPx(12, context);
        LinearLayout.LayoutParams legendParam = new LinearLayout.LayoutParams(side, side);
        legendParam.gravity = Gravity.CENTER_VERTICAL;
        legendParam.setMargins(0, 0, side, 0);

        legend.setLayoutParams(legendParam);
        legend.setBackgroundColor(legendColor);
        return legend;
    }
}
