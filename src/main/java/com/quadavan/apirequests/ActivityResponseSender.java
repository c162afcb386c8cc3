/*
 * Sends users' responses to activities. In-app message and badge responses only become analytics
 * events. Other responses are uploaded to the server through NetworkExecutor, and when the device
 * is offline or the upload fails they are stored in the local database for a retry.
 * registerDbListener loads the stored responses, and onResult uploads each one with its row id. A
 * successful upload goes through processResponse, which records a responded event and deletes the
 * stored row. A row id of -1 marks a fresh response, and only fresh ones are stored, so a replay
 * never stores a second copy. The optional reward callback and the paused flag change how outcomes
 * are reported.
 */
package com.quadavan.apirequests;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.activity.minigames.BKMiniGamesWebActivity;
import com.quadavan.activitymanager.ActivityAnalytics;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.ActivityResponseOperations;
import com.quadavan.journeys.JourneyEngine;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityResponseSender implements DatabaseCallback, NetworkResponseListener {

    public final Context context;
    /**
     * Replaced by a new ActivityResponseOperations each time rows are queried or a response is
     * stored. processResponse uses it to delete rows, and only rows that came through the query in
     * registerDbListener are deleted.
     */
    public ActivityResponseOperations dbOperations = null;
    /**
     * Optional. When set, upload outcomes are reported to it, and a result whose body reports a
     * limit is not recorded as a responded event.
     */
    public BKMiniGamesWebActivity.RewardCallback callback;
    /**
     * Set through setPaused and read only on the offline path, where, if a callback is set, it
     * makes the reward fail at once instead of the response being stored.
     */
    public boolean paused;

    public ActivityResponseSender(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(ArrayList<ContentValues> dataObject, byte isError, int dbRequestCode) {
        JSONObject obj;
        String strSessionId;
        String rowid;
        Integer rowIdPo;
        switch (dbRequestCode) {
            // stored responses loaded: upload each of them
            case 5019:
                if (dataObject != null && dataObject.size() > 0) {
                    for (int i = 0; i < dataObject.size(); i++) {
                        ContentValues cValues = dataObject.get(i);
                        String strValue = cValues.getAsString("ActivityResponse");
                        rowid = cValues.getAsString("SessionID");
                        // The stored SessionID column is the session id sent with the upload, and
                        // rowid is handed on so a successful upload deletes this row.
                        Integer rowIdVal = cValues.getAsInteger("rowid");
                        try {
                            obj = new JSONObject(strValue);
                            strSessionId = rowid;
                            rowIdPo = rowIdVal;
                            uploadResponse(obj, strSessionId, rowIdPo);
                        } catch (JSONException e) {
                            // A row whose text is not valid JSON is only logged; it is neither
                            // uploaded nor deleted, so it stays stored.
                            BKUtilLogger.showErrorLog("bk_test", "onDbOperationCompleted", e);
                        }

                    }
                }
                break;
            // stored response deleted
            case 5020:
                BKUtilLogger.showDebugLog("bk_test", "Activity response deleted");
                break;
            default:
                break;

        }
    }

    /**
     * Builds the analytics map for a responded event. If campaignId, activityId, msgId,
     * activityType or allUsers is missing, the JSONException is logged and null is returned. A
     * missing jeId (an activity the inbox opened) is sent as "".
     * localeCode is added only for badges and is "" when absent.
     */
    public HashMap<String, Object> buildResponseMap(JSONObject item) {
        try {
            HashMap<String, Object> responseMap = new HashMap<String, Object>();
            String campaignId = item.get("campaignId").toString();
            String activityId = item.get("activityId").toString();
            String msgId = item.get("msgId").toString();
            String jeId = item.optString("jeId");
            int activityType = item.getInt("activityType");

            responseMap.put("campaignId", campaignId);
            responseMap.put("activityId", activityId);
            responseMap.put("msgId", msgId);
            responseMap.put("jeId", jeId);
            responseMap.put("activityType", activityType);
            responseMap.put("allUsers", item.get("allUsers"));

            if (activityType == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                String localeCode = item.optString("localeCode");
                responseMap.put("localeCode", localeCode);
            }
            return responseMap;
        } catch (JSONException e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
        }
        return null;
    }

    /**
     * Must run for stored responses to be replayed; the query comes back to onResult with code
     * 5019.
     */
    public void registerDbListener() {
        dbOperations = new ActivityResponseOperations(context);
        dbOperations.queryActivityResponses(5019, this);
    }

    public void setCallback(BKMiniGamesWebActivity.RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles a successful upload. responseId is the id field of the server body and stays "" when
     * the body is not JSON or has no id. The responded event is sent, the session tracker's
     * dispatch timer is started, and any stored row is deleted.
     */
    public final void processResponse(Object responseObject, JSONObject responseObj, Integer rowIdPo, DatabaseCallback mResponseSender) {
        // responseObj arrives here after uploadResponse renamed allUsersFlag to allUsers, which is
        // the key buildResponseMap reads.
        HashMap<String, Object> map = buildResponseMap(responseObj);
        String responseId = "";
        try {
            JSONObject response = new JSONObject(String.valueOf(responseObject));
            responseId = response.getString("id");
        } catch (JSONException e) {

        }
        map.put("responseId", responseId);
        ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), map, false);
        SessionTracker.getInstance(context).startDispatchTimer();
        // Only replayed rows carry a positive id; fresh responses pass -1 and have nothing to
        // delete.
        if (rowIdPo > 0) {
            dbOperations.deleteActivityResponse(rowIdPo, 5020, mResponseSender);
        }

    }

    public void sendActivityResponse(JSONObject responseObj, BKProperties.BKEventSubType subType) {
        String strSessionId = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
        try {
            String activityType = responseObj.getString("activityType");
            String iamType = String.valueOf(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue());
            String badgesType = String.valueOf(BKActivityTypes.ACTIVITY_BADGES.getValue());
            // activityType is read as text, so the enum values are compared by their string forms.
            boolean isIAM_or_Badges = (activityType.equals(iamType) || activityType.equals(badgesType)) ? true : false;
            // In-app messages and badges are only sent as an analytics event with the caller's
            // subtype and are never uploaded or stored. If any required key such as reT or
            // allUsersFlag is missing, a JSONException is thrown, it is printed, and nothing is
            // sent.
            if (isIAM_or_Badges) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("campaignId", responseObj.getString("campaignId"));
                map.put("activityId", responseObj.getString("activityId"));
                map.put("elementId", responseObj.getString("elementId"));
                map.put("reT", responseObj.getInt("reT"));
                map.put("activityType", responseObj.get("activityType"));
                map.put("allUsers", responseObj.get("allUsersFlag"));
                map.put("jeId", responseObj.optString("jeId"));
                map.put("msgId", responseObj.get("msgId"));

                if (activityType.equals(badgesType)) {
                    // Badges need localeCode here; unlike in buildResponseMap, a missing value
                    // stops the event.
                    String localeCode = responseObj.getString("localeCode");
                    map.put("localeCode", localeCode);
                }
                BKUtilLogger.showDebugLog("bk_test", "response to upload to server iam===" + map);
                ActivityAnalytics.sendEvent(subType.getValue(), map, false);

            } else {

                // Other types get the app uid and are passed to the journey engine when one
                // exists. They are then uploaded as fresh responses (row id -1), so a failure
                // stores them.
                responseObj.put("appuid", BKCoreManager.getInstance().appUid);
                JourneyEngine journeyEngine = BKCoreManager.getInstance().journeyManager;
                if (journeyEngine != null) {
                    journeyEngine.getResponse(responseObj.toString());
                }
                uploadResponse(responseObj, strSessionId, -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A response gets a requestId and a respondDate only once. Both are written into the object
     * before any storing, so a replayed row keeps the id and time of its first attempt.
     */
    public void uploadResponse(final JSONObject responseObj, final String strSessionId, final Integer rowIdPo) {
        if (!responseObj.has("requestId")) {
            String uniqueID = UUID.randomUUID().toString();
            try {
                responseObj.put("requestId", uniqueID);
            } catch (Exception e) {
            }
        }
        if (!responseObj.has("respondDate")) {
            try {
                responseObj.put("respondDate", TimeUtils.getTimestamp());
            } catch (Exception e) {
            }

        }
        BKUtilLogger.showDebugLog("bk_test", "activity response to upload ===" + responseObj);
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            // The server is sent allUsers. The rename happens only online, so a response stored
            // while offline still has allUsersFlag and is renamed when replayed. A response stored
            // after a failed upload already has allUsers.
            if (responseObj.has("allUsersFlag")) {
                try {
                    int alluserflag = responseObj.getInt("allUsersFlag");
                    responseObj.remove("allUsersFlag");
                    responseObj.put("allUsers", alluserflag);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
            // The anonymous listener needs this object as the database callback for the delete in
            // processResponse.
            final DatabaseCallback mResponseSender = this;
            NetworkExecutor.execute(new ActivityApiRequest(context).buildRequest(responseObj.toString(), strSessionId), new NetworkResponseListener() {
                @Override
                public void onResponse(int requestId, String serviceUrl, int responseCode, Object responseObject, String error) {
                    // Response code 0 is treated as success and every other code as failure.
                    switch (responseCode) {
                        case 0:
                            if (callback == null) {
                                processResponse(responseObject, responseObj, rowIdPo, mResponseSender);
                            } else {
                                boolean limitReached = false;
                                JSONArray cardsLimitReached = null;
                                try {
                                    JSONObject jsonObject = new JSONObject(responseObject.toString());
                                    // Only the presence of limitReached counts, not its value:
                                    // {"limitReached":false} still counts as reached.
                                    limitReached = jsonObject.has("limitReached");
                                    if (jsonObject.has("cardsLimitReached")) {
                                        cardsLimitReached = jsonObject.optJSONArray("cardsLimitReached");
                                    }
                                } catch (Exception e) {
                                    // A body that is not JSON is reported as a failed reward and,
                                    // for a fresh response, stored. The break leaves the switch,
                                    // so nothing is recorded.
                                    if (callback != null) {
                                        callback.onRewardFailed();
                                    }
                                    if (rowIdPo < 0) {
                                        // keep the response for a later retry
                                        dbOperations = new ActivityResponseOperations(context);
                                        dbOperations.insertActivityResponse(responseObj.toString(), strSessionId, 5018, ActivityResponseSender.this);
                                    }
                                    break;
                                }
                                // The callback gets the result either way, with the
                                // cardsLimitReached array as text or "". Only when no limit is
                                // reached is the response recorded and its stored row deleted, so
                                // a limited response that came from the database stays stored.
                                if (limitReached) {
                                    callback.onRewardResult(limitReached, cardsLimitReached != null ? cardsLimitReached.toString() : "");
                                } else {
                                    callback.onRewardResult(limitReached, cardsLimitReached != null ? cardsLimitReached.toString() : "");
                                    processResponse(responseObject, responseObj, rowIdPo, mResponseSender);
                                }
                            }
                            break;
                        default:
                            BKUtilLogger.showErrorLog("bk_test", "activity upload failed");
                            if (callback != null) {
                                callback.onRewardFailed();
                            }
                            // Stored rows are not inserted again; they stay in the database for
                            // the next replay.
                            if (rowIdPo < 0) {
                                dbOperations = new ActivityResponseOperations(context);
                                dbOperations.insertActivityResponse(responseObj.toString(), strSessionId, 5018, ActivityResponseSender.this);
                            }


                            break;
                    }
                }
            });

        } else {
            // Offline while paused with a callback, the reward fails and the response is dropped.
            // Otherwise a fresh response is stored, and with a callback that is not paused no
            // failure is reported.
            if (callback != null && paused) {
                callback.onRewardFailed();
            } else if (rowIdPo < 0) {
                dbOperations = new ActivityResponseOperations(context);
                dbOperations.insertActivityResponse(responseObj.toString(), strSessionId, 5018, ActivityResponseSender.this);
            }

        }

    }

    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    /**
     * Required by NetworkResponseListener but empty; uploads use their own listener in
     * uploadResponse.
     */
    @Override
    public void onResponse(int requestId, String serviceUrl, int responseCode, Object responseObject, String error) {

    }

    public void submitResponse(JSONObject responseObj) {
        try {
            // rTag and ruleId come from the core manager. A JSONException while adding them is
            // ignored, and the response is still sent.
            responseObj.put("rTag", BKCoreManager.getInstance().userIdentifier);
            responseObj.put("ruleId", BKCoreManager.getInstance().pendingPageKey);
        } catch (JSONException e) {
        }
        sendActivityResponse(responseObj, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED);
    }
}
