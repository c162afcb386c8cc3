/*
 * Handles a tap on a carousel product inside a notification. It marks the clicked product as
 * current in the carousel state stored for that notification id. It then passes the notification
 * id, product index and pending-intent code to a PushNotificationBuilder and loads content from
 * the push file and activity directory.
 */
package com.quadavan.push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class BKProductCatalogReceiver extends BroadcastReceiver {
    public BKProductCatalogReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pushFileName;
        String activityDirPath;
        int notificationId;
        int clickedProdId;
        int pendingIntentPrivateCode;

        Log.i("intentAction","intentAction :"+intent.getAction());

            pushFileName = intent.getStringExtra("pushFileName");
            activityDirPath = intent.getStringExtra("activityDirPath");
            intent.getStringExtra("imageDisplayPath");
            intent.getStringExtra("imageDeeplink");
             // A missing id or product defaults to 0, so an incomplete intent targets notification
             // 0 and product 0.
             notificationId = intent.getIntExtra("notificationId", 0);
            clickedProdId = intent.getIntExtra("clickedProdId", 0);
            pendingIntentPrivateCode = intent.getIntExtra("pendingIntentPrivateCode", 0);
            Bundle extras = intent.getExtras();
            // The carousel state is updated before the builder is created.
            GifNotificationDeleteReceiver.getCarouselState(notificationId).setCurrentProduct(clickedProdId);

        PushNotificationBuilder pushNotificationBuilder = new PushNotificationBuilder(context, extras);
        // All three builder fields are set before loadOrDownloadContent, which is called last.
        pushNotificationBuilder.customNotifId = notificationId;
        pushNotificationBuilder.carouselIndex = clickedProdId;
        pushNotificationBuilder.pendingCount = pendingIntentPrivateCode;
            pushNotificationBuilder.loadOrDownloadContent(pushFileName, activityDirPath);

    }
}
