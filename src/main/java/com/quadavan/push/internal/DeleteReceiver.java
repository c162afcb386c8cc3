package com.quadavan.push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Told when a rich push (extra "notificationId") is swiped away: its carousel state goes. */
public class DeleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GifNotificationDeleteReceiver.release(intent.getIntExtra("notificationId", 0));
    }
}
