/*
 * Authenticates the SDK with the server, applies the reply to the shared BKCoreManager state, then
 * runs the setup that follows authentication. The call order is authenticate, requestAuth,
 * handleAuthResponse, and then either handleInactiveAccount or performAuthActions;
 * performAuthActions leads through dispatchNowAndReauth to performAuthActionsDirectly.
 * performAuthActionsDirectly builds a new rule engine and journey engine, initialises the inbox,
 * starts a push-status sync and uploads the device id. The rule engine calls back into
 * RuleEngineListener, which can show a push in the background, queue an activity or start one of
 * the two static timers for session and page-view events. Instance fields set by the auth reply
 * are later read when the preferences query answers in onResult.
 */
package com.quadavan;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.apirequests.ApiEndpoints;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.callback.BKDispatchCallback;
import com.quadavan.callback.BKMessageReadStatusListener;
import com.quadavan.callback.BKUserInfoCallback;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.crash.CrashReporter;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.inbox.InboxListener;
import com.quadavan.inbox.InboxManager;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.journeys.JourneyEngine;
import com.quadavan.location.LocationFetcher;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.ruleengine.BkJsEngine;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.ruleengine.RuleEngineStore;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.utils.BKUtilLogger;
import com.squareup.duktape.Duktape;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the account state from the auth reply (appActive, userIdState, appuidState) and acts as
 * the DatabaseCallback for its own preference and push queries. onQueryResult routes those
 * replies by query code.
 */
public class SessionManager implements BKProperties, DatabaseCallback {
    /**
     * Set only by authenticate. onResult reads the application and owner IDs from it, so
     * preferences can only be written after authenticate has run.
     */
    public Bundle appConfig;
    public boolean appActive;
    /**
     * Stays null if the constructor's setup throws, and every later dispatchPendingEvents call
     * depends on it.
     */
    public AnalyticsOperations dbOperations = null;
    /**
     * Permits exactly one endpoint-reset retry per authenticate call. The first retry clears it,
     * and later failures then report an error instead of asking again.
     */
    public boolean firstTimeRetry = true;
    /**
     * Both default to 1 and are overwritten only when the auth reply carries the matching key. A
     * value of 0 triggers a data wipe in handleAuthResponse.
     */
    public int userIdState = 1, appuidState = 1;
    public RuleEngineStore ruleEngine;
    /**
     * The two timers are static, so there is at most one pending session timer and one pending
     * page-view timer across all instances.
     */
    public static Timer sessionTimer ;
    public static Timer pageViewTimer ;

    /**
     * Does nothing without a context or while the app is in the background. Any pending timer of
     * the same kind is cancelled first, and a fresh Timer is created because a cancelled
     * java.util.Timer cannot schedule again. The task runs once on the timer's own thread after
     * delayMillis.
     */
    public static void startInitialiseTimer(Context context,Integer delayMillis, boolean isSession){
        if(context == null){
            BKUtilLogger.showErrorLog("bk_test", " context is null bk session initialise timer ");
            return;
        }
        if (!AppForegroundChecker.isAppInForeground(context)) {
            BKUtilLogger.showErrorLog("bk_test", " app is not in foreground startInitialiseTimer dispatched");
            return;
        }
        cancelInitialiseTimer(isSession);
        if(isSession) {
            sessionTimer = new Timer();
            sessionTimer.schedule(new PageViewTimerTask(context,isSession), delayMillis);
        }else{
            pageViewTimer = new Timer();
            pageViewTimer.schedule(new PageViewTimerTask(context,isSession), delayMillis);
        }
    }

    /**
     * Only the timer matching isSession is cancelled. The field keeps pointing at the cancelled
     * Timer, and cancelling it again has no effect.
     */
    public static  void cancelInitialiseTimer(boolean isSession){
        if(isSession && sessionTimer !=null){
            sessionTimer.cancel();
            BKUtilLogger.showErrorLog("bk_test", "stopsession InitialiseTimer called");
        }else if(!isSession && pageViewTimer !=null){
            pageViewTimer.cancel();
            BKUtilLogger.showErrorLog("bk_test", "stop pageview InitialiseTimer called");
        }
    }

    /**
     * Reports either a session event or a page-view event to the current BKCoreManager rule engine
     * when the timer fires.
     */
    public static class PageViewTimerTask extends TimerTask {
        public Context context;
        public boolean isSession;
        public PageViewTimerTask(Context context,boolean isSession) {
            this.context = context;
            this.isSession = isSession;
        }

        @Override
        public void run() {
            BKCoreManager coreManager = BKCoreManager.getInstance();
            if(isSession){
                // The duration is measured from the stored "bkInitialiseTime" at the moment the
                // timer fires, not when it was scheduled.
                coreManager.ruleEngine.createSessionEventWithDuration(getSessionDurationSeconds(context));
            }else{
                PrefsManager prefsManager = PrefsManager.getInstance(context);
                // "bkPageViewTime" is treated as seconds, because it is subtracted from the
                // current time in seconds. For a stored 1,700,000,000 and a current time of
                // 1,700,000,045,000 ms, the duration is 45 s. A missing key gives the full seconds
                // since the epoch.
                long pageViewDuration = (System.currentTimeMillis() / 1000) - prefsManager.getLong("bkPageViewTime",0);
                coreManager.ruleEngine.processPageViewEvent(coreManager.pushPayloadId,pageViewDuration);
            }
        }
    }

    /**
     * Expects "bkInitialiseTime" in milliseconds. For a stored 1,000,000 ms and a current time of
     * 1,090,000 ms, the result is 90 s. With a null context or a missing key the start is 0, so
     * the result is the seconds since the epoch.
     */
    public static long getSessionDurationSeconds(Context context) {
        long sessionInitTime = 0;
        if (context != null) {
            PrefsManager prefsManager = PrefsManager.getInstance(context);
            sessionInitTime = prefsManager.getLong("bkInitialiseTime", 0);
        }
        return (System.currentTimeMillis() - sessionInitTime) / 1000;
    }

    /**
     * Construction failures are only logged, so dbOperations or ruleEngine can stay null.
     */
    public SessionManager(Context context) {
        try {
            dbOperations = new AnalyticsOperations(context);
            ruleEngine = new RuleEngineStore(context);
        } catch (Exception e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception:", e);
        }
    }

    /**
     * Bridges the JavaScript rule engine back to the app: it logs engine output, acts on fired
     * rules and stores aggregate updates. One instance serves as both the logger and the rule
     * listener for a RuleEngine.
     */
    static public final class RuleEngineListener implements BkJsEngine.EngineLogger, BkJsEngine.BkRuleEngineListener {
        public final RuleEngineStore ruleEngine;
        /**
         * The context is held weakly so the engine does not keep it alive. onActionReceived gives
         * up once it has been collected.
         */
        public final WeakReference<Context> contextRef;

        public RuleEngineListener(RuleEngineStore ruleEngine, Context context) {
            this.ruleEngine = ruleEngine;
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void log(String logStr) {
            BKUtilLogger.showInfoLog("bk_test", "bk jsengine:" + logStr);
        }

        /**
         * The engine passes the text "undefined" for absent values, so each argument is compared
         * with that sentinel rather than with null.
         */
        @Override
        public void onActionReceived(String messageId, String taskType, String payloadJSON,
                                     String campaignName, String delaySecsStr, String payloadId) {
            final Context context = contextRef.get();
            if (context == null) {
                BKUtilLogger.showInfoLog("bk_test", "context invalid in rule engine impl");
                return;
            }
            try {
                if(!payloadId.equals("undefined")){
                    BKCoreManager.getInstance().pushPayloadId = payloadId;
                }
                if(!delaySecsStr.equals("undefined")){
                    try{
                     // delaySecsStr is parsed as whole seconds and turned into milliseconds, so
                     // "30" gives 30000. Text that is not a number throws, and the exception is
                     // caught and logged without starting a timer.
                     long delaySecs=Integer.parseInt(delaySecsStr)*1000;
                        if(delaySecs>0){
                            // With no payload id a session timer is started; with a payload id a
                            // page-view timer is started, and that timer reports pushPayloadId
                            // when it fires.
                            startInitialiseTimer(context,(int)delaySecs,payloadId.equals("undefined"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            final QuadaVan quadaVan = QuadaVan.getBKInstance();
            // In the background, a parsable payload is shown as a notification and the method
            // returns early, so neither the activity lookup nor the badge update runs. If the
            // payload fails to parse, execution continues to the foreground path.
            if (!AppForegroundChecker.isAppInForeground(context)) {
                if (!payloadJSON.equals("undefined")) {
                    try {
                        JSONObject jsonObject = new JSONObject(payloadJSON);
                        Bundle extras = new Bundle();
                        Iterator<?> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            final String key = (String) iterator.next();
                            // Every payload value is copied as a string with optString, so nested
                            // objects or numbers arrive in the extras as their JSON text.
                            extras.putString(key, jsonObject.optString(key));
                        }
                        quadaVan.buildEnhancedPushNotification(context, extras, false);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Only the first matching row is used. Its ActID and CampaignID are combined by
            // UiUtils.concat into the key that identifies the activity to queue or fetch.
            this.ruleEngine.queryActivities(messageId, BKCoreManager.getInstance().appUid, -1, new DatabaseCallback() {
                @Override
                public void onResult(ArrayList<ContentValues> args, byte error, int queryCode) {
                    if (args == null || args.size() == 0) return;

                    final String joinEventCampaignId = UiUtils.concat(args.get(0).getAsString("ActID"),
                            args.get(0).getAsString("CampaignID"));

                    final BKCoreManager coreManager = BKCoreManager.getInstance();
                    // With push enabled the activity is queued on the core manager. Otherwise the
                    // message id is remembered as pendingPageKey and the activity is requested
                    // straight away.
                    if (coreManager.isPushEnabled) {
                        coreManager.enqueueRuleEngineData(messageId, joinEventCampaignId);
                    } else {
                        coreManager.pendingPageKey = messageId;
                        quadaVan.getActivity(joinEventCampaignId,
                                quadaVan.getQuadaVanCallback() == null ? new EmptyActivityCallback() : null);
                    }
                }
            });
            // Called right after the query request, without waiting for its answer.
            this.ruleEngine.markBadgeActivityRead(messageId, BKCoreManager.getInstance().appUid);
        }

        @Override
        public void onAggregatesUpdate(String aggregatesJSON) {
            // Aggregates are saved with query code -1 and no callback, so nobody is told the
            // result.
            this.ruleEngine.saveAggregateMap(aggregatesJSON, -1, null);
        }

        /**
         * A BKActivityCallback whose methods all do nothing. It is passed to getActivity when no
         * global callback exists.
         */
        public static class EmptyActivityCallback implements BKActivityCallback {
            @Override
            public void quadaVanActivityPerformedActionWithParams(BKActivityTypes BKActivityTypes, Map<String, Object> map) {

            }

            @Override
            public void onActivityCreated(BKActivityTypes BKActivityTypes) {

            }

            @Override
            public void onActivitySkipped(BKActivityTypes BKActivityTypes) {

            }

            @Override
            public void onActivityError(int i) {

            }

            @Override
            public void onActivityDestroyed(BKActivityTypes BKActivityTypes) {

            }
        }
    }

    /**
     * Wipes the local data: seven tables are dropped and then recreated empty with the schemas
     * below. Activities references Inbox and ActivityTags references Activities, both with ON
     * DELETE CASCADE on the composite or single key. Every statement is issued with code 0 and no
     * callback.
     */
    public void createTables(Context context) {
        final UserInfoOperations loader = new UserInfoOperations(context);
        loader.dropTable("Inbox", 0, null);
        loader.dropTable("Activities", 0, null);
        loader.dropTable("ActivityTags", 0, null);
        loader.dropTable("UserInfo", 0, null);
        loader.dropTable("Badges", 0, null);
        loader.dropTable("BKRuleEngine", 0, null);
        loader.dropTable("Analytics", 0, null);

        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS Inbox(MessageID TEXT , MsgStatus TEXT , Title TEXT , Date TEXT , JeID TEXT , InsertedDate TEXT , appuid TEXT , PRIMARY KEY (MessageID, appuid))", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS Activities(ActSLNo PRIMARY KEY , ActID TEXT , Date TEXT , ActType TEXT , ActStatus TEXT , MessageID TEXT , JeID TEXT , CampaignID TEXT , ActivityData TEXT , CurrentSession INT , RepeatCount INT , NSkip INT , NSubmit INT , insertionTime TEXT , filter TEXT , SkipCount INT , ConsiderSkip INT , ActName TEXT , CampName TEXT , vInboxFlag INT , ruleId TEXT , allUsers INT , appuid TEXT , journeyId TEXT , triviaId TEXT ,  FOREIGN KEY (MessageID, appuid) REFERENCES Inbox(MessageID, appuid) ON DELETE CASCADE )", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS ActivityTags(TagSLNo PRIMARY KEY , ActSLNo TEXT , ActID TEXT , ActTag TEXT ,  FOREIGN KEY (ActSLNo) REFERENCES Activities(ActSLNo) ON DELETE CASCADE )", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS UserInfo(fieldDataType INT , fieldType INT , fieldKey TEXT , fieldValue TEXT , updatedTime INTEGER , appuid TEXT , serverUploadTime INTEGER )", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS Badges(badgeId PRIMARY KEY , badgeDesc TEXT , badgeImage TEXT , name TEXT , title TEXT , badgeImageName TEXT , tags TEXT , status INT , achievedTime INT , campaignName TEXT )", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS BKRuleEngine(aggDef TEXT , aggMap TEXT , aggValues TEXT , rules TEXT , userId TEXT )", 0, null);
        loader.loadUserInfo("CREATE TABLE IF NOT EXISTS Analytics(SessionID TEXT , EventID TEXT , EventType TEXT , EventSubType TEXT , String TEXT , StartTime TEXT , EndTime TEXT , Location TEXT , State INT , EventName TEXT )", 0, null);
    }

    /**
     * Stores the config and re-arms the single retry before any request. Offline, success is
     * reported only when both offlineValidation and processJe are true. For example,
     * offlineValidation=true with processJe=false reports "Account is inactive".
     */
    public void authenticate(final Context context, final Bundle config, boolean processJe,
                      final BKAuthCallback callback, final boolean offlineValidation) {
        appConfig = config;
        firstTimeRetry = true;
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            requestAuth(context, callback, offlineValidation, processJe);
        } else {
            final boolean isActive = offlineValidation && processJe;
            notifyAuthResult(callback, isActive, isActive ? null : "Account is inactive");
            BKUtilLogger.showInfoLog("bk", isActive ? "Account is active validated using offline" : "Account is inactive");
            BKCoreManager.getInstance().isRewardsEnabled = false;
        }
    }

    /**
     * Each call marks enabledState as 1 and sends a new auth request. Only a response with
     * isSuccess equal to 9001 is handled; any other value is dropped without notifying the
     * callback. A JSONException while building the request is only printed.
     */
    public final void requestAuth(final Context context, final BKAuthCallback callback, final boolean offlineValidation,
                     final boolean processJe) {
        try {
            final BKCoreManager coreManager = BKCoreManager.getInstance();
            coreManager.enabledState = 1;
            ActivityApiRequest request = new ActivityApiRequest(context);
            NetworkExecutor.execute(request.buildAuthRequest(), new NetworkResponseListener() {
                @Override
                public void onResponse(int isSuccess, String mimeType, int requestType, Object responseObject, String errorDescription) {
                    BKUtilLogger.showErrorLog("bk_test", "response type::::" + requestType +
                            " reponse object:::" + responseObject);
                    if (isSuccess == 9001) {
                        handleAuthResponse(requestType, responseObject, callback, offlineValidation, processJe, context);

                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleAuthResponse(int requestType, Object responseObject, BKAuthCallback callback,
                            boolean offlineValidation, boolean processJe, final Context context) {
        BKUtilLogger.showInfoLog("bk_test", "Auth response: " + responseObject);
        final BKCoreManager coreManager = BKCoreManager.getInstance();
        // A non-zero requestType is a failure code. For example, 404 falls in the first range, 503
        // in the second, and a value such as -1 or 302 in the last branch.
        if (requestType != 0) {
            // Client errors deactivate the account; server errors keep the SDK enabled
            if (HttpURLConnection.HTTP_BAD_REQUEST <= requestType &&
                    requestType < HttpURLConnection.HTTP_INTERNAL_ERROR) {
                handleInactiveAccount(coreManager, context, callback);
            } else if (HttpURLConnection.HTTP_INTERNAL_ERROR <= requestType &&
                    requestType < 600) {
                coreManager.sdkEnabled = true;
                performAuthActions(context);
            } else {
                // For codes outside 400–599, the SDK is enabled only when offline validation is
                // not requested, and the stored endpoints are cleared in either case.
                if (!offlineValidation) {
                    coreManager.sdkEnabled = true;
                    performAuthActions(context);
                }
                BKCoreManager.clearEndPoints(context);
            }
        } else {
            JSONObject responseJsonObject;
            boolean pushSwitch = false;
            try {
                responseJsonObject = new JSONObject(responseObject.toString());
                  // A reply carrying push-switch data or a "subEventName" object skips the forced
                  // first retry below.
                  if (ConnectivityUtils.hasPushSwitch(responseJsonObject)
                        || responseJsonObject.has("subEventName")) {
                    pushSwitch = true;
                }
                try {
                    // License data is optional; a missing "license" object or a failed save is
                    // ignored, and authentication continues.
                    JSONObject licenceObject = responseJsonObject.getJSONObject("license");
                    String plan = licenceObject.optString("type");
                    String licensePlan = licenceObject.optString("plan");
                    try {
                        BKSdkInitializer.saveLicenseData(context, plan, licensePlan);
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                // On the first pass of a reply without push-switch data, an explicit inactive
                // appStatus ends authentication. Any other such reply resets the endpoints and
                // asks once more. The second reply passes this check because firstTimeRetry is now
                // false.
                if (!pushSwitch && firstTimeRetry) {
                    if (responseJsonObject.has("appStatus")) {
                        appActive = Boolean.parseBoolean(responseJsonObject.getString("appStatus"));
                        if (!appActive) {
                            handleInactiveAccount(coreManager, context, callback);
                            return;
                        }
                    }
                    CoreLogger.log("isFirstTimeRetry");
                    firstTimeRetry = false;
                    BKCoreManager.initEndPoints(context);
                    requestAuth(context, callback, offlineValidation, processJe);
                    return;
                }

                if (responseJsonObject.has("endPoints")) {
                    final JSONObject endPointsObject = responseJsonObject.getJSONObject("endPoints");
                    if (endPointsObject != null) {
                        boolean refreshed = false;
                        // A new, non-blank "api" URL replaces basePath, is saved as "endPointApis"
                        // and triggers a fresh request. There is no retry limit here, so the loop
                        // ends once the server returns the basePath already in use.
                        if (endPointsObject.has("api")) {
                            String tempUrl = endPointsObject.getString("api");
                            if (tempUrl != null && !tempUrl.trim().equals("") &&
                                    !tempUrl.equals(ApiEndpoints.basePath)) {
                                ApiEndpoints.basePath = tempUrl;
                                refreshed = true;
                                PrefsManager.getInstance(context).putString(
                                        "endPointApis", tempUrl);
                            }
                        }

                        // An "events" URL change is saved but does not trigger a new request by
                        // itself. It is still stored when the api URL also changed, because this
                        // block runs before the refresh check.
                        if (endPointsObject.has("events")) {
                            String tempUrl = endPointsObject.getString("events");
                            if (tempUrl != null && !tempUrl.trim().equals("") && !tempUrl.equals(ApiEndpoints.rootUrl)) {
                                ApiEndpoints.rootUrl = tempUrl;
                                PrefsManager.getInstance(context).putString("endPointEvents", tempUrl);
                            }
                        }

                        if (refreshed) {
                            requestAuth(context, callback, offlineValidation, processJe);
                            return;
                        }
                    }
                }

                // A reply with no appStatus resets endpoints and asks again, once per authenticate
                // call.
                if (!responseJsonObject.has("appStatus")) {
                    if (!firstTimeRetry) {
                        notifyAuthResult(callback, false, "Invalid auth response");
                        return;
                    }
                    firstTimeRetry = false;
                    BKCoreManager.initEndPoints(context);
                    requestAuth(context, callback, offlineValidation, processJe);
                    return;
                }

                // parseBoolean yields true only for "true" in any letter case; every other string,
                // such as "1", makes the account inactive.
                appActive = Boolean.parseBoolean(responseJsonObject.getString("appStatus"));

                if (responseJsonObject.has("appuidState")) {
                    appuidState = ActivityJsonParser.getInt(responseJsonObject, "appuidState");
                }

                if (responseJsonObject.has("userIdState")) {
                    userIdState = ActivityJsonParser.getInt(responseJsonObject, "userIdState");
                }
                // The preferences write that this starts reads appActive, userIdState and
                // appuidState when the query answers, so those fields are set just before it.
                dispatchPendingEvents();
                coreManager.sdkEnabled = appActive;
                if (coreManager.sdkEnabled) {
                    coreManager.isRewardsEnabled = false;
                    // data_opt becomes the retry count, or 0 when the key is missing.
                    coreManager.retryCount=responseJsonObject.optInt("data_opt");
                    QuadaVan.getBKInstance().setUserInfoBundle(new Bundle(), null);

                    final JSONObject eventNamesObject = responseJsonObject.optJSONObject("subEventName");
                    if (eventNamesObject != null) {
                        // The event-name map is rebuilt only when the reply carries
                        // "subEventName"; without it the stored map is left unchanged.
                        storeEventMap(eventNamesObject, context);
                    }

                      JSONArray dismissArray = responseJsonObject.optJSONArray("dismissActivities");
                      ArrayList<Integer> activitiesArr = new ArrayList<>();
                    if (dismissArray != null) {
                        for (int i = 0; i < dismissArray.length(); i++) {
                            // Each entry is cast to Integer, so the list holds the activity
                            // numbers exactly as the reply sends them.
                            activitiesArr.add((Integer) dismissArray.get(i));
                        }
                    }
                    // A non-empty list replaces the saved "DismissActivities" file; an empty or
                    // missing array deletes it.
                    if (dismissArray != null && dismissArray.length() > 0) {
                        FileUtils.saveObject(context, "DismissActivities", activitiesArr);
                    } else {
                        FileUtils.deleteFile(context, "DismissActivities");
                    }
                    // The value stays -1 when "gdprUpdateTime" is absent, empty or not parsable as
                    // a long.
                    long gdprUpdatedTime = -1;
                    if (!TextUtils.isEmpty(responseJsonObject.optString("gdprUpdateTime"))) {
                        try {
                            gdprUpdatedTime = ActivityJsonParser.getLong(responseJsonObject, "gdprUpdateTime");
                        } catch (Exception e) {
                            BKUtilLogger.showErrorLog("bk_test", "Exception in gdpr time : ",e);
                        }

                    }
                    coreManager.updateDeleteUserData(context, coreManager.appUid, appuidState, 1, gdprUpdatedTime);
                    // userIdState 0 wipes the tables without running the auth actions and returns
                    // before the callback is notified. appuidState 0 wipes and re-runs the auth
                    // actions on the main thread, and success is still reported.
                    if (userIdState == 0) {
                        clearData(context, false, false, true);
                        return;
                    } else if (appuidState == 0) {
                        Handler handler=new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("parsereseee","disableApp");
                                clearData(context,true,true,true);

                            }
                        });

                    } else {
                        // The normal path loads badges and then runs the full post-auth setup.
                        new UserInfoManager(context).loadBadgeData();
                        performAuthActions(context);
                    }
                    notifyAuthResult(callback, true, null);
                } else {
                    notifyAuthResult(callback, false, "Account is inactive");
                }
            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
                // A reply that is not valid JSON, or that lacks a required value, uses the same
                // single retry with reset endpoints. A second failure reports "Invalid auth
                // response".
                if (!firstTimeRetry) {
                    notifyAuthResult(callback, false, "Invalid auth response");
                    return;
                }
                firstTimeRetry = false;
                BKCoreManager.initEndPoints(context);
                requestAuth(context, callback, offlineValidation, processJe);
                return;
            }
        }

        // Reached after a failure-code branch or after a completed success reply, but not after
        // the paths that return early.
        coreManager.isRewardsEnabled = false;
    }

    /**
     * The single id is sent wrapped in a JSON array. The listener gets true only when requestType
     * is 0, together with whatever error text the request produced.
     */
    public void markMessageRead(Context context, String messageId, final BKMessageReadStatusListener listener) {
        JSONArray jArray = new JSONArray();
        jArray.put(messageId);
        ActivityApiRequest request = new ActivityApiRequest(context);
        NetworkResponseListener responseListener = new NetworkResponseListener() {
            @Override
            public void onResponse(int isSuccess, String mimeType, int requestType,
                                       Object responseObject, String errorDescription) {
                if (listener != null) {
                    listener.onMessageStatus(requestType == 0, errorDescription);
                }
            }
        };
        NetworkExecutor.execute(request.buildMessageReadRequest(context, jArray.toString()), responseListener);
    }

    /**
     * Collects every unsynced push record as {isLocal, messageId} and uploads the list. The upload
     * runs even when there are no records, so a sync request and rescheduling happen with an empty
     * array. A new AnalyticsOperations is built here rather than using the field.
     */
    public void sendLocalPushStatus(final Context context,final boolean foregroundCheck) {
        final AnalyticsOperations dbOperations = new AnalyticsOperations(context);
        dbOperations.queryUnsyncedPushMessages(-1, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> valuesArrayList, byte status, int requestId) {
                JSONArray jsonArray = new JSONArray();
                if (valuesArrayList != null && !valuesArrayList.isEmpty()) {
                    for (ContentValues contentValues : valuesArrayList) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("isLocal", contentValues.getAsInteger("pushIsLocal"));
                            jsonObject.put("messageId", contentValues.get("messageIds").toString());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                syncPushRecords(context, jsonArray, dbOperations,foregroundCheck);
            }
        });

    }

    /**
     * When notifications are blocked, nothing is uploaded and only the work scheduler is
     * recreated. Otherwise PushSyncCallback handles the reply.
     */
    public final void syncPushRecords(final Context context,
                                final JSONArray array,
                                final AnalyticsOperations dbOperations,final boolean foregroundCheck) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            QuadaVan.getBKInstance().createWorkScheduler(context);
            return;
        }
        ActivityApiRequest request = new ActivityApiRequest(context);
        NetworkExecutor.execute(request.buildPushStatusRequest(context, array.toString(),foregroundCheck), new PushSyncCallback(this,context, array, dbOperations));
    }

    /**
     * The pending preferences write starts before sdkEnabled is set from appActive. processDbOp
     * wipes all tables and blanks appUid both in memory and in "bkAppUid". processAuth re-runs the
     * post-auth setup. processJe is accepted but not read.
     */
    public final void clearData(Context context, boolean processJe, boolean processAuth, boolean processDbOp) {
        Log.i("clearData","clearData");
        dispatchPendingEvents();
        BKCoreManager.getInstance().sdkEnabled = appActive;
        if (processDbOp) {
            createTables(context);
            BKCoreManager.getInstance().appUid = "";
            PrefsManager.getInstance(context).putString("bkAppUid", "");
        }
        if (processAuth) {
            performAuthActions(context);
        }
    }

    /**
     * Clears the data on the main thread, whichever thread calls.
     */
    public void disableAppDelayed(final Context context, final boolean processJe,
                                  final boolean processAuth, final boolean processDbOp) {
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Because the work is posted to the main looper, it runs after the caller has
                // returned.
                Log.i("disableApp","disableApp");
                clearData(context,processJe,processAuth,processDbOp);
            }
        });

    }

    public void initExceptionHandler(Context context) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        // The crash handler is registered unless "bkExceptionHandler" has been stored as false; a
        // missing key counts as true.
        if (prefsManager.getBoolean("bkExceptionHandler", true)) {
            CrashReporter.registerExceptionHandler(context);
        }
    }

    /**
     * The callback passed in takes priority. The global QuadaVan callback is used only when that
     * callback is null, and if both are null the result is dropped.
     */
    public final void notifyAuthResult(BKAuthCallback callback, boolean success, String message) {
        BKAuthCallback quadaVanCallback = QuadaVan.getBKInstance().getQuadaVanCallback();
        if (success) {
            if (callback != null)
                callback.onAuthenticationSuccess();
            else if (quadaVanCallback != null)
                quadaVanCallback.onAuthenticationSuccess();
        } else {
            if (callback != null)
                callback.onAuthenticationError(message);
            else if (quadaVanCallback != null)
                quadaVanCallback.onAuthenticationError(message);
        }
    }

    /**
     * appActive is cleared before the preferences write starts, so the stored state shows the
     * account as inactive. The post-auth setup still runs afterwards.
     */
    public final void handleInactiveAccount(BKCoreManager coreManager, Context context, BKAuthCallback callback) {
        appActive = false;
        dispatchPendingEvents();
        coreManager.sdkEnabled = appActive;
        BKCoreManager.clearEndPoints(context);
        performAuthActions(context);
        notifyAuthResult(callback, false, "Account is inactive");
    }

    /**
     * A LocationFetcher is created only when location fetching is enabled in "bkFetchLocation" and
     * "Fetch_Location" is not yet set.
     */
    public final void fetchLocationIfNeeded(Context context) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        if (prefsManager.getBoolean("bkFetchLocation", false)) {
            if (!prefsManager.getBoolean("Fetch_Location", false)) {
                new LocationFetcher(context);
            } else {
                BKUtilLogger.showInfoLog("bk_test", " Already location fetched");
            }
        }
    }

    /**
     * Clears the inbox-initialised and dispatching flags before dispatching, then starts the
     * session dispatch timer and runs the post-auth setup. No new auth request is sent here.
     */
    public final void dispatchNowAndReauth(final Context context) {
        final QuadaVan quadaVan = QuadaVan.getBKInstance();
        BKCoreManager.getInstance().isInboxInitialized = false;
        BKCoreManager.getInstance().isDispatching = false;

        quadaVan.dispatchNow(context, false, new BKDispatchCallback() {
            @Override
            public void onDispatchComplete(boolean b) {
                BKUtilLogger.showInfoLog("bk_test", "dispatchNow is complete");
            }
        });

        SessionTracker.getInstance(context).startDispatchTimer();

        performAuthActionsDirectly(context);

    }

    /**
     * Each call replaces the rule engine and journey engine on BKCoreManager. The same listener is
     * passed as both the logger and the action listener, and the journey engine gets a new Duktape
     * context.
     */
    public final void performAuthActionsDirectly(Context context) {
        BKUtilLogger.showInfoLog("bk_test", " perform auth actions directly ");
        new UserInfoManager(context).loadBadgeData();
        final RuleEngineListener ruleEngineListener = new RuleEngineListener(ruleEngine, context);
        Duktape context2 = Duktape.create();
        BKCoreManager.getInstance().ruleEngine = new RuleEngine(ruleEngineListener, ruleEngineListener);
        BKCoreManager.getInstance().journeyManager = new JourneyEngine(context2);
        EmptyInboxListener Inboxlistener=new EmptyInboxListener();
       InboxManager.create(context).initialize(context, Inboxlistener,
                false,new JourneyInboxLoader(context));
        // Starts the push-status sync chain. It passes foregroundCheck=false, while the chain's
        // own re-sync passes true.
        sendLocalPushStatus(context,false);
        try {
            fetchLocationIfNeeded(context);
        } catch (NoClassDefFoundError | Exception ignored) {
        }
        uploadDeviceId(context);
        new UserInfoManager(context).refreshUserInfo();
        new UserInfoManager(context).retryDeletedUsers();
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            // The database listener for sending activity responses is registered only when a
            // network is available at this moment.
            new ActivityResponseSender(context).registerDbListener();
        }
        initExceptionHandler(context);
        BKUtilLogger.showInfoLog("bk_test", " perform auth actions directly --");

    }
    /**
     * An InboxListener that ignores every event, used when the inbox is initialised without a UI.
     */
    public static class EmptyInboxListener implements InboxListener {
        @Override
        public void onLoading(boolean b) {

        }

        @Override
        public void onDataLoaded(boolean b, ArrayList<InboxCampaign> arrayList, ArrayList<String> arrayList1, HashMap<String, ArrayList<InboxCampaign>> hashMap) {

        }

        @Override
        public void onError(String s) {

        }

        @Override
        public void onClose() {

        }
    }

    /**
     * The single entry point for the post-auth setup, used by the auth, inactive-account and
     * data-wipe paths.
     */
    public final void performAuthActions(Context context) {
        dispatchNowAndReauth(context);
    }

    /**
     * Uploads Settings.Secure.ANDROID_ID under the "androidid" key as user info and ignores the
     * upload result. Nothing is sent when there is no QuadaVan instance.
     */
    public final void uploadDeviceId(Context context) {
        final String androidIdKey = "androidid";
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        BKUtilLogger.showDebugLog("bk_test", "deviceId:" + deviceId);
        Bundle deviceIdBundle = new Bundle();
        deviceIdBundle.putString(androidIdKey, deviceId);
        QuadaVan quadaVan = QuadaVan.getBKInstance();
        if (quadaVan != null) {
            quadaVan.setUserInfoBundle(deviceIdBundle, new BKUserInfoCallback() {
                @Override
                public void onUserInfoUploaded(boolean b) {

                }
            });
        }
    }

    /**
     * Each row's eventName is the key with the "bkApplicationID" preference appended, and
     * eventSubType is the value; keys with empty values are skipped. For example, key "login" with
     * stored id "app9" gives "loginapp9". The EventMap table is cleared before inserting, so an
     * object with only empty values leaves it empty.
     */
    public final void storeEventMap(JSONObject eventObject, Context context) {
        Iterator<?> iterator = eventObject.keys();
        ArrayList<ContentValues> values = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = eventObject.optString(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            StringBuffer eventStrBuf = new StringBuffer();
            eventStrBuf.append(key);
            try {
                eventStrBuf.append(PrefsManager.getInstance(context).getString("bkApplicationID", ""));
            } catch (Exception ignored) {
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("eventName", eventStrBuf.toString());
            contentValues.put("eventSubType", value);
            values.add(contentValues);
        }
        AnalyticsOperations dbOperations = new AnalyticsOperations(context);
        dbOperations.clearTable("EventMap");
        dbOperations.replaceEventMap(values);
    }

    /**
     * Query code 2, used for the preferences insert, and code -1, used for push deletions, match
     * no case and are ignored.
     */
    @Override
    public void onResult(ArrayList<ContentValues> values, byte error, int queryType) {
        switch (queryType) {
            // preferences queried
            case 3:
                if (values != null && values.size() > 0) {
                    // Existing preferences are deleted first, and case 1 then inserts the new
                    // values, so the stored row is replaced rather than updated.
                    dbOperations.deletePreferences(1, this);
                } else {
                    dbOperations.insertPreferences(appConfig.getString("bkApplicationID"),
                            appConfig.getString("bkApplicationOwnerID"), appActive + "",
                            userIdState, appuidState, 2, this);
                }
                break;

            // preferences deleted
            case 1:
                dbOperations.insertPreferences(appConfig.getString("bkApplicationID"),
                        appConfig.getString("bkApplicationOwnerID"), appActive + "",
                        userIdState, appuidState, 2, this);
                break;

            // push payloads queried
            case 4:
                if (values != null && values.size() > 0) {
                    removeOldPushes(values);
                }
                break;
        }
    }

    /**
     * Deletes every push record whose pushUpdatedTime is at or before now minus 432,000,000. For
     * example, with now = 1,000,000,000 the cut-off is 568,000,000. Each deletion is a separate
     * request with code -1.
     */
    public final void removeOldPushes(ArrayList<ContentValues> values) {
        long bufferTime = 432000000; // 5 days
        long purgeTime = TimeUtils.now() - bufferTime;
        for (ContentValues contentValues : values) {
            if (contentValues.getAsLong("pushUpdatedTime") <= purgeTime) {
                String msgId = contentValues.get("messageIds").toString();
                dbOperations.deletePushMessage(msgId, -1, this);
            }
        }
    }

    /**
     * Despite its name, this only starts the preferences query, code 3. onResult then deletes and
     * rewrites the preferences from the current fields.
     */
    public final void dispatchPendingEvents() {
        dbOperations.queryPreferences(3, this);
    }


}
