/*
 * Builds a full-size RelativeLayout that holds a BadgeResponseView when the activity data has an
 * in-app message, then updates the badge's stored status through ActivityStore after the view is
 * added. The constructor stores its inputs and builds no view itself.
 */
package com.quadavan.activity.badges;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.database.operations.InboxDbOperations;

public class BadgeViewFactory {
	public ActivityData activityData;
	public SurveyController surveyData;

	public BadgeViewFactory(Context context, ActivityData activityData, SurveyController surveyData) {
		this.activityData = activityData;
		this.surveyData = surveyData;
		// Created only for its constructor's effects, and not kept.
		new InboxDbOperations(context);
	}

	public View createView(Context context) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// The check is on the in-app message pojo, but the view and the status key read
		// getBadgesPojo, so both must be present.
		if (activityData.getInAppMessagePojo() != null) {
			layout.addView(new BadgeResponseView(context, activityData, surveyData));
			// The key joins activity id and campaign id with no separator; for example, "a12" and
			// "c7" give "a12c7".
			String activityId = activityData.getBadgesPojo().getConfig().getActivityId()
					+ activityData.getBadgesPojo().getConfig().getCampaignId();
			new ActivityStore(context).updateBadgeStatus(activityId);
		}
		// When there is no in-app message, the layout is returned empty.
		return layout;
	}
}
