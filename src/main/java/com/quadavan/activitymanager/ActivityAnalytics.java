/*
 * Static helpers that record activity events. sendEvent opens an event, timed or not, and returns
 * its id; updateEvent and closeEvent take that id later and do nothing when it is empty.
 */
package com.quadavan.activitymanager;

import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.EventPayloadUtils;

import java.util.HashMap;
import java.util.Map;

/** Activity events (requested, taken, responded, skipped …) recorded as anonymous activity events. */
public final class ActivityAnalytics {
    /**
     * Only static methods, so no instances.
     */
    private ActivityAnalytics() {
    }

    /** Records the event; a timed one returns the id that updateEvent and closeEvent take. */
    public static String sendEvent(int subType, Map<String, Object> params, boolean timed) {
        // The params are copied, so later changes to the caller's map do not reach the event; null
        // becomes an empty map.
        return BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY, subType,
                params == null ? new HashMap<String, Object>() : new HashMap<>(params), timed);
    }

    public static void updateEvent(String eventId, Map<String, Object> params) {
        // Without an id or params there is nothing to update.
        if (TextUtils.isEmpty(eventId) || params == null) {
            return;
        }
        // Failures are logged, not thrown, so a failed update never breaks the caller's flow.
        try {
            SessionTracker.getInstance(BKCoreManager.getContext()).updateEventData(eventId,
                    EventPayloadUtils.buildEventParams(new HashMap<>(params), BKProperties.BKEventType.BK_EVENT_ACTIVITY));
        } catch (Exception e) {
            BKUtilLogger.showErrorLog("bk_test", "activity event not updated: " + e.getMessage());
        }
    }

    public static void closeEvent(String eventId) {
        // An empty id, as returned for an event that was not opened, is skipped.
        if (!TextUtils.isEmpty(eventId)) {
            BKCoreManager.closeEvent(eventId);
        }
    }
}
