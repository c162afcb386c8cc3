/*
 * Builds and runs a paged survey: the constructor fills questionList from saved state, or with a
 * clone of the first question, and creates a view pager whose swiping is turned off, so only the
 * buttons change pages. buildView puts the header, logo, description or pager, and the bottom
 * button bar into a BKSurveyActivityLayout, then restores the saved page. Each Next press goes
 * through goToNextQuestion, which asks SurveyRuleEngine for the next question id, falls back to
 * main-list order, and appends a cloned question with its view. When nothing can be added, the
 * survey finishes: it shows the thank-you view, submits the answers, and ends with slide
 * animations that call surveyCallback.onActivityCompleted. The constructor must create viewPager
 * before buildView, because createNavigationRow and createNextLayout read
 * viewPager.getCurrentItem().
 */
package com.quadavan.activity.survey.views;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPrefComponents.BKActivityButtonTypes;
import com.quadavan.BKUIPrefComponents.BKActivityTextViewTypes;
import com.quadavan.R;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.SurveyRuleEngine;
import com.quadavan.activity.survey.views.surveywithimage.BKSurveyImagesResponseView;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.apirequests.SurveyRequest;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.uicomponents.BKUIViewPager;
import com.quadavan.uicomponents.ViewListPagerAdapter;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class creates the view for the survey activity and controls all the
 * views and buttons , corresponding actions. It is also used as listener for
 * view page change listener.
 * 
 * @see android.view.View.OnClickListener
 * @see ViewPager.OnPageChangeListener
 */
public class SurveyView implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Set by createViewPager or createViewPagerFromViews in the constructor. It stays null when
	 * mainQuestionList is null or empty, or when the first question's view could not be created.
	 */
	private BKUIViewPager viewPager;
	private RelativeLayout pagerContainer;
	/**
	 * Survey config taken from activity.getSurveyPojo(). Its saved questions, saved page and
	 * questions-shown flag carry the state that restoreSavedPage reads back.
	 */
	private final SurveyConfig surveyData;
	/**
	 * nextButton and previousButton sit together in the two-button row held by previousContainer.
	 * nextLayoutButton stands alone in nextContainer.
	 */
	private Button nextButton,previousButton,nextLayoutButton;
	private RelativeLayout rootLayout;
	private RelativeLayout descriptionContainer;
	/**
	 * Only the visibility of these containers changes after they are built. continueContainer is
	 * shown with the description, previousContainer holds the Previous/Next row, and nextContainer
	 * holds the single next button.
	 */
	private LinearLayout continueContainer, nextContainer, previousContainer;
	/**
	 * Created in the constructor with fixed margins. buildView sets its title, and in full screen
	 * its layout params are replaced once the close button has been measured.
	 */
	private final TextView headerView;
	/**
	 * Holds page views in the same order as questionList, so page index i shows
	 * questionList.get(i). addView appends a page and removeViewsAfter trims pages after a branch
	 * point.
	 */
	private ViewListPagerAdapter pagerAdapter;
	private final ActivityData activity;
	/**
	 * Index of the page shown. It is kept in step by the button handlers and by onPageSelected(int).
	 */
	private int currentPage = 0;
	private BKActivityLayout surveyLayout;
	/**
	 * Receives onActivityCompleted when the final slide-in animation ends.
	 */
	private final SurveyController surveyCallback;
	private final SurveyDimensions dimensions;
	/**
	 * The previous and next colours are read from the buttons after UI preferences are applied.
	 * They are put back whenever a button is selected; deselected buttons show GRAY or LTGRAY
	 * instead.
	 */
	private int previousTextColor = Color.BLACK, nextTextColor = Color.BLACK, defaultTextColor = Color.BLACK;
	/**
	 * Questions reached so far, in page order. It is the same list object that surveyData keeps as
	 * saved questions, so each append is stored there as well.
	 */
	private ArrayList<SurveyQuestion> questionList;
	/**
	 * Full ordered question set from surveyData.questions. Entries are cloned before they go into
	 * questionList.
	 */
	private final ArrayList<SurveyQuestion> mainQuestionList;
	private final String surveyTitle;

	/**
	 * Last step of the finishing sequence: when the slide-in ends, the controller is told that the
	 * activity is complete.
	 */
	private final AnimationListener slideInEndListener = new AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			surveyCallback.onActivityCompleted();
		}
	};

	/**
	 * Chains the animations: when the slide-out ends, the slide-in starts on the same root layout.
	 */
	private final AnimationListener slideOutEndListener = new AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			slideInView(rootLayout);
		}
	};

	/**
	 * Constructor to initialize all variables for creating views.
	 */
	public SurveyView(Context context, ActivityData activity, LayoutOrientation pagerOrientation, SurveyController surveyCallback) {
		
		this.activity = activity;
		this.surveyData = activity.getSurveyPojo();
		this.surveyCallback = surveyCallback;
		this.dimensions = new SurveyDimensions(context);

		mainQuestionList = surveyData.questions;
		surveyTitle = surveyData.getTitle();

		// A null saved list means no earlier session. A new empty list is created and stored back
		// into surveyData so that later appends are kept.
		questionList = surveyData.getSavedQuestions();
		if(questionList == null){
			questionList = new ArrayList<>();
			surveyData.setSavedQuestions(questionList);
		}
		// Rules are loaded before any evaluate call. evaluateRulesAndAddQuestion reloads them once
		// more if an evaluation returns null.
		SurveyRuleEngine.loadRules(surveyData.getSurveyId());

		// Must run before the header margins are chosen, because a landscape orientation switches
		// isFullScreen on.
		initSurveyConfig(context);

		headerView = new TextViewOpenSansSemiBold(context);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// In full screen no margins are set here; buildView later sets the top margin to the close
		// button's measured height.
		if(!surveyData.isFullScreen()) {
            headerParams.setMargins(30,20,30,10);
        }
		headerView.setPadding(0, 0, 0, 0);
		headerView.setLayoutParams(headerParams);

		headerView.setGravity(Gravity.CENTER);
		headerView.setTextSize(dimensions.getHeaderTextSize());
		headerView.setTextColor(Color.parseColor("#373737"));

		if(mainQuestionList != null && !mainQuestionList.isEmpty()) {
			try {
				// Fresh start: only the first question's view is built. Later pages are appended
				// one at a time as the user moves forward.
				if (questionList.isEmpty()) {
					SurveyQuestion firstQuestion = mainQuestionList.get(0).clone();
					View questionView = createQuestionView(firstQuestion, context);
					if (questionView != null) {
						questionList.add(firstQuestion);
						viewPager = createViewPager(pagerOrientation, questionView, context);
					} else {
						BKUtilLogger.showErrorLog("bk_test", "Survey view null");
					}
				} else {
					// Resume: one view is rebuilt per saved question and the pager opens on the
					// last one. For example, 3 saved questions give currentPage = 2.
					int i = 0;
					int count = questionList.size();
					currentPage = count - 1;
					View[] savedQuestionViews = new View[count];
					while (i < count) {
						View questionView = createQuestionView(questionList.get(i), context);
						if (questionView != null) {
							savedQuestionViews[i] = questionView;
						} else {
							BKUtilLogger.showErrorLog("bk_test", "Survey view null");
						}
						i++;
					}
					viewPager = createViewPagerFromViews(pagerOrientation, savedQuestionViews, context);
				}
			} catch (CloneNotSupportedException exception) {
			}
		}
	}  

	/**
	 * Greys out the single next button. With selectNextLayoutButton this is the only place that
	 * toggles its state.
	 */
	private void deselectNextLayoutButton() {
		if(nextLayoutButton != null){
			nextLayoutButton.setSelected(false);
			nextLayoutButton.setTextColor(Color.LTGRAY);
		}
	}

	/**
	 * Only the id, visibility and size are set here. The image itself comes from UI preferences in
	 * buildView.
	 */
	private ImageView createLogoView(Context context) {
		ImageView imageView = new ImageView(context);

		imageView.setId(R.id.SURVEY_VIEW_ID_LOGO);
		imageView.setVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(logoParams);
        
		return imageView;
	}

    /**
     * Marks Next as enabled and restores the colour captured from preferences when the button was
     * built.
     */
    private void selectNextButton(){
        if(nextButton != null){
            nextButton.setSelected(true);
            nextButton.setTextColor(nextTextColor);
        }
    }

	/**
	 * Height comes from BKActivityLayout.computeSize(false, context). The body text view reuses
	 * the container's own layout params object, so both share that height.
	 */
	private View createThankYouView(Context context) {
		RoundedRelativeLayout thankYouContainer = new RoundedRelativeLayout(context);
        int layoutHeight = BKActivityLayout.computeSize(false, context);
		RelativeLayout.LayoutParams containerParams =
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT ,layoutHeight);
		thankYouContainer.setLayoutParams(containerParams);
		thankYouContainer.setGravity(Gravity.CENTER);

		TextViewOpenSansRegular bodyView = new TextViewOpenSansRegular(context);
        bodyView.setPadding(15, 15, 15, 15);
		bodyView.setTextColor(Color.parseColor("#717171"));
		bodyView.setLayoutParams(containerParams);
		thankYouContainer.setBackgroundResource(R.drawable.rounded_corners_blue);
		bodyView.setGravity(Gravity.CENTER);

        bodyView.setTextSize(dimensions.getBodyTextSize());
		if(BKCoreManager.getInstance().uiPreferences != null) {
            // The inner layout style is reset only when UI preferences exist, and then the
            // thank-you text style is applied over it.
            surveyLayout.setInnerLayoutStyleToDefault();
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(bodyView, BKActivityTypes.ACTIVITY_SURVEY,
                    BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_TV);
		}

		// An empty thank-you message falls back to the thank_you_label string resource.
		if(activity.getSurveyPojo().getThankYouMessage().isEmpty()){
            bodyView.setText(R.string.thank_you_label);
        }else{
            bodyView.setText(activity.getSurveyPojo().getThankYouMessage());
        }
		thankYouContainer.addView(bodyView);
		return thankYouContainer;
	}

    /**
     * Enables the single next button and restores nextTextColor.
     */
    private void selectNextLayoutButton(){
        if(nextLayoutButton != null){
            nextLayoutButton.setSelected(true);
            nextLayoutButton.setTextColor(nextTextColor);
        }
    }

	/**
	 * This method is used to build the complete view for the survey activity
	 * appropriately.
	 * 
	 * @param context
	 * @return container view
	 */
	@SuppressLint("NewApi")
	public RelativeLayout buildView(final Context context) {
		isLargeScreen(context);

		rootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(baseParams);

        // surveyLayout must exist before createDescriptionLayout and createBottomBar run, because
        // createDescriptionView, showQuestionPager and createThankYouView all call methods on it.
        surveyLayout = new BKSurveyActivityLayout(context, activity.getActivityType(), surveyCallback, activity);

		if(BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(headerView, BKActivityTypes.ACTIVITY_SURVEY,
                    BKActivityTextViewTypes.BKACTIVITY_HEADER_TV);

			ImageView logoView = createLogoView(context);
			RelativeLayout.LayoutParams headLogoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			logoView.setLayoutParams(headLogoParams);
			int orientation = ScreenUtils.getOrientation(context);
			if(orientation == Configuration.ORIENTATION_PORTRAIT) {
				BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logoView, BKActivityTypes.ACTIVITY_SURVEY,
						BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_PORTRAIT_LOGO);
			} else {
				BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logoView, BKActivityTypes.ACTIVITY_SURVEY,
						BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_LANDSCAPE_LOGO);
			}
			// The logo counts as visible when preferences gave the image view either a drawable or
			// a background.
			boolean logoVisibility = !(logoView.getDrawable() == null && logoView.getBackground() == null);
			surveyLayout.setLogoVisibility(logoVisibility);
			// Visibility was set to VISIBLE in createLogoView, so the view is attached unless
			// preferences changed it.
			if(logoView.getVisibility() == View.VISIBLE) {
				surveyLayout.setLogoView(logoView);
			}
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}
		headerView.setTextSize(dimensions.getHeaderTextSize());
		headerView.setText(surveyTitle);
		surveyLayout.setHeaderText(headerView);

		// The description or pager layout is built before the bottom bar, and restoreSavedPage
		// runs last, because it toggles containers created by both.
		surveyLayout.setDescriptionView(createDescriptionLayout(context), false);
		surveyLayout.setBottomView(createBottomBar(context));
        surveyLayout.setSkipVisibility(surveyData.isSkippable());

		rootLayout.addView(surveyLayout);

        // In full screen the header's top margin must equal the close button's height. That height
        // is only known after layout, so a one-shot global layout listener applies the margin and
        // then removes itself.
        if(surveyData.isFullScreen()){
            final ImageButton closeButton = surveyLayout.getCloseButton();
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int margin = closeButton.getHeight();
                    RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    headerParams.setMargins(30,margin,30,10);
                    headerView.setPadding(0, 0, 0, 0);
                    headerView.setLayoutParams(headerParams);
                    if (closeButton.getViewTreeObserver().isAlive()) {
                        closeButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }};
            closeButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

		restoreSavedPage(context);
		return rootLayout;
	}

	/**
	 * Steps back one page and keeps currentPage, the pager item and the saved page in step. For
	 * example, on page 2 all three become 1. On page 0 nothing moves; only the label reset and the
	 * keyboard hiding happen.
	 */
	private void goToPreviousQuestion(){
		nextButton.setText(TextUtils.isEmpty(surveyData.getNextButtonText())?"Next":surveyData.getNextButtonText());
		if (currentPage > 0) {
			currentPage--;
			// Back on the first page, the single next-layout button replaces the Previous/Next
			// row.
			if(currentPage == 0){
				nextContainer.setVisibility(View.VISIBLE);
				previousContainer.setVisibility(View.GONE);
			} else {
				previousButton.setSelected(true);
				previousButton.setTextColor(previousTextColor);
			}
			if (viewPager != null) {
				int itemId = viewPager.getCurrentItem() - 1;
                surveyData.setSavedPage(itemId);
                viewPager.setCurrentItem(itemId);
			}
		}
		hideKeyboard(previousButton.getContext());
	}

	/**
	 * Marking questions as shown makes restoreSavedPage skip the description on the next launch.
	 * The slide indicator is reset to position 0.
	 */
	private void showQuestionPager() {
		pagerContainer.setVisibility(View.VISIBLE);
        surveyData.setQuestionsShown(true);
		setSlidePosition(0);
	}

	/**
	 * This method is used to know whether the screen size is larger than normal
	 * size or not.
	 * 
	 * @param context
	 * @return true if big screen else false
	 */
	public boolean isLargeScreen(Context context) {
		// Masks the size bits of screenLayout; large and xlarge screens both compare as greater
		// than or equal to SCREENLAYOUT_SIZE_LARGE.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Builds the row as Previous, a spacer and Next. The container's weightSum of 2, with each
	 * button at weight 1, splits the width in half. The spacer is 2 px wide, or the button padding
	 * in rounded style.
	 */
	private LinearLayout createNavigationRow(Context context){

		previousContainer = new LinearLayout(context);
		previousContainer.setVisibility(View.GONE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		lp.gravity = Gravity.CENTER_VERTICAL;
		previousContainer.setOrientation(LinearLayout.HORIZONTAL);
		previousContainer.setWeightSum(2f);
		previousContainer.setGravity(Gravity.CENTER_VERTICAL);
		previousContainer.setLayoutParams(lp);

		String previousLabel = TextUtils.isEmpty(surveyData.getPreviousButtonText())?"Previous":surveyData.getPreviousButtonText();
		previousButton = createButton(R.id.SURVEY_SUBMIT_BUTTON_PREVIOUS, previousLabel, 1, true, context);

		View divider = new View(context);
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(2, MATCH_PARENT);
		if(surveyData.isRoundedStyle()){
			dividerParams.width = dimensions.getButtonPadding();
		}
		divider.setLayoutParams(dividerParams);
		divider.setBackgroundColor(Color.TRANSPARENT);

		String nextLabel = TextUtils.isEmpty(surveyData.getNextButtonText())?"Next":surveyData.getNextButtonText();
		nextButton = createButton(R.id.SURVEY_SUBMIT_BUTTON_NEXT, nextLabel, 1, false, context);

		// For a layout-type-1 question, Next starts greyed until optionSelectedCallback or
		// onPageSelected selects it; other questions start with it enabled.
		if(questionList.get(viewPager.getCurrentItem()).getLayoutType() == 1){
			deselectNextButton();
		} else {
			selectNextButton();
		}

		previousContainer.addView(previousButton);
		previousContainer.addView(divider);
		previousContainer.addView(nextButton);
		return previousContainer;
	}

	/**
	 * Finds the current question in the main list by id, then clones, builds and appends the entry
	 * that follows it. For example, a match at index 3 of 5 appends index 4. It returns false when
	 * the match is the last entry, when no id matches, or when the view or clone fails, which
	 * makes goToNextQuestion finish the survey.
	 */
	private boolean getNextQuestionFromMainList(Context context) {

		SurveyQuestion currentQuestion = questionList.get(viewPager.getCurrentItem());

		for (int i = 0; i < mainQuestionList.size(); i++) {
			if (mainQuestionList.get(i).getQuestionId().equals(currentQuestion.questionId)) {
				if (i < mainQuestionList.size() - 1) {
					SurveyQuestion nextQuestion = mainQuestionList.get(i + 1);
					try {
						SurveyQuestion surveyQuestion = nextQuestion.clone();
						View nextView = createQuestionView(surveyQuestion, context);
						if (nextView != null) {
							questionList.add(surveyQuestion);
							pagerAdapter.addView(nextView);
							return true;
						} else {
							BKUtilLogger.showErrorLog("bk_test", "Survey view null in createView in getQuesFromMainList");
							return false;
						}
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				} else {
					BKUtilLogger.showErrorLog("bk_test", "getQuesFromMainList is reached last");
				}
				// Only the first question with a matching id is considered; duplicate ids later in
				// the main list are never reached.
				break;
			}
		}
		return false;
	}

	/**
	 * When activity.isEnabled() is true, only the thank-you state is shown. Otherwise the
	 * questions are restored, but only if they had been shown before.
	 */
	private void restoreSavedPage(Context context){
		if(activity.isEnabled()) {
			showThankYouView(context);
		} else if(surveyData.isQuestionsShown()){
			// The description views exist only when the description is non-empty, and
			// showContinueState needs them.
			if(!surveyData.getDescription().isEmpty()) {
				showContinueState();
			}

			viewPager.setCurrentItem(surveyData.getSavedPage(), true);
			// For a saved page above 0, the pager is set one page back and showNavigation then
			// steps forward through goToNextQuestion, which sets the row and button states. For
			// example, a saved page of 3 goes to 2 and then back to 3. If page 2 has layout type 1
			// without a next layout, no step happens.
			if(surveyData.getSavedPage() > 0){
				viewPager.setCurrentItem(surveyData.getSavedPage() -1, true);
				showNavigation(context);
			}
		}
	}

	/**
	 * Full screen starts from the launch flag, and landscape always forces it on. The value is
	 * written into surveyData, so later reads of isFullScreen see the forced value.
	 */
	private void initSurveyConfig(Context context){

		surveyData.setFullScreen(surveyData.isFullScreenOnLaunch());
		if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			if(!surveyData.isFullScreen()){
                surveyData.setFullScreen(true);
            }
		}
	}

	/**
	 * Uses rootLayout's window token, so it needs buildView to have run first.
	 */
	private void hideKeyboard(Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
	}

	/**
	 * Shows the Previous/Next row and advances. A layout-type-1 question moves on only when
	 * hasNextLayout is true; any other layout type moves on every time.
	 */
	private void showNavigation(Context context){

		if(questionList.get(viewPager.getCurrentItem()).getLayoutType() == 1){
			if(questionList.get(viewPager.getCurrentItem()).hasNextLayout()){
				nextContainer.setVisibility(View.GONE);
				previousContainer.setVisibility(View.VISIBLE);
				goToNextQuestion(context);
			}
		} else {
			nextContainer.setVisibility(View.GONE);
			previousContainer.setVisibility(View.VISIBLE);
			goToNextQuestion(context);
		}
	}

	/**
	 * Moves one page forward, adding a page first when the current page is the last one. For
	 * example, with 3 questions at item 2 the rules are evaluated; with 5 questions at item 2
	 * (after Previous) the pager just moves to item 3.
	 */
	private void goToNextQuestion(Context context){

		boolean nextQuestionFromRuleEngineIsAdded;
		int currentItem = viewPager.getCurrentItem();

		SurveyQuestion currentQuestion = questionList.get(currentItem);
		// A branch point drops every page after the current one, from both questionList and the
		// adapter, so the rule engine can choose a new path. The flag is cleared so the drop
		// happens only once per flag.
		if(currentQuestion.isBranchPoint()){
			currentQuestion.setBranchPoint(false);
			try {
				questionList.subList(currentItem + 1, questionList.size()).clear();
				pagerAdapter.removeViewsAfter(viewPager, currentItem);
			}catch (Exception exception){
				exception.printStackTrace();
			}
		}

		if(questionList.size() - 1 == currentItem) {
			nextQuestionFromRuleEngineIsAdded = evaluateRulesAndAddQuestion(context, currentItem);
			BKUtilLogger.showInfoLog("bk_test", "nextQuestionFromRuleEngineIsAdded: " + nextQuestionFromRuleEngineIsAdded);
			if(!nextQuestionFromRuleEngineIsAdded){
				// Next stops taking taps before finishSurvey runs.
				nextButton.setClickable(false);
				finishSurvey(context);
				return;
			}
		}

		// currentPage is raised here, and onPageSelected sets it again to the new pager index.
		currentPage++;
		previousButton.setSelected(true);
		previousButton.setTextColor(previousTextColor);
		if (viewPager != null) {
			// After the first step forward from page 0, the Previous/Next row is made visible.
			if(currentPage == 1){
				previousContainer.setVisibility(View.VISIBLE);
			}
			int nextItem = currentItem + 1;
            surveyData.setSavedPage(nextItem);
            viewPager.setCurrentItem(nextItem);
		}
		hideKeyboard(context);
	}

	/**
	 * Non-full-screen height comes from getPagerHeight; for example, 45% of a 2000 px portrait
	 * height is 900. The container starts hidden until showQuestionPager runs.
	 */
	private RelativeLayout createPagerContainer(Context context) {
		pagerContainer = new RelativeLayout(context);

		int height = getPagerHeight(false, context);

		RelativeLayout.LayoutParams containerParams;
		if(surveyData.isFullScreen()){
			containerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		} else{
			containerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, height);
		}
		pagerContainer.setVisibility(View.GONE);

		if(viewPager != null){
			// A view can have only one parent, so the pager is detached from any earlier container
			// before it is added to the new one.
			if(viewPager.getParent() != null){
				((ViewGroup)viewPager.getParent()).removeView(viewPager);
			}
			pagerContainer.addView(viewPager);
		}
		pagerContainer.setLayoutParams(containerParams);
		return pagerContainer;
	}

	/**
	 * The thank-you UI is shown first, then the answers are sent, then the layout is refreshed.
	 */
	private void finishSurvey(Context context){

		showThankYouView(context);
		submitSurveyResponses(context);
		surveyLayout.refreshLayout(false);
	}

	private void showThankYouView(Context context){

		// The activity is marked dismissed. The thank-you view is built twice because each
		// instance can be attached to only one parent.
		activity.setDismissed(true);
		surveyLayout.setIsFullScreen(surveyData.isFullScreen());
		surveyLayout.setDescriptionView(createThankYouView(context), true);
		surveyLayout.setThanksView(createThankYouView(context), true, true, false, false);

		// After 800 ms both animations are started on rootLayout. The slide-out's end listener
		// starts the slide-in, and the slide-in's end reports completion.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				slideInView(rootLayout);
				slideOutView(rootLayout);
			}
		}, 800);
	}

	/**
	 * Walks questionList from the end and keeps only the first copy of each question id it meets,
	 * so the latest visit to a repeated question wins. For example, ids A, B, A give the later A
	 * followed by B.
	 */
	private void submitSurveyResponses(Context context) {
		ArrayList<SurveyQuestion> answeredQuestions = new ArrayList<>();
		for(int i = questionList.size() - 1; i >= 0; i--){
			boolean contains = false;
			for(SurveyQuestion question : answeredQuestions){
				if (question.getQuestionId().equals(questionList.get(i).getQuestionId())) {
					contains = true;
					break;
				}
			}
			if(!contains){
				answeredQuestions.add(questionList.get(i));
			}
		}
		// The payload is built from the activity, so the answered list must be set on surveyData
		// before buildRequest runs.
		surveyData.setAnsweredQuestions(answeredQuestions);
        SurveyRequest request = new SurveyRequest();
        JSONObject responseJSON = request.buildRequest(activity);
        ActivityResponseSender sender = new ActivityResponseSender(context);
        sender.submitResponse(responseJSON);
		// The stored status for this activity and campaign is refreshed with false after the
		// response has been handed to the sender.
		new ActivityStore(context).refreshActivityStatus(activity.getActivityId(), activity.getCampaignId(), false);
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	/**
	 * Called by every question view when its answer changes. It updates the next buttons for the
	 * question on the current pager page.
	 */
	private final OptionSelectedCallback optionSelectedCallback = new OptionSelectedCallback() {
		@Override
		public void onResponseReceived() {
			// Guards the index lookup for the case where no question was ever added.
			if(questionList.size() == 0){
				return;
			}
			SurveyQuestion currentSurveyQuestion = questionList.get(viewPager.getCurrentItem());
            // For the multi-part types, any unanswered option marks the question as not completed.
            // hasNextLayout then decides whether both next buttons are enabled or greyed. Other
            // layout types enable Next on any response.
            if(currentSurveyQuestion.getLayoutType() == 1) {
                SurveyQuestionType questionType = currentSurveyQuestion.getQuestionType();
                if(questionType != null){
                    switch (questionType) {
                        case Q_MULTIPLE_SLIDER:
                        case Q_MULTIPLE_EMOJI:
                        case Q_RATING_MULTIPLE:
                            ArrayList<SurveyOption> answeredOptionList = currentSurveyQuestion.getOptions();
                            for(int i = 0; i < answeredOptionList.size(); i++){
                                if(!answeredOptionList.get(i).answered){
                                    currentSurveyQuestion.setCompleted(false);
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                if(currentSurveyQuestion.hasNextLayout()){
                    selectNextButton();
                    selectNextLayoutButton();
                } else {
                    deselectNextButton();
                    deselectNextLayoutButton();
                }
            } else {
                selectNextButton();
            }
		}
	};

	/**
	 * This method is used to get the current height of the screen based on the
	 * screen DPI and form factor.
	 * 
	 * @param context
	 * @param metrics
	 * @return height
	 */
	private int computeHeight(Context context, DisplayMetrics metrics) {
		int height;
		int metricsDpi = context.getResources().getDisplayMetrics().densityDpi;
		switch (metricsDpi) {
		case DisplayMetrics.DENSITY_LOW:
		case DisplayMetrics.DENSITY_MEDIUM:
			if (surveyData.isSkippable()
					&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				height = (int) (metrics.heightPixels * 0.6);
			} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				height = (int) (metrics.heightPixels * 0.7);
			} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				height = (int) (metrics.heightPixels * 0.63);
			} else {
				// This nested chain runs only when the orientation is neither portrait nor
				// landscape, so it always ends at the 0.78 factor.
				if (surveyData.isSkippable()
						&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					height = (int) (metrics.heightPixels * 0.69);
				} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					height = (int) (metrics.heightPixels * 0.78);
				} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					height = (int) (metrics.heightPixels * 0.73);
				} else {
					if (surveyData.isSkippable()
							&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						height = (int) (metrics.heightPixels * 0.68);
					} else {
						height = (int) (metrics.heightPixels * 0.78);
					}
				}
			}
			break;
		case DisplayMetrics.DENSITY_HIGH:
		case DisplayMetrics.DENSITY_XHIGH:
		case DisplayMetrics.DENSITY_XXHIGH:
			if (surveyData.isSkippable()
					&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				height = (int) (metrics.heightPixels * 0.69);
			} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				height = (int) (metrics.heightPixels * 0.78);
			} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				height = (int) (metrics.heightPixels * 0.73);
			} else {
				if (surveyData.isSkippable()
						&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					height = (int) (metrics.heightPixels * 0.68);
				} else {
					height = (int) (metrics.heightPixels * 0.78);
				}
			}
			break;
		default:
			if (surveyData.isSkippable()
					&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				height = (int) (metrics.heightPixels * 0.68);
			} else {
				height = (int) (metrics.heightPixels * 0.78);
			}
			break;
		}
		return height;
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	/**
	 * Keeps currentPage equal to the page shown, since questionList index i matches page i. It
	 * then sets Next by the question's layout type and moves the slide indicator.
	 */
	@Override
	public void onPageSelected(int i) {

		this.currentPage = i;
		if(questionList.get(i).getLayoutType() == 1) {
            if(questionList.get(i).hasNextLayout()){
                selectNextButton();
            } else {
                deselectNextButton();
            }
        } else {
            selectNextButton();
        }
		setSlidePosition(i);
	}

	/**
	 * Returns screen size.
	 * 
	 * @param needWidth
	 *            if true gets the width else height.
	 * @param context
	 *            Context of the current activity
	 * @return width or height value
	 */
	@SuppressWarnings("deprecation")
	private int getScreenSize(boolean needWidth, Context context) {
		int output;
		WindowManager wm = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		if (needWidth) {
			output = metrics.widthPixels;
		} else {
			output = computeHeight(context, metrics);
		}

		return output;
	}

	/**
	 * Creates the response view for the given question's type.
	 * 
	 * @return the question view, or null for an unknown type
	 */
	private View createQuestionView(SurveyQuestion question, Context context){

		if(question.getQuestionType() == null){
			return null;
		}

		LinearLayout questionView = null;
		switch(question.getQuestionType()){

			case Q_IMAGE_BASED_QUESTION:
			case Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER:
			case Q_ANSWER_CONTAINS_IMAGE:

                questionView = new BKSurveyImagesResponseView(context, question, optionSelectedCallback, surveyData, activity);

                break;

			case Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM:
			case Q_SINGLE_SELECTION_WITHOUT_FREE_FORM:

				questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyData);

				break;

			case Q_MULTIPLE_SELECTION_WITH_FREE_FORM:
			case Q_SINGLE_SELECTION_WITH_FREE_FORM:

                questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyData);

				break;

			case Q_TEXT:
				questionView = new BKSurveyFreeTextResponseView(context, question, optionSelectedCallback);
				break;

			case Q_MULTIPLE_EMOJI:
			case Q_RATING_MULTIPLE:

				questionView = new BKSurveyRatingResponseView(context, question, optionSelectedCallback, surveyData);

				break;

			case Q_EMOJI_RATING:
			case Q_RATING:

				questionView = new BKSurveySingleRatingResponseView(context, question, optionSelectedCallback, surveyData);

				break;

			case Q_SLIDER_RATING:

				questionView = new BKSurveySliderRatingView(context, question, optionSelectedCallback, surveyData);

				break;
            case Q_MULTIPLE_SLIDER:
                questionView = new BKSurveyMultipleSliderView(context, question, optionSelectedCallback, surveyData);

                break;
			case Q_NPS_RATING:
				questionView = new BKSurveyNPSRatingResponseView(context, question, optionSelectedCallback, surveyData);
				break;
			default:
				break;
		}
		return questionView;
	}

	/**
	 * Applies the base style, then overrides it with UI preferences chosen by id and isPrevious.
	 * The layout weight is always 1. Every button sends clicks to onClick, which dispatches on the
	 * id set here.
	 */
	private Button createButton(int id, String text, int weight, boolean isPrevious, Context context)
	{

		Button button;
		if(surveyData.isRoundedStyle()){
			button = new RoundedButtonOpenSansSemiBold(context);
		} else{
			button = new ButtonOpenSansSemiBold(context);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);

		button.setId(id);
		button.setTextSize(dimensions.getHeaderTextSize());
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setSingleLine(true);
		button.setGravity(Gravity.CENTER);
		button.setEllipsize(TextUtils.TruncateAt.END);
		button.setTextColor(Color.WHITE);
		lp.weight = 1;

		button.setText(text);
		button.setBackgroundColor(Color.parseColor("#50C8FF"));
		button.setTextColor(Color.parseColor("#FFFFFF"));
		try {
			if (id == R.id.SURVEY_BUTTON_CONTINUE) {
				BKUtilLogger.showDebugLog("bk_test", " setButtonProperties text continue: " + text);
				if(BKCoreManager.getInstance().uiPreferences != null) {
					BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY,
							BKActivityButtonTypes.BKACTIVITY_SURVEY_CONTINUE_BUTTON);
				} else {
					BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
				}

			} else {
				if (isPrevious) {
					if(BKCoreManager.getInstance().uiPreferences != null) {
						BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY,
								BKActivityButtonTypes.BKACTIVITY_SURVEY_PREVIOUS_BUTTON);
					} else {
						BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
					}
					// The previous colour is taken after preferences are applied; the button is
					// then shown grey and deselected until the first step forward.
					previousTextColor = button.getTextColors().getDefaultColor();
					button.setSelected(false);
					button.setTextColor(Color.GRAY);

				} else {
					if(BKCoreManager.getInstance().uiPreferences != null) {
						BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY,
								BKActivityButtonTypes.BKACTIVITY_SURVEY_NEXT_BUTTON);
					} else {
						BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
					}
					// The caller sets the new button's state; nextButton is left as it is.
					nextTextColor = button.getTextColors().getDefaultColor();
				}

			}
		}catch (Exception e){
			// A failure while applying preferences is logged, and the button is still returned
			// with its listener attached.
			BKUtilLogger.showErrorLog("bk_test", "Exception", e);
		}

		button.setOnClickListener(this);
		button.setLayoutParams(lp);
		return button;
	}

	/**
	 * The continue button takes the continue branch of createButton. Preferences are applied to it
	 * again here.
	 */
	private LinearLayout createContinueLayout(String text, Context context){
		continueContainer = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		continueContainer.setOrientation(LinearLayout.HORIZONTAL);
		if(!surveyData.isFullScreen()){
			continueContainer.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			continueContainer.setGravity(Gravity.CENTER_VERTICAL);
		}
		continueContainer.setLayoutParams(lp);

		Button continueButton = createButton(R.id.SURVEY_BUTTON_CONTINUE, text, 0, false, context);
		continueButton.setId(R.id.SURVEY_BUTTON_CONTINUE);
		if(BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(continueButton, BKActivityTypes.ACTIVITY_SURVEY,
					BKActivityButtonTypes.BKACTIVITY_SURVEY_CONTINUE_BUTTON);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}
		continueContainer.addView(continueButton);

		return continueContainer;
	}

	/**
	 * Starts hidden. nextTextColor is overwritten from this button; createBottomBar builds it
	 * after the navigation row, so this value is the one that stays.
	 */
	private LinearLayout createNextLayout(String text, Context context){
        nextContainer = new LinearLayout(context) ;
        nextContainer.setVisibility(View.GONE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		nextContainer.setOrientation(LinearLayout.HORIZONTAL);
		if(!surveyData.isFullScreen()){
			nextContainer.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			nextContainer.setGravity(Gravity.CENTER_VERTICAL);
		}
		nextContainer.setLayoutParams(lp);

		nextLayoutButton = createButton(R.id.SURVEY_BUTTON_NEXT_LAYOUT, text, 0, false, context);
        nextLayoutButton.setId(R.id.SURVEY_BUTTON_NEXT_LAYOUT);
		if(BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextLayoutButton, BKActivityTypes.ACTIVITY_SURVEY,
					BKActivityButtonTypes.BKACTIVITY_SURVEY_NEXT_BUTTON);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}
		nextTextColor = nextLayoutButton.getTextColors().getDefaultColor();

        // Greyed for layout-type-1 questions until an answer enables it.
        if(questionList.get(viewPager.getCurrentItem()).getLayoutType() == 1) {
            deselectNextLayoutButton();
        } else {
            selectNextLayoutButton();
        }

		nextContainer.addView(nextLayoutButton);

		return nextContainer;
	}

	private void deselectNextButton() {
		if (nextButton != null) {
			nextButton.setSelected(false);
			nextButton.setTextColor(Color.LTGRAY);
		}
	}

	/**
	 * Absolute pixel translation from x = -45 to the full screen width over 700 ms. fillAfter
	 * keeps the view at its final offset.
	 */
	private void slideInView(View view){

		SurveyDimensions dim;
		dim = new SurveyDimensions(view.getContext());

		Animation slideAnimation = new TranslateAnimation(-45, dim.getScreenWidth(), 0, 0);
		view.setAnimation(slideAnimation);
		slideAnimation.setAnimationListener(slideInEndListener);

		slideAnimation.setDuration(700);
		slideAnimation.setFillAfter(true);

		view.startAnimation(slideAnimation);
	}

	private void slideOutView(View view){

		// Moves 45 px to the left over 350 ms. Its end listener then starts slideInView, so the
		// full exit takes 1050 ms.
		Animation slideAnimation = new TranslateAnimation(0, -1 * 45, 0, 0);
		view.setAnimation(slideAnimation);
		slideAnimation.setAnimationListener(slideOutEndListener);

		slideAnimation.setDuration(350);
		slideAnimation.setFillAfter(true);

		view.startAnimation(slideAnimation);
	}

	/**
	 * Creates the center layout holding the description (if any) and the
	 * question pager.
	 */
	private LinearLayout createDescriptionLayout(Context context){
		LinearLayout centerLayout = new LinearLayout(context);
		centerLayout.setOrientation(LinearLayout.VERTICAL);
		centerLayout.setId(R.id.SURVEY_VIEW_ID_CENTER);
		centerLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if(!surveyData.getDescription().isEmpty()){
			centerLayout.addView(createDescriptionView(context));
			centerLayout.addView(createPagerContainer(context));
		} else {
			centerLayout.addView(createPagerContainer(context));
			showQuestionPager();
		}
		return centerLayout;
	}

	/**
	 * The height is the pager height outside full screen, and the computeHeight fraction in full
	 * screen. Landscape adds 100 px of bottom padding inside the scroll view.
	 */
	private RelativeLayout createDescriptionView(final Context context){

		surveyLayout.refreshLayout(false);
		descriptionContainer = new RelativeLayout(context);
		descriptionContainer.setGravity(Gravity.CENTER);
		ScrollView scrollView = new ScrollView(context);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(lp);

		if(context.getResources().getConfiguration().orientation ==
				Configuration.ORIENTATION_LANDSCAPE){
			scrollView.setPadding(0, 0, 0, 100);
		}

		TextViewOpenSansRegular bodyView = new TextViewOpenSansRegular(context);

		int height;
		if(!surveyData.isFullScreen()){
			height = getPagerHeight(false, context);
		} else{
			height  = getScreenSize(false, context);
		}

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MATCH_PARENT, height);
		if(surveyData.isFullScreen()){
			lp1.addRule(RelativeLayout.START_OF);
		}
		descriptionContainer.setLayoutParams(lp1);

        RelativeLayout.LayoutParams bodyParams =
                new RelativeLayout.LayoutParams(MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        bodyView.setTextColor(Color.parseColor("#717171"));
        bodyView.setTextSize(dimensions.getBodyTextSize());
        bodyView.setGravity(Gravity.CENTER);
        bodyView.setPadding(40, 0, 40, 0);
        bodyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bodyView.setLayoutParams(bodyParams);

        if(BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(bodyView, BKActivityTypes.ACTIVITY_SURVEY,
                    BKActivityTextViewTypes.BKACTIVITY_SURVEY_DESC_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        // A background set on the text by preferences is copied as a colour to the whole
        // container. The cast requires that background to be a ColorDrawable.
        Drawable drawable = bodyView.getBackground();
        if(drawable != null){
            int color = ((ColorDrawable) bodyView.getBackground()).getColor();
            descriptionContainer.setBackgroundColor(color);
        }

        bodyView.setText(surveyData.getDescription());
        scrollView.addView(bodyView);
        descriptionContainer.addView(scrollView);
		return descriptionContainer;
	}

	/**
	 * This method is used to create the bottom bar of the survey view which has
	 * the continue, previous and next buttons.
	 * 
	 * @return button row layout
	 */
	public RelativeLayout createBottomBar(Context context){

		RelativeLayout bottomBar = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		bottomBar.setLayoutParams(lp);
		bottomBar.setId(R.id.SURVEY_VIEW_ID_BOTTOM_BAR);
		lp.addRule(RelativeLayout.BELOW, R.id.SURVEY_VIEW_ID_CENTER);
		RelativeLayout buttonRow = new RelativeLayout(context);
		buttonRow.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		if(surveyData.isRoundedStyle()){
			int padding = dimensions.getButtonPadding();
			buttonRow.setPadding(padding, padding, padding, padding);
		} else{
			buttonRow.setPadding(0, 0, 0, 0);
		}

		buttonRow.setId(R.id.SURVEY_BOTTOM_BAR);
		// With an empty question list the bar is returned with no buttons.
		if (questionList != null && questionList.size() > 0) {

			if(!surveyData.getDescription().isEmpty()){

				buttonRow.addView(createContinueLayout(TextUtils.isEmpty(surveyData.getContinueButtonText())?"Continue":surveyData.getContinueButtonText(), context));
				buttonRow.addView(createNavigationRow(context));
				buttonRow.addView(createNextLayout(TextUtils.isEmpty(surveyData.getNextButtonText())?"Next":surveyData.getNextButtonText(), context));
			} else {
				// Without a description, both nextContainer and previousContainer are made visible
				// at once.
				buttonRow.addView(createNavigationRow(context));
				buttonRow.addView(createNextLayout(TextUtils.isEmpty(surveyData.getNextButtonText())?"Next":surveyData.getNextButtonText(), context));
				nextContainer.setVisibility(View.VISIBLE);
				previousContainer.setVisibility(View.VISIBLE);
			}
		}

		bottomBar.addView(buttonRow);
		return bottomBar;
	}

	/**
	 * A horizontal orientation passes false as the first flag and every other orientation passes
	 * true. Paging is turned off, so pages change only through setCurrentItem calls from the
	 * button handlers.
	 */
	private BKUIViewPager createViewPager(LayoutOrientation orientation , View firstList, Context context) {
		// Instantiate a ViewPager and a PagerAdapter.
		if(orientation == LayoutOrientation.O_HORIZONTAL) {
            viewPager = new BKUIViewPager(context, false, true);
		} else {
            viewPager = new BKUIViewPager(context, true, true);
		}
        pagerAdapter = new ViewListPagerAdapter(firstList);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setPagingEnabled(false);
		viewPager.setCurrentItem(0);
		viewPager.setLayoutParams(lp1);
		viewPager.addOnPageChangeListener(this);

		return viewPager;
	}

	/**
	 * Same setup as createViewPager, but it opens on currentPage, which the constructor set to the
	 * last saved question.
	 */
	private BKUIViewPager createViewPagerFromViews(LayoutOrientation orientation, View[] questionList, Context context) {

		if(orientation == LayoutOrientation.O_HORIZONTAL) {
            viewPager = new BKUIViewPager(context, false, true);
		} else {
            viewPager = new BKUIViewPager(context, true, true);
		}
        pagerAdapter = new ViewListPagerAdapter(questionList);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setPagingEnabled(false);
		viewPager.setCurrentItem(currentPage);
		viewPager.setLayoutParams(lp1);
		viewPager.addOnPageChangeListener(this);

		return viewPager;
	}

	/**
	 * Hides the description and continue button, shows the pager and the single next container. It
	 * needs a non-empty description, because only then were those containers built.
	 */
	private void showContinueState(){
		descriptionContainer.setVisibility(View.GONE);
		continueContainer.setVisibility(View.GONE);
		showQuestionPager();
		surveyLayout.refreshLayout(false);
		nextContainer.setVisibility(View.VISIBLE);
	}

    /**
     * Passes the page index to surveyLayout and refreshes it so the indicator matches the page.
     */
    private void setSlidePosition(int i) {
        surveyLayout.setSlideLayout(i);
        surveyLayout.refreshLayout(false);
    }


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.SURVEY_SUBMIT_BUTTON_PREVIOUS) {
            hideKeyboard(v.getContext());
			goToPreviousQuestion();

		} else if (id == R.id.SURVEY_SUBMIT_BUTTON_NEXT) {

            hideKeyboard(v.getContext());
			if(questionList.get(viewPager.getCurrentItem()).getLayoutType() == 1) {
				if(questionList.get(viewPager.getCurrentItem()).hasNextLayout()){
					goToNextQuestion(v.getContext());
				}
			} else {
				goToNextQuestion(v.getContext());
			}

		}  else if (id == R.id.SURVEY_BUTTON_CONTINUE) {
			showContinueState();
		}  else if (id == R.id.SURVEY_BUTTON_SUBMIT_FINAL) {
			if(questionList.get(viewPager.getCurrentItem()).getLayoutType() == 1) {
				if(questionList.get(viewPager.getCurrentItem()).hasNextLayout()){
					v.setClickable(false);
					finishSurvey(v.getContext());
				}
			} else {
				v.setClickable(false);
				finishSurvey(v.getContext());
			}
		}  else if (id == R.id.SURVEY_BUTTON_NEXT_LAYOUT) {

			// The single next button swaps in the Previous/Next row and advances the page.
			showNavigation(v.getContext());
		}
	}

	@SuppressWarnings("ConstantConditions")
	private boolean evaluateRulesAndAddQuestion(Context context, int currentQuestionIndex) {

		try {
			SurveyQuestion surveyQuestion = questionList.get(currentQuestionIndex);
			surveyQuestion.setAnswered(true);
			JSONArray surveyResponses = new JSONArray();
			JSONObject questionResponse = new JSONObject();

			questionResponse.put("question_id", surveyQuestion.getQuestionId());
			questionResponse.put("question_type", SurveyRequest.getQuestionTypeName(surveyQuestion.getQuestionType()));
			questionResponse.put("explanation", surveyQuestion.getExplanation());
			JSONArray optionResponseArray = new JSONArray();
			long bitValue = 0;
			try{
				ArrayList<SurveyOption> options = surveyQuestion.getOptions();
				if(options != null){
					for (int i = 0; i < options.size(); i++) {
						JSONObject optionResponse = new JSONObject();
						if (options.get(i).isSelected()) {
							bitValue += options.get(i).getBitValue();

							optionResponse.put("option_id", options.get(i).getOptionId());
							String explanation = options.get(i).getOptionText();

							// these question types (by enum ordinal) send the option's own explanation
							switch(surveyQuestion.getQuestionType().ordinal()){
								case 4:
								case 7:
								case 8:
								case 9:
								case 10:
								case 11:
								case 15:
									optionResponse.put("explanation", options.get(i).getExplanation());
                                    break;
                                default:
                                    optionResponse.put("explanation", explanation);
                                    break;
							}
							optionResponseArray.put(optionResponse);
						}
					}
				}
			} catch (Exception exception){
				exception.printStackTrace();
			}

			questionResponse.put("bit_value", bitValue);
			questionResponse.put("response", optionResponseArray);
			surveyResponses.put(questionResponse);

			String nextQuestion1 = SurveyRuleEngine.evaluate(questionResponse.toString());
			BKUtilLogger.showInfoLog("bk_test", "evaluateSurveyResponse from js : " + nextQuestion1);
			// A null result triggers one reload of the rules for this survey id and one more
			// evaluation.
			if(nextQuestion1 == null){
				SurveyRuleEngine.loadRules(surveyData.getSurveyId());
				nextQuestion1 = SurveyRuleEngine.evaluate(questionResponse.toString());
				BKUtilLogger.showInfoLog("bk_test", "evaluateSurveyResponse from js after loading rules : " + nextQuestion1);
			}

			// An empty result means the main-list order is used. "end" in any letter case means no
			// question is added, so the survey finishes. Any other value is looked up as a
			// question id.
			if(TextUtils.isEmpty(nextQuestion1)){
				return getNextQuestionFromMainList(context);
			} else {
				if (nextQuestion1.equalsIgnoreCase("end")) {
					return false;
				} else {
					for (int i = 0; i < mainQuestionList.size(); i++) {
						SurveyQuestion next = mainQuestionList.get(i);
						if (nextQuestion1.equals(next.getQuestionId())) {
							SurveyQuestion surveyQuestion1 = next.clone();
							View nextView = createQuestionView(surveyQuestion1, context);
							if (nextView != null) {
								questionList.add(surveyQuestion1);
								pagerAdapter.addView(nextView);
								return true;
							} else {
								BKUtilLogger.showErrorLog("bk_test", "Survey view null in createView in getNextQuestionFromRuleEngine");
								break;
							}
						}
					}
					// An id that matches no main-list question, or whose view is null, falls back
					// to main-list order.
					return getNextQuestionFromMainList(context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * This method is used to determine the height of the top view.
	 * 
	 * @param context
	 * @return returns the height for the top view
	 */
	private int getPagerHeight(boolean isNew, Context context) {
		int height;
		WindowManager wm = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		if (isNew) {
			height = (int) (metrics.widthPixels * 0.8);
		} else {
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				BKUtilLogger.showInfoLog("bk_test", "orientation SRV portrait:");
				height = (int) (metrics.heightPixels * 0.45);
			} else {
				BKUtilLogger.showInfoLog("bk_test", "orientation SRV landscape:");
				height = (int) (metrics.heightPixels * 0.4);
			}
		}
		return height;
	}
}
