/*
 * Defines the SDK's SQLite schema and wraps each read or write as an Op that post queues on one
 * background thread, so callers never block and results arrive in submission order. post opens the
 * writable database, runs the Op, and passes the rows, a status byte and the caller's request id
 * to the optional callback on that worker thread. Foreign keys are enabled per connection, so
 * deleting an Inbox row cascades to its Activities and then to their ActivityTags.
 */
package com.quadavan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SQLite store "QuadaVan". Every operation runs in order on one worker thread and reports through
 * its DatabaseCallback. A new store gets every SDK table; SessionManager and BKCoreManager recreate
 * theirs when they wipe data.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    /**
     * A single thread keeps operations ordered, so a query posted after an insert sees the
     * inserted row.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "BKDatabase"));

    public DatabaseManager(Context context) {
        // onCreate runs only when the file does not exist and onUpgrade does nothing, so schema
        // edits here reach new installs only.
        super(context, "QuadaVan", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keyed by message and appuid together, so one message id can appear once per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS Inbox(MessageID TEXT , MsgStatus TEXT , Title TEXT , Date TEXT , JeID TEXT , InsertedDate TEXT , appuid TEXT , PRIMARY KEY (MessageID, appuid))");
        // An activity whose MessageID and appuid pair is missing from Inbox is rejected unless
        // either value is NULL. Deleting the Inbox row deletes its activities, and ActivityTags
        // cascade from those.
        db.execSQL("CREATE TABLE IF NOT EXISTS Activities(ActSLNo PRIMARY KEY , ActID TEXT , Date TEXT , ActType TEXT , ActStatus TEXT , MessageID TEXT , JeID TEXT , CampaignID TEXT , ActivityData TEXT , CurrentSession INT , RepeatCount INT , NSkip INT , NSubmit INT , insertionTime TEXT , filter TEXT , SkipCount INT , ConsiderSkip INT , ActName TEXT , CampName TEXT , vInboxFlag INT , ruleId TEXT , allUsers INT , appuid TEXT , journeyId TEXT , triviaId TEXT ,  FOREIGN KEY (MessageID, appuid) REFERENCES Inbox(MessageID, appuid) ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS ActivityTags(TagSLNo PRIMARY KEY , ActSLNo TEXT , ActID TEXT , ActTag TEXT ,  FOREIGN KEY (ActSLNo) REFERENCES Activities(ActSLNo) ON DELETE CASCADE )");
        // With no key on this table, insertOrUpdate never conflicts here and always adds a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS UserInfo(fieldDataType INT , fieldType INT , fieldKey TEXT , fieldValue TEXT , updatedTime INTEGER , appuid TEXT , serverUploadTime INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Badges(badgeId PRIMARY KEY , badgeDesc TEXT , badgeImage TEXT , name TEXT , title TEXT , badgeImageName TEXT , tags TEXT , status INT , achievedTime INT , campaignName TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS BKRuleEngine(aggDef TEXT , aggMap TEXT , aggValues TEXT , rules TEXT , userId TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Analytics(SessionID TEXT , EventID TEXT , EventType TEXT , EventSubType TEXT , String TEXT , StartTime TEXT , EndTime TEXT , Location TEXT , State INT , EventName TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeleteUser(deleteUserUpdatedTime INTEGER , deleteUserAppUid TEXT  PRIMARY KEY , deleteUserMetadata TEXT , deleteUserSyncState INT , deleteUserState INT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS EventMap(eventName TEXT, eventSubType TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS PushAmplification(messageIds TEXT, pushIsLocal TEXT, pushUpdatedTime INTEGER, pushSyncState INT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS BKPreferences(AppId TEXT, OwnerId TEXT, AppStatus TEXT, UserIdState INT, AppuidState INT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ActivityResponses(SessionID TEXT, ActivityResponse TEXT)");
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Runs on every connection before onCreate; SQLite leaves foreign keys off by default,
        // which would leave the CASCADE clauses inert.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * A null-safe count, needed because an empty read arrives as null.
     */
    public static int getCount(ArrayList<ContentValues> rows) {
        return rows == null ? 0 : rows.size();
    }

    private interface Op { ArrayList<ContentValues> run(SQLiteDatabase db); }

    private void post(final Op op, final int requestId, final DatabaseCallback callback) {
        worker.execute(() -> {
            ArrayList<ContentValues> rows = null;
            byte status = 0;
            // Only a RuntimeException, SQLiteException included, sets status to 1, and rows then
            // stays null.
            try {
                // Opening the database here means its first use runs onConfigure and onCreate on
                // the worker.
                rows = op.run(getWritableDatabase());
            } catch (RuntimeException e) {
                status = 1;
            }
            // A slow callback holds the single thread and delays every later operation.
            if (callback != null) callback.onResult(rows, status, requestId);
        });
    }

    /** Runs any statement; a SELECT hands back its rows (null when there are none). */
    public void rawQuery(final String sql, int requestId, DatabaseCallback callback) {
        post(db -> {
            try (Cursor c = db.rawQuery(sql, null)) {
                ArrayList<ContentValues> rows = new ArrayList<>();
                while (c.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(c, cv);
                    rows.add(cv);
                }
                // For example, a SELECT on an empty Inbox gives rows null with status 0.
                return rows.isEmpty() ? null : rows;
            }
        }, requestId, callback);
    }

    public void queryWhere(String table, String where, int requestId, DatabaseCallback callback) {
        // A null where reads the whole table; ('Badges', 'status=1') becomes SELECT * FROM Badges
        // WHERE status=1.
        rawQuery("SELECT * FROM " + table + (where == null ? "" : " WHERE " + where), requestId, callback);
    }

    public void execSQL(final String sql, int requestId, DatabaseCallback callback) {
        post(db -> { db.execSQL(sql); return null; }, requestId, callback);
    }

    public void insert(final String table, final ContentValues values, int requestId, DatabaseCallback callback) {
        // insertOrThrow turns a constraint failure into an exception, which is reported as status
        // 1.
        post(db -> { db.insertOrThrow(table, null, values); return null; }, requestId, callback);
    }

    public void insertAll(final String table, final ArrayList<ContentValues> list, int requestId, DatabaseCallback callback) {
        post(db -> {
            // If any row fails, endTransaction without setTransactionSuccessful rolls back the
            // whole batch and status is 1. An empty list commits nothing, with status 0.
            db.beginTransaction();
            try {
                for (ContentValues cv : list) db.insertOrThrow(table, null, cv);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return null;
        }, requestId, callback);
    }

    /** Inserts, or with replace set overwrites the row holding the same key. */
    public void insertOrUpdate(final String table, final ContentValues values, int requestId, DatabaseCallback callback, final boolean replace) {
        post(db -> {
            // With IGNORE, an existing row with the same key wins and status is still 0.
            db.insertWithOnConflict(table, null, values, replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE);
            return null;
        }, requestId, callback);
    }

    public void update(final String table, final String where, final ContentValues values, int requestId, DatabaseCallback callback) {
        post(db -> { db.update(table, values, where, null); return null; }, requestId, callback);
    }

    public void delete(final String table, final String where, int requestId, DatabaseCallback callback) {
        post(db -> { db.delete(table, where, null); return null; }, requestId, callback);
    }

    public void clearTable(String table, int requestId, DatabaseCallback callback) {
        // A null where makes delete empty the table while keeping the table itself.
        delete(table, null, requestId, callback);
    }
}
