/*
 * Builds the screen for one rating question: a question header above a vertical RecyclerView whose
 * rows come from a SurveyRatingAdapter given the question and the answer callback. The constructor
 * stores its inputs first, then builds the content layout and places it in the scroll view
 * inherited from BKBaseSurveyView. Finally it adds the inherited container to this view.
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
import com.quadavan.uicomponents.SurveyRatingAdapter;
import com.quadavan.utils.BKUtilLogger;

public class BKSurveyRatingResponseView extends BKBaseSurveyView {
	public final SurveyConfig displayConfig;

	public final SurveyQuestion question;

	public final OptionSelectedCallback callback;
	public final SurveyDimensions dimensions;

	public BKSurveyRatingResponseView(Context context, SurveyQuestion question,
									  OptionSelectedCallback callback, SurveyConfig displayConfig) {
		super(context);
		this.displayConfig = displayConfig;
		this.question = question;
		this.callback = callback;
		this.dimensions = new SurveyDimensions(context);

		// Runs only after all four fields are assigned, since the builders read question,
		// callback, displayConfig and dimensions.
		contentView = createContentLayout();
		// The cast holds because createContentLayout returns a LinearLayout.
		scrollView.addView((LinearLayout) contentView);

		addView(container);
	}

	/**
	 * Creates the content view
	 *
	 * @return content view
	 */
	public LinearLayout createContentLayout() {
		BKUtilLogger.showInfoLog("bk_test", "addViews-BKSurveyRatingResponseView ");
		LinearLayout contentView = new LinearLayout(getContext());
		// Lets the content layout itself hold focus even in touch mode.
		contentView.setFocusableInTouchMode(true);
		contentView.setOrientation(LinearLayout.VERTICAL);
		// The question text is added first, so it sits above the options list.
		contentView.addView(createQuestionText());
		contentView.addView(createOptionsList());
		LinearLayout.LayoutParams layoutParams;
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.TOP;
		contentView.setLayoutParams(layoutParams);
		return contentView;
	}

	/**
	 * Creates the option list view
	 *
	 * @return option list view
	 */
	public View createOptionsList() {
		Context context = getContext();

		RecyclerView listView = new RecyclerView(context);
		// LinearLayoutManager lays the rows out as a vertical list by default.
		listView.setLayoutManager(new LinearLayoutManager(context));
		listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The adapter receives the same question and callback this view holds.
		listView.setAdapter(new SurveyRatingAdapter(question, callback));

		// List padding from SurveyDimensions is applied on all four sides only when the config
		// enables it; otherwise the RecyclerView keeps its default padding.
		if (displayConfig.isPaddingEnabled()) {
			int listPadding = dimensions.getListPadding();
			listView.setPadding(listPadding, listPadding, listPadding, listPadding);
		}

		return listView;
	}

	/**
	 * Creates the question text view
	 *
	 * @return question text view
	 */
	public TextView createQuestionText() {
		TextView questionTextView = new TextViewOpenSansRegular(getContext());
		LinearLayout.LayoutParams questionTextViewParams;
		questionTextViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		questionTextView.setGravity(Gravity.CENTER);
		questionTextViewParams.setMargins(30, 15, 30, 15);
		questionTextView.setTextSize(new SurveyDimensions(getContext()).getLabelTextSize());
		questionTextView.setTypeface(Typeface.DEFAULT);
		// ScrollingMovementMethod lets a long question scroll inside the TextView.
		questionTextView.setMovementMethod(new ScrollingMovementMethod());
		questionTextView.setLayoutParams(questionTextViewParams);
		questionTextView.setTextColor(Color.parseColor("#717171"));
		questionTextView.setPadding(dimensions.getQuestionPadding(), dimensions.getQuestionPadding(),
				dimensions.getQuestionPadding(), dimensions.getQuestionPadding());
		// A missing preferences object is not logged here; the defaults above simply stay.
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences
					.setPreferencesForTextView(questionTextView, BKActivityTypes.ACTIVITY_SURVEY,
							BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
		}
		// The text is set after the preferences, so it always shows the question's own text.
		questionTextView.setText(question.getQuestionText());
		return questionTextView;
	}

}
