/*
 * Keeps the SDK's process-wide state in one lazily created singleton and routes analytics events
 * through it. createEvent checks the event, sends named custom and location events through a
 * database subtype lookup into a JSON record for the rule and journey engines, gives page views,
 * attribution and session events to the rule engine, and then records the event through
 * processEvent. Rule-engine JSON is held in pendingRecords until isInboxLoaded is true and
 * flushPendingEvents replays it. Inbox, rewards, push and user-state calls run network requests
 * and report to an explicit listener or else to the QuadaVan callback. Most helpers reach the app
 * context through getContext, so a QuadaVan instance must exist first.
 */
package com.quadavan;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.quadavan.activity.ads.BKBannerPagerView;
import com.quadavan.activity.ads.pojos.BannerSettings;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.ApiEndpoints;
import com.quadavan.apirequests.RequestParams;
import com.quadavan.apirequests.UserInfoApi;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.callback.BKDispatchCallback;
import com.quadavan.callback.BKInboxAccessListener;
import com.quadavan.callback.BKInboxActivityCallback;
import com.quadavan.callback.BKMessageReadStatusListener;
import com.quadavan.callback.BKPushCompletionBlock;
import com.quadavan.callback.QuadaVanUserStateCompletion;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.network.NetworkClient;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.journeys.JourneyEngine;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.networking.RequestConfig;
import com.quadavan.push.PushCallback;
import com.quadavan.push.PushPool;
import com.quadavan.pushnotifications.BKNotificationsCountResponseListener;
import com.quadavan.pushnotifications.BKNotificationsResponseListener;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.utils.AesGcmCipher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.EventPayloadUtils;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All mutable state is public and shared; static helpers read and write it through getInstance
 * rather than through a passed reference, so every caller sees the same pages, counts and queues.
 */
public class BKCoreManager {

    /**
     * Null until the first getInstance call; static methods such as createEvent and
     * flushPendingEvents reach the rule engine and current page only through this reference.
     */
    public static BKCoreManager instance;
    public boolean sdkEnabled = true;
    public boolean loggingEnabled = false;

    public String currentPage = "Launch";
    public String pageId;
    public final ArrayList<String> pendingInboxIds = new ArrayList<>();
    public boolean isInboxEnabled = false;
    public BKActivityCallback activityCallback;
    public BKInboxActivityCallback inboxActivityCallback;
    public BKBannerAdCallback bannerAdCallback;
    public boolean createAppInstallEvent = false;
    public boolean createAppLaunchEvent = false;
    public Map<String, ArrayList<BKBannerPagerView>> bannerPagerViews = new HashMap<>();
    public final Map<String, BKBannerPagerView> bannerPagers = new HashMap<>();
    public final List<BannerSettings> activityItems = new ArrayList<>();
    public boolean isInboxInitialized = false;
    public View bannerView;
    public boolean isSurveyEnabled = false;
    public boolean isRewardsEnabled = false;
    public boolean isPushEnabled = false;
    public String pushPayloadId = "";
    public Bundle pendingBundle;
    public boolean isInitialized;
    public final Set<String> processedEventNames = new HashSet<>();
    public final ArrayList<String> pendingMessages = new ArrayList<>();

    public RuleEngine ruleEngine;
    public JourneyEngine journeyManager;

    /**
     * Plain public fields with no defaults; none of the methods here read or assign them.
     */
    public String userIdentifier, userToken;
    /**
     * Created on the first enqueueRuleEngineData call and null before then, a case
     * processRuleEngineQueue checks for. Keyed by activity key, so a second enqueue with the same
     * key replaces the earlier survey data instead of queuing both.
     */
    public HashMap<String, String> ruleEngineQueue;
    /**
     * pendingPageKey is set by processRuleEngineQueue to the key of the entry it is about to
     * request.
     */
    public String pendingPageKey = "", pendingFlowKey = "", lastEventName, lastActivityKey = "", currentPageName;
    public String pendingActivityId = "";
    public BKUIPrefComponents uiPreferences = new BKUIPrefComponents();
    /**
     * Key for the user-field query in getFieldsMap, the "appuid" value that method returns, and
     * the DeleteUser row written by updateUserState; getInstance also stores this value in
     * preferences under "bkAppUid".
     */
    public String appUid = "";
    /**
     * Reported as "enabled" by getFieldsMap; updateUserState sets it to the requested state.
     */
    public int enabledState = 1;
    public int retryCount = 0;
    public boolean isDispatching = false;

    /**
     * Null until initUserAgent succeeds. The provider installed in the static block returns this
     * field on every request, so requests made before initUserAgent carry a null user agent.
     */
    public String userAgent = null;
    /**
     * Running total built across asynchronous callbacks: fetchInboxMessages adds unread in-app
     * messages and fetchOnlyPushCount adds the server's push count. Only refreshUnreadCount zeroes
     * it, so a direct call to fetchInboxMessages adds onto the previous total.
     */
    public int unreadCount = 0;

    /**
     * The first call builds the instance and copies its appUid into preferences. The write is
     * wrapped in try/catch because getContext dereferences QuadaVan.getBKInstance(); if that is
     * not available yet the failure is swallowed and the instance is still returned.
     */
    public static BKCoreManager getInstance() {
        if (instance == null) {
            instance = new BKCoreManager();
            try {
                // The inner getInstance() call does not recurse, because instance has already been
                // assigned on the line above.
                PrefsManager.getInstance(getContext()).putString("bkAppUid", getInstance().appUid);
            } catch (Exception e) {
            }
        }
        return instance;
    }

    /**
     * Returns the recorded event id, or "" when the event is rejected or cannot be built. The
     * order is fixed: first the rule-engine JSON path for named custom and location events, then
     * the page-view, attribution and session hooks, then recording through processEvent, and last
     * an immediate dispatch for activity events only.
     */
    public static String createEvent(String eventName, BKProperties.BKEventType eventType, int eventSubType,
                                     HashMap<String, Object> params, boolean timedEvent) {
        // A negative subtype is rejected before any rule-engine or session state is touched; zero
        // passes this check.
        if (eventSubType < 0) {
            BKUtilLogger.showErrorLog("bk", "Provide subEvent number greater than 0");
            return "";
        }
        // Under a lite license only activity events are accepted; every other type returns "" here
        // before anything is processed.
        if (BKSdkInitializer.isLicenseTypeLite(getContext()) && eventType != BKProperties.BKEventType.BK_EVENT_ACTIVITY) {
            BKUtilLogger.showErrorLog("bk_test", "Upshot lite is supported only for activity events");
            return "";
        }

        RuleEngine bkRuleEngine = getInstance().ruleEngine;

        // Custom events need a non-empty name to take this path, while location events take it
        // even with a null name; processNamedEvent then skips the database lookup and builds the
        // JSON at once.
        if ((eventType == BKProperties.BKEventType.BK_EVENT_CUSTOM && !TextUtils.isEmpty(eventName))
                || eventType == BKProperties.BKEventType.BK_EVENT_LOCATION) {
            BKUtilLogger.showDebugLog("bk_test", "createEvent before processEvent");
            processNamedEvent(eventName, eventType, eventSubType, params, bkRuleEngine);
            BKUtilLogger.showDebugLog("bk_test", "createEvent after processEvent");
        }
        Context context = getContext();
        // With no rule engine these hooks are skipped silently, but the event is still recorded by
        // processEvent below.
        if (bkRuleEngine != null) {
            // The page-view check comes first, so a page view never reaches the attribution or
            // session branches whatever its subtype. params must be non-null here, since "pageTo"
            // is read from it directly.
            if (eventType == BKProperties.BKEventType.BK_EVENT_PAGEVIEW) {
                // Stored in whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
                PrefsManager.getInstance(context).putLong("bkPageViewTime",
                        System.currentTimeMillis() / 1000);
                bkRuleEngine.processPageViewEvent((String) params.get("pageTo"), 0);
            } else if (eventSubType == BKProperties.BKEventSubType.BK_EVENT_ATTRIBUTION.getValue()) {
                bkRuleEngine.processAttributionEvent(params);
            } else if (eventSubType == BKProperties.BKEventSubType.BK_EVENT_APP_LAUNCH.getValue()
                    || eventSubType == BKProperties.BKEventSubType.BK_EVENT_APP_INSTALL.getValue()) {
                // Only the app launch and app install subtypes reach processAppSessionEvent; other
                // session subtypes get no rule-engine hook here.
                bkRuleEngine.processAppSessionEvent(eventSubType);
            }
        }

        String processEvent = processEvent(eventName, eventType, eventSubType, params, timedEvent);
        // Activity events are pushed out at once instead of waiting for the next batch; the
        // completion callback only logs, so the returned id does not depend on the dispatch
        // succeeding.
        if (eventType == BKProperties.BKEventType.BK_EVENT_ACTIVITY) {
            BKUtilLogger.showInfoLog("bk_test", "dispatching activity events");
            QuadaVan.getBKInstance().dispatchNow(context, false, new BKDispatchCallback() {
                @Override
                public void onDispatchComplete(boolean status) {
                    BKUtilLogger.showInfoLog("bk_test", "dispatching activity events is completed");
                }
            });
        }
        return processEvent;
    }

    /**
     * Reads the UpshotConfig.json file from the app assets.
     */
    public static JSONObject readUpshotConfig(Context context) throws IOException, JSONException {
        // open throws IOException when the asset is missing, so the caller has to handle a build
        // that ships without this file. Both streams are closed in the finally block even if the
        // copy fails.
        InputStream inputStream = context.getAssets().open("UpshotConfig.json");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            FileUtils.copy(inputStream, outputStream);
        } finally {
            outputStream.close();
            inputStream.close();
        }
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android;
        // content that is not a JSON object throws JSONException.
        return new JSONObject(new String(outputStream.toByteArray()));
    }

    /**
     * Builds the payload, records it through SessionTracker and returns its id, or "" if the
     * payload cannot be built. For page views it also changes shared state: the caller's params
     * map gets "pageFrom", and after recording currentPage and lastPageEventId move forward.
     * Example: currentPage "Launch" and pageTo "Home" give pageFrom "Launch"; after recording,
     * currentPage becomes "Home" and lastPageEventId holds the new id.
     */
    public static String processEvent(String eventName, BKProperties.BKEventType eventType, int eventSubType, HashMap<String, Object> params, boolean timedEvent) {
        String pageName = null;
        String finalEventId;

        if (eventType == BKProperties.BKEventType.BK_EVENT_PAGEVIEW) {
            // The previous page view is handed to closeEvent before the new one is built. This
            // happens even if building the new event fails below.
            if (!TextUtils.isEmpty(lastPageEventId)) {
                closeEvent(lastPageEventId);
            }
            // Added before buildEventParams so the previous page becomes part of the recorded
            // payload; this writes into the caller's map, which must be non-null for page views.
            params.put("pageFrom", getInstance().currentPage);
            if (params.containsKey("pageTo") && params.get("pageTo") != null) {
                pageName = params.get("pageTo").toString();
            }
        }


        // Any failure while building the payload, a BKException or otherwise, is logged and turned
        // into an empty return, so nothing is recorded and currentPage stays as it was.
        boolean excepitonOccurred = false;
        Object[] params1 = null;
        try {
            params1 = EventPayloadUtils.buildEventParams(params, eventType);
        } catch (BKException bkExp) {
            excepitonOccurred = true;
            BKUtilLogger.showErrorLog("bk", bkExp.getMessage());
        } catch (Exception infe) {
            excepitonOccurred = true;
            BKUtilLogger.showErrorLog("bk", infe.getMessage() != null ? infe.getMessage() : "exception msg =====");
        }
        if (excepitonOccurred) {
            return "";
        }

        // The id returned here is what createEvent hands back to the app, and for page views it
        // becomes the id closed on the next page view.
        finalEventId = SessionTracker.getInstance(getContext()).recordEvent(eventName, eventType, eventSubType,
                params1, timedEvent);
        if (eventType == BKProperties.BKEventType.BK_EVENT_PAGEVIEW) {
            // Stored even when pageTo was missing, so the next page view still closes this one;
            // only currentPage is left unchanged in that case.
            lastPageEventId = finalEventId;
            if (pageName != null) {
                getInstance().currentPage = pageName;
                BKUtilLogger.devV("pageview currentPage updated:" + pageName);
            } else {
                BKUtilLogger.devV("pageview invalid data, currentPage is null");
            }
        }
        return finalEventId;
    }

    /**
     * Id of the most recent recorded page view. It is passed to closeEvent when the next page
     * view arrives.
     */
    public static String lastPageEventId;

    static {
        // These providers are installed once, when the class is first loaded. The user-agent
        // provider calls getInstance on every request, so a request can create the singleton.
        NetworkClient.userAgentProvider = new NetworkClient.UserAgentProvider() {
            @Override
            public String getUserAgent() {
                return getInstance().userAgent;
            }
        };
        // The label is looked up once and cached in appName. While the context is null nothing is
        // cached and the next call tries again.
        CoreLogger.appInfoProvider = new CoreLogger.AppInfoProvider() {
            public String appName;

            @Override
            public String getAppName() {
                Context context = getContext();
                if (appName == null && context != null) {
                    appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                }
                String label = appName;
                if (label != null) {
                    return label;
                }
                // Falls back to the process id when the app label is not available
                return String.valueOf(android.os.Process.myPid());
            }

            @Override
            public boolean isDebugBuild() {
                // Always reports a release build, whatever the app's real build type.
                return false;
            }
        };
        // Push display, colour, icon and channel lookups made by PushPool all come back through
        // this object.
        PushPool.handler = new PushCallback() {
            @Override
            public void showInForeground(Context context, Bundle bundle) {
                // Goes to the two-argument handlePushNotification on the QuadaVan instance, not to
                // the three-argument method in this class.
                QuadaVan.getBKInstance().handlePushNotification(context, bundle);
            }

            @Override
            public int getColor(Bundle bundle, Context context) {
                // A colour in the manifest metadata wins. The bundle's colour is only read when
                // reading the metadata throws, not when the metadata simply lacks the key.
                try {
                    Bundle metaData = new AppMetaDataReader(context).loadAppInfo().getMetaData();
                    if (metaData != null && metaData.containsKey("UpshotPushSmallIconColor")) {
                        return metaData.getInt("UpshotPushSmallIconColor");
                    }
                } catch (Exception e) {
                    if (bundle.containsKey("UpshotPushSmallIconColor")) {
                        return bundle.getInt("UpshotPushSmallIconColor");
                    }
                    BKUtilLogger.showExceptionLog(e);
                }
                // Integer.MIN_VALUE is returned when neither the metadata nor the bundle gives a
                // colour.
                return Integer.MIN_VALUE;
            }

            @Override
            public int getSmallIcon(Bundle bundle, Context context) {
                try {
                    AppMetaDataReader reader = new AppMetaDataReader(context).loadAppInfo();
                    Bundle metaData = reader.getMetaData();
                    if (metaData != null && metaData.containsKey("UpshotPushSmallIcon")) {
                        String iconName = metaData.getString("UpshotPushSmallIcon");
                        if (!TextUtils.isEmpty(iconName)) {
                            // The metadata value is a drawable resource name, resolved in the
                            // app's own package; getIdentifier returns 0 for an unknown name,
                            // which is why only positive ids are returned.
                            int identifier = context.getResources().getIdentifier(iconName, "drawable", reader.getPackageName());
                            if (identifier > 0) {
                                return identifier;
                            }
                        }
                    }
                } catch (Exception e) {
                    BKUtilLogger.showExceptionLog(e);
                }
                return Integer.MIN_VALUE;
            }

            @Override
            public String getDefaultChannel(Context context) {
                // Returns the stored "Session_Event_ID" preference, or "" when none has been
                // saved.
                return PrefsManager.getInstance(context).getString("Session_Event_ID", "");
            }
        };
    }

    /**
     * Creates an event without an event name.
     *
     * @param eventType       The type assigned for the event.
     * @param bkEventSubType  The sub type of the event.
     * @param eventProperties The values which can be assigned.
     * @param timedEvent      Whether the event is a timed event.
     * @return Unique Id which may be used to add more details to this event.
     * If returned string is empty or null that indicates that the event is not recorded.
     */
    public static String createAnonymousEvent(BKProperties.BKEventType eventType, int bkEventSubType, HashMap<String, Object> eventProperties, boolean timedEvent) {
        // With a null name, custom events skip the rule-engine JSON path in createEvent, while
        // location events still reach it without the subtype lookup.
        return createEvent(null, eventType, bkEventSubType, eventProperties, timedEvent);
    }

    /**
     * Thin alias of prepareEventJsonAndProcessRules; it is the entry point the subtype-lookup
     * callback uses.
     */
    public static void prepareEvent(int eventSubType, BKProperties.BKEventType eventType,
                                    HashMap eventProperties, RuleEngine ruleEngine) {
        prepareEventJsonAndProcessRules(eventSubType, eventType, eventProperties, ruleEngine);
    }

    /**
     * With no name, the JSON is built at once using the caller's subtype. With a name, the subtype
     * stored for that event is looked up first and replaces the caller's, and the JSON is built
     * inside the database callback.
     */
    public static void processNamedEvent(final String eventName, final BKProperties.BKEventType eventType,
                                         final int eventSubType, final HashMap<String, Object> eventProperties, final RuleEngine ruleEngine) {
        if (eventName == null) {
            prepareEventJsonAndProcessRules(eventSubType, eventType, eventProperties, ruleEngine);
        } else {
            // The lookup key is the event name followed by the stored application id: "Purchase"
            // with id "A1" gives "PurchaseA1". If reading preferences fails, the key is just the
            // name.
            StringBuilder eventNameAppId = new StringBuilder();
            eventNameAppId.append(eventName);
            try {
                String appId = PrefsManager.getInstance(getContext()).getString("bkApplicationID", "");
                eventNameAppId.append(appId);
            } catch (Exception ignored) {
            }
            new AnalyticsOperations(getContext())
                    .queryEventSubType(eventNameAppId.toString(), -1, new DatabaseCallback() {
                        @Override
                        public void onResult(ArrayList<ContentValues> cList, byte status, int requestId) {
                            // A failed query drops the event from the rule-engine path; it is
                            // still recorded by processEvent in createEvent.
                            if (status != 0) {
                                BKUtilLogger.showDebugLog("bk", "fetchEventSubtype: error response from DB for event name:" + eventName);
                                return;
                            }

                            // The caller's subtype is kept when no row or no eventSubType value is
                            // found; otherwise the first row wins, so with a stored 7 the event
                            // goes on with subtype 7.
                            int subType = eventSubType;
                            if (cList != null) {
                                if (cList.size() != 0) {
                                    Integer updates = cList.get(0).getAsInteger("eventSubType");
                                    if (updates != null) {
                                        subType = updates;
                                    }
                                }
                            }
                            prepareEvent(subType, eventType, eventProperties, ruleEngine);

                        }
                    });

        }
    }

    /**
     * Serialises the event as {"type": type value, "subtype": n, "timer": session seconds,
     * "params": {...}} and either sends it to the rule and journey engines or queues it. Any
     * exception, such as a non-String key in eventProperties, is printed and the event is lost.
     */
    public static void prepareEventJsonAndProcessRules(int eventSubType, BKProperties.BKEventType eventType,
                                                       HashMap<String, Object> eventProperties, RuleEngine ruleEngine) {
        JSONObject resultJsonObject = new JSONObject();
        try {
            resultJsonObject.put("type", eventType.getValue());
            resultJsonObject.put("subtype", eventSubType);
            // The timer is the current session length in seconds, read when the JSON is built, not
            // when the event is replayed from the queue.
            resultJsonObject.put("timer", SessionManager.getSessionDurationSeconds(getContext()));
            JSONObject paramsJSONObject = new JSONObject();
            // With null properties "params" is still written, as an empty object.
            if (eventProperties != null) {
                Iterator keys = eventProperties.keySet().iterator();
                String key;
                while (keys.hasNext()) {
                    key = (String) keys.next();
                    paramsJSONObject.put(key, eventProperties.get(key));
                }
            }
            resultJsonObject.put("params", paramsJSONObject);

            String eventString = resultJsonObject.toString();
            BKUtilLogger.showInfoLog("bk_test", "prepareEventJsonAndProcessRules isProcessInboxLoaded: " + isInboxLoaded);
            // Before the inbox has loaded, the event is queued in pendingRecords and is sent to
            // the rule engine when flushPendingEvents runs later.
            if (!isInboxLoaded) {
                BKUtilLogger.showErrorLog("bk", "Provide subEvent number greater than 0");
                // Queued strings are replayed in arrival order by flushPendingEvents.
                pendingRecords.add(eventString);
            } else {
                sendToRuleEngine(ruleEngine, eventString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate for prepareEventJsonAndProcessRules: while false, every rule-engine record goes into
     * pendingRecords instead of being processed.
     */
    public static boolean isInboxLoaded = false;
    /**
     * Static and shared by all callers; it holds finished JSON strings, so replaying them later
     * gives the rule engine the session timer from when each event was built.
     */
    public static ArrayList<String> pendingRecords = new ArrayList<>();

    /**
     * Clears the cached user info state first, then starts a sync using the app context; a
     * QuadaVan instance must exist.
     */
    public static void initializeSession() {
        UserInfoApi.reset();
        new UserInfoManager(QuadaVan.getBKInstance().appContext).syncUserInfo(null, getInstance());
    }

    /**
     * Each record is removed right after it is sent. With a null rule engine sendToRuleEngine does
     * nothing, yet each record is still removed.
     */
    public static void flushPendingEvents() {
        RuleEngine ruleEngine = getInstance().ruleEngine;
        Iterator<String> iterator = pendingRecords.iterator();
        while (iterator.hasNext()) {
            sendToRuleEngine(ruleEngine, iterator.next());
            iterator.remove();
        }
    }

    /**
     * An empty or null string is rejected; with no rule engine the rules are logged and discarded,
     * not kept for later.
     */
    public static void setSurveyRules(String surveyRulesJson) {
        if (TextUtils.isEmpty(surveyRulesJson)) {
            BKUtilLogger.showErrorLog("bk", "Provide filter data");
            return;
        }

        BKUtilLogger.showDebugLog("bk_test", "setSurveyRules before rule engine");

        RuleEngine ruleEngine = getInstance().ruleEngine;
        if (ruleEngine != null) {
            try {
                ruleEngine.setSurveyRules(surveyRulesJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "BK not yet initialized, SurveyRules might not capture " + surveyRulesJson);
        }
        BKUtilLogger.showDebugLog("bk_test", "setSurveyRules after rule engine");
    }

    /**
     * Returns the rule engine's streak data, or null when the engine is missing or throws.
     */
    public static String getStreakData() {
        BKUtilLogger.showDebugLog("bk_test", "getStreakData before rule engine ");

        RuleEngine ruleEngine = getInstance().ruleEngine;
        if (ruleEngine != null) {
            try {
                return ruleEngine.getStreakData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "BK not yet initialized, getStreakData might not capture ");
        }
        BKUtilLogger.showDebugLog("bk_test", "getStreakData after rule engine");

        return null;
    }

    /**
     * Builds the user agent string from the app package, label and version.
     */
    public static void initUserAgent(Context context) {
        // Result format is package/label/versionName[versionCode] followed by the system
        // http.agent, for example "com.example.app/My_App/1.2[12] Dalvik/2.1.0 (Linux; ...)". If
        // the package lookup fails, userAgent keeps its previous value.
        StringBuilder userAgentBuilder = new StringBuilder();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // Spaces are replaced so the label forms one token between the slashes; other
            // whitespace is left as is.
            String appLabel = applicationInfo.loadLabel(packageManager).toString().replaceAll(" ", "_");
            StringBuilder builder = userAgentBuilder.append(packageName).append('/').append(appLabel).append('/')
                    .append(packageInfo.versionName).append('[').append(packageInfo.versionCode).append(']').append(' ')
                    .append(System.getProperty("http.agent"));
            getInstance().userAgent = builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the rule engine's evaluation, or null for empty input, a missing engine or an
     * exception.
     */
    public static String evaluateSurveyResponse(String surveyResultJson) {
        if (!TextUtils.isEmpty(surveyResultJson)) {
            BKUtilLogger.showDebugLog("bk_test", "evaluateSurveyResponse before rule engine :" + surveyResultJson);

            RuleEngine ruleEngine = getInstance().ruleEngine;
            if (ruleEngine != null) {
                try {
                    return ruleEngine.evaluateSurveyResponse(surveyResultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BKUtilLogger.showErrorLog("bk_test", "BK not yet initialized, evaluateSurveyResponse might not capture " + surveyResultJson);
            }
            BKUtilLogger.showDebugLog("bk_test", "evaluateSurveyResponse after rule engine");
        }
        return null;
    }

    /**
     * pushDetailsMap needs both "pushPayload" and "userInfo" as non-empty objects; otherwise the
     * call logs and returns without ever calling the completion block. The block receives true
     * only when the response type is 0.
     */
    public void sendPushDetails(Context context, Map<String, Object> pushDetailsMap, final BKPushCompletionBlock pushCompletionBlock) {
        JSONObject pushPayloadObject = new JSONObject(pushDetailsMap);
        if (!pushPayloadObject.has("pushPayload") || !pushPayloadObject.has("userInfo")) {
            CoreLogger.log("Bk send push details doesn't contain either 'pushPayload' or 'userInfo'");
            return;
        }
        if (pushPayloadObject.optJSONObject("pushPayload").length() == 0 || pushPayloadObject.optJSONObject("userInfo").length() == 0) {
            CoreLogger.log("Bk send push details doesn't contain proper info either in 'pushPayload' or in 'userInfo'");
            return;
        }
        ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
        RequestConfig config = activityApiRequest.sendPushRequest(context, pushPayloadObject);
        NetworkExecutor.execute(config, new NetworkResponseListener() {
            @Override
            public void onResponse(int reqid, String url, int type, Object response, String error) {
                if (pushCompletionBlock != null) {
                    pushCompletionBlock.onBkPushSent(type == 0);
                }
            }
        });

    }

    public void deleteUser(Context context, QuadaVanUserStateCompletion completion) {
        // A state of 0 is what updateUserState treats as a delete, including recreating the
        // DeleteUser table after success.
        updateUserState(context, 0, completion);
    }

    public void setTechnologyType(Context context, String technologyType) {
        PrefsManager.getInstance(context).putString("bkTechnologyType", technologyType);
    }

    /**
     * The count is zeroed before fetching because fetchInboxMessages and fetchOnlyPushCount only
     * add to it.
     */
    public void refreshUnreadCount(Context context, int BKStatus, int inboxMessageType, BKNotificationsCountResponseListener countResponseListener) {
        unreadCount = 0;
        fetchInboxMessages(context, BKStatus, inboxMessageType, countResponseListener);
    }

    /**
     * When isGetAllRewards is true the request uses an empty page id; otherwise it uses the page
     * id saved from the last response. A successful response saves a new non-empty pageId, passes
     * its "unreadCount" string to the listener, or else to the QuadaVan callback, and sends any
     * parse failure down the same error path.
     */
    public void fetchInboxStatus(Context context, boolean isGetAllRewards, int BKStatus, final BKNotificationsResponseListener notificationsResponseListener) {
        String pageId = "";
        if (!isGetAllRewards) {
            pageId = this.pageId;
        }

        ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
        RequestConfig config = activityApiRequest.inboxStatusRequest(pageId, BKStatus);
        NetworkExecutor.execute(config, new NetworkResponseListener() {
            @Override
            public void onResponse(int reqid, String url, int type, final Object response, String error) {
                if (type == 0) {
                    try {
                        JSONObject responseObject = new JSONObject(response.toString());
                        // This local shadows the field, which is why the saved value is written
                        // through BKCoreManager.this.
                        String pageId = responseObject.optString("pageId");
                        if (!TextUtils.isEmpty(pageId)) {
                            BKCoreManager.this.pageId = pageId;
                        }
                        // getString throws when "unreadCount" is absent, so such a response
                        // reaches the listener as an error, not as an empty count.
                        String unreadCount = responseObject.getString("unreadCount");

                        if (notificationsResponseListener != null) {
                            notificationsResponseListener.notificationsResponse(unreadCount);
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().notificationsResponse(unreadCount);
                        }
                        BKUtilLogger.showErrorLog("bk_test", "rewardsStatus response type::::" + type + " reponse object:::" + response);
                    } catch (Exception e) {
                        if (notificationsResponseListener != null) {
                            notificationsResponseListener.onErrorReceived("Could not fetch data");
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().onErrorReceived("Could not fetch data");
                        }
                    }

                    BKUtilLogger.showErrorLog("bk_test", "response type::::" + type + " reponse object:::" + response);
                } else {
                    if (notificationsResponseListener != null) {
                        notificationsResponseListener.onErrorReceived("Could not fetch data");

                    } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onErrorReceived("Could not fetch data");
                    }

                    BKUtilLogger.showErrorLog("bk_test", " inbox error==" + error);
                }
            }
        });
    }

    /**
     * Sends the same inbox-status request and handles pageId the same way as fetchInboxStatus, but
     * forwards the response's "data" string instead of "unreadCount".
     */
    public void fetchRewardsData(Context context, boolean isGetAllRewards, int BKStatus, final BKNotificationsResponseListener notificationsResponseListener) {
        String pageId = "";
        if (!isGetAllRewards) {
            pageId = this.pageId;
        }

        ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
        RequestConfig config = activityApiRequest.inboxStatusRequest(pageId, BKStatus);
        NetworkExecutor.execute(config, new NetworkResponseListener() {
            @Override
            public void onResponse(int reqid, String url, int type, final Object response, String error) {
                if (type == 0) {
                    try {
                        JSONObject responseObject = new JSONObject(response.toString());
                        String pageId = responseObject.optString("pageId");
                        if (!TextUtils.isEmpty(pageId)) {
                            BKCoreManager.this.pageId = pageId;
                        }
                        String unreadData = responseObject.getString("data");
                        if (notificationsResponseListener != null) {
                            notificationsResponseListener.notificationsResponse(unreadData);
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().notificationsResponse(unreadData);
                        }
                        BKUtilLogger.showErrorLog("bk_test", "rewardsStatus response type::::" + type + " reponse object:::" + response);
                    } catch (Exception e) {
                        if (notificationsResponseListener != null) {
                            notificationsResponseListener.onErrorReceived("Could not fetch data");
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().onErrorReceived("Could not fetch data");
                        }
                    }

                    BKUtilLogger.showErrorLog("bk_test", "response type::::" + type + " reponse object:::" + response);
                } else {
                    if (notificationsResponseListener != null) {
                        notificationsResponseListener.onErrorReceived("Could not fetch data");

                    } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onErrorReceived("Could not fetch data");
                    }

                    BKUtilLogger.showErrorLog("bk_test", " inbox error==" + error);
                }
            }
        });
    }

    /**
     * Results are reported by inbox type: OnlyPushNotifications asks only for the server push
     * count; OnlyInAppNudges counts unread in-app messages and reports them; any other type counts
     * in-app messages and then adds the push count. Example: 2 unread in-app messages and a server
     * count of "3" report 5 under a mixed type, after refreshUnreadCount has zeroed the total.
     */
    public final void fetchInboxMessages(final Context context, final int BKStatus, final int inboxMessageType, final BKNotificationsCountResponseListener inboxMessagesCountResponseListener) {
        final QuadaVan quadaVan = QuadaVan.getBKInstance();
        if (quadaVan == null) {
            return;
        }
        if (inboxMessageType == BKProperties.BKInboxMessageType.OnlyPushNotifications.getValue()) {
            fetchOnlyPushCount(context, BKStatus, inboxMessagesCountResponseListener);
            return;
        }
        quadaVan.fetchInboxInfo(new BKInboxAccessListener() {

            @Override
            public void onMessagesAvailable(List<HashMap<String, Object>> list) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (HashMap<String, Object> actionsMap : list) {
                        JSONObject jsonObject = new JSONObject();
                        for (Map.Entry<String, Object> pair : actionsMap.entrySet()) {
                            try {
                                String key = pair.getKey();
                                if (key.equalsIgnoreCase("activities")) {
                                    JSONArray activitiesArray = new JSONArray();
                                    for (HashMap activityMap : (List<HashMap>) pair.getValue()) {
                                        JSONObject activityObject = new JSONObject();
                                        for (Map.Entry activityEntry : (Set<Map.Entry>) activityMap.entrySet()) {
                                            activityObject.put((String) activityEntry.getKey(), activityEntry.getValue());
                                        }
                                        activitiesArray.put(activityObject);
                                    }
                                    jsonObject.put(key, activitiesArray);
                                } else {
                                    jsonObject.put(key, pair.getValue());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        jsonArray.put(jsonObject);
                    }
                    BKUtilLogger.showErrorLog("bk_test", "Meesages" + list.toString());
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, Object> action = list.get(i);
                        List<HashMap<String, Object>> activities = ((List<HashMap<String, Object>>) action.get("activities"));
                        // Only the first activity of each message decides read status. A missing
                        // or non-int "read" value is skipped. Messages with an empty or missing
                        // activities list are skipped.
                        if (activities == null || activities.isEmpty()) {
                            continue;
                        }
                        HashMap<String, Object> activity = activities.get(0);
                        try {
                            int read = (int) activity.get("read");
                            if (read == 0) {
                                unreadCount++;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // In-app-only requests stop here. Other types continue to fetchUnreadCount,
                    // which adds the push count to unreadCount and reports the total.
                    if (inboxMessageType == BKProperties.BKInboxMessageType.OnlyInAppNudges.getValue()) {
                        if (inboxMessagesCountResponseListener != null) {
                            inboxMessagesCountResponseListener.notificationsCount(unreadCount);
                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().notificationsCount(unreadCount);
                        }
                    } else {
                        fetchUnreadCount(BKCoreManager.this, context, BKStatus, inboxMessagesCountResponseListener);
                    }
                } catch (Exception e) {
                    BKUtilLogger.showExceptionLog(e);
                    if (inboxMessagesCountResponseListener == null && QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onErrorReceived("Could not fetch data");
                    }
                }
            }
        });
    }

    /**
     * The order is fixed: set enabledState, build the request, write the DeleteUser row, send. The
     * completion, or else the QuadaVan callback, receives true only for response type 0.
     */
    public final void updateUserState(final Context context, final int state, final QuadaVanUserStateCompletion stateCompletion) {
        // enabledState takes the requested state value, including the delete state 0.
        // getFieldsMap reports this value as "enabled".
        enabledState = state;
        ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
        RequestConfig config = activityApiRequest.userStateRequest(state);
        // The requested state is stored locally with sync state 0 and the current time before the
        // network call, so it is kept even if the request fails.
        updateDeleteUserData(context, appUid, state, 0, TimeUtils.now());
        NetworkExecutor.execute(config, new NetworkResponseListener() {
            @Override
            public void onResponse(int reqid, String url, int type, Object response, String error) {
                BKUtilLogger.showErrorLog("bk_test", "response type::::" + type + " reponse object:::" + response);
                boolean isSuccess = (type == 0);
                if (stateCompletion != null) {
                    stateCompletion.userStateCompletion(isSuccess);
                } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                    QuadaVan.getBKInstance().getQuadaVanCallback().userStateCompletion(isSuccess);
                }
                if (isSuccess && state == 0) {
                    // Recreate the delete user table after a successful delete
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoOperations userInfoOperations = new UserInfoOperations(context);
                            userInfoOperations.dropTable("DeleteUser", 0, null);
                            userInfoOperations.loadUserInfo("CREATE TABLE IF NOT EXISTS DeleteUser(deleteUserUpdatedTime INTEGER , deleteUserAppUid TEXT  PRIMARY KEY , deleteUserMetadata TEXT , deleteUserSyncState INT , deleteUserState INT )",
                                    0, null);
                        }
                    });
                }
            }
        });
    }

    public final void fetchOnlyPushCount(Context context, int BKStatus, final BKNotificationsCountResponseListener inboxMessagesCountResponseListener) {
        // Passing true requests with an empty page id, and passing its own listener means
        // fetchInboxStatus never falls back to the QuadaVan callback here.
        fetchInboxStatus(context, true, BKStatus, new BKNotificationsResponseListener() {
            @Override
            public void notificationsResponse(Object object) {
                try {
                    // The server count arrives as a string; a non-numeric value leaves unreadCount
                    // unchanged, but the unchanged total is still reported below.
                    Integer pushCount = Integer.parseInt((String) object);
                    unreadCount = unreadCount + pushCount;
                } catch (Exception ignored) {

                }
                try {
                    if (inboxMessagesCountResponseListener != null) {
                        inboxMessagesCountResponseListener.notificationsCount(unreadCount);
                    } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().notificationsCount(unreadCount);
                    }
                } catch (Exception ignored) {

                }

            }

            // Errors are ignored, so on a failed request neither the caller's listener nor the
            // QuadaVan callback hears anything.
            @Override
            public void onErrorReceived(Object object) {
            }
        });
    }

    /**
     * Static entry point used from the inbox callback; it only forwards to fetchOnlyPushCount on
     * the given instance.
     */
    public static void fetchUnreadCount(BKCoreManager coreManager, Context context, int BKStatus, BKNotificationsCountResponseListener countResponseListener) {
        coreManager.fetchOnlyPushCount(context, BKStatus, countResponseListener);
    }

    /**
     * Sets the end time of the event with this id: the previous page view's, from processEvent
     * before a new page view is recorded, or a timed event the app closes.
     */
    public static void closeEvent(String eventId) {
        Context context = getContext();
        // Needs a QuadaVan instance for getContext; the id is passed on unchecked, and
        // processEvent only calls this with a non-empty id.
        SessionTracker.getInstance(context).dispatchEventStart(eventId);
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
    }

    /**
     * Returns an empty map when the SDK is present but not authenticated, so "enabled" is absent
     * then. Otherwise it blocks the calling thread until the user-field query reports. Rows with
     * fieldType 3 are grouped under "others" and the rest go to the top level. Example: rows name
     * (type 1) and color (type 3) give {"name": ..., "others": {"color": ...}, "appuid": ...,
     * "enabled": 1}.
     */
    public Map<String, Object> getFieldsMap(final Context context, Set<String> keys) {

        final Map<String, Object> fieldsMapping = new HashMap<>();
        QuadaVan quadaVan = QuadaVan.getBKInstance();
        if (quadaVan != null && !quadaVan.isBkAuthenticated()) {
            return fieldsMapping;
        }
        UserInfoManager userInfoManager = new UserInfoManager(context);
        // Badge data is loaded before the field query, and its result is not used by this method.
        userInfoManager.loadBadgeData();

        final UserInfoOperations userInfoOperations = new UserInfoOperations(context);
        final CountDownLatch signal = new CountDownLatch(1);
        // -1 is passed as the request id, the same value used by the other database calls in this
        // class.
        userInfoOperations.queryUserFields(appUid, keys, -1, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> contentValues, byte status, int identifier) {
                if (contentValues != null && contentValues.size() > 0) {
                    RequestParams requestParams = new ActivityApiRequest(getContext());
                    // The decryption key text is the application id, owner id and user id joined
                    // with no separator.
                    String appUserId = String.format("%1$s%2$s%3$s", requestParams.getApplicationId(), requestParams.getApplicationOwnerId(), requestParams.getUserId());
                    Map<String, Object> userDefined = new HashMap<>();
                    for (ContentValues values : contentValues) {
                        Integer fieldType = values.getAsInteger("fieldType");
                        String fieldKey = values.getAsString("fieldKey");

                        Object fieldValue = values.get("fieldValue");

                        // String values are decrypted and trimmed. If decryption throws or yields
                        // blank text, the stored value is kept as it was read.
                        try {
                            if (fieldValue instanceof String) {
                                String decryptValue = AesGcmCipher.decrypt(fieldValue.toString(), appUserId);
                                decryptValue = decryptValue.trim();
                                if (!TextUtils.isEmpty(decryptValue)) {
                                    fieldValue = decryptValue;
                                }
                            }
                        } catch (Exception exception) {
                        }

                        // Every row needs a fieldType; type 3 marks an app-defined field that goes
                        // under "others".
                        if (fieldType.intValue() == 3) {
                            userDefined.put(fieldKey, fieldValue);
                        } else {
                            fieldsMapping.put(fieldKey, fieldValue);
                        }
                    }
                    if (userDefined.size() > 0) {
                        fieldsMapping.put("others", userDefined);
                    }

                    // "appuid" is added only when at least one row came back.
                    fieldsMapping.put("appuid", appUid);
                }
                // Counted down whether or not rows were found, so await returns once the callback
                // has run.
                signal.countDown();
            }
        });
        try {
            signal.await();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        // Added on every path after the authentication check, and taken from the last
        // updateUserState call, 1 by default.
        fieldsMapping.put("enabled", enabledState);
        return fieldsMapping;
    }

    /**
     * Holds one survey payload per activity key until processRuleEngineQueue handles it.
     */
    public void enqueueRuleEngineData(String activityKey, String surveyData) {
        if (ruleEngineQueue == null) {
            ruleEngineQueue = new HashMap<>();
        }
        ruleEngineQueue.put(activityKey, surveyData);
    }

    /**
     * Handles at most one entry per call: it sets pendingPageKey, requests the activity with that
     * entry's survey data, then removes the entry. HashMap order decides which key goes first, not
     * insertion order.
     */
    public void processRuleEngineQueue() {
        if (ruleEngineQueue == null) {
            BKUtilLogger.showInfoLog("bk_test", "processRuleEngineQueueData is empty just returning");
            return;
        }
        if (ruleEngineQueue.size() > 0) {
            Map.Entry<String, String> entry = ruleEngineQueue.entrySet().iterator().next();
            String activityKey = entry.getKey();
            String surveyData = entry.getValue();

            BKCoreManager.getInstance().pendingPageKey = activityKey;
            QuadaVan.getBKInstance().getActivity(surveyData, null);
            ruleEngineQueue.remove(activityKey);
        } else {
            BKUtilLogger.showInfoLog("bk_test", "processRuleEngineQueueData is empty just returning");
        }
    }

    public static void clearEndPoints(Context context) {
        PrefsManager.getInstance(context).putString("endPointApis", null);
        PrefsManager.getInstance(context).putString("endPointEvents", null);

    }

    /**
     * Each endpoint is rebuilt from the manifest metadata when the credentials changed or no value
     * is stored, and otherwise restored from preferences with the built-in default as fallback.
     * The events endpoint uses a non-empty "events" value; the API endpoint is handled by
     * setApiEndPoint.
     */
    public static void configureEndPoints(Context context, @NonNull Bundle metaData, boolean credentialsChanged) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        if (credentialsChanged || !prefsManager.contains("endPointApis")) {
            setApiEndPoint(context, metaData);
        } else {
            ApiEndpoints.basePath = prefsManager.getString("endPointApis", ApiEndpoints.getBasePath());
        }
        if (credentialsChanged || !prefsManager.contains("endPointEvents")) {
            // The built-in events URL is set first, so a missing or empty "events" entry still
            // leaves a stored value.
            ApiEndpoints.rootUrl = ApiEndpoints.getEventsUrl();
            if (metaData.containsKey("events")) {
                String endPointEvents = metaData.getString("events");
                if (endPointEvents != null && !endPointEvents.equals("")) {
                    ApiEndpoints.rootUrl = endPointEvents;
                }
            }
            // Persisted so later starts with unchanged credentials skip the metadata and restore
            // this value.
            PrefsManager.getInstance(context).putString("endPointEvents", ApiEndpoints.rootUrl);

        } else {
            ApiEndpoints.rootUrl = prefsManager.getString("endPointEvents", ApiEndpoints.getRootUrl());
        }

    }

    /**
     * Requires QuadaVan.getBKInstance() to be non-null.
     */
    public static Context getContext() {
        return QuadaVan.getBKInstance().appContext;
    }

    /**
     * Call loadAppInfo before the getters; until then getMetaData and getPackageName return null.
     * loadAppInfo returns this so calls can be chained.
     */
    public static class AppMetaDataReader {
        public Context context;
        public Bundle metaData;
        public String packageName;

        public AppMetaDataReader(Context context) {
            this.context = context;
        }

        public Bundle getMetaData() {
            return metaData;
        }

        public String getPackageName() {
            return packageName;
        }

        public AppMetaDataReader loadAppInfo() {
            packageName = context.getPackageName();

            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(
                        packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            metaData = applicationInfo.metaData;
            return this;
        }
    }

    /**
     * The same string goes to the rule engine and then to the journey manager; if the rule engine
     * throws, the journey manager never sees the event. Exceptions are printed, not rethrown, and
     * nothing happens when ruleEngine is null.
     */
    public static void sendToRuleEngine(RuleEngine ruleEngine, String eventString) {
        if (ruleEngine != null) {
            try {
                ruleEngine.processEvent(eventString);
                getInstance().journeyManager.processEvent(eventString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts from the built-in API URL and uses the manifest "api" value only when it is non-blank
     * after trimming; the result is always saved to preferences.
     */
    public static void setApiEndPoint(Context context, @NonNull Bundle metaData) {
        ApiEndpoints.basePath = ApiEndpoints.getApiUrl();
        if (metaData.containsKey("api")) {
            String endPointAPIs = metaData.getString("api");
            if (endPointAPIs != null && !endPointAPIs.trim().equals("")) {
                ApiEndpoints.basePath = endPointAPIs;
            }
        }
        PrefsManager.getInstance(context).putString("endPointApis", ApiEndpoints.basePath);
    }

    public static void initEndPoints(Context context) {
        // An empty bundle stores the built-in API URL and leaves the events endpoint untouched.
        setApiEndPoint(context, new Bundle());
    }

    /**
     * Records the install or launch session event only when the subtype matches and its flag is
     * set, then clears that flag, so a second call with the same subtype records nothing. With
     * null properties and a session type, createEvent skips the named-event path and goes to the
     * rule engine's session hook.
     */
    public void createDefaultEvent(int subEventType) {
        BKUtilLogger.showDebugLog("createDefaultEvent", "createAppInstallEvent :" + createAppInstallEvent + ", createAppLaunchEvent :" + createAppLaunchEvent + ", subType :" + subEventType);
        if (subEventType == BKProperties.BKEventSubType.BK_EVENT_APP_INSTALL.getValue() && createAppInstallEvent) {
            createEvent("AppInstall",
                    BKProperties.BKEventType.BK_EVENT_SESSION,
                    BKProperties.BKEventSubType.BK_EVENT_APP_INSTALL.getValue(),
                    null, false);
            createAppInstallEvent = false;
        }
        if (subEventType == BKProperties.BKEventSubType.BK_EVENT_APP_LAUNCH.getValue() && createAppLaunchEvent) {
            createEvent("AppLaunch",
                    BKProperties.BKEventType.BK_EVENT_SESSION,
                    BKProperties.BKEventSubType.BK_EVENT_APP_LAUNCH.getValue(),
                    null, false);
            createAppLaunchEvent = false;
        }
        BKUtilLogger.showDebugLog("createDefaultEvent", "reset createAppInstallEvent :" + createAppInstallEvent + ", createAppLaunchEvent :" + createAppLaunchEvent + ", subType :" + subEventType);
    }


    public void handlePushNotification(final Context context, final Bundle bundle, final boolean fromOldListener) {
        BKUtilLogger.showInfoLog("bk_test", "2 pushpayload handlePushNotification:" + bundle.getString("bk"));
        // Bundles without a "bk" message id are ignored entirely.
        if (bundle.containsKey("bk")) {
            final String messageId = bundle.getString("bk");
            final AnalyticsOperations analyticsOperations = new AnalyticsOperations(context);
            analyticsOperations.queryPushByMessageId(-1, messageId, new DatabaseCallback() {
                @Override
                public void onResult(ArrayList<ContentValues> cList, byte status, int identifier) {
                    BKUtilLogger.showInfoLog("bk_test", "3 pushpayload handlePushNotification:" + messageId + " , :" + cList);
                    // A stored entry means this push was already handled
                    if (cList != null && !cList.isEmpty()) {
                        PushPool.removeFromPool(bundle);
                        PushPool.showPooledNotification(context);
                    } else {
                        // isLocal is 1 whenever the key is present, whatever its value; the
                        // message is stored before it is built, so the same id repeated later is
                        // treated as already handled.
                        int isLocal = bundle.containsKey("isLocal") ? 1 : 0;
                        analyticsOperations.insertPushMessage(messageId, isLocal, -1, null);
                        PushPool.buildEnhancedPush(context, bundle, fromOldListener);
                    }
                }
            });
        }
    }

    /**
     * Writes one DeleteUser row keyed by appUid with the given state, sync state and time; the
     * database result is only logged.
     */
    public void updateDeleteUserData(Context context, String appUid, int state, int syncState, long updatedTime) {
        UserInfoOperations userInfoOperations = new UserInfoOperations(context);
        ContentValues values = new ContentValues();
        values.put("deleteUserUpdatedTime", Long.valueOf(updatedTime));
        values.put("deleteUserAppUid", appUid);
        values.put("deleteUserState", Integer.valueOf(state));
        values.put("deleteUserSyncState", Integer.valueOf(syncState));
        userInfoOperations.syncDeleteUser(-1, appUid, values, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> cList, byte status, int identifier) {
                CoreLogger.log("Bk updateOrInsertDeleteUserData resp : " + (int) status);
            }
        });
    }

    public void fetchMessageReadStatus(Context context, String messageId, final BKMessageReadStatusListener messageReadStatusListener) {
        // Delegates to a new SessionManager's markMessageRead, which receives the listener.
        SessionManager bkInternalService = new SessionManager(context);
        bkInternalService.markMessageRead(context, messageId, messageReadStatusListener);

    }

}
