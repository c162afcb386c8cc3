/*
 * In-app message frame for badges. When a button is pressed, performAction hands the section to
 * the inner ResponseHandler. The handler sends a responded event through trackResponse unless the
 * response type is 7, updates the stored activity status according to the action type, sets the
 * section's redirect URL, and then runs InAppActionHandler. The single-argument constructor leaves
 * the handler, the badge message and the survey controller null, so performAction needs a view
 * built with the full constructor.
 */
package com.quadavan.activity.badges;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.activity.inappmessage.InAppActionHandler;
import com.quadavan.activity.inappmessage.pojos.InAppMessageConfig;
import com.quadavan.activity.inappmessage.pojos.InAppSection;
import com.quadavan.activity.inappmessage.views.InAppMessageFrame;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BadgeResponseView extends InAppMessageFrame {

	public BadgeMessage badgeMessage;

	public ResponseHandler responseHandler;
	public SurveyController surveyActivity;

	public BadgeResponseView(Context context) {
		super(context);
	}

	public BadgeResponseView(@NonNull Context context, ActivityData activityData, SurveyController surveyActivity) {
		super(context, activityData, surveyActivity);
		responseHandler = new ResponseHandler(this);
		this.surveyActivity = surveyActivity;
		// Read once here; performAction passes this field on each press.
		badgeMessage = activityData.getBadgesPojo();

	}

	@Override
	public void performAction(InAppSection inAppSection, Button actionView) {
		responseHandler.performAction(inAppSection, getContext(), badgeMessage, surveyActivity);
	}

	public static void forwardResponse(BadgeResponseView inputView, InAppSection inAppSection, BadgeMessage badgeMessage) {
		inputView.trackResponse(inAppSection, badgeMessage);
	}

	public final void trackResponse(InAppSection inAppSection, BadgeMessage badgeMessage) {
		try {
			HashMap<String, Object> params = new HashMap<>();
			params.put("campaignId", badgeMessage.getConfig().getCampaignId());
			params.put("activityId", badgeMessage.getConfig().getActivityId());
			params.put("msgId", badgeMessage.getConfig().getMessageId());
			params.put("jeId", badgeMessage.getConfig().getJeId());
			params.put("elementId", inAppSection.getElementId());
			params.put("reT", inAppSection.getResponseType());
			params.put("activityType", BKActivityTypes.ACTIVITY_BADGES.getValue());
			params.put("allUsers", badgeMessage.getConfig().getAllUsers());

			// May be null when the message JSON had no data object.
			params.put("localeCode",badgeMessage.getLocaleCode());
			BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY,
					BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), params, false);
				BKUtilLogger.showInfoLog("bk_test","create event Badge responded:"+params.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public class ResponseHandler {

		public final WeakReference<BadgeResponseView> viewRef;

		public ResponseHandler(BadgeResponseView view) {
			this.viewRef = new WeakReference<>(view);
		}

		public void performAction(InAppSection inAppSection, Context context, BadgeMessage badgeMessage,SurveyController surveyController) {
			// Type 7 is only logged as a share and sends no responded event; every other response
			// type is tracked.
			if (inAppSection.getResponseType() != 7) {
				forwardResponse(BadgeResponseView.this, inAppSection, badgeMessage);
			}else{
				BKUtilLogger.showInfoLog("bk_test","Badge action type share");
			}
			InAppMessageConfig config = badgeMessage.getConfig();
			// Action types 0, 1 and any unknown type refresh with false, type 2 refreshes with
			// true, and type 3 calls updateActivityStatus instead.
			switch (inAppSection.getActionType()) {
				case 0:
				default:
					new ActivityStore(context).refreshActivityStatus(config.getActivityId(), config.getCampaignId(), false);
					break;
				case 1:
					new ActivityStore(context).refreshActivityStatus(config.getActivityId(), config.getCampaignId(), false);
					break;
				case 2:
					new ActivityStore(context).refreshActivityStatus(config.getActivityId(), config.getCampaignId(), true);
					break;
				case 3:
					new ActivityStore(context).updateActivityStatus(config.getActivityId(), config.getCampaignId());
					break;
			}
			// The redirect URL comes from the config text under the section's element key, and it
			// must be set before InAppActionHandler runs on this same section.
			inAppSection.setRedirectUrl(config.getText(inAppSection.getElementKey()));
			// actionUrl is a field inherited from InAppMessageFrame.
			new InAppActionHandler(context, inAppSection,surveyController, badgeMessage).performAction(inAppSection.getResponseType(),BadgeResponseView.this.actionUrl,BKActivityTypes.ACTIVITY_BADGES.getValue());
		}

	}

}
