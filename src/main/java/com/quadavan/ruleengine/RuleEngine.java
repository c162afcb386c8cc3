/*
 * Guards access to a BkJsEngine with two flags. init creates the engine and loads the wrapper
 * script, setting initialised only if that does not throw. prepareEngine then waits briefly for
 * initialised, loads aggregates and rules, and sets jsEnginePrepared. Most entry points forward
 * only when the engine exists and is prepared, otherwise they log and return null or nothing;
 * processInbox and createSessionEventWithDuration skip that check. The session, page-view and
 * attribution helpers build event JSON and route it through processEvent.
 */
package com.quadavan.ruleengine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.JourneyInboxLoader;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DeviceInfo;
import com.squareup.duktape.Duktape;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleEngine {
    /**
     * Null until init runs; each init call replaces it with a new engine.
     */
    public BkJsEngine jsEngine;
    /**
     * Volatile so that a value set on one thread is seen by callers on other threads; it is set
     * once prepareEngine completes and nothing here resets it.
     */
    public volatile boolean jsEnginePrepared;
    /**
     * Volatile because prepareEngine polls it, possibly while init runs on another thread.
     */
    public volatile boolean initialised;
    public final BkJsEngine.EngineLogger engineLogger;
    public final BkJsEngine.BkRuleEngineListener engineListener;

    public RuleEngine(BkJsEngine.EngineLogger engineLogger, BkJsEngine.BkRuleEngineListener engineListener) {
        this.engineLogger = engineLogger;
        this.engineListener = engineListener;
    }

    /**
     * A failure while loading the wrapper is printed and swallowed, which leaves initialised
     * false, so a later prepareEngine gives up after its wait.
     */
    public void init(Context context, String wrapperJS, Duktape duktape) {
        jsEngine = new BkJsEngine(duktape);
        BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: init before");
        try {
            jsEngine.loadWrapperScript(wrapperJS, engineLogger, engineListener);
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: init after");
            initialised = true;
        } catch (Exception e) {
            BKUtilLogger.showDebugLog("bk_test", "Syntax error in rules.js, clearing rules file in cache and db.");
            e.printStackTrace();
        }
    }

    public void prepareEngine(String aggregateDef, String aggregateValues, String rulesJson, String localMap, Context context) {

        // Blocks the calling thread, polling every 100 ms for up to 1000 ms, and returns
        // unprepared if init has not succeeded by then. Example: if init finishes 250 ms after
        // this call starts, the loop sleeps three times and then proceeds.
        long syncWaitTime = 1000;
        long startIdleTime = System.currentTimeMillis();
        while (!initialised) {
            SystemClock.sleep(100);

            if (System.currentTimeMillis() - startIdleTime >= syncWaitTime) {
                BKUtilLogger.showErrorLog("bk", "BK JS ENGINE not initialized, preparation skipped");
                return;
            }
        }

        BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: prepareEngine before");
        jsEngine.prepareEngine(aggregateDef, aggregateValues, rulesJson, localMap, context);
        BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: prepareEngine after");
        // Set whenever jsEngine.prepareEngine returns normally, which includes its early return
        // when duktape is null.
        jsEnginePrepared = true;
    }

    public String getStreakData() {
        if (jsEngine!=null && jsEnginePrepared) {
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: getStreakData before");
            String streakData = jsEngine.getStreakData();
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: getStreakData after : " +streakData);
            return streakData;
        } else {
            String s = "BKRuleEngine in getStreakData :: bk rule engine not prepared yet. bkJsEngine :" + jsEngine + ", jsEnginePrepared : " + jsEnginePrepared;
            BKUtilLogger.showErrorLog("bk_test", s);
        }
        return null;
    }

    public String evaluateSurveyResponse(String jsonResponse) {
        if (jsEngine!=null && jsEnginePrepared) {
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: evaluateSurveyResponse before");
            String responseStr = jsEngine.evaluateSurveyResponse(jsonResponse);
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: evaluateSurveyResponse after : " +responseStr);
            return responseStr;
        } else {
            String s = "BKRuleEngine in evaluateSurveyResponse :: bk rule engine not prepared yet. bkJsEngine :" + jsEngine + ", jsEnginePrepared : " + jsEnginePrepared;
            BKUtilLogger.showErrorLog("bk_test", s);
        }
        return null;
    }

    /**
     * Requires init to have run, since jsEngine is used here without a null or prepared check.
     */
    public String processInbox(String inboxData, String usderData){
        return jsEngine.processInbox2(inboxData, usderData);
    }

    public void processEvent(String eventJson) {
        if (jsEngine!=null && jsEnginePrepared) {
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: processEvent before");
            jsEngine.processEvent2(eventJson);
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: processEvent after");
        } else {
            String s = "BKRuleEngine:: bk rule engine not prepared yet. bkJsEngine :" + jsEngine + ", jsEnginePrepared : " + jsEnginePrepared;
            BKUtilLogger.showErrorLog("bk_test", s);
        }
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void processStreakData(String streakEventJson) {
        if (jsEngine!=null && jsEnginePrepared) {
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: processStreakData before");
            jsEngine.processStreakData2(streakEventJson);
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: processStreakData after");
        } else {
            String s = "BKRuleEngine:: processStreakData bk rule engine not prepared yet. bkJsEngine :" + jsEngine + ", jsEnginePrepared : " + jsEnginePrepared;
            BKUtilLogger.showErrorLog("bk_test", s);
        }
    }

    /**
     * Like processInbox, this skips the flag check. Any exception, whether from a null jsEngine or
     * from unboxing a null time, is caught and printed.
     */
    public void createSessionEventWithDuration(Long time) {
        try {
            jsEngine.createSessionEventWithDuration(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSurveyRules(String surveyRules) {
        if (jsEngine!=null && jsEnginePrepared) {
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: setSurveyRules before");
            jsEngine.setSurveyRules(surveyRules);
            BKUtilLogger.showDebugLog("bk_test", "BKRuleEngine :: setSurveyRules after");
        } else {
            String s = "BKRuleEngine in setSurveyRules :: bk rule engine not prepared yet. bkJsEngine :" + jsEngine + ", jsEnginePrepared : " + jsEnginePrepared;
            BKUtilLogger.showErrorLog("bk_test", s);
        }
    }

    public void processAppSessionEvent(int sessiontype) {

        // Any value other than the app-launch subtype is labelled AppInstall. Here params is a
        // plain string rather than an object.
        String sessionSubType = sessiontype == BKProperties.BKEventSubType.BK_EVENT_APP_LAUNCH.getValue() ? "AppLaunch" : "AppInstall";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", BKProperties.BKEventType.BK_EVENT_SESSION.getValue());
            jsonObject.put("subtype", "Sessions");
            jsonObject.put("params", sessionSubType);
            String eventJson = jsonObject.toString();
            // Routed through processEvent, so the event is dropped with an error log when the
            // engine is not prepared. JSON errors are ignored without a log.
            processEvent(eventJson);
        } catch (Exception e) {
        }
    }

    public void processPageViewEvent(String eventName, long timer) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", BKProperties.BKEventType.BK_EVENT_PAGEVIEW.getValue());
            jsonObject.put("subtype", "PageViews");
            jsonObject.put("timer", timer);
            // The page name travels as params, a plain string, with the caller's timer beside it.
            jsonObject.put("params", eventName);
            String eventJson = jsonObject.toString();
            processEvent(eventJson);
        } catch (Exception e) {
        }
    }

    public void processAttributionEvent(HashMap<String, Object> hashMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",  BKProperties.BKEventType.BK_EVENT_SESSION.getValue());
            jsonObject.put("subtype", "Attribution");
            // Attribution events always carry timer 0.
            jsonObject.put("timer", 0);

            JSONObject eventParams = new JSONObject();
            if (hashMap != null) {
                Set<String> stringSet = hashMap.keySet();
                for (String key : stringSet) {
                    // JSONObject.put with a null value removes the key, so null entries are left
                    // out of params. A null map yields empty params.
                    eventParams.put(key, hashMap.get(key));
                }
            }
            jsonObject.put("params", eventParams);
            String eventJson = jsonObject.toString();
            processEvent(eventJson);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when the script's processInbox yields a non-empty result for the rewards data
     * together with a platform description. If the package lookup or JSON building throws one of
     * the two caught exceptions, the call still goes ahead with the initial platformJson.
     */
    public boolean isRewardsAvailable(Context context, String rewardsData) {
        String platformJson = "";
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            boolean isLogin = new UserInfoOperations(context).hasToken(BKCoreManager.getInstance().appUid);
            platformJson = JourneyInboxLoader.buildPlatformJson(DeviceInfo.PLATFORM, versionName, isLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Goes through the shared engine held by BKCoreManager rather than this instance, so the
        // prepared check is skipped as well.
        String rewardResponse = BKCoreManager.getInstance().ruleEngine.processInbox(rewardsData, platformJson);
        return !TextUtils.isEmpty(rewardResponse);
    }
}
