/*
 * Handles a tap on a notification by dismissing it and forwarding its app data, action and
 * metadata in a new broadcast with the action "<package>.BkPushAction". For the "animated-msg"
 * layout it first stops that notification's GIF animation and then cancels it a second time 250 ms
 * later.
 */
package com.quadavan.push.internal;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quadavan.core.log.CoreLogger;

public class AnimatedLayoutListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // These defaults are used only when the intent has no extras: notification 0 is cancelled
        // and empty strings are forwarded.
        int notifId = 0;
        String extras = "";

        String action = "";
        String metadata = "";
        Bundle bundle = intent.getExtras();

        if (bundle != null) {

            CoreLogger.log("animated listener");
            action = intent.getStringExtra("action");
            intent.getStringExtra("bundle");
            String layoutType = intent.getStringExtra("layoutType");

            extras = intent.getStringExtra("appData");

            metadata = intent.getStringExtra("bkMetadata");
            notifId = intent.getIntExtra("notificationId", 0);

            // The null check comes first, so a missing layoutType skips the animation handling.
            if(layoutType != null && layoutType.equals("animated-msg")) {
                GifNotificationDeleteReceiver.stopGifAnimation(notifId);
                final Context context1 = context;
                final int notifyId = notifId;
                // Cancel again shortly after, in case a pending frame update re-posts the notification
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotificationManager manager = (NotificationManager) context1.
                                getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                }, 250L);

            }

        }
        // This immediate cancel runs for every layout; the delayed cancel above is an extra step
        // for animated ones.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifId);
        Intent notificationIntent = NotificationUtils.createActionReceiverIntent(context);
        notificationIntent.setAction((context.getPackageName()+".BkPushAction"));
        notificationIntent.putExtra("appData", extras);
        notificationIntent.putExtra("actionData", action);
        notificationIntent.putExtra("bkMetadata", metadata);
        // The launch option comes from NotificationUtils.getProviderValue and is attached to every
        // forwarded broadcast.
        notificationIntent.putExtra("BkLaunchOption", NotificationUtils.getProviderValue(context));
        context.sendBroadcast(notificationIntent);
    }
}
