/*
 * Theming hooks for the in-app activity screens, where each call carries a view or value, the
 * activity kind and an enum constant naming the part concerned. Every void hook here has an empty
 * body, so screens keep their own styling unless a subclass overrides a hook. Because the hooks
 * return nothing, an override changes what it is handed: the view, the colour holder or the lists.
 */
package com.quadavan;

import android.graphics.Bitmap;
import android.view.View;

import com.quadavan.activitymanager.BKActivityTypes;

import java.util.List;

/**
 * Theming hooks of the in-app activity screens. Each screen hands its views to these methods; this
 * base leaves them as designed, and an app that wants its own look passes a subclass to
 * QuadaVan#setUIPreferences.
 */
public class BKUIPrefComponents {

    /**
     * Passed to setPreferencesForTextView, so an override can tell which label it has received and
     * style each one differently for the given activity kind.
     */
    public enum BKActivityTextViewTypes { BKACTIVITY_HEADER_TV, BKACTIVITY_LEADER_BOARD_BAR_GRADES_TV, BKACTIVITY_LEADER_BOARD_BAR_RESPONSES_TV, BKACTIVITY_LEADER_BOARD_GRADE_TV, BKACTIVITY_LEADER_BOARD_GRADE_VALUE_TV, BKACTIVITY_LEADER_BOARD_SCORE_TV, BKACTIVITY_LEADER_BOARD_SCORE_VALUE_TV, BKACTIVITY_LEADER_BOARD_TITLE_TV, BKACTIVITY_LEGEND_TV, BKACTIVITY_NPS_MAX_LABEL_TV, BKACTIVITY_NPS_MIN_LABEL_TV, BKACTIVITY_NPS_OPTION_TV, BKACTIVITY_OPTION_TV, BKACTIVITY_QUESTION_OPTION_TV, BKACTIVITY_QUESTION_TV, BKACTIVITY_SCORE_TV, BKACTIVITY_SLIDE_MAX_LABEL_TV, BKACTIVITY_SLIDE_MAX_TV, BKACTIVITY_SLIDE_MIN_LABEL_TV, BKACTIVITY_SLIDE_MIN_TV, BKACTIVITY_SLIDE_TEXT_TV, BKACTIVITY_SURVEY_DESC_TV, BKACTIVITY_THANK_YOU_APPSTORE_HINT, BKACTIVITY_THANK_YOU_TV, BKACTIVITY_TRIVIA_DESC_TV, BKACTIVITY_TRIVIA_GRADE_DATA_TABLE_TV, BKACTIVITY_TRIVIA_GRADE_HEADER_TABLE_TV, BKACTIVITY_TRIVIA_PROGRESS_TV, BKACTIVITY_TRIVIA_RESPONSE_DATA_TABLE_TV, BKACTIVITY_TRIVIA_RESPONSE_HEADER_TABLE_TV, BKACTIVITY_TRIVIA_SCORE_PROGRESS_TV }

    /**
     * Passed to setPreferencesForUIColor along with a BKBGColors holder, which says which colour
     * of the screen the holder carries.
     */
    public enum BKActivityColorTypes { BKACTIVITY_BOTTOM_COLOR, BKACTIVITY_OPTION_DEF_BORDER, BKACTIVITY_OPTION_SEL_BORDER, BKACTIVITY_PAGINATION_ANSWERED_COLOR, BKACTIVITY_PAGINATION_BORDER_COLOR, BKACTIVITY_PAGINATION_DEFAULT_COLOR, BKACTIVITY_PERCENTAGE_COLOR, BKACTIVITY_SURVEY_HEADER_COLOR, BKACTIVITY_SURVEY_PAGINATION_COLOR, BKACTIVITY_TRIVIA_GRADE_COLOR, BKACTIVITY_TRIVIA_HEADER_COLOR, BKACTIVITY_TRIVIA_TITLE_COLOR, BKACTIVITY_XAXIS_COLOR, BKACTIVITY_XAXIS_TEXT_COLOR_COLOR, BKACTIVITY_YAXIS_COLOR, BKACTIVITY_YAXIS_TEXT_COLOR_COLOR }

    /**
     * This BKACTIVITY_BACKGROUND_IMAGE belongs to a different type from the one in
     * BKActivityLinearLayoutTypes, so an override of the relative-layout hook never receives the
     * linear-layout constant.
     */
    public enum BKActivityRelativeLayoutTypes { BKACTIVITY_BACKGROUND_IMAGE }

    public enum BKActivityRatingTypes { BKACTIVITY_EMOJI_RATING, BKACTIVITY_STAR_RATING }

    public enum BKActivityImageButtonTypes { BKACTIVITY_SKIP_BUTTON }

    public enum BKActivityEditTextTypes { BKACTIVITY_RATING_EDIT_TEXT, BKACTIVITY_SURVEY_EDIT_TEXT, BKACTIVITY_SURVEY_SKIP_EDIT_TEXT }

    public enum BKActivityButtonTypes { BKACTIVITY_RATING_NO_BUTTON, BKACTIVITY_RATING_YES_BUTTON, BKACTIVITY_SUBMIT_BUTTON, BKACTIVITY_SURVEY_CONTINUE_BUTTON, BKACTIVITY_SURVEY_NEXT_BUTTON, BKACTIVITY_SURVEY_PREVIOUS_BUTTON, BKACTIVITY_TRIVIA_CONTINUE_BUTTON, BKACTIVITY_TRIVIA_NEXT_BUTTON, BKACTIVITY_TRIVIA_PREVIOUS_BUTTON }

    /**
     * Passed to setPreferencesForGraphColor, whose colour list is the only channel back to the
     * caller because the hook returns nothing.
     */
    public enum BKGraphType { BKACTIVITY_BAR_GRAPH, BKACTIVITY_PIE_GRAPH }

    /**
     * This enum has no constants, so null is the only value a variable of this type can hold.
     */
    public enum BKUICheckBox {}

    /**
     * Used only as the argument of getPositionPercentageFromBottom.
     */
    public enum BKViewType { BKACTIVITY_BUTTON_SECTION_VIEW, BKACTIVITY_PAGINATION_VIEW }

    public enum BKActivityImageViewType { BKACTIVITY_LANDSCAPE_LOGO, BKACTIVITY_PORTRAIT_LOGO }

    public enum BKActivityLinearLayoutTypes { BKACTIVITY_BACKGROUND_IMAGE }

    public enum BKActivitySeekBarTypes { BKACTIVITY_SEEKBAR }

    /** A colour a screen is about to use; a subclass may replace it. */
    public static class BKBGColors {
        /**
         * Starts at 0 until setColor is called, and a hook that wants a different colour calls
         * setColor on the holder it was given.
         */
        private int color;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * An override styles the view in place, and activityType together with type picks the case.
     */
    public void setPreferencesForButton(View view, BKActivityTypes activityType, BKActivityButtonTypes type) {
    }

    public void setPreferencesForEditText(View view, BKActivityTypes activityType, BKActivityEditTextTypes type) {
    }

    public void setPreferencesForImageButton(View view, BKActivityTypes activityType, BKActivityImageButtonTypes type) {
    }

    public void setPreferencesForImageView(View view, BKActivityTypes activityType, BKActivityImageViewType type) {
    }

    public void setPreferencesForLinearLayout(View view, BKActivityTypes activityType, BKActivityLinearLayoutTypes type) {
    }

    public void setPreferencesForSeekBar(View view, BKActivityTypes activityType, BKActivitySeekBarTypes type) {
    }

    public void setPreferencesForTextView(View view, BKActivityTypes activityType, BKActivityTextViewTypes type) {
    }

    /**
     * Unlike the other view hooks, this one also gets fullScreen, so an override can pick a
     * different background for a full-screen layout.
     */
    public void setPreferencesForRelativeLayout(View view, BKActivityTypes activityType, BKActivityRelativeLayoutTypes type, boolean fullScreen) {
    }

    public void setPreferencesForUIColor(BKBGColors color, BKActivityTypes activityType, BKActivityColorTypes type) {
    }

    public void setPreferencesForGraphColor(BKGraphType type, List<Integer> colors, BKActivityTypes activityType) {
    }

    /**
     * Both lists arrive from the caller, so an override supplies its own images by changing their
     * contents.
     */
    public void setRatingSelectorResource(List<Bitmap> selected, List<Bitmap> unselected, BKActivityTypes activityType, BKActivityRatingTypes type) {
    }

    /** How far from the bottom, in percent, a screen part sits; 0 keeps the screen's own place. */
    public int getPositionPercentageFromBottom(BKActivityTypes activityType, BKViewType type) {
        // Always 0 here, so every screen part keeps its default place. An override returning 20
        // asks for a place 20 percent up from the bottom.
        return 0;
    }
}
