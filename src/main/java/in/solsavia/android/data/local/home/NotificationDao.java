/*
 * Reads and updates NotificationDetail rows in the Realm supplied by UserLocalStore. Each method
 * opens that Realm in try-with-resources and closes it before returning. Query results are
 * therefore turned into detached copies with copyFromRealm, and callers get plain objects or
 * counts, never live Realm results. The custom and non-custom lists split rows on whether
 * customNotification is set, and markNotificationRead changes which rows getAllNotifications
 * returns.
 */
package in.solsavia.android.data.local.home;

import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.store.UserLocalStore;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NotificationDao {

    /**
     * Returns unread rows newest first by currentSystemTime. When none are unread it returns every
     * row in the same order, and it returns an empty list when the table is empty.
     */
    public List<NotificationDetail> getAllNotifications() {
        List<NotificationDetail> notificationList = new ArrayList<>();
        try (Realm realm = UserLocalStore.getInstance().getRealm()) { // Auto-close Realm
            RealmResults<NotificationDetail> notificationdbList = realm.where(NotificationDetail.class)
                    .equalTo("readStatus", false)
                    .sort("currentSystemTime", Sort.DESCENDING)
                    .findAll();

            // Fall back to all notifications when there are no unread ones
            if (CollectionUtils.isEmpty(notificationdbList)) {
                notificationdbList = realm.where(NotificationDetail.class)
                        .sort("currentSystemTime", Sort.DESCENDING)
                        .findAll();
            }

            if (!CollectionUtils.isEmpty(notificationdbList)) {
                notificationList = realm.copyFromRealm(notificationdbList);
            }
        }
        return notificationList;
    }

    /**
     * Counts every unread row whatever its customNotification value; returns zero when none are
     * unread.
     */
    public int getAllUnreadNotificationCounts() {
        int unreadCount = 0;

        try (Realm realm = UserLocalStore.getInstance().getRealm()) { // Auto-close Realm
            RealmResults<NotificationDetail> notificationdbList = realm.where(NotificationDetail.class)
                    .equalTo("readStatus", false)
                    .findAll();

            if (notificationdbList != null && !notificationdbList.isEmpty()) {
                unreadCount = realm.copyFromRealm(notificationdbList).size();
            }
        }

        return unreadCount;
    }

    public List<NotificationDetail> getCustomNotificationList() {
        List<NotificationDetail> notificationList = new ArrayList<>();
        try (Realm realm = UserLocalStore.getInstance().getRealm()) { // Auto-close Realm
            RealmResults<NotificationDetail> notificationdbList = realm.where(NotificationDetail.class)
                    .isNotNull("customNotification")
                    .sort("currentSystemTime", Sort.DESCENDING)
                    .findAll();

            if (!CollectionUtils.isEmpty(notificationdbList)) {
                notificationList = realm.copyFromRealm(notificationdbList);
            }
        }
        return notificationList;
    }

    /**
     * A null or empty id returns null without opening Realm; an id with no matching primaryKey
     * also returns null.
     */
    public NotificationDetail getNotificationById(String notificationId) {

        if (StringUtils.isEmpty(notificationId)) {
            return null;
        }

        NotificationDetail notificationDetail = null;

        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            NotificationDetail result = realm.where(NotificationDetail.class)
                    .equalTo("primaryKey", notificationId)
                    .findFirst();

            if (result != null) {
                notificationDetail = realm.copyFromRealm(result);
            }
        }

        return notificationDetail;
    }

    /**
     * Only rows with no customNotification, the complement of getCustomNotificationList.
     */
    public List<NotificationDetail> getNotificationList() {
        List<NotificationDetail> notificationList = new ArrayList<>();
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            RealmResults<NotificationDetail> notificationdbList = realm.where(NotificationDetail.class)
                    .isNull("customNotification")
                    .sort("currentSystemTime", Sort.DESCENDING)
                    .findAll();

            if (!CollectionUtils.isEmpty(notificationdbList)) {
                notificationList = realm.copyFromRealm(notificationdbList);
            }
        }
        return notificationList;
    }

    /**
     * With true, counts unread rows whose customNotification has a non-null type; with false,
     * counts unread rows with no customNotification. An unread row whose customNotification exists
     * but has a null type is counted by neither.
     */
    public int getUnreadNotificationCounts(boolean customNotificationType) {
        int unreadCount = 0;

        try (Realm realm = UserLocalStore.getInstance().getRealm()) { // Ensure Realm is closed automatically

            RealmQuery<NotificationDetail> query = realm.where(NotificationDetail.class)
                    .equalTo("readStatus", false);

            RealmResults<NotificationDetail> notificationdbList;

            if (customNotificationType) {
                notificationdbList = query.isNotNull("customNotification.type").findAll();
            } else {
                notificationdbList = query.isNull("customNotification").findAll();
            }

            if (notificationdbList != null && !notificationdbList.isEmpty()) {
                unreadCount = realm.copyFromRealm(notificationdbList).size();
            }
        }

        return unreadCount;
    }


    /**
     * Sets readStatus to true on every stored row inside one transaction, so the changes commit
     * together or, if the block throws, not at all. Afterwards getAllNotifications falls back to
     * the full list.
     */
    public void markNotificationRead() {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<NotificationDetail> notificationdbList = r.where(NotificationDetail.class)
                        .findAll();
                if (notificationdbList != null && !notificationdbList.isEmpty()) {
                    for (NotificationDetail detail : notificationdbList) {
                        detail.setReadStatus(true);
                    }
                }
            });
        }
    }


    /**
     * Writes the given object as a new row inside a transaction; executeTransaction cancels the
     * write if insert throws.
     */
    public void saveNotifications(NotificationDetail notificationDetail) {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(realm1 -> realm1.insert(notificationDetail));
        }
    }

}
