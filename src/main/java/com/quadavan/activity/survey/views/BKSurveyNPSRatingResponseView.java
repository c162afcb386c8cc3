/*
 * Builds the survey view for a rating question: a vertical column with the question text above one
 * rating row made from the question's first option. The constructor assigns question, callback and
 * layoutSizes before it calls createContentLayout, because createQuestionView and createRatingRow
 * both read those fields. The finished column goes into scrollView, scrollView is already inside
 * container from BKBaseSurveyView, and container is then added to this view.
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
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

public class BKSurveyNPSRatingResponseView extends BKBaseSurveyView {

	public final SurveyQuestion question;
	public final SurveyDimensions layoutSizes;
	public final OptionSelectedCallback callback;

	public BKSurveyNPSRatingResponseView(Context context, final SurveyQuestion question,
			OptionSelectedCallback callback, SurveyConfig surveyConfig) {
		super(context);

		this.question = question;
		this.callback = callback;
		layoutSizes = new SurveyDimensions(context);
		// createContentLayout returns a LinearLayout, so the cast on the next line always
		// succeeds.
		contentView = createContentLayout();
		scrollView.addView((LinearLayout) contentView);
		this.addView(container);
	}

	public TextView createQuestionView() {

		TextView questionText = new TextViewOpenSansRegular(getContext());

		LinearLayout.LayoutParams questionTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		questionText.setGravity(Gravity.CENTER);
		// setMargins takes raw pixels, so these margins do not scale with screen density, unlike
		// the padding from layoutSizes below.
		questionTextParams.setMargins(30, 15, 15, 15);
		questionText.setTextSize(new SurveyDimensions(this.getContext()).getQuestionTextSize());
		questionText.setTypeface(Typeface.DEFAULT);
		questionText.setLayoutParams(questionTextParams);

		questionText.setMovementMethod(new ScrollingMovementMethod());
		questionText.setTextColor(Color.parseColor("#717171"));
		questionText.setId(R.id.SURVEY_QUESTION_ID);
		questionText.setPadding(layoutSizes.getPadding(), layoutSizes.getPadding(), layoutSizes.getPadding(), layoutSizes.getPadding());
		// UI preferences are applied after the size, color and typeface set above, so any values
		// they hold replace those defaults. If no preferences exist, only an error is logged and
		// the defaults stay.
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(questionText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
		} else {
			BKUtilLogger.showErrorLog("bk_test",
					"can't apply UI customization");
		}
		questionText.setText(question.getQuestionText());
		return questionText;
	}

	public LinearLayout createContentLayout() {
		LinearLayout contentView = new LinearLayout(getContext());
		contentView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		contentView.addView(createQuestionView());
		contentView.addView(createRatingRow());
		contentView.setLayoutParams(contentViewParams);
		return contentView;
	}

	public View createRatingRow() {
		// Only the first option is passed to the rating row, so the question must have at least
		// one option for get(0) to succeed.
		SurveyOption option = question.getOptions().get(0);
		View ratingRow = new BKSurveyNPSRatingResponseRow(this.getContext(), question, option, callback);
		// The row fills both the width and the height of the column under the question text.
		LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ratingRow.setLayoutParams(itemLayoutParams);
		return ratingRow;
	}

}
