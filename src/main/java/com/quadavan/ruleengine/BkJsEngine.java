/*
 * Wraps a Duktape JavaScript context that runs the rule-engine script. Java strings are turned
 * into calls on global functions and the $BK$ object, and results come back as strings.
 * loadWrapperScript binds the logger and listener into the context and evaluates the wrapper,
 * which is where the functions called by prepareEngine, processEvent2 and the others come from.
 * Every method that evaluates script first checks duktape for null and only logs when it is
 * missing. JSON payloads pass through jsonArg, so they reach the script as parsed values.
 */
package com.quadavan.ruleengine;

import android.content.Context;

import com.quadavan.BKProperties;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;
import com.squareup.duktape.Duktape;

import org.json.JSONObject;

public class BkJsEngine {
    /**
     * Exposed to the script as the global engineLogger through duktape.set in loadWrapperScript.
     */
    public interface EngineLogger {
        void log (String message);
    }

    /**
     * Bound as the global engineListener; its methods are the channel for the script to report
     * actions and aggregate-map changes back to Java.
     */
    public interface BkRuleEngineListener {
        void onActionReceived(String strAction, String strOffer, String strCampaignID, String missionType, String campaignType, String triggerType);
        void onAggregatesUpdate(String aggregateMap);
    }

    /**
     * Public and possibly null; each evaluating method checks it before use.
     */
    public Duktape duktape;

    public BkJsEngine(Duktape ductapeObj) {
        duktape = ductapeObj;
    }

    /**
     * Returns the toString of whatever evaluate yields, or null when duktape is null or evaluate
     * returns null.
     */
    public String getStreakData() {
        Object streakData = null;
        if (duktape != null) {
            streakData = duktape.evaluate("$BK$.getStreakData();");
        } else {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
        }
        return (streakData != null) ? streakData.toString(): null;
    }

    public String evaluateSurveyResponse(String responseStr) {
        Object surveyResponse = null;
        if (duktape != null) {
            // The payload is parsed by jsonArg and then stringified again, so the script function
            // receives a JSON string rather than an object. For example, {"a":1} becomes
            // JSON.stringify(JSON.parse("{\"a\":1}")).
            surveyResponse = duktape.evaluate("$BK$.evaluateSurveyResponse(JSON.stringify(" + jsonArg(responseStr) + "));");
        } else {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
        }
        if (surveyResponse != null) {
            return surveyResponse.toString();
        }
        return null;
    }

    public String processInbox2(String inboxData, String usdrData){
        Object inboxReponse = null;
        if (duktape != null) {
            // Calls the global processInbox, not a $BK$ method. A null argument becomes
            // JSON.stringify(null), which is the string "null".
            String jsFunction = "processInbox(JSON.stringify(" + jsonArg(inboxData) + ")"
                    + "," + "JSON.stringify(" + jsonArg(usdrData) + "));";
            inboxReponse = duktape.evaluate(jsFunction);
        } else {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
        }
        return (inboxReponse != null) ? inboxReponse.toString(): null;
    }

    /**
     * Builds {type: session, subtype: "Sessions", timer: time, params: {}} and feeds it through
     * processEvent2, so with a null duktape it only logs.
     */
    public void createSessionEventWithDuration(long time) {
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: createSessionEventWithDuration.. " + time);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", BKProperties.BKEventType.BK_EVENT_SESSION.getValue());
            jsonObject.put("subtype", "Sessions");
            jsonObject.put("timer", time);
            jsonObject.put("params", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String initialiseTimeJson = jsonObject.toString();
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: createSessionEventWithDuration initialiseTimeJson.. " + initialiseTimeJson);
        processEvent2(initialiseTimeJson);
    }

    public void loadWrapperScript(String wrapperJS, EngineLogger engineLogger, BkRuleEngineListener engineListener) {
        if (duktape != null) {
            // The bindings are set before the wrapper is evaluated, so code that runs while the
            // wrapper loads can already reach them.
            duktape.set("engineLogger", EngineLogger.class, engineLogger);
            duktape.set("engineListener", BkRuleEngineListener.class, engineListener);
            BKUtilLogger.showInfoLog("bk_test", "BkJsEngine loaded ;; updated engineLogger and engineListener");
            // An exception thrown by evaluate is not caught here and reaches the caller.
            duktape.evaluate(wrapperJS, "wrapperJS");
            BKUtilLogger.showInfoLog("bk_test", "BkJsEngine loaded wrapperJS");
        } else {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
        }
    }

    public void prepareEngine(String aggregateDef, String aggregateValues, String rulesJson, String localMap, Context context) {
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: prepareEngine.. before prepareAggregateMap");
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: aggDefs:" + aggregateDef);
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: aggVales:" + aggregateValues);
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: localMap:" + localMap);

        // An absent or empty local map is sent as an empty JSON array.
        if(localMap==null || localMap.isEmpty()){
            localMap = "[]";
        }

        if (duktape != null) {
            // The arguments go in the order values, definitions, local map, which differs from
            // this method's parameter order.
            String prepareAggregateMap = "prepareAggregateMap(" + jsonArg(aggregateValues) + "," + jsonArg(aggregateDef) + "," + jsonArg(localMap) + ");";
            duktape.evaluate(prepareAggregateMap);
            if (context != null) {
                // The timestamp is stored only when a context is given, and only after
                // prepareAggregateMap returned without throwing.
                PrefsManager.getInstance(context).putLong("bkInitialiseTime", System.currentTimeMillis());
            }
        } else {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            // Returning here also skips loading the rules and the zero-duration session event.
            return;
        }
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: prepareEngine.. after prepreAggregateMap");

        // Evaluated only after prepareAggregateMap has returned, in this fixed order.
        duktape.evaluate("$BK$.loadRules(JSON.stringify(" + jsonArg(rulesJson) + "));");

        createSessionEventWithDuration(0); // session event with zero duration after loading the rules

        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: prepareEngine.. after loadRules");
    }

    public void processEvent2(String eventJson) {
        if (duktape==null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return;
        }
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: processEvent.. " + eventJson);
        // Any value the script returns is discarded.
        duktape.evaluate("processEvent(JSON.stringify(" + jsonArg(eventJson) + "))");
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: processEvent.. --");
    }

    public void processStreakData2(String streakEventJson) {
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return;
        }
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: processStreakData.. " + streakEventJson);
        duktape.evaluate("processStreakData(JSON.stringify(" + jsonArg(streakEventJson) + "))");
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: processStreakData.. --");
    }

    public void setSurveyRules(String surveyRules) {
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "setSurveyRules duktape is null");
            return;
        }
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: before setSurveyRules.. " + surveyRules);
        duktape.evaluate("$BK$.setSurveyRules(JSON.stringify(" + jsonArg(surveyRules) + "));");
        BKUtilLogger.showDebugLog("bk_test", "BkJsEngine:: after setSurveyRules.. --");    }

    // passes JSON text to the script as a string literal that is parsed there
    private static String jsonArg(String json) {
        if (json == null) {
            // Null becomes the bare JS literal null, not a quoted string.
            return "null";
        }
        // quote wraps the text in double quotes and escapes quotes, backslashes and control
        // characters. U+2028 and U+2029 are escaped as well because older JavaScript treats them
        // as line terminators inside string literals. Text that is not valid JSON will make
        // JSON.parse throw inside the script.
        String literal = JSONObject.quote(json)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        return "JSON.parse(" + literal + ")";
    }
}
