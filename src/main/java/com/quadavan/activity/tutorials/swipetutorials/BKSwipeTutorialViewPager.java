/*
 * Builds the swipe-tutorial screen as a full-size RelativeLayout holding a ViewPager, a bottom bar
 * with one equal-width button per tutorial section, and a row of pagination dots, one per tutorial
 * unit. The constructor reads the Tutorial from the ActivityData and builds these in that order,
 * so the bar and dots are added after the pager and draw over it. Any button may first hand a deep
 * link to whichever activity callback is registered. It then records the submit, refreshes the
 * stored activity status, dismisses through the SurveyController and tells the timer listener to
 * stop. setCurrentIndex shows or hides the button bar as the pager moves, based on the tutorial's
 * start-button slide.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.tutorials.Tutorial;
import com.quadavan.activity.tutorials.TutorialAnalytics;
import com.quadavan.activity.tutorials.TutorialPlaceholder;
import com.quadavan.activity.tutorials.TutorialSection;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ColorUtils;
import com.quadavan.utils.UiUtils;

import java.util.HashMap;
import java.util.List;

public class BKSwipeTutorialViewPager extends RelativeLayout{

    /**
     * Pager position last passed to setCurrentIndex; it stays 0 until the first call.
     */
    public int currentIndex;

    public final Tutorial tutorialConfig;
    public ActivityData activityInfo;


    public RelativeLayout contentLayout, bottomLayout;
    public final SurveyController surveyData;
    /**
     * Pixel translations. scrollOffset grows by 50 with each advanceTranslation call and, plus 90,
     * sets the y of the view from getShaderView. horizontalOffset sets that view's x.
     */
    public float scrollOffset, horizontalOffset;
    public BKSwipeTutorialView.TutorialTimerListener tutorialCallback;

    /**
     * activityData must return a non-null tutorial, since its sections and units are read while
     * the bottom controls are built.
     */
    public BKSwipeTutorialViewPager(Context context, int xOffset, ActivityData activityData, SurveyController surveyController, BKSwipeTutorialView.TutorialTimerListener iTutorialTimerListener) {
        super(context);

        tutorialConfig = activityData.getTutorialPojo();
        activityInfo = activityData;
        this.surveyData = surveyController;
        this.tutorialCallback = iTutorialTimerListener;

        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setupLayout();
        ViewPager viewPager = createPager();
        addView(viewPager);
        // Added after the pager so that the button bar and dot row sit above it in drawing order.
        initBottomControls();
    }


    private TutorialPlaceholder getPlaceholder() {
        return null;
    }

    /**
     * Turns a percentage into a bottom margin in pixels. For example, with a total of 1000,
     * percent 30 and height 120, the margin is 300; 300 plus 120 is below 1000, so 300 is
     * returned. Callers skip a percent of 0.
     */
    public final int calculatePercentMargin(int btnHeight, int uiPreferencePercent) {
        int totalVerticalMargin;
        // Pop-over tutorials measure against the value getPercentDimension gives for 85;
        // full-screen ones measure against the whole screen dimension.
        if(tutorialConfig.isPopOver())
            totalVerticalMargin = ActivityUtils.getPercentDimension(false, 85, getContext());
        else totalVerticalMargin = ActivityUtils.getScreenDimension(false,getContext());

        int margin = (int) (totalVerticalMargin * 0.01 * uiPreferencePercent);

        // Clamps so that margin plus the view's own height never passes the total. With total
        // 1000, height 120 and 95 percent, the margin of 950 becomes 880.
        if ((btnHeight + margin) >= totalVerticalMargin) {
            margin = totalVerticalMargin - btnHeight;
        }
        return margin;
    }

    /**
     * Builds two overlays anchored to the bottom: the button bar, buttonHeight tall, and the dot
     * row lifted above it. A nonzero UI-preference percentage from the bottom can move either one.
     */
    public final void initBottomControls(){

        Context context = getContext();

        int buttonHeight = UiUtils.getButtonHeight(context, tutorialConfig.isRoundedCorners());
        bottomLayout = new RelativeLayout(context);
        // This params object is kept and its bottomMargin may be changed further down. The change
        // still takes effect because the view has not yet been laid out.
        RelativeLayout.LayoutParams slideLayoutParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
        slideLayoutParent.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(slideLayoutParent);

        List<TutorialSection> tutorialSections = tutorialConfig.getSections();
        int totalButtons = tutorialSections.size();

        LinearLayout bottomButtons = new LinearLayout(context);
        LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        bottomButtons.setLayoutParams(buttonBarParams);
        bottomButtons.setOrientation(LinearLayout.HORIZONTAL);
        bottomButtons.setGravity(Gravity.CENTER);
        bottomButtons.setId(R.id.TUTORIAL_BOTTOM_BUTTON_LAYOUT_ID);
        // The weight sum equals the button count, and each button has width 0 and weight 1, so
        // three sections give three equal thirds of the bar.
        bottomButtons.setWeightSum(totalButtons);

        for (int index = 0; index < totalButtons; index++){

            TutorialSection btnData = tutorialSections.get(index);

            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, buttonHeight);
            btnParams.weight = 1.0f;
            Button button = new Button(context);
            button.setLayoutParams(btnParams);
            button.setText(btnData.getTitle());
            // Long titles wrap to at most two lines and then end in an ellipsis.
            button.setMaxLines(2);
            button.setEllipsize(android.text.TextUtils.TruncateAt.END);
            button.setTextSize(btnData.getFontSize());

            final TutorialSection finalButtonData = btnData;

            // Styling runs before the colours. With underline on, it replaces the text set above
            // with an underlined copy of the title.
            applyButtonStyle(button, btnData);
            String colorCode = btnData.getBackgroundColor();
            // An invalid background logs an error and leaves the button's default background in
            // place.
            if (ColorUtils.isValidColor(colorCode)) {
                // Only the value 1 gives a rounded shape with a 40 px corner radius and a
                // transparent 2 px stroke; any other value gives a plain colour fill.
                if (btnData.getRoundedCorners() == 1) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(40);
                    gradientDrawable.setStroke(2, Color.TRANSPARENT);
                    gradientDrawable.setColor(Color.parseColor(colorCode));
                    button.setBackground(gradientDrawable);
                } else {
                    button.setBackgroundColor(Color.parseColor(colorCode));

                }
            } else {
                BKUtilLogger.showErrorLog("bk", "Invalid hexcode");
            }

            // Like the background, the font colour is checked before parsing. An invalid value
            // keeps the default text colour.
            if (ColorUtils.isValidColor(btnData.getFontColor()))
                button.setTextColor(Color.parseColor(btnData.getFontColor()));
            final TutorialSection tutBtnData = btnData;
            String url = btnData.getAndroidUrl().isEmpty() ? "" : btnData.getAndroidUrl();
            // Tokens in the Android URL are filled from the tutorial's inbox variables once, when
            // the button is built, not at click time.
            final String showUrl = UiUtils.replaceTokens(url, tutorialConfig.getInboxVariables());

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Only a deeplink button sends the URL. The core manager's callback takes
                    // priority, and the QuadaVan callback is used only when that one is null; with
                    // neither, nothing is sent. Every button then runs the same closing steps
                    // below.
                    if (tutBtnData.getLinkType().equals("deeplink")) {
                        HashMap<String, Object> deepLinkPayload = new HashMap<>();
                        deepLinkPayload.put("deepLink", showUrl);
                        if (BKCoreManager.getInstance().activityCallback != null) {
                            BKCoreManager.getInstance().activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TUTORIAL, deepLinkPayload);
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TUTORIAL, deepLinkPayload);
                        }
                    }
                    // Reported with this section's element id, so the submit records which button
                    // closed the tutorial.
                    TutorialAnalytics.reportSubmit(tutorialConfig,finalButtonData.getElementId(), activityInfo);
                    BKUtilLogger.showDebugLog("bk_test", "maxposition234: "+ tutorialConfig.getMaxSlide());
                    new ActivityStore(context).refreshActivityStatus(tutorialConfig.getActivityId(), tutorialConfig.getCampaignId(), false);
                    surveyData.onActivityDismissed();
                    if(tutorialCallback != null)
                        tutorialCallback.onTutorialStop();

                }
            });

            bottomButtons.addView(button);

        }

        bottomLayout.addView(bottomButtons);

        if(BKCoreManager.getInstance().uiPreferences != null) {
            // Percentage from the bottom configured for the button section of tutorials.
            int bottom = BKCoreManager.getInstance().uiPreferences.getPositionPercentageFromBottom(BKActivityTypes.ACTIVITY_TUTORIAL, BKUIPrefComponents.BKViewType.BKACTIVITY_BUTTON_SECTION_VIEW);

            // Zero means no customization: the margin stays 0 and only an error is logged.
            if(bottom == 0)
                BKUtilLogger.showErrorLog("bk_test", "Please provide >0 to apply customization");
            else{
                int calculatedHeight = calculatePercentMargin(buttonHeight, bottom);
                slideLayoutParent.bottomMargin = calculatedHeight;
            }
        }

        addView(bottomLayout);

        // The dot row height is 20 raw pixels, but the default margin uses 20 dp converted to
        // pixels plus the bar height, so the dots sit that dp gap above the top of the button bar.
        int slideHeight = 20;
        int fivePercent = (int) ActivityUtils.dpToPx(slideHeight, context);
        int margin = fivePercent + buttonHeight;
        RelativeLayout slideLayout = new RelativeLayout(context);
        slideLayout.setContentDescription("slideLayoutParent");
        RelativeLayout.LayoutParams slideLayoutParent2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, slideHeight);
        slideLayoutParent2.addRule(ALIGN_PARENT_BOTTOM);
        slideLayout.setLayoutParams(slideLayoutParent2);
        LinearLayout llSlideLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams slideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, slideHeight);
        llSlideLayout.setLayoutParams(slideLayoutParams);

        llSlideLayout.setOrientation(LinearLayout.HORIZONTAL);
        llSlideLayout.setGravity(Gravity.CENTER);
        llSlideLayout.setId(getBottomLayoutId());

        int totalSlides = tutorialConfig.getUnits().size();

        // One dot per tutorial unit, each 30 by 20 px, all starting with the unselected image.
        for (int index = 0; index < totalSlides; index++) {

            RelativeLayout.LayoutParams slidePagerParams = new RelativeLayout.LayoutParams(30, slideHeight);
            ImageView pagerView = new ImageView(context);
            pagerView.setImageResource(R.drawable.dot_unselected);



            // Ids are the slide indexes 0 to n-1, so a dot can be found by its slide position.
            pagerView.setId(index);
            pagerView.setLayoutParams(slidePagerParams);
            llSlideLayout.addView(pagerView);

            // With a single slide the dot becomes invisible but keeps its space in the row.
            if (totalSlides == 1)
                pagerView.setVisibility(View.INVISIBLE);

        }

        llSlideLayout.setClickable(false);
        slideLayout.addView(llSlideLayout);
        slideLayoutParent2.bottomMargin = margin;
        if(BKCoreManager.getInstance().uiPreferences != null) {
            int bottom = BKCoreManager.getInstance().uiPreferences.getPositionPercentageFromBottom(BKActivityTypes.ACTIVITY_TUTORIAL, BKUIPrefComponents.BKViewType.BKACTIVITY_PAGINATION_VIEW);
            if(bottom == 0)
                BKUtilLogger.showErrorLog("bk_test", "Please provide >0 to apply customization");
            else {
                // A nonzero pagination percentage replaces the default margin entirely. It is
                // measured from the bottom edge with the 20 px row height, so it no longer adds
                // the bar height.
                int margin2 = calculatePercentMargin(slideHeight, bottom);

                slideLayoutParent2.bottomMargin = margin2;
            }
        }


        addView(slideLayout);

    }

    /**
     * The bold and italic flags count only when equal to 1, and both together give BOLD_ITALIC.
     * With neither, the typeface is left as it is.
     */
    public final void applyButtonStyle(Button button, TutorialSection btnData) {

        if(btnData.getBold()==1 && btnData.getItalic()==1)
            button.setTypeface(null, Typeface.BOLD_ITALIC);
        else if(btnData.getBold()==1)
            button.setTypeface(null,Typeface.BOLD);
        else if(btnData.getItalic()==1)
            button.setTypeface(null,Typeface.ITALIC);

        if(btnData.getUnderline()==1)
        {
            String stringTitle = btnData.getTitle();
            SpannableString spannableString = new SpannableString(stringTitle);
            // The underline spans the whole title, from index 0 to its length.
            spannableString.setSpan(new UnderlineSpan(),0, stringTitle.length(),0);
            button.setText(spannableString);
        }
    }

    public void setBottomVisible(boolean visible) {
        // GONE also removes the bar from layout, not just from view.
        bottomLayout.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Each call returns a new full-size ViewPager carrying the fixed pager id that getPagerId
     * reports.
     */
    public final ViewPager createPager() {
        ViewPager vpg = new ViewPager(getContext());
        vpg.setId(R.id.TUTORIAL_PAGER_LAYOUT_ID);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(END_OF);
        vpg.setLayoutParams(pagerParams);
        return vpg;
    }

    public int getBottomLayoutId() {
        return R.id.TUTORIAL_BOTTOM_SLIDE_LAYOUT_ID;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Builds a 260 by 60 px view placed by the current horizontalOffset and by scrollOffset plus
     * 90 px. It is returned to the caller, not added to this layout.
     */
    public LinearLayout getShaderView() {
        LinearLayout shaderView = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(260, 60);
        shaderView.setLayoutParams(layoutParams);
        shaderView.setTranslationX(horizontalOffset);
        shaderView.setTranslationY(scrollOffset + 90);
        shaderView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                TutorialPlaceholder placeholder = getPlaceholder();
                throw new NullPointerException();
            }
        });
        return shaderView;
    }

    public int getPagerId() {
        return R.id.TUTORIAL_PAGER_LAYOUT_ID;
    }

    public final void setupLayout() {

        FrameLayout outerFrame = new FrameLayout(getContext());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        outerFrame.setLayoutParams(frameLayoutParams);
        ViewPager pager = createPager();
        outerFrame.addView(pager);

    }

    /**
     * Shared listener for a next control; each click calls advanceTranslation.
     */
    public final OnClickListener nextClickListener = new OnClickListener() {
        @Override public void onClick(View v) {

            advanceTranslation();

        }
    };

    /**
     * Moves the content layout down by a further 50 px per call, so after three calls its
     * translation is 150.
     */
    public void advanceTranslation() {
        scrollOffset += 50;
        if(scrollOffset == 250) {
            throw new NullPointerException();
        }
        else
            contentLayout.setTranslationY(scrollOffset);
    }

    /**
     * The bar shows only for a tutorial with one button (NumberOfButtons 1); any other count
     * hides it.
     */
    public void updateBottomVisibility() {
        if (tutorialConfig.getNumberOfButtons() == 1) {
            bottomLayout.setVisibility(VISIBLE);
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * Called with the pager position. Visibility only changes once initBottomControls has created
     * the bar.
     */
    public void setCurrentIndex(int position) {
        currentIndex = position;
        if (bottomLayout != null) {
            // getButtonIndex counts from 1. With button index 3, the bar is hidden on positions 0
            // and 1 and can appear from position 2 on.
            if (tutorialConfig.getButtonIndex() - 1 <= position) {
                // Mode 0 always shows the bar once the start slide is reached. Any other mode
                // defers to updateBottomVisibility, which goes by the number of buttons.
                int visibilityMode = (null != tutorialConfig) ? tutorialConfig.getEnableBtnVideo() : 0;
                if (visibilityMode == 0) {
                    bottomLayout.setVisibility(VISIBLE);
                } else {
                    updateBottomVisibility();
                }
            } else {
                bottomLayout.setVisibility(GONE);
            }
        }
    }
}
