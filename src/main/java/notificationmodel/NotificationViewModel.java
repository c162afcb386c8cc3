/*
 * Supplies the notification screen's list through the Inbox binding interface: count, title and
 * message by position, all read from one cached list. The first access fetches the stored list and
 * asks the user request manager to mark notifications read, so just asking for the count has that
 * side effect.
 */
package notificationmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.ActivityNotificationBinding;
import in.solsavia.android.ui.base.BaseViewModel;

import java.util.List;

/** The stored pushes, newest first; opening the list marks them read. Event 103 closes the screen. */
public class NotificationViewModel extends BaseViewModel implements ActivityNotificationBinding.Inbox {
    public static final int EVENT_CLOSE = 103;
    /**
     * Loaded lazily by getNotifications, then reused by every position lookup.
     */
    private List<NotificationDetail> notifications;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    private List<NotificationDetail> getNotifications() {
        if (notifications == null) {
            notifications = UserRequestManager.getInstance().getNotificationList();
            UserRequestManager.getInstance().setNotificationRead();
        }
        return notifications;
    }

    @Override
    public int getNotificationCount() {
        return getNotifications().size();
    }

    @Override
    public String getNotificationTitle(int position) {
        // Positions must lie in 0..count-1, or the list's get throws.
        return getNotifications().get(position).getTitle();
    }

    @Override
    public String getNotificationMessage(int position) {
        return getNotifications().get(position).getMessage();
    }

    @Override
    public void onCloseClick() {
        // The screen listens on this event stream and closes when it gets EVENT_CLOSE.
        getTriggerEventToView().setValue(EVENT_CLOSE);
    }
}
