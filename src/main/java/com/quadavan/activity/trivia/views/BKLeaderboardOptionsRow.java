/*
 * Builds and fills one row of a trivia leaderboard table: a small colour swatch on the left, then
 * a grade text and a response-count text sharing the remaining width 60/40. The constructor builds
 * the views, and buildContainer with buildContentLayout nests them as rowContainer → contentLayout
 * → swatch plus horizontal score layout, storing both containers in fields. bindData then reads
 * those fields, so it only works on a row built by this constructor. Calling setGradeColor before
 * bindData switches the row from the bordered style to the swatch style, and a null row renders
 * the table header instead.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

public class BKLeaderboardOptionsRow extends LinearLayout
{

    /**
     * Config shared by all rows; bindData reads its header texts and its grade to decide which
     * data row gets highlighted.
     */
    public final TriviaConfig rowData;
    public final TextView scoreView;
    public final ImageView scoreColorView;
    public final TextView responseView;
    public RelativeLayout contentLayout;
    public final SurveyDimensions fontSizes;
    /**
     * Null means the plain bordered style; non-null is drawn into the swatch by bindData, so it
     * must be set before bindData runs.
     */
    public Integer gradeColor;
    public LinearLayout rowContainer;


    public BKLeaderboardOptionsRow(Context context, TriviaConfig config, TriviaAnswer choice)
    {
        super(context);
        fontSizes = new SurveyDimensions(context);

        rowData = config;

        // Both sizes are converted from dp so the swatch and text margins scale with screen
        // density.
        int margin = (int) ActivityUtils.dpToPx(10, context);
        int viewWidthHeight = (int) ActivityUtils.dpToPx(12, context);

        scoreColorView = new ImageView(context);
        scoreColorView.setId(R.id.LEADER_BOARD_SCORE_COLOR_VIEW);
        // RelativeLayout params are needed because the swatch sits directly in contentLayout,
        // where the score layout is placed RIGHT_OF its id.
        RelativeLayout.LayoutParams imageViewLiParam = new RelativeLayout.LayoutParams(viewWidthHeight,
                viewWidthHeight);
        imageViewLiParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imageViewLiParam.setMargins(margin, margin, 0, margin);
        scoreColorView.setLayoutParams(imageViewLiParam);

        scoreView = new TextViewOpenSansRegular(context);
        scoreView.setId(R.id.LEADER_BOARD_SCORE_VIEW);
        // Zero width with weights 0.6 and 0.4 lets the score and response texts split the score
        // layout's width 60/40, whatever their text lengths.
        LayoutParams titleLiParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleLiParam.weight = 0.6f;
        titleLiParam.setMargins(margin, margin, 0, margin);
        scoreView.setLayoutParams(titleLiParam);
        scoreView.setGravity(Gravity.LEFT);
        scoreView.setTextSize(fontSizes.getBodyTextSize());
        scoreView.setTextColor(Color.parseColor("#373737"));
        // Single line with end ellipsis keeps every row the same height when grade labels or
        // ranges are long.
        scoreView.setMaxLines(1);
        scoreView.setEllipsize(TextUtils.TruncateAt.END);

        responseView = new TextViewOpenSansRegular(context);
        LayoutParams leaveLiParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        leaveLiParam.weight = 0.4f;
        ActivityUtils.dpToPx(20, context);
        leaveLiParam.setMargins(0, margin, 0, margin);
        responseView.setLayoutParams(leaveLiParam);
        responseView.setGravity(Gravity.CENTER);
        responseView.setTextSize(fontSizes.getBodyTextSize());
        responseView.setTextColor(Color.parseColor("#373737"));
        responseView.setMaxLines(1);
        responseView.setEllipsize(TextUtils.TruncateAt.END);

        // The container must be built here, because it assigns rowContainer and contentLayout,
        // which bindData and setIndex use without null checks.
        addView(buildContainer());
    }

    public RelativeLayout buildContentLayout()
    {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentLayout.addView(scoreColorView);
        LinearLayout scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Anchoring to the swatch's id only works because the swatch got an id in the constructor
        // and was added to the same RelativeLayout.
        lParam.addRule(RelativeLayout.RIGHT_OF, scoreColorView.getId());
        scoreLayout.setLayoutParams(lParam);

        scoreLayout.addView(scoreView);
        scoreLayout.addView(responseView);

        contentLayout.addView(scoreLayout);
        contentLayout.setLayoutParams(linearLayoutParam);
        return contentLayout;
    }

    public void bindData(TriviaAnswer row)
    {

        // A null row is the table header
        if (row == null) {
            // Empty or null header texts from the config fall back to the fixed defaults, and the
            // header uses the larger header text size.
            String triviaGrade = TextUtils.isEmpty(rowData.getGradeHeaderText()) ? "Grade Range" : rowData.getGradeHeaderText();
            scoreView.setText(triviaGrade);
            String responseText = TextUtils.isEmpty(rowData.getResponseHeaderText()) ? "Users" : rowData.getResponseHeaderText();
            responseView.setText(responseText);
            responseView.setTextSize(fontSizes.getHeaderTextSize());
            scoreView.setTextSize(fontSizes.getHeaderTextSize());
            // The header has no swatch, and its transparent backgrounds set it apart from the
            // white or highlighted data rows.
            scoreColorView.setVisibility(View.GONE);
            if (BKCoreManager.getInstance().uiPreferences != null) {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_GRADE_HEADER_TABLE_TV);
                BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(responseView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_RESPONSE_HEADER_TABLE_TV);

            } else {
                BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : trivia " + " activity - BKACTIVITY_TRIVIA_RESPONSE_HEADER_TABLE_TV.");
            }
            rowContainer.setBackgroundColor(Color.TRANSPARENT);
            contentLayout.setBackgroundColor(Color.TRANSPARENT);
            // Returns early so the header never reaches the grade logic below, which dereferences
            // row.
            return;
        }
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(scoreView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_GRADE_DATA_TABLE_TV);
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(responseView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_TRIVIA_RESPONSE_DATA_TABLE_TV);

        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : trivia " + " activity - BKACTIVITY_TRIVIA_RESPONSE_HEADER_TABLE_TV.");
        }

        // Sizes are reset on every bind, so a view first bound as a header goes back to body size.
        responseView.setTextSize(fontSizes.getBodyTextSize());
        scoreView.setTextSize(fontSizes.getBodyTextSize());
        // Both row.getGrade() and rowData.getGrade() must be non-null here, or toUpperCase throws.
        String grade = row.getGrade().toUpperCase().trim();
        if (
                (grade.toUpperCase().equalsIgnoreCase(rowData.getGrade().toUpperCase().trim()) && gradeColor == null)) {
            BKUIPrefComponents.BKBGColors colors = new BKUIPrefComponents.BKBGColors();
            // Default highlight colour; it is passed to the UI preferences under the grade-colour
            // key before being applied.
            colors.setColor(Color.parseColor("#f08e9b"));

            if (BKCoreManager.getInstance().uiPreferences != null) {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(colors, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_TRIVIA_GRADE_COLOR);
            } else {
                BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : trivia " + " activity - BKACTIVITY_TRIVIA_GRADE_COLOR.");
            }
            contentLayout.setBackgroundColor(colors.getColor());
        } else {
            contentLayout.setBackgroundColor(Color.WHITE);
        }

        // The bordered style hides the swatch, while the swatch style drops the border and uses
        // the header text size for the grade.
        if (gradeColor == null) {
            scoreView.setTextSize(fontSizes.getBodyTextSize());
            scoreColorView.setVisibility(View.GONE);
            rowContainer.setBackgroundResource(R.drawable.layout_border);
        } else {
            rowContainer.setBackgroundColor(Color.TRANSPARENT);
            scoreView.setTextSize(fontSizes.getHeaderTextSize());
            scoreColorView.setVisibility(View.VISIBLE);
            scoreColorView.setBackgroundColor(gradeColor);
        }
        // A non-empty grade label wins over the trimmed upper-case grade; e.g. label empty, grade
        // "a ", min 80, max 100 gives "A - (80 - 100)".
        String resp = !TextUtils.isEmpty(row.getGradeLabel()) ? row.getGradeLabel() : grade;
        scoreView.setText(String.format("%1$s - (%2$s - %3$s)", resp, row.getMinScore(), row.getMaxScore()));
        // The response count must be non-null, since toString is called on it directly.
        responseView.setText(row.getResponseCount()
                .toString());
    }

    public LinearLayout buildContainer()
    {
        Context context = getContext();

        rowContainer = new LinearLayout(context);
        LayoutParams containerParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        int margin = (int) ActivityUtils.dpToPx(5, context);
        containerParam.setMargins(margin, margin, margin, margin);
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        rowContainer.setLayoutParams(containerParam);

        rowContainer.addView(buildContentLayout());
        return rowContainer;
    }

    public Integer getGradeColor()
    {
        return gradeColor;
    }

    public void setGradeColor(Integer gradeColor)
    {
        this.gradeColor = gradeColor;
    }

    public void setIndex(int index)
    {
        // The index goes on the inner container rather than on this view, so lookups must read the
        // tag from rowContainer.
        rowContainer.setTag(index);
    }

}
