/*
 * Builds the trivia results screen as one view tree: a coloured header with the results title, the
 * score and the grade, a single-column list filled by LeaderboardOptionsAdapter from the trivia
 * config, and a submit button pinned to the bottom. The constructor stores the config, callback
 * and button height, then builds everything at once, so each builder reads those fields. The list
 * sits between header and button through RelativeLayout rules that point at the ids the other two
 * builders assign. Styling from BKCoreManager's UI preferences is applied after the defaults
 * whenever those preferences exist, and pressing submit reports completion through the callback.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.utils.BKUtilLogger;

public class BKTriviaLeaderboardView extends LinearLayout {

    public final TriviaConfig triviaResult;
    public final int buttonHeight;
    public final SurveyDimensions dimensions;
    /**
     * Non-final and read only when submit is pressed, so a callback assigned after construction is
     * the one notified; while it is null, clicks do nothing.
     */
    public TriviaCallback listener;

    public BKTriviaLeaderboardView(Context context, TriviaConfig surveyData, TriviaCallback listener, int buttonHeight) {
        super(context);
        this.dimensions = new SurveyDimensions(context);
        this.triviaResult = surveyData;
        this.listener = listener;
        this.buttonHeight = buttonHeight;
        // The fields above must be set first, because every builder reached from here reads
        // triviaResult, buttonHeight or dimensions.
        addView(createContentLayout());
    }

    /**
     * The list's BELOW and ABOVE rules name the ids of the header and the button holder, and they
     * resolve only because all three are added as siblings in this same RelativeLayout.
     */
    public RelativeLayout createContentLayout() {
        Context context = getContext();
        RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(createHeaderLayout(context));
        rl.addView(createGridView());
        rl.addView(getSubmitButtonLayout());
        rl.setLayoutParams(rlP);
        return rl;

    }

    /**
     * The holder's id, TRIVIA_SUBMIT_BUTTON_NEXT, is the anchor for the list's ABOVE rule; holder
     * and button both take the constructor's buttonHeight as a pixel height.
     */
    private View getSubmitButtonLayout() {

        RelativeLayout relativeLayout = new RelativeLayout(getContext());

        relativeLayout.setId(R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        relativeLayout.setContentDescription("bottomLayout");
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);

        int submitButtonHeight = buttonHeight;
        if (triviaResult.isRoundedButtons()) {
            submitButtonHeight = buttonHeight;
        }
        relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        relativeLayout.setLayoutParams(relParams);
        Button submitBTN = null;
        Context context = getContext();
        // The rounded flag only picks the button class; all the styling below applies to either
        // kind.
        if (triviaResult.isRoundedButtons()) {
            submitBTN = new RoundedButtonOpenSansSemiBold(context);
        } else {
            submitBTN = new ButtonOpenSansSemiBold(context);
        }

        submitBTN.setMaxLines(1);
        submitBTN.setSingleLine();
        submitBTN.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams submitBTNP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, submitButtonHeight);
        submitBTNP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Defaults are set before the UI preferences step, so that step runs later and its
        // settings take precedence over these.
        submitBTN.setBackgroundColor(Color.parseColor("#50C8FF"));
        submitBTN.setTextColor(Color.WHITE);
        submitBTN.setTypeface(null, Typeface.BOLD);
        submitBTN.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Replaces the CENTER_VERTICAL set above; only this last gravity takes effect.
        submitBTN.setGravity(Gravity.CENTER);
        submitBTN.setLayoutParams(submitBTNP);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitBTN,
                    BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
        }

        // Set after the preferences step, so this is the text shown: the configured label, or
        // "Submit" when the config gives null or an empty string.
        submitBTN.setText(TextUtils.isEmpty(triviaResult.getSubmitButtonText()) ? "Submit" : triviaResult.getSubmitButtonText());


        submitBTN.setOnClickListener(clickListener);
        relativeLayout.addView(submitBTN);
        return relativeLayout;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTriviaCompleted();
            }
        }
    };

    /**
     * The header is a vertical block with the title on top and a horizontal row of two equal
     * columns below it, score then grade; its id, ID_HEADER_LAYOUT, anchors the list's BELOW rule.
     */
    public final LinearLayout createHeaderLayout(Context context) {
        // 10 dp converted to pixels for the top and bottom padding, so the header's spacing scales
        // with screen density.
        int padding = (int) ActivityUtils.dpToPx(10, context);
        LinearLayout linear = new LinearLayout(context);
        linear.setId(R.id.ID_HEADER_LAYOUT);
        linear.setOrientation(LinearLayout.VERTICAL);
        linear.setBackgroundColor(Color.parseColor("#50C8FF"));
        linear.setPadding(0, padding, 0, padding);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (triviaResult.isPaddedLayout()) {
            linear.setGravity(Gravity.CENTER_VERTICAL);
        }

        TextViewOpenSansRegular titleTV = new TextViewOpenSansRegular(getContext());
        // A height of -1 equals LayoutParams.MATCH_PARENT; the title falls back to "RESULTS" when
        // the config gives null or an empty string.
        styleTextView(titleTV, View.VISIBLE, true, TextUtils.isEmpty(triviaResult.getResultsTitle()) ? "RESULTS" : triviaResult.getResultsTitle(), -1, 5);

        // Overrides the generic size styleTextView just set with the title size from
        // SurveyDimensions; the cast on the next line relies on styleTextView having given the
        // view LinearLayout.LayoutParams.
        titleTV.setTextSize(dimensions.getTitleTextSize());
        ((LinearLayout.LayoutParams) titleTV.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        titleTV.setGravity(Gravity.CENTER_HORIZONTAL);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(titleTV, BKActivityTypes.ACTIVITY_TRIVIA,
                    BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_TITLE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_TV");
        }

        linear.addView(titleTV);

        // Header preferences are applied after the title is added but before the score row;
        // without preferences the header keeps its default colour set above.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForLinearLayout(linear,BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityLinearLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_HEADER_LAYOUT");
        }
        LinearLayout rl = new LinearLayout(context);
        rl.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rlP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rlP);
        linear.addView(rl);

        LinearLayout cs = new LinearLayout(context);
        cs.setOrientation(LinearLayout.VERTICAL);
        // Both columns use width 0 with weight 1, which splits the row's width evenly between
        // score and grade whatever their text lengths.
        LinearLayout.LayoutParams csP = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        csP.weight = 1;
        cs.setGravity(Gravity.CENTER_HORIZONTAL);
        cs.setLayoutParams(csP);

        TextViewOpenSansRegular csTV = new TextViewOpenSansRegular(
                getContext());

        styleTextView(csTV, View.VISIBLE, true, TextUtils.isEmpty(triviaResult.getScoreLabel()) ? "Score" : triviaResult.getScoreLabel(), LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(csTV,BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_SCORE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_TV");
        }
        cs.addView(csTV);

        TextView csVTV = new TextViewOpenSansSemiBold(getContext());
        // The score is converted to text with String.valueOf and then given the accent colour
        // below, which runs before the preferences step.
        styleTextView(csVTV, View.VISIBLE, true, String.valueOf(triviaResult.getScore()),
                LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        csVTV.setTextColor(Color.parseColor("#E42E46"));

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(csVTV,BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_SCORE_VALUE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization : BKACTIVITY_LEADER_BOARD_SCORE_VALUE_TV");
        }
        cs.addView(csVTV);

        rl.addView(cs);

        LinearLayout cs1 = new LinearLayout(context);
        cs1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams cs1P = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cs1P.weight = 1;
        cs1.setGravity(Gravity.CENTER_HORIZONTAL);
        cs1.setLayoutParams(cs1P);

        TextView cs1TV = new TextViewOpenSansRegular(getContext());

        styleTextView(cs1TV, View.VISIBLE, true, TextUtils.isEmpty(triviaResult.getGradeLabel()) ? "Grade" : triviaResult.getGradeLabel(), LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(cs1TV,BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_GRADE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization : BKACTIVITY_LEADER_BOARD_GRADE_TV");
        }
        cs1.addView(cs1TV);

        TextView cs1VTV = new TextViewOpenSansSemiBold(getContext());
        // Shows the grade's localized label when the config lists a matching grade, otherwise the
        // upper-cased raw grade.
        styleTextView(cs1VTV, View.VISIBLE, true, getLocalizedGradeString(), LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        cs1VTV.setTextColor(Color.parseColor("#E42E46"));

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(cs1VTV,BKActivityTypes.ACTIVITY_TRIVIA,
                    BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_LEADER_BOARD_GRADE_VALUE_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization : BKACTIVITY_LEADER_BOARD_GRADE_VALUE_TV");
        }
        cs1.addView(cs1VTV);

        rl.addView(cs1);

        linear.setLayoutParams(lp);
        return linear;
    }

    // Looks up the localized text for the achieved grade, falling back to the upper-cased grade itself.
    private String getLocalizedGradeString() {

        // Both sides are trimmed and compared ignoring case, so a result grade of " b" matches a
        // configured "B" and returns that entry's label; the first match wins. The result grade
        // must be non-null, since toUpperCase is called on it for every entry and again in the
        // fallback.
        for (TriviaAnswer answer : triviaResult.getGradeConfig().getGrades()) {
            if (answer.getGrade().toUpperCase().trim().equalsIgnoreCase(triviaResult.getGrade().toUpperCase().trim())) {
                return answer.getGradeLabel();
            }
        }

        // The fallback upper-cases but does not trim, so an unmatched " x" is shown as " X".
        return triviaResult.getGrade().toUpperCase();

    }


    /**
     * Returns the same view it was given. Width is always WRAP_CONTENT and height is whatever the
     * caller passes; padding becomes the top and bottom margin in raw pixels, beside fixed 10 px
     * side margins. Colour is reset to white and size to the default SurveyDimensions text size,
     * so any other colour or size must be set after this call.
     */
    public final TextView styleTextView(TextView titleTV, int visibilty, boolean setSingleLine,
                                   String text, int height, int padding) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        lp.setMargins(10, padding, 10, padding);
        titleTV.setVisibility(visibilty);
        titleTV.setGravity(Gravity.CENTER);
        SurveyDimensions dimensions = new SurveyDimensions(getContext());
        titleTV.setTextSize(dimensions.getTextSize());
        titleTV.setText(text);
        titleTV.setSingleLine(setSingleLine);
        titleTV.setLayoutParams(lp);
        titleTV.setTextColor(Color.WHITE);
        return titleTV;
    }

    public View createGridView() {
        Context context = getContext();
        GridView gridView = new GridView(context);
        gridView.setId(R.id.ID_INNER_LAYOUT);
        gridView.setNumColumns(1);
        // MATCH_PARENT in both directions, combined with BELOW the header and ABOVE the submit
        // holder, makes the list fill exactly the space between them and scroll inside it.
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        gridParams.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        gridParams.addRule(RelativeLayout.ABOVE, R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        gridView.setLayoutParams(gridParams);
        gridView.setScrollbarFadingEnabled(false);

        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setVerticalScrollBarEnabled(false);

        gridView.setAdapter(new LeaderboardOptionsAdapter(triviaResult));
        // Padding from dimensions is applied only to padded layouts; otherwise the list keeps
        // GridView's default padding.
        if (triviaResult.isPaddedLayout()) {
            int f = dimensions.getGridPadding();
            gridView.setPadding(f, f, f, f);
        }
        return gridView;
    }

}
