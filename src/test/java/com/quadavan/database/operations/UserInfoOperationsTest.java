/*
 * Runs the user store's callback-based operations against a real database under Robolectric. Each
 * write or query reports through a callback, and the test thread blocks on a CountDownLatch until
 * that callback has run before it reads anything back. One test checks that the token lookup
 * matches only a user who has a token field. The other checks that a deleted-user record is
 * inserted on its first sync, and that later syncs overwrite it or leave it alone according to
 * their update time.
 */
package com.quadavan.database.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's user store over its SQLite database: token lookup and the deleted-user record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class UserInfoOperationsTest {

    /**
     * Builds one user-info row for a user as a field key and value; the timestamps are fixed
     * because neither test reads them back.
     */
    private static ContentValues row(String appUid, String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("fieldKey", key);
        cv.put("fieldValue", value);
        cv.put("appuid", appUid);
        cv.put("updatedTime", 1L);
        cv.put("serverUploadTime", 0L);
        return cv;
    }

    private static ContentValues deleteUser(String appUid, long time, int state) {
        ContentValues cv = new ContentValues();
        cv.put("deleteUserAppUid", appUid);
        cv.put("deleteUserUpdatedTime", time);
        cv.put("deleteUserState", state);
        cv.put("deleteUserSyncState", 0);
        return cv;
    }

    /**
     * Reads a user's stored delete state by waiting up to five seconds for the query callback. It
     * returns null when the callback got no rows, and the assertion fails the test if the callback
     * never comes.
     */
    private static Integer storedState(UserInfoOperations ops, String appUid) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Integer> state = new AtomicReference<>();
        ops.queryDeleteUserState(appUid, 1, (rows, status, id) -> {
            if (rows != null) state.set(rows.get(0).getAsInteger("deleteUserState"));
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return state.get();
    }

    @Test
    public void hasTokenOnlyForTheUserWithOne() throws Exception {
        UserInfoOperations ops = new UserInfoOperations(RuntimeEnvironment.getApplication());
        ArrayList<ContentValues> rows = new ArrayList<>();
        rows.add(row("u1", "token", "fcm-1"));
        rows.add(row("u2", "email", "a@b.c"));
        CountDownLatch inserted = new CountDownLatch(1);
        // Status 0 is treated as success, and the latch makes the token checks below wait until
        // the insert callback has run.
        ops.insertUserInfoList(7, rows, (r, status, id) -> {
            assertEquals(0, status);
            inserted.countDown();
        });
        assertTrue(inserted.await(5, TimeUnit.SECONDS));
        assertTrue(ops.hasToken("u1"));
        assertFalse(ops.hasToken("u2"));
    }

    private static void syncAndWait(UserInfoOperations ops, ContentValues values) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ops.syncDeleteUser(2, values.getAsString("deleteUserAppUid"), values, (rows, status, id) -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void deletedUserIsInsertedThenUpdatedOnlyByNewerState() throws Exception {
        UserInfoOperations ops = new UserInfoOperations(RuntimeEnvironment.getApplication());
        // No record exists for u3 yet, so this first sync is expected to insert one with state 1.
        syncAndWait(ops, deleteUser("u3", 5000L, 1));
        assertEquals(Integer.valueOf(1), storedState(ops, "u3"));
        // Time 4 is older than the stored 5000, so the test expects no callback here, and the
        // state read next must still be 1.
        ops.syncDeleteUser(2, "u3", deleteUser("u3", 4L, 0), (rows, status, id) -> { throw new AssertionError("older state written"); });
        assertEquals(Integer.valueOf(1), storedState(ops, "u3"));
        syncAndWait(ops, deleteUser("u3", 6L, 0));
        assertEquals(Integer.valueOf(0), storedState(ops, "u3"));
    }
}
