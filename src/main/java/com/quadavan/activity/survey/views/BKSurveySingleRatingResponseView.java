/*
 * Builds one survey question screen: a centered question label with a single rating row beneath
 * it, built from the question's first option. The constructor stores the question, callback and
 * dimensions. It then builds the vertical content layout, records it in the inherited contentView
 * and places it in the inherited scrollView. Finally it adds the inherited container to this view.
 * The settings argument is accepted but never read.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

public class BKSurveySingleRatingResponseView extends BKBaseSurveyView {

    public final SurveyQuestion question;
    public final OptionSelectedCallback optionCallback;
    public final SurveyDimensions styles ;


    public BKSurveySingleRatingResponseView(Context context, SurveyQuestion question, OptionSelectedCallback optionCallback, @SuppressWarnings("unused") SurveyConfig settings) {
        super(context);

        this.question = question;
        this.optionCallback = optionCallback;

        // styles must be assigned before createContentLayout runs, because createQuestionView
        // reads its padding. Moving this line below the next would leave styles null during the
        // build.
        styles = new SurveyDimensions(context);

        LinearLayout contentLayout = (LinearLayout)(contentView = createContentLayout());

        scrollView.addView(contentLayout);

        addView(container);
    }

    public TextView createQuestionView() {

        // The local name shadows the question field, so the question text further down has to be
        // read through this.question.
        TextViewOpenSansRegular question = new TextViewOpenSansRegular(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        question.setGravity(Gravity.CENTER);
        // Margins are raw pixel values: 30 on the left and 15 on the top, right and bottom.
        params.setMargins(30, 15, 15, 15);

        question.setTextSize(new SurveyDimensions(getContext()).getQuestionTextSize());
        question.setTypeface(Typeface.DEFAULT);
        question.setLayoutParams(params);
        question.setMovementMethod(new ScrollingMovementMethod());
        question.setTextColor(Color.parseColor("#717171"));
        question.setId( R.id.SURVEY_QUESTION_ID);
        question.setPadding(styles.getQuestionPadding(),styles.getQuestionPadding(),styles.getQuestionPadding(),styles.getQuestionPadding() );
        // Preferences are applied after the default size, typeface, color and padding, so any
        // customization they carry takes effect. Gravity was set earlier, so a preference can
        // override it too.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(question, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        question.setText(this.question.getQuestionText());
        return question;
    }


    public LinearLayout createContentLayout() {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The order of addition fixes the vertical order: the question label first, then the
        // rating row below it.
        rowLayout.addView(createQuestionView());
        rowLayout.addView(createRatingRow());

        rowLayout.setLayoutParams(rowParams);

        return rowLayout;
    }



    public View createRatingRow() {
        // Only the first option is used, so the question must carry at least one option for this
        // view to be built.
        SurveyOption option = question.getOptions().get(0);
        View optionView = new BKSurveyRatingResponseRow(getContext(), question, option, optionCallback);
        optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return optionView;
    }
}
