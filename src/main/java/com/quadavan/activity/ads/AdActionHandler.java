/*
 * Resolves and carries out the action of a tapped ad. The constructor copies identifiers from the
 * ActivityData, substitutes the campaign extras into the ad's click URL, and then calls
 * performAdAction right away, so creating an instance is itself the action. performAdAction then
 * does one of several things, depending on the ad's action type. It opens BKAdsWebActivity through
 * openWebRedirect, hands a deep link to a registered callback, dials a number, or records a click
 * event through the AdEventRecorder.
 */
package com.quadavan.activity.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.UiUtils;

import java.util.HashMap;

public class AdActionHandler
{
	public String impressionId = "";
	public String adUnitId = "";
	public String activityId = "";
	public String campaignId = "";
	public final AdItem adInfo;
	public final int activityType;
	/**
	 * Holds the activity's priority value, which is reported as allUsers in click events and
	 * redirect extras.
	 */
	public final int allUsers;
	public final AdEventRecorder eventRecorder;
	public Context context;

	public AdActionHandler(Context context, AdItem adInfo, ActivityData activityData, String adUnitId, String impressionId)
	{

		this.context = context;
		eventRecorder = new AdEventRecorder();
		this.adInfo = adInfo;
		this.impressionId = impressionId;
		this.adUnitId = adUnitId;
		activityId = activityData.getActivityId();
		campaignId = activityData.getCampaignId();
		activityType = activityData.getActivityType().getValue();
		allUsers = activityData.getPriority();

		AdData campaign = activityData.getAdsPojo();

		// Runs before performAdAction so that both the action and the click event use the URL with
		// its tokens replaced. The same AdItem object is modified, so any other holder of it also
		// sees the new URL.
		adInfo.setClickUrl(UiUtils.replaceTokens(adInfo.getClickUrl(), campaign.getExtras()));
		performAdAction(adInfo.getAdType());

	}

	public final void sendAdClickedEvent()
	{
		HashMap<String, Object> eventParams = new HashMap<String, Object>();
		eventParams.put("campaignId", campaignId);
		eventParams.put("activityId", activityId);
		eventParams.put("activityType", activityType);
		eventParams.put("adUnitId", adUnitId);
		eventParams.put("adId", adInfo.getAdId());
		// adType carries the ad's position, while reT carries the action type value and reAc
		// carries the resolved click URL.
		eventParams.put("adType", adInfo.getPosition());
		eventParams.put("reT", adInfo.getAdType().getValue());
		eventParams.put("reAc", adInfo.getClickUrl());
		eventParams.put("impressionId", impressionId);
		eventParams.put("mediaType", adInfo.getItemType().getValue());
		eventParams.put("allUsers", allUsers);
		eventRecorder.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_AD_CLICKED.getValue(), eventParams, false);
	}

	public final void performAdAction(AdActionType action)
	{
		BKCoreManager instance = BKCoreManager.getInstance();
		HashMap<String, Object> eventParams = null;
		switch (action)
		{
			case AD_ACTION_WEB:
			case AD_ACTION_PLAY_STORE_URL:
				openWebRedirect();
				break;

			case AD_DEEPLINK:
				eventParams = new HashMap<String, Object>();
				eventParams.put("deepLink", adInfo.getClickUrl());

				// A callback registered on BKCoreManager takes precedence. The QuadaVan callback
				// is used only when none is set, and with neither callback the deep link is not
				// delivered.
				if (instance.activityCallback != null)
				{
					instance.activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(activityType), eventParams);
				}
				else
				{
					if (QuadaVan.getBKInstance().getQuadaVanCallback() != null)
					{
						QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(
								BKActivityTypes.parse(activityType), eventParams);
					}
				}
				break;
			case AD_ACTION_EMAIL:
				AdActionType.AD_ACTION_EMAIL.getValue();
				break;
			case AD_ACTION_TEL:
				// No break follows, so a phone action also falls into the next case and records a
				// click event.
				ActivityUtils.callPhone(adInfo.getClickUrl(),context);
			case AD_ACTION_UNKNOWN:
				sendAdClickedEvent();
				break;
			case AD_ACTION_NONE:
				sendAdClickedEvent();
				break;
			default:
				break;
		}
	}

	public final void openWebRedirect()
	{
		Bundle extras = new Bundle();
		extras.putString("from", "redirections");
		extras.putString("impressionId", impressionId);
		extras.putString("adUnitId", adUnitId);
		extras.putString("activityId", activityId);
		extras.putString("campaignId", campaignId);
		extras.putInt("activityType", activityType);
		extras.putInt("allUsers",allUsers);
		extras.putSerializable("adInfo", adInfo);
		// Every identifier and the serialized AdItem travel in the extras, so the web activity can
		// report events for the same impression.
		Intent intent = new Intent(context, BKAdsWebActivity.class);
		intent.putExtras(extras);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
