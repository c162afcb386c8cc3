/*
 * Builds the parameter maps for screen-tip analytics events and sends the requested, taken and
 * responded events through ActivityAnalytics and BKCoreManager. The id returned for a taken event
 * is held in one static field. As a result, clearTakenState closes only the most recent taken
 * event, and has something to close only after sendTakenEvent has run.
 */
package com.quadavan.activity.screenTips;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activity.screenTips.pojos.ScreenTipItem;
import com.quadavan.activitymanager.ActivityAnalytics;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;

public class ScreenTipStats {

    /**
     * Written by sendTakenEvent and read by clearTakenState. It is shared by all callers, so each
     * new taken event replaces the id of the one before it.
     */
    public static String lastTakenActivityId = "";

    /**
     * Any exception is printed and the map built so far is returned. A null activityData fails on
     * the first put, so the caller gets an empty map rather than an exception.
     */
    public static HashMap<String, Object> buildEventParams(ScreenTipItem screenTip, ActivityData activityData) {
        HashMap<String, Object> eventParamsList = new HashMap<>();
        try {
            eventParamsList.put("campaignId", activityData.getCampaignId());
            eventParamsList.put("activityId", activityData.getActivityId());
            eventParamsList.put("activityType", BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue());
            eventParamsList.put("tipId", screenTip.getTipId());
            eventParamsList.put("allUsers", activityData.getPriority());
            eventParamsList.put("msgId", activityData.getActivityName());
            eventParamsList.put("jeId", activityData.getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventParamsList;
    }


    public static void clearTakenState() {
        ActivityAnalytics.closeEvent(lastTakenActivityId);
    }

    public static void sendRespondedEvent(String campaignId, String activityId, int actionType, ActivityData activityData) {
        try {
            QuadaVan.getBKInstance();
            HashMap<String, Object> eventParamsList = new HashMap<>();

            eventParamsList.put("campaignId", campaignId);
            eventParamsList.put("msgId", activityData.getActivityName());
            eventParamsList.put("jeId", activityData.getTitle());
            eventParamsList.put("activityId", activityId);
            eventParamsList.put("activityType", BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue());

            // The returned id is only logged; nothing here keeps it or closes the responded event.
            String id = BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), eventParamsList, false);

            BKUtilLogger.showDebugLog("bk_test", "id:" + id + eventParamsList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with false as the last argument, and the returned id is dropped. sendTakenEvent, by
     * contrast, passes true and keeps the id.
     */
    public static void sendRequestedEvent(HashMap<String, Object> eventParamsList) {
        ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), eventParamsList, false);
    }

    public static void sendTakenEvent(HashMap<String, Object> eventParamsList) {
        lastTakenActivityId = ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), eventParamsList, true);
    }
}
