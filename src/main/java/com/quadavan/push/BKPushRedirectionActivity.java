/*
 * Handles an activity start carrying notification extras by forwarding them as a broadcast and
 * then closing, without setting any content. onCreate reads the extras and, for timer layouts,
 * removes the timer for the notification id; a timer layout with one fixed button id only cancels
 * the notification and finishes. Any other case picks a target class from layoutType, copies the
 * extras over and sends an explicit broadcast. Any exception in onCreate is caught by the outer
 * catch and dropped.
 */
package com.quadavan.push;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.quadavan.push.internal.AnimatedLayoutListener;
import com.quadavan.push.internal.EnhancedPushListener;
import com.quadavan.push.internal.GifNotificationDeleteReceiver;
import com.quadavan.push.utils.PushLog;

@Keep
public class BKPushRedirectionActivity  extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Missing string extras come back null and a missing notifId as 0; these values go
            // into the forwarded intent unchanged.
            String bundle = intent.getStringExtra("bundle");
            int notificationId = intent.getIntExtra("notifId", 0);
            String appData = intent.getStringExtra("appData");
            String action = intent.getStringExtra("action");
            String buttonAction = intent.getStringExtra("buttonAction");
            String carouselAction = intent.getStringExtra("carouselAction");
            String carouselActionId = intent.getStringExtra("carouselActionId");
            String buttonId = intent.getStringExtra("buttonId");
            String bkMetadata = intent.getStringExtra("bkMetadata");
            String signedU = intent.getStringExtra("actIdDirName");
            String layoutType = intent.getStringExtra("layoutType");
            // A null layoutType, or a null buttonId on a timer layout, throws inside this try; the
            // exception is logged and control falls through to the forwarding step.
            try {
                if(layoutType.equals("timer_with_progress") || layoutType.equals("timer")) {
                    GifNotificationDeleteReceiver.removeTimer(notificationId);
                    // This button id ends handling here: the notification is cancelled by its id
                    // and no broadcast is sent.
                    if(buttonId.equals("D18477")){
                        NotificationManager notificationmanager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
                        notificationmanager.cancel(notificationId);
                        finish();
                        return;
                    }
                }
            } catch (Exception e) {
                PushLog.logException(e);
            }
            Intent pushDeliveryIntent = null;
            // The null check matters because the earlier try may have failed on a null layoutType;
            // anything other than "animated-msg", including null, goes to EnhancedPushListener.
            if(layoutType != null && layoutType.equals("animated-msg"))
                pushDeliveryIntent = new Intent(this, AnimatedLayoutListener.class);
            else
                pushDeliveryIntent = new Intent(this, EnhancedPushListener.class);

            pushDeliveryIntent.putExtra("appData", appData);
            pushDeliveryIntent.putExtra("buttonAction", buttonAction);
            pushDeliveryIntent.putExtra("action", action);
            pushDeliveryIntent.putExtra("carouselAction", carouselAction);
            pushDeliveryIntent.putExtra("carouselActionId", carouselActionId);
            pushDeliveryIntent.putExtra("bundle", bundle);
            // The same id is written under two keys, so receivers reading either name get it.
            pushDeliveryIntent.putExtra("notifId", notificationId);
            pushDeliveryIntent.putExtra("notificationId", notificationId);
            pushDeliveryIntent.putExtra("actIdDirName", signedU);
            pushDeliveryIntent.putExtra("bkMetadata", bkMetadata);
            pushDeliveryIntent.putExtra("buttonId", buttonId);
            pushDeliveryIntent.putExtra("layoutType", layoutType);
            // All original extras are copied last, so for any key present in both, the original
            // intent's value is kept, including any notificationId it carries.
            pushDeliveryIntent.putExtras(extras);
            // The intent names its target class, so the broadcast goes only to that component.
            sendBroadcast(pushDeliveryIntent);
            finish();
        }catch(Exception e){}
    }
}
