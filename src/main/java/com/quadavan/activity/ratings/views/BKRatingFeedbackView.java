/*
 * Shows a rating's comment form: a header text above a fixed-height input box, sized as a share of
 * the screen and styled by uiPreferences when they are set. Every edit is written straight into
 * the shared RatingData's comments, so any holder of that object sees the current text with no
 * submit step. Existing comments are put back into the box when the view is rebuilt.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;

public class BKRatingFeedbackView extends RelativeLayout {

    public SurveyDimensions styles = null;
    public RatingData ratingData;

    /**
     * ratingData and styles are assigned before createLayout, because the header and input
     * builders read both.
     */
    public BKRatingFeedbackView(Context context, RatingData ratingData) {
        super(context);
        this.ratingData = ratingData;
        styles = new SurveyDimensions(context);
        addView(createLayout());
    }

    public final View createLayout() {
        RelativeLayout layout = new RelativeLayout(getContext());
        SurveyDimensions ratingsUIDimens = new SurveyDimensions(getContext());
        ratingsUIDimens.getRedirectionViewHeight();
        // Width is 80% of the screen in portrait and 60% otherwise; height wraps the two children.
        RelativeLayout.LayoutParams LLP = new RelativeLayout.LayoutParams(computeWidth(true, getContext()), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(createHeaderText());
        layout.addView(createEditText());
        layout.setLayoutParams(LLP);
        return layout;
    }

    public final EditText createEditText() {
        RelativeLayout.LayoutParams RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed under the header through the header's ID, which createHeaderText sets.
        RLP.addRule(RelativeLayout.BELOW, R.id.RATING_ID_HEADER_VIEW);
        RLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        SurveyDimensions ratingsUIDimens = new SurveyDimensions(getContext());
        int minEditTextHeight = ratingsUIDimens.getEditTextHeight();
        // Vertical margins are one fifth of the box height, so a 150 px box gets 30 px above and
        // below. Side margins are a flat 20 px.
        int margin = minEditTextHeight / 5;
        RLP.setMargins(20, margin, 20, margin);

        EditTextOpenSansRegular edittext = new EditTextOpenSansRegular(getContext());
        // Setting the same minimum and maximum fixes the box's height; longer text scrolls inside
        // it.
        edittext.setMinHeight(minEditTextHeight);
        edittext.setMaxHeight(minEditTextHeight);
        edittext.setTextSize(styles.getInputTextSize());
        String hintText = ratingData.getHintText();
        // A null or empty hint from the data falls back to a default prompt.
        hintText = TextUtils.isEmpty(hintText) ? "Type your comments here... " : hintText;
        edittext.setHint(hintText);
        edittext.setGravity(Gravity.CENTER);
        edittext.setCursorVisible(true);
        edittext.setPadding(10, 10, 5, 0);
        edittext.setLayoutParams(RLP);
        edittext.setHintTextColor(Color.parseColor("#B1B1B1"));
        edittext.setTextColor(Color.parseColor("#717171"));
        // Shows any comments already stored, so a rebuilt view does not lose text typed earlier.
        edittext.setText(ratingData.getComments());
        edittext.setBackgroundColor(Color.parseColor("#F4F4F4"));
        edittext.setBackgroundResource(R.drawable.rounded_corners_edittext);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(edittext, BKActivityTypes.ACTIVITY_RATINGS, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_RATING_EDIT_TEXT);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and overwrites comments with the full current text.
                // Clearing the box stores an empty string.
                getRatingData(BKRatingFeedbackView.this).setComments(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return edittext;
    }

    public final TextView createHeaderText() {
        TextViewOpenSansRegular headerText = new TextViewOpenSansRegular(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerText.setPadding(styles.getPadding(), styles.getPadding(), styles.getPadding(), styles.getPadding());
        headerText.setId(R.id.RATING_ID_HEADER_VIEW);
        headerText.setEllipsize(TextUtils.TruncateAt.END);
        // The header shows at most four lines and ends longer text with an ellipsis.
        headerText.setMaxLines(4);
        headerText.setTextSize(styles.getTitleTextSize());
        headerText.setTextColor(Color.parseColor("#717171"));
        headerText.setGravity(Gravity.CENTER);
        headerText.setLayoutParams(params);
        // uiPreferences may restyle the header before its text is set from headerText.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(headerText, BKActivityTypes.ACTIVITY_RATINGS, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_HEADER_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        headerText.setText(ratingData.getHeaderText());
        return headerText;
    }

    /**
     * Same screen-fraction rule as BKRatingActivityLayout.computeLayoutSize. Despite its name,
     * passing false returns a height: 35% of the screen in portrait, 60% otherwise. With no
     * WindowManager it returns 0.
     */
    public static int computeWidth(boolean isWidth, Context context) {
        int size;
        WindowManager wm = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        if (isWidth) {
            if (ScreenUtils.getOrientation(context) != Configuration.ORIENTATION_PORTRAIT) {
                size = (int) (metrics.widthPixels * 0.6);
            } else {
                size = (int) (metrics.widthPixels * 0.8);
            }
        } else {
            if (ScreenUtils.getOrientation(context) != Configuration.ORIENTATION_PORTRAIT) {
                size = (int) (metrics.heightPixels * 0.6);
            } else {
                size = (int) (metrics.heightPixels * 0.35);
            }
        }
        return size;
    }

    /**
     * Static accessor so the anonymous TextWatcher can reach this view's ratingData.
     */
    public static RatingData getRatingData(BKRatingFeedbackView bkRatingFeedbackView) {
        return bkRatingFeedbackView.ratingData;
    }
}
