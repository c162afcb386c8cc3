/*
 * Builds and drives a trivia quiz screen in code: a pager of per-question option views, an
 * optional intro with description text and an image, a bottom bar whose buttons step through the
 * questions, optional overall or per-question countdowns, and a results or thank-you view at the
 * end. The constructor prepares the labels, the header, the score view and the pager.
 * createRootLayout must run next, because it builds activityLayout and the bottom bar, and most
 * later methods use those and the buttons created there. Taps reach onClick, which hands off to
 * advanceQuestion, previousQuestion, continueQuiz or submitQuiz; every page change then reaches
 * onPageSelected, which keeps currentIndex, the button states and the score in step. Progress,
 * score and result flags are kept on the shared TriviaConfig, so restoreQuestionPosition can
 * resume an unfinished quiz or show the results again.
 */
package com.quadavan.activity.trivia.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.trivia.GraphType;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.ScoreGrade;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.GradeParser;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.inbox.InboxManager;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.uicomponents.BKUIViewPager;
import com.quadavan.uicomponents.ViewListPagerAdapter;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the click listener for every button built by createButton and as the page listener of
 * its own pager, so all navigation comes back through onClick and onPageSelected.
 */
public class TriviaView implements View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Stays null when the config has no question list; most navigation methods read it without a
	 * check, so they assume questions were given.
	 */
	public BKUIViewPager viewPager;

	public final SurveyController surveyConfig;
	public final ArrayList<Question> questions;
	public final TriviaConfig triviaConfig;
	public Context context;
	public final TextView scoreView, headerView;
	/**
	 * Index of the visible question. onPageSelected sets it to the pager position, and
	 * advanceQuestion and previousQuestion step it before they move the pager; when it reaches
	 * optionViews.length, the quiz is submitted instead of moving.
	 */
	public int currentIndex = 0;
	/**
	 * Button and score labels taken from the config, each falling back to a fixed English word
	 * when the config value is empty.
	 */
	public String nextLabel, submitLabel, previousLabel, scoreLabel;
	public String continueLabel;
	/**
	 * Text color the previous button had right after UI preferences were applied, saved before the
	 * button is greyed, so it can be restored once there is a page to go back to.
	 */
	public int defaultButtonTextColor = Color.BLACK;
	/**
	 * Text color the submit button shows after preferences are applied, read back from the button
	 * itself.
	 */
	public int submitTextColor = Color.BLACK;
	public final SurveyDimensions sizeHelper;
	public RelativeLayout rootLayout, pagerContainer, descriptionLayout;
	public BKTriviaActivityLayout activityLayout;
	public LinearLayout navigationLayout, submitLayout, nextLayout, continueLayout;
	public View spacerView;
	public Button previousButton, nextButton, submitButton;
	public Button nextLayoutButton;
	public TriviaCallback finishCallback;
	public TextView statusView;
	/**
	 * One option view per question, in question order, indexed the same way as the pager pages; an
	 * entry stays null when its question has no type.
	 */
	public View optionViews[];
	public final ActivityData activityInfo;
	/**
	 * Only one of these is started by startTimers, depending on whether the config asks for a
	 * per-question timer or an overall one.
	 */
	public CountDownTimer overallTimer = null, questionTimer = null;
	/**
	 * When true, the next and submit controls are kept disabled until the current question has an
	 * answer.
	 */
	public boolean instantFeedback = false;
	/**
	 * Set by startTimers when per-question timing is chosen; from then on the previous button is
	 * hidden and the standalone next bar is used instead of the two-button bar.
	 */
	public boolean questionTimed;

	/**
	 * Reads everything from the activity's TriviaConfig and builds the views that exist before the
	 * layout does: the score text, the header text, one option view per question and the pager. No
	 * bottom bar or activityLayout exists yet, so createRootLayout must be called before any
	 * navigation method.
	 */
	public TriviaView(Context context, ActivityData activityData, LayoutOrientation orientation, SurveyController sc,
			TriviaCallback trivCallback) {
		this.activityInfo = activityData;
		this.triviaConfig = activityData.getTriviaPojo();
		this.surveyConfig = sc;
		this.finishCallback = trivCallback;
		sizeHelper = new SurveyDimensions(context);
		questions = triviaConfig.getQuestions();
		nextLabel = TextUtils.isEmpty(triviaConfig.getNextButtonText()) ? "Next" : triviaConfig.getNextButtonText();
		submitLabel = TextUtils.isEmpty(triviaConfig.getSubmitButtonText()) ? "Submit" : triviaConfig.getSubmitButtonText();
		continueLabel = TextUtils.isEmpty(triviaConfig.getContinueButtonText()) ? "Continue" : triviaConfig.getContinueButtonText();
		previousLabel = TextUtils.isEmpty(triviaConfig.getPreviousButtonText()) ? "Previous" : triviaConfig.getPreviousButtonText();
		scoreLabel = TextUtils.isEmpty(triviaConfig.getScoreLabel()) ? "Score" : triviaConfig.getScoreLabel();
		instantFeedback = triviaConfig.isInstantFeedback();
		// Runs before this.context is assigned, so it reads the orientation only from its
		// parameter.
		applyDisplaySettings(context);
		this.context = context;
		// Starts an asynchronous request; the grade it returns is stored on triviaConfig later,
		// and nothing in the constructor waits for it.
		fetchGrades(context);

		scoreView = new TextViewOpenSansSemiBold(context);
		scoreView.setId(R.id.TRIVIA_SCORE_VIEW);
		RelativeLayout.LayoutParams scoreLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		scoreLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		int left = (int) (ActivityUtils.dpToPx(10, context));
		int right = (int) (ActivityUtils.dpToPx(15, context));
		int top = (int) (ActivityUtils.dpToPx(20, context));
		int bottom = (int) (ActivityUtils.dpToPx(80, context));
		// In full screen the right margin grows from 15dp to 80dp, leaving room at the right edge
		// of the title row.
		if (!triviaConfig.isFullScreen())
			scoreLayoutParams.setMargins(left, top, right, top);
		else
			scoreLayoutParams.setMargins(left, top, bottom, top);
		scoreLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		scoreView.setLayoutParams(scoreLayoutParams);
		scoreView.setGravity(Gravity.RIGHT);
		scoreView.setTextSize(sizeHelper.getTextSize());
		scoreView.setTextColor(Color.parseColor("#E42E46"));
		if (BKCoreManager.getInstance().uiPreferences != null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreView,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SCORE_TV);
		else
			BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_SCORE_TV");
		// The header starts centred; startQuiz later anchors it to the left of the score view once
		// questions are showing.
		headerView = new TextViewOpenSansSemiBold(context);
		RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (!triviaConfig.isFullScreen())
			headerLayoutParams.setMargins(right, top, right, top);
		else
			headerLayoutParams.setMargins(right, top, bottom, top);
		headerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		headerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		headerView.setLayoutParams(headerLayoutParams);
		headerView.setGravity(Gravity.CENTER);
		headerView.setTextSize(sizeHelper.getTextSize());
		headerView.setTextColor(Color.WHITE);
		headerView.setText(triviaConfig.getTitle());
		headerView.setMaxLines(3);
		if (BKCoreManager.getInstance().uiPreferences != null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(headerView,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_HEADER_TV);
		else
			BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_HEADER_TV");

		// With no question list, no option views or pager are built, and viewPager stays null.
		if (questions != null) {
			int questionCount = questions.size();
			optionViews = new View[questionCount];
			for (int i = 0; i < questionCount; i++) {
				View optionView = createOptionView(questions.get(i), context);
				// A null view, from a question with no type, leaves that slot of optionViews null
				// while the page count still matches the questions.
				if (optionView != null)
					optionViews[i] = optionView;
				else
					BKUtilLogger.showErrorLog("bk_test", "Trivia view null");
			}
			viewPager = createViewPager(orientation, optionViews, context);
		}
	}

    /**
     * Builds the bar holding the single submit button used when the quiz has exactly one question.
     * The bar starts hidden; the caller decides when to show it.
     */
    public final LinearLayout createSubmitLayout(String text, Context context) {
        submitLayout = new LinearLayout(context);
        submitLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        submitLayout.setOrientation(LinearLayout.HORIZONTAL);
        submitLayout.setGravity(Gravity.CENTER_VERTICAL);
        submitLayout.setLayoutParams(layoutParams);
		// The id matches neither the continue id nor the left-aligned case, so createButton first
		// applies next-button styling; the submit colors and preferences set below override it.
		submitButton = createButton(R.id.SURVEY_BUTTON_SUBMIT_FINAL, text, 2, false, context);
		submitButton.setId(R.id.SURVEY_BUTTON_SUBMIT_FINAL);
		submitButton.setBackgroundColor(Color.parseColor("#4A90E2"));
		submitButton.setTextColor(Color.WHITE);
		if (BKCoreManager.getInstance().uiPreferences != null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
		else
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		// Reads the color back after preferences ran, so submitTextColor reflects any
		// customization rather than the white set above.
		ColorStateList colors = submitButton.getTextColors();
		if (colors != null) {
			submitTextColor = colors.getDefaultColor();
		}
		// With instant feedback the submit button stays unusable until optionCallback reports an
		// answer for the one question.
		if (instantFeedback)
			disableSubmitButton();
		else
			enableSubmitButton();
		submitLayout.addView(submitButton);
		return submitLayout;
	}

/**
 * Builds the intro screen shown before the questions: a scrolling column with the description text
 * and the image, each added only when the config has one. It marks the quiz inactive on
 * activityLayout until continueQuiz reverses this.
 */
public final RelativeLayout createDescriptionLayout(Context context) {
		activityLayout.setQuizActive(false);
		descriptionLayout = new RelativeLayout(context);
			descriptionLayout.setGravity(Gravity.CENTER);
		ScrollView scrollView = new ScrollView(context);
            RelativeLayout.LayoutParams sclViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
           scrollView.setLayoutParams(sclViewParams);
			int descHeight;
			// Full screen sizes the intro from the density and orientation table in
			// computeLayoutHeight; otherwise it uses the fixed fractions in computeDefaultHeight.
			if (triviaConfig.isFullScreen())
				descHeight = computeHeight(false, context);
			else
				descHeight = computeDefaultHeight(false, context);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, descHeight);
			if (triviaConfig.isFullScreen())
				layoutParams.addRule(RelativeLayout.START_OF);
			descriptionLayout.setLayoutParams(layoutParams);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setPadding(40, 0, 40, 0);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(linearParams);
		if (!TextUtils.isEmpty(triviaConfig.getDescription()))
		    linearLayout.addView(createDescriptionTextView(context));
		if (!TextUtils.isEmpty(triviaConfig.getImageName()))
				linearLayout.addView(createImageView(context));
		scrollView.addView(linearLayout);
		descriptionLayout.addView(scrollView);
		return descriptionLayout;
	}

	public final void disableNextLayoutButton() {
		if (nextLayoutButton != null) {
			nextLayoutButton.setSelected(false);
			nextLayoutButton.setBackgroundColor(Color.LTGRAY);
			nextLayoutButton.setClickable(false);
		}
	}

	/**
	 * Builds the whole quiz screen in the order the later steps rely on: activityLayout first,
	 * then the content, then the bottom bar, and the restore step last.
	 */
	public RelativeLayout createRootLayout(Context context) {
		rootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(layoutParams);
		// Must exist before createContentLayout, because createDescriptionLayout, startQuiz and
		// createButton all call into activityLayout.
		activityLayout = new BKTriviaActivityLayout(context, activityInfo.getActivityType(), surveyConfig, activityInfo);
		activityLayout.setTitleText(headerView, scoreView);
		activityLayout.setSlideLayout(0);
		// When there is no intro, this already calls startQuiz, which runs before the bottom bar
		// and its buttons exist.
		LinearLayout contentLayout = createContentLayout(context);
		activityLayout.setDescriptionView(contentLayout, false);
		RelativeLayout bottombar = createBottomBar(context);
		activityLayout.setBottomView(bottombar);
		activityLayout.setSkipVisibility(triviaConfig.isSkippable());
		rootLayout.addView(activityLayout);
		// Runs last because resuming needs the pager, the bottom bar layouts and the buttons all
		// in place.
		restoreQuestionPosition(context);
		return rootLayout;
	}

	public final void disableSubmitButton() {
		if (submitButton != null) {
			submitButton.setSelected(false);
			submitButton.setBackgroundColor(Color.LTGRAY);
			submitButton.setClickable(false);
		}
	}

/**
 * Builds the thank-you panel: a rounded box as tall as BKActivityLayout.computeSize gives, holding
 * centred grey text. When preferences are present, the inner layout style is first reset to the
 * default.
 */
public final View createThanksView(Context context) {
		RoundedRelativeLayout thanksLayout = new RoundedRelativeLayout(context);
		int rlHeight = BKActivityLayout.computeSize(false, context);
		RelativeLayout.LayoutParams parentParams;
		parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,rlHeight);
		thanksLayout.setLayoutParams(parentParams);
	    thanksLayout.setGravity(Gravity.CENTER);
		TextViewOpenSansRegular thanksTextView = new TextViewOpenSansRegular(context);
		thanksTextView.setPadding(15, 15, 15, 15);
		thanksTextView.setTextColor(Color.parseColor("#717171"));
		thanksTextView.setLayoutParams(parentParams);
		thanksLayout.setBackgroundResource(R.drawable.rounded_corners_blue);
		thanksTextView.setGravity(Gravity.CENTER);
		thanksTextView.setTextSize(sizeHelper.getTextSize());
		if (BKCoreManager.getInstance().uiPreferences != null){
			activityLayout.setInnerLayoutStyleToDefault();
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(thanksTextView,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_TV);
		}
		// An empty thank-you message falls back to the string resource; showThankYou only builds
		// this panel when the message is not empty.
		if (activityInfo.getTriviaPojo().getThankYouMessage().isEmpty())
			thanksTextView.setText(R.string.thank_you_label);
		else
			thanksTextView.setText(activityInfo.getTriviaPojo().getThankYouMessage());
		thanksLayout.addView(thanksTextView);
        return thanksLayout;
	}

    /**
     * Makes the two-button bar's next button usable and applies its active color and preferences.
     */
    public final void enableNextButton() {
        if (nextButton != null) {
            nextButton.setClickable(true);
            nextButton.setSelected(true);
            nextButton.setBackgroundColor(Color.parseColor("#50C8FF"));
			if (BKCoreManager.getInstance().uiPreferences != null)
				BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextButton,
						BKActivityTypes.ACTIVITY_TRIVIA,
						BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_NEXT_BUTTON);
			else
				BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        // Under per-question timing the standalone next bar is the one the user sees, so it is
        // enabled as well.
        if (questionTimed)
            enableNextLayoutButton();

    }

	/**
	 * Builds the intro image view. The image is loaded from the local file at
	 * imageDirectory/imageName when that file exists, and from the configured image URL when it
	 * does not.
	 */
	public ImageView createImageView(Context activity) {
		ImageView imageView = new ImageView(activity);
		imageView.setAdjustViewBounds(true);
		int paddingInPx = (int) ActivityUtils.dpToPx(15, activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		params.setMargins(0, paddingInPx, 0, paddingInPx);
		imageView.setLayoutParams(params);
		InboxManager.getInboxFilePath(activity,
				InboxManager.stripLabelSuffix(activityInfo.getActivityId()));
		String imagePath = triviaConfig.getImageDirectory() + File.separator + triviaConfig.getImageName();
		File filePath = new File(imagePath);
		if (filePath.exists()) {
			UiUtils.loadImage(activity, "file://" + imagePath, imageView, false);
		} else {
			String imageUrl = triviaConfig.getImageUrl();
			UiUtils.loadImage(activity, imageUrl, imageView, false);
		}
		return imageView;
	}

    public final void enableNextLayoutButton() {
        if (nextLayoutButton != null) {
            nextLayoutButton.setSelected(true);
            nextLayoutButton.setBackgroundColor(Color.parseColor("#50C8FF"));
            if (BKCoreManager.getInstance().uiPreferences != null)
                BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextLayoutButton,
                        BKActivityTypes.ACTIVITY_TRIVIA,
                        BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_NEXT_BUTTON);
            else
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
            nextLayoutButton.setClickable(true);
        }
    }

    /**
     * Builds the intro description text: centred grey text with a 15dp top margin, styled by UI
     * preferences and filled from the config.
     */
    public final TextView createDescriptionTextView(Context context) {
        TextViewOpenSansRegular descTextView = new TextViewOpenSansRegular(context);
        int paddingInPx = (int) ActivityUtils.dpToPx(15, context);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(0, paddingInPx, 0, 0);
        descTextView.setLayoutParams(parentParams);
        descTextView.setTextColor(Color.parseColor("#717171"));
        descTextView.setTextSize(sizeHelper.getTextSize());
        descTextView.setGravity(Gravity.CENTER);
		if (BKCoreManager.getInstance().uiPreferences!=null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(descTextView,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_DESC_TV);
		else
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");

		// If preferences gave the text a solid color background, the same color is copied onto the
		// whole intro layout so the text and its container match.
		ColorDrawable colorDrawable = (ColorDrawable) descTextView.getBackground();
		if (colorDrawable != null) {
			int color = colorDrawable.getColor();
			descriptionLayout.setBackgroundColor(color);
		}
		descTextView.setText(triviaConfig.getDescription());
		return descTextView;
	}

    public final void enableSubmitButton() {
        if (submitButton != null) {
            submitButton.setClickable(true);
            submitButton.setSelected(true);
            submitButton.setBackgroundColor(Color.parseColor("#50C8FF"));
            if(BKCoreManager.getInstance().uiPreferences!=null)
                BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
            else
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
    }

	/**
	 * Moves back one question. The next button's label is reset first, since it may read as the
	 * submit label after the last page.
	 */
	public final void previousQuestion() {
		nextButton.setText(nextLabel);
		if (currentIndex > 0) {
			currentIndex--;
			// Back on the first page the standalone next bar returns and the two-button bar is
			// hidden, which matches how the quiz starts.
			if (currentIndex == 0) {
				nextLayout.setVisibility(View.VISIBLE);
				navigationLayout.setVisibility(View.GONE);
			} else {
				previousButton.setSelected(true);
				previousButton.setTextColor(defaultButtonTextColor);
			}
			if (viewPager != null) {
				// The config stores the new index so restoreQuestionPosition can return to it
				// later.
				int indexValue = viewPager.getCurrentItem() - 1;
				triviaConfig.setCurrentQuestionIndex(indexValue);
				viewPager.setCurrentItem(indexValue);
			}
		}
	}

	/**
	 * Asks the server for this trivia's grade bands and stores the parsed ScoreGrade on
	 * triviaConfig. Nothing happens when there is no network, and any parse error is dropped,
	 * leaving the config's grade as it was.
	 */
	public final void fetchGrades(Context context) {
		if (ConnectivityUtils.isNetworkAvailable(context)) {
			try {
				String activity_taskID = "";
				int activityType = BKActivityTypes.ACTIVITY_TRIVIA.getValue();
                ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
				NetworkExecutor.execute(
						activityApiRequest.buildGradesRequest(String.valueOf(activityType),
								activity_taskID, activityInfo.getActivityName(), activityInfo.getActivityId()),
						new NetworkResponseListener() {

							@Override
							public void onResponse(int id, final String url, int statusCode, Object response,
									String failureMessage) {
								// Only a status of 0 is treated as success; any other status is
								// ignored.
								if (statusCode == 0) {
									try {
										// The reply is expected to be a JSON object with
										// data.grades; the grades object is handed to GradeParser
										// whole.
										final JSONObject data = new JSONObject(response.toString())
												.getJSONObject("data");
										final JSONObject gradeObj = data.getJSONObject("grades");
										GradeParser gradeParser = new GradeParser();
										final ScoreGrade scoreGrade = gradeParser.parseGrades(gradeObj);

										triviaConfig.setScoreGrade(scoreGrade);
									} catch (Exception e) {

									}
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the bar with the previous button, a spacer and the next button, shared by weight sum
	 * 2 so each button takes half the width. It starts hidden.
	 */
	public final LinearLayout createNavigationLayout(Context context) {
		navigationLayout = new LinearLayout(context);
		navigationLayout.setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		navigationLayout.setOrientation(LinearLayout.HORIZONTAL);
		navigationLayout.setWeightSum(2);
		navigationLayout.setGravity(Gravity.CENTER_VERTICAL);
		navigationLayout.setLayoutParams(layoutParams);
		// Previous is built left-aligned, which makes createButton save its styled text color and
		// grey it, since the first page has nothing to go back to.
		previousButton = createButton(R.id.TRIVIA_SUBMIT_BUTTON_PREVIOUS, previousLabel, 1, true, context);
		spacerView = new View(context);
		// The spacer is 2px wide, or the size helper's spacing when buttons are rounded, and
		// transparent, so it only separates the two buttons.
		RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (triviaConfig.isRoundedButtons()) {
			spacerParams.width = sizeHelper.getSpacing();
		}
		spacerView.setLayoutParams(spacerParams);
		spacerView.setBackgroundColor(Color.TRANSPARENT);
		// When per-question timing started before this bar was built, the bar is set up here as
		// startTimers would have done.
		if (questionTimed) {
			navigationLayout.setWeightSum(1);
			spacerView.setVisibility(View.GONE);
		}
		nextButton = createButton(R.id.TRIVIA_SUBMIT_BUTTON_NEXT, nextLabel, 1,
				false, context);
		// With instant feedback, next starts disabled and optionCallback enables it after an
		// answer; otherwise it is usable at once.
		if (questions != null && questions.size() > 0) {
			if (instantFeedback) {
				disableNextButton();
			} else {
				enableNextButton();
			}
		}
		navigationLayout.addView(previousButton);
		navigationLayout.addView(spacerView);
		navigationLayout.addView(nextButton);
		return navigationLayout;
	}

	/**
	 * Undoes an answer on the visible question while its correct answer is being shown but not yet
	 * submitted: every option is cleared, the question goes back to unanswered, and the score is
	 * reduced by the pending current-question score.
	 */
	public final void resetCurrentQuestion() {
		if (questions != null && questions.size() > 0) {
			// Reads viewPager without a null check, so the pager must exist whenever questions is
			// non-empty.
			int currentItem = viewPager.getCurrentItem();
			Question question = questions.get(currentItem);
			if (question.isAnswered() && question.shouldShowAnswer() && !question.isSubmitted()) {
				ArrayList<QuestionOption> options = question.getOptions();
				for (int i = 0; i < options.size(); i++) {
					QuestionOption option = options.get(i);
					option.setSelected(false);
					option.setHighlighted(false);
				}
				question.setAnswered(false);
				triviaConfig.setScore(
						triviaConfig.getScore() - triviaConfig.getCurrentQuestionScore());
				// Assumes the page view is the options view created in createOptionView;
				// refreshOptions redraws the cleared state.
				BKTriviaOptionsResponseView optionsView =
						(BKTriviaOptionsResponseView) optionViews[viewPager
								.getCurrentItem()];
				optionsView.refreshOptions();
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Gives the pixel height of the full-screen content area as a fraction of the screen height,
	 * chosen by density bucket, orientation and whether the quiz can be skipped.
	 */
	public final int computeLayoutHeight(Context context, DisplayMetrics metrics) {
		int screenResolution = context.getResources().getDisplayMetrics().densityDpi;
		double height;
		switch (screenResolution) {
			// For low and medium density, skippable portrait gives 0.6, other portrait 0.7,
			// landscape 0.63, and any other orientation value 0.78. For example, 1920px tall,
			// skippable and portrait gives 1152.
			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
				if (triviaConfig.isSkippable() && context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.6;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.7;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_LANDSCAPE) {
					height = metrics.heightPixels * 0.63;
				} else if (triviaConfig.isSkippable() && context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.69;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.78;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_LANDSCAPE) {
					height = metrics.heightPixels * 0.73;
				}else if (triviaConfig.isSkippable() && context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.68;
				} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.78;
				} else {
					height = metrics.heightPixels * 0.78;
				}
				break;
			// For high to extra-extra-high density, skippable portrait gives 0.69, other portrait
			// 0.78, landscape 0.73 and otherwise 0.78; for example, 2000px in skippable portrait
			// gives 1380.
			case DisplayMetrics.DENSITY_HIGH:
			case DisplayMetrics.DENSITY_XHIGH:
			case DisplayMetrics.DENSITY_XXHIGH:
				if (triviaConfig.isSkippable() && context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.69;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.78;
				} else if (context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_LANDSCAPE) {
					height = metrics.heightPixels * 0.73;
				} else {
					height = metrics.heightPixels * 0.78;
				}
				break;
			// Any other density bucket uses 0.68 for skippable portrait and 0.78 for everything
			// else.
			default:
				if (triviaConfig.isSkippable() && context.getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					height = metrics.heightPixels * 0.68;
				} else {
					height = metrics.heightPixels * 0.78;
				}
				break;
		}
		// The cast truncates, so 1920 × 0.7 = 1344.0 becomes 1344.
		return (int) height;
	}

    /**
     * Starts a countdown for the page now showing, using that question's time limit in seconds;
     * for example, 30 becomes 30000 ms. It does nothing unless per-question timing was chosen.
     */
    public final void startQuestionTimer() {
        if (questionTimed) {
            questionTimer = createQuestionTimer(triviaConfig.getQuestions().get(viewPager.getCurrentItem()).getTimeLimit() * 1000);
        }
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * Rebuilds the state of a quiz left unfinished, or shows the results again if they were
	 * already shown.
	 */
	public final void restoreQuestionPosition(Context context) {
		if (triviaConfig.isInProgress()) {
			// When there is an intro, it is skipped straight into the running quiz rather than
			// shown again.
			if (!triviaConfig.getDescription().isEmpty()
					|| !TextUtils.isEmpty(triviaConfig.getImageName()))
				continueQuiz();
			viewPager.setCurrentItem(triviaConfig.getCurrentQuestionIndex(), true);
			// The pager is stepped back one page and advanced through goToNextQuestion, so the
			// normal advance path sets the bar visibility and labels. For example, a saved index
			// of 3 moves to 2, onPageSelected sets currentIndex to 2, and advanceQuestion brings
			// both to 3.
			if (triviaConfig.getCurrentQuestionIndex() > 0) {
				viewPager.setCurrentItem(triviaConfig.getCurrentQuestionIndex() - 1, true);
				goToNextQuestion(context);
			}
		} else if (triviaConfig.isResultShown()) {
			showResults(context);
		}
	}

	/**
	 * Runs for every page change. It keeps currentIndex in step, sets the one control that moves
	 * forward from this page (the submit button for a one-question quiz, the standalone next bar
	 * on page 0, otherwise the bar's next button), then banks the score and stops the timer.
	 */
	@Override
	public void onPageSelected(int location) {
		currentIndex = location;
		// Clears an answer on the newly shown question that is still displaying its correct answer
		// without having been submitted.
		resetCurrentQuestion();
		Question question = questions.get(location);
		// With instant feedback, the forward control is enabled only if this question already has
		// an answer; without it, the control is always enabled.
		if (instantFeedback) {
			if (question.isAnswered()) {
				if (questions.size() == 1) {
					enableSubmitButton();
				} else if (location == 0) {
                    enableNextLayoutButton();
				} else {
					enableNextButton();
				}
			} else {
				if (questions.size() == 1) {
					disableSubmitButton();
				} else if (location == 0) {
                    disableNextLayoutButton();
				} else {
					disableNextButton();
				}
			}
		} else {
			if (questions.size() == 1) {
				enableSubmitButton();
			} else if (location == 0) {
                enableNextLayoutButton();
			} else {
				enableNextButton();
			}
		}
		// updateScore folds any pending score into the total before the timer is stopped.
		updateScore();
		// In advanceQuestion the new page's timer is started only after setCurrentItem returns, so
		// this cancel stops the previous page's timer, not the new one.
		finishQuestionTimer();
	}

	/**
	 * Gives the screen width in pixels when screenCheck is true, and otherwise the content height
	 * from computeLayoutHeight. If no window manager is returned, the metrics object is never
	 * filled.
	 */
	public final int computeHeight(boolean screenCheck, Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		if (screenCheck) {
			return metrics.widthPixels;
		} else {
			return computeLayoutHeight(context, metrics);
		}
	}

	/**
	 * Adds the pending current-question score to the total, clears the pending value so it is
	 * counted once, and shows the result on both the score view and the activity layout.
	 */
	public final void updateScore() {
		triviaConfig.setScore(triviaConfig.getScore() + triviaConfig.getCurrentQuestionScore());
		triviaConfig.setCurrentQuestionScore(0);
		// %3$s is the label and %1$S and %2$S are the score and the total, so the label "Score", a
		// score of 3 and a total of 5 give "Score:3/5".
		String score = String.format("%3$s:%1$S/%2$S", triviaConfig.getScore(),
				triviaConfig.getTotalScore(), scoreLabel);
		scoreView.setText(score);
		activityLayout.setScoreData(score);
		// The activity layout is also given the current page index, so it can update its slide
		// indicator.
		activityLayout.setSlideLayout(viewPager.getCurrentItem());
	}

	/**
	 * Creates and starts a countdown of m milliseconds that ticks every second; running out
	 * submits the whole quiz exactly like the submit button.
	 */
	public final CountDownTimer createOverallTimer(long m) {
        CountDownTimer timer = new CountDownTimer(m, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shown as whole seconds; integer division truncates, so 4999 ms left shows 4.
                activityLayout.setOverallTimerValue((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                submitQuiz(context);
            }
        };
        timer.start();
        return timer;
    }

	/**
	 * In landscape, the landscape layout flag is forced on unless the quiz is full screen;
	 * otherwise the configured value stands.
	 */
	public final void applyDisplaySettings(Context context) {
		triviaConfig.setLandscapeLayout(triviaConfig.isLandscapeLayout());
		if (context.getResources()
					   .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (!triviaConfig.isFullScreen()) {
				triviaConfig.setLandscapeLayout(true);
			}
		}
	}

    /**
     * Returns null for a question with no type; the constructor logs this and leaves the slot
     * empty.
     */
    public final View createOptionView(Question question, Context context) {
        if (question.getType() == null) {
            return null;
        }
        BKTriviaOptionsResponseView triviaView = new BKTriviaOptionsResponseView(context,
                question, optionCallback, triviaConfig,activityInfo);
        return triviaView;
    }

    /**
     * Creates one bottom-bar button, rounded or plain, with a height equal to the activity
     * layout's bottom-bar fraction of the available height. Styling depends on the id and
     * leftAlign: the continue id gets continue preferences, leftAlign gets previous preferences,
     * and anything else gets next preferences.
     */
    public final Button createButton(int id, String text, int weight,
            boolean leftAlign, Context context) {
        Button button;
		if (triviaConfig.isRoundedButtons()) {
			button = new RoundedButtonOpenSansSemiBold(context);
		} else {
			button = new ButtonOpenSansSemiBold(context);
		}
		LinearLayout.LayoutParams layoutParams;
		int buttonHeight;
        // Not full screen uses BKActivityLayout.computeSize and full screen uses the screen
        // dimension; both are multiplied by getBottomLayoutHeightPer, so activityLayout must
        // already exist.
        if (triviaConfig != null && !triviaConfig.isFullScreen()) {
            buttonHeight = BKActivityLayout.computeSize(false, context);
            layoutParams = new LinearLayout.LayoutParams(0, (int) (activityLayout.getBottomLayoutHeightPer()*buttonHeight));
        } else {
            buttonHeight = BKActivityLayout.getScreenDimension(false, context);
            layoutParams = new LinearLayout.LayoutParams(0, (int) (activityLayout.getBottomLayoutHeightPer()*buttonHeight));
		}
		button.setId(id);
		button.setTextSize(sizeHelper.getButtonTextSize());
		button.setBackgroundColor(Color.TRANSPARENT);
        button.setSingleLine(true);
        button.setGravity(Gravity.CENTER);
		button.setEllipsize(TextUtils.TruncateAt.END);
		button.setTextColor(Color.WHITE);
        // Every button gets weight 1 with width 0, so the buttons in a bar share its width evenly.
        layoutParams.weight = 1;
        button.setText(text);
        button.setBackgroundColor(Color.parseColor("#50C8FF"));
        button.setTextColor(Color.parseColor("#FFFFFF"));
        try {
            if (id == R.id.SURVEY_BUTTON_CONTINUE) {
                BKUtilLogger.showDebugLog("bk_test", " setButtonProperties text continue: " + text);
                if (BKCoreManager.getInstance().uiPreferences != null)
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
                            BKActivityTypes.ACTIVITY_TRIVIA,
                            BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_CONTINUE_BUTTON);
                else
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
            } else if (leftAlign) {
                if (BKCoreManager.getInstance().uiPreferences != null)
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
                            BKActivityTypes.ACTIVITY_TRIVIA,
                            BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_PREVIOUS_BUTTON);
                else
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                // The previous button's styled color is saved before it is greyed, so
                // previousQuestion and advanceQuestion can restore it.
                defaultButtonTextColor = button.getTextColors().getDefaultColor();
                button.setSelected(false);
                button.setTextColor(Color.GRAY);
            } else {
				if (BKCoreManager.getInstance().uiPreferences != null)
					BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
							BKActivityTypes.ACTIVITY_TRIVIA,
							BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_NEXT_BUTTON);
				else
					BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
				// This acts on the nextButton field, not on the button being built; while next is
				// first being created that field is still null, so the call only affects the
				// standalone next bar under per-question timing.
				disableNextButton();
            }
        } catch (Exception e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
        }
		// Every button reports to onClick, which tells them apart by id.
		button.setOnClickListener(this);
		button.setLayoutParams(layoutParams);
		return button;
	}

	/**
	 * Starts timing when the config enables it. The score view gives way to the timer display, and
	 * either a per-question countdown or one overall countdown runs.
	 */
	public final void startTimers() {
		if (triviaConfig.isTimerEnabled()) {
			scoreView.setVisibility(View.GONE);
			activityLayout.setTimerViewVisibility();
			if (triviaConfig.isQuestionLevelTimer()) {
				// When startQuiz runs from createContentLayout, the bottom bar is not built yet
				// and navigationLayout is still null; the exception is dropped and
				// createNavigationLayout applies the same change later.
				try {

					navigationLayout.setWeightSum(1);
					spacerView.setVisibility(View.GONE);
				} catch (Exception e) {
				}
				questionTimed = true;
				startQuestionTimer();
			} else {
				// The overall time is taken as seconds, for example 120 gives 120000 ms, and the
				// full value is shown at once, before the first tick arrives.
				overallTimer = createOverallTimer(triviaConfig.getOverallTime() * 1000);
				activityLayout.setOverallTimerValue(triviaConfig.getOverallTime());
			}

		}
	}

    /**
     * Builds the bar holding the continue button shown under the intro.
     */
    public final LinearLayout createContinueLayout(String text, Context context) {
        continueLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		continueLayout.setOrientation(LinearLayout.HORIZONTAL);

		if (!triviaConfig.isFullScreen())
			continueLayout.setGravity(Gravity.CENTER_VERTICAL);
		else
			continueLayout.setGravity(Gravity.CENTER_VERTICAL);
        continueLayout.setLayoutParams(layoutParams);
		// Built with the shared continue id so createButton applies continue styling, then given
		// the trivia continue id, which is the one onClick handles.
		Button continueButton = createButton(R.id.SURVEY_BUTTON_CONTINUE, text, 0, false, context);
		continueButton.setId(R.id.TRIVIA_BUTTON_CONTINUE);
		if (BKCoreManager.getInstance().uiPreferences != null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(continueButton,
					BKActivityTypes.ACTIVITY_TRIVIA,
					BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_CONTINUE_BUTTON);
		else
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		continueLayout.addView(continueButton);
        return continueLayout;
    }

	/**
	 * Hides the soft keyboard only while an input method is accepting text; rootLayout must exist
	 * for its window token.
	 */
	public final void hideKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isAcceptingText()) {
			imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
		}
	}

	/**
	 * Builds the bottom bar. Which bars it holds depends on whether the quiz has an intro and
	 * whether it has one question or more than one.
	 */
	public RelativeLayout createBottomBar(Context context) {
		RelativeLayout bottomBar = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		bottomBar.setLayoutParams(layoutParams);
		bottomBar.setId(R.id.TRIVIA_VIEW_ID_BOTTOM_BAR);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.TRIVIA_VIEW_ID_CENTER);
		RelativeLayout buttonLayout = new RelativeLayout(context);
		buttonLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		if (triviaConfig.isRoundedButtons()) {
			int padding = sizeHelper.getSpacing();
			buttonLayout.setPadding(padding, padding, padding, padding);
		} else {
			buttonLayout.setPadding(0, 2, 0, 0);
		}
		buttonLayout.setId(R.id.TRIVIA_BOTTOM_BAR);
		// With no intro the quiz is already running, so the bars needed now are shown at once: the
		// submit bar for a single question, otherwise both the navigation bar and the standalone
		// next bar.
		if (triviaConfig.getDescription().isEmpty() && TextUtils.isEmpty(triviaConfig.getImageName())) {
			if (questions.size() == 1) {
				buttonLayout.addView(createSubmitLayout(submitLabel, context));
				submitLayout.setVisibility(View.VISIBLE);
			} else {

				buttonLayout.addView(createNavigationLayout(context));

				buttonLayout.addView(createNextLayout(nextLabel, context));
				nextLayout.setVisibility(View.VISIBLE);
				navigationLayout.setVisibility(View.VISIBLE);

			}

		} else {
			// With an intro only the continue bar is visible; the submit or next bar stays hidden
			// until continueQuiz shows it.
			buttonLayout.addView(createContinueLayout(continueLabel, context));
			if (questions.size() == 1) {
				buttonLayout.addView(createSubmitLayout(submitLabel, context));
			} else {

				buttonLayout.addView(createNavigationLayout(context));

				buttonLayout.addView(createNextLayout(nextLabel, context));
			}
		}
		bottomBar.addView(buttonLayout);
		return bottomBar;
	}

    /**
     * Results table view; it reports back through leaderboardCallback, which moves on to the
     * thank-you step.
     */
    public final BKTriviaLeaderboardView createLeaderboardView(Context context, int height) {
		return new BKTriviaLeaderboardView(context,triviaConfig, leaderboardCallback,height);
    }

	/**
	 * Switches from the intro to the running quiz: the header moves left of the score view, the
	 * pager is shown, the config is marked in progress, timers start and the first score is shown.
	 */
	public final void startQuiz() {
		RelativeLayout.LayoutParams layoutParams;
		int paddingInPx = (int) ActivityUtils.dpToPx(15, headerView.getContext());
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (!triviaConfig.isFullScreen()) {
				layoutParams.setMargins(paddingInPx, 20, 10, 20);
			} else {
					int smallPaddingInPx = (int) ActivityUtils.dpToPx(10, headerView.getContext());
					// In full screen the header keeps a 50dp right gap when the config asks for
					// extra header padding, and 10dp otherwise.
					int scorePaddingRight = triviaConfig.extraHeaderPadding ? (int) ActivityUtils.dpToPx(50, headerView.getContext()) : smallPaddingInPx;
					layoutParams.setMargins(paddingInPx, 25, scorePaddingRight, 25);
			}
		layoutParams.addRule(RelativeLayout.LEFT_OF, scoreView.getId());
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		headerView.setLayoutParams(layoutParams);
		headerView.setGravity(Gravity.LEFT);
		pagerContainer.setVisibility(View.VISIBLE);
		triviaConfig.setInProgress(true);
		// Timers start before updateScore, so with a timer the score view is already hidden when
		// its text is set.
		startTimers();
		updateScore();
	}

	/**
	 * Creates the pager that holds one option view per question, scrolling horizontally or
	 * vertically as the orientation asks.
	 */
	public final BKUIViewPager createViewPager(LayoutOrientation orientation, View[] children, Context context) {
		switch (orientation) {
		case O_HORIZONTAL:
			viewPager = new BKUIViewPager(context, false, true);
			break;
		case O_VERTICAL:
			viewPager = new BKUIViewPager(context, true, true);
			break;
		}
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(children);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		viewPager.setAdapter(adapter);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		// Swiping is turned off, so the page changes only through the buttons, the timers and the
		// restore path.
		viewPager.setPagingEnabled(false);
		viewPager.setCurrentItem(0);
		viewPager.setLayoutParams(layoutparams);
		viewPager.addOnPageChangeListener(this);
		return viewPager;
	}

    /**
     * Moves on from the standalone next bar or when a question timer runs out. When the current
     * question's answer is being shown, it waits one second with the answer visible, marks the
     * question submitted and locked, and then advances.
     */
    public final void goToNextQuestion(Context context) {
        if (questions != null && questions.size() > 0) {
            final Question question = questions.get(viewPager.getCurrentItem());
            if (question.isAnswered() && question.shouldShowAnswer()
                    && !question.isSubmitted()) {
                // Made unclickable during the delay, so a second tap cannot schedule a second
                // advance.
                nextLayoutButton.setClickable(false);
                finishQuestionTimer();
                // The question is captured as final, so the delayed step acts on the page that was
                // showing when the delay began.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        question.setSubmitted(true);
                        question.setEditable(false);
                        showNavigationButtons(context);
                    }
                }, 1000);
            } else {
                showNavigationButtons(context);
            }
        } else {
            showNavigationButtons(context);
        }
    }

	/**
	 * Leaves the intro: hides the description and continue bar, marks the quiz active, starts it,
	 * and shows the submit bar for a single question or the standalone next bar otherwise.
	 */
	public final void continueQuiz() {
		descriptionLayout.setVisibility(View.GONE);
		continueLayout.setVisibility(View.GONE);
		activityLayout.setQuizActive(true);
		startQuiz();
		if (questions.size() == 1) {
			submitLayout.setVisibility(View.VISIBLE);
		} else {
			nextLayout.setVisibility(View.VISIBLE);
		}
	}

    /**
     * Stops the running question countdown, calls resetOptions on the page's view when the
     * question is answered, and records the completion time of the question now showing.
     */
    public final void finishQuestionTimer() {
        if (questionTimer != null)
            questionTimer.cancel();
        if (questions.get(viewPager.getCurrentItem()).isAnswered()) {
            BKTriviaOptionsResponseView optionView = (BKTriviaOptionsResponseView) optionViews[viewPager.getCurrentItem()];
            optionView.resetOptions();
        }
        Question question = triviaConfig.getQuestions().get(viewPager.getCurrentItem());
        activityLayout.setQuesLevelCompletionTime(question);
    }

	/**
	 * Slides the view 45px to the left over 350 ms and keeps it there; when the animation ends,
	 * slideOutListener starts the slide-in.
	 */
	public final void animateOutView(final View view) {
		TranslateAnimation animate = new TranslateAnimation(0, -45, 0, 0);
		view.setAnimation(animate);
		animate.setAnimationListener(slideOutListener);
		animate.setDuration(350);
		animate.setFillAfter(true);
		view.startAnimation(animate);
	}

    /**
     * Moves forward one question, or submits when the index passes the last page. The bar shown
     * depends on the timing mode, and the forward button is relabelled as submit on the last page.
     * Any exception ends the step with no effect beyond what had already run.
     */
    public final void advanceQuestion(Context context) {
        try {
            currentIndex++;
            // Under per-question timing the standalone next bar stays in use and the two-button
            // bar stays hidden, even when showNavigationButtons has just swapped them.
            if (questionTimed) {
                nextLayout.setVisibility(View.VISIBLE);
                navigationLayout.setVisibility(View.GONE);
                if (viewPager != null) {
                    // For example, with 3 questions, reaching index 2 is the last page, so the
                    // forward button now reads as submit.
                    if (currentIndex == optionViews.length - 1) {
                        nextLayoutButton.setText(submitLabel);
						if(BKCoreManager.getInstance().uiPreferences!=null)
							BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextLayoutButton,
									BKActivityTypes.ACTIVITY_TRIVIA,
									BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
						else
							BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                    }
                }
            } else {
                nextLayout.setVisibility(View.GONE);
                navigationLayout.setVisibility(View.VISIBLE);
                previousButton.setVisibility(questionTimed ? View.GONE : View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setSelected(true);
                previousButton.setTextColor(defaultButtonTextColor);
                if (viewPager != null) {
                    if (currentIndex == 1) {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                    if (currentIndex == optionViews.length - 1) {
                        nextButton.setText(submitLabel);

						if (BKCoreManager.getInstance().uiPreferences != null)
							BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextButton,
									BKActivityTypes.ACTIVITY_TRIVIA,
									BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
						else
							BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                    }
                }
            }
            // With 3 questions, pressing submit on index 2 makes the index 3, which equals the
            // length, so the quiz is submitted and the pager does not move.
            if (currentIndex == optionViews.length) {
                submitQuiz(context);
                return;
            }
            // The pager's own position plus one is used and saved, so the stored index matches the
            // page actually shown.
            int indexValue = viewPager.getCurrentItem() + 1;
            triviaConfig.setCurrentQuestionIndex(indexValue);
            viewPager.setCurrentItem(indexValue);
            // Starts after setCurrentItem, so the cancel in onPageSelected cannot stop this new
            // timer.
            startQuestionTimer();
        } catch (Exception ignored) {
        }
    }

	/**
	 * Sends each tap by button id: previous undoes any unsubmitted answer and steps back, next
	 * advances (after a one-second view of the answer when needed), continue leaves the intro,
	 * submit ends the quiz, and the standalone next bar goes through goToNextQuestion.
	 */
	@Override
	public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.TRIVIA_SUBMIT_BUTTON_PREVIOUS) {
            hideKeyboard(v.getContext());
            BKUtilLogger.showInfoLog("bk_test",
                    "TRIVIA_SUBMIT_BUTTON_NEXT resetQuestionIfItIsNotSubmitted");
            // The reset runs before stepping back, so the score change for the page being left is
            // taken back while it is still the current page.
            resetCurrentQuestion();
            previousQuestion();
        } else if (id == R.id.TRIVIA_SUBMIT_BUTTON_NEXT) {
            hideKeyboard(v.getContext());
            if (questions != null && questions.size() > 0) {
                final Question question = questions.get(viewPager.getCurrentItem());
                if (question.isAnswered() && question.shouldShowAnswer()
                        && !question.isSubmitted()) {
                    // Next is made unclickable during the delay, so a second tap cannot schedule a
                    // second advance.
                    nextButton.setClickable(false);
                    // The question is locked at once so the options cannot change during the
                    // one-second wait; it is marked submitted only when the wait ends.
                    question.setEditable(false);
                    BKUtilLogger.showInfoLog("bk_test", "TRIVIA_SUBMIT_BUTTON_NEXT showAnswer");
                    finishQuestionTimer();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BKUtilLogger.showInfoLog("bk_test", "TRIVIA_SUBMIT_BUTTON_NEXT");
                            question.setSubmitted(true);
                            advanceQuestion(v.getContext());
                        }
                    }, 1000);
                } else {
                    advanceQuestion(v.getContext());
                }
            } else {
                advanceQuestion(v.getContext());
            }
        } else if (id == R.id.TRIVIA_BUTTON_CONTINUE) {
            continueQuiz();
        } else if (id == R.id.SURVEY_BUTTON_SUBMIT_FINAL) {
            submitQuiz(v.getContext());
        } else if (id == R.id.TRIVIA_BUTTON_NEXT_LAYOUT) {
            goToNextQuestion(v.getContext());
        }
	}

    /**
     * Wraps the pager in a container: full size in full screen, otherwise the computeDefaultHeight
     * height. It stays hidden until startQuiz shows it.
     */
    public final RelativeLayout createPagerContainer(Context context) {
        pagerContainer = new RelativeLayout(context);
        int descHeight = computeDefaultHeight(false, context);
        RelativeLayout.LayoutParams layoutParams;
        if (triviaConfig.isFullScreen()) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, descHeight);
        }
        pagerContainer.setVisibility(View.GONE);
        // A view can have only one parent, so the pager is detached from any earlier container
        // before being added here.
        if (viewPager.getParent() != null) {
            ((ViewGroup) viewPager.getParent()).removeView(viewPager);
        }
        pagerContainer.addView(viewPager);
        pagerContainer.setLayoutParams(layoutParams);
        return pagerContainer;
    }

	/**
	 * Default non-full-screen height: with screenCheck, 80% of the width; otherwise 45% of the
	 * height in portrait and 40% in any other orientation. For example, 1920px tall in portrait
	 * gives 864.
	 */
	public final int computeDefaultHeight(boolean screenCheck, Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		if (screenCheck) {
			return (int) (metrics.widthPixels * 0.8);
		} else {
			if (context.getResources().getConfiguration().orientation
					== Configuration.ORIENTATION_PORTRAIT) {
				BKUtilLogger.showInfoLog("bk_test", "orientation SRV portrait:");
				return (int) (metrics.heightPixels * 0.45);
			} else {
				BKUtilLogger.showInfoLog("bk_test", "orientation SRV landscape:");
				return (int) (metrics.heightPixels * 0.40);
			}
		}
	}

    /**
     * Creates and starts a countdown of m milliseconds for the question showing. Each tick sends
     * the whole seconds left, with the question, to the activity layout; running out records the
     * question's time and moves on as if next were pressed.
     */
    public final CountDownTimer createQuestionTimer(long m) {
        CountDownTimer timer = new CountDownTimer(m, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Question question = triviaConfig.getQuestions().get(viewPager.getCurrentItem());
                activityLayout.setQuesLevelTimerValue((int) (millisUntilFinished / 1000), question);
            }

            @Override
            public void onFinish() {
                // Cancels through the field, which normally refers to this timer.
                if (questionTimer != null) {
                    questionTimer.cancel();
                }
                Question question = triviaConfig.getQuestions().get(viewPager.getCurrentItem());
                activityLayout.setQuesLevelCompletionTime(question);
                goToNextQuestion(context);
            }
        };
        timer.start();
        return timer;
    }

	/**
	 * Ends the quiz: stops both timers and records their times, banks the pending score, reports
	 * completion, and after 200 ms clears the in-progress flag and shows the results.
	 */
	public final void submitQuiz(Context context) {
		if (overallTimer != null) {
			overallTimer.cancel();
			activityLayout.setOverallCompletionTime();
		}
		if (questionTimer != null) {
			questionTimer.cancel();
			Question question = triviaConfig.getQuestions().get(viewPager.getCurrentItem());
			activityLayout.setQuesLevelCompletionTime(question);
		}
		// Banks the score before completion is reported, so the last answer counts.
		updateScore();
		if (instantFeedback) {
			try {
				// With more than one question no submit button exists, so the field may be null;
				// the exception from that is caught and printed.
				submitButton.setClickable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		finishQuestionTimer();
		reportCompletion(context);
		triviaConfig.getResultDisplayType();
		Handler handler = new Handler();
		// Runs through showResultsOnUiThread, which needs the context to be an Activity.
		handler.postDelayed(new Runnable() {
            public void run() {
				triviaConfig.setInProgress(false);
				showResultsOnUiThread(context);
			}
		}, 200);
	}

/**
 * Builds the middle area: the pager container alone when the quiz has no intro, in which case the
 * quiz starts at once, or the intro followed by the hidden pager container.
 */
public final LinearLayout createContentLayout(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setId(R.id.SURVEY_VIEW_ID_CENTER);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(layoutParams);
		if (triviaConfig.getDescription().isEmpty() && TextUtils.isEmpty(triviaConfig.getImageName())) {
			RelativeLayout pagerView = createPagerContainer(context);
			linearLayout.addView(pagerView);
			startQuiz();
		} else {
			RelativeLayout descView = createDescriptionLayout(context);
			linearLayout.addView(descView);
			RelativeLayout pagerView = createPagerContainer(context);
			linearLayout.addView(pagerView);
		}
		return linearLayout;
	}

	/**
	 * Marks the results as shown, so a restore shows them again, and picks the view from the
	 * result display type: none goes to the thank-you step, tabular_form shows the leaderboard,
	 * and any other value is drawn as a graph.
	 */
	public final void showResults(Context context) {
		triviaConfig.setResultShown(true);
        String resultStyle = triviaConfig.getResultDisplayType();
        int actionButtonHeight;
        // Resources and orientation come from the stored context, not the parameter; the
        // action-button height is passed to the results views.
        Resources resources = this.context.getResources();
        int currentOrientation = this.context
                .getResources().getConfiguration().orientation;
        actionButtonHeight = (int) resources
                .getDimension(R.dimen.bk_action_button_height);
        if (resultStyle.equalsIgnoreCase(GraphType.none.name()))
            showThankYou(context);
        else if (resultStyle
                .equalsIgnoreCase(GraphType.tabular_form.name())) {
            BKTriviaLeaderboardView leaderboardView = createLeaderboardView(context,
                    actionButtonHeight);
            activityLayout.setLeaderBoardView(leaderboardView, false);
        } else {
            // Unlike the two checks above, valueOf is case-sensitive, so this value must exactly
            // match a GraphType constant name or IllegalArgumentException is thrown.
            BKTriviaGraphView graphView = new BKTriviaGraphView(context,
                    GraphType.valueOf(resultStyle).getValue(), triviaConfig,
                    leaderboardCallback,activityLayout,actionButtonHeight);
            activityLayout.setLeaderBoardView(graphView, false);
            graphView.animateViewAndSetData();
        }
	}

    /**
     * Builds the standalone full-width next bar used on the first page and under per-question
     * timing. It starts hidden; with instant feedback its button starts disabled.
     */
    public final LinearLayout createNextLayout(String text, Context context) {
        nextLayout = new LinearLayout(context);
        nextLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        nextLayout.setOrientation(LinearLayout.HORIZONTAL);

        if (!triviaConfig.isFullScreen())
            nextLayout.setGravity(Gravity.CENTER_VERTICAL);
        else
            nextLayout.setGravity(Gravity.CENTER_VERTICAL);
        nextLayout.setLayoutParams(layoutParams);
        nextLayoutButton = createButton(R.id.TRIVIA_BUTTON_NEXT_LAYOUT, text, 0, false, context);
        nextLayoutButton.setId(R.id.TRIVIA_BUTTON_NEXT_LAYOUT);
        if (BKCoreManager.getInstance().uiPreferences != null)
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextLayoutButton,
                    BKActivityTypes.ACTIVITY_TRIVIA,
                    BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_TRIVIA_NEXT_BUTTON);
        else
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        if (questions != null && questions.size() > 0) {
            if (instantFeedback) {
                disableNextLayoutButton();
            } else {
                enableNextLayoutButton();
            }
        }
        nextLayout.addView(nextLayoutButton);
        return nextLayout;
    }

	/**
	 * Posts showResults to the UI thread of the Activity the context must be.
	 */
	public final void showResultsOnUiThread(Context context) {
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showResults(context);

			}
		});
	}

	/**
	 * Greys the next button and makes it unusable; under per-question timing the standalone next
	 * bar is the one shown, so it is disabled too.
	 */
	public final void disableNextButton() {
		if (nextButton != null) {
			nextButton.setSelected(false);
			nextButton.setBackgroundColor(Color.GRAY);
			nextButton.setClickable(false);
		}
		if (questionTimed)
			disableNextLayoutButton();
	}

	/**
	 * With no thank-you message the quiz ends at once through finishCallback. Otherwise the thanks
	 * panel is shown, and after 800 ms the root layout animates off the screen before
	 * finishCallback runs.
	 */
	public final void showThankYou(Context context) {
		if(activityInfo.getTriviaPojo().getThankYouMessage().isEmpty()){
			finishCallback.onTriviaCompleted();
		}else {
			View infoText = createThanksView(context);
			activityLayout.setIsFullScreen(triviaConfig.isFullScreen());
			activityLayout.setDescriptionView(infoText, true);
			activityLayout.setThanksView(infoText, true, true, false, false);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					// The out animation is started last; its end listener starts animateInView,
					// and the end of that calls finishCallback.
					animateInView(rootLayout);
					animateOutView(rootLayout);
				}
			}, 800);
		}
	}

	/**
	 * Slides the view from 45px left of its place to a full screen width to the right over 700 ms,
	 * taking it off the screen; when it ends, slideInListener finishes the trivia.
	 */
	public final void animateInView(final View view) {
		SurveyDimensions sizeHelper = new SurveyDimensions(view.getContext());
		TranslateAnimation animate = new TranslateAnimation(-45, sizeHelper.getScreenWidth(), 0, 0);
        view.setAnimation(animate);
		animate.setAnimationListener(slideInListener);
		animate.setDuration(700);
		animate.setFillAfter(true);
		view.startAnimation(animate);
	}

	/**
	 * Hides the status view if one was set, then sends this activity's completion through
	 * GradeParser.
	 */
	public final void reportCompletion(Context context) {
		if (statusView != null)
			statusView.setVisibility(View.INVISIBLE);
		GradeParser gradeParser = new GradeParser();
		gradeParser.sendCompletion(activityInfo);
	}

    /**
     * A one-question quiz is submitted straight away. Otherwise the two-button bar replaces the
     * standalone next bar and the quiz advances; advanceQuestion swaps them back under
     * per-question timing.
     */
    public final void showNavigationButtons(Context context) {
        if (questions.size() == 1) {
            submitQuiz(context);
            return;
        }
        nextLayout.setVisibility(View.GONE);
        navigationLayout.setVisibility(View.VISIBLE);
        previousButton.setVisibility(questionTimed ? View.GONE : View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        advanceQuestion(context);
    }

    /**
     * Called by an options view whenever the chosen options change. It recomputes the pending
     * score, then enables or disables the forward control for the current page.
     */
    public final OptionSelectedCallback optionCallback = new OptionSelectedCallback() {
        @Override
        public void onResponseReceived() {
            boolean singleQuestion = questions.size() == 1;
            // the pending score brings the score to the answers now chosen; it is added once the page is left or the quiz submitted
            int chosen = 0;
            for (Question question : questions) if (question.isAnsweredCorrectly()) chosen += question.score;
            // For example, if 2 points are already banked and the correct answers now chosen are
            // worth 3, the pending value is 1, and updateScore later makes the total 3; taking
            // back a correct answer gives a negative pending value.
            triviaConfig.setCurrentQuestionScore(chosen - triviaConfig.getScore());
            // Without instant feedback the controls are always enabled; with it they follow
            // whether the current page's question is answered. Both next controls are set because
            // either may be the one showing.
            if (!instantFeedback || questions.get(viewPager.getCurrentItem()).isAnswered()) {
                if (singleQuestion) {
                    enableSubmitButton();
                } else {
                    enableNextButton();
                    enableNextLayoutButton();
                }
            } else {
                if (singleQuestion) {
                    disableSubmitButton();
                } else {
                    disableNextButton();
                    disableNextLayoutButton();
                }
            }
        }
    };

	/**
	 * Given to the leaderboard and graph views; when they are done, the thank-you step follows.
	 */
	public TriviaCallback leaderboardCallback = new TriviaCallback() {
        @Override
        public void onTriviaCompleted() {
            showThankYou(context);
        }

    };

	/**
	 * Ends the closing animation chain by telling the owner the trivia is complete.
	 */
	public final Animation.AnimationListener slideInListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			finishCallback.onTriviaCompleted();
		}
	};

	/**
	 * Runs after the short left slide and starts the slide off to the right.
	 */
	public final Animation.AnimationListener slideOutListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			animateInView(rootLayout);
		}
	};
}
