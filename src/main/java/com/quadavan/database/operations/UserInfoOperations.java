/*
 * Builds SQL for the UserInfo and DeleteUser tables and sends it to the shared DatabaseManager,
 * with results returned through DatabaseCallback. UserInfo holds one row per field: appuid,
 * fieldKey, fieldValue and related columns. A row counts as unsynced while updatedTime exceeds
 * serverUploadTime. DeleteUser rows are upserted through syncDeleteUser, which uses DeleteUserSync
 * and DeleteUserSyncRelay to choose between insert and update. hasToken is the only method that
 * blocks, waiting on a CountDownLatch until TokenLatchCallback receives the query result.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;

import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseManager;
import com.quadavan.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class UserInfoOperations {

    public DatabaseManager database = null;

    public UserInfoOperations(Context context) {
        database = DatabaseProvider.getDatabase(context);
    }

    /**
     * Doubles single quotes for use inside '...' literals, e.g. a'b becomes a''b; a null value
     * becomes the text "null".
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Static entry points that let DeleteUserSync call the insert and update paths on the owning
     * instance.
     */
    public static void forwardInsertDeleteUser(UserInfoOperations operations, int requestID, ContentValues values, DatabaseCallback callback) {
        operations.insertDeleteUser(requestID, values, callback);
    }

    public static void forwardUpdateDeleteUser(UserInfoOperations operations, String appUid, int requestID, ContentValues values, DatabaseCallback callback) {
        operations.updateDeleteUser(appUid, requestID, values, callback);
    }

    public void loadUserInfo(String appUID, int requestID, DatabaseCallback callback) {
        database.execSQL(appUID, requestID, callback);
    }

    /**
     * Returns the deleteUserState column of the DeleteUser row or rows for this app UID.
     */
    public void queryDeleteUserState(String appUID, int requestID, DatabaseCallback callback) {
        final String sqlQuery = String.format("SELECT %1$s from %2$s WHERE %3$s = '%4$s'",
                "deleteUserState",
                "DeleteUser",
                "deleteUserAppUid",
                escapeSql(appUID));
        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * Removes rows of every other app UID that were uploaded after their last change
     * (serverUploadTime > updatedTime). Rows of validAppUid, and rows still waiting to sync, stay.
     */
    public void deleteStaleUsers(String validAppUid, int requestId, DatabaseCallback callback) {
        String whereClause = "appuid" + " != '" + escapeSql(validAppUid) + "' AND " + "serverUploadTime" + " > " + "updatedTime";
        database.delete("UserInfo", whereClause, requestId, callback);
    }

    public void queryUserInfo(String appUID, int requestID, DatabaseCallback callback) {
        final String sqlQuery = String.format("SELECT * from %1$s WHERE %2$s = '%3$s'",
                "UserInfo",
                "appuid",
                escapeSql(appUID));
        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * The lookup is issued with requestID -1. The caller's requestID and callback travel inside
     * DeleteUserSync, which decides between insert and update once the existing rows arrive.
     */
    public void syncDeleteUser(final int requestID, final String appUID, final ContentValues values, final DatabaseCallback callback) {
        final String sqlQuery = "SELECT * FROM " + "DeleteUser" +
                " WHERE " + "deleteUserAppUid" + " = '" + escapeSql(appUID) + "'";

        DeleteUserSync deleteUserSync = new DeleteUserSync(this, values, callback, requestID, appUID);
        database.rawQuery(sqlQuery, -1, deleteUserSync);
    }

    public final void insertDeleteUser(final int requestID, final ContentValues values, final DatabaseCallback callback) {
        database.insert("DeleteUser", values, requestID, callback);
    }

    /**
     * DeleteUser rows whose deleteUserSyncState is still 0.
     */
    public void queryUnsyncedDeleteUsers(int requestID, DatabaseCallback callback) {
        final String sqlQuery = String.format("SELECT * from %1$s WHERE %2$s = 0",
                "DeleteUser",
                "deleteUserSyncState");
        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * Overwrites the DeleteUser row(s) of this app UID with the given values, under request id i.
     */
    public final void updateDeleteUser(String appUid, int i, ContentValues values, DatabaseCallback callback) {
        String whereClause = "deleteUserAppUid = '" + escapeSql(appUid) + "'";
        database.update("DeleteUser", whereClause, values, i, callback);
    }

    /**
     * Blocks the calling thread until the UserInfo query for a 'token' field of this app UID
     * reports back. It returns false when the query fails or the wait is interrupted before a
     * result is set.
     */
    public boolean hasToken(final String appUID) {
        final String whereClause = "appuid" + " = '" + escapeSql(appUID) + "' AND " +
                "fieldKey" + " = 'token'";

        CountDownLatch countDownLatch = new CountDownLatch(1);
        final DatabaseCallback callback = new TokenLatchCallback(countDownLatch);
        database.queryWhere("UserInfo", whereClause, -1, callback);
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return ((TokenLatchCallback) callback).getResult();
    }

    public void insertUserInfoList(int requestID, ArrayList<ContentValues> userInfoList, DatabaseCallback callback) {
        database.insertAll("UserInfo", userInfoList, requestID, callback);
    }

    /**
     * Changed-but-unsent field rows, grouped by app UID and, within each, oldest change first.
     */
    public void queryUnsyncedUserInfo(int requestID, DatabaseCallback callback) {
        final String sqlQuery = "SELECT * FROM " + "UserInfo" +
                " where " + "updatedTime" + " > " + "serverUploadTime" +
                " order by " + "appuid" + ", " + "updatedTime" + " asc ";

        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * One row per appuid carrying its newest updatedTime as maxUpdatedTime, most recently changed
     * user first.
     */
    public void queryLatestUpdatePerUser(int requestID, DatabaseCallback callback) {
        final String sqlQuery = String.format("SELECT %1$s, max(%2$s) as %3$s from %4$s group by %1$s order by %3$s desc",
                "appuid",
                "updatedTime",
                "maxUpdatedTime",
                "UserInfo");
        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * With a non-empty set, only those field keys are returned. With a null or empty set, all keys
     * except the fixed exclusion list are returned. Example: with {"email"} the filter becomes
     * fieldKey IN ('email').
     */
    public void queryUserFields(String appUID, Set<String> with, int requestID, DatabaseCallback callback) {
        // field keys left out when no explicit set of keys is given
        String[] withouts = {"timeZone",
                "systemLocaleCode", "carrier",
                "localeCountry", "localeLanguage",
                "timeZoneAbbreviation", "timeZoneDaylight",
                "location", "time", "androidid"};

        final String sqlQuery;

        if(with != null && !with.isEmpty()) {
            sqlQuery = String.format("SELECT %1$s, %2$s, %3$s, %4$s from %5$s WHERE %3$s IN (%6$s) AND %7$s = '%8$s'",
                    "fieldDataType",
                    "fieldType",
                    "fieldKey",
                    "fieldValue",
                    "UserInfo",
                    buildQuotedList(with),
                    "appuid",
                    escapeSql(appUID));

        } else {
            sqlQuery = String.format("SELECT %1$s, %2$s, %3$s, %4$s from %5$s WHERE %3$s NOT IN (%6$s) AND %7$s = '%8$s'",
                    "fieldDataType",
                    "fieldType",
                    "fieldKey",
                    "fieldValue",
                    "UserInfo",
                    buildQuotedList(new HashSet<>(Arrays.asList(withouts))).toString(),
                    "appuid",
                    escapeSql(appUID));
        }

        database.rawQuery(sqlQuery, requestID, callback);
    }

    public void queryLocaleCode(String appUID, int requestID, DatabaseCallback callback) {
        // Returns one column named localeCode. If the user has a 'localeCode' field its value is
        // returned; otherwise the query falls back to the value of the 'systemLocaleCode' field.
        final String sqlQuery = String.format("select case count(%1$s) when 0 then (select %1$s from %2$s where %3$s = '%4$s' AND %5$s = '%6$s') else " +
                        " (select %1$s from %2$s where %3$s= '%7$s' AND %5$s = '%6$s') end as %7$s from %2$s where %3$s = '%7$s' and %5$s = '%6$s'",
                "fieldValue", "UserInfo",
                "fieldKey", "systemLocaleCode", "appuid", escapeSql(appUID), "localeCode");

        database.rawQuery(sqlQuery, requestID, callback);
    }

    /**
     * Updates the single field keyName of one app UID with updateValues.
     */
    public void updateUserInfoField(String keyName, String appUID, int requestID, ContentValues updateValues, DatabaseCallback callback) {
        final String whereClause = "fieldKey" + " = '" + escapeSql(keyName) + "' AND " +
                "appuid" + " = '" + escapeSql(appUID) + "'";
        database.update("UserInfo", whereClause, updateValues, requestID, callback);
    }

    /**
     * Joins the keys into quoted, escaped, comma-separated SQL literals in set iteration order,
     * e.g. {a, o'b} gives 'a','o''b'; an empty set gives an empty builder.
     */
    @NonNull
    public final StringBuilder buildQuotedList(Set<String> keys) {
        StringBuilder csvBuilder = new StringBuilder();
        for(String key : keys) {
            // A comma goes before every key but the first, so the list has no leading or trailing
            // separator.
            if(csvBuilder.length() != 0) {
                csvBuilder.append(',');
            }
            csvBuilder.append('\'');
            csvBuilder.append(escapeSql(key));
            csvBuilder.append('\'');
        }
        return csvBuilder;
    }

    public void clearTable(String table) {
        database.delete(table, null, -1, null);
    }

    public void dropTable(String table, int i, DatabaseCallback callback) {
        // The table name is concatenated unquoted, so it must be a plain identifier.
        final String sqlQuery = "DROP TABLE IF EXISTS " + table;
        database.execSQL(sqlQuery, i, callback);
    }

    /**
     * Receives the result of hasToken's query and releases its latch. result is read only after
     * the latch has opened.
     */
    public static class TokenLatchCallback implements DatabaseCallback {

        public final CountDownLatch latch;
        public boolean result;

        public TokenLatchCallback(CountDownLatch countDownLatch) {
            latch = countDownLatch;
        }

        public boolean getResult() {
            return result;
        }

        @Override
        public void onResult(ArrayList<ContentValues> resultSet, byte status, int requestID) {
            // On a non-zero status result stays false; the latch is counted down in every case, so
            // the waiting thread is always released once the callback runs.
            if (status == 0) {
                result = DatabaseManager.getCount(resultSet) != 0;
            }

            latch.countDown();
        }
    }
}
