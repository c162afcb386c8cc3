/*
 * Decides whether a push-status sync should run again after the server has returned push payloads.
 * PushSyncCallback creates it with the returned "data" array and passes it as the answer to a
 * query of all locally stored push messages. onResult compares each payload's "bk" id against the
 * stored "messageIds" values. If any returned id is not stored locally, it calls
 * sendLocalPushStatus on the owning SessionManager, which starts the sync round again.
 */
package com.quadavan;

import android.content.ContentValues;

import com.quadavan.database.DatabaseCallback;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three fields are the state captured for one check; count is the number of payload entries to
 * inspect in dataArray.
 */
public class PushPayloadCheckCallback implements DatabaseCallback {
    public final int count;
    public final JSONArray dataArray;
    public final PushSyncCallback syncCallback;

    public PushPayloadCheckCallback(PushSyncCallback syncCallback, int count, JSONArray dataArray) {
        this.syncCallback = syncCallback;
        this.count = count;
        this.dataArray = dataArray;
    }

    @Override
    public void onResult(ArrayList<ContentValues> values, byte error, int queryType) {
        boolean sendPushStatus = false;
        // With no stored rows nothing is compared, so sendPushStatus stays false and no new sync
        // is started.
        if (values != null && !values.isEmpty()) {
            ArrayList<String> localPushIds = new ArrayList<>();
            for (ContentValues contentValues : values) {
                localPushIds.add(contentValues.get("messageIds").toString());
            }

            // The loop stops at the first payload id that has no stored match; one miss is enough
            // to trigger the sync. An entry that fails to parse or lacks "bk" is logged and
            // skipped.
            for (int i = 0; i < count; i++) {
                try {
                    String msgId = new JSONObject(dataArray.getString(i)).getString("bk");
                    if (!localPushIds.contains(msgId)) {
                        sendPushStatus = true;
                    }
                    if (sendPushStatus) {
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (sendPushStatus) {
           // The flag is passed as foregroundCheck, unlike the false used in
           // SessionManager.performAuthActionsDirectly.
           syncCallback.sessionManager.sendLocalPushStatus(syncCallback.context,true);

        }
        BKUtilLogger.showInfoLog("bk_test", "1pushpayload handlePushNotification:" + count);
    }
}
