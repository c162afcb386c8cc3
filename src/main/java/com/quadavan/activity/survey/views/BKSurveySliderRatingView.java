/*
 * Builds one survey question screen: a centered question label stacked above a single slider row
 * made from the question's first option. The constructor stores the settings, question, callback
 * and dimensions before building the vertical content layout. It records that layout in the
 * inherited contentView, places it in the inherited scrollView and adds the inherited container to
 * itself. Unlike the single-rating view, this view reads the settings to decide whether the slider
 * row gets padding.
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

public class BKSurveySliderRatingView extends BKBaseSurveyView {

    public final SurveyConfig settings;
    public final SurveyQuestion question;
    public final OptionSelectedCallback optionCallback;
    public final SurveyDimensions styles ;


    public BKSurveySliderRatingView(Context context,SurveyQuestion question, OptionSelectedCallback optionCallback, SurveyConfig settings) {
        super(context);
        // All four fields are assigned before createContentLayout. Building the question and
        // slider row reads question, styles, optionCallback and settings, so none of them may
        // still be null when the build starts.
        this.settings = settings;
        this.question = question;
        this.optionCallback = optionCallback;

        styles = new SurveyDimensions(context);
        LinearLayout contentLayout = (LinearLayout)(contentView = createContentLayout());
        scrollView.addView(contentLayout);

        addView(container);
    }

    public TextView createQuestionView() {
        TextViewOpenSansRegular questionTextView = new TextViewOpenSansRegular(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A separate SurveyDimensions instance supplies the text size here, while the styles field
        // supplies the padding.
        questionTextView.setTextSize(new SurveyDimensions(getContext()).getQuestionTextSize());
        // Margins are raw pixels: 30 on the left and right, 15 above and below, so the label is
        // inset evenly on both sides.
        params.setMargins(30, 15, 30, 15);
        questionTextView.setTypeface(Typeface.DEFAULT);
        questionTextView.setLayoutParams(params);
        questionTextView.setMovementMethod(new ScrollingMovementMethod());
        questionTextView.setId(R.id.SURVEY_QUESTION_ID);
        questionTextView.setTextColor(Color.parseColor("#717171"));
        questionTextView.setPadding(styles.getQuestionPadding(),styles.getQuestionPadding(),styles.getQuestionPadding(),styles.getQuestionPadding() );
        // Preferences are applied after the default size, typeface, color and padding, so any
        // customization they carry replaces those defaults. If no preferences exist, the defaults
        // stay and only an error is logged.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(questionTextView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't customize UI preference null");
        }
        // Gravity is set after the preference call, so the question stays centered whatever that
        // call does to gravity.
        questionTextView.setGravity(Gravity.CENTER);
        questionTextView.setText(question.getQuestionText());

        return questionTextView;
    }


    public LinearLayout createContentLayout() {
        LinearLayout rowLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rowLayout.setOrientation(LinearLayout.VERTICAL);
        // The question label is added before the slider row, which places it above the slider.
        rowLayout.addView(createQuestionView());
        rowLayout.addView(createSliderRow());

        rowLayout.setLayoutParams(rowParams);

        return rowLayout;
    }



    public View createSliderRow() {

        // Only the first option drives the slider, so the question must carry at least one option.
        SurveyOption option = question.getOptions().get(0);

        View optionView = new BKSurveySliderResponseRow(getContext(), question, option, optionCallback);

        optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // settings must be non-null here. When padding is enabled, the same row padding goes on
        // all four sides; a value of 16, for example, insets the slider row by 16 on every edge.
        if(settings.isPaddingEnabled()) {
            int margin =  styles.getRowPadding();
            optionView.setPadding(margin, margin, margin, margin);
        }
        return optionView;
    }
}
