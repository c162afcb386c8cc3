/*
 * Uploads stored analytics events to the server in batches of at most 20 by chaining asynchronous
 * database calls through one DatabaseCallback, whose integer id picks the next step. Two loops
 * share that callback. A background loop is started by startDispatch: count (5018), fetch (5016),
 * delete (5017), then repeat. A sync is started by startSync: an optional timed-event close
 * (5022), then count (5020), fetch (5019), delete (5021), then repeat. The BKCoreManager
 * isDispatching flag, set only by startSync, tells the loops apart, and the server response
 * handler reads it to pick which delete id continues.
 */
package com.quadavan.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.callback.BKDispatchCallback;
import com.quadavan.callback.BKUpdateEndTimeCallback;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class EventSyncDispatcher {
    public AnalyticsOperations dbOperations = null;
    public Context context = null;
    public SessionHandler sessionHandler = null;
    public BKDispatchCallback callback = null;

    /**
     * A null callback leaves the field at its null default, so every completion report is then
     * skipped.
     */
    public EventSyncDispatcher(Context context, AnalyticsOperations dbOperations, SessionHandler sessionHandler, BKDispatchCallback callback)
    {
        this.dbOperations = dbOperations;
        this.context = context;
        this.sessionHandler = sessionHandler;
        if (callback != null) {
            this.callback = callback;
        }
    }

    /**
     * Each database call in this class hands this object back, so each case handles the result of
     * one step and starts the next. A loop ends when a count comes back zero or a fetch comes back
     * empty.
     */
    public final DatabaseCallback dbCallback = new DatabaseCallback()
    {
        // The id tells which database operation delivered its result.
        @Override
        public void onResult(ArrayList<ContentValues> results, byte status, int id) {
            switch (id) {
                case 5016:
                    if (results != null && !results.isEmpty()) {
                        uploadEvents(results);
                        markSyncTried(results);
                    } else {
                        sessionHandler.onDispatchFinished();
                    }
                    break;
                case 5017:
                    startDispatch();
                    break;
                case 5018:
                    // A null result counts as zero pending events, which ends the background loop
                    // without any report to the callback.
                    int count = Integer.parseInt(results == null ? "0" : results.get(0).get("count()").toString());
                    if (count > 0) {
                        // Fetches at most 20 events. With 45 pending, batches of 20, 20 and 5 go
                        // out, and each delete (5017) restarts this count through startDispatch.
                        dbOperations.queryAnalyticsWithEventMap(20, 5016, dbCallback);
                    } else {
                        sessionHandler.onDispatchFinished();
                    }
                    break;
                case 5019:
                    if (results != null && !results.isEmpty()) {
                        uploadEvents(results);
                        markSyncTried(results);
                    } else {
                        // An empty fetch during a sync is reported as success and clears the flag
                        // before the session handler hears of it.
                        if (callback != null) {
                            callback.onDispatchComplete(true);
                        }
                        BKCoreManager.getInstance().isDispatching = false;
                        // Notify that dispatch is finished.
                        sessionHandler.onDispatchFinished();
                    }
                    break;
                case 5020:
                    try {
                        count = 0;
                        if (results != null && !results.isEmpty()) {
                            count = Integer.parseInt(results.get(0).get("count()").toString());
                        }
                        if (count > 0) {
                            // The same batch size of 20 applies to the sync loop; each deleted
                            // batch returns here through 5021.
                            dbOperations.queryAnalyticsWithEventMap(20, 5019, dbCallback);
                        } else {
                            finishDispatch();
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        finishDispatch();
                    }
                    break;
                case 5021:
                    // After a sync batch is deleted, counting again decides whether another batch
                    // follows.
                    dbOperations.queryAnalyticsCount(5020, dbCallback);
                    break;
                case 5022:
                    // Only a successful timed-event close moves the sync on to counting. Any other
                    // status ends the sync and reports failure.
                    if (status == 0) {
                        dbOperations.queryAnalyticsCount(5020, dbCallback);
                    } else {
                        BKCoreManager.getInstance().isDispatching = false;
                        if (callback != null) {
                            callback.onDispatchComplete(false);
                        }
                        sessionHandler.onDispatchFinished();
                    }
                    break;
                case 5023:
                    // Marking events as sync-tried only produces this log line and drives no
                    // further step.
                    BKUtilLogger.showInfoLog("bk_test", "update sync tried event status:" + status);
                    break;
                default:
                    break;
            }
        }
    };

    public void startDispatch()
    {
        // While a sync started by startSync holds the flag, a background dispatch is refused so
        // that the two loops never run at once.
        if (BKCoreManager.getInstance().isDispatching)
        {
            BKUtilLogger.showInfoLog("bk_test", "getSessionsAndPerformUpload dispatchAllInProgress : true");
            return;
        }
        BKCoreManager.getInstance().isInboxInitialized = true;
        dbOperations.queryAnalyticsCount(5018, dbCallback);
    }

    /**
     * Builds the quoted, comma-separated id list that later deletes this batch. For example, ids a
     * and b give "a","b". Any exception is swallowed, so a failed batch starts no request and no
     * further step.
     */
    public final void uploadEvents(ArrayList<ContentValues> events)
    {
        try {
            if (events != null && !events.isEmpty()) {
                int count = events.size();
                StringBuilder builder = new StringBuilder();
                boolean sentSyncStatus = false;

                for (int i = 0; i < count; i++) {
                    if (i != 0) {
                        builder.append(',');
                    }

                    ContentValues event = events.get(i);
                    builder.append('"');
                    builder.append(event.getAsString("EventID"));
                    builder.append('"');
                    // A single event in State 1 is enough to flag the whole request as sending a
                    // timed end event.
                    int status = event.getAsInteger("State");
                    if (status == 1) {
                        sentSyncStatus = true;
                    }
                }
                String eventIds = builder.toString();
                // The session id is read from the first row only.
                String sessionId = events.get(0).getAsString("SessionID");
                EventPayloadBuilder payloadBuilder = new EventPayloadBuilder(context, events);
                JSONArray payloadArray = payloadBuilder.toJsonArray();
                if (payloadArray.length() > 0) {
                    sendRequest(payloadArray, eventIds, sessionId, sentSyncStatus);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * On status 0 the uploaded ids are deleted. The delete id is chosen from the flag at response
     * time and routes the next step to the sync loop (5021) or to the background loop (5017). Any
     * other status ends dispatch and reports failure.
     */
    public final void sendRequest(JSONArray payload, final String eventIds, final String sessionId, boolean sendingTimedEndEvent) {
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            NetworkExecutor.execute(new ActivityApiRequest(context).buildEventsRequest(payload.toString(), "", sendingTimedEndEvent), new NetworkResponseListener() {
                @Override
                public void onResponse(final int requestCode, final String requestId, final int status,
                                       final Object body, final String error) {
                    if (status == 0) {
                        if (BKCoreManager.getInstance().isDispatching) {
                            dbOperations.deleteEvents(eventIds,
                                    5021,
                                    dbCallback);

                        } else {
                            dbOperations.deleteEvents(eventIds,
                                    5017,
                                    dbCallback);
                        }
                    } else {
                        sessionHandler.onDispatchFinished();
                        BKCoreManager.getInstance().isDispatching = false;
                        if (EventSyncDispatcher.this.callback != null) {
                            callback.onDispatchComplete(false);
                        }
                    }
                }
            });
        } else {
            // Without a network the session handler is always notified, but failure is reported
            // only while a sync holds the flag.
            this.sessionHandler.onDispatchFinished();
            if (BKCoreManager.getInstance().isDispatching) {
                BKCoreManager.getInstance().isDispatching = false;
                if (callback != null) {
                    callback.onDispatchComplete(false);
                }
            }
        }
    }
    /**
     * Starts a dispatch of all pending analytics events.
     * When fullSync is true, timed events are closed before the pending events are counted.
     */
    public void startSync(boolean fullSync)
    {
        // The flag is set first, so startDispatch is blocked and server responses continue the
        // sync loop rather than the background one.
        BKCoreManager.getInstance().isDispatching = true;
        if (fullSync) {
            dbOperations.closeTimedEvents(
                    5022,
                    dbCallback);
        } else {
            dbOperations.queryAnalyticsCount(5020, dbCallback);
        }
    }

    public final void finishDispatch() {
        // A sync from startSync ends by clearing the flag, reporting success and notifying the
        // session handler. A background dispatch only notifies the session handler.
        if (BKCoreManager.getInstance().isDispatching) {
            // Clearing the flag before the callback runs lets a callback that starts a new
            // dispatch proceed.
            BKCoreManager.getInstance().isDispatching = false;
            if (callback != null) {
                callback.onDispatchComplete(true);
            }
            sessionHandler.onDispatchFinished();
        } else {
            sessionHandler.onDispatchFinished();
        }
    }

    /**
     * Runs right after uploadEvents queues the request, before the server has answered. It quotes
     * ids the same way, so ids 7 and 9 become "7","9".
     */
    public final void markSyncTried(ArrayList<ContentValues> events) {
        String[] eventIds =  new String[events.size()];
        for (int i = 0; i < events.size(); i++)
        {
            // Unlike uploadEvents, this reads EventID with get().toString(), so a row without an
            // EventID throws here.
            String eventId = events.get(i).get("EventID").toString();
            eventId = "\"" + eventId + "\"";
            eventIds[i] = eventId;
        }
        String eventIdList = TextUtils.join(",", eventIds);
        dbOperations.markEventsSynced(eventIdList, 5023, dbCallback);

    }

    public void resetAndDispatch() {
        // Does nothing without a context.
        if (context != null) {
            // The dispatch timer is stopped before end times are refreshed.
            SessionTracker.getInstance(context).stopDispatchTimer();
            SessionEndTimeUpdater timeUpdater = new SessionEndTimeUpdater(context, dbOperations, new BKUpdateEndTimeCallback() {
                @Override
                public void onEndTimeUpdatedForAllEvents() {
                    // The background dispatch starts only once the updater reports end times
                    // updated for all events, so uploaded events carry their refreshed end times.
                    EventSyncDispatcher.this.startDispatch();
                }
            });
            timeUpdater.startUpdates();
        }
    }
}
