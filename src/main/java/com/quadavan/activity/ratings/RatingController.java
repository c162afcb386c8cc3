/*
 * Runs an in-app rating prompt as a small state machine. It builds the rating, feedback,
 * store-redirection and thank-you views, sends each submit or button tap to a branch chosen by the
 * rating type and the chosen value, posts the answer to the server, then slides the card off
 * screen before telling the survey controller the activity is complete. The constructor creates
 * the content views and handlers, and buildView must follow it to create the root and button views
 * and restore the step stored in ratingData's rating field (1 feedback with submit, 2 store
 * prompt, 3 thanks). The static activeRatingCallback is shared by all instances and is cleared on
 * every completion path.
 */
package com.quadavan.activity.ratings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.ratings.views.BKRatingActivityLayout;
import com.quadavan.activity.ratings.views.BKRatingFeedbackView;
import com.quadavan.activity.ratings.views.BKRatingRedirectionView;
import com.quadavan.activity.ratings.views.BKRatingView;
import com.quadavan.activity.ratings.views.RatingsActionListener;
import com.quadavan.activity.ratings.views.RedirectionListener;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.apirequests.RatingsRequest;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RatingController
{

    /**
     * BKRatingView built in createRatingViews. buildView shows it first and showFeedbackView hides
     * it; showSurveySlide checks that visibility to pick its animation's start state.
     */
    private View          ratingView   = null;
    /**
     * Same object as activity.getRatingsPojo(). It holds the current step (getRating), the chosen
     * value (getPadding) and the thresholds the branch methods compare that value against.
     */
    private RatingData    ratingData;
    private ActivityData  activity;
    /**
     * Created by buildView and used as the target of both exit animations, so those animations
     * need buildView to have run first.
     */
    private RelativeLayout rootLayout  = null;
    /**
     * BKRatingRedirectionView holding the store prompt; buildView hides it until showFeedbackView
     * swaps it in.
     */
    private View          redirectionView = null;
    /**
     * Created in createButtonLayout. It starts with optionClickListener, and showSubmitButton
     * replaces that with skipClickListener.
     */
    private Button        submitButton;
    private BKRatingFeedbackView feedbackView = null;
    /**
     * Horizontal pair of redirect buttons that shares the bottom slot with submitButton; it starts
     * GONE and only showFeedbackView reveals it.
     */
    private LinearLayout  yesNoLayout;
    private final BKRatingActivityLayout activityLayout;
    /**
     * Static, so one listener is shared across every controller; setRatingCallback overwrites it
     * and each completion path sets it back to null.
     */
    private static RatingsActionListener activeRatingCallback;
    private SurveyController surveyListener;
    private final SurveyDimensions screenMetrics;
    private final RatingListener ratingChangeHandler;
    private final DismissHandler dismissHandler;
    private final RedirectionClickHandler yesNoListener;
    /**
     * Listener for the final slide to the right; its end is where the delayed exit in
     * finishWithThanks actually reports completion.
     */
    private final Animation.AnimationListener slideOutListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation)
        {

        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            activeRatingCallback = null;
            surveyListener.onActivityCompleted();
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
            // empty
        }
    };
    /**
     * Chains the two exit animations: when the short slide left ends, the slide right starts on
     * the same root.
     */
    private final Animation.AnimationListener slideAwayListener  = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation arg0)
        {
            // empty
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
            // empty
        }

        @Override
        public void onAnimationEnd(Animation arg0)
        {
            slideOutView(rootLayout);
        }
    };
    /**
     * No-op listener given to the survey-slide animation, whose follow-up work runs through
     * RatingsAnimation.onFinished instead.
     */
    private final Animation.AnimationListener emptyAnimationListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
            // empty
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
            // empty
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // empty
        }
    };
    private final View.OnClickListener optionClickListener  = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // One listener serves the submit button and both redirect buttons, so the view id
            // picks the action.
            int id = v.getId();
            if (id == R.id.RATING_BUTTON_SUBMIT_RATING)
            {
                ratingData.setPadding(ratingData.getPadding());
                // A value of 0 or less means nothing has been chosen yet, so the user gets a toast
                // and no handler runs; for example, a star value of 4 passes to onSubmit.
                if (ratingData.getPadding() > 0)
                {
                    ratingChangeHandler.onSubmit();
                }
                else
                {
                    Toast.makeText(v.getContext(), "Please rate before submitting.", Toast.LENGTH_SHORT).show();
                }
            }
            else if (id == R.id.RATING_BUTTON_REDIRECTION_YES)
            {
                // Both redirect ids are wired here, and createYesNoLayout decides which side each
                // appears on.
                yesNoListener.onRedirectYes(v);
            }
            else if (id == R.id.RATING_BUTTON_REDIRECTION_NO)
            {
                yesNoListener.onRedirectNo(v);
            }
        }
    };
    /**
     * Attached to the submit button by showSubmitButton, so a second press on the feedback step
     * skips the rating branches and goes straight to submit and finish.
     */
    private final View.OnClickListener skipClickListener     = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            dismissHandler.onDismiss();
        }
    };

    /**
     * ratingData must be assigned before initRatingState reads it. createRatingViews runs last,
     * after the layout, dimensions and handlers are ready.
     */
    public RatingController(Context context, ActivityData activityData, SurveyController surveyListener)
    {
        this.activity = activityData;
        this.ratingData = this.activity.getRatingsPojo();
        initRatingState(context);
        this.surveyListener = surveyListener;
        // A single weak context is shared by the dismiss and rating-change handlers.
        WeakReference<Context> weakContext = new WeakReference<Context>(context);
        this.dismissHandler = new SubmitHandler(this, weakContext);
        this.ratingChangeHandler = new RatingChangeHandler(this, weakContext);
        BKActivityTypes activityType = BKActivityTypes.ACTIVITY_RATINGS;
        this.activityLayout = new BKRatingActivityLayout(context, activityType, surveyListener, this.activity);
        this.screenMetrics = new SurveyDimensions(context);
        this.yesNoListener = new RedirectionClickHandler(this);
        createRatingViews(context);
    }

    /**
     * Builds the bottom submit button. The large layout uses the rounded variant, and shared UI
     * preferences, when present, are applied last so they override the defaults set here.
     */
    private Button createSubmitButton(Context context)
    {

        if (ratingData.isLargeLayout())
        {
            submitButton = new RoundedButtonOpenSansSemiBold(context);
        }
        else
        {
            submitButton = new ButtonOpenSansSemiBold(context);
        }
        submitButton.setMaxLines(1);
        submitButton.setSingleLine();
        submitButton.setEllipsize(TruncateAt.END);
        submitButton.setId(R.id.RATING_BUTTON_SUBMIT_RATING);
        RelativeLayout.LayoutParams submitLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Padding is 5dp converted to pixels; at a density of 2.0 that gives 10px on each side.
        int leftPadding = (int) (5 * context.getResources().getDisplayMetrics().density);
        int topPadding = (int) (5 * context.getResources().getDisplayMetrics().density);
        submitButton.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        submitButton.setTextColor(Color.WHITE);
        submitButton.setTextSize(screenMetrics.getSubmitTextSize());
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setLayoutParams(submitLayoutParams);
        submitButton.setBackgroundColor(Color.parseColor("#50C7FF"));
        submitButton.setText(ratingData.getSubmitText());
        submitButton.setOnClickListener(optionClickListener);
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton,
                    BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);

        }
        return submitButton;
    }

    private View createYesNoLayout(Context context)
    {
        yesNoLayout = new LinearLayout(context);
        yesNoLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams yesnoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        yesnoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        yesNoLayout.setId(R.id.RATING_YES_NO_VIEW);
        yesNoLayout.setOrientation(LinearLayout.HORIZONTAL);
        yesNoLayout.setWeightSum(2);
        yesNoLayout.setGravity(Gravity.CENTER_VERTICAL);
        yesNoLayout.setLayoutParams(yesnoLayoutParams);

        // The redirect option picks the order. With 0, YES comes first with the accentColor text
        // and NO second with the extra text. With 1, NO comes first and YES second. Any other
        // value gives NO in both places.
        int firstOption = ratingData.getRedirectOption() == 0 ? R.id.RATING_BUTTON_REDIRECTION_YES
                : R.id.RATING_BUTTON_REDIRECTION_NO;
        String firstOptionText = ratingData.getRedirectOption() == 0 ? ratingData.accentColor : ratingData.extra;
        Button btnYes = createYesNoButton(context, firstOption, firstOptionText);
        View divider = new View(context);
        // The transparent divider is a 2px gap, or screenMetrics padding wide on the large layout.
        // With a weight sum of 2 and each button at weight 1, the two buttons split the remaining
        // width equally.
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(2, LayoutParams.MATCH_PARENT);
        if (ratingData.isLargeLayout())
        {
            dividerLayoutParams.width = screenMetrics.getPadding();
        }
        divider.setLayoutParams(dividerLayoutParams);
        int transparentColor = 0x00000000;
        divider.setBackgroundColor(transparentColor);
        int secondOption = ratingData.getRedirectOption() == 1 ? R.id.RATING_BUTTON_REDIRECTION_YES
                : R.id.RATING_BUTTON_REDIRECTION_NO;
        String secondOptionText = ratingData.getRedirectOption() == 1 ? ratingData.accentColor : ratingData.extra;
        Button btnNo = createYesNoButton(context, secondOption, secondOptionText);
        yesNoLayout.addView(btnYes);
        yesNoLayout.addView(divider);
        yesNoLayout.addView(btnNo);

        return yesNoLayout;
    }

    /**
     * Replays the step stored in ratingData so a rebuilt view resumes where the user left off. Any
     * other value leaves the initial rating view as it is.
     */
    private void showStep(Context context)
    {

        if (ratingData.getRating() == 1)
        { // feedback view with submit button
            showSubmitButton();
        }
        else if (ratingData.getRating() == 2)
        { // store redirection prompt
            showFeedbackView();
        }
        else if (ratingData.getRating() == 3)
        { // thank-you screen
            finishWithThanks(context);
        }
    }

    private void initRatingState(Context context)
    {

        // The redirect flag starts as isLocked and is forced false in landscape. It later decides
        // whether the thanks screen is full height and full screen.
        ratingData.setRedirect(ratingData.isLocked());
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (ratingData.isRedirect())
                ratingData.setRedirect(false);
        }

    }

    /**
     * Handles slider ratings and, through the else branch, any type other than like/dislike and
     * star. Answers inside the configured range go to the feedback step, and the rest are
     * submitted at once.
     */
    void onSliderRating(Context context)
    {
        if (ratingData.getQuestionCount() == RatingType.RATING_SLIDER.getValue())
        {
            // For a slider with margin 3, spacing 5 and an answered value of 4, the first test
            // fails but 4 <= 5 passes, so the feedback step opens.
            if ((ratingData.isAnswered() && ratingData.getPadding() <= ratingData.getMargin())
                    || (ratingData.isAnswered() && ratingData.getPadding() <= ratingData.getSpacing()))
            {
                showSurveySlide();
            }
            else
            {
                submitAndFinish(context);
            }

        }
        else
        {
            // For other types with margin 4, an answered value of 4 or more, or one of 0 or less,
            // opens the feedback step; a value of 2 is submitted directly.
            if ((ratingData.isAnswered() && ratingData.getPadding() >= ratingData.getMargin())
                    || (ratingData.isAnswered() && ratingData.getPadding() <= 0))
            {
                showSurveySlide();
            }
            else
            {
                submitAndFinish(context);
            }
        }

    }

    /**
     * Handles like/dislike answers: dislike or unselected goes to feedback, like on a submitted
     * item goes to the store prompt, and everything else submits.
     */
    private void validateAndSubmit(Context context)
    {
        // When isSkipAllowed is false, only the toast is shown and the step does not move.
        if (!ratingData.isSkipAllowed())
        {
            Toast.makeText(context, "Please select any one option.", Toast.LENGTH_LONG).show();
        }
        else if (ratingData.isAnswered()
                && (ratingData.getPadding() == RatingValue.RATING_UNSELECTED.getValue() || ratingData.getPadding() == RatingValue.RATING_DIS_LIKE.getValue()))
        {
            showSurveySlide();
        }
        else if (ratingData.isSubmitted() && ratingData.getPadding() == RatingValue.RATING_LIKE.getValue())
        {
            showFeedbackView();
        }
        else
        {
            submitAndFinish(context);
        }
    }

    /**
     * Handles star answers. With position 4, a submitted value of 5 opens the store prompt; an
     * answered value of 2 opens feedback; otherwise the rating is sent and the prompt closes.
     */
    private void handleStarRatingChange(Context context)
    {
        if (ratingData.isSubmitted() && ratingData.getPadding() >= ratingData.getPosition())
        {
            showFeedbackView();
        }
        else if (ratingData.isAnswered())
        {
            showSurveySlide();
        }
        else
        {
            submitAndFinish(context);
        }
    }

    /**
     * Sends the answer before starting the thanks or exit sequence, so the server call is made
     * even when the footer is empty and completion is immediate.
     */
    private void submitAndFinish(Context context)
    {
        submitRatingToServer(context);
        finishWithThanks(context);
    }

    /**
     * Opens this app's own store page. It tries the market: scheme first and falls back to the
     * https page when no activity can handle that scheme.
     */
    public void openPlayStore(Context context)
    {
        String appId = context.getPackageName();
        String uriStr = "market://details?id=" + appId;
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
        }
        catch (ActivityNotFoundException exception)
        {
            // This second launch sits inside the catch block, so the generic catch below only
            // covers exceptions from the first attempt.
            uriStr = "https://play.google.com/store/apps/details?id=" + appId;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
        }
        catch (Exception exception)
        {
            BKUtilLogger.showErrorLog("bk_test", "Exception Occured, Can't open the app in google play store.", exception);
        }
    }

    /**
     * With no footer text, completion is reported at once with no thanks screen. Otherwise the
     * step becomes 3, the thanks view is shown, and the exit animations start 800 ms later.
     */
    private void finishWithThanks(Context context)
    {
        if (activity.getRatingsPojo().getFooter().isEmpty())
        {
            activeRatingCallback = null;
            surveyListener.onActivityCompleted();
        }
        else
        {
            ratingData.setRating(3);
            showThanksScreen(context);

            // A Handler created this way posts to the calling thread's Looper, so this must run on
            // a thread that has one, normally the UI thread.
            new Handler()
                    .postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            slideOutView(rootLayout);
                            // The slide-away is started last, and its end calls slideOutView
                            // again. The slide-out's end then clears the callback and reports
                            // completion.
                            startSlideAway(rootLayout);
                        }

                    }, 800);
        }
    }

    /**
     * Builds two separate thank-you views because one view cannot sit in two parents. Full-screen
     * mode follows the redirect flag.
     */
    private void showThanksScreen(Context context)
    {
        activityLayout.setIsFullScreen(ratingData.isRedirect());
        activityLayout.setDescriptionView(createThankYouView(context), true);
        activityLayout.setThanksView(createThankYouView(context), true, true, false, false);
    }

    /**
     * Builds the request from the whole activity, sends it, and then refreshes the stored status
     * for this activity and campaign.
     */
    private void submitRatingToServer(Context context)
    {
        JSONObject ratingRequ = new RatingsRequest().buildRequest(activity);
        new ActivityResponseSender(context).submitResponse(ratingRequ);
        ActivityStore as = new ActivityStore(context);
        as.refreshActivityStatus(activity.getActivityId(), activity.getCampaignId(), false);
    }

    /**
     * Creates one redirect button with zero width and weight 1, so its size comes only from its
     * share of yesNoLayout. The id also picks which UI-preference style is applied.
     */
    private Button createYesNoButton(Context context, int id, String text)
    {
        Button button;
        if (ratingData.isLargeLayout())
        {
            button = new RoundedButtonOpenSansSemiBold(context);
        }
        else
        {
            button = new ButtonOpenSansSemiBold(context);
        }
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);

        button.setId(id);
        button.setTextSize(screenMetrics.getOptionTextSize());
        button.setBackgroundColor(Color.parseColor("#458bba"));
        button.setCompoundDrawablePadding(5);
        button.setSingleLine(true);
        button.setEllipsize(TruncateAt.END);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        buttonLayoutParams.weight = 1;
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            // The submit and feedback ids get the submit style. In this class the function is only
            // called with the YES and NO ids.
            if (id == R.id.RATING_BUTTON_SUBMIT_RATING || id == R.id.RATING_BUTTON_SUBMIT_FEEDBACK)
            {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
                        BKActivityTypes.ACTIVITY_RATINGS,
                        BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
            }
            else if (id == R.id.RATING_BUTTON_REDIRECTION_YES)
            {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
                        BKActivityTypes.ACTIVITY_RATINGS,
                        BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_RATING_YES_BUTTON);
            }
            else if (id == R.id.RATING_BUTTON_REDIRECTION_NO)
            {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(button,
                        BKActivityTypes.ACTIVITY_RATINGS,
                        BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_RATING_NO_BUTTON);
            }
        }
        button.setOnClickListener(optionClickListener);
        button.setLayoutParams(buttonLayoutParams);
        return button;
    }

    /**
     * Bottom bar holding both the submit button and the yes/no row. Both are aligned to the
     * bottom, so they overlap, and visibility decides which one is seen.
     */
    private RelativeLayout createButtonLayout(Context context)
    {
        RelativeLayout buttonLayout = new RelativeLayout(context);
        buttonLayout.setId(R.id.RATING_BUTTON_VIEW);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        if (ratingData.isLargeLayout())
        {
            int paddingInPx = screenMetrics.getPadding();
            buttonLayout.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
        }
        else
        {
            // The standard layout only adds a 2px top gap; the large layout pads all sides by
            // screenMetrics padding.
            buttonLayout.setPadding(0, 2, 0, 0);
        }
        buttonLayout.addView(createSubmitButton(context));
        buttonLayout.addView(createYesNoLayout(context));
        return buttonLayout;
    }

    /**
     * Nudges the view 45px left over 350 ms. fillAfter keeps it at -45 so the next slide starts
     * from that offset.
     */
    private void startSlideAway(View view)
    {
        Animation animation = new TranslateAnimation(0, -45, 0, 0);
        view.setAnimation(animation);
        animation.setAnimationListener(slideAwayListener);
        animation.setDuration(350);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Writes the shared static field, so the latest controller to call this replaces any earlier
     * listener.
     */
    public void setRatingCallback(RatingsActionListener callback)
    {
        activeRatingCallback = callback;
    }

    /**
     * Plain logo holder; its content comes only from the UI preferences applied in buildView.
     */
    private ImageView createLogoView(Context context)
    {
        final ImageView logoView = new ImageView(context);
        logoView.setId(R.id.RATING_LOGO_LAYOUT_ID);
        logoView.setVisibility(View.VISIBLE);
        logoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return logoView;
    }

    /**
     * Moves to step 1. When RatingsAnimation reports onFinished, the feedback view and submit
     * button appear.
     */
    private void showSurveySlide()
    {
        ratingData.setRating(1);
        RatingsAnimation NToO = new RatingsAnimation(rootLayout, rootLayout)
        {

            @Override
            public void onFinished()
            {
                scheduleSubmitButton();
            }
        };
        NToO.setAnimationListener(emptyAnimationListener);
        // After showFeedbackView the rating view is GONE, so the animation is told to start from
        // its hidden state.
        if (ratingView.getVisibility() == View.GONE)
        {
            NToO.applyHiddenState();
        }
        // Runs on the activity layout's inner layout rather than on rootLayout, which the exit
        // animations use.
        activityLayout.getInnerLayout().startAnimation(NToO);
    }

    /**
     * Slides from the -45px offset left by startSlideAway to the full screen width over 700 ms.
     * Its end hands control back through slideOutListener.
     */
    private void slideOutView(View view)
    {
        SurveyDimensions screenMetrics = new SurveyDimensions(view.getContext());
        Animation animation = new TranslateAnimation(-45, screenMetrics.getScreenWidth(), 0, 0);
        view.setAnimation(animation);
        animation.setAnimationListener(slideOutListener);
        animation.setDuration(700);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    private View createThankYouView(Context context)
    {
        RoundedRelativeLayout box = new RoundedRelativeLayout(context);
        RelativeLayout.LayoutParams params;
        if (!ratingData.isRedirect())
        {
            // Uses 30% of the laid-out activity height; for a 600px layout that gives 180px.
            // getHeight returns 0 before the first layout pass.
            int layoutHeight = (int) (activityLayout.getHeight() * 0.3);
            params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight);
        }
        else
        {
            params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, activityLayout.getHeight());
        }
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        TextViewOpenSansRegular description = new TextViewOpenSansRegular(context);
        description.setPadding(15, 15, 15, 15);
        description.setTextSize(screenMetrics.getDescriptionTextSize());
        description.setTextColor(Color.parseColor("#717171"));
        description.setLayoutParams(params);
        description.setGravity(Gravity.CENTER);
        description.setBackgroundResource(R.drawable.rounded_corners_blue);
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            // The inner layout style is reset before the thank-you text style is applied.
            activityLayout.setInnerLayoutStyleToDefault();
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(description,
                    BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_TV);
        }
        // An empty footer falls back to the bundled thank-you string. That only shows through
        // showThanksScreen, because finishWithThanks skips the thanks screen when the footer is
        // empty.
        if (ratingData.getFooter().isEmpty())
        {
            description.setText(R.string.thank_you_label);
        }
        else
        {

            description.setText(ratingData.getFooter());
        }
        box.addView(description);
        return box;
    }

    /**
     * Called from the survey-slide animation's onFinished callback.
     */
    void scheduleSubmitButton()
    {
        showSubmitButton();
    }

    /**
     * Must follow the constructor, since it uses the views from createRatingViews and creates
     * submitButton and yesNoLayout, which the click paths need. A second call fails because
     * addView throws when activityLayout already has a parent.
     */
    public RelativeLayout buildView(Context context)
    {
        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        boolean isLogoVisible = false;
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            ImageView firstLogo = createLogoView(context);
            firstLogo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT)
            {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(firstLogo,
                        BKActivityTypes.ACTIVITY_RATINGS,
                        BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_PORTRAIT_LOGO);
            }
            else
            {

                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(firstLogo,
                        BKActivityTypes.ACTIVITY_RATINGS,
                        BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_LANDSCAPE_LOGO);
            }
            // The logo counts as visible only if the preferences gave it an image or a background.
            isLogoVisible = firstLogo.getDrawable() != null || firstLogo.getBackground() != null ? true : false;
            activityLayout.setLogoVisibility(isLogoVisible);
            if (firstLogo.getVisibility() == View.VISIBLE)
            {
                activityLayout.setLogoView(firstLogo);
            }
        }
        // The redirection view starts hidden, and the rating view is placed in the content slot.
        redirectionView.setVisibility(View.GONE);
        activityLayout.setThanksView(ratingView, false, false, false, isLogoVisible);
        activityLayout.setBottomView(createButtonLayout(context));
        activityLayout.setSkipVisibility(ratingData.isShown());
        rootLayout.addView(activityLayout);
        // Runs last so any restored step can replace the views just set.
        showStep(context);

        return rootLayout;
    }

    /**
     * Shows the feedback view with the submit button. An optional subtitle replaces the button
     * text, and the listener is swapped so the next press submits and finishes.
     */
    private void showSubmitButton()
    {
        activityLayout.setThanksView(feedbackView, false, false, false, false);
        submitButton.setVisibility(View.VISIBLE);
        String subTitle = ratingData.getSubtitle();
        if (!TextUtils.isEmpty(subTitle))
        {
            submitButton.setText(subTitle);
        }
        submitButton.setOnClickListener(skipClickListener);
    }

    /**
     * Moves to step 2, the store prompt: the rating view and submit button are hidden, and the
     * yes/no row and the redirection view are shown.
     */
    private void showFeedbackView()
    {
        ratingData.setRating(2);
        ratingView.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        yesNoLayout.setVisibility(View.VISIBLE);
        activityLayout.setThanksView(redirectionView, false, false, true, false);
        redirectionView.setVisibility(View.VISIBLE);
        // Skip visibility is set again because the content slot has just been replaced.
        activityLayout.setSkipVisibility(ratingData.isShown());
    }

    private void createRatingViews(Context context)
    {
        // Each view gets its own new handler instance rather than the controller's fields, but
        // they route to the same controller methods.
        ratingView = new BKRatingView(context, ratingData, new RatingChangeHandler(this, new WeakReference<Context>(context)));
        redirectionView = new BKRatingRedirectionView(context, new RedirectionClickHandler(this), ratingData);
        feedbackView = new BKRatingFeedbackView(context, ratingData);

    }

    /**
     * Holds the controller and context weakly, so it does not by itself keep them reachable. If
     * either has been collected, onSubmit does nothing.
     */
    private static final class RatingChangeHandler implements RatingListener
{
        private final WeakReference<Context> contextRef;
        private final WeakReference<RatingController> controllerRef;

        RatingChangeHandler(RatingController controller, WeakReference<Context> contextRef)
        {
            this.contextRef = contextRef;
            this.controllerRef = new WeakReference<RatingController>(controller);
        }

        @Override
        public void onSubmit()
        {
            RatingController controller = controllerRef.get();
            if (controller == null)
            {
                return;
            }
            // The question count acts as the rating type here. Like/dislike and star have their
            // own branches, and every other value uses the slider logic.
            if (controller.ratingData.getQuestionCount() == RatingType.RATING_LIKE_DISLIKE.getValue())
            {
                Context context = contextRef.get();
                if (context != null)
                {
                    controller.validateAndSubmit(context);
                }
            }
            else if (controller.ratingData.getQuestionCount() == RatingType.RATING_STAR.getValue())
            {
                Context context = contextRef.get();
                if (context != null)
                {
                    controller.handleStarRatingChange(context);
                }
            }
            else
            {
                Context context = contextRef.get();
                if (context != null)
                {
                    controller.onSliderRating(context);
                }
            }
        }
    }

    /**
     * Runs when the swapped submit button is pressed on the feedback step, sending the rating and
     * closing the prompt.
     */
    private static final class SubmitHandler implements DismissHandler
{
        private final WeakReference<Context> contextRef;
        private final WeakReference<RatingController> controllerRef;

        SubmitHandler(RatingController controller, WeakReference<Context> contextRef)
        {
            this.contextRef = contextRef;
            this.controllerRef = new WeakReference<RatingController>(controller);
        }

        @Override
        public void onDismiss()
        {
            // Unlike the other handlers, this reads both weak references without a null check
            // before submitting.
            controllerRef.get().submitAndFinish(contextRef.get());
        }
    }

    /**
     * Handles the two store-prompt buttons, reporting the choice to the shared callback before
     * acting on it.
     */
    private static final class RedirectionClickHandler implements RedirectionListener
{
        private final WeakReference<RatingController> controllerRef;

        RedirectionClickHandler(RatingController controller)
        {
            this.controllerRef = new WeakReference<RatingController>(controller);
        }

        @Override
        public void onRedirectYes(View v)
        {
            RatingController controller = controllerRef.get();
            if (controller == null)
            {
                return;
            }
            if (activeRatingCallback != null)
            {
                activeRatingCallback.onStoreChoice(true);
            }
            // YES sends the rating and reports completion before leaving for the store, so the
            // prompt does not wait for the store screen.
            controller.submitRatingToServer(v.getContext());
            activeRatingCallback = null;
            controller.surveyListener.onActivityCompleted();
            controller.openPlayStore(v.getContext());
        }

        @Override
        public void onRedirectNo(View v)
        {
            RatingController controller = controllerRef.get();
            if (controller == null)
            {
                return;
            }
            if (activeRatingCallback != null)
            {
                activeRatingCallback.onStoreChoice(false);
            }
            // NO shows the thanks screen first. submitAndFinish then either completes at once
            // (empty footer) or shows thanks again and runs the delayed exit.
            controller.showThanksScreen(v.getContext());
            controller.submitAndFinish(v.getContext());
        }
    }
}
