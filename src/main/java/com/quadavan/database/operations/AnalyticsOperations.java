/*
 * Builds SQL for the Analytics, EventMap, PushAmplification and BKPreferences tables and hands
 * each statement to the shared DatabaseManager, which reports through the given DatabaseCallback
 * and requestID. Analytics rows have a lifecycle. An insert writes State 0 and, unless the event
 * is timed, an EndTime equal to its StartTime. Timed events keep no EndTime until one of the end,
 * update or close methods sets it, and most of these read the current session id from the
 * "Session_Event_ID" preference. Finished rows are read through queryAnalyticsWithEventMap and
 * then flagged with markEventsSynced or removed with deleteEvents.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseManager;
import com.quadavan.database.DatabaseProvider;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;

import java.util.ArrayList;

public class AnalyticsOperations {
	public DatabaseManager database = null;
	public Context context;

	public AnalyticsOperations(Context context)
	{
		this.context = context;
		database = DatabaseProvider.getDatabase(context);
	}

	/**
	 * Doubles single quotes so a value can sit inside a '...' SQL literal, e.g. O'Brien becomes
	 * O''Brien; String.valueOf turns a null into the text "null".
	 */
	private static String escapeSql(String value)
	{
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Event type and subtype are stored here as their decimal strings, while insertNamedEvent
	 * stores them as Integer objects; EventName is explicitly set to null.
	 */
	public void insertAnalyticsEvent(String eventID, int eventType, int eventSubType, String eventString, String sessionId, long startTime, boolean update, int requestID, DatabaseCallback callback)
	{
		ContentValues analyticsValues = new ContentValues();
		analyticsValues.put("EventType", String.valueOf(eventType));
		analyticsValues.put("SessionID", sessionId);
		analyticsValues.put("EventID", eventID);
		analyticsValues.put("EventSubType", String.valueOf(eventSubType));
		analyticsValues.put("StartTime", startTime);
        analyticsValues.put("State", 0);
        analyticsValues.putNull("EventName");

        // When update is false the event is instantaneous, ending at its start time. When update
        // is true EndTime is not written, which leaves it for the end and close methods, whose
        // filters look for EndTime IS NULL.
        if (!update)
        {
        	analyticsValues.put("EndTime", startTime);
        }

		// A null or empty eventString leaves the String column out of the insert entirely.
		if(!TextUtils.isEmpty(eventString))
		{
			analyticsValues.put("String", eventString);
		}

		database.insert("Analytics", analyticsValues, requestID, callback);
	}

    /**
     * Same row shape as insertAnalyticsEvent, but it records eventName so the row can later be
     * found by endEventByName, queryFirstEventByName, queryLatestEventByName and the EventMap
     * join.
     */
    public void insertNamedEvent(String eventID, String eventName, int eventType, int eventSubType, String eventString, String sessionId, long startTime, boolean update, int requestID, DatabaseCallback callback) {
        ContentValues analyticsValues = new ContentValues();
        analyticsValues.put("EventType", Integer.valueOf(eventType));
        analyticsValues.put("SessionID", sessionId);
        analyticsValues.put("EventID", eventID);
        analyticsValues.put("EventSubType", Integer.valueOf(eventSubType));
        analyticsValues.put("StartTime", startTime);
        analyticsValues.put("State", 0);
        analyticsValues.put("EventName", eventName);

        if (!update) {
            analyticsValues.put("EndTime", startTime);
        }

        if(!TextUtils.isEmpty(eventString))
        {
            analyticsValues.put("String", eventString);
        }

        database.insert("Analytics", analyticsValues, requestID, callback);
    }

	/**
	 * Closes every still-open event of the current session by stamping the present time as
	 * EndTime; rows from other sessions are untouched.
	 */
	public void endOpenSessionEvents(int requestID, DatabaseCallback callback)
	{
		String sessionId = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
		ContentValues values = new ContentValues();
		values.put("EndTime", TimeUtils.now());

		String whereClause = "SessionID='" + escapeSql(sessionId) + "'" + " AND " + "EndTime IS NULL";

		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * Matches on EventID alone, with no session or open-state filter, so an already ended row gets
	 * its EndTime overwritten too.
	 */
	public void endEventById(String eventId, DatabaseCallback callback, int requestID)
	{
		ContentValues values = new ContentValues();
		values.put("EndTime", TimeUtils.now());

		String whereClause = "EventID='" + escapeSql(eventId) + "'";

		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * Every row with this EventName is stamped, across all sessions and whether open or not.
	 */
	public void endEventByName(String eventName, int requestID, DatabaseCallback callback)
	{
		ContentValues values = new ContentValues();
		values.put("EndTime", TimeUtils.now());

		String whereClause = "EventName='" + escapeSql(eventName) + "'";

		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * Only the open row of the current session with this EventID is touched. Setting EndTime
	 * alongside String means attaching the string also ends the event.
	 */
	public void updateEventString(String eventId, String eventString, int requestID, DatabaseCallback callback)
	{
		ContentValues values = new ContentValues();
		String sessionId = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
		values.put("String", eventString);
		values.put("EndTime", TimeUtils.now());

		String whereClause = "SessionID='" + escapeSql(sessionId) + "'" + " AND " + "EventID='" + escapeSql(eventId) + "'" + " AND " + "EndTime IS NULL";
		database.update("Analytics", whereClause, values, requestID, callback);

	}

	/**
	 * Unlike updateEventString there is no EndTime IS NULL filter, so an ended event in the
	 * current session gets a new end time.
	 */
	public void updateEventEndTime(String eventID, int requestID, DatabaseCallback callback) {
		ContentValues values = new ContentValues();
		String sessionId = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
		String whereClause = "SessionID='" + escapeSql(sessionId) + "'" + " AND " + "EventID='" + escapeSql(eventID) + "'";

		values.put("EndTime", TimeUtils.now());
		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * The where clause is used verbatim, so the caller must quote and escape any values in it.
	 */
	public void updateAnalytics(String whereClause, int requestID, DatabaseCallback callback, ContentValues values) {
		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * eventIDs is inserted into IN (...) verbatim, so the caller supplies an already quoted,
	 * comma-separated list such as 'a','b'; State 1 marks the rows as sent.
	 */
	public void markEventsSynced(String eventIDs, int requestID, DatabaseCallback callback)
	{
		ContentValues values = new ContentValues();
		values.put("State", 1);
		String whereClause = "EventID IN (" + eventIDs + ")";
		database.update("Analytics", whereClause, values, requestID, callback);
	}

	/**
	 * Takes the same preformatted eventIDs list as markEventsSynced and runs the DELETE through
	 * rawQuery.
	 */
	public void deleteEvents(String eventIDs, int requestID, DatabaseCallback callback)
	{
		String deleteQuery = "Delete from Analytics WHERE EventID IN (" + eventIDs + ")";
		BKUtilLogger.showDebugLog("bk_test", "session packet events" + eventIDs);
		database.rawQuery(deleteQuery, requestID, callback);
	}

	public void queryAnalyticsWithEventMap(int limit, int requestID, DatabaseCallback callback)
	{
		// Expands to a left join of Analytics a with EventMap m on a.EventName = m.eventName,
		// returning only rows whose EndTime is not null, at most limit of them. For rows whose
		// EventType is '8' and that have a mapped m.eventSubType, that mapped value is returned in
		// the EventSubType column; all other rows keep their own subtype.
		String sqlQuery = String.format("SELECT %1$s, %2$s, %3$s,  case when (a.%3$s = '8' and m.%14$s not null) then m.%14$s else a.%4$s end %4$s, %5$s, %6$s, %7$s, %8$s, %9$s, a.%10$s from %11$s a left join %12$s m on a.%10$s = m.%13$s where a.%7$s is not null LIMIT %15$s",
				"SessionID",
				"EventID",
				"EventType",
				"EventSubType",
				"String",
				"StartTime",
				"EndTime",
				"Location",
				"State",
				"EventName",
				"Analytics",
				"EventMap",
				"eventName",
				"eventSubType",
				limit);
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryAnalyticsCount(int requestID, DatabaseCallback callback)
	{
		// Returns a single row holding the total number of Analytics rows.
		String sqlQuery = String.format("Select count() from Analytics");
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryUnfinishedEvents(int requestID, DatabaseCallback callback, String sessionId)
	{
		// Treats an event as unfinished when EndTime is either NULL or an empty string.
		String sqlQuery = "Select * from Analytics where SessionID =" + "'" + escapeSql(sessionId) + "'" + " AND ( EndTime IS NULL OR EndTime =" + "'')";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void querySessionEventsByType(int requestID, DatabaseCallback callback, String sessionId)
	{
		// Filters on the literal subtype '102' within the given session.
		String sqlQuery = "Select * from Analytics where EventSubType =" + "'102'" + " AND SessionID =" + "'" + escapeSql(sessionId) + "'";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryFirstEventByName(String eventName, int requestID, DatabaseCallback callback)
	{
		// The earliest row by StartTime for this name; queryLatestEventByName is the same query
		// sorted descending.
		String sqlQuery = "Select * from Analytics where EventName=" + "'" + escapeSql(eventName) + "'" + " ORDER BY StartTime ASC  limit 1 ";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryLatestEventByName(String eventName, int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "Select * from Analytics where EventName=" + "'" + escapeSql(eventName) + "'" + " ORDER BY StartTime DESC  limit 1 ";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryEventSubType(String eventName, int requestID, DatabaseCallback callback)
	{
		// Looks up the eventSubType that EventMap assigns to an event name.
		String sqlQuery = String.format("SELECT %1$s from %2$s WHERE %3$s = '%4$s'", "eventSubType", "EventMap", "eventName", escapeSql(eventName));
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void querySessionIds(int requestID, DatabaseCallback callback)
	{
		String sessionIdQuery = "Select DISTINCT SessionID from Analytics";
		database.rawQuery(sessionIdQuery, requestID, callback);
	}

	/**
	 * Replaces the whole EventMap. The insert runs inside the delete's callback, so the new rows
	 * are written only after the old ones are gone and cannot be wiped by that delete.
	 */
	public void replaceEventMap(final ArrayList<ContentValues> eventMapList) {
		database.delete("EventMap", null, -1, new DatabaseCallback() {
			@Override
			public void onResult(ArrayList<ContentValues> resultList, byte status, int requestID) {
				// Any non-zero status from the delete leaves the old map in place and skips the
				// insert.
				if(status!=0) {
					return;
				}
				// Issued with requestID -1 and no callback, so callers of replaceEventMap get no
				// completion signal.
				database.insertAll("EventMap", eventMapList, -1, null);
			}
		});
	}

	/**
	 * Flags a push message as synced by setting pushSyncState from 0 to 1;
	 * queryUnsyncedPushMessages selects the rows still at '0'.
	 */
	public void updatePushSyncState(String messageIds, int requestID, DatabaseCallback callback)
	{
		ContentValues analyticsValues = new ContentValues();
		analyticsValues.put("pushSyncState", 1);
		String whereClause = "messageIds =" + "'" + escapeSql(messageIds) + "'";
		database.update("PushAmplification", whereClause, analyticsValues, requestID, callback);
	}

	/**
	 * pushIsLocal is stored as its decimal string, and a null messageIds becomes the text "null"
	 * through String.valueOf.
	 */
	public void insertPushMessage(String messageIds, int pushIsLocal, int requestID, DatabaseCallback callback)
	{
		ContentValues analyticsValues = new ContentValues();
		analyticsValues.put("pushIsLocal", String.valueOf(pushIsLocal));
		analyticsValues.put("messageIds", String.valueOf(messageIds));
		analyticsValues.put("pushUpdatedTime", TimeUtils.now());
		analyticsValues.put("pushSyncState", 0);
		database.insert("PushAmplification", analyticsValues, requestID, callback);
	}

	public void queryPushByMessageId(int requestID, String messageId, DatabaseCallback callback)
	{
		String sqlQuery = "Select * from PushAmplification where messageIds =" + "'" + escapeSql(messageId) + "'";

		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryUnsyncedPushMessages(int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "Select * from PushAmplification WHERE pushSyncState" + " =" + "'0'";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void queryAllPushMessages(int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "Select * from PushAmplification";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void deletePushMessage(String messageId, int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "Delete from PushAmplification WHERE messageIds" + " =" + "'" + escapeSql(messageId) + "'";
		database.rawQuery(sqlQuery, requestID, callback);
	}

	/**
	 * Adds one BKPreferences row; deletePreferences removes every row of that table.
	 */
	public void insertPreferences(String appId, String owner, String appStatus, int userIdState, int appUidState, int requestID, DatabaseCallback callback)
	{
		ContentValues analyticsValues = new ContentValues();
		analyticsValues.put("AppId", appId);
		analyticsValues.put("OwnerId", owner);
		analyticsValues.put("AppStatus", appStatus);
		analyticsValues.put("UserIdState", userIdState);
		analyticsValues.put("AppuidState", appUidState);
		database.insert("BKPreferences", analyticsValues, requestID, callback);
	}

	public void queryPreferences(int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "SELECT * FROM BKPreferences";

		database.rawQuery(sqlQuery, requestID, callback);
	}

	public void deletePreferences( int requestID, DatabaseCallback callback)
	{
		String sqlQuery = "DELETE FROM BKPreferences";

		database.rawQuery(sqlQuery, requestID, callback);
	}

	/**
	 * Deletes all rows of the named table with no callback; the table name is not escaped.
	 */
	public void clearTable(String tableName)
	{
		database.delete(tableName, null, -1, null);
	}

	/**
	 * Closes every open Analytics event, across all sessions. It prefers a stored dispatch time
	 * over the current time.
	 */
	public void closeTimedEvents(int requestID, DatabaseCallback callback)
	{
		ContentValues values = new ContentValues();
		long closeTime = TimeUtils.now();
		try {

			// 10000L serves as the "not set" value. If a different time was stored, that time
			// becomes EndTime; otherwise the current time is used. A failure while reading falls
			// back to the current time.
			long dispatchTime = PrefsManager.getInstance(context).getLong("Dispatch_Event_Time", 10000L);
			if(dispatchTime != 10000L )
			{
				closeTime = dispatchTime;
			}

		} catch (Exception e) {
			BKUtilLogger.showDebugLog("bk_test", "Error in fetching closing time for timed events");
			e.printStackTrace();
		}
		values.put("EndTime", closeTime);
		// No session filter, so open events from earlier sessions are closed with the same time.
		String whereClause = "EndTime IS NULL";
		database.update("Analytics", whereClause, values, requestID, callback);
		// reset the stored dispatch time to its default
		PrefsManager.getInstance(context).putLong("Dispatch_Event_Time", 10000L);
	}
}
