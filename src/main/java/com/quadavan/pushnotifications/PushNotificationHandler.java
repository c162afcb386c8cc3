/*
 * Reads an incoming push payload from a Bundle, records a push-received analytics event,
 * optionally opens the matching inbox message, and marks the message read. msgId starts from the
 * "bk" key and is replaced by the "msgId" field of the JSON in "bkMetadata" once that parses. The
 * resulting msgId is passed to SessionManager.markMessageRead even when the metadata is absent,
 * empty or malformed.
 */
package com.quadavan.pushnotifications;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.SessionManager;
import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.inbox.InboxManager;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationHandler {

    public void handleNotificationData(Bundle data, Context context) {
        if (data != null) {
            String msgId = "";
            if (data.containsKey("bk")) {
                msgId = data.getString("bk");
            }
            if (data.containsKey("bkMetadata")) {
                String jsonData = data.getString("bkMetadata");
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        String cid = ActivityJsonParser.getString(jsonObject, "cid");
                        // Overwrites the value taken from "bk", so once the metadata parses, its
                        // msgId is the one tracked, opened and marked read.
                        msgId = ActivityJsonParser.getString(jsonObject, "msgId");
                        String buttonId = data.getString("button_Id");
                        String mediaId = data.getString("media_Id");
                        int clickAction = data.getInt("clickAction", 0);
                        // Only the key's presence matters, so a stored false still counts as
                        // local.
                        boolean isLocal = data.containsKey("isLocal");
                        // With neither a button id nor a media id, the event goes out without
                        // clickAction or buttonId. Otherwise buttonId fills both the tab and offer
                        // parameters; for example button "b1" and media "m1" give buttonId=b1,
                        // button_Id=b1, media_Id=m1.
                        if (TextUtils.isEmpty(mediaId) && TextUtils.isEmpty(buttonId)) {
                            trackLocalPushEvent(cid, msgId, buttonId, mediaId, isLocal);
                        } else {
                            trackPushReceived(cid, msgId, buttonId, buttonId, mediaId, clickAction, isLocal);
                        }
                        int activity = ActivityJsonParser.getInt(jsonObject, "activity");
                        // Only an activity value of 1 opens the message from the inbox; any other
                        // value just tracks it.
                        if (activity == 1) {
                            openInboxMessage(context, msgId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs for every non-null bundle after tracking; msgId stays "" when neither "bk" nor
            // the metadata supplies one.
            new SessionManager(context).markMessageRead(context, msgId, null);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "handle Push data null");
        }
    }

    /**
     * Puts both buttonId and button_Id into the map, from tab and offer, and creates an anonymous
     * activity event with the push-received subtype. The returned event id is only logged.
     */
    public void trackPushReceived(String cid, String msgId, String tab, String offer, String offerId, int clickAction, boolean isLocal) {

        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("cid", cid);
        eventData.put("msgId", msgId);
        eventData.put("buttonId", tab);
        eventData.put("button_Id", offer);
        eventData.put("media_Id", offerId);
        eventData.put("clickAction", clickAction);
        eventData.put("isLocal", isLocal);
        String eventId = BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY,
                BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_PUSH_RECEIVED.getValue(), eventData, false
        );
        BKUtilLogger.showDebugLog("bk_test", "eventId:" + eventId + " data:" + eventData);
    }

    /**
     * Uses the same event type and subtype as trackPushReceived but sends no buttonId or
     * clickAction, and keeps no event id, so the debug line logs none.
     */
    public void trackLocalPushEvent(String cid, String msgId, String offer, String offerId, boolean isLocal) {

        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("cid", cid);
        eventData.put("msgId", msgId);
        eventData.put("button_Id", offer);
        eventData.put("media_Id", offerId);
        eventData.put("isLocal", isLocal);
        BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY,
                BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_PUSH_RECEIVED.getValue(), eventData, false
        );
        BKUtilLogger.showDebugLog("bk_test", "eventId: data:" + eventData);
    }

    /**
     * Delegates to InboxManager to fetch the push message with this id.
     */
    public void openInboxMessage(Context context, String msgId) {
        InboxManager.create(context).retrievePushMessage(context, msgId);
    }
}
