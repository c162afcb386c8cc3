package com.miterix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadavan.QuadaVan;

/**
 * The app's receiver of a tapped SDK notification ("<package>.BkPushAction", named by the manifest
 * meta-data "BkPushActionReceiver"): hands the tap's extras to the SDK, which marks the message
 * read, sends its push-received event and opens its inbox message.
 */
public class UpshotPushActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        QuadaVan.getBKInstance().handlePushNotification(context, intent.getExtras());
    }
}
