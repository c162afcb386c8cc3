/*
 * Turns the coach-mark tutorial's lifecycle calls into analytics events and stored-activity
 * updates, through one shared instance. onActivityPresented sends the requested and taken events
 * and keeps the taken event's id. onActivityResponded and onActivitySkipped both go through
 * finish, which sends their own event, closes that taken event and refreshes the stored activity's
 * status. onActivityRedirected tells the host first and then records a response.
 */
package com.quadavan.activity.tutorials;

import android.content.Context;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activitymanager.ActivityAnalytics;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKActivityCallback;

import java.util.HashMap;

/**
 * Records what a coach-mark tutorial reports through QuadaVan (presented, redirected, responded,
 * skipped): the activity events, and the repeat and skip counts of the stored activity. The
 * params carry campaignId, activityId, activityType, msgId, jeId, allUsers.
 */
public final class TutorialManager {
    private static final TutorialManager INSTANCE = new TutorialManager();
    /**
     * Set only by onActivityPresented and cleared by finish, so presentation must come before a
     * response or skip for the matching taken event to be closed.
     */
    private String takenEventId;

    private TutorialManager() {
    }

    public static TutorialManager getInstance() {
        return INSTANCE;
    }

    public void onActivityPresented(HashMap<String, Object> activity, Context context) {
        ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), activity, false);
        takenEventId = ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), activity, true);
    }

    /** A deep link in the tutorial: the host hears it, and it counts as the answer. */
    public void onActivityRedirected(HashMap<String, Object> activity, Context context) {
        // The core manager's callback takes precedence; QuadaVan's callback is used only when that
        // one is null, and with neither the redirect is still recorded as a response.
        BKActivityCallback callback = BKCoreManager.getInstance().activityCallback;
        if (callback != null) {
            callback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TUTORIAL, activity);
        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TUTORIAL, activity);
        }
        onActivityResponded(activity, context);
    }

    public void onActivityResponded(HashMap<String, Object> activity, Context context) {
        finish(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), activity, context, false);
    }

    public void onActivitySkipped(HashMap<String, Object> activity, Context context) {
        // The true flag reaches refreshActivityStatus; a response passes false instead.
        finish(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(), activity, context, true);
    }

    private void finish(int subType, HashMap<String, Object> activity, Context context, boolean skipped) {
        ActivityAnalytics.sendEvent(subType, activity, false);
        ActivityAnalytics.closeEvent(takenEventId);
        takenEventId = null;
        // String.valueOf turns a missing key into the text "null", not a null reference.
        new ActivityStore(context).refreshActivityStatus(String.valueOf(activity.get("activityId")),
                String.valueOf(activity.get("campaignId")), skipped);
    }
}
