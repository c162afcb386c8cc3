/*
 * Static helpers that turn an activity's data into a parameter map and report the activity's
 * lifecycle (requested, taken, skipped, responded) as analytics events. buildActivityParams builds
 * the map the other methods send. takeActivity stores the id returned by
 * ActivityAnalytics.sendEvent in pendingActivityId, and clearActivityState later passes that id to
 * ActivityAnalytics.closeEvent, so takeActivity is expected to run first.
 */
package com.quadavan.activity.customactivity;

import android.content.Context;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.activitymanager.ActivityAnalytics;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;

public class ActivityHelper {
    /**
     * Holds the id returned by the last takeActivity call. It starts empty and is not reset after
     * clearActivityState closes it.
     */
    public static String pendingActivityId = "";

    public static void sendActivityEvent(int eventSubtype, HashMap<String, Object> activityParamasMap) {
        ActivityAnalytics.sendEvent(eventSubtype, activityParamasMap, false);
    }

    public static void clearActivityState() {
        ActivityAnalytics.closeEvent(pendingActivityId);

    }

    public static void skipActivity(Context context, HashMap<String, Object> activityParamasMap) {
        ActivityStore store = new ActivityStore(context);
        // The status is refreshed with true before the skipped event is sent. A missing activityId
        // or campaignId key becomes the string "null" through String.valueOf.
        store.refreshActivityStatus(String.valueOf(activityParamasMap.get("activityId")), String.valueOf(activityParamasMap.get("campaignId")), true);
        ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(), activityParamasMap, false);
        BKUtilLogger.showDebugLog("bk_test", "Custom Actions: SKIP EVENT created");
    }

    public static void requestActivity(HashMap<String, Object> activityParamasMap) {
        ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), activityParamasMap, false);
    }

    public static void respondActivity(HashMap<String, Object> activityParamasMap) {
        // Unlike the other helpers, this goes straight to BKCoreManager.createAnonymousEvent under
        // BK_EVENT_ACTIVITY, and its return value is used only in the debug log.
        BKUtilLogger.showDebugLog("bk_test", "Custom Actions: RESPONDED EVENT created: " + BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), activityParamasMap, false));
    }

    public static HashMap<String, Object> buildActivityParams(ActivityData activityData, int activityType) {
        HashMap<String, Object> activityParamsMap = new HashMap<>();
        // If activityData is null, the first put throws, the exception is swallowed, and an empty
        // map is returned.
        try {
            activityParamsMap.put("activityId", activityData.getActivityId());
            activityParamsMap.put("campaignId", activityData.getCampaignId());
            activityParamsMap.put("msgId", activityData.getActivityName());
            activityParamsMap.put("jeId", activityData.getTitle());
            activityParamsMap.put("activityType", activityType);
            activityParamsMap.put("allUsers", activityData.getPriority());
        } catch (Exception e) {
        }
        return activityParamsMap;
    }

    public static void takeActivity(HashMap<String, Object> activityParamsMap) {
        // Only this event passes true as the last argument, and its returned id is kept so
        // clearActivityState can close it.
        pendingActivityId = ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), activityParamsMap, true);
    }
}
