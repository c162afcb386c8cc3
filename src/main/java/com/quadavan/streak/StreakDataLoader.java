/*
 * Asks the network layer for streak data as soon as it is constructed and, on success, hands the
 * result to the rule engine. The "data" array from the reply is wrapped in a JSON object tagged
 * type "Streak" and subType "PreDefinedEvents". That object's string form goes to
 * RuleEngine.processStreakData.
 */
package com.quadavan.streak;

import android.content.Context;

import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.utils.BKUtilLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreakDataLoader {

    public StreakDataLoader(Context context, RuleEngine ruleEngine){
        // The request is sent from the constructor, so creating the loader is enough to start it.
        fetchStreakData(context,ruleEngine);
    }

    public final void fetchStreakData(final Context context, final RuleEngine ruleEngine) {
        ActivityApiRequest activityApiRequestObj = new ActivityApiRequest(context);
        NetworkExecutor.execute(activityApiRequestObj.getStreakDataRequest(), new NetworkResponseListener() {

            @Override
            public void onResponse(int requestCode, String message, int status, Object data, String method) {
                // A status of 0 is taken as success. Any other status is only logged, and the
                // engine gets nothing.
                if (status == 0) {
                    try {
                        JSONObject responseObject = new JSONObject(data.toString());
                        JSONArray streakDataArray = responseObject.getJSONArray("data");
                        // The engine receives the array inside this wrapper object, not the raw
                        // reply.
                        JSONObject streakDataObj = new JSONObject();
                        streakDataObj.put("type", "Streak");
                        streakDataObj.put("subType", "PreDefinedEvents");
                        streakDataObj.put("streakData", streakDataArray);
                        sendStreakData(ruleEngine,streakDataObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    BKUtilLogger.showDebugLog("bk_test", "onResponseReceived fetchStreakData" + data);
                }
            }
        });
    }

    public void sendStreakData(RuleEngine ruleEngine, String streakDataObj) {
        // With a null engine the data is dropped, and engine exceptions are caught and printed.
        if (ruleEngine != null) {
         try{
             ruleEngine.processStreakData(streakDataObj);
         }catch
             (Exception e){
             e.printStackTrace();
         }
        }
    }
}
