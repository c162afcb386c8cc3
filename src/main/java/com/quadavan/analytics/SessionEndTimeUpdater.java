/*
 * Gives end times to the unfinished events of every stored session other than the current one,
 * through a chain of asynchronous database calls that all report to sessionUpdateCallback.
 * startUpdates requests the session ids (code 4). For the session at the head of sessionIds, it
 * reads that session's events (code 2) to compute an end time, reads its unfinished events (code
 * 3), updates them (code 1), then removes the head and repeats. When the list runs out,
 * endTimeCallback.onEndTimeUpdatedForAllEvents is called. The head of sessionIds and
 * updatedEndTime carry state between steps, so the steps must stay in this order.
 */
package com.quadavan.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.quadavan.BKProperties;
import com.quadavan.apirequests.RequestParams;
import com.quadavan.callback.BKUpdateEndTimeCallback;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;

import java.util.ArrayList;

public class SessionEndTimeUpdater extends RequestParams {

    public PrefsManager prefs                = null;
    public AnalyticsOperations        eventDatabase        = null;
    /**
     * Set at step 2 and used at step 3 for the same session.
     */
    public long updatedEndTime              = 0L;
    public final ArrayList<String>    sessionIds;
    public final BKUpdateEndTimeCallback                 endTimeCallback;

    public SessionEndTimeUpdater(Context context, AnalyticsOperations eventDatabase,
            BKUpdateEndTimeCallback endTimeCallback) {
        super(context);
        this.eventDatabase = eventDatabase;
        this.endTimeCallback = endTimeCallback;
        sessionIds = new ArrayList<>();
        prefs = PrefsManager.getInstance(context);
    }

    /**
     * Returns 0 when there are no rows or the first row belongs to the current session. Otherwise
     * it uses the latest session-completed start time plus the dispatch interval, falling back to
     * the latest start time of any event. Example: completed events starting at 1000 and 5000 with
     * an interval of 60000 give 65000.
     */
    public final long calculateEndTime(ArrayList<ContentValues> responseData) {
        long hbEventTime = 0;
        long maxStartTime = 0;
        long endTime = 0;
        int subType;
        if (null != responseData && !responseData.isEmpty() &&
                !(responseData.get(0).get("SessionID").equals(getSessionEventId()))) {
            ContentValues tempContainers;
            for (int i = 0; i < responseData.size(); i++) {
                tempContainers = responseData.get(i);
                long time = tempContainers.getAsLong("StartTime");
                subType = tempContainers.getAsInteger("EventSubType");
                if (subType == BKProperties.BKEventSubType.BK_EVENT_SESSION_COMPLETED.getValue()) {
                    if (time > hbEventTime) {
                        hbEventTime = time;
                    }
                }
                if (time > maxStartTime) {
                    maxStartTime = time;
                }
            }
            long dispatchTime = prefs.getLong("Dispatch_Event_Time", 1000 * 60);
            // set the end time with max of other event time + dispatch time.
            if (hbEventTime > 0) {
                endTime = hbEventTime + dispatchTime;
            } else if (maxStartTime > 0) {
                endTime = maxStartTime + dispatchTime;
            }else{
                BKUtilLogger.showErrorLog("bk_test", "there are no max time to update event end time :-(");
            }
        }
        return endTime;
    }

    /**
     * Rows come back with code 3 and go to updateEventEndTimes.
     */
    public final void loadSessionEvents(String sessionID) {
        eventDatabase.queryUnfinishedEvents(3, sessionUpdateCallback, sessionID);
    }

    /**
     * Collects the quoted ids of rows whose EndTime is empty and writes endTime to them in one
     * update limited to the first row's session; the update's reply (code 1) moves the chain on.
     * When no row is open, no reply will come, so the head session is dropped here and the next
     * one is started directly.
     */
    public final void updateEventEndTimes(ArrayList<ContentValues>responseData, long endTime) {
        ContentValues updateValue = new ContentValues();
        String eventIDs = "";
        if (responseData != null) {
            String[] eventID = new String[responseData.size()];
            for(int i=0; i < responseData.size(); i++){
               // Only open rows get an id in the array, and the joined list is rebuilt after each
               // one.
               if( responseData.get(i).get("EndTime").toString().equals("")) {
                   eventID[i] = "\"" + responseData.get(i).get("EventID").toString() + "\"";
                   eventIDs = TextUtils.join(",", eventID);
               }
                BKUtilLogger.showInfoLog("bk_test", " session updater sessionIds =="+responseData.get(i).get("SessionID") );
            }
            updateValue.put("EndTime", endTime);
        }
        if(eventIDs.length() > 0) {
            // Builds a WHERE clause such as SessionID='s1' AND EventID IN ("e1","e2").
            String where = "SessionID='" + responseData.get(0).get("SessionID") + "'" + " AND " +"EventID IN (" + eventIDs + ")";
            eventDatabase.updateAnalytics(where, 1, sessionUpdateCallback, updateValue);
        }else{
            sessionIds.remove(0);
            if(sessionIds.size() > 0) {
                queryEndTime(sessionIds.get(0));
            }else{
                endTimeCallback.onEndTimeUpdatedForAllEvents();
            }

        }
    }

    /**
     * Rows come back with code 2 and feed calculateEndTime.
     */
    public final void queryEndTime(String sessionID) {
        eventDatabase.querySessionEventsByType(2, sessionUpdateCallback, sessionID);
    }

    public final void loadSessionIds() {
        // Replies with code 4, which fills sessionIds.
        eventDatabase.querySessionIds(4, sessionUpdateCallback);
    }

    public void startUpdates() {
        loadSessionIds();
    }

    public final DatabaseCallback sessionUpdateCallback = new DatabaseCallback() {

        @Override
        public void onResult(ArrayList<ContentValues> responseData, byte error, int requestCode) {
            switch (requestCode) {
                case 4:
                    if (responseData != null && responseData.size() > 0) {
                        for (int j = 0; j < responseData.size(); j++) {
                            // The current session is skipped, since its events are still being
                            // recorded.
                            if (!responseData.get(j).get("SessionID").toString().equals(getSessionEventId())) {
                                sessionIds.add(responseData.get(j).get("SessionID").toString());
                            }
                        }
                    }
                    BKUtilLogger.showDebugLog("bk_test", " session updater sessionIds size=="+sessionIds.size());
                    if(sessionIds.size() > 0) {
                        queryEndTime(sessionIds.get(0));
                    }else{
                        endTimeCallback.onEndTimeUpdatedForAllEvents();
                    }
                    break;
                case 2:
                    updatedEndTime = calculateEndTime(responseData);
                    // Queries the same head session whose end time was just computed.
                    loadSessionEvents(sessionIds.get(0));
                    break;
                case 3:
                    updateEventEndTimes(responseData, updatedEndTime);
                    break;
                case 1:
                    BKUtilLogger.showInfoLog("bk_test", " session updater update response=="+error);
                    // The head session counts as finished once its update replies, whatever error
                    // code was logged above.
                    sessionIds.remove(0);
                    if(sessionIds.size() > 0)
                    queryEndTime(sessionIds.get(0));
                    else{
                        endTimeCallback.onEndTimeUpdatedForAllEvents();
                    }
                default:
                    break;
            }
        }
    };
}
