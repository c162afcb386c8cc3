/*
 * Callback that completes UserInfoOperations.syncDeleteUser. It receives the DeleteUser rows
 * already stored for one app UID, then either inserts the new values or updates the stored row.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;

import com.quadavan.database.DatabaseCallback;

import java.util.ArrayList;

public class DeleteUserSync implements DatabaseCallback {

    public final UserInfoOperations owner;
    public final ContentValues values;
    public final DatabaseCallback callback;
    public final int requestID;
    public final String appUID;

    public DeleteUserSync(UserInfoOperations userInfoOperations, ContentValues values, DatabaseCallback callback, int requestID, String appUID) {
        owner = userInfoOperations;
        this.values = values;
        this.callback = callback;
        this.requestID = requestID;
        this.appUID = appUID;
    }

    @Override
    public void onResult(ArrayList<ContentValues> resultSet, byte status, int requestID) {
        // A null result set leads to an insert; DeleteUserSyncRelay then reports that insert's
        // status to the original callback.
        if (resultSet == null) {
            UserInfoOperations.forwardInsertDeleteUser(owner,-1, values, new DeleteUserSyncRelay(this));
        } else {
            Long updatedTime = 0L;
            // With several rows the last one's time wins. An empty list keeps 0, so any positive
            // incoming time leads to an update.
            for (int i = 0; i < resultSet.size(); i++) {
                updatedTime = resultSet.get(i).getAsLong("deleteUserUpdatedTime");
            }
            // The incoming time is scaled by 1000 before comparing, e.g. 1700 becomes 1700000
            // against the stored value. When it is not greater, nothing is written and the
            // callback is not called.
            Long value = values.getAsLong("deleteUserUpdatedTime") * 1000L;
            if (value > updatedTime) {
                UserInfoOperations.forwardUpdateDeleteUser(owner, appUID, requestID, values, callback);
            }
        }
    }
}
