/*
 * Builds and runs a paged survey screen: the constructor turns each survey question into a
 * response view and loads the views into a pager with swiping turned off, and buildView puts the
 * header, an optional logo, an optional description page, the pager and a bottom button bar into
 * an activity layout. Buttons move the pager one page at a time; for a mandatory question the Next
 * and Submit buttons stay unselected and grey until the response views report an answer through
 * the shared option callback. The current page and whether the questions were reached are written
 * into the survey configuration, so a later buildView can restore them. Finishing shows a
 * thank-you view, sends the responses and reports completion to the controller, either at once or
 * after a slide animation. The constructor must run before buildView, and buildView before any
 * click or callback, because those use the containers and buttons it creates.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.quadavan.R;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.survey.views.surveywithimage.BKSurveyImagesResponseView;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activitymanager.ActivityStore;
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

import org.json.JSONObject;

/**
 * Acts as the click listener for every bottom-bar button and as the page listener of the question
 * pager, so navigation state is kept in one place whether a page change comes from a button or
 * from restoring a saved page.
 */
public class SurveyNavigationView implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Survey questions in pager order; index i of this list matches page i of the pager and slot i
     * of questionViews.
     */
    private final ArrayList<SurveyQuestion> questions;
    private final SurveyController surveyCallback;
    private final String title;
    private final SurveyDimensions dimensions;
    /**
     * Index of the page the user is on; the button handlers move it by one, and onPageSelected
     * overwrites it with the pager's own position.
     */
    private int currentPage = 0;
    private BKUIViewPager viewPager;
    private final TextView headerView;
    /**
     * One response view per question, in the same order as the questions; a slot stays null when a
     * question's type has no matching view. Its length is also used as the page count when
     * deciding when Next turns into Submit and when the survey finishes.
     */
    private View[] questionViews;
    private Button submitButton, nextButton, previousButton, nextLayoutButton;

    private BKActivityLayout activityLayout;

    private LinearLayout nextContainer, previousContainer;

    private LinearLayout continueContainer;
    private RelativeLayout descriptionContainer;
    private RelativeLayout rootLayout;
    /**
     * Text colours read back from the buttons after UI preferences are applied, so that selecting
     * a button restores the customised colour instead of the grey used for the unselected state.
     * The defaults apply only when no button has been created yet.
     */
    private int nextTextColor = Color.BLACK, previousTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    private RelativeLayout pagerContainer;
    private LinearLayout submitContainer;

    private final ActivityData activityData;
    private final SurveyConfig surveyConfig;

    /**
     * Works out full-screen mode before any layout decision, then builds the header text view and
     * one view per question, and finally the pager. The header's side margins are only used in
     * windowed mode; in full-screen mode buildView sets them later, once the close button has been
     * measured.
     */
    public SurveyNavigationView(Context context, ActivityData activityData, LayoutOrientation layoutOrientation, SurveyController surveyController) {

        this.activityData = activityData;
        this.surveyConfig = activityData.getSurveyPojo();
        this.surveyCallback = surveyController;

        dimensions = new SurveyDimensions(context);
        // Must run before the header margins below, because isFullScreen() is read right after and
        // landscape forces full screen.
        applySurveyOrientation(context);

        questions = surveyConfig.questions;
        title = surveyConfig.getTitle();

        headerView = new TextViewOpenSansSemiBold(context);
        RelativeLayout.LayoutParams headerParams;
        headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (!surveyConfig.isFullScreen()) {
            headerParams.setMargins(30, 20, 30, 10);
        }
        headerView.setPadding(0, 0, 0, 0);
        headerView.setLayoutParams(headerParams);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextSize(dimensions.getTitleTextSize());
        headerView.setTextColor(Color.parseColor("#373737"));

        // With no question list, questionViews and viewPager stay null, and the bottom bar later
        // gets no buttons.
        if (questions != null) {
            final int size = questions.size();
            questionViews = new View[size];
            for (int i = 0; i < size; i++) {
                View view = createQuestionView(questions.get(i), context);
                // A question whose type is missing or unknown leaves a null slot in questionViews;
                // the error is logged but the question stays in the list.
                if (view != null) {
                    questionViews[i] = view;
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "Survey view null");
                }
            }

            viewPager = createViewPager(layoutOrientation, questionViews, context);
        }
    }


    /**
     * Final step of the thank-you animation chain: when the slide-in finishes, the controller is
     * told the activity is done.
     */
    private final Animation.AnimationListener slideInEndListener = new Animation.AnimationListener() {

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
     * Middle step of the chain: when the short slide-out ends, it starts the slide-in of the same
     * root layout.
     */
    private final Animation.AnimationListener slideOutEndListener = new Animation.AnimationListener() {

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
     * Assembles the visible screen and returns its root. The order matters: activityLayout must
     * exist before the center layout is created, because the description and pager helpers call
     * into it, and restoreState runs last because it shows and hides containers that the center
     * layout and the bottom bar create.
     */
    public RelativeLayout buildView(Context context) {
        isLargeScreen(context);
        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        // A new activity layout is made on each call, so any references kept from an earlier build
        // refer to views that are no longer on screen.
        activityLayout = new BKSurveyActivityLayout(context, activityData.getActivityType(), surveyCallback, activityData);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(headerView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_HEADER_TV);
            ImageView logoImageView = createLogoView(context);
            logoImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logoImageView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_PORTRAIT_LOGO);
            } else {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logoImageView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_LANDSCAPE_LOGO);
            }
            // The logo counts as found when the preferences gave the image view either a drawable
            // or a background; only in that case does the activity layout show its logo area.
            boolean logoFound = !((logoImageView.getDrawable() == null) && (logoImageView.getBackground() == null));
            activityLayout.setLogoVisibility(logoFound);
            if (logoImageView.getVisibility() == View.VISIBLE) {
                activityLayout.setLogoView(logoImageView);
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        headerView.setTextSize(dimensions.getTitleTextSize());
        headerView.setText(title);
        activityLayout.setHeaderText(headerView);
        activityLayout.setDescriptionView(createCenterLayout(context), false);
        activityLayout.setBottomView(createBottomBar(context));
        activityLayout.setSkipVisibility(surveyConfig.isSkippable());
        rootLayout.addView(activityLayout);
        // In full-screen mode the header must sit below the close button, whose height is only
        // known after layout. The listener sets the header's top margin to that height, for
        // example 96 px, and then removes itself so the margin is applied once.
        if (surveyConfig.isFullScreen()) {
            final ImageButton closeButton = activityLayout.getCloseButton();
            ViewTreeObserver.OnGlobalLayoutListener observerListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int offset = closeButton.getHeight();
                    RelativeLayout.LayoutParams headerParams;
                    headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    headerParams.setMargins(30, offset, 30, 10);
                    headerView.setPadding(0, 0, 0, 0);
                    headerView.setLayoutParams(headerParams);
                    // An observer that has died must not be used, so removal is only tried while
                    // it is still alive.
                    if (closeButton.getViewTreeObserver().isAlive()) {
                        closeButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            };
            closeButton.getViewTreeObserver().addOnGlobalLayoutListener(observerListener);
        }

        restoreState(context);
        return rootLayout;
    }

    // true for large and extra large screens
    public boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private ImageView createLogoView(Context context) {
        ImageView logo = new ImageView(context);
        logo.setId(R.id.SURVEY_VIEW_ID_LOGO);
        logo.setVisibility(View.VISIBLE);
        logo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return logo;
    }

    /**
     * Unselected style for a mandatory question that has no answer yet: the button is marked
     * unselected and its text turns light grey. It does nothing when there is a single question
     * and this button does not exist.
     */
    private void deselectSubmitButton() {
        if (submitButton != null) {
            submitButton.setSelected(false);
            submitButton.setTextColor(Color.LTGRAY);
        }
    }

    private void deselectNextLayoutButton() {
        if (nextLayoutButton != null) {
            nextLayoutButton.setSelected(false);
            nextLayoutButton.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Routes every bottom-bar button by its view id. Next, Submit and the first-page Next button
     * only go ahead when the current question is optional or already answered; for a mandatory
     * unanswered question the tap is ignored.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.SURVEY_SUBMIT_BUTTON_PREVIOUS) {
            hideKeyboard(view.getContext());
            goToPreviousQuestion();

        } else if (id == R.id.SURVEY_SUBMIT_BUTTON_NEXT) {
            hideKeyboard(view.getContext());
            // The pager's current item, not currentPage, chooses the question that is checked, so
            // the check follows what is actually on screen.
            if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
                if (questions.get(viewPager.getCurrentItem()).isAnswered()) {
                    goToNextQuestion(view.getContext());
                }
            } else {
                goToNextQuestion(view.getContext());
            }
        } else if (id == R.id.SURVEY_BUTTON_CONTINUE) {
            showQuestions();
        } else if (id == R.id.SURVEY_BUTTON_SUBMIT_FINAL) {
            if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
                if (questions.get(viewPager.getCurrentItem()).isAnswered()) {
                    // Clickability is turned off before finishing so a second tap cannot send the
                    // responses twice.
                    view.setClickable(false);
                    finishSurvey(view.getContext());
                }
            } else {
                view.setClickable(false);
                finishSurvey(view.getContext());
            }
        } else if (id == R.id.SURVEY_BUTTON_NEXT_LAYOUT) {
            showNavigation(view.getContext());
        }
    }

    /**
     * Closes the soft keyboard using the root layout's window token, so it needs buildView to have
     * run.
     */
    private void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
    }

    /**
     * Used by the single Next button shown on the first page. Once the mandatory check passes it
     * swaps that button for the row with Previous and Next, then moves forward one page.
     */
    private void showNavigation(Context context) {
        if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
            if (questions.get(viewPager.getCurrentItem()).isAnswered()) {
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
     * Shared callback that every response view gets; on each reported response it re-checks
     * whether the current question counts as answered and updates the selected state of the
     * forward button for a single question (Submit) or several (Next).
     */
    private final OptionSelectedCallback optionSelectedCallback = new OptionSelectedCallback() {
        @Override
        public void onResponseReceived() {
            // Guards against an empty survey, where the pager has no current question to look up.
            if (questions.size() != 0) {
                SurveyQuestion question = questions.get(viewPager.getCurrentItem());

                if (question.getMandatory() == 1) {
                    SurveyQuestionType surveyQuestionType = question.getQuestionType();
                    if (surveyQuestionType != null) {
                        switch (surveyQuestionType) {
                            // Question types with several parts count as answered only when every
                            // option is answered. This loop can only clear the question's answered
                            // flag, never set it; one option without an answer is enough to clear
                            // it.
                            case Q_RATING_MULTIPLE:
                            case Q_MULTIPLE_EMOJI:
                            case Q_MULTIPLE_SLIDER:
                                ArrayList<SurveyOption> surveyOptions = question.getOptions();
                                for (int i = 0; i < surveyOptions.size(); i++) {
                                    if (!surveyOptions.get(i).answered) {
                                        question.setAnswered(false);
                                        break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    if (question.isAnswered()) {
                        if (questions.size() == 1) {
                            selectSubmitButton();
                        } else {
                            selectNextButton();
                            selectNextLayoutButton();
                        }
                    } else {
                        if (questions.size() == 1) {
                            deselectSubmitButton();
                        } else {
                            deselectNextButton();
                            deselectNextLayoutButton();
                        }
                    }
                } else {
                    if (questions.size() == 1) {
                        selectSubmitButton();
                    } else {
                        selectNextButton();
                    }
                }
                // Any exception from hiding the keyboard is swallowed so that updating the button
                // state can never end the callback with an error.
                try {
                    if (!question.isAnswered()) {
                        hideKeyboard(rootLayout.getContext());
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    };

    /**
     * Maps a question type to its response view; the selection types with and without free-form
     * text all share one view class, the three image-based types share another, and any other
     * type, or a null type, gives null.
     */
    private View createQuestionView(SurveyQuestion question, Context context) {

        View questionView = null;
        SurveyQuestionType questionType = question.getQuestionType();
        if (questionType != null) {
            switch (questionType) {
                case Q_NPS_RATING:
                    questionView = new BKSurveyNPSRatingResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_RATING:
                case Q_EMOJI_RATING:
                    questionView = new BKSurveySingleRatingResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_RATING_MULTIPLE:
                case Q_MULTIPLE_EMOJI:
                    questionView = new BKSurveyRatingResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_TEXT:
                    questionView = new BKSurveyFreeTextResponseView(context, question, optionSelectedCallback);
                    break;
                case Q_MULTIPLE_SELECTION_WITH_FREE_FORM:
                    questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM:
                    questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_SINGLE_SELECTION_WITH_FREE_FORM:
                    questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_SINGLE_SELECTION_WITHOUT_FREE_FORM:
                    questionView = new BKSurveyOptionsResponseView(context, question, optionSelectedCallback, surveyConfig);
                    break;

                case Q_ANSWER_CONTAINS_IMAGE:
                case Q_IMAGE_BASED_QUESTION:
                case Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER:
                    questionView = new BKSurveyImagesResponseView(context, question, optionSelectedCallback, surveyConfig, activityData);
                    break;
                case Q_SLIDER_RATING:
                    questionView = new BKSurveySliderRatingView(context, question, optionSelectedCallback, surveyConfig);
                    break;
                case Q_MULTIPLE_SLIDER:
                    questionView = new BKSurveyMultipleSliderView(context, question, optionSelectedCallback, surveyConfig);
                    break;

                default:
                    break;
            }
        }
        return questionView;
    }

    /**
     * Creates one bottom-bar button with a default blue fill and white text, then lets the UI
     * preferences restyle it by role: the continue id, the previous flag, or any other button
     * treated as a next button. Each button fills an equal share of its row, because the width is
     * 0 with weight 1.
     */
    private Button createButton(int id, String bText, int type, boolean isPrevious, final Context context) {
        Button button = surveyConfig.isRoundedStyle() ? new RoundedButtonOpenSansSemiBold(context) : new ButtonOpenSansSemiBold(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        button.setId(id);
        button.setTextSize(dimensions.getTitleTextSize());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setSingleLine(true);
        button.setGravity(Gravity.CENTER);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setTextColor(Color.WHITE);

        layoutParams.weight = 1;
        button.setText(bText);
        button.setBackgroundColor(Color.parseColor("#50C8FF"));
        button.setTextColor(Color.parseColor("#FFFFFF"));
        // Styling errors are logged and swallowed so the button is still returned with its
        // listener and layout set.
        try {
            if (id == R.id.SURVEY_BUTTON_CONTINUE) {
                BKUtilLogger.showDebugLog("bk_test", " setButtonProperties text continue: " + bText);
                if (BKCoreManager.getInstance().uiPreferences != null) {
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SURVEY_CONTINUE_BUTTON);
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                }
            } else if (isPrevious) {
                if (BKCoreManager.getInstance().uiPreferences != null) {
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SURVEY_PREVIOUS_BUTTON);
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                }
                // The colour is read after the preferences are applied so that goToNextQuestion
                // can restore it; the Previous button itself then starts unselected and grey,
                // because the first page has nowhere to go back to.
                previousTextColor = button.getTextColors().getDefaultColor();
                button.setSelected(false);
                button.setTextColor(Color.GRAY);
            } else {
                if (BKCoreManager.getInstance().uiPreferences != null) {
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SURVEY_NEXT_BUTTON);
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                }
                // The caller sets the new button's state; nextButton is left as it is.
                // createNavigationRow sets its initial state afterwards.
                nextTextColor = button.getTextColors().getDefaultColor();
            }
        } catch (Exception e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
        }
        button.setOnClickListener(this);
        button.setLayoutParams(layoutParams);
        return button;
    }

    /**
     * Counterpart of deselectSubmitButton for the Next button in the navigation row; it does
     * nothing while that row has not been created.
     */
    private void deselectNextButton() {
        if (nextButton != null) {
            nextButton.setSelected(false);
            nextButton.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Restores the colour captured from the styled Submit button when it was created, so a
     * selected Submit button matches the preferences.
     */
    private void selectSubmitButton() {
        if (submitButton != null) {
            submitButton.setSelected(true);
            submitButton.setTextColor(submitTextColor);
        }
    }

    private void selectNextLayoutButton() {
        if (nextLayoutButton != null) {
            nextLayoutButton.setSelected(true);
            nextLayoutButton.setTextColor(nextTextColor);
        }
    }

    /**
     * Builds the row with the single Continue button that is shown under the description page;
     * tapping it leads to showQuestions.
     */
    private LinearLayout createContinueLayout(String text, Context context) {
        continueContainer = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        continueContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (!surveyConfig.isFullScreen()) {
            continueContainer.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            continueContainer.setGravity(Gravity.CENTER_VERTICAL);
        }
        continueContainer.setLayoutParams(containerParams);

        Button continueButton = createButton(R.id.SURVEY_BUTTON_CONTINUE, text, 0, false, context);
        continueButton.setId(R.id.SURVEY_BUTTON_CONTINUE);

        // Preferences are applied a second time after createButton; since createButton already
        // styled the continue id, this repeats the same styling.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(continueButton, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SURVEY_CONTINUE_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        GradientDrawable continueBackground = new GradientDrawable();
        continueContainer.addView(continueButton);
        return continueContainer;
    }

    /**
     * Builds the single Next button shown only on the first question, when the navigation row is
     * still hidden. The container starts hidden and is revealed by showQuestions or
     * createBottomBar.
     */
    private LinearLayout createNextLayout(String text, Context context) {
        nextContainer = new LinearLayout(context);
        nextContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        nextContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (!surveyConfig.isFullScreen()) {
            nextContainer.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            nextContainer.setGravity(Gravity.CENTER_VERTICAL);
        }
        nextContainer.setLayoutParams(containerParams);
        nextLayoutButton = createButton(R.id.SURVEY_BUTTON_NEXT_LAYOUT, text, 0, false, context);
        nextLayoutButton.setId(R.id.SURVEY_BUTTON_NEXT_LAYOUT);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextLayoutButton, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SURVEY_NEXT_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        // nextTextColor is re-read here because createButton and the styling call just above may
        // each change the text colour, and the value captured last is what selectNextLayoutButton
        // applies.
        nextTextColor = nextLayoutButton.getTextColors().getDefaultColor();

        // The first button state follows the question on the pager's current page, which is page 0
        // while the bar is being built: a mandatory first question starts unselected.
        if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
            deselectNextLayoutButton();
        } else {
            selectNextLayoutButton();
        }

        nextContainer.addView(nextLayoutButton);
        return nextContainer;
    }

    /**
     * Builds the bottom bar below the center layout. With a description, the Continue row is
     * visible and the question buttons start hidden; without one, the question buttons are shown
     * at once. A single question gets a Submit button; several questions get the Previous/Next row
     * plus the first-page Next button.
     */
    public RelativeLayout createBottomBar(Context context) {
        RelativeLayout bottomLayoutRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bottomLayoutRoot.setLayoutParams(rootLayoutParams);
        bottomLayoutRoot.setId(R.id.SURVEY_VIEW_ID_BOTTOM_BAR);
        rootLayoutParams.addRule(RelativeLayout.BELOW, R.id.SURVEY_VIEW_ID_CENTER);
        RelativeLayout bottomLayout = new RelativeLayout(context);
        bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The rounded style puts the button spacing around all four sides, for example 12 px each
        // side if getButtonSpacing returns 12.
        if (surveyConfig.isRoundedStyle()) {
            int leftRightPadding;
            leftRightPadding = dimensions.getButtonSpacing();
            bottomLayout.setPadding(leftRightPadding, leftRightPadding, leftRightPadding, leftRightPadding);
        } else {
            bottomLayout.setPadding(0, 0, 0, 0);
        }
        bottomLayout.setId(R.id.SURVEY_BOTTOM_BAR);
        // With no questions, the bar is returned empty, so no button handler can run against a
        // missing question list.
        if (questions != null && questions.size() > 0) {
            if (!surveyConfig.getDescription().isEmpty()) {
                bottomLayout.addView(createContinueLayout(TextUtils.isEmpty(surveyConfig.getContinueButtonText()) ? "Continue" : surveyConfig.getContinueButtonText(), context));
                if (questions.size() == 1) {
                    bottomLayout.addView(createSubmitLayout(TextUtils.isEmpty(surveyConfig.getSubmitButtonText()) ? "Submit" : surveyConfig.getSubmitButtonText(), context));
                } else {
                    bottomLayout.addView(createNavigationRow(context));
                    bottomLayout.addView(createNextLayout(TextUtils.isEmpty(surveyConfig.getNextButtonText()) ? "Next" : surveyConfig.getNextButtonText(), context));
                }
            } else {
                if (questions.size() == 1) {
                    bottomLayout.addView(createSubmitLayout(TextUtils.isEmpty(surveyConfig.getSubmitButtonText()) ? "Submit" : surveyConfig.getSubmitButtonText(), context));
                    // Without a description the question page is already visible, so its buttons
                    // must be visible too; createSubmitLayout and createNextLayout leave their
                    // containers hidden.
                    submitContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.addView(createNavigationRow(context));
                    bottomLayout.addView(createNextLayout(TextUtils.isEmpty(surveyConfig.getNextButtonText()) ? "Next" : surveyConfig.getNextButtonText(), context));
                    nextContainer.setVisibility(View.VISIBLE);
                    previousContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        bottomLayoutRoot.addView(bottomLayout);
        return bottomLayoutRoot;
    }

    /**
     * Wraps the question views in a pager that starts on page 0. Swiping is turned off, so pages
     * change only through setCurrentItem from the buttons or from restoreState, and each change
     * reaches onPageSelected through the listener added here.
     */
    private BKUIViewPager createViewPager(LayoutOrientation layoutOrientation, View[] views, Context context) {
        switch (layoutOrientation) {
            case O_HORIZONTAL:
                viewPager = new BKUIViewPager(context, false, true);
                break;
            case O_VERTICAL:
                viewPager = new BKUIViewPager(context, true, true);
                break;
            default:
                break;
        }
        ViewListPagerAdapter surveyPagerAdapter = new ViewListPagerAdapter(views);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPager.setAdapter(surveyPagerAdapter);
        // An off-screen limit of 1 keeps the pages right next to the current one built, so moving
        // one page at a time does not have to build a view from scratch.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(0);
        viewPager.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(this);
        return viewPager;
    }

    /**
     * Called from the Continue button and from restoreState; it needs the description, continue
     * and bottom-bar containers to exist, so it only works after buildView has built them.
     */
    private void showQuestions() {
        descriptionContainer.setVisibility(View.GONE);
        continueContainer.setVisibility(View.GONE);
        showQuestionPager();
        if (questions.size() == 1) {
            activityLayout.setPageIndicatorVisible(false);
            submitContainer.setVisibility(View.VISIBLE);
        } else {
            activityLayout.setPageIndicatorVisible(true);
            nextContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a description, the description page comes first and the pager stays hidden until
     * Continue; without one, the pager is shown right away.
     */
    private LinearLayout createCenterLayout(Context context) {
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setId(R.id.SURVEY_VIEW_ID_CENTER);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayout.setLayoutParams(rootLayoutParams);
        if (!surveyConfig.getDescription().isEmpty()) {
            centerLayout.addView(createDescriptionView(context));
            centerLayout.addView(createPagerContainer(context));
        } else {
            centerLayout.addView(createPagerContainer(context));
            showQuestionPager();
        }
        return centerLayout;
    }

    private void setSlidePosition(int position) {
        activityLayout.setSlideLayout(position);
    }

    /**
     * Recording questionsShown in the configuration is what lets restoreState skip the description
     * page when the screen is rebuilt.
     */
    private void showQuestionPager() {
        pagerContainer.setVisibility(View.VISIBLE);
        surveyConfig.setQuestionsShown(true);
        setSlidePosition(0);
    }

    /**
     * Rebuilds the earlier state after the views exist. Once the thank-you view has been shown,
     * the activity is marked enabled, so the thank-you screen is shown again. Otherwise, if the
     * questions had been reached, the description is skipped and the pager returns to the saved
     * page.
     */
    private void restoreState(Context context) {

        if (activityData.isEnabled()) {
            showSurveyThankYou(context);
        } else {
            if (surveyConfig.isQuestionsShown() && viewPager != null) {
                if (!surveyConfig.getDescription().isEmpty()) {
                    showQuestions();
                }
                viewPager.setCurrentItem(surveyConfig.getSavedPage(), true);
                // For a saved page above zero the pager steps back one page and then goes forward
                // through showNavigation, so the bottom bar switches to the Previous/Next row the
                // same way a tap would. For example, savedPage 2 goes to page 1, then forward to
                // 2. If the question on the page before is mandatory and unanswered,
                // showNavigation does nothing and the pager stays one page back.
                if (surveyConfig.getSavedPage() > 0) {
                    viewPager.setCurrentItem(surveyConfig.getSavedPage() - 1, true);
                    showNavigation(context);
                }
            }
        }
    }

    /**
     * Starts from the configured launch mode and forces full screen in landscape, so windowed mode
     * only ever applies in portrait.
     */
    private void applySurveyOrientation(Context context) {
        surveyConfig.setFullScreen(surveyConfig.isFullScreenOnLaunch());
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!surveyConfig.isFullScreen()) {
                surveyConfig.setFullScreen(true);
            }
        }
    }

    /**
     * Builds the Submit button used when the survey has a single question. Its text colour is
     * captured after styling, then it starts selected or not depending on whether that question is
     * mandatory.
     */
    private LinearLayout createSubmitLayout(String text, Context context) {
        submitContainer = new LinearLayout(context);
        submitContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        submitContainer.setOrientation(LinearLayout.HORIZONTAL);
        submitContainer.setGravity(Gravity.CENTER_VERTICAL);
        submitContainer.setLayoutParams(containerParams);
        submitButton = createButton(R.id.SURVEY_BUTTON_SUBMIT_FINAL, text, 2, false, context);
        submitButton.setId(R.id.SURVEY_BUTTON_SUBMIT_FINAL);
        submitButton.setBackgroundColor(Color.parseColor("#50C7FF"));
        submitButton.setTextColor(Color.WHITE);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        // The captured colour is only replaced when the button reports a colour list; otherwise
        // submitTextColor keeps its earlier value.
        ColorStateList textColorStateList = submitButton.getTextColors();
        if (textColorStateList != null) {
            submitTextColor = textColorStateList.getDefaultColor();
        }

        if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
            deselectSubmitButton();
        } else {
            selectSubmitButton();
        }
        submitContainer.addView(submitButton);
        return submitContainer;
    }

    /**
     * Builds the scrolling description page and hides the page indicator while it is shown. Its
     * height is a share of the display height: the windowed pager height in windowed mode, or
     * computeHeight's larger share in full screen.
     */
    private RelativeLayout createDescriptionView(Context context) {
        activityLayout.setPageIndicatorVisible(false);
        descriptionContainer = new RelativeLayout(context);
        descriptionContainer.setGravity(Gravity.CENTER);
        ScrollView v = new ScrollView(context);
        v.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape a 100 px bottom padding leaves room for the end of the text to scroll
            // clear of the bottom of the page.
            v.setPadding(0, 0, 0, 100);
        }
        TextView textView = new TextViewOpenSansRegular(context);
        int height;
        if (!surveyConfig.isFullScreen()) {
            height = getPagerHeight(false, context);
        } else {
            height = getScreenSize(false, context);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (surveyConfig.isFullScreen()) {
            layoutParams.addRule(RelativeLayout.START_OF);
        }
        descriptionContainer.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setTextColor(Color.parseColor("#717171"));
        textView.setTextSize(dimensions.getBodyTextSize());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(40, 0, 40, 0);
        rootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(rootLayoutParams);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SURVEY_DESC_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        // When the preferences leave a plain colour behind the description text, the same colour
        // fills the whole container, so the page shows no band of a different colour around the
        // text.
        ColorDrawable viewColor = (ColorDrawable) textView.getBackground();
        if (viewColor != null) {
            int colorId = viewColor.getColor();
            descriptionContainer.setBackgroundColor(colorId);
        }

        textView.setText(surveyConfig.getDescription());
        v.addView(textView);
        descriptionContainer.addView(v);

        return descriptionContainer;
    }

    /**
     * Creates the hidden holder for the pager. In windowed mode its height is a share of the
     * display height, for example 0.45 × 1920 = 864 px in portrait; in full screen it fills its
     * parent.
     */
    private RelativeLayout createPagerContainer(Context context) {
        pagerContainer = new RelativeLayout(context);
        int height;
        height = getPagerHeight(false, context);
        RelativeLayout.LayoutParams layoutParams;
        if (surveyConfig.isFullScreen()) {
            layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
        pagerContainer.setVisibility(View.GONE);
        // The pager is created once in the constructor while buildView may run again, so it is
        // detached from any earlier parent first; adding a view that already has a parent throws
        // an IllegalStateException.
        if (viewPager != null) {
            if (viewPager.getParent() != null) {
                ((ViewGroup) viewPager.getParent()).removeView(viewPager);
            }
            pagerContainer.addView(viewPager);
        }
        pagerContainer.setLayoutParams(layoutParams);
        return pagerContainer;
    }

    /**
     * Moves the view 45 px to the left over 350 ms and keeps it there; the end listener then
     * starts the slide-in.
     */
    private void slideOutView(View l) {
        TranslateAnimation anim = new TranslateAnimation(0 /*fromXDelta*/, -45 /*toXDelta*/, 0  /*fromYDelta*/, 0 /*toYDelta*/);
        l.setAnimation(anim);
        anim.setAnimationListener(slideOutEndListener);
        anim.setDuration(350);
        anim.setFillAfter(true);
        l.startAnimation(anim);

    }

    /**
     * Moves the view from 45 px left of its place to a full screen width to the right over 700 ms,
     * taking it off screen, and keeps it there; when it ends, the controller is told the activity
     * is complete.
     */
    private void slideInView(View l) {
        SurveyDimensions dimens = new SurveyDimensions(l.getContext());
        TranslateAnimation anim = new TranslateAnimation(-45 /*fromXDelta*/, dimens.getScreenWidth() /*toXDelta*/, 0  /*fromYDelta*/, 0 /*toYDelta*/);
        l.setAnimation(anim);

        anim.setAnimationListener(slideInEndListener);
        anim.setDuration(700);
        anim.setFillAfter(true);
        l.startAnimation(anim);
    }

    /**
     * Unlike the other select and deselect helpers, this has no null check, so it must only run
     * when the navigation row exists, which is the case whenever there is more than one question.
     */
    private void selectNextButton() {
        nextButton.setSelected(true);
        nextButton.setTextColor(nextTextColor);
    }

    /**
     * Picks a share of the display height by density bucket, orientation and whether the survey
     * can be skipped; a skip option in portrait takes a smaller share. For example, a high-density
     * portrait screen 2000 px tall gives 0.78 × 2000 = 1560 px, or 0.69 × 2000 = 1380 px when
     * skippable. Other densities, or an orientation that is neither portrait nor landscape, fall
     * through to the shared defaults at the end.
     */
    private int computeHeight(Context context, DisplayMetrics metrics) {
        int screenDensity =  context.getResources().getDisplayMetrics().densityDpi;
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                if (surveyConfig.isSkippable() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return (int) (metrics.heightPixels * 0.6);
                }
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return (int) (metrics.heightPixels * 0.7);
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return (int) (metrics.heightPixels * 0.63);
                }
                break;
            case DisplayMetrics.DENSITY_HIGH:
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
                /// if there is skip option.
                if (surveyConfig.isSkippable() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return (int) (metrics.heightPixels * 0.69);
                }
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return (int) (metrics.heightPixels * 0.78);
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return (int) (metrics.heightPixels * 0.73);
                }
                break;
            default:
                break;
        }

        /// if there is skip option.
        if (surveyConfig.isSkippable() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (int) (metrics.heightPixels * 0.68);
        }
        return (int) (metrics.heightPixels * 0.78);
    }


    /**
     * Returns the display width in pixels, or the height share from computeHeight; if no window
     * manager is available, the metrics keep their default values.
     */
    private int getScreenSize(boolean isWidth, Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            Display dispLay = wm.getDefaultDisplay();
            dispLay.getMetrics(metrics);
        }

        if (isWidth) {
            return metrics.widthPixels;
        } else {
            return computeHeight(context,metrics);

        }
    }

    /**
     * Returns 80% of the display width, or for height 45% in portrait and 40% in any other
     * orientation. For example, a 1080 px landscape height gives 432 px.
     */
    private int getPagerHeight(boolean isWidth, Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            Display dispLay = wm.getDefaultDisplay();
            dispLay.getMetrics(metrics);
        }
        if (isWidth) {
            return (int) (metrics.widthPixels * 0.8);
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                BKUtilLogger.showInfoLog("bk_test", "orientation SRV portrait:");
                return (int) (metrics.heightPixels * 0.45);
            } else {
                BKUtilLogger.showInfoLog("bk_test", "orientation SRV landscape:");
            }
            return (int) (metrics.heightPixels * 0.40);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps currentPage and the forward buttons in step with the page actually shown, whichever
     * path moved the pager, and moves the activity layout's page marker to the same position.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;

        // A mandatory question selects its forward buttons only once answered; an optional one
        // always selects them.
        if (questions.get(position).getMandatory() == 1) {
            if (questions.get(position).isAnswered()) {
                if (questions.size() == 1) {
                    selectSubmitButton();
                } else {
                    selectNextButton();
                    selectNextLayoutButton();
                }
            } else {
                if (questions.size() == 1) {
                    deselectSubmitButton();
                } else {
                    deselectNextButton();
                    deselectNextLayoutButton();
                }
            }
        } else {
            if (questions.size() == 1) {
                selectSubmitButton();
            } else {
                selectNextButton();
                selectNextLayoutButton();
            }
        }
        setSlidePosition(position);
    }

    /**
     * Builds the row shown from the second question on: Previous, a transparent spacer, then Next.
     * The spacer is 2 px wide, or the button spacing in rounded style, and the row's weight sum of
     * 2 splits the rest equally between the two weighted buttons.
     */
    private LinearLayout createNavigationRow(Context context) {
        previousContainer = new LinearLayout(context);
        previousContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.CENTER_VERTICAL;
        previousContainer.setOrientation(LinearLayout.HORIZONTAL);
        previousContainer.setWeightSum(2.0f);
        previousContainer.setGravity(Gravity.CENTER_VERTICAL);
        previousContainer.setLayoutParams(containerParams);
        previousButton = createButton(R.id.SURVEY_SUBMIT_BUTTON_PREVIOUS, TextUtils.isEmpty(surveyConfig.getPreviousButtonText()) ? "Previous" : surveyConfig.getPreviousButtonText(), 1, true, context);
        View view = new View(context);
        RelativeLayout.LayoutParams viewParams;
        viewParams = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (surveyConfig.isRoundedStyle()) {
            viewParams.width = dimensions.getButtonSpacing();
        }
        view.setLayoutParams(viewParams);
        view.setBackgroundColor(Color.TRANSPARENT);
        // Next is created after Previous, so in the shared createButton path it is the last
        // non-previous button so far and sets nextTextColor before its own state is chosen.
        nextButton = createButton(R.id.SURVEY_SUBMIT_BUTTON_NEXT, TextUtils.isEmpty(surveyConfig.getNextButtonText()) ? "Next" : surveyConfig.getNextButtonText(), 1, false, context);
        if (questions.get(viewPager.getCurrentItem()).getMandatory() == 1) {
            deselectNextButton();
        } else {
            selectNextButton();
        }

        previousContainer.addView(previousButton);
        previousContainer.addView(view);
        previousContainer.addView(nextButton);
        return previousContainer;
    }

    /**
     * Moves back one page. The Next text is reset first because the last page turns it into the
     * submit text. Going back to page 0 brings back the single first-page Next button and hides
     * the row, since there is nothing before it.
     */
    private void goToPreviousQuestion() {
        nextButton.setText(TextUtils.isEmpty(surveyConfig.getNextButtonText()) ? "Next" : surveyConfig.getNextButtonText());
        if (currentPage > 0) {
            currentPage--;
            if (currentPage == 0) {
                nextContainer.setVisibility(View.VISIBLE);
                previousContainer.setVisibility(View.GONE);
            } else {
                previousButton.setSelected(true);
                previousButton.setTextColor(previousTextColor);
            }
            if (viewPager != null) {
                int index = viewPager.getCurrentItem();
                index--;
                // The saved page follows the pager's own index, so restoreState returns to where
                // the user went back to.
                surveyConfig.setSavedPage(index);
                viewPager.setCurrentItem(index);
            }
        }
        hideKeyboard(previousButton.getContext());
    }

    /**
     * Moves forward one page and updates the bar by the new position. With 3 questions:
     * currentPage 1 shows the Previous/Next row, 2 (length − 1) relabels Next as Submit and
     * restyles it, and 3 (length) finishes the survey.
     */
    private void goToNextQuestion(final Context context) {
        currentPage++;
        previousButton.setSelected(true);
        previousButton.setTextColor(previousTextColor);
        if (viewPager != null) {

            if (currentPage == 1) {
                previousContainer.setVisibility(View.VISIBLE);

            }
            if (currentPage == questionViews.length - 1) {
                nextButton.setText(TextUtils.isEmpty(surveyConfig.getSubmitButtonText()) ? "Submit" : surveyConfig.getSubmitButtonText());
                if (BKCoreManager.getInstance().uiPreferences != null) {
                    BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(nextButton, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
                }

            }
            // Reaching a position equal to the page count means the last question has just been
            // confirmed. Next is made unclickable so the survey cannot be finished twice.
            if (currentPage == questionViews.length) {
                nextButton.setClickable(false);
                finishSurvey(context);
            }
            int index = viewPager.getCurrentItem();
            index++;
            surveyConfig.setSavedPage(index);
            viewPager.setCurrentItem(index);
            hideKeyboard(context);
        }
    }

    /**
     * Shows the thank-you screen before sending the responses; with an empty thank-you message,
     * the controller hears of completion before the responses are sent.
     */
    private void finishSurvey(Context context) {
        showSurveyThankYou(context);
        submitSurveyResponses(context);
        activityLayout.setPageIndicatorVisible(false);
    }

    /**
     * With no thank-you message, completion is reported at once. Otherwise the activity is marked
     * enabled, so a rebuild shows the thank-you again, two separate thank-you views are made
     * because a view can have only one parent, and after 800 ms the slide animations lead to
     * onActivityCompleted.
     */
    private void showSurveyThankYou(Context context) {
        if (activityData.getSurveyPojo().getThankYouMessage().isEmpty()) {
            surveyCallback.onActivityCompleted();
        } else {
            activityData.setEnabled(true);
            activityLayout.setIsFullScreen(surveyConfig.isFullScreen());
            activityLayout.setDescriptionView(createThankYouView(context), true);
            activityLayout.setThanksView(createThankYouView(context), true, true, false, false);
            // The Handler is bound to the looper of the thread this runs on, which must be the UI
            // thread, since the runnable animates views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideInView(rootLayout);
                    slideOutView(rootLayout);
                }
            }, 800);
        }

    }

    /**
     * Builds the request body from the collected answers in activityData, sends it, and then
     * refreshes the stored status for this activity and campaign.
     */
    private void submitSurveyResponses(Context context) {
        JSONObject jsonObject = new SurveyRequest().buildRequest(activityData);
        ActivityResponseSender surveyResponseSender = new ActivityResponseSender(context);
        surveyResponseSender.submitResponse(jsonObject);
        new ActivityStore(context).refreshActivityStatus(activityData.getActivityId(), activityData.getCampaignId(), false);
    }

    /**
     * Builds one thank-you panel: a rounded container with centred body text styled by the
     * preferences when they exist. It falls back to a built-in thank-you string when the survey
     * has no message.
     */
    private View createThankYouView(Context context) {
        RoundedRelativeLayout thankYouRootView = new RoundedRelativeLayout(context);
        int height = BKActivityLayout.computeSize(false, context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        thankYouRootView.setLayoutParams(layoutParams);
        thankYouRootView.setGravity(Gravity.CENTER);
        TextView textView = new TextViewOpenSansRegular(context);
        textView.setPadding(15, 15, 15, 15);
        textView.setTextColor(Color.parseColor("#717171"));
        textView.setLayoutParams(layoutParams);
        thankYouRootView.setBackgroundResource(R.drawable.rounded_corners_blue);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(dimensions.getBodyTextSize());
        if (BKCoreManager.getInstance().uiPreferences != null) {
            activityLayout.setInnerLayoutStyleToDefault();
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_TV);
        }
        if (activityData.getSurveyPojo().getThankYouMessage().isEmpty()) {
            textView.setText(R.string.thank_you_label);
        } else {
            textView.setText(activityData.getSurveyPojo().getThankYouMessage());
        }
        thankYouRootView.addView(textView);
        return thankYouRootView;
    }
}
