/*
 * Stores, lists and removes queued activity responses in the ActivityResponses table through the
 * shared DatabaseManager. Each call passes the caller's requestID and DatabaseCallback along, so
 * results and status come back through that callback.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseManager;
import com.quadavan.database.DatabaseProvider;
import com.quadavan.utils.BKUtilLogger;

public class ActivityResponseOperations {
    public DatabaseManager database = null;

    public ActivityResponseOperations(Context context)
    {
        database = DatabaseProvider.getDatabase(context);
    }

    public void insertActivityResponse(String activityResponse, String sessionId, int requestID, DatabaseCallback callback)
    {
        ContentValues analyticsValues = new ContentValues();
        analyticsValues.put("SessionID", sessionId);
        analyticsValues.put("ActivityResponse",activityResponse);
        // The raw response text is written to the error log before the row is inserted.
        BKUtilLogger.showErrorLog("activity response ========= ", activityResponse);
        database.insert("ActivityResponses", analyticsValues, requestID, callback);
    }

    public void queryActivityResponses(int requestID, DatabaseCallback callback)
    {
        // ROWID is selected explicitly so every returned row carries the id that
        // deleteActivityResponse expects as its rowID argument.
        String sqlQuery = "SELECT ROWID, * FROM ActivityResponses";

        database.rawQuery(sqlQuery, requestID, callback);
    }

    public void deleteActivityResponse(Integer rowID, int requestID, DatabaseCallback callback)
    {
        // Removes at most one row, matched on its SQLite rowid as read from
        // queryActivityResponses.
        database.delete("ActivityResponses", "rowid"+"="+rowID, requestID, callback);
    }
}
