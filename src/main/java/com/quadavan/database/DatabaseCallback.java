package com.quadavan.database;

import android.content.ContentValues;

import java.util.ArrayList;

/** Result of one DatabaseManager operation: the rows read (null when none), status 0 on success, the caller's request id. */
public interface DatabaseCallback {
    void onResult(ArrayList<ContentValues> rows, byte status, int requestId);
}
