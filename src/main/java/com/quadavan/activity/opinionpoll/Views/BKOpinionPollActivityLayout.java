/*
 * Lays out an opinion poll screen for the base activity layout. An inner container holds a header,
 * the app logo, a description area and a bottom area, positioned by RelativeLayout rules on their
 * ids. Each piece has a windowed form, sized by computeSize (the inner container is also rounded
 * and animated open), and a full-screen form sized by getScreenDimension. The poll data set by
 * setActivityData is read by the builders and by getBottomLayoutHeightPer, so it has to be set
 * first. Colours and the background image come from the UI preferences when they exist; otherwise
 * an error is logged and defaults stay.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPrefComponents.BKActivityImageButtonTypes;
import com.quadavan.BKUIPrefComponents.BKActivityRelativeLayoutTypes;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;

public class BKOpinionPollActivityLayout extends BKActivityLayout
{
    public OpinionPollData pollData;

    public BKOpinionPollActivityLayout(Context context)
    {
        super(context);
    }

    public BKOpinionPollActivityLayout(Context con, BKActivityTypes bKActivityType, SurveyController surveyController,
                                       ActivityData activityData)
    {
        super(con, bKActivityType, surveyController, activityData);
    }

    /**
     * Static access to the base class's controller, used by the close button's anonymous click
     * listener.
     */
    public static SurveyController getController(BKOpinionPollActivityLayout layout)
    {
        return layout.surveyController;
    }

    @Override
    public void setActivityData(ActivityData poll)
    {
        // Keeps only the opinion poll part of the activity data, which the builders and
        // getBottomLayoutHeightPer read later.
        this.pollData = poll.getOpinionPollPojo();
    }

    @Override
    public double getBottomLayoutHeightPer()
    {
        // Share of the height given to the bottom area: 0.20 normally and 0.13 for full screen
        // outside portrait, then scaled by 1.5 for an expanded layout. A full-screen landscape
        // expanded poll gets 0.13 × 1.5 = 0.195, and a windowed expanded one gets 0.30. pollData
        // is read without a null check here.
        double d = 0.20;
        if (pollData.isFullScreen() && pollData.isFullScreen() && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
        {
            d = 0.13;
        }

        return pollData.isExpandedLayout() ? d * 1.5 : d;
    }

    @Override
    public RelativeLayout createBottomLayout()
    {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setContentDescription("bottomLayout");

        // With no poll data the parameters are created as for a windowed poll.
        RelativeLayout.LayoutParams bottomParams = createBottomLayoutParams(pollData != null ? pollData.isFullScreen() : false);

        // In a windowed poll the bottom area sits below the description, so the description must
        // not refer to the bottom in that mode, or the RelativeLayout rules would form a loop. For
        // full screen, or when pollData is null, the area is pinned to the parent's bottom and the
        // description is placed above it.
        if (pollData != null && !pollData.isFullScreen())
        {
            bottomParams.addRule(RelativeLayout.BELOW, R.id.ID_DESCRIPTION_LAYOUT);
        }
        else
        {
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);
        bottomLayout.setLayoutParams(bottomParams);
        bottomLayout.setClipChildren(false);
        BKUIPrefComponents.BKBGColors bBKBGColors = new BKUIPrefComponents.BKBGColors();
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bBKBGColors, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Opinion poll activity - bottom bg color.");
        }
        // When UI preferences are missing, the colour object is used unchanged.
        bottomLayout.setBackgroundColor(bBKBGColors.getColor());
        return bottomLayout;
    }

    @Override
    public ImageButton createCloseButton()
    {
        closeButton = new ImageButton(context);
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams pdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Also clears the app logo view's background, so the base class's appLogoView must already
        // exist when this runs.
        appLogoView.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setId(R.id.ID_CLOSE_BUTTON);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // The close button takes the styling configured for the opinion poll's skip button.
        if(BKCoreManager.getInstance().uiPreferences!=null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        }else{
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        closeButton.setLayoutParams(pdLayoutParams);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing reports the dismissal of the whole activity to the survey controller.
                getController(BKOpinionPollActivityLayout.this).onActivityDismissed();
            }
        });
        return closeButton;
    }

    @Override
    public RelativeLayout createDescriptionLayout()
    {
        descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setContentDescription("descriptionLayout-Opp");

        RelativeLayout.LayoutParams c2Layout;
        // Windowed: width from computeSize, placed under the header. Otherwise, including when
        // pollData is null, it takes the screen width and is stretched between the header and the
        // bottom area.
        if (pollData != null && !pollData.isFullScreen())
        {
            c2Layout = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            c2Layout.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        }
        else
        {
            c2Layout = new RelativeLayout.LayoutParams(getScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
            c2Layout.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
            c2Layout.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
        }

        descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);
        descriptionLayout.setLayoutParams(c2Layout);
        return descriptionLayout;
    }

    @Override
    public RelativeLayout createHeaderLayout()
    {
        headerLayout = new RelativeLayout(context);
        headerLayout.setContentDescription("headerLayout");

        RelativeLayout.LayoutParams params;
        if (pollData != null && !pollData.isFullScreen())
        {
            params = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);

        }
        else if (pollData != null && pollData.isFullScreen())
        {
            // The full-screen header height is a truncated share of getScreenDimension(false,
            // ...): 15% in portrait and 13% otherwise. A value of 2000 px gives 300 or 260 px.
            int twoperOne = (int) (getScreenDimension(false, context) * 0.15);
            int twoperTwo = (int) (getScreenDimension(false, context) * 0.13);
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                params = new RelativeLayout.LayoutParams(getScreenDimension(true, context), twoperOne);

            }
            else
            {
                params = new RelativeLayout.LayoutParams(getScreenDimension(true, context), twoperTwo);

            }
        }
        else
        {
            // Reached only when pollData is null; the header then takes the windowed width.
            params = new RelativeLayout.LayoutParams(computeSize(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // The header is placed below the view carrying ID_APP_LOGO_LAYOUT.
        params.addRule(RelativeLayout.BELOW, R.id.ID_APP_LOGO_LAYOUT);
        headerLayout.setId(R.id.ID_HEADER_LAYOUT);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setLayoutParams(params);
        BKUIPrefComponents.BKBGColors bBKBGColors = new BKUIPrefComponents.BKBGColors();
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bBKBGColors, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_HEADER_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Opinion poll activity - header bg color.");
        }
        headerLayout.setBackgroundColor(bBKBGColors.getColor());

        return headerLayout;
    }

    @Override
    public RelativeLayout createInnerLayout()
    {
        innerLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams innerLayoutLayout;
        // Windowed polls get a RoundedRelativeLayout that starts the open animation. Full screen,
        // or missing poll data, gets a plain RelativeLayout of screen width. Both forms are
        // centred in the parent.
        if (pollData != null && !pollData.isFullScreen())
        {
            innerLayout = new RoundedRelativeLayout(context);
            innerLayoutLayout = new RelativeLayout.LayoutParams(computeSize(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.startAnimation(createOpenAnimation());
        }
        else
        {
            innerLayout = new RelativeLayout(context);
            innerLayoutLayout = new RelativeLayout.LayoutParams(getScreenDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        innerLayout.setContentDescription("innerLayout");
        innerLayout.setId(R.id.ID_INNER_LAYOUT);
        innerLayoutLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(innerLayoutLayout);

        // Child order only sets drawing order. Positions come from the id rules, which
        // RelativeLayout resolves whatever the order of addition.
        innerLayout.addView(createHeaderLayout());
        innerLayout.addView(createAppLogoLayout());
        innerLayout.addView(createDescriptionLayout());
        innerLayout.addView(createBottomLayout());

        // Lets children draw outside the container's bounds and padding.
        innerLayout.setClipChildren(false);
        innerLayout.setClipToPadding(false);

        // White is the default. The preferences may then set a background image, given the
        // full-screen flag, which dereferences pollData.
        innerLayout.setBackgroundColor(Color.WHITE);
        if(BKCoreManager.getInstance().uiPreferences!=null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, pollData.isFullScreen());
        }
        else{
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        return innerLayout;
    }


}
