/*
 * Handles Firebase Cloud Messaging callbacks. storeNotification writes each ordinary message to
 * Realm in one transaction and broadcasts a NORMAL or SILENT notification action. It drops records
 * that only trigger work, such as a station sync. onMessageReceived then fills the SplashActivity
 * intent extras and shows the notification, loading any image with Glide first. Token refreshes go
 * to AppsFlyer and are saved, and a flag is reset when the token changed.
 */
package in.solsavia.android.ui.modules.notification.service;

import util.NotificationHelper;
import util.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import logging.Logger;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadavan.QuadaVan;

import sync.AppRefreshTask;

import in.solsavia.android.App;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.store.UserLocalStore;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.ui.modules.splash.SplashActivity;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import common.KeyValue;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/**
 * Config-update messages are applied and go no further; the engagement SDK's pushes go to it. Other messages are stored as
 * NotificationDetail and shown as a system notification that opens SplashActivity.
 */
public class IndigoFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Store notification.
     *
     * @param remoteMessage the remote message
     */
    private NotificationDetail storeNotification(RemoteMessage remoteMessage, String outPutString) {
        // Analytics track every message that reaches here, including ones later deleted as silent
        // or station updates.
        AnalyticsTracker.trackNotification(remoteMessage.getData().get("_dId"), remoteMessage.getData().get("_mId"));
        NotificationDetail notificationDetail = null;

        // Starts as NORMAL_NOTIFICATION. The branches below may switch it to SILENT_NOTIFICATION
        // or clear it, and it is broadcast once after the transaction.
        Intent intent = new Intent().setAction("NORMAL_NOTIFICATION");
        try {
            JSONObject object;
            // With customNotification present, the map's toString form is parsed instead of the
            // map. A JSON value under that key is then read as a nested object that optJSONObject
            // below can return, whereas the map constructor would keep it as a string.
            if (remoteMessage.getData().containsKey("customNotification")) {
                object = new JSONObject(remoteMessage.getData().toString());
            } else {
                object = new JSONObject(remoteMessage.getData());
            }
            Realm realm = UserLocalStore.getInstance().getRealm();
            // Creation and every later edit or deletion share one write transaction. If anything
            // throws before the commit, the finally block cancels it so the Realm is not left open
            // for writing.
            realm.beginTransaction();
            try {
            notificationDetail = realm.createObjectFromJson(NotificationDetail.class, object);
            if (notificationDetail != null) {
                notificationDetail.setReadStatus(false);
                notificationDetail.setDate();
                notificationDetail.setCurrentSystemTime(System.currentTimeMillis());
                // The per-message UUID becomes the key, so each message creates a new record.
                // onMessageReceived sends the same key as ex_notification_id.
                notificationDetail.setPrimaryKey(outPutString);
                JSONObject customNotificationJSON = object.optJSONObject("customNotification");
                if (customNotificationJSON != null) {

                    notificationDetail.setTitle(customNotificationJSON.optString("title"));

                    notificationDetail.setMsg(customNotificationJSON.optString("body"));

                    notificationDetail.setGrayVersion(customNotificationJSON.optString("grayVersion"));
                    // Gray version is true then send update broadcast.
                    if (StringUtils.isEqual(notificationDetail.getGrayVersion(), "true")) {
                        intent.setAction("SILENT_NOTIFICATION");
                    }
                }
            }

            // Three cases keep nothing and return null. A station-update request broadcasts no
            // action and posts syncStations to the main thread. A gray version without a custom
            // notification, and an empty data map, are both broadcast as silent. The caller shows
            // these only if a notification payload exists.
            if (notificationDetail != null && StringUtils.isEqual(notificationDetail.getStationsUpdateRequired(), "true")) {
                notificationDetail.deleteFromRealm();
                notificationDetail = null;
                intent.setAction(null);
                AppRefreshTask updateAirportTask = new AppRefreshTask(App.getInstance());
                new Handler(Looper.getMainLooper()).post(updateAirportTask::syncStations);
            } else if (notificationDetail != null && StringUtils.isEqual(notificationDetail.getGrayVersion(), "true") &&
                    notificationDetail.getCustomNotification() == null) {
                notificationDetail.deleteFromRealm();
                notificationDetail = null;
                intent.setAction("SILENT_NOTIFICATION");
            } else if (notificationDetail != null && remoteMessage.getData().size() == 0) {
                notificationDetail.deleteFromRealm();
                notificationDetail = null;
                intent.setAction("SILENT_NOTIFICATION");

            }

            realm.commitTransaction();
            } finally {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
            }

            // This broadcast is sent even when the action was cleared to null. A JSONException
            // while building the JSONObject skips the Realm write and this broadcast, and null is
            // returned.
            sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notificationDetail;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.info("NotificationMS", "getData::- " + remoteMessage.getData());
        Logger.info("NotificationMS", "getNotification::- " + remoteMessage.getNotification());


        // A config update ends handling here. Its value is a JSON array of key-value pairs applied
        // to the remote config, with no storage, broadcast or notification.
        if (!StringUtils.isEmpty(remoteMessage.getData().get("updated_config"))) {
            Gson gson = new Gson();
            String keyValueJsonArray = remoteMessage.getData().get("updated_config");
            Type keyValueListType = new TypeToken<ArrayList<KeyValue<String, String>>>(){}.getType();
            List<KeyValue<String, String>> keyValues = gson.fromJson(keyValueJsonArray,keyValueListType);
            App.getInstance().updateRemoteConfig(keyValues);
            return;
        }

        // The engagement SDK's own pushes (its "bk" message id) go to the SDK, which shows and tracks them.
        if (remoteMessage.getData().containsKey("bk")) {
            Bundle push = new Bundle();
            // Every data value is copied as a string into the Bundle the SDK takes.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) push.putString(entry.getKey(), entry.getValue());
            QuadaVan.getBKInstance().buildEnhancedPushNotification(this, push, true);
            return;
        }

        final String outPutString = UUID.randomUUID().toString();
        NotificationDetail notificationDetail = storeNotification(remoteMessage, outPutString);
        // Nothing is shown when the message was not stored and has no notification payload. Past
        // this check, a null notificationDetail means a payload exists.
        if (notificationDetail == null && remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, SplashActivity.class);
        // If the notification is opened while a SplashActivity is already in the task, the
        // activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String img = "";

        // An empty data map launches as a gray app with data_size 0 and empty ids. Otherwise the
        // ids come from the stored record, and are empty when nothing was stored.
        if (remoteMessage.getData().size() == 0) {
            intent.putExtra("ex_notification_id", "");
            intent.putExtra("ex_d_id", "");
            intent.putExtra("ex_m_id", "");
            intent.putExtra("ex_open_from", 122);
            intent.putExtra("gray_app", "true");
            intent.putExtra("foreground", true);
            intent.putExtra("data_size", 0);
        } else {
            intent.putExtra("ex_notification_id", notificationDetail == null ? "" : notificationDetail.getPrimaryKey());
            intent.putExtra("ex_d_id", notificationDetail == null ? "" : notificationDetail.get_dId());
            intent.putExtra("ex_m_id", notificationDetail == null ? "" : notificationDetail.get_mId());
            intent.putExtra("ex_open_from", 122);
            intent.putExtra("gray_app", notificationDetail == null ? "" : notificationDetail.getGrayVersion());
            intent.putExtra("data_size", remoteMessage.getData().size());
            intent.putExtra("foreground", true);
        }

        String title = "";
        String text = "";

        // Without a notification payload, notificationDetail is non-null because of the earlier
        // return, so it supplies the title, message and image URL. Null payload fields become
        // empty strings.
        if (remoteMessage.getNotification() == null) {
            title = notificationDetail.getTitle();
            text = notificationDetail.getMessage();
            img = notificationDetail.getImageURL();
        } else {
            title = remoteMessage.getNotification().getTitle() == null ? "" : remoteMessage.getNotification().getTitle();
            text = remoteMessage.getNotification().getBody() == null ? "" : remoteMessage.getNotification().getBody();
            img = remoteMessage.getNotification().getImageUrl() == null ? "" : remoteMessage.getNotification().getImageUrl().toString();
        }

        // With no image, the notification shows at once. Otherwise Glide, tied to the application
        // rather than a screen, loads the bitmap asynchronously, and each outcome shows the
        // notification; only a successful load includes the image.
        if (TextUtils.isEmpty(img)) {
            NotificationHelper.showNotification(getApplicationContext(), title, text
                    , intent, "1", "FlyApp", null);
        } else {
            final String finalTitle = title;
            final String finalText = text;
            Glide.with(App.getInstance())
                    .asBitmap()
                    .load(img)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            NotificationHelper.showNotification(getApplicationContext()
                                    , finalTitle, finalText, intent, "1",
                                    "FlyApp", resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            NotificationHelper.showNotification(getApplicationContext()
                                    , finalTitle, finalText, intent, "1",
                                    "FlyApp", null);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            NotificationHelper.showNotification(getApplicationContext()
                                    , finalTitle, finalText, intent, "1",
                                    "FlyApp", null);
                        }
                    });
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token also goes to AppsFlyer for uninstall tracking.
        AppsFlyerLib.getInstance().updateServerUninstallToken(this, token);
       //if token not same update it
        if (!StringUtils.isEqual(SharedPrefHandler.getInstance(getApplicationContext())
                .getFcmToken("fcm_token"), token)) {
            // is_token_updated becomes false only when the new token differs from the saved one.
            // The token is saved in either case.
            SharedPrefHandler.getInstance(getApplicationContext()).putBoolean("is_token_updated", false);
        }
        SharedPrefHandler.getInstance(getApplicationContext()).saveFcmToken("fcm_token", token);

    }

}
