package com.quadavan.apirequests;

import android.content.Context;

import com.quadavan.BKCoreManager;
import com.quadavan.networking.NetworkExecutor;

/** Sends a stored user's state (opted out / deleted); once the server has it the DeleteUser row is marked synced. */
public final class UserInfoStateRequest {
    private UserInfoStateRequest() {}

    public static void send(final String appUid, final int state, final Context context) {
        NetworkExecutor.execute(new ActivityApiRequest(context).buildUserInfoStateRequest(appUid, state),
                (requestId, tag, status, body, error) -> {
                    if (status == 0) {
                        BKCoreManager.getInstance().updateDeleteUserData(context, appUid, state, 1, System.currentTimeMillis());
                    }
                });
    }
}
