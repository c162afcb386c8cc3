/*
 * Runs the app's analytics session as a single shared instance: it starts and restarts sessions,
 * records events into the database and drives periodic dispatch. startSession stores a new session
 * id, then records a session-started event and a session-completed event whose id is kept in
 * currentSessionEventId. Each timer tick sends an end-time update for that id with code 5006. The
 * base class callback then calls dispatchEvents, which records a fresh session-completed event
 * and, if it can claim the isInboxInitialized flag on BKCoreManager, starts a sync. When the sync
 * finishes, dispatchListener clears the flag and restarts the timer, so ticks and syncs take
 * turns.
 */
package com.quadavan.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.callback.BKDispatchCallback;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class SessionTracker extends BaseEventManager {
    public Timer dispatchTimer;
    /**
     * Kept for the life of the process once created; later getInstance calls ignore their context
     * argument.
     */
    public static SessionTracker instance = null;
    public String                launchOptions            = "";
    public String                currentSessionEventId;
    public boolean               eventsDispatchPending    = false;
    public String appVersion;
    public String         buildVersion;
    /**
     * Releases the flag taken by claimSync and schedules the next tick once a sync ends.
     */
    public final SessionHandler dispatchListener         = new SessionHandler() {
        @Override
        public void onDispatchFinished() {
            BKCoreManager.getInstance().isInboxInitialized = false;
            startDispatchTimer();
        }
    };

    public SessionTracker(Context context) {
        super(context);
        try {
            // Copied into BKCoreManager fields each time startSession begins a session.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            buildVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static SessionTracker getInstance(Context context) {
        if (null == instance) {
            instance = new SessionTracker(context);
        }
        return instance;
    }

    @Override
    public void dispatchEvents() {
        // before dispatching events record session end time
        recordCurrentSessionEnd();
        // The session-completed event above is recorded even when a sync is already running and
        // this call starts none.
        if (claimSync()) {
            new EventSyncDispatcher(context, eventDatabase, dispatchListener, null).resetAndDispatch();
        }
    }

    /**
     * Sets isInboxInitialized if no sync holds it; true when the caller may start a sync.
     */
    public final synchronized boolean claimSync() {
        // Synchronized on this instance, so two callers cannot both see the flag clear and both
        // set it.
        if (BKCoreManager.getInstance().isInboxInitialized) {
            return false;
        }
        BKCoreManager.getInstance().isInboxInitialized = true;
        return true;
    }

    /**
     * * Records the new incoming event data into Data base.
     */
    public final String recordSessionEvent(BKProperties.BKEventType eventType, int subType, Object[] params,
                                      final boolean updateEndTime) {
        // With no stored session id, nothing is recorded and an empty string is returned instead
        // of an id.
        if (!hasActiveSession()) {
            return "";
        }
        // The suffix marks the event type in the id: "$c" for custom, "$p" for page view, "$i" for
        // in-app purchase; other types keep the bare UUID.
        String eventID = UUID.randomUUID().toString();
        if (eventType == BKProperties.BKEventType.BK_EVENT_CUSTOM) {
            eventID = eventID + "$c";
        } else if (eventType == BKProperties.BKEventType.BK_EVENT_PAGEVIEW) {
            eventID = eventID + "$p";
        } else if (eventType == BKProperties.BKEventType.BK_EVENT_IN_APP_PURCHASE) {
            eventID = eventID + "$i";
        }
        long startTime = TimeUtils.now();
        final String sessionOptID = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
        try {
            String jsonStr = EventParamsBuilder.buildParamsJson(params, PrefsManager.getInstance(context));
            // The reply code 5000 has no case in the base callback, so the returned id does not
            // tell whether the insert succeeded.
            eventDatabase.insertAnalyticsEvent(eventID, eventType.getValue(),
                    subType, jsonStr, sessionOptID, startTime, updateEndTime, 5000,
                    dbCallback);
        } catch (Exception jsonEx) {
            BKUtilLogger.showErrorLog("bk_test", " Exception: " + jsonEx.getMessage());
        }
        return eventID;
    }

    /**
     * * Records the new incoming event data into Data base.
     */
    public String recordEvent(String name, BKProperties.BKEventType eventType, int subType,
                              Object[] params, final boolean updateEndTime) {
        // Works like recordSessionEvent but also stores a name with the event.
        if (!hasActiveSession()) {
            return "";
        }
        String eventID = UUID.randomUUID().toString();
        if (eventType == BKProperties.BKEventType.BK_EVENT_CUSTOM) {
            eventID = eventID + "$c";
        } else if (eventType == BKProperties.BKEventType.BK_EVENT_PAGEVIEW) {
            eventID = eventID + "$p";
        } else if (eventType == BKProperties.BKEventType.BK_EVENT_IN_APP_PURCHASE) {
            eventID = eventID + "$i";
        }

        long startTime = TimeUtils.now();
        final String SpStr = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
        try {
            String jsonStr = EventParamsBuilder.buildParamsJson(params, PrefsManager.getInstance(context));
            // While retryCount is 1, only activity and ad events are stored; other types get an id
            // back but are never inserted.
            if (BKCoreManager.getInstance().retryCount == 1 && eventType != BKProperties.BKEventType.BK_EVENT_ACTIVITY && eventType !=
                    BKProperties.BKEventType.BK_EVENT_ADS) {
                return eventID;
            }
            eventDatabase.insertNamedEvent(eventID, name, eventType.getValue(),
                    subType, jsonStr, SpStr, startTime, updateEndTime, 5000, dbCallback);
        } catch (Exception jsonEx) {
            BKUtilLogger.showErrorLog("bk_test", " Exception: " + jsonEx.getMessage());
        }
        return eventID;
    }

    public void setDispatchInterval(long seconds) {
        // Clamps the value to between 10000 and 120000 and stores it as milliseconds, since
        // getDispatchInterval feeds it to the timer: 5000 becomes 10000, 300000 becomes 120000,
        // and 30000 is kept.
        if (seconds <= 10000) {
            seconds = 10000;
        }else if (seconds > 1000 * 60 * 2) {
            seconds = 1000 * 60 * 2;
        }
        PrefsManager.getInstance(context).putLong("Dispatch_Event_Time", seconds);
    }

    public void onApplicationLaunch(Bundle launchOptions) {
        startSession(launchOptions);
    }

    public void getAllEvents(final BKDispatchCallback handler, final boolean isNetworkStateChanged) {
        // While a dispatch-all is running, this request is dropped and the handler is not called.
        if (BKCoreManager.getInstance().isDispatching) {
            BKUtilLogger.showInfoLog("bk_test", "getAllEvents dispatchAllInProgress : true");
            return;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Polls every 500 ms on a separate thread until the sync started by dispatchEvents
                // clears its flag, then claims it, so the two syncs never overlap.
                while (!claimSync()) {
                    SystemClock.sleep(500);
                    BKUtilLogger.showInfoLog("bk_test", "getAllEvents isEventsDispatchInProgress : true");
                }
                // startSync is called on this waiting thread, not on the caller's.
                new EventSyncDispatcher(context, eventDatabase, dispatchListener, handler).startSync(isNetworkStateChanged);
            }
        };
        Thread thread = new Thread(run, "WaitingTask_getAllEvents");
        thread.start();
    }

    public void closeEvents(String eventName, int optionType) {
        // Option 2 ends the latest event with this name and option 1 the first; both go through a
        // lookup answered with code 5007, which the base callback turns into endEventById. Option
        // 0 ends every event with this name, and other values do nothing.
        switch (optionType) {
            case 2:
                eventDatabase.queryLatestEventByName(eventName, 5007, dbCallback);
                break;
            case 1:
                eventDatabase.queryFirstEventByName(eventName, 5007, dbCallback);
                break;
            case 0:
                eventDatabase.endEventByName(eventName, 5009, dbCallback);
                break;
            default:
                break;
        }
    }

    /**
     * * Update an event with new parameter data.
     */
    public void updateEventData(String eventID, Object[] updatedParams) {
        // With no active session the update is skipped; its reply code 5004 is ignored by the base
        // callback.
        if (hasActiveSession()) {
            try {
                String jsonStr = EventParamsBuilder.buildParamsJson(updatedParams, PrefsManager.getInstance(context));
                eventDatabase.updateEventString(eventID, jsonStr, 5004, dbCallback);
            } catch (Exception jsonEx) {
                BKUtilLogger.showErrorLog("bk_test", " Error: " + jsonEx.getMessage());
            }
        }
    }

    /**
     * * Starts a new session. If a session is already active, it is ended
     * first and a new one is started.
     */
    public final void startSession(Bundle launchOptions) {
        // The launchOptions bundle must not be null, since containsKey is called on it.
        if (!hasActiveSession()) {
            String optSessionID = UUID.randomUUID().toString();
            PrefsManager.getInstance(context).putString("Session_Event_ID", optSessionID);
            // Only a String under "bkApplicationLaunchOptions" is kept; otherwise the field keeps
            // its earlier value, which becomes the session-started event's value parameter.
            if (launchOptions.containsKey("bkApplicationLaunchOptions") && launchOptions.get("bkApplicationLaunchOptions") instanceof String) {
                this.launchOptions = launchOptions.getString("bkApplicationLaunchOptions");
            }
            // Puts the app's version name and version code into these BKCoreManager fields.
            BKCoreManager.getInstance().lastEventName = appVersion;
            BKCoreManager.getInstance().currentPageName = buildVersion;
            recordSessionEvent(BKProperties.BKEventType.BK_EVENT_SESSION, BKProperties.BKEventSubType.BK_EVENT_SESSION_STARTED.getValue(), buildEventParams(this.launchOptions), false);
            // record a session-completed event that tracks the end time of the new session.
            recordCurrentSessionEnd();
        } else {
            // endSession requests the closing of open session events and stops the timer. Clearing
            // the stored id then sends the recursive call into the first branch, so it recurses
            // only once.
            endSession();
            PrefsManager.getInstance(context).putString("Session_Event_ID", "");
            startSession(launchOptions);
        }
    }

    public void dispatchEventStart(final String optionID) {
        if (!TextUtils.isEmpty(optionID)) {
            // Code 5005 has no case in the base callback, so nothing follows the update.
            eventDatabase.updateEventEndTime(optionID, 5005, dbCallback);
        }
    }

    /**
     * * Updates the end time of the given session event; once stored, the
     * events are dispatched.
     */
    public void dispatchSessionEnd(final String optionID) {
        if (!TextUtils.isEmpty(optionID)) {
            // Code 5006 makes the base callback call dispatchEvents once the end time is stored.
            eventDatabase.updateEventEndTime(optionID, 5006, dbCallback);
        }
    }

    public final void sendPendingSessionEnd() {
        // Nothing is sent while no session-completed event id is held, for example when recording
        // was skipped because no session was active.
        if(!TextUtils.isEmpty(currentSessionEventId)){
            dispatchSessionEnd(currentSessionEventId);
        }
    }

    /**
     * Records a session-completed event and remembers its id.
     */
    public final void recordCurrentSessionEnd() {
        // Replaces the previous id, so only the latest session-completed event gets its end time
        // through the timer path.
        currentSessionEventId = recordSessionEvent(BKProperties.BKEventType.BK_EVENT_SESSION,
                BKProperties.BKEventSubType.BK_EVENT_SESSION_COMPLETED.getValue(), buildEventParams(launchOptions), true);
    }

    /**
     * Runs on the Timer's own thread at each tick.
     */
    public class DispatchTask extends TimerTask {

        @Override
        public void run() {
            flushSessionEnd();
        }
    }

    /**
     * Starts the periodic dispatch timer when the app is in the foreground.
     */
    public void startDispatchTimer() {
        BKUtilLogger.showErrorLog("bk_test", " bk timer startDispatchTimer run ::::// "+BKCoreManager.getInstance().isInboxInitialized);
        // Cancelling first keeps at most one timer running; an app in the background is left with
        // none.
        if (null != dispatchTimer) dispatchTimer.cancel();
        if(!AppForegroundChecker.isAppInForeground(context)){
            BKUtilLogger.showErrorLog("bk_test", " app is not in foreground events are not dispatched");
            return;
        }
        dispatchTimer = new Timer();
        // The first tick comes one interval after scheduling, then one each interval, using the
        // stored value read at this call.
        dispatchTimer.scheduleAtFixedRate(new DispatchTask(), getDispatchInterval(), getDispatchInterval());
    }

    public void endSession() {
        if (hasActiveSession()) {
            // Reply code 5 has no case in the base callback.
            eventDatabase.endOpenSessionEvents(5, dbCallback);
            stopDispatchTimer();
        }
    }

    /**
     * Cancels the dispatch timer.
     */
    public void stopDispatchTimer() {
        if (dispatchTimer != null) {
            dispatchTimer.cancel();
            BKUtilLogger.showErrorLog("bk_test", "stop timer called");
        }
    }

    /**
     * Called at each DispatchTask tick.
     */
    public final void flushSessionEnd() {
        sendPendingSessionEnd();
    }
}
