package com.quadavan.baseclass;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quadavan.R;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;

/**
 * The card of a popup or full-screen activity (survey, rating, trivia, poll): an inner layout
 * holding logo, header, description and bottom bar, and a close button on top. Subclasses build
 * each part; the activity's view fills the parts through the setters.
 */
public abstract class BKActivityLayout extends RelativeLayout {
    public Context context;
    public BKActivityTypes activityType;
    public SurveyController surveyController;
    public RelativeLayout innerLayout, headerLayout, descriptionLayout, bottomLayout, paginationLayout;
    public RelativeLayout appLogoLayout, closeButtonLayout;
    public ImageView appLogoView;
    public ImageButton closeButton;
    public boolean isFullScreen;

    public BKActivityLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BKActivityLayout(Context context, BKActivityTypes activityType, SurveyController surveyController, ActivityData activityData) {
        this(context);
        this.activityType = activityType;
        this.surveyController = surveyController;
        setActivityData(activityData);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0x99000000);
        addView(createInnerLayout());
        closeButtonLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeButtonLayout.setLayoutParams(closeParams);
        closeButtonLayout.addView(createCloseButton());
        innerLayout.addView(closeButtonLayout);
    }

    public abstract void setActivityData(ActivityData activityData);

    /** The bottom bar's share of the card height. */
    public abstract double getBottomLayoutHeightPer();

    public abstract RelativeLayout createInnerLayout();

    public abstract RelativeLayout createHeaderLayout();

    public abstract RelativeLayout createDescriptionLayout();

    public abstract RelativeLayout createBottomLayout();

    public abstract ImageButton createCloseButton();

    /** Popup card size: 90% (portrait) or 60% (landscape) of the screen width; 60% or 85% of its height. */
    public static int computeSize(boolean isWidth, Context context) {
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return (int) (getScreenDimension(isWidth, context) * (isWidth ? (portrait ? 0.9 : 0.6) : (portrait ? 0.6 : 0.85)));
    }

    /** Full-screen width or height in px. */
    public static int getScreenDimension(boolean isWidth, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return isWidth ? metrics.widthPixels : metrics.heightPixels;
    }

    /** The logo row above the header (ID_APP_LOGO_LAYOUT), hidden until a logo is set. */
    public final RelativeLayout createAppLogoLayout() {
        appLogoLayout = new RelativeLayout(context);
        appLogoLayout.setId(R.id.ID_APP_LOGO_LAYOUT);
        appLogoLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        appLogoView = new ImageView(context);
        appLogoLayout.addView(appLogoView);
        appLogoLayout.setVisibility(GONE);
        return appLogoLayout;
    }

    /** The popup card's entrance: grows from 80% and fades in. */
    public final Animation createOpenAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    /** Bottom bar: card (or screen) wide, getBottomLayoutHeightPer() of the card (or screen) high. */
    public final RelativeLayout.LayoutParams createBottomLayoutParams(boolean fullScreen) {
        int width = fullScreen ? getScreenDimension(true, context) : computeSize(true, context);
        int height = fullScreen ? getScreenDimension(false, context) : computeSize(false, context);
        return new RelativeLayout.LayoutParams(width, (int) (getBottomLayoutHeightPer() * height));
    }

    public RelativeLayout getInnerLayout() {
        return innerLayout;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public void setIsFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setHeaderText(View header) {
        headerLayout.removeAllViews();
        headerLayout.addView(header);
    }

    public void setLogoView(ImageView logo) {
        appLogoLayout.removeAllViews();
        appLogoLayout.addView(logo);
        appLogoView = logo;
    }

    public void setLogoVisibility(boolean visible) {
        // the trivia card has no logo row
        if (appLogoLayout != null) appLogoLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSkipVisibility(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageIndicatorVisible(boolean visible) {
        if (paginationLayout != null) {
            paginationLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Draws the pager dots for the page at position; only paged activities have them. */
    public void setSlideLayout(int position) {
    }

    public void setBottomView(View bottomBar) {
        bottomLayout.removeAllViews();
        bottomLayout.addView(bottomBar);
    }

    /** Shows content in the description area; alone (no header, pages or bottom bar) when standAlone. */
    public void setDescriptionView(View content, boolean standAlone) {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        descriptionLayout.removeAllViews();
        descriptionLayout.addView(content);
        if (isFullScreen) {
            descriptionLayout.getLayoutParams().width = getScreenDimension(true, context);
        }
        int rest = standAlone ? GONE : VISIBLE;
        headerLayout.setVisibility(rest);
        bottomLayout.setVisibility(rest);
        setPageIndicatorVisible(!standAlone);
    }

    /** Shows content (a thank-you, result or prompt) with the header, bottom bar, skip button and logo as asked. */
    public void setThanksView(View content, boolean hideHeader, boolean hideBottom, boolean hideSkip, boolean showLogo) {
        setDescriptionView(content, false);
        headerLayout.setVisibility(hideHeader ? GONE : VISIBLE);
        bottomLayout.setVisibility(hideBottom ? GONE : VISIBLE);
        setSkipVisibility(!hideSkip);
        setLogoVisibility(showLogo);
    }

    /** Drops a background (image) set by UI preferences: the card is plain white again. */
    public void setInnerLayoutStyleToDefault() {
        innerLayout.setBackgroundColor(Color.WHITE);
    }

    public void refreshLayout(boolean animate) {
        if (animate) {
            innerLayout.startAnimation(createOpenAnimation());
        }
        requestLayout();
        invalidate();
    }
}
