/*
 * Checks the notification store against the shared user Realm that UserLocalStore hands out. A
 * @Before hook wipes every NotificationDetail row so each test starts empty. The inbox test then
 * writes rows straight into the Realm and reads them back only through NotificationDao, so
 * ordering, unread counts and the read flag are all as the DAO computes them. The migration test
 * opens a separate Realm file by name and runs UserMigration over the range 2 to 10 directly.
 */
package in.solsavia.android.data.local.home;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.store.UserLocalStore;
import in.solsavia.android.data.local.store.migration.UserMigration;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    private final NotificationDao dao = new NotificationDao();

    @Before
    public void clear() {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            // Realm rejects writes outside a transaction, so the delete runs inside one; without
            // this wipe, rows left by an earlier test would change the counts asserted below.
            realm.executeTransaction(r -> r.delete(NotificationDetail.class));
        }
    }

    /** A pushed message lands in user.realm as the app stores it, shows unread, newest first, then reads as read. */
    @Test
    public void inboxListsNewestFirstAndMarksRead() throws Exception {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                try {
                    // The two rows differ in currentSystemTime (1 versus 2) as well as in
                    // insertion order, and the test expects the row with 2 to come back at index
                    // 0.
                    r.createObjectFromJson(NotificationDetail.class, new JSONObject("{\"primaryKey\":\"1\",\"Title\":\"old\",\"currentSystemTime\":1}"));
                    r.createObjectFromJson(NotificationDetail.class, new JSONObject("{\"primaryKey\":\"2\",\"Title\":\"new\",\"currentSystemTime\":2}"));
                } catch (Exception e) {
                    // The transaction callback cannot throw checked JSON exceptions, so they are
                    // rethrown unchecked; Realm then cancels the transaction and the test fails.
                    throw new IllegalStateException(e);
                }
            });
        }
        List<NotificationDetail> inbox = dao.getAllNotifications();
        assertEquals(2, inbox.size());
        assertEquals("new", inbox.get(0).getTitle());
        // Nothing has been read yet, so both stored rows are expected to count as unread.
        assertEquals(2, dao.getUnreadNotificationCounts(false));

        dao.markNotificationRead();

        // Marking read changes only the flag: the unread count drops to 0 while both rows stay
        // listed.
        assertEquals(0, dao.getAllUnreadNotificationCounts());
        assertEquals(2, dao.getAllNotifications().size());
    }

    /** A version 2 file without NotificationDetail migrates: the class made empty has no key to drop. */
    @Test
    public void migrationFromVersion2WithoutNotificationDetailCompletes() {
        // A builder with only a name points at its own file, so the migration runs apart from the
        // user store's Realm.
        DynamicRealm realm = DynamicRealm.getInstance(new RealmConfiguration.Builder().name("v2-user.realm").build());
        // No assertion follows; the test passes as long as migrating from version 2 to version 10
        // returns without throwing.
        new UserMigration(10).migrate(realm, 2, 10);
    }
}
