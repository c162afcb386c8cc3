/*
 * Handles navigation taps from the catalog and manual carousel templates. It reads the action,
 * notification id and current_index (18477 when absent) and passes them with the intent's extras
 * to a new EnhancedPushBuilder, then displays it.
 */
package com.quadavan.push.templates.manualcarousel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadavan.push.EnhancedPushBuilder;

public class BKPushNavigationReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int notificationId = intent.getIntExtra("notificationId", 18477);
        int index = intent.getIntExtra("current_index", 18477);

        EnhancedPushBuilder builder = new EnhancedPushBuilder(context, intent.getExtras());
        builder.setPushParams(notificationId, index, action);
        builder.display();
    }
}
