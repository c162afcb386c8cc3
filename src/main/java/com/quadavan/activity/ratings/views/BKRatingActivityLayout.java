/*
 * Builds the rating activity's popup view as a BKActivityLayout, choosing between a compact
 * rounded card and a wider redirect layout from RatingData.isRedirect(). setActivityData stores
 * the RatingData that every create method reads, so it has to run before the view tree is built.
 * createInnerLayout then calls the header, app logo, description and bottom builders and ties them
 * together with RelativeLayout ID rules. Widths and heights are fixed shares of the screen.
 * Colours and images come from BKCoreManager's uiPreferences when they exist; otherwise an error
 * is logged. The close button ends the activity through the survey controller.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;

public class BKRatingActivityLayout extends BKActivityLayout {

    /**
     * Passes only the context up, so the activity type, survey controller and activity data are
     * left to the base class, and ratingData stays null until setActivityData runs.
     */
    public BKRatingActivityLayout(Context context) {
        super(context);
    }

    /**
     * Source of every layout decision here: its isRedirect flag selects the card or redirect
     * sizing, and its isLargeLayout flag enlarges the bottom area.
     */
    public RatingData ratingData;

    public BKRatingActivityLayout(Context context, BKActivityTypes BKActivityTypes, SurveyController surveyController, ActivityData activityData) {
        super(context, BKActivityTypes, surveyController, activityData);
    }

    /**
     * Returns a share of the screen width or height; the share is larger in portrait.
     */
    public static int computeLayoutSize(boolean isWidth, Context context) {
        // If no WindowManager is returned, the new DisplayMetrics is never filled and keeps zero
        // sizes, so the method returns 0.
        int size;
        WindowManager wm = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // For example, a 1080x1920 portrait screen gives a width of 1080*0.8 = 864 and a height of
        // 1920*0.35 = 672. A 1920x1080 landscape screen gives 1152 and 648. The int cast drops any
        // fraction.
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
     * Static accessor so the close button's anonymous listener can reach the inherited
     * surveyController.
     */
    public static SurveyController getSurvey(BKRatingActivityLayout layout) {
        return layout.surveyController;
    }

    @Override
    public void setActivityData(ActivityData activityData) {
        // Keeps only the ratings POJO from ActivityData. Every createXxxLayout method and
        // getBottomLayoutHeightPer read ratingData, so this must run before them.
        this.ratingData = activityData.getRatingsPojo();
    }

    @Override
    public double getBottomLayoutHeightPer() {
        // Defaults to a 0.2 share, or 0.13 for a ratings redirect not in portrait. isLargeLayout
        // multiplies either by 1.6, so 0.2 becomes 0.32 and 0.13 becomes 0.208.
        double heightPercent = 0.2;
        if (activityType == BKActivityTypes.ACTIVITY_RATINGS && ratingData.isRedirect()
                && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            heightPercent = 0.13;
        }
        return ratingData.isLargeLayout() ? heightPercent * 1.6 : heightPercent;
    }

    @Override
    public RelativeLayout createHeaderLayout() {
        headerLayout = new RelativeLayout(context);
        headerLayout.setContentDescription("headerLayout");
        RelativeLayout.LayoutParams mheaderParams;
        // Card mode wraps its content height at the card width. Redirect mode gets a fixed height
        // of 15% (portrait) or 13% (landscape) of computeSize(false). A null ratingData takes the
        // same sizing as card mode.
        if (ratingData != null && !ratingData.isRedirect()) {
            mheaderParams = new RelativeLayout.LayoutParams(computeLayoutSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            if (ratingData != null && ratingData.isRedirect()) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mheaderParams = new RelativeLayout.LayoutParams(BKActivityLayout.computeSize(true, context), (int) (BKActivityLayout.computeSize(false, context) * 0.15));
                } else {
                    mheaderParams = new RelativeLayout.LayoutParams(BKActivityLayout.computeSize(true, context), (int) (BKActivityLayout.computeSize(false, context) * 0.13));
                }
            } else {
                mheaderParams = new RelativeLayout.LayoutParams(computeLayoutSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
        }
        // The header hangs below the app logo by ID. RelativeLayout resolves this by ID, not by
        // the order in which createInnerLayout adds the views.
        mheaderParams.addRule(RelativeLayout.BELOW, R.id.ID_APP_LOGO_LAYOUT);
        headerLayout.setId(R.id.ID_HEADER_LAYOUT);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setLayoutParams(mheaderParams);
        // A fresh BKBGColors is filled by uiPreferences when present; without them it is used
        // unchanged after the error log.
        BKUIPrefComponents.BKBGColors bkbgColors = new BKUIPrefComponents.BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bkbgColors, BKActivityTypes.ACTIVITY_RATINGS, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_HEADER_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Rating activity - header bg color.");
        }
        headerLayout.setBackgroundColor(bkbgColors.getColor());
        return headerLayout;
    }

    @Override
    public RelativeLayout createDescriptionLayout() {
        descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setContentDescription("descriptionLayout-Rat");
        RelativeLayout.LayoutParams mdescrParam;
        // In card mode the description simply follows the header. Otherwise it is held between the
        // header and the bottom layout, which in that mode is pinned to the parent bottom.
        if (ratingData != null && !ratingData.isRedirect()) {
            mdescrParam = new RelativeLayout.LayoutParams(computeLayoutSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            mdescrParam.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        } else {
            mdescrParam = new RelativeLayout.LayoutParams(BKActivityLayout.computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            mdescrParam.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
            mdescrParam.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
        }

        descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);
        descriptionLayout.setLayoutParams(mdescrParam);
        return descriptionLayout;
    }

    @Override
    public RelativeLayout createBottomLayout() {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setContentDescription("bottomLayout-Rat");
        // The redirect flag is passed to the base class to size the params, and the same flag
        // (with a null check) chooses how they are anchored.
        RelativeLayout.LayoutParams mbottomParams = createBottomLayoutParams(ratingData != null && ratingData.isRedirect());
        // Card mode stacks the bottom area under the description. The redirect or null case pins
        // it to the parent's bottom edge instead.
        if (ratingData != null && !ratingData.isRedirect()) {
            mbottomParams.addRule(RelativeLayout.BELOW, R.id.ID_DESCRIPTION_LAYOUT);
        } else {
            mbottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);
        bottomLayout.setLayoutParams(mbottomParams);
        // Turning off clipping lets child views draw past this layout's bounds.
        bottomLayout.setClipChildren(false);
        // invokes the interface methods and to set background color.
        BKUIPrefComponents.BKBGColors bkbgColors = new BKUIPrefComponents.BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bkbgColors, BKActivityTypes.ACTIVITY_RATINGS, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Rating activity - bottom bg color.");
        }
        bottomLayout.setBackgroundColor(bkbgColors.getColor());
        return bottomLayout;
    }

    /**
     * Builds the centered inner layout holding header, logo, description and bottom layouts.
     */
    @Override
    public RelativeLayout createInnerLayout() {
        // The branches below replace this instance, so innerLayout ends up as a
        // RoundedRelativeLayout in card mode and a plain RelativeLayout otherwise.
        innerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mPermanentLayParams;
        if (ratingData != null && !ratingData.isRedirect()) {
            innerLayout = new RoundedRelativeLayout(context);
            mPermanentLayParams = new RelativeLayout.LayoutParams(computeLayoutSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Only the card gets the opening animation; the redirect layout appears without one.
            innerLayout.startAnimation(createOpenAnimation());
        } else {
            innerLayout = new RelativeLayout(context);
            mPermanentLayParams = new RelativeLayout.LayoutParams(BKActivityLayout.computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        innerLayout.setContentDescription("innerLayout");
        innerLayout.setId(R.id.ID_INNER_LAYOUT);
        // Centered in its parent in both modes, so wrapping its content height keeps the card
        // vertically centered.
        mPermanentLayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(mPermanentLayParams);
        // Each builder sets its own ID before returning. The BELOW and ABOVE rules between header,
        // logo, description and bottom depend on those IDs being present in this same parent.
        innerLayout.addView(createHeaderLayout());
        innerLayout.addView(createAppLogoLayout());
        innerLayout.addView(createDescriptionLayout());
        innerLayout.addView(createBottomLayout());
        innerLayout.setClipChildren(false);
        innerLayout.setClipToPadding(false);
        // White is the fallback background. uiPreferences may then apply a background image, and
        // it is told whether the redirect layout is active.
        innerLayout.setBackgroundColor(Color.WHITE);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, ratingData.isRedirect());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        return innerLayout;
    }

    @Override
    public ImageButton createCloseButton() {
        // The close button is transparent and pinned to the top-right corner. Its styling from
        // uiPreferences uses the skip-button key.
        closeButton = new ImageButton(context);
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams mbuttonLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mbuttonLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mbuttonLayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButtonLayout.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setId(R.id.ID_CLOSE_BUTTON);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        closeButton.setLayoutParams(mbuttonLayParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking hands control to the survey controller, which dismisses the activity.
                getSurvey(BKRatingActivityLayout.this).onActivityDismissed();
            }
        });
        return closeButton;
    }

}
