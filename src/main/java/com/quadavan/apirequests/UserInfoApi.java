/*
 * Sends profile rows to the server through NetworkExecutor, one upload at a time. The static
 * uploading flag is checked and set under the class lock, and reset clears it.
 */
package com.quadavan.apirequests;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.networking.NetworkExecutor;

import java.util.ArrayList;

/** Uploads a user's profile rows; one upload at a time until reset. */
public final class UserInfoApi {
    private static boolean uploading;

    private UserInfoApi() {}

    public interface UserInfoApiCallback {
        void onComplete(boolean isSuccess, ArrayList<ContentValues> rows, String errorMsg);
    }

    public static synchronized void reset() {
        uploading = false;
    }

    public static void upload(String userInfoJson, String appUid, Context context, final ArrayList<ContentValues> rows,
                              final UserInfoApiCallback callback) {
        synchronized (UserInfoApi.class) {
            // A second call while an upload is running fails at once and gets its rows back, so
            // the caller can retry them later.
            if (uploading) {
                callback.onComplete(false, rows, "upload in progress");
                return;
            }
            uploading = true;
        }
        NetworkExecutor.execute(new ActivityApiRequest(context).buildUserInfoRequest(userInfoJson, appUid),
                (requestId, tag, status, body, error) -> {
                    // The flag is cleared before the callback runs, so the callback may start the
                    // next upload.
                    reset();
                    callback.onComplete(status == 0, rows, error);
                });
    }
}
