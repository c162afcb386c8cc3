/*
 * QuadaVan is the entry point an app calls to start the SDK, record events, show activities, ads
 * and the inbox, read badges, rewards and notifications, and manage the user. Startup comes first,
 * from a Bundle or from a config JSON: it stores the context, sets endpoints and flags, then
 * authenticates. The onAppStatusResult override then sets sdkEnabled and hands off to
 * SessionManager. Most instance calls check checkInitialized and the BKCoreManager flags before
 * delegating to BKCoreManager, SessionTracker, ActivityManager, InboxDbOperations or the rewards
 * manager. Results go to the listener passed in, or else to the global QuadaVanCallback.
 */
package com.quadavan;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quadavan.activity.ads.AdBannerManager;
import com.quadavan.activity.ads.BKBannerPagerView;
import com.quadavan.activity.badges.BadgeListParser;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.tutorials.TutorialManager;
import com.quadavan.activity.visualinbox.BKVisualInboxMessagesActivity;
import com.quadavan.activitymanager.ActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.apirequests.GradeParser;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.callback.BKBadgeAccessListener;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.callback.BKCampaignDetailsLoadedCallback;
import com.quadavan.callback.BKDispatchCallback;
import com.quadavan.callback.BKInboxAccessListener;
import com.quadavan.callback.BKInboxActivityCallback;
import com.quadavan.callback.BKMessageReadStatusListener;
import com.quadavan.callback.BKPushCompletionBlock;
import com.quadavan.callback.BKUserInfoCallback;
import com.quadavan.callback.QuadaVanCallback;
import com.quadavan.callback.QuadaVanUserStateCompletion;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.inbox.BKInboxActivity;
import com.quadavan.inbox.InboxManager;
import com.quadavan.journeys.JourneyEngine;
import com.quadavan.location.LocationTracker;
import com.quadavan.pushnotifications.BKNotificationsCountResponseListener;
import com.quadavan.pushnotifications.BKNotificationsResponseListener;
import com.quadavan.pushnotifications.PushNotificationHandler;
import com.quadavan.rewards.BKRewardsResponseListener;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.EventPayloadUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public facade of the SDK. Shared state lives partly in the public fields below and partly in
 * flags on the BKCoreManager singleton, which most methods read and write.
 */
public class QuadaVan extends BKSdkInitializer {

    public static final String BK_IAP_ITEM_ID = "itemId";
    public static final String BK_IAP_ITEM_CATEGORY = "itemCat";
    public static final String BK_IAP_ITEM_SUB_CATEGORY = "itemSubCat";
    public static final String BK_IAP_ITEM_CURRENCY = "itemCurrency";
    public static final String BK_IAP_ITEM_PRICE = "itemPrice";
    public static final String BK_IAP_ITEM_QUANTITIY = "itemQuantitiy";
    public static final String BK_IAP_ITEM_PURCHASED_DATE = "itemPurchaseDate";
    public static final String BK_IAP_ITEM_PURCHASED_STATE = "itemPurchaseState";
    public static final String BK_IAP_ITEM_PURCHASED_TOTAL = "itemPurchaseTotal";

	
	/**
	 * Bundle keys for the push small icon and its tint colour on Lollipop and later. The key that
	 * follows covers the icon on older releases.
	 */
	public static final String BK_LOLLIPOP_NOTIFICATION_ICON = "UpshotPushSmallIcon";
    public static final String BK_LOLLIPOP_NOTIFICATION_ICON_BG_COLOR = "UpshotPushSmallIconColor";
    
    // Bundle key for the push notification small icon below Lollipop
    public static final String BK_BELOW_LOLLIPOP_NOTIFICATION_ICON = "belowLollipopNotificationSmallIcon";
    /**
     * The one shared instance, built when the class loads. The static initialiseQuadaVan methods
     * and getBKInstance both use it, so the public fields below act as process-wide state.
     */
    public static final QuadaVan instance = new QuadaVan();
    public static final String BK_PERMISSIONS = "BK_Permissions";
    /**
     * A page view event's data map must contain this key, or createEvent rejects it and returns
     * null.
     */
    public static final String BK_CURRENT_PAGE = "pageTo";
    public static final String BK_HEATMAP_X = "heatmapX";
    public static final String BK_HEATMAP_Y = "heatmapY";
    /**
     * Global fallback receiver. Methods use it when no per-call listener or callback is passed;
     * when it is null too, the result is only logged or dropped.
     */
    public QuadaVanCallback quadaVanCallback;
    /**
     * Listener handed to BKCoreManager.fetchMessageReadStatus by updatePushNotificationReadStatus;
     * it may be null.
     */
    public BKMessageReadStatusListener readStatusListener;
    /**
     * Built on first use by getRewardsManager; the reward methods go through that getter and never
     * read this field directly.
     */
    public com.quadavan.rewards.RewardsManager rewardsManager;
    public BKCampaignDetailsLoadedCallback campaignDetailsCallback;
    /**
     * Created lazily by onAppStatusResult. isBkAuthenticated needs it to be non-null, and
     * disableUser calls disableAppDelayed on it.
     */
    public SessionManager authManager;

    /**
     * Runs the startup steps in a fixed order: check the context and bundle, normalise the IDs and
     * the lite licence, check for appuid on lite, configure endpoints and flags, load badge data,
     * reject a repeated session, clear pending badges, authenticate, and mark the session started.
     * Each early return skips every step after it.
     */
    public static void initialiseQuadaVan(final Context context, final Bundle bundleData, final BKAuthCallback callback) {

        // Errors go to the explicit callback when one is given, otherwise to the global callback
        // set through setQuadavanCallback. With neither, they are only logged.
        BKAuthCallback authCallback = QuadaVan.getBKInstance().getQuadaVanCallback();
        if (null == context) {
            BKUtilLogger.showErrorLog("bk", "context null");
            if (callback != null) {
                callback.onAuthenticationError("Invalid parameters");
            } else if (authCallback != null) {
                authCallback.onAuthenticationError("Invalid parameters");
            }
            return;
        }
        // The context is stored before the bundle is checked, so a null bundle still leaves
        // appContext set on the shared instance.
        instance.initContext(context);
        if (null == bundleData) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            if (callback != null) {
                callback.onAuthenticationError("Invalid parameters");
            } else if (authCallback != null) {
                authCallback.onAuthenticationError("Invalid parameters");
            }
            return;
        }

        BKCoreManager.initUserAgent(context);

        // Two key schemes are accepted. With "appId"/"ownerId", the values are copied under
        // "bkApplicationID"/"bkApplicationOwnerID" so later steps read one scheme, and only this
        // branch forces sdkEnabled to true. In both branches an app ID ending in "-lt" saves the
        // "lite" licence type.
        if (bundleData.containsKey("ownerId") && bundleData.containsKey("appId")) {
            BKCoreManager.getInstance().sdkEnabled = true;
            String bkAppID = bundleData.getString("appId");
            bundleData.putString("bkApplicationID", bkAppID);
            bundleData.putString("bkApplicationOwnerID", bundleData.getString("ownerId"));
            if (null != bkAppID) {
                if (bkAppID.endsWith("-lt")) {
                    saveLicenseData(context, "lite", "");
                }
            }
        } else {
            String bkAppID = bundleData.getString("bkApplicationID");
            if (null != bkAppID) {
                if (bkAppID.endsWith("-lt")) {
                    saveLicenseData(context, "lite", "");
                }
            }
        }

        // The licence type is read back through the base class after saveLicenseData may have run
        // above.
        boolean isLitePlayer = isLicenseTypeLite(context);

        // On a lite licence without "appuid", the error goes only to the global callback, not to
        // the callback passed in, and startup stops before endpoints are configured.
        if (isLitePlayer) {
            if (!bundleData.containsKey("appuid")) {

                String message = "For Lite appuid is mandatory for initialization";
                if (authCallback != null) {
                    authCallback.onAuthenticationError(message);
                }
                return;
            }
        }

        if (isLitePlayer) {
            String appUid = bundleData.getString("appuid");
            if (!TextUtils.isEmpty(appUid)) {
                // The appuid is stored on BKCoreManager first, even if the user info call below
                // fails. setUserInfoBundle then runs its own checkInitialized and
                // isBkAuthenticated checks. Its empty callback throws the result away either way.
                BKCoreManager.getInstance().appUid = appUid;
                Bundle bundle = new Bundle();
                bundle.putString("appuid", appUid);

                QuadaVan coreInitializer = QuadaVan.getBKInstance();
                //Call setuserinfo bundle with appuid
                if (null != coreInitializer) {
                    coreInitializer.setUserInfoBundle(bundle, new BKUserInfoCallback() {
                        @Override
                        public void onUserInfoUploaded(boolean isUpdated) {

                        }
                    });
                }
            } else {

                String message = "For Lite appuid is mandatory for initialization";
                if (authCallback != null) {
                    authCallback.onAuthenticationError(message);
                }
                return;
            }
        }

        // Runs only after the lite checks, so a rejected lite startup leaves the endpoint setup
        // untouched.
        BKCoreManager.configureEndPoints(context, bundleData, false);

        BKCoreManager.isInboxLoaded = false;
        // initialisation triggered by an SDK operation, do not process these events
        boolean bkIsBattleSDKEnabled = bundleData.getBoolean("bkInitHappensDueToSDKOperation", false);
        // The flag defaults to false, so a normal startup marks isInitialized true. Only a startup
        // triggered by an SDK operation leaves it false.
        BKCoreManager.getInstance().isInitialized = !bkIsBattleSDKEnabled;
        new UserInfoManager(context).loadBadgeData();

        // The launch options are compared with the stored "Session_Event_ID". For example, if both
        // are "abc", startup reports "Session already exists" and returns before clearing badges
        // or authenticating. A missing key skips the check.
        String bkAppLaunchOptions = null;
        if (bundleData.containsKey("bkApplicationLaunchOptions")) {
            bkAppLaunchOptions = bundleData.getString("bkApplicationLaunchOptions");
            String sessionId = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
            if (null != bkAppLaunchOptions && bkAppLaunchOptions.equals(sessionId)) {
                BKUtilLogger.showErrorLog("bk_test", "Session already exists");

                String message;
                message = "Session already exists";
                if (callback != null) {
                    callback.onAuthenticationError(message);
                } else if (authCallback != null) {
                    authCallback.onAuthenticationError(message);
                }
                return;
            }
        }
        // Pending badges are cleared before authenticate. markSessionStarted runs right after
        // authenticate returns, even when authenticate reported invalid credentials to the
        // callback.
        clearPendingBadges(context);

        instance.authenticate(bundleData, callback, context);
        markSessionStarted();
    }

    /**
     * Builds the startup Bundle from the config JSON read by BKCoreManager.readUpshotConfig and
     * then runs the Bundle overload. A missing or blank "appId" or "ownerId" (whitespace is
     * trimmed) throws. A value of the wrong JSON type throws JSONException, which this method
     * passes on.
     */
    public static void initialiseQuadaVan(Context context, BKAuthCallback callback) throws Exception {
        JSONObject config = BKCoreManager.readUpshotConfig(context);
        boolean hasAppId = config.has("appId") && !config.getString("appId").trim().isEmpty();
        boolean hasOwnerId = config.has("ownerId") && !config.getString("ownerId").trim().isEmpty();
        if (!hasAppId || !hasOwnerId) {
            throw new Exception("QuadaVan:: appId and/or ownerId missing in UpshotConfig.json");
        }
        Bundle bundle = new Bundle();
        // The IDs are stored under the "bkApplicationID" scheme, so the Bundle overload takes its
        // else branch and does not force sdkEnabled to true.
        bundle.putString("bkApplicationID", config.getString("appId"));
        bundle.putString("bkApplicationOwnerID", config.getString("ownerId"));
        // Optional config sections map to Bundle keys: endPoints.api/events become "api"/"events",
        // crashlogEnabled becomes "bkExceptionHandler", location becomes "bkFetchLocation", and
        // debugLogs becomes "bkDebugLogger". Keys that are absent leave the Bundle without that
        // entry.
        if (config.has("endPoints")) {
            JSONObject endPoints = config.optJSONObject("endPoints");
            if (endPoints.has("api")) {
                bundle.putString("api", endPoints.getString("api"));
            }
            if (endPoints.has("events")) {
                bundle.putString("events", endPoints.getString("events"));
            }
        }
        if (config.has("crashlogEnabled")) {
            bundle.putBoolean("bkExceptionHandler", config.getBoolean("crashlogEnabled"));
        }
        if (config.has("location")) {
            bundle.putBoolean("bkFetchLocation", config.getBoolean("location"));
        }
        if (config.has("debugLogs")) {
            bundle.putBoolean("bkDebugLogger", config.getBoolean("debugLogs"));
        }
        if (config.has("bkStorageAppMemory")) {
            bundle.putBoolean("bkStorageAppMemory", config.getBoolean("bkStorageAppMemory"));
        }
        initialiseQuadaVan(context, bundle, callback);
        // The dispatch interval is applied only after the Bundle overload has run, because
        // setDispatchEventTime does nothing when checkInitialized fails.
        if (config.has("dispatchInterval")) {
            int dispatchInterval = config.getInt("dispatchInterval");
            getBKInstance().setDispatchEventTime(dispatchInterval);
        }
    }

    public static QuadaVan getBKInstance() {
        return instance;
    }

    public static boolean isLicenseTypeLite(Context context) {
        return BKSdkInitializer.isLicenseTypeLite(context);
    }

    /**
     * Static bridge used by the fetchInboxInfo database callback to pass the rows into
     * buildInboxMessages.
     */
    public static void dispatchInboxMessages(QuadaVan kinesis, ArrayList inboxData, BKInboxAccessListener listener) {
        kinesis.buildInboxMessages(inboxData, listener);
    }

    /**
     * For every activity ID in the "PendingBadges" set, updates its pending status in the inbox
     * database, then stores an empty set. With an empty set, only the reset and the clearing of
     * processedEventNames happen. Clearing the names lets events be processed afresh in the new
     * session.
     */
    public static void clearPendingBadges(Context context) {
        final Set<String> strings = PrefsManager.getInstance(context).getStringSetDefault("PendingBadges");
        InboxDbOperations dbOperations = new InboxDbOperations(context);
        for (String actId : strings) {
            dbOperations.updatePendingBadgeStatus(actId);
        }
        PrefsManager.getInstance(context).putStringSet("PendingBadges", Collections.<String>emptySet());
        BKCoreManager.getInstance().processedEventNames.clear();
    }

    /**
     * Sets a flag on BKCoreManager; this method creates no event itself.
     */
    public static void markSessionStarted() {
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.createAppLaunchEvent = true;
    }

    /**
     * This method and the three after it pass presentation, redirection, response and skip notices
     * to TutorialManager along with the stored appContext.
     */
    public void activityPresentedCallback(HashMap activity) {
        TutorialManager.getInstance().onActivityPresented(activity, appContext);
    }

    public void activityRedirectionCallback(HashMap activity) {
        TutorialManager.getInstance().onActivityRedirected(activity, appContext);
    }

    public void activityRespondCallback(HashMap activity) {
        TutorialManager.getInstance().onActivityResponded(activity, appContext);
    }

    public void activitySkipCallback(HashMap activity) {
        TutorialManager.getInstance().onActivitySkipped(activity, appContext);
    }

    /**
     * Hands the message bundle straight to BKCoreManager, with no initialisation or null checks
     * here.
     */
    public void buildEnhancedPushNotification(Context context, Bundle messageBundle, boolean ihAvailable) {
        BKCoreManager.getInstance().handlePushNotification(context, messageBundle, ihAvailable);
    }

    /**
     * Silently returns when uninitialised; an empty or null ID is only logged.
     */
    public void closeEvent(String eventId) {
        if (!checkInitialized()) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            BKUtilLogger.showInfoLog("bk", "EventID cannot be null");
            return;
        }
        BKCoreManager.closeEvent(eventId);
    }

    public void closeEvent(String eventId, HashMap<String, Object> data) {
        if (!checkInitialized()) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            BKUtilLogger.showInfoLog("bk", "EventID cannot be null. Provide a valid eventID");
            return;
        }
        // the event type is encoded in the suffix of the event id
        BKProperties.BKEventType type = null;
        // The event type comes from the ID suffix. For example, "abc$p" is treated as a page view
        // and "abc$i" as an in-app purchase. An ID with none of the three suffixes passes a null
        // type to buildEventParams.
        if (eventId.endsWith("$c")) {
            type = BKProperties.BKEventType.BK_EVENT_CUSTOM;
        } else if (eventId.endsWith("$p")) {
            type = BKProperties.BKEventType.BK_EVENT_PAGEVIEW;
        } else if (eventId.endsWith("$i")) {
            type = BKProperties.BKEventType.BK_EVENT_IN_APP_PURCHASE;
        }
        // The data is sanitised, turned into the payload array and stored against the event in
        // SessionTracker. An invalid payload is only logged, and the event keeps its earlier data.
        try {
            Object[] payload = EventPayloadUtils.buildEventParams(EventPayloadUtils.sanitizeMap(data), type);
            SessionTracker.getInstance(appContext).updateEventData(eventId, payload);
        } catch (InvalidPayloadException e) {
            BKUtilLogger.showErrorLog("bk", "Payload invalid. Please refer documentation.");
        }
    }

    /**
     * Unlike the other overloads, this one has no empty-ID check; the ID and value go straight to
     * SessionTracker.closeEvents.
     */
    public void closeEvent(String eventId, int value) {
        if (!checkInitialized()) {
            return;
        }
        SessionTracker.getInstance(appContext).closeEvents(eventId, value);
    }

    /**
     * Records a session event of the attribution subtype and returns its ID, or null. It needs
     * isReadyForEvents and non-empty "attributionSource", "utm_source", "utm_medium" and
     * "utm_campaign" entries; the checks run in that order and stop at the first failure.
     */
    public String createAttributionEvent(HashMap<String, String> data) {
        if (!isReadyForEvents()) {
            return null;
        }

        BKProperties.BKEventType type = BKProperties.BKEventType.BK_EVENT_SESSION;
        int subType = BKProperties.BKEventSubType.BK_EVENT_ATTRIBUTION.getValue();
        if (null == data) {
            BKUtilLogger.showErrorLog("bk", "While creating attribution data, data should not be empty");
            return null;
        }
        if (TextUtils.isEmpty(data.get("attributionSource"))) {
            BKUtilLogger.showErrorLog("bk", "Attribution Source should not be empty");
            return null;
        }
        if (TextUtils.isEmpty(data.get("utm_source"))) {
            BKUtilLogger.showErrorLog("bk", "utm Source should not be empty");
            return null;
        }
        if (TextUtils.isEmpty(data.get("utm_medium"))) {
            BKUtilLogger.showErrorLog("bk", "utm medium should not be empty");
            return null;
        }
        if (TextUtils.isEmpty(data.get("utm_campaign"))) {
            BKUtilLogger.showErrorLog("bk", "utm campaign should not be empty");
            return null;
        }
        // The String map is copied into an Object map because sanitizeMap and createEvent take
        // HashMap<String, Object>.
        HashMap<String, Object> dataMap = new HashMap<>();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            dataMap.put(key, data.get(key));
        }
        // If sanitising throws, the unsanitised copy is used, so the event is still created.
        try {
            dataMap = EventPayloadUtils.sanitizeMap(dataMap);
        } catch (Exception ignored) {

        }
        // The event has an empty name, uploadNow is false, and the same map is also saved as user
        // attribution data through recordAttribution.
        String eventId = BKCoreManager.createEvent("", type, subType, dataMap, false);
        recordAttribution(dataMap);
        return eventId;
    }

    public String createEvent(String name, HashMap<String, Object> data, boolean uploadNow) {
        if (!isReadyForEvents()) {
            return null;
        }
        // The name is normalised before validation, so the checks and the page view comparison
        // below see the normalised form. An invalid name returns null after a log line.
        String eventName = EventPayloadUtils.normalizeEventName(name);
        if (!EventPayloadUtils.isValidEventName(eventName)) {
            BKUtilLogger.showInfoLog("bk_test","createEvent 2 isProcessInboxLoaded: " + BKCoreManager.isInboxLoaded);
            return null;
        }
        // Only the names "pageViewNative" and "pageViewWeb" create page views. For example,
        // "pageViewWeb" with data {pageTo: "home"} gives the page view type with the web subtype;
        // without the "pageTo" key, or with null data, the method returns null.
        boolean bPageView = (eventName.equals("pageViewNative")
                || eventName.equals("pageViewWeb"));
        BKProperties.BKEventType type;
        int subType;

        if (bPageView) {
            type = BKProperties.BKEventType.BK_EVENT_PAGEVIEW;
            if (null == data || !data.containsKey(BK_CURRENT_PAGE)) {
                BKUtilLogger.showErrorLog("bk", "PageView Event's data should contain BK_CURRENT_PAGE key.");
                return null;
            }
            boolean isNativePage = eventName.equals("pageViewNative");
            BKProperties.BKEventSubType kindOfSubtype = (isNativePage) ? BKProperties.BKEventSubType.BK_EVENT_PAGEVIEW_NATIVE : BKProperties.BKEventSubType.BK_EVENT_PAGEVIEW_WEB;
            subType = kindOfSubtype.getValue();
        } else {
            // Every other name is a custom event with subtype 0. Null data becomes an empty map,
            // so custom events never reject missing data.
            type = BKProperties.BKEventType.BK_EVENT_CUSTOM;
            subType = 0;
            if (null == data) {
                data = new HashMap<>();
            }
        }
        // A sanitising failure is only logged, and the data as passed in is sent to createEvent.
        try {
            data = EventPayloadUtils.sanitizeMap(data);

        } catch (Exception e) {

            BKUtilLogger.showInfoLog("bk_test","createEvent 3 isProcessInboxLoaded: " + BKCoreManager.isInboxLoaded);
        }
        return BKCoreManager.createEvent(eventName, type, subType, data, uploadNow);
    }

    /**
     * When uninitialised it returns an empty string, but when sdkEnabled is false it returns null.
     * Otherwise it creates an anonymous location event whose data holds "latitude" and
     * "longitude".
     */
    public String createLocationEvent(double latitude, double longitude) {
        if (!checkInitialized()) {
            return "";
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return null;
        }
        HashMap<String, Object> locationData = new HashMap<>();
        locationData.put("latitude", latitude);
        locationData.put("longitude", longitude);
        BKProperties.BKEventType eventType = BKProperties.BKEventType.BK_EVENT_LOCATION;
        int subType = BKProperties.BKEventSubType.BK_EVENT_LOCATION.getValue();
        return BKCoreManager.createAnonymousEvent(eventType, subType, locationData, false);

    }

    /**
     * Earlier work tagged "bkPushJob" is cancelled before the new request is queued. Calling this
     * twice within 30 minutes therefore leaves only the second job, and its 30 minute delay starts
     * again. The job runs BKPushWorker once, and only while a network is connected.
     */
    public void createWorkScheduler(Context context) {
        String workName = "bkPushJob";
        WorkManager.getInstance(context).cancelAllWorkByTag(workName);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(BKPushWorker.class)
                .addTag(workName)
                .setConstraints(constraints)
                .setInitialDelay(30L, TimeUnit.MINUTES)
                .build();

        WorkManager.getInstance(context).enqueue(uploadWorkRequest);
    }

    /**
     * Does nothing beyond a log line when isBkAuthenticated is false, and then no callback is
     * called. When authenticated, badge data is reloaded before the appuid is checked.
     */
    public void disableUser(Context context, QuadaVanUserStateCompletion callback) {
        boolean authenticated = isBkAuthenticated();
        if (authenticated) {
            new UserInfoManager(context).loadBadgeData();


            String appUid = BKCoreManager.getInstance().appUid;
            boolean isAppUidEmpty = TextUtils.isEmpty(appUid);
            if (isAppUidEmpty) {
                // appuid is empty, so there is nothing to disable: report success right away
                CoreLogger.info("appuid is empty so nothing todo, just returning with success callback");
                QuadaVanCallback quadaVanCallback;
                if (null != callback) {
                    callback.userStateCompletion(true);
                } else {
                    quadaVanCallback = getBKInstance().getQuadaVanCallback();
                    if (null != quadaVanCallback) {
                        quadaVanCallback.userStateCompletion(true);
                    }
                }
            } else {
                // With an appuid set, deleteUser receives the callback itself. The session manager
                // is then told to disable the app, provided authManager exists, which
                // isBkAuthenticated has already required.
                BKCoreManager bkCoreManager = BKCoreManager.getInstance();

                bkCoreManager.deleteUser(context, callback);
                SessionManager authManager = this.authManager;
                if (null != authManager) {
                    authManager.disableAppDelayed(context, true, true, true);
                }
            }

        } else {
            CoreLogger.info("Unable to set out out. BK is not authenticated yet.");
        }
    }

    /**
     * Both BKCoreManager flags are cleared before SessionTracker collects the stored events. The
     * callback and the uploadNow choice are passed through unchanged, and the context passed in is
     * used rather than appContext.
     */
    public void dispatchNow(Context context, boolean uploadNow, BKDispatchCallback callback) {
        if (!checkInitialized()) {
            return;
        }

        BKCoreManager.getInstance().isInboxInitialized = false;
        BKCoreManager.getInstance().isDispatching = false;
        SessionTracker.getInstance(context).getAllEvents(callback, uploadNow);
    }

    /**
     * Maps network and session state to sdkEnabled. Online with a local session, sdkEnabled takes
     * enabledState and the session counts as authenticated. Any other case, such as offline,
     * forces sdkEnabled true and marks the session not authenticated. SessionManager is built
     * lazily with appContext and then runs the authentication.
     */
    @Override
    public void onAppStatusResult(boolean isNetworkAvailable, boolean hasLocalSession, boolean enabledState, Bundle bundleData, BKAuthCallback callback) {
        final boolean isAuthenticated;

        if (isNetworkAvailable) {
            if (hasLocalSession) {
                BKCoreManager.getInstance().sdkEnabled = enabledState;
                isAuthenticated = true;
            } else {
                BKCoreManager.getInstance().sdkEnabled = true;
                isAuthenticated = false;
            }
        } else {
            BKCoreManager.getInstance().sdkEnabled = true;
            isAuthenticated = false;
        }

        if (null == authManager) {
            authManager = new SessionManager(appContext);
        }

        authManager.authenticate(appContext, bundleData, enabledState, callback, isAuthenticated);
    }

    public void fetchInboxInfo(final BKInboxAccessListener listener) {
        if (!checkInitialized()) {
            return;
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return;
        }

        BKUtilLogger.showInfoLog("bk_test", "fetchInboxInfo available:");
        String userId = BKCoreManager.getInstance().appUid;
        final InboxDbOperations dbOperations = new InboxDbOperations(appContext);
        // Fixed request ID passed with the query; the result is handled in the callback below.
        int token = 1212121;
        // Reads activities flagged for the inbox for the current appuid. A null result is replaced
        // by an empty list, so listeners still receive an empty campaign list.
        dbOperations.queryActivitiesWithInboxFlag(userId, token, new DatabaseCallback() {

            @Override
            public void onResult(ArrayList<ContentValues> data, byte status, int requestId) {
                if (data == null) {
                    data = new ArrayList<>();
                    BKUtilLogger.showInfoLog("bk_test", "No messages to display'");
                }
                // Messages are built only if someone can receive them, either the listener or the
                // global callback. buildInboxMessages then picks the listener first.
                if (listener != null || (QuadaVan.getBKInstance().getQuadaVanCallback() != null)) {
                    QuadaVan.dispatchInboxMessages(QuadaVan.this, data, listener);
                }
            }
        });
    }

    /**
     * validateActivityRequest returns true to reject the request. This overload clears the banner
     * view and activity callback on BKCoreManager, so a callback from an earlier request is not
     * reused. Custom ads go down the banner path with no ad callback; other types go through
     * launchActivity.
     */
    public void getActivity(Context context, BKActivityTypes eventType, String eventLabel) {
        if (validateActivityRequest(context, eventType)) {
            return;
        }
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.bannerView = null;
        coreInstance.activityCallback = null;
        if (BKActivityTypes.ACTIVITY_CUSTOM_AD == eventType) {
            launchBannerAd(context, eventType, eventLabel, null);
        } else {
            launchActivity(context, eventType, eventLabel);
        }
    }

    /**
     * Stores the callback but leaves any banner view from an earlier request in place, and sends
     * every type, custom ads included, through launchActivity.
     */
    public void getActivity(Context context, BKActivityTypes eventType, String eventLabel, BKActivityCallback callback) {
        if (validateActivityRequest(context, eventType)) {
            return;
        }
        BKCoreManager.getInstance().activityCallback = callback;
        launchActivity(context, eventType, eventLabel);
    }

    /**
     * The view's context is used both for validation and for the launch, and the view is
     * registered on BKCoreManager before the request.
     */
    public void getActivity(View view, BKActivityTypes eventType, String eventLabel, BKActivityCallback callback) {
        if (validateActivityRequest(view.getContext(), eventType)) {
            return;
        }
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.setBannerView(view);
        coreInstance.activityCallback = callback;
        launchActivity(view.getContext(), eventType, eventLabel);
    }

    /**
     * Always takes the banner path, whatever the type, and leaves activityCallback and the banner
     * view on BKCoreManager unchanged.
     */
    public void getActivity(Context context, BKActivityTypes eventType, String eventLabel, BKBannerAdCallback adCallback) {
        if (validateActivityRequest(context, eventType)) {
            return;
        }
        launchBannerAd(context, eventType, eventLabel, adCallback);
    }

    /**
     * Shows a known activity by ID. The callback is stored first, then the ID goes to
     * dismissActivity, the same call launchActivity makes for an active journey action's
     * communication ID. The ActivityManager is created lazily with appContext.
     */
    public void getActivity(String activityId, BKActivityCallback callback) {
        if (!checkInitialized()) {
            return;
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return;
        }
        BKCoreManager.getInstance().activityCallback = callback;
        if (null == eventManager) {
            eventManager = new ActivityManager(appContext);
        }
        eventManager.dismissActivity(activityId);
    }

    public BKMessageReadStatusListener getBKMessageReadStatusCallback() {
        return readStatusListener;
    }

    public void getBadges(final BKBadgeAccessListener accessListener) {
        if (!checkInitialized()) {
            return;
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return;
        }
        final InboxDbOperations dbOperations = new InboxDbOperations(appContext);
        // Fixed request ID passed with the badge query.
        int token = 11112;
        dbOperations.queryAllBadges(token, new DatabaseCallback() {

            @Override
            public void onResult(ArrayList<ContentValues> badges, byte status, int requestId) {
                // When the query returns null, only a log line is written, and neither the
                // listener nor the global callback is called.
                if (badges == null) {
                    BKUtilLogger.showErrorLog("bk_test", "Badges data not available:" + badges);
                    return;
                }

                // The rows are grouped by BadgeListParser into named lists of badge maps. The
                // result goes to the listener if set, otherwise to the global callback, otherwise
                // it is only logged.
                HashMap<String, List<HashMap<String, Object>>> data = BadgeListParser.parseBadges(QuadaVan.this.appContext, badges);
                if (accessListener != null) {
                    accessListener.onBadgesAvailable(data);
                } else if ((QuadaVan.getBKInstance().getQuadaVanCallback() != null)) {
                    QuadaVan.getBKInstance().getQuadaVanCallback().onBadgesAvailable(data);
                } else {
                    BKUtilLogger.showErrorLog("bk_test", "set the listener to get callback");
                }
            }
        });
    }

    public BKCampaignDetailsLoadedCallback getBkCampaignDetailsLoadedCallback() {
        return campaignDetailsCallback;
    }

    public QuadaVanCallback getQuadaVanCallback() {
        return quadaVanCallback;
    }

    /**
     * Delegates to BKCoreManager.fetchRewardsData with the page and listener, without checking
     * initialisation here.
     */
    public void getNotifications(final Context context, boolean isLoadFromServer, int page, BKNotificationsResponseListener listener) {
        BKCoreManager.getInstance().fetchRewardsData(context, isLoadFromServer, page, listener);
    }

    /**
     * This and the other reward methods use the lazily built RewardsManager and do no
     * initialisation or authentication checks of their own.
     */
    public void getRewardDetailsForProgramId(Context context, String programId, BKRewardsResponseListener listener) {
        getRewardsManager().loadRewardsByUser(context, programId, listener);
    }

    public void getRewardHistoryForProgramId(Context context, String programId, int page, BKRewardsResponseListener listener) {
        getRewardsManager().loadRewardsByPage(context, programId, page, listener);
    }

    public void getRewardsStatusWithCompletionBlock(Context context, BKRewardsResponseListener listener) {
        getRewardsManager().loadRewards(context, listener);
    }

    /**
     * Both the logged string and the returned string are constants; nothing is read at run time.
     */
    public String getSdkVersion() {
        BKUtilLogger.showInfoLog("bk_test", "BK SDK Version: 1.7.3.3");
        return "1.7.3";
    }

    /**
     * Any exception from BKCoreManager becomes an empty string, so callers cannot tell a failure
     * from empty streak data.
     */
    public String getStreakData() {
        try {
            return BKCoreManager.getStreakData();
        } catch (Exception ignored) {
        }
        return "";
    }

    public void getUnreadNotificationsCount(Context context, int page, BKNotificationsCountResponseListener responseListener) {
        BKCoreManager instance = BKCoreManager.getInstance();
        instance.refreshUnreadCount(context, 1, page, responseListener);
    }

    /**
     * Returns a new empty map when no context has been stored. It does not check sdkEnabled before
     * reading the fields from BKCoreManager.
     */
    public Map<String, Object> getUserDetails(Set<String> keys) {
        if (null == appContext) {
            BKUtilLogger.showErrorLog("bk", "BK not yet initialized");
            return new HashMap<>();
        }
        return BKCoreManager.getInstance().getFieldsMap(appContext, keys);
    }

    /**
     * Falls back to appContext when the context is null. Returns "" when no user ID was stored,
     * and also after resetQuadaVanData has blanked it.
     */
    public String getUserId(Context context) {
        return PrefsManager.getInstance(null != context ? context : appContext).getString("User_Id", "");

    }

    /**
     * A null bundle is rejected at once. The context is stored only if none exists yet. The
     * handler receives the context passed in, not appContext.
     */
    public void handlePushNotification(final Context context, final Bundle bundle) {
        if (null == bundle) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            return;
        }

        if (appContext == null) {
            initContext(context);
        }
        BKUtilLogger.showInfoLog("bk_test", "pushpayload handlePushNotification:" + bundle);
        // Handling runs on the main thread after 3000 ms, whichever thread calls. Any exception
        // thrown while handling is swallowed, and the push is dropped without notice.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    new PushNotificationHandler().handleNotificationData(bundle, context);
                } catch (Exception ignored) {

                }
            }
        }, 3000L);
    }

    /**
     * Both conditions are needed. sdkEnabled alone is not enough until onAppStatusResult has built
     * authManager, and terminate sets sdkEnabled to true without touching authManager.
     */
    public boolean isBkAuthenticated() {
        BKCoreManager bkCoreManager = BKCoreManager.getInstance();
        boolean sessionEnabled = bkCoreManager.sdkEnabled;
        //noinspection SimplifiableIfStatement
        if (sessionEnabled && (authManager != null)) {
            return true;
        }

        return false;
    }

    /**
     * Refused while BKCoreManager.isPushEnabled is set. A null label becomes "". The journey
     * engine is consulted only when the rule engine exists and is initialised. For example, with
     * no rule engine the action stays null, and the request always goes to requestActivity with no
     * ad callback.
     */
    public final void launchActivity(Context layDefaultTut, BKActivityTypes eventType, String eventLabel) {
        BKCoreManager bkCoreManager = BKCoreManager.getInstance();
        if (bkCoreManager.isPushEnabled) {
            BKUtilLogger.showErrorLog("bk_test", "Activity is already presented, try again");
            return;
        }

        String laylabel = TextUtils.isEmpty(eventLabel) ? "" : eventLabel;
        if (null == eventManager) {
            eventManager = new ActivityManager(layDefaultTut);
        }
        boolean actionFail = false;
        RuleEngine ruleEngine = bkCoreManager.ruleEngine;
        if (null == ruleEngine || !ruleEngine.isInitialised()) {
            actionFail = true;
            BKUtilLogger.showErrorLog("bk_test", "Journey | Rule Engine is not initialized.");
        }
        JourneyEngine journeyEngine = bkCoreManager.journeyManager;

        JourneyEngine.JourneyAction action = null;
        if ((null != journeyEngine) && !actionFail) {
            action = journeyEngine.fetchActivity(eventType.getValue(), laylabel);
        }
        // Only an action of type "i" with status "active" shows that specific communication. Any
        // other type, status or a null action falls back to a normal request for the type and
        // label.
        if (null != action && "i".equals(action.getType()) && "active".equals(action.getStatus())) {
            eventManager.dismissActivity(action.getCommunicationId());
        } else {
            eventManager.requestActivity(eventType, laylabel, null);
        }
    }

    public final void launchBannerAd(Context layDefaultTut, BKActivityTypes eventType, String eventLabel, BKBannerAdCallback adCallback) {
        // Asks AdBannerManager for a banner view it can hand out now. Null means one must be
        // requested through the ActivityManager instead.
        final View bannerView = AdBannerManager.pickBannerView(eventType, eventLabel, adCallback);

        if (null != bannerView) {
            // Android allows a View only one parent, so the banner is detached from its current
            // container before it is handed to a caller who will add it elsewhere.
            ViewParent parent = bannerView.getParent();
            ViewGroup group = (ViewGroup) parent;
            if (null != group) {
                group.removeView(bannerView);
            }
            // The view goes to the ad callback if given, otherwise to the global callback. With
            // neither, the detached view is not passed to anyone.
            if (null != adCallback) {
                adCallback.getBannerView(bannerView, eventLabel);
            } else {
                QuadaVanCallback quadaVanCallback = getBKInstance().getQuadaVanCallback();
                if (null != quadaVanCallback) {
                    quadaVanCallback.getBannerView(bannerView, eventLabel);
                }
            }
        } else {
            String laylabel = TextUtils.isEmpty(eventLabel) ? "" : eventLabel;
            if (null == eventManager) {
                eventManager = new ActivityManager(layDefaultTut);
            }
            eventManager.requestActivity(eventType, laylabel, adCallback);
        }
    }

    /**
     * With valid credentials, the launch config is saved, the session reset and analytics set up
     * before authentication starts; that order holds on every call. On failure, only the callback
     * passed in hears of it, not the global callback.
     */
    public final void authenticate(Bundle bundleData, BKAuthCallback callback, Context context) {
        if (hasValidCredentials(bundleData)) {
            saveLaunchConfig(bundleData, context);
            resetSession();
            initialiseAnalytics(bundleData);
            startAuthentication(bundleData, callback);
        } else {
            String msg = "Unable to authenticate BK for the given AppId/OwnerID.";
            BKUtilLogger.showErrorLog("bk", msg);
            if (callback != null) {
                callback.onAuthenticationError(msg);
            }
        }
    }

    /**
     * Turns inbox database rows into a list of campaign maps and delivers it to the listener, or
     * else to the global callback. Each row becomes its own campaign holding one activity, so the
     * same campaign name can appear more than once in the list.
     */
    public final void buildInboxMessages(ArrayList<ContentValues> inboxData, BKInboxAccessListener inboxListener) {
        boolean isVisible;
        List<HashMap<String, Object>> campaigns = new ArrayList<>();
        for (ContentValues inbox : inboxData) {

            List<String> tagsList = new ArrayList<>();
            String campName = inbox.getAsString("CampName");
            String activityId = inbox.getAsString("ActID");
            String triviaId = inbox.getAsString("triviaId");

            // Rows with a trivia ID are left out of the result entirely.
            if (!TextUtils.isEmpty(triviaId)) {
                continue;
            }

            int nSkip = 0;
            int nSubmit;
            try {
                // getAsInteger returns null for a missing column, and unboxing null throws. The
                // catch therefore leaves nSkip at 0 when "NSkip" is absent.
                nSkip = inbox.getAsInteger("NSkip");
            } catch (Exception ignore) {
            }
            nSubmit = inbox.getAsInteger("NSubmit");

            int isAllUsers = inbox.getAsInteger("allUsers");
            String campaignId = inbox.getAsString("CampaignID");
            String insertionTime = null;
            try {
                insertionTime = inbox.getAsString("insertionTime");
            } catch (Exception ignore) {
            }
            int activityType = inbox.getAsInteger("ActType");
            int activityStatus = inbox.getAsInteger("ActStatus");
            String displayableActivityData = inbox.getAsString("ActivityData");
            // When the activity data is not valid JSON, activityObj is null. The row then stays
            // visible and keeps empty name, title and description fields.
            JSONObject activityObj = JsonUtils.parseObject(displayableActivityData);
            isVisible = true;

            int type = BKActivityTypes.ACTIVITY_TRIVIA.getValue();
            if (null == activityObj) {
                BKUtilLogger.showInfoLog("bk_test", "activity data is not available");
            } else if (activityType == type || (activityType == BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue()) || (activityType == BKActivityTypes.ACTIVITY_TUTORIAL.getValue())
                    || (activityType == BKActivityTypes.ACTIVITY_BANNER_AD.getValue()) || (activityType == BKActivityTypes.ACTIVITY_CUSTOM_AD.getValue())
                    || (activityType == BKActivityTypes.ACTIVITY_FULLSCREEN_AD.getValue())) {


                // For file-backed types, the row is visible only if its downloaded file exists. A
                // trivia row also needs reward files for every grade, combined with &=, so one
                // missing file hides it. For example, file present and two grades with the second
                // reward missing gives false. If the "filename" key is missing, the row stays
                // visible.
                try {
                    String fileName = activityObj.getString("filename");
                    fileName = InboxManager.stripLabelSuffix(fileName);
                    String activityFile = InboxManager.getInboxFilePath(appContext, fileName);
                    File file = new File(activityFile);
                    isVisible = file.exists();
                    if (activityType == type) {
                        JSONObject grades = activityObj.optJSONObject("grades");
                        if (grades != null) {
                            try {
                                List<TriviaAnswer> gradesList = new GradeParser().setGradesJson(grades).parseGrades();
                                for (int i = 0; i < gradesList.size(); i++) {
                                    String rewardType = gradesList.get(i).getRewardType();
                                    String rewardValue = gradesList.get(i).getRewardValue();
                                    isVisible &= ActivityManager.hasRewardFiles(appContext, rewardValue, rewardType);
                                }
                            } catch (Exception ignored) {
                                BKUtilLogger.showDebugLog("bk_test", "Exception while checking reward files for trivia");
                            }
                        }
                    }
                } catch (JSONException e) {
                    isVisible = true;
                    BKUtilLogger.showInfoLog("bk_test", "activity files are not downloaded");
                }
            } else if (activityType == BKActivityTypes.ACTIVITY_BADGES.getValue()) {// check that the badge file exists
                try {
                    String fileName = activityObj.getString("filename");
                    fileName = InboxManager.stripLabelSuffix(fileName);
                    String activityFile = InboxManager.getBadgeDir(appContext) + File.separator + fileName;
                    File file = new File(activityFile);
                    isVisible = file.exists();
                } catch (JSONException e) {
                    isVisible = true;
                    BKUtilLogger.showInfoLog("bk_test", "activity files are not downloaded");
                }
            } else if (activityType == BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()) {
                // Each mini game sector's reward must have its files. If reading a sector throws,
                // the visibility found from the sectors checked so far is kept.
                try {
                    JSONArray rewardArray = activityObj.getJSONArray("sectors");
                    for (int i = 0; i < rewardArray.length(); i++) {
                        JSONObject rewardDataObj = rewardArray.getJSONObject(i);
                        String rewardType = rewardDataObj.optString("reward_type");
                        String rewardValue = rewardDataObj.optString("reward");
                        isVisible &= ActivityManager.hasRewardFiles(appContext, rewardValue, rewardType);
                    }
                } catch (Exception ignored) {
                    BKUtilLogger.showDebugLog("bk_test", "Exception while checking reward files for minigames");
                }
            }
            try {
                String tempCampName = "";
                String activityTitle = "";
                String activityDesc = "";
                int gameType = 0;

                if (null != activityObj) {
                    JSONArray tagsArray = activityObj.optJSONArray("tag");
                    if (null != tagsArray) {
                        for (int i = 0; i < tagsArray.length(); i++) {
                            tagsList.add(tagsArray.get(i).toString());
                        }
                    }
                    // getString throws when "name" is missing. The catch below then drops the
                    // whole row, so activities without a name never reach the result.
                    tempCampName = activityObj.getString("name");
                    if (activityObj.has("title")) {
                        activityTitle = activityObj.getString("title");
                    }
                    if (activityObj.has("description")) {
                        activityDesc = activityObj.getString("description");
                    }
                    if (activityObj.has("gameType")) {
                        gameType = activityObj.optInt("gameType");
                    }
                }
                HashMap<String, Object> activityMap = new HashMap<>();
                activityMap.put("actName", tempCampName);
                // The reported activity ID combines the activity and campaign IDs through
                // UiUtils.concat.
                activityMap.put("activityId", UiUtils.concat(activityId, campaignId));
                activityMap.put("tags", tagsList);
                activityMap.put("title", activityTitle);
                activityMap.put("description", activityDesc);
                activityMap.put("taken", activityStatus);
                activityMap.put("type", activityType);
                activityMap.put("allUsersFlag", isAllUsers);

                // an activity counts as read once it was submitted or skipped
                int read = 1;
                // For example, nSubmit 0 and nSkip 2 gives read 1; only both at 0 or below gives
                // 0.
                if (nSubmit <= 0 && nSkip <= 0) {
                    read = 0;
                }

                activityMap.put("insertionTime", insertionTime);
                activityMap.put("read", read);
                activityMap.put("isActive", isVisible);
                // readStatus is always reported as 0 here, separate from the computed "read"
                // value.
                activityMap.put("readStatus", 0);
                activityMap.put("gameType", gameType);

                HashMap<String, Object> campaignMap = new HashMap<>();
                List<HashMap<String, Object>> activities = new ArrayList<>();
                activities.add(activityMap);
                campaignMap.put("activities", activities);
                campaignMap.put("name", campName);
                campaigns.add(campaignMap);

            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
        }

        // With neither a listener nor a global callback, the built list is discarded.
        if (inboxListener != null) {
            inboxListener.onMessagesAvailable(campaigns);
        } else if ((QuadaVan.getBKInstance().getQuadaVanCallback() != null)) {
            QuadaVan.getBKInstance().getQuadaVanCallback().onMessagesAvailable(campaigns);
        }
    }

    public void redeemRewardsWithProgramId(Context context, String programId, int offerId, int itemId, String redeemString, BKRewardsResponseListener listener) {
        getRewardsManager().loadRewardsByParams(context, programId, offerId, itemId, redeemString, listener);
    }

    /**
     * A null context is ignored. The action is the package name plus ".removetutorial", and it is
     * sent through LocalBroadcastManager, so only receivers in this process get it.
     */
    public void removeTutorial(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context.getPackageName() + ".removetutorial");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Works without initialisation. It deletes the hidden folder and the "QuadaVan" database,
     * and blanks the stored user id.
     */
    public void resetQuadaVanData(Context context) {
        // Deletes files first, then the database, then blanks the stored user ID. Fields on this
        // instance and flags on BKCoreManager are not touched, so in-memory state stays as it was.
        File bkHiddenFolder = new File(InboxManager.getHiddenDir(context));
        FileUtils.deleteRecursively(bkHiddenFolder);
        context.deleteDatabase("QuadaVan");
        PrefsManager.getInstance(context).putString("User_Id", "");
    }

    /**
     * Saves the map as attribution data through a new UserInfoManager built on appContext.
     */
    public final void recordAttribution(HashMap<String, Object> map) {
        Context context = this.appContext;
        new UserInfoManager(context).saveAttributionData(map);
    }

    /**
     * Created on first use and reused for every later reward call.
     */
    public final com.quadavan.rewards.RewardsManager getRewardsManager() {
        if (null == rewardsManager) {
            rewardsManager = new com.quadavan.rewards.RewardsManager();
        }
        return rewardsManager;
    }

    /**
     * When not authenticated, this is only logged and the completion block is never called.
     */
    public void sendPushDetails(Context context, Map<String, Object> userActionData, BKPushCompletionBlock callback) {
        boolean status = isBkAuthenticated();
        if (status) {
            BKCoreManager instance = BKCoreManager.getInstance();
            instance.sendPushDetails(context, userActionData, callback);
        } else {
            CoreLogger.info("Unable to send push details. BK is not authenticated yet.");
        }
    }

    /**
     * Replacing the global callback changes where every later fallback result is sent; passing
     * null removes the fallback.
     */
    public void setQuadavanCallback(QuadaVanCallback callback) {
        quadaVanCallback = callback;
    }

    public void setQuadavanCampaignDetailsLoadedCallback(BKCampaignDetailsLoadedCallback callback) {
        campaignDetailsCallback = callback;
    }

    public void setQuadavanMessageReadStatusCallback(BKMessageReadStatusListener listener) {
        readStatusListener = listener;
    }

    /**
     * Assigns appContext directly, without the initContext call that initialiseQuadaVan and
     * handlePushNotification use.
     */
    public void setContext(Context context) {
        appContext = context;
    }

    /**
     * The value is in minutes and is passed unchanged to SessionTracker. It has no effect when
     * checkInitialized fails.
     */
    public void setDispatchEventTime(long timeInMinutes) {
        if (!checkInitialized()) {
            return;
        }
        SessionTracker sesTracker = SessionTracker.getInstance(appContext);
        sesTracker.setDispatchInterval(timeInMinutes);
    }

    public void setLocation(double latitude, double longitude) {
        if (!checkInitialized()) {
            return;
        }
        // Only this overload checks appContext for null after checkInitialized; both hand the
        // coordinates to LocationTracker.reverseGeocode.
        if (null != appContext) {
            LocationTracker locationTracker = new LocationTracker(appContext);
            locationTracker.reverseGeocode(latitude, longitude);
        }
    }

    public void setLocation(Location location) {
        if (!checkInitialized()) {
            return;
        }

        if (null != location) {
            LocationTracker locationTracker = new LocationTracker(appContext);
            locationTracker.reverseGeocode(location.getLatitude(), location.getLongitude());
        } else {
            BKUtilLogger.showInfoLog("bk", "Location cannot be null");
        }
    }

    public void setTechnologyType(Context context, String tagType) {
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.setTechnologyType(context, tagType);
    }

    /**
     * Stores the UI preferences on BKCoreManager, replacing earlier ones; null is stored as given.
     */
    public void setUIPreferences(BKUIPrefComponents bkuiPrefComponents) {
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.uiPreferences = bkuiPrefComponents;
    }

    /**
     * Three failures report false: not initialised, not authenticated, and a null bundle. Each
     * goes to the callback if given, otherwise to the global callback. On success, a new
     * UserInfoManager receives the bundle and callback and is not kept here.
     */
    public void setUserInfoBundle(final Bundle bundleData, BKUserInfoCallback callback) {
        boolean contextInitialized = checkInitialized();
        if (!contextInitialized) {
            CoreLogger.info("BK validateContext failed");
            QuadaVanCallback quadaVanCallback;
            if (null != callback) {
                callback.onUserInfoUploaded(false);
            } else {
                quadaVanCallback = getBKInstance().getQuadaVanCallback();
                if (null != quadaVanCallback) {
                    quadaVanCallback.onUserInfoUploaded(false);
                }
            }
            return;
        }

        boolean isBkAuthenticated = isBkAuthenticated();
        if (!isBkAuthenticated) {
            CoreLogger.info("BK not initialized/authenticated, ignoring user info update request:" + bundleData);
            QuadaVanCallback quadaVanCallback;
            if (null != callback) {
                callback.onUserInfoUploaded(false);
            } else {
                quadaVanCallback = getBKInstance().getQuadaVanCallback();
                if (null != quadaVanCallback) {
                    quadaVanCallback.onUserInfoUploaded(false);
                }
            }
            return;
        }
        if (null != bundleData) {
            new UserInfoManager(appContext, bundleData, callback);
        } else {
            QuadaVanCallback quadaVanCallback;
            BKUtilLogger.showInfoLog("bk", "UserInfo bundle cannot be null");
            if (null != callback) {
                callback.onUserInfoUploaded(false);
            } else {
                quadaVanCallback = getBKInstance().getQuadaVanCallback();
                if (null != quadaVanCallback) {
                    quadaVanCallback.onUserInfoUploaded(false);
                }
            }
        }

    }

    /**
     * The context must be an Activity, because starting an Activity from any other context needs
     * FLAG_ACTIVITY_NEW_TASK, which this intent does not set. The callback is stored on
     * BKCoreManager before the inbox screen starts.
     */
    public void showInbox(Context context, BKActivityCallback callback) {
        if (!checkInitialized()) {
            return;
        }

        boolean isValid = (null != context);
        //noinspection SimplifiableIfStatement
        if (!isValid) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            return;
        }

        if (!(context instanceof Activity)) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            return;
        }

        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.activityCallback = callback;

        Intent intent = new Intent(context, BKInboxActivity.class);
        context.startActivity(intent);
    }

    /**
     * No initialisation check is made. The bundle and callback are left on BKCoreManager before
     * the screen starts, and FLAG_ACTIVITY_NEW_TASK lets any Context be used.
     */
    public void showInboxActivity(Context context, Bundle bundle, BKInboxActivityCallback callback) {
        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.pendingBundle = bundle;
        coreInstance.inboxActivityCallback = callback;
        Intent intent = new Intent(context, BKVisualInboxMessagesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void stopAds(View view, BKActivityTypes type) {
        if (!checkInitialized()) {
            return;
        }

        // A view that is not a BKBannerPagerView is logged as invalid but still passed to
        // removeBannerView.
        if (null != view) {
            if (!(view instanceof BKBannerPagerView)) {
                BKUtilLogger.showErrorLog("bk", "Invalid View, should be the same view that nimbora returned");
            }
            AdBannerManager.removeBannerView(view);
        } else {
            // With no view, the type decides what to remove: banner ads, custom ads, or, for
            // ACTIVITY_ANY, every banner. Any other type is only logged.
            if ((type == BKActivityTypes.ACTIVITY_BANNER_AD)
                    || (type == BKActivityTypes.ACTIVITY_CUSTOM_AD)
                    || (type == BKActivityTypes.ACTIVITY_ANY)) {

                if (type == BKActivityTypes.ACTIVITY_BANNER_AD) {
                    AdBannerManager.removeBannerAds();
                } else if (type == BKActivityTypes.ACTIVITY_CUSTOM_AD) {
                    AdBannerManager.removeCustomAds();
                } else {
                    AdBannerManager.clearAllBanners();
                }
            } else {
                BKUtilLogger.showErrorLog("bk", "Stop Ads : Invalid ad type, should be BKActivityTypes.ACTIVITY_BANNER_AD or " +
                        "BKActivityTypes.ACTIVITY_CUSTOM_AD orBKActivityTypes.ACTIVITY_ANY");
            }
        }
    }

    // returns true when the activity request must be rejected
    public final boolean validateActivityRequest(Context layDefaultTut, BKActivityTypes eventTypes) {
        // The checks run in order: initialisation, sdkEnabled, then null context or type. The
        // first failure logs and rejects.
        if (!checkInitialized()) {
            BKUtilLogger.showErrorLog("bk", "Context is not valid.");
            return true;
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return true;
        }

        BKUtilLogger.showInfoLog("bk_test", "BKActivityTypes=========" + eventTypes);

        //noinspection SimplifiableIfStatement
        if ((null == layDefaultTut) || (null == eventTypes)) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            return true;
        }

        return false;
    }

    /**
     * Only an Application or Activity context is accepted. The session is ended, open SDK screens
     * are told to close by local broadcast, and all ads are removed. The inbox is then disabled,
     * while sdkEnabled is set to true rather than false.
     */
    public void terminate(Context context) {
        if ((null == context)) {
            BKUtilLogger.showErrorLog("bk", "Invalid parameters");
            return;
        } else if (!((context instanceof Application) || (context instanceof Activity))) {
            BKUtilLogger.showErrorLog("bk", "Invalid context");
            return;
        }
        SessionTracker sessionTracker = SessionTracker.getInstance(context);
        sessionTracker.endSession();

        Intent intent = new Intent(BKBaseActivity.getCloseAllAction(context));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // stopAds does its own checkInitialized, so ads are removed only when that check passes.
        stopAds(null, BKActivityTypes.ACTIVITY_ANY);

        BKCoreManager coreInstance = BKCoreManager.getInstance();
        coreInstance.isInboxEnabled = false;
        coreInstance.sdkEnabled = true;
    }

    /**
     * The registered read status listener is looked up at call time and may be null when none was
     * set.
     */
    public void updatePushNotificationReadStatus(Context context, String campaignID) {
        BKCoreManager instance = BKCoreManager.getInstance();
        QuadaVan bkInstance = getBKInstance();
        BKMessageReadStatusListener listener = bkInstance.getBKMessageReadStatusCallback();
        instance.fetchMessageReadStatus(context, campaignID, listener);
    }

    /**
     * Four checks run in order: initialised, sdkEnabled, enabledState not 0, and retryCount not 1.
     * For example, an authenticated SDK with enabledState 0 still refuses events and logs that the
     * appuid state is inactive. createEvent and createAttributionEvent use this check.
     */
    public final boolean isReadyForEvents() {
        if (!checkInitialized()) {
            BKUtilLogger.showErrorLog("bk", "BK context is not valid.");
            return false;
        }
        if (!BKCoreManager.getInstance().sdkEnabled) {
            BKUtilLogger.showErrorLog("bk", "BK is not authenticated yet.");
            return false;
        }
        if (BKCoreManager.getInstance().enabledState == 0) {
            BKUtilLogger.showErrorLog("bk", "BK USER_INFO_APPUID_STATE is inactive");
            return false;
        }
        if (BKCoreManager.getInstance().retryCount == 1) {
            BKUtilLogger.showErrorLog("bk", "BK DATA_OPT_STATE is active i.e 1");
            return false;
        }
        return true;
    }
}
