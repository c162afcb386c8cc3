/*
 * Reacts to connectivity-change broadcasts once per move from disconnected to connected. On that
 * move it sends pending user info, retries deleted users and hooks up the activity-response
 * sender's database listener.
 */
package com.quadavan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quadavan.UserInfoManager;
import com.quadavan.apirequests.ActivityResponseSender;

public class BKConnectivityStatusReceiver extends BroadcastReceiver {
    /**
     * State held per receiver instance. It starts false, so the first connected broadcast this
     * instance sees triggers the sends.
     */
    public boolean wasConnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other broadcast action is ignored.
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        boolean networkAvailable = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, "networkAvailable: " + networkAvailable + "  networkAvailabePreviousState: " + !wasConnected + "   ConnectivityUtils.isNetworkAvailable(context): " + ConnectivityUtils.isNetworkAvailable(context));
        // Needs both the broadcast extra and a live network check. Losing the network resets
        // wasConnected, so the next real connection resends.
        if (networkAvailable && !wasConnected && ConnectivityUtils.isNetworkAvailable(context)) {
            BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, "Network connected. Sending PendingUserInfo and PendingActivityResponses to server.");

            new UserInfoManager(context).refreshUserInfo();
            new UserInfoManager(context).retryDeletedUsers();
            new ActivityResponseSender(context).registerDbListener();
            // Set after the sends so that further connected broadcasts do nothing until a loss is
            // seen.
            wasConnected = true;
        } else if (!networkAvailable || !ConnectivityUtils.isNetworkAvailable(context)) {
            wasConnected = false;
        }
    }
}
