/*
 * Reads and writes rule-engine state and badge activity rows through the app's DatabaseManager.
 * BKRuleEngine is treated as a single row: upsertRules inserts when the table is empty and
 * otherwise updates every row. That lets the aggregate map and the definitions, values and rules
 * be saved separately into the same row. Activity SQL is built with String.format, with escapeSql
 * applied to the string values.
 */
package com.quadavan.ruleengine;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseManager;
import com.quadavan.database.DatabaseProvider;

import java.util.ArrayList;

public class RuleEngineStore {

    public final DatabaseManager database;

    public RuleEngineStore(Context context) {
        database = DatabaseProvider.getDatabase(context);
    }

    public void queryRules(int reqCode, DatabaseCallback callback) {
        // Returns every column of every BKRuleEngine row to the callback under reqCode.
        String sql = "SELECT * FROM BKRuleEngine";
        database.rawQuery(sql, reqCode, callback);
    }

    public void saveAggregateMap(String map, int reqCode, DatabaseCallback callback) {
        ContentValues cv = new ContentValues();
        cv.put("aggMap", map);
        upsertRules(cv, reqCode, callback);
    }

    public void saveAggregates(String aggregatesDef, String aggregateValues, String rules, int reqCode, DatabaseCallback callback) {
        ContentValues cv = new ContentValues();
        cv.put("aggDef", aggregatesDef);
        cv.put("aggValues", aggregateValues);
        cv.put("rules", rules);
        upsertRules(cv, reqCode, callback);
    }

    public void markBadgeActivityRead(String ruleId, String appUid) {
        // Produces: ruleId = '<id>' AND appuid = '<uid>' AND ActStatus = '0' AND vInboxFlag = 2
        // AND ActType = '<badge type>'. A ruleId of o'k becomes 'o''k'.
        String whereClause = String.format("%1$s = '%2$s' AND %3$s = '%4$s' AND %5$s = '%6$s' AND %7$s = %8$s AND %9$s = '%10$s'", "ruleId", escapeSql(ruleId),
                "appuid", escapeSql(appUid), "ActStatus",
                "0", "vInboxFlag", 2, "ActType",
                BKActivityTypes.ACTIVITY_BADGES.getValue());
        ContentValues contentValues = new ContentValues();
        contentValues.put("ActStatus", "1");
        // Request code -1 and no callback, so the caller is never told how many rows changed.
        database.update("Activities", whereClause, contentValues, -1, null);

    }


    public void queryActivities(String ruleId, String appUid, int taskId, DatabaseCallback callback) {
        // Selects ActID and CampaignID of activities for the rule with ActStatus '0' and
        // vInboxFlag other than 2. It filters only on those three columns.
        String sql = String.format("SELECT %1$s, %2$s FROM %3$s WHERE %4$s = '%5$s' AND %6$s = '%7$s' AND %8$s != %9$s",
                "ActID",
                "CampaignID", "Activities",
                "ruleId", escapeSql(ruleId), "ActStatus",
                "0", "vInboxFlag", 2);
        database.rawQuery(sql, taskId, callback);
    }

    public final void upsertRules(final ContentValues contentvalues, final int reqCode, final DatabaseCallback callback) {
        // The lookup uses request code -1; the caller's reqCode and callback are passed only to
        // the insert or update that follows.
        database.queryWhere("BKRuleEngine", null, -1,
                new DatabaseCallback() {
                    @Override
                    public void onResult(ArrayList<ContentValues> data, byte status, int requestId) {
                        // Inserts when no row exists; otherwise the update's null where clause
                        // applies the values to every row.
                        if (DatabaseManager.getCount(data)==0) {
                            database.insert("BKRuleEngine", contentvalues, reqCode, callback);
                        } else {
                            database.update("BKRuleEngine", null, contentvalues, reqCode, callback);
                        }
                    }
                });
    }

    // doubles single quotes so a value cannot end the SQL string literal early
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void queryAggregateMap(int reqCode, DatabaseCallback callback) {
        String sql = "SELECT aggMap FROM BKRuleEngine";
        database.rawQuery(sql, reqCode, callback);
    }
}
