/*
 * Builds the screen for one survey question: a vertical layout with the question text on top and a
 * list of its options below, placed inside the inherited scroll view and container. The
 * constructor must assign the question, callback, config and dimensions before building the
 * content, because the builder methods read all four. The options list gets an adapter that
 * receives the question and the selection callback.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

/**
 * Survey view whose content is built once, in the constructor, from a single question and config.
 */
public class BKSurveyMultipleSliderView extends BKBaseSurveyView {

    public final SurveyConfig config;
    public final SurveyDimensions metrics;
    public final SurveyQuestion question;
    public final OptionSelectedCallback optionCallback;

    public BKSurveyMultipleSliderView(Context context, SurveyQuestion question, OptionSelectedCallback callback, SurveyConfig config) {
        super(context);

        this.question = question;
        optionCallback = callback;
        this.config = config;
        metrics = new SurveyDimensions(context);
        // Must run after the assignments above; the builders read these final fields, which would
        // still be null if this ran earlier.
        contentView = createContentLayout();
        scrollView.addView((LinearLayout) contentView);
        // Static field, so resetting it to 0 affects every row class user, not just this view's
        // rows.
        BKSurveySliderResponseRow.sliderWidth = 0;
        addView(container);

    }

    public TextView createQuestionView() {
        TextViewOpenSansRegular textView = new TextViewOpenSansRegular(getContext());
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(new SurveyDimensions(getContext()).getTextSize());
        textView.setTypeface(Typeface.DEFAULT);
        // Raw pixel margins, unlike the padding below, which comes from SurveyDimensions.
        textViewParams.setMargins(30, 15, 30, 15);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setLayoutParams(textViewParams);
        textView.setTextColor(Color.parseColor("#717171"));
        textView.setPadding(metrics.getTextPadding(), metrics.getTextPadding(), metrics.getTextPadding(), metrics.getTextPadding());

        // Runs after the default styling, so any customization overrides the gravity, size,
        // typeface and color set above; without preferences those defaults stay and an error is
        // logged.
        if (BKCoreManager.getInstance().uiPreferences != null)
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        textView.setText(question.getQuestionText());

        return textView;
    }

    public LinearLayout createContentLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        params.gravity = Gravity.TOP;
        // Add order sets the layout: question first, options list beneath it.
        linearLayout.addView(createQuestionView());
        linearLayout.addView(createOptionsList());
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    public View createOptionsList() {
        Context context = getContext();
        RecyclerView options = new RecyclerView(context);
        // Nested scrolling is off and the height wraps its content, so the enclosing scroll view
        // does all the scrolling.
        options.setNestedScrollingEnabled(false);
        options.setHasFixedSize(true);
        options.setLayoutManager(new LinearLayoutManager(context));
        options.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The adapter gets the question and the callback, so option selections are reported
        // through the callback passed to the constructor.
        options.setAdapter(new SurveyOptionAdapter(question, optionCallback));

        // Padding is added only when the config enables it, with the same value on all four sides.
        if (config.isPaddingEnabled()) {
            int padding = metrics.getListPadding();
            options.setPadding(padding, padding, padding, padding);

        }
        return options;
    }

}
