/*
 * Lays out the trivia activity either as a centred rounded popup or full screen, choosing by the
 * config's full-screen flag. createInnerLayout is the assembly point: it builds the title
 * container (title bar plus a hidden timer), the header, the description area and the bottom bar
 * as siblings. Their RelativeLayout rules chain them by id from the bottom up. The timer methods
 * turn remaining seconds into a progress percentage and elapsed time, using the number shown in
 * timerProgressView. setSlideLayout fills the header with one pagination dot per question. Colours
 * start from built-in defaults and are passed through the shared UI preferences when those exist.
 * setActivityData has to supply triviaData before the create methods run, since several of them
 * dereference it without a check.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.util.List;

public class BKTriviaActivityLayout extends BKActivityLayout
{

    public TextView scoreView;
    public TextView timerProgressView;
    public TriviaConfig triviaData;
    public ProgressBar timerProgressBar;
    public RelativeLayout timerLayout;
    public LinearLayout titleContainer;
    public RelativeLayout titleLayout;

    public BKTriviaActivityLayout(Context context)
    {
        super(context);
    }

    public BKTriviaActivityLayout(Context context, BKActivityTypes activityType, SurveyController callback,
                                  ActivityData activityData)
    {
        super(context, activityType, callback, activityData);
    }

    // Popup height: 70% of the screen height in portrait, 60% in landscape
    public static int computeInnerHeight(Context context) {
        // If the window service is missing, the metrics stay zero and the method returns 0.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        double per = 0.6;

        // Example: a 2000 px tall portrait screen gives 1400, and a 1080 px tall landscape screen
        // gives 648.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            per = 0.7;
            return  (int) (metrics.heightPixels * per);
        }

        return  (int) (per * metrics.heightPixels);
    }

    @Override
    public void setActivityData(ActivityData activityData)
    {
        // This is the only place triviaData is assigned, and getBottomLayoutHeightPer and
        // setSlideLayout use it without a null check.
        this.triviaData = activityData.getTriviaPojo();
    }

    @Override
    public double getBottomLayoutHeightPer()
    {
        // The result is a fraction of the layout height. Popups use 0.20, while full screen uses
        // 0.08 in portrait or 0.13 in landscape.
        double botHeight = 0.20;
        if (triviaData.isFullScreen() && triviaData.isFullScreen()) {
            // customize for portrait and landscape
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                botHeight = 0.08;
            } else {
                botHeight = 0.13;
            }
        }
        if (triviaData.isBottomLayoutExtended()) {
            // Extended bottom bars are 1.6 times taller; e.g. popup 0.20 becomes 0.32, and
            // full-screen portrait 0.08 becomes 0.128.
            botHeight = botHeight * 1.6;
        }
        return botHeight;
    }

    @Override
    public RelativeLayout createBottomLayout()
    {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setContentDescription("bottomLayout");
        RelativeLayout.LayoutParams bottomParam;
        // Popup mode sizes the bar from computeSize and full screen from the screen dimensions. In
        // both, the height is the fraction above times the full height.
        if (triviaData != null && !triviaData.isFullScreen()) {
            bottomParam = new RelativeLayout.LayoutParams(computeSize(true, context),
                    (int) (getBottomLayoutHeightPer() * computeSize(false, context)));
        } else {
            bottomParam = new RelativeLayout.LayoutParams(getScreenDimension(true, getContext()), (int) (getBottomLayoutHeightPer() * getScreenDimension(false, getContext())));
        }
        bottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);

        bottomLayout.setLayoutParams(bottomParam);
        bottomLayout.setClipChildren(false);

        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();


        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : " + "Survey activity - bottom bg color.");
        }
        // Without UI preferences, whatever colour a new BKBGColors holds is applied unchanged.
        bottomLayout.setBackgroundColor(bgColors.getColor());
        return bottomLayout;
    }

    @Override
    public ImageButton createCloseButton()
    {
        closeButton = new ImageButton(context);
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams closeBParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the popup adds RIGHT_OF the inner layout. Full screen pins the button to the
        // top-right corner alone.
        if (triviaData != null && !triviaData.isFullScreen()) {
            closeBParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeBParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeBParam.addRule(RelativeLayout.RIGHT_OF, R.id.ID_INNER_LAYOUT);
        } else {
            closeBParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeBParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        closeButton.setId(R.id.ID_CLOSE_BUTTON);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        closeButton.setLayoutParams(closeBParam);
        // Closing hands control to the survey controller through onActivityDismissed; this view
        // does not remove itself.
        closeButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                surveyController.onActivityDismissed();
            }
        });
        return closeButton;
    }

    @Override
    public RelativeLayout createDescriptionLayout()
    {
        descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setContentDescription("descriptionLayout-Trivia");
        RelativeLayout.LayoutParams descParam;

        if (triviaData != null && !triviaData.isFullScreen()) {
            descParam = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            descParam = new RelativeLayout.LayoutParams(getScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // Margins are raw pixels, not dp, so the gap shrinks visually on denser screens.
        descParam.setMargins(0, 15, 0, 15);
        // Places the description between the title container and the header, so those two ids fix
        // its vertical extent.
        descParam.addRule(RelativeLayout.BELOW, R.id.TRIVIA_TITLE_LAYOUT);
        descParam.addRule(RelativeLayout.ABOVE, R.id.ID_HEADER_LAYOUT);
        descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);
        descriptionLayout.setLayoutParams(descParam);
        return descriptionLayout;
    }

    @Override
    public RelativeLayout createHeaderLayout()
    {
        headerLayout = new RelativeLayout(context);
        headerLayout.setContentDescription("headerLayout");
        RelativeLayout.LayoutParams headerParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerParam.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
        headerLayout.setId(R.id.ID_HEADER_LAYOUT);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setLayoutParams(headerParam);
        // The hard-coded colour shows only when UI preferences are missing; otherwise the
        // preference colour replaces it.
        headerLayout.setBackgroundColor(Color.parseColor("#50C7FF"));

        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_TRIVIA_HEADER_COLOR);
            headerLayout.setBackgroundColor(bgColors.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Trivia " + "activity - header bg color.");
        }
        return headerLayout;
    }

    @Override
    public RelativeLayout createInnerLayout()
    {
        innerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams innerParam;
        // The popup is a rounded layout with a fixed height from computeInnerHeight and an open
        // animation. Full screen takes the screen width and wraps its height.
        if (triviaData != null && !triviaData.isFullScreen()) {
            innerLayout = new RoundedRelativeLayout(getContext());
            innerParam = new RelativeLayout.LayoutParams(computeSize(true, getContext()),
                    computeInnerHeight(getContext()));
            innerLayout.startAnimation(createOpenAnimation());
        } else {
            innerLayout = new RelativeLayout(getContext());
            innerParam = new RelativeLayout.LayoutParams(getScreenDimension(true, getContext()), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        innerLayout.setContentDescription("innerLayout");
        innerLayout.setId(R.id.ID_INNER_LAYOUT);
        innerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(innerParam);
        //Title View
        innerLayout.addView(createTitleLayout());
        innerLayout.addView(createHeaderLayout());
        innerLayout.addView(createDescriptionLayout());
        innerLayout.addView(createBottomLayout());

        innerLayout.setClipChildren(false);
        innerLayout.setClipToPadding(false);
        innerLayout.setBackgroundColor(Color.WHITE);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            // The full-screen flag is passed on so the background-image preference can differ
            // between popup and full screen; triviaData must be non-null here.
            BKCoreManager.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, triviaData.isFullScreen());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        return innerLayout;
    }

    public final View createTimerView()
    {
        timerLayout = new RelativeLayout(context);
        timerLayout.setContentDescription("timerLayout");
        RelativeLayout.LayoutParams _tParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _tParam.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);

        timerLayout.setId(R.id.ID_TIMER_LAYOUT);
        timerLayout.setGravity(Gravity.CENTER);
        timerLayout.setLayoutParams(_tParam);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the XML root's layout params, so the params built
        // above take effect.
        View timerV = inflater.inflate(R.layout.trivia_timer_view, null);
        timerLayout.addView(timerV);


        // These three fields are filled only here, so setScoreData and the timer setters need
        // createTimerView (through createTitleLayout) to have run first.
        scoreView = timerV.findViewById(R.id.score_view);
        timerProgressView = timerV.findViewById(R.id.timer_progress_tv);
        timerProgressBar = timerV.findViewById(R.id.timer_pb);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_SCORE_PROGRESS_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_SCORE_TV");
        }
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(timerProgressView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_PROGRESS_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_TRIVIA_PROGRESS_TV");
        }
        // Hidden until setTimerViewVisibility is called, so the intro shows no timer.
        timerLayout.setVisibility(View.GONE);

        return timerLayout;
    }

    @Override
    public void setDescriptionView(View view, boolean skip)
    {
        // Skipping strips the inner layout down to the description area alone, removing the title,
        // header and bottom bar before the base class fills in the view.
        if (skip) {
            innerLayout.removeAllViews();
            innerLayout.addView(descriptionLayout);
        }
        super.setDescriptionView(view, skip);
    }

    public void setLeaderBoardView(View view, boolean skip)
    {
        // Calls the base method directly, so this class's skip handling never clears the inner
        // layout here.
        super.setDescriptionView(view, skip);
        RelativeLayout.LayoutParams descParam = (RelativeLayout.LayoutParams) descriptionLayout.getLayoutParams();
        // The description is stretched to the full popup height, and the timer and title are
        // hidden, leaving only the leaderboard visible.
        descParam.height = computeInnerHeight(context);
        descriptionLayout.setLayoutParams(descParam);
        if (timerLayout != null) {
            timerLayout.setVisibility(View.GONE);
        }
        if (titleContainer != null) {
            titleContainer.setVisibility(View.GONE);
        }
    }

    public void setOverallCompletionTime()
    {
        try {
            int quizTimer = triviaData.getOverallTime();
            // Elapsed time is the overall limit minus the seconds shown on screen; e.g. limit 60
            // with "45" displayed stores 15. Text that is not a number throws, is swallowed, and
            // leaves the completion time unchanged.
            quizTimer = quizTimer - Integer.parseInt(timerProgressView.getText().toString());
            triviaData.setOverallCompletionTime(quizTimer);
        } catch (Exception ignored) {

        }
    }

    public void setOverallTimerValue(int timervalue)
    {
        try {
            // Progress is the elapsed share in whole percent; e.g. total 60 and 45 remaining gives
            // (15 × 100) / 60 = 25. A zero total throws on division, and neither the bar nor the
            // text is updated.
            int progress = ((triviaData.getOverallTime() - timervalue) * 100) / triviaData.getOverallTime();
            timerProgressBar.setProgress(progress);
            timerProgressView.setText(String.valueOf(timervalue));

        } catch (Exception ignored) {

        }
    }

    public void setQuesLevelCompletionTime(Question question)
    {
        try {
            int quizTimer = question.getTimeLimit();
            // Same arithmetic as the overall version, but against the question's own time limit,
            // and the result is stored on the question.
            quizTimer = quizTimer - Integer.parseInt(timerProgressView.getText().toString());
            question.setCompletionTime(quizTimer);

        } catch (Exception ignored) {

        }
    }

    public void setQuesLevelTimerValue(int timervalue, Question question)
    {
        try {
            // Example: a 20-second question with 7 remaining gives (13 × 100) / 20 = 65; integer
            // division drops any fraction.
            int progress = ((question.getTimeLimit() - timervalue) * 100) / question.getTimeLimit();
            timerProgressBar.setProgress(progress);
            timerProgressView.setText(String.valueOf(timervalue));
        } catch (Exception ignored) {

        }
    }

    /** The trivia's title and its running score in the title bar. */
    public void setTitleText(TextView title, TextView score)
    {
        // Replaces any earlier title. Adding the score second puts it at child index 1, where
        // setQuizActive looks for it.
        titleLayout.removeAllViews();
        titleLayout.addView(title);
        titleLayout.addView(score);
    }

    /** The title bar's score shows only while the questions run, not on the intro. */
    public void setQuizActive(boolean active)
    {
        // setTitleText must have run first; otherwise getChildAt(1) returns null and this throws.
        titleLayout.getChildAt(1).setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void setScoreData(String score)
    {
        // Writes to the timer view's score field, not to the title-bar score passed to
        // setTitleText.
        scoreView.setText(score);
    }

    @Override
    public void setSlideLayout(int height)
    {
        ((ViewGroup) headerLayout).removeAllViews();
        headerLayout.setBackgroundColor(Color.WHITE);
        BKUIPrefComponents.BKBGColors headerColors = new BKUIPrefComponents.BKBGColors();


        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(headerColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_TRIVIA_HEADER_COLOR);
            headerLayout.setBackgroundColor(headerColors.getColor());

        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Trivia " + "activity - header bg color.");
        }

        // Blue and gray are fallbacks; a preference colour replaces either one only when it is
        // non-zero.
        int activePageColor = Color.BLUE;
        int inActivePageColor = Color.GRAY;
        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PAGINATION_BORDER_COLOR);
            if (bgColors.getColor() != 0) {
                activePageColor = bgColors.getColor();
            }
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PAGINATION_DEFAULT_COLOR);
            if (bgColors.getColor() != 0) {
                inActivePageColor = bgColors.getColor();
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Trivia" + " activity - pagination dots bg color.");
        }

        //Pagination
        LinearLayout _tL = new LinearLayout(getContext());
        _tL.setContentDescription("slideLayoutParent");
        RelativeLayout.LayoutParams tLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 15);
        tLp.setMargins(0, 25, 0, 10);
        _tL.setLayoutParams(tLp);
        _tL.setOrientation(LinearLayout.HORIZONTAL);
        _tL.setGravity(Gravity.CENTER);
        // The height argument is used as the index of the current question, and its dot is drawn
        // as selected.
        List<Question> quesLst = triviaData.getQuestions();
        for (int i = 0; i < quesLst.size(); i++) {
            Question ques = quesLst.get(i);
            boolean selected = height == i?true:false;

            // Each dot is a fixed 45 × 15 px with 5 px side gaps, so many questions can overflow
            // the header width.
            LinearLayout.LayoutParams _iLp = new LinearLayout.LayoutParams(45, 15);
            _iLp.setMargins(5, 0, 5, 0);
            ImageView _iv = new ImageView(getContext());
            _iv.setLayoutParams(_iLp);


            // Answered questions take the config's correct or wrong colour, which must be a string
            // Color.parseColor accepts, with a blue border. Unanswered ones use the pagination
            // colours.
            if (ques.isAnswered()) {
                int color;
                if (ques.isAnsweredCorrectly()) {
                    color = Color.parseColor(triviaData.getCorrectColor());
                } else {
                    color = Color.parseColor(triviaData.getWrongAnswerColor());
                }
                Drawable d = UiUtils.createRoundedDrawable(color, Color.BLUE, selected);
                _iv.setImageDrawable(d);
            } else {
                Drawable d = UiUtils.createRoundedDrawable(inActivePageColor, activePageColor, selected);
                _iv.setImageDrawable(d);
            }
            _tL.addView(_iv);
        }
        // The dot strip is marked not clickable, so it only shows progress; changing questions is
        // left to other controls.
        _tL.setClickable(false);
        headerLayout.addView(_tL);
    }

    public void setTimerViewVisibility()
    {
        // createTimerView must have run, or timerLayout is still null here.
        timerLayout.setVisibility(View.VISIBLE);
    }

    public final View createTitleLayout()
    {

        titleContainer = new LinearLayout(context);
        // The description layout refers to this id for its BELOW rule, so it has to stay on the
        // outer container.
        titleContainer.setId(R.id.TRIVIA_TITLE_LAYOUT);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleLayout = new RelativeLayout(context);
        titleLayout.setContentDescription("titleLayout");
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        titleLayout.setLayoutParams(titleParam);
        titleLayout.setBackgroundColor(Color.parseColor("#50C8FF"));

        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        // The default is set on the colour object so it is what gets applied if the preference
        // leaves it untouched.
        bgColors.setColor(Color.parseColor("#50C8FF"));

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_TRIVIA_TITLE_COLOR);
            titleLayout.setBackgroundColor(bgColors.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Trivia " + "activity - header bg color.");
        }

        titleLayout.setGravity(Gravity.CENTER_VERTICAL);

        titleContainer.addView(titleLayout);
        // The timer sits directly under the title bar inside the same vertical container, so
        // hiding titleContainer hides both.
        titleContainer.addView(createTimerView());
        return titleContainer;
    }
}
