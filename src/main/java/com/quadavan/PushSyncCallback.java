/*
 * Handles the server's reply to a push-status upload sent by SessionManager.syncPushRecords. On a
 * failed request (non-zero requestType) it only reschedules work. On success it marks every
 * uploaded message as sync state 4. It then takes any payloads in the reply's "data" array, stores
 * each one in PushPool as a local bundle and shows the pooled notifications. It also asks
 * PushPayloadCheckCallback to compare those payloads with the stored push messages, which can
 * start another sync round. The work scheduler is recreated on every path, so the next sync runs
 * whatever the outcome.
 */
package com.quadavan;

import android.content.Context;
import android.os.BaseBundle;

import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.push.PushPool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushSyncCallback implements NetworkResponseListener {
    public final SessionManager sessionManager;
    public final Context context;
    /**
     * array holds the {isLocal, messageId} objects that were uploaded; dbOps is the
     * AnalyticsOperations instance that built them.
     */
    public final JSONArray array;
    public final AnalyticsOperations dbOps;
    public PushSyncCallback(SessionManager sessionManager, Context context, JSONArray array, AnalyticsOperations dbOps) {
        this.sessionManager = sessionManager;
        this.context = context;
        this.array = array;
        this.dbOps = dbOps;
    }

    @Override
    public void onResponse(int success, String mimeType, int requestType, Object responseObject, String errorDescription) {
        QuadaVan quadaVan = QuadaVan.getBKInstance();
        if (requestType != 0) {
            quadaVan.createWorkScheduler(context);
            return;
        }

        // Every uploaded record is marked synced (state 4) before the reply body is read. A record
        // whose entry fails to parse is silently left in its old state.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String messageId = jsonObject.optString("messageId");
                sessionManager.dbOperations.updatePushSyncState(messageId, 4, sessionManager);
            } catch (JSONException ignored) {
            }
        }
        try {
            // A body with no "data" key makes getJSONArray throw. That exception is caught below,
            // so only the scheduler call after the try block runs.
            JSONObject dataObject = new JSONObject(responseObject.toString());
            JSONArray dataArray = dataObject.getJSONArray("data");
            if (dataArray != null) {
                int count = dataArray.length();
                if (count > 0) {
                    // The id check runs with the same count and array that are pooled below. It
                    // starts before the pooling loop and does not wait for it.
                    dbOps.queryAllPushMessages(-1,
                            new PushPayloadCheckCallback(this,count,dataArray));

                    for (int i = 0; i < count; i++) {
                        try {
                            // Each payload becomes a bundle flagged isLocal=true and is keyed in
                            // the pool by its "bk" id, so a later payload with the same id
                            // replaces the earlier one.
                            BaseBundle bundle = JsonUtils.toBundle(dataArray.getString(i));
                            bundle.putBoolean("isLocal", true);
                            ((HashMap) PushPool.pushPool).put(bundle.getString("bk"), bundle);
                        } catch (JSONException ignored) {
                        }
                    }
                    PushPool.showPooledNotification(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
      // Reached after both a successful parse and a caught exception, so the scheduler is always
      // rebuilt after a successful request.
      quadaVan.createWorkScheduler(context);
    }
}
