/*
 * Builds a trivia results screen as one RelativeLayout: a header with title, score and grade, then
 * a chart area and a one-column answer grid that fill the same space between the header and a
 * submit bar, with only one shown at a time. The constructor builds the whole tree, and
 * animateViewAndSetData must be called afterwards to give the chart its vote counts, labels and
 * colours. It also stores those colours on triviaData and refreshes the grid adapter. The bottom
 * arrow, or a swipe on the chart, runs showGraph to swap in the grid, and the top arrow swaps the
 * chart back, each with a 300 ms slide. The submit button reports completion through the
 * TriviaCallback.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.Views.BKOpinionPollBarView;
import com.quadavan.activity.opinionpoll.Views.BKOpinionPollPieView;
import com.quadavan.activity.opinionpoll.charting.ChartMath;
import com.quadavan.activity.opinionpoll.pojos.ChartColors;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.trivia.GraphType;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;
import com.quadavan.utils.SwipeGestureListener;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BKTriviaGraphView extends RelativeLayout {
    public TriviaConfig triviaData;
    /**
     * Compared with GraphType.bar_graph's value; any other value builds and fills a pie chart
     * instead.
     */
    public int graphType;
    /**
     * Assigned before createContentLayout runs, because createHeaderLayout and createGridView read
     * it while building.
     */
    public final SurveyDimensions sizeHelper;
    /**
     * Only one of barPollView and piePollView is created, chosen by graphType in getGraphLayout;
     * the other stays null.
     */
    public BKOpinionPollBarView barPollView;
    public BKOpinionPollPieView piePollView;
    /**
     * Outer container of the chart area, assigned in createChartView; showGraph and the top arrow
     * toggle its visibility against gridView.
     */
    public LinearLayout chartLayout;
    public ImageView topSlideImage;
    public ImageView bottomSlideImage;
    public Button submitButton;
    /**
     * Height in pixels of both the bottom bar and the submit button; it must be set before
     * getSubmitButtonLayout runs.
     */
    public int submitHeight;
    public GridView gridView;
    public LeaderboardOptionsAdapter gridAdapter;
    /**
     * May be null; the submit click then does nothing.
     */
    public TriviaCallback listener;
    /**
     * Created in getGraphLayout before touchListener is attached to the chart, so touchListener
     * never sees it null.
     */
    public GestureDetector gestureDetector;

    public BKTriviaGraphView(Context context, int graphType, TriviaConfig triviaData, TriviaCallback listener,
                             BKActivityLayout atvLayout, int submitHeight) {
        // Fields are assigned before createContentLayout because the builders read graphType,
        // triviaData, submitHeight and sizeHelper. The listener fields are initialized before this
        // body runs, right after super, so they already exist when they are attached.
        super(context);
        this.sizeHelper = new SurveyDimensions(context);
        this.graphType = graphType;
        this.triviaData = triviaData;
        this.listener = listener;
        this.submitHeight = submitHeight;
        View contentLayout = createContentLayout();
        addView(contentLayout);

    }

    /**
     * Shared by the submit button; a click reports completion only if a callback was given.
     */
    public OnClickListener submitClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTriviaCompleted();
            }

        }
    };

    // submit button layout view
    private View getSubmitButtonLayout() {
        // The id lets the chart, grid and bottom arrow place themselves ABOVE this bar through
        // RelativeLayout rules, which are resolved at layout time regardless of the order children
        // are added.
        RelativeLayout bottomLayout = new RelativeLayout(getContext());
        bottomLayout.setId(R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        bottomLayout.setContentDescription("bottomLayout");
        RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                submitHeight);

        int buttonHeight = triviaData.isRoundedButtons()?(submitHeight):submitHeight;

        bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutParam);

        Context context = getContext();
        if (triviaData.isRoundedButtons()) {
            submitButton = new RoundedButtonOpenSansSemiBold(context);
        } else {
            submitButton = new ButtonOpenSansSemiBold(context);
        }
        submitButton.setMaxLines(1);
        submitButton.setSingleLine();
        submitButton.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Defaults are set first so the UI preferences applied below can override colour, type and
        // size.
        submitButton.setBackgroundColor(Color.parseColor("#50C8FF"));

        submitButton.setTextColor(Color.WHITE);
        submitButton.setTypeface(null, Typeface.BOLD);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setLayoutParams(param);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to "Submit".
        String submitString = TextUtils.isEmpty(triviaData.getSubmitButtonText())?"Submit":triviaData.getSubmitButtonText();

        submitButton.setText(submitString);

        submitButton.setOnClickListener(submitClickListener);
        bottomLayout.addView(submitButton);

        return bottomLayout;
    }

    private RelativeLayout getGraphLayout() {
        Context context = getContext();
        RelativeLayout layout = new RelativeLayout(context);
        LinearLayout.LayoutParams paramsLayout;

        // On screen type 2 the outer box is half of computeSize(true) wide; otherwise it spans the
        // width with zero height and gets its height from the 0.8 weight. In the vertical inner
        // chart layout it shares extra space with the two axis labels at 0.1 each.
        if (ScreenUtils.getScreenType(context) == 2) {
            paramsLayout = new LinearLayout.LayoutParams(BKActivityLayout.computeSize(true, context) / 2,
                    LayoutParams.WRAP_CONTENT);
        } else {
            paramsLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        paramsLayout.weight = 0.8f;
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(paramsLayout);

        RelativeLayout graphLayout = new RelativeLayout(context);

        LayoutParams paramsGraph;
        // The graph box width is derived from getGraphHeight. On screen type 2 a height of 650
        // gives 650 / 1.3 = 500 px, centred. On screen type 1 with a small layout it is half the
        // height, centred. Otherwise it is full width and exactly the graph height tall.
        if (ScreenUtils.getScreenType(context) == 2) {
            paramsGraph = new RelativeLayout.LayoutParams((int) (getGraphHeight(context) / 1.3), LayoutParams
                    .WRAP_CONTENT);
            paramsGraph.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if ((ScreenUtils.getScreenType(context) == 1) && triviaData.isSmallLayout()) {
            paramsGraph = new RelativeLayout.LayoutParams(getGraphHeight(context) / 2, LayoutParams.WRAP_CONTENT);
            paramsGraph.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            paramsGraph = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getGraphHeight(context));
        }
        graphLayout.setLayoutParams(paramsGraph);

        // A swipe anywhere on the chart calls showGraph, which replaces the chart with the answer
        // grid.
        SwipeGestureListener swipeGestureListener = new SwipeGestureListener();
        swipeGestureListener.setSwipeListener(new SwipeGestureListener.SwipeListener() {
            @Override
            public void onSwipe(float dy) {
                BKUtilLogger.devD("onTouch dy :" + dy);
                showGraph();
            }
        });
        gestureDetector = new GestureDetector(context, swipeGestureListener);

        // The same graphType test is used in animateViewAndSetData, so the view dereferenced there
        // is the one created here.
        if (graphType == GraphType.bar_graph.getValue()) {
            barPollView = new BKOpinionPollBarView(context, BKActivityTypes.ACTIVITY_TRIVIA);
            barPollView.setLabelsVisibilty(true);
            graphLayout.addView(barPollView);
            barPollView.setOnTouchListener(touchListener);
        } else {
            piePollView = new BKOpinionPollPieView(context, BKActivityTypes.ACTIVITY_TRIVIA);
            piePollView.setLabelsVisibilty(true);
            graphLayout.addView(piePollView);
            piePollView.setOnTouchListener(touchListener);
        }

        layout.addView(graphLayout);
        return layout;
    }

    /**
     * Returns one response count per grade, in the grade list's order, so the indexes line up with
     * buildLabels and the chart's colours.
     */
    private int[] getGraphValues() {
        ArrayList<TriviaAnswer> answers = triviaData.getGradeConfig().getGrades();

        int[] votes = new int[answers.size()];

        for (int index = 0; index < answers.size(); index++) {
            votes[index] = answers.get(index).getResponseCount();
        }
        return votes;
    }

    /**
     * Matches the result grade against each configured grade after trimming, ignoring case, and
     * returns the first match's label. For example " b" matches "B ". With no match it shows the
     * raw grade upper-cased. triviaData.getGrade() must not be null, or the comparison throws.
     */
    private String getLocalizedGradeString () {
        ArrayList<TriviaAnswer> answers = triviaData.getGradeConfig().getGrades();
        for (TriviaAnswer answer: answers) {
            if(answer.getGrade().toUpperCase().trim().equalsIgnoreCase(triviaData.getGrade().toUpperCase().trim())){
                return answer.getGradeLabel();
            }
        }
        return triviaData.getGrade().toUpperCase();
    }

    /**
     * Feeds every chart touch to gestureDetector and returns true, so the chart never handles the
     * touch itself.
     */
    public OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
    };

    public final View createContentLayout() {

        Context context = getContext();
        // Children are added in this order: header, top arrow, grid, chart, bottom arrow, submit
        // bar. Later children draw over earlier ones where they overlap.
        RelativeLayout rlContent = new RelativeLayout(context);
        LayoutParams paramsLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rlContent.setLayoutParams(paramsLayout);

        // Header layout
        LinearLayout headerLayout = createHeaderLayout(context);
        rlContent.addView(headerLayout);

        // The top arrow sits under the header and starts invisible, since the chart is shown
        // first; it appears only after showGraph.
        topSlideImage = new ImageView(context);
        RelativeLayout.LayoutParams timerInfoLayoutParams = new RelativeLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timerInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        timerInfoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topSlideImage.setLayoutParams(timerInfoLayoutParams);
        topSlideImage.setId(R.id.TRIVIA_TOP_SLIDE_GRAPH_LAYOUT);
        topSlideImage.setImageResource(R.drawable.graph_slide_top);
        topSlideImage.setVisibility(View.INVISIBLE);

        // Reverses showGraph: the chart reappears and slides in, the grid is removed from layout,
        // and the arrows swap visibility.
        topSlideImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (chartLayout != null) {
                    chartLayout.setVisibility(VISIBLE);
                    startSlideTop(chartLayout);
                }
                if (gridView != null) {
                    gridView.setVisibility(GONE);
                }
                if (bottomSlideImage != null) {
                    bottomSlideImage.setVisibility(VISIBLE);
                }

                if (topSlideImage != null) {
                    topSlideImage.setVisibility(INVISIBLE);
                }

            }
        });

        rlContent.addView(topSlideImage);

        // Grid View
        View gridView = createGridView();
        rlContent.addView(gridView);

        // Chart View
        View chartView = createChartView();
        rlContent.addView(chartView);

        // Initial state: the chart is visible and the grid is GONE, matching the bottom arrow
        // visible and the top arrow invisible.
        gridView.setVisibility(View.GONE);
        chartLayout.setVisibility(View.VISIBLE);

        bottomSlideImage = new ImageView(context);

        RelativeLayout.LayoutParams slideImageLayoutParams = new RelativeLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        slideImageLayoutParams.addRule(RelativeLayout.ABOVE, R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        slideImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomSlideImage.setLayoutParams(slideImageLayoutParams);
        bottomSlideImage.setId(R.id.TRIVIA_BOTTOM_SLIDE_GRAPH_LAYOUT);
        bottomSlideImage.setImageResource(R.drawable.graph_slide_bottom);

        // showGraph fires on the initial press (ACTION_DOWN) rather than on release. Returning
        // true claims the whole gesture for this listener.
        bottomSlideImage.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    showGraph();
                }
                return true;
            }
        });

        bottomSlideImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showGraph();
            }
        });

        rlContent.addView(bottomSlideImage);

        // Submit button layout view
        View submitButtonLayout = getSubmitButtonLayout();
        rlContent.addView(submitButtonLayout);

        // Tints both arrows with the submit button's final background colour, including any colour
        // set by the UI preferences. If that background is not a plain ColorDrawable, the cast
        // throws, the error is ignored, and the arrows keep their drawable's own colours.
        try{
            int topSlideColor = ((ColorDrawable)submitButton.getBackground()).getColor();
            topSlideImage.setColorFilter(topSlideColor);
            bottomSlideImage.setColorFilter(topSlideColor);
        }catch (Exception ex) {

        }

        return rlContent;
    }

    /**
     * Applies shared defaults and returns the same view. The layout params are always
     * LinearLayout.LayoutParams, which createHeaderLayout relies on when it casts them back.
     * Horizontal margins are a fixed 10 px, and the text size comes from a fresh SurveyDimensions.
     * Callers may override size or colour afterwards.
     */
    public final TextView styleTextView(TextView textView, int visibility, boolean isSingleLine, String text, int height,
                                   int topBottomPadding) {

        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
        textViewParam.setMargins(10, topBottomPadding, 10, topBottomPadding);
        textView.setVisibility(visibility);
        textView.setGravity(Gravity.CENTER);
        SurveyDimensions dimensions = new SurveyDimensions(getContext());
        textView.setTextSize(dimensions.getTextSize());
        textView.setText(text);
        textView.setSingleLine(isSingleLine);
        textView.setLayoutParams(textViewParam);
        textView.setTextColor(Color.WHITE);
        return textView;
    }


    /**
     * The id set here is the anchor for the BELOW rules of the top arrow, grid and chart. The
     * header stacks the title above a row of two equal-width columns for score and grade.
     */
    public final LinearLayout createHeaderLayout(Context context) {
        // Top Layout
        int size = (int) ActivityUtils.dpToPx(10, context);
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout.setId(R.id.ID_HEADER_LAYOUT);
        topLayout.setBackgroundColor(Color.parseColor("#50C8FF"));
        topLayout.setPadding(0, size, 0, size);

        RelativeLayout.LayoutParams headerParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        headerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Results title

        TextView tvTitle = new TextViewOpenSansRegular(getContext());
        // A null or empty results title falls back to "RESULTS"; the score and grade captions
        // below fall back the same way.
        String title = TextUtils.isEmpty(triviaData.getResultsTitle())?"RESULTS":triviaData.getResultsTitle();
        styleTextView(tvTitle, View.VISIBLE, true, title, LayoutParams.MATCH_PARENT, 5);
        tvTitle.setTextSize(sizeHelper.getHeaderTextSize());
        // This cast works because styleTextView has just set LinearLayout.LayoutParams on the
        // title.
        LinearLayout.LayoutParams tvTitleParam = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitleParam.gravity = Gravity.CENTER_HORIZONTAL;
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(tvTitle, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_TITLE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_TV");
        }
        topLayout.addView(tvTitle);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForLinearLayout(topLayout, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityLinearLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_HEADER_LAYOUT");
        }


        // Horizontal Layout
        LinearLayout horizontalLayout = new LinearLayout(context);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams horizontalLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        horizontalLayout.setLayoutParams(horizontalLayoutParam);
        topLayout.addView(horizontalLayout);

        // Score layout
        LinearLayout scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 here and on the grade column splits the row into two equal
        // halves.
        LinearLayout.LayoutParams scoreLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        scoreLayoutParam.weight = 1;
        scoreLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scoreLayout.setLayoutParams(scoreLayoutParam);

        TextView scoreText = new TextViewOpenSansRegular(getContext());
        String score = TextUtils.isEmpty(triviaData.getScoreLabel())?"Score":triviaData.getScoreLabel();
        styleTextView(scoreText, View.VISIBLE, true, score, LayoutParams.WRAP_CONTENT, 5);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreText, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_SCORE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_TV");
        }
        scoreLayout.addView(scoreText);

        TextView scoreValue = new TextViewOpenSansSemiBold(getContext());
        styleTextView(scoreValue, View.VISIBLE, true, String.valueOf(triviaData.getScore()), LayoutParams.WRAP_CONTENT, 5);
        // The default red value colour is set before preferences so a configured style can replace
        // it.
        scoreValue.setTextColor(Color.parseColor("#E42E46"));
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreValue, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_SCORE_VALUE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test",
                    "Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_VALUE_TV");
        }
        scoreLayout.addView(scoreValue);
        horizontalLayout.addView(scoreLayout);

        // Grade Layout
        LinearLayout gradeLayout = new LinearLayout(context);
        gradeLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams gradeLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        gradeLayoutParam.weight = 1;
        gradeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        gradeLayout.setLayoutParams(gradeLayoutParam);

        TextView gradeText = new TextViewOpenSansRegular(getContext());
        String grade = TextUtils.isEmpty(triviaData.getGradeLabel())?"Grade":triviaData.getGradeLabel();
        styleTextView(gradeText, View.VISIBLE, true, grade, LayoutParams.WRAP_CONTENT, 5);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(gradeText, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_GRADE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_LEADER_BOARD_GRADE_TV");
        }
        gradeLayout.addView(gradeText);

        TextView gradeValue = new TextViewOpenSansSemiBold(getContext());
        // Shows the configured label for the result grade when one matches, otherwise the
        // upper-cased grade.
        styleTextView(gradeValue, View.VISIBLE, true, getLocalizedGradeString(), LayoutParams.WRAP_CONTENT, 5);
        gradeValue.setTextColor(Color.parseColor("#E42E46"));

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(gradeValue, BKActivityTypes
                    .ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_GRADE_VALUE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test",
                    "Can't apply UI customization : BKACTIVITY_LEADER_BOARD_GRADE_VALUE_TV");
        }
        gradeLayout.addView(gradeValue);
        horizontalLayout.addView(gradeLayout);

        // Applied last; until now the header's own layout params were never set.
        topLayout.setLayoutParams(headerParam);
        return topLayout;
    }

    public final View createChartView() {

        Context context = this.getContext();
        // Assigned to the field before anything else; showGraph, the top arrow and
        // animationListener all read chartLayout.
        chartLayout = new LinearLayout(context);
        chartLayout.setContentDescription("chartView");

        LayoutParams timerInfoLayoutParams = new RelativeLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Same BELOW/ABOVE anchors and 5 dp / 10 dp margins as the grid, so the chart and the grid
        // occupy the same area and are swapped in place.
        timerInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        timerInfoLayoutParams.addRule(RelativeLayout.ABOVE, R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        int dp5 = (int) ActivityUtils.dpToPx(5, context);
        int dp10 = (int) ActivityUtils.dpToPx(10, context);
        timerInfoLayoutParams.setMargins(dp5, dp10, dp5, dp10);
        chartLayout.setLayoutParams(timerInfoLayoutParams);
        chartLayout.setOrientation(LinearLayout.VERTICAL);
        chartLayout.setGravity(Gravity.CENTER);

        LinearLayout chartInnerLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams chartParam;
        // Portrait fills the width; landscape wraps the content, letting the graph's own width
        // decide.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            chartParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            chartParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        chartInnerLayout.setLayoutParams(chartParam);
        chartInnerLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tvResponses = new TextViewOpenSansRegular(getContext());
        String responseString = TextUtils.isEmpty(triviaData.getResponsesLabel())?"Responses":triviaData.getResponsesLabel();
        tvResponses.setId(R.id.BAR_Y_TEXT);
        tvResponses.setText(responseString);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(tvResponses,
                    BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes
                            .BKACTIVITY_LEADER_BOARD_BAR_RESPONSES_TV);
        }

        // The response caption goes top-left and the grade caption bottom-right. Each takes a 0.1
        // weight share around the 0.8-weight graph.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        tvParams.gravity = Gravity.LEFT;
        tvParams.weight = 0.1f;
        tvResponses.setLayoutParams(tvParams);

        TextView tvGrade = new TextViewOpenSansRegular(getContext());
        String gradeString = TextUtils.isEmpty(triviaData.getGradeLabel()) == true? "Grade":triviaData.getGradeLabel();
        tvGrade.setId(R.id.BAR_X_TEXT);
        tvGrade.setText(gradeString);
        LinearLayout.LayoutParams tvParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        tvParams1.setMargins(0, 0, dp10, 0);

        tvParams1.gravity = Gravity.RIGHT;
        tvParams1.weight = 0.1f;
        tvGrade.setLayoutParams(tvParams1);
        tvGrade.setGravity(Gravity.RIGHT);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(tvGrade,
                    BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes
                            .BKACTIVITY_LEADER_BOARD_BAR_GRADES_TV);
        }

        chartInnerLayout.addView(tvResponses);

        RelativeLayout graphLayout = getGraphLayout();
        chartInnerLayout.addView(graphLayout);

        chartInnerLayout.addView(tvGrade);

        // Axis captions only make sense on the bar chart; for a pie chart they are GONE and take
        // no space.
        if (graphType == GraphType.bar_graph.getValue()) {
            tvResponses.setVisibility(View.VISIBLE);
            tvGrade.setVisibility(View.VISIBLE);
        } else {
            tvResponses.setVisibility(View.GONE);
            tvGrade.setVisibility(View.GONE);
        }
        chartLayout.addView(chartInnerLayout);

        return chartLayout;
    }

    /**
     * A small layout uses computeSize(true), otherwise computeSize(false). getGraphLayout divides
     * this value for the widths of centred graphs.
     */
    public final int getGraphHeight(Context context) {
        if (triviaData.isSmallLayout()) {
            return BKActivityLayout.computeSize(true, context);
        } else {
            return BKActivityLayout.computeSize(false, context);
        }
    }

    /**
     * Must run after construction, since it fills whichever chart view getGraphLayout created. Bar
     * labels are plain grades and pie labels carry percentages. Colours default to
     * ChartColors.DEFAULT_COLORS unless the preferences supply enough of them.
     */
    public void animateViewAndSetData() {
        BKUtilLogger.showDebugLog("bk_test", " OP animateViewAndSetData");
        int[] votes = getGraphValues();

        String labels[] = null;
        int colors[] = ChartColors.DEFAULT_COLORS;
        List<Integer> color = new ArrayList<>();
        List<Integer> barColor = new ArrayList<>();
        if (this.graphType == GraphType.bar_graph.getValue()) {
            labels = buildLabels(false, votes);
            if (BKCoreManager.getInstance().uiPreferences != null) {
                BKUIPrefComponents.BKGraphType type = BKUIPrefComponents.BKGraphType.BKACTIVITY_BAR_GRAPH;
                BKCoreManager.getInstance().uiPreferences.setPreferencesForGraphColor(type, barColor,
                        BKActivityTypes.ACTIVITY_TRIVIA);

            } else {
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : bar graph");
            }
            // Configured colours replace the defaults only when at least four are supplied.
            // Otherwise ChartColors.DEFAULT_COLORS is kept. The pie branch applies the same rule.
            if (barColor.size() >= 4) {
                colors = UiUtils.toIntArray(barColor);
            } else {
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : bar graph" +
                        " - should provide minimum four colors");
            }
            // Both charts animate over 1000 ms: the bar chart on the Y axis only, the pie chart on
            // X and Y.
            barPollView.setDataToBarView(votes, labels, colors);
            barPollView.barChart.animateY(1000);
        }

        else {
            if (BKCoreManager.getInstance().uiPreferences != null) {
                BKUIPrefComponents.BKGraphType type = BKUIPrefComponents.BKGraphType.BKACTIVITY_PIE_GRAPH;
                BKCoreManager.getInstance().uiPreferences.setPreferencesForGraphColor(type, color,
                        BKActivityTypes.ACTIVITY_TRIVIA);
            } else {
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : pie graph");
            }
            if (color.size() >= 4) {
                colors = UiUtils.toIntArray(color);
            } else {
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : pie graph" +
                        " - should provide minimum four colors");
            }
            labels = buildLabels(true, votes);
            piePollView.setData(votes, labels, colors, triviaData.getGrade().toUpperCase());
            piePollView.pieChart.animateXY(1000, 1000);

        }


        // Stores the chosen colours on triviaData and refreshes the grid, so its rows can be
        // redrawn with the colours the chart uses.
        triviaData.setGraphColors(colors);
        if (gridView != null) {
            gridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds one label per grade, aligned by index with votes. Without percentages a label is just
     * the upper-cased grade.
     */
    public final String[] buildLabels(boolean asPercentage, int votes[]) {
        ArrayList<TriviaAnswer> answers = triviaData.getGradeConfig().getGrades();
        String answerLabels[] = new String[answers.size()];

        // With counts from getGraphValues, a zero total means every count is zero. Every label is
        // then empty and formatPercentage is never reached.
        int totalCount = ChartMath.sum(votes);
        String percentageValue = null;
        for (int index = 0; index < answers.size(); index++) {
            if (asPercentage) {
                try {
                    // A grade with no responses gets an empty label, so its chart entry shows no
                    // text.
                    if(answers.get(index).getResponseCount()==0){
                        percentageValue ="";
                    }else {
                        // The label is grade, hyphen, percentage, percent sign. If
                        // formatPercentage(3, 4) returned "75" for grade "a", the label would be
                        // "A-75%".
                        percentageValue = String.format("%1$s-%2$s%%", answers.get(index).getGrade().toUpperCase(),
                                (ChartMath.formatPercentage(votes[index], totalCount)));
                    }
                    answerLabels[index] = percentageValue;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as votes being shorter than the grade list, falls back
                    // to the bare upper-cased grade.
                    answerLabels[index] = String.format("%1$s", answers.get(index).getGrade().toUpperCase());
                }
            } else {
                percentageValue = String.format("%1$s", answers.get(index).getGrade().toUpperCase());
                answerLabels[index] = percentageValue;
            }
        }
        return answerLabels;
    }

    public View createGridView() {
        // Gives triviaData default colours before the adapter is created, so grid rows have
        // colours before animateViewAndSetData replaces them.
        triviaData.setGraphColors(ChartColors.DEFAULT_COLORS);
        Context context = this.getContext();
        gridView = new GridView(getContext());
        gridView.setId(R.id.ID_INNER_LAYOUT);
        gridView.setNumColumns(1);

        LayoutParams gridViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        gridViewParam.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        gridViewParam.addRule(RelativeLayout.ABOVE, R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        int dp5 = (int) ActivityUtils.dpToPx(5, context);
        int dp10 = (int) ActivityUtils.dpToPx(10, context);
        gridViewParam.setMargins(dp5, dp10, dp5, dp10);

        gridView.setLayoutParams(gridViewParam);
        gridView.setScrollbarFadingEnabled(false);
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        gridView.setVerticalScrollBarEnabled(false);

        gridAdapter = new LeaderboardOptionsAdapter(triviaData);
        gridView.setAdapter(gridAdapter);


        if (triviaData.isSmallLayout()) {
            int paddingSize = sizeHelper.getPadding();
            gridView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        }
        return gridView;
    }


    /**
     * The 300 ms duration overrides whatever the animation resource specifies. animationListener
     * then clears the animation from both the grid and the chart when it ends.
     */
    public final void startSlideBottom(View view) {
        Animation slide = AnimationUtils.loadAnimation(view.getContext(), R.anim.trivia_graph_slide_bottom);
        view.setAnimation(slide);
        slide.setAnimationListener(animationListener);
        slide.setDuration(300);
        slide.setFillAfter(true); // Needed to keep the result of the animation
        view.startAnimation(slide);
    }

    /**
     * Same as startSlideBottom but with the upward resource; the top arrow uses it to bring the
     * chart back.
     */
    public final void startSlideTop(View view) {
        Animation slide = AnimationUtils.loadAnimation(view.getContext(), R.anim.trivia_graph_slide_top);
        view.setAnimation(slide);
        slide.setAnimationListener(animationListener);
        slide.setDuration(300);
        slide.setFillAfter(true); // Needed to keep the result of the animation
        view.startAnimation(slide);
    }

    public final AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clears both views whichever one animated. Clearing drops the animation with its
            // fill-after state, so each view is drawn at its laid-out position again. Both fields
            // are set during construction, before any animation can run.
            gridView.clearAnimation();
            chartLayout.clearAnimation();
        }
    };

    // Hides the chart and slides the answer grid in
    public final void showGraph() {
        // Each step is null-checked, though construction sets all four views. The top arrow's
        // click listener restores the opposite state.
        if (chartLayout != null) {
            chartLayout.setVisibility(GONE);
        }

        if (gridView != null) {
            gridView.setVisibility(VISIBLE);
            startSlideBottom(gridView);
        }

        if (bottomSlideImage != null) {
            bottomSlideImage.setVisibility(INVISIBLE);
        }

        if (topSlideImage != null) {
            topSlideImage.setVisibility(VISIBLE);
        }
    }
}
