/*
 * Passes the insert's status on to the DeleteUserSync's callback, with a null result set and the
 * requestID given to DeleteUserSync in place of the -1 the insert used.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;

import com.quadavan.database.DatabaseCallback;

import java.util.ArrayList;

public class DeleteUserSyncRelay implements DatabaseCallback {

    public final DeleteUserSync parent;

    public DeleteUserSyncRelay(DeleteUserSync deleteUserSync) {
        parent = deleteUserSync;
    }

    @Override
    public void onResult(ArrayList<ContentValues> resultSet, byte status, int requestID) {
        parent.callback.onResult(null, status, parent.requestID);
    }
}
