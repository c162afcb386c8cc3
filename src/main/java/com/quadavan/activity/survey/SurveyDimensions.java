/*
 * Reads the display density, width and smallest screen width once, when built, then turns fixed
 * sizes into scaled values. sp() multiplies text sizes by the tablet factor, and px() converts dp
 * to rounded pixels using the same factor. Each getter is a fixed size run through one of these,
 * except the screen width and the last four, which return plain numbers.
 */
package com.quadavan.activity.survey;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of the activity screens (survey, trivia, poll, rating): text sizes in sp, spacings in px
 * (from dp); on a tablet (smallest width 600dp or more) everything is a quarter larger. The
 * getters ending in Spacing, Indent, SpacingDp and HintSize give dp, scaled by the caller.
 */
public class SurveyDimensions {
    /**
     * density and scale are captured at construction, so an instance made before a configuration
     * change keeps the old values; build a new one after the change.
     */
    private final float density;
    private final float scale;
    private final int screenWidth;

    public SurveyDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        // smallestScreenWidthDp does not change on rotation, so a device counts as a tablet here
        // in both orientations.
        scale = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1.25f : 1f;
        screenWidth = metrics.widthPixels;
    }

    private int px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. On a phone, 10 dp at density
        // 3 gives 30.5, cast to 30. On a tablet, 10 × 1.25 × 3 = 37.5, plus 0.5 gives 38.
        return (int) (dp * scale * density + 0.5f);
    }

    private float sp(float size) {
        // Returns sp units, not pixels, for TextView.setTextSize(float), which reads sp: 18
        // becomes 22.5 on a tablet.
        return size * scale;
    }

    /** The gap between the stars or emojis of a rating bar, in px. */
    public static int getItemSpacing(Context context) {
        // Builds a throwaway instance on each call to give 8 dp in pixels.
        return new SurveyDimensions(context).px(8);
    }

    public int getScreenWidth() { return screenWidth; }
    public float getTextSize() { return sp(16); }
    public float getTitleTextSize() { return sp(18); }
    public float getHeaderTextSize() { return sp(16); }
    public float getQuestionTextSize() { return sp(16); }
    public float getButtonTextSize() { return sp(16); }
    public float getSubmitTextSize() { return sp(16); }
    public float getThankYouTextSize() { return sp(18); }
    public float getBodyTextSize() { return sp(14); }
    public float getOptionTextSize() { return sp(14); }
    public float getCheckBoxTextSize() { return sp(14); }
    public float getEditTextSize() { return sp(14); }
    public float getInputTextSize() { return sp(14); }
    public float getDescriptionTextSize() { return sp(14); }
    public float getLabelTextSize() { return sp(12); }
    public float getLegendTextSize() { return sp(12); }
    public int getPadding() { return px(10); }
    public int getQuestionPadding() { return px(12); }
    public int getOptionPadding() { return px(8); }
    public int getOptionsPadding() { return px(16); }
    public int getRowPadding() { return px(8); }
    public int getTextPadding() { return px(6); }
    public int getListPadding() { return px(8); }
    public int getGridPadding() { return px(8); }
    public int getImagePadding() { return px(4); }
    public int getContentPadding() { return px(8); }
    public int getCheckBoxPadding() { return px(8); }
    public int getButtonPadding() { return px(1); }
    public int getButtonSpacing() { return px(1); }
    public int getSpacing() { return px(1); }
    public int getBottomBarPadding() { return px(8); }
    public int getHorizontalPadding() { return px(16); }
    public int getVerticalPadding() { return px(12); }
    public int getMargin() { return px(10); }
    public int getRowMargin() { return px(6); }
    public int getOptionMargin() { return px(6); }
    public int getCheckBoxMargin() { return px(4); }
    public int getCheckBoxWidth() { return px(32); }
    public int getCornerRadius() { return px(8); }
    public int getEditTextHeight() { return px(80); }
    public int getRedirectionViewHeight() { return px(120); }
    public int getEditTextTopMargin() { return px(8); }
    public int getFreeFormHeight() { return px(80); }
    public int getFreeFormVerticalMargin() { return px(8); }
    public int getOtherInputHeight() { return px(48); }
    public int getOtherInputMargin() { return px(8); }
    public int getCheckBoxTextSpacing() { return 8; }
    public int getOptionIndent() { return 8; }
    public int getOptionSpacingDp() { return 8; }
    public int getScrollHintSize() { return 24; }
}
