/*
 * Builds the survey popup's view tree: createInnerLayout assembles header, app logo, pagination,
 * description and bottom sections inside one centred container. Each section picks its width and
 * anchoring from the survey config's full-screen flag. In dialog mode the container is a rounded,
 * animated layout sized by computeSize; in full-screen it spans the screen width and the bottom
 * bar is pinned to the parent bottom. Colours and images come from the shared UI preferences when
 * present; otherwise an error is logged and defaults stay. setSlideLayout redraws the pagination
 * dots, and the close button reports dismissal to the survey controller.
 */
package com.quadavan.activity.survey.views;

import com.quadavan.R;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPrefComponents.BKBGColors;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;

public class BKSurveyActivityLayout extends BKActivityLayout {
    public SurveyConfig surveyData;

    public BKSurveyActivityLayout(Context context) {
        super(context);
    }

    public BKSurveyActivityLayout(Context context, BKActivityTypes activityType, SurveyController surveyController, ActivityData activityData) {
        super(context, activityType, surveyController, activityData);
    }

    @Override
    public void setActivityData(ActivityData activityData) {
        // Only the survey config is kept, and several builders here read it without a null check,
        // so this must run before them.
        surveyData = activityData.getSurveyPojo();
    }

    @Override
    public double getBottomLayoutHeightPer() {
        // Fraction of height for the bottom bar: 0.2 by default, 0.13 in full-screen when not
        // portrait, then times 1.6 when the bottom is expanded; e.g. full-screen landscape
        // expanded gives 0.13 × 1.6 = 0.208, dialog mode expanded gives 0.32.
        double per = 0.2;
        if (surveyData.isFullScreen()) {
            final boolean isFullScreen = surveyData.isFullScreen();
            per = (isFullScreen && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) ? 0.13 : 0.2;
        }
        if (surveyData.isExpandedBottom()) {
            per *= 1.6;
        }
        return per;
    }

    @Override
    public RelativeLayout createBottomLayout() {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setContentDescription("bottomLayout");
        // Full-screen pins the bar to the parent bottom and the description sits above it; in
        // dialog mode the bar flows below the description instead. Only one of the pair refers to
        // the other in each mode, so the RelativeLayout rules never form a cycle.
        RelativeLayout.LayoutParams params = createBottomLayoutParams(surveyData != null && surveyData.isFullScreen());
        if (surveyData != null && surveyData.isFullScreen()) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.ID_DESCRIPTION_LAYOUT);
        }
        bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);
        bottomLayout.setLayoutParams(params);
        bottomLayout.setClipChildren(false);
        // Without UI preferences, the colour a fresh BKBGColors holds is applied unchanged.
        BKBGColors bottomBarColors = new BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bottomBarColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Survey activity - bottom bg color.");
        }
        bottomLayout.setBackgroundColor(bottomBarColors.getColor());
        return bottomLayout;
    }

    @Override
    public ImageButton createCloseButton() {
        closeButton = new ImageButton(context);
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both modes pin the button top-right; dialog mode also places it right of the inner
        // layout, and a null config takes the full-screen branch.
        if (surveyData != null && !surveyData.isFullScreen()) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.ID_INNER_LAYOUT);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        closeButton.setId(R.id.ID_CLOSE_BUTTON);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        closeButton.setLayoutParams(params);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is delegated to the survey controller held by the base layout.
                getSurveyActivity(BKSurveyActivityLayout.this).onActivityDismissed();
            }
        });
        return closeButton;
    }

    @Override
    public RelativeLayout createDescriptionLayout() {
        descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setContentDescription("descriptionLayout-Sur");
        RelativeLayout.LayoutParams params;
        // Width matches the inner layout: computeSize in dialog mode, the screen dimension in
        // full-screen.
        if (!surveyData.isFullScreen()) {
            params = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(getScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // With fewer than two questions the pagination row is hidden, so the description anchors
        // to the header directly; otherwise it sits below the dots.
        if (surveyData.getQuestions().size() < 2) {
            params.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.ID_PAGINATION_LAYOUT);
        }
        // With both a BELOW and an ABOVE rule in full-screen, the description spans the space
        // between its upper anchor and the bottom bar.
        if (surveyData.isFullScreen()) {
            params.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
        }
        descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);
        descriptionLayout.setLayoutParams(params);
        return descriptionLayout;
    }

    @Override
    public RelativeLayout createHeaderLayout() {
        headerLayout = new RelativeLayout(context);
        headerLayout.setContentDescription("headerLayout");
        RelativeLayout.LayoutParams params;
        // A null config falls back to the dialog-mode width.
        if (surveyData != null && !surveyData.isFullScreen()) {
            params = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else if (surveyData != null && surveyData.isFullScreen()) {
            params = new RelativeLayout.LayoutParams(getScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // The header is placed under the app logo section although it is added to the inner layout
        // before it; RelativeLayout resolves these rules by ID, not by add order.
        params.addRule(RelativeLayout.BELOW, R.id.ID_APP_LOGO_LAYOUT);
        headerLayout.setId(R.id.ID_HEADER_LAYOUT);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setLayoutParams(params);
        BKBGColors headerBGColors = new BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(headerBGColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_HEADER_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Survey activity - header bg color.");
        }
        headerLayout.setBackgroundColor(headerBGColors.getColor());
        return headerLayout;
    }

    @Override
    public RelativeLayout createInnerLayout() {
        innerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams innerParams;
        // Dialog mode uses a rounded layout sized by computeSize and starts the opening animation;
        // full-screen uses a plain layout across the screen width.
        if (surveyData != null && !surveyData.isFullScreen()) {
            innerLayout = new RoundedRelativeLayout(getContext());
            innerParams = new RelativeLayout.LayoutParams(computeSize(true, getContext()), RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.startAnimation(createOpenAnimation());
        } else {
            innerLayout = new RelativeLayout(getContext());
            innerParams = new RelativeLayout.LayoutParams(getScreenDimension(true, getContext()), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        innerLayout.setContentDescription("innerLayout");
        innerLayout.setId(R.id.ID_INNER_LAYOUT);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(innerParams);
        // Vertical placement comes from the BELOW/ABOVE rules each builder sets, not from this add
        // order. Each builder also stores its section in a base-class field that later methods
        // such as setSlideLayout use.
        innerLayout.addView(createHeaderLayout());
        innerLayout.addView(createAppLogoLayout());
        innerLayout.addView(createPaginationLayout());
        innerLayout.addView(createDescriptionLayout());
        innerLayout.addView(createBottomLayout());
        // Turning clipping off lets children draw outside the inner layout's bounds.
        innerLayout.setClipChildren(false);
        innerLayout.setClipToPadding(false);
        // White is the fallback; the preference call may then replace the background, receiving
        // the full-screen flag.
        innerLayout.setBackgroundColor(Color.WHITE);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, surveyData.isFullScreen());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        return innerLayout;
    }

    public final RelativeLayout createPaginationLayout() {
        paginationLayout = new RelativeLayout(context);
        paginationLayout.setContentDescription("paginationLayout");
        // Full width under the header; white unless a pagination colour preference exists.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        paginationLayout.setId(R.id.ID_PAGINATION_LAYOUT);
        paginationLayout.setGravity(Gravity.CENTER);
        paginationLayout.setLayoutParams(params);
        paginationLayout.setBackgroundColor(Color.WHITE);
        BKBGColors paginationBGColors = new BKBGColors();
        paginationBGColors.setColor(Color.WHITE);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(paginationBGColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_PAGINATION_COLOR);
            paginationLayout.setBackgroundColor(paginationBGColors.getColor());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Survey activity - pagination bg color.");
        }
        // Hidden with fewer than two questions, matching the description's anchor choice; a null
        // list leaves it visible.
        ArrayList<SurveyQuestion> questions = surveyData.getQuestions();
        if (questions != null && questions.size() < 2) {
            paginationLayout.setVisibility(GONE);
        }
        return paginationLayout;
    }

    @Override
    public void setSlideLayout(int currentPosition) {
        // Old dots are removed first, so each call redraws the row rather than appending to it.
        paginationLayout.removeAllViews();
        LinearLayout slideLayoutParent = new LinearLayout(getContext());
        slideLayoutParent.setContentDescription("slideLayoutParent");
        // Row and dot sizes and margins are raw pixel values, not dp.
        RelativeLayout.LayoutParams slideParentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        slideParentParams.setMargins(0, 25, 0, 10);
        slideLayoutParent.setLayoutParams(slideParentParams);
        slideLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
        slideLayoutParent.setGravity(Gravity.CENTER);
        ArrayList<SurveyQuestion> questions = surveyData.getQuestions();
        int questionSize = questions.size();
        SurveyQuestion question;
        // Answered and unanswered dots share one default colour and the current dot defaults to
        // black. The same BKBGColors object is reused for all three preference lookups, and each
        // lookup replaces its default only when the resulting colour is non-zero.
        int answeredColor = Color.parseColor("#50C8FF");
        int defaultColor = Color.parseColor("#50C8FF");
        int currentPositionColor = Color.BLACK;
        boolean isCurrent;
        LinearLayout.LayoutParams slideItemParam;
        ImageView slideImageView;
        BKBGColors paginationBGColors = new BKBGColors();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(paginationBGColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PAGINATION_ANSWERED_COLOR);
            if (paginationBGColors.getColor() != 0) {
                answeredColor = paginationBGColors.getColor();
            }
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(paginationBGColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PAGINATION_DEFAULT_COLOR);
            if (paginationBGColors.getColor() != 0) {
                defaultColor = paginationBGColors.getColor();
            }
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(paginationBGColors, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_PAGINATION_BORDER_COLOR);
            if (paginationBGColors.getColor() != 0) {
                currentPositionColor = paginationBGColors.getColor();
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Survey activity - header bg color.");
        }
        // One dot per question: the current index is filled and outlined in the current colour, an
        // answered question is filled in the answered colour with that outline, and any other is a
        // transparent circle outlined in the default colour. For example, three questions,
        // currentPosition 1 and only question 0 answered give answered, current, hollow; a
        // position outside 0..size-1 marks no dot current.
        for (int i = 0; i < questionSize; i++) {
            question = questions.get(i);
            isCurrent = currentPosition == i;
            slideItemParam = new LinearLayout.LayoutParams(20, 20);
            slideItemParam.setMargins(5, 0, 5, 0);
            slideImageView = new ImageView(getContext());
            slideImageView.setLayoutParams(slideItemParam);
            if (isCurrent) {
                slideImageView.setImageDrawable(UiUtils.createCircleDrawable(currentPositionColor, currentPositionColor, false));
            } else {
                if (question.isAnswered()) {
                    slideImageView.setImageDrawable(UiUtils.createCircleDrawable(answeredColor, currentPositionColor, false));
                } else {
                    slideImageView.setImageDrawable(UiUtils.createCircleDrawable(Color.TRANSPARENT, defaultColor, true));
                }
            }
            slideLayoutParent.addView(slideImageView);
        }
        slideLayoutParent.setClickable(false);
        paginationLayout.addView(slideLayoutParent);
    }

    /**
     * Static accessor for the controller field held by the base layout; the close button uses it.
     */
    public static SurveyController getSurveyActivity(BKSurveyActivityLayout activityLayout) {
        return activityLayout.surveyController;
    }
}
