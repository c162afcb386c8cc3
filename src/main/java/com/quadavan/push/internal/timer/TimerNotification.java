/*
 * Posts a countdown notification whose views and builder a subclass supplies, then keeps it
 * current through a TimerCountdown that mutates the same RemoteViews and reposts the same
 * Notification on every tick. The countdown is created first but reads views, notificationId and
 * notification only once start3 begins ticking, which is after all three are assigned and the
 * first notify has gone out.
 */
package com.quadavan.push.internal.timer;

import android.app.Notification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quadavan.R;
import com.quadavan.push.internal.GifNotificationDeleteReceiver;

public abstract class TimerNotification {
    private final String templateType;
    private RemoteViews views;
    private NotificationCompat.Builder builder;
    private int notificationId;
    private Notification notification;
    private final NotificationManagerCompat manager;
    private TimerCountdown frameUpdater;

    public TimerNotification(NotificationManagerCompat manager, String templateType) {
        this.manager = manager;
        this.templateType = templateType;
    }

    public void show(final String duration, final int timerViewId) {
        frameUpdater = new TimerCountdown(duration) {
            @Override
            public void onUpdate(String formattedTime, int currentProgress) {
                Log.i("updateFrame", "43: " + formattedTime + ", currentProgress :" + currentProgress);
                // Update progress
                if (templateType.equals("timer_with_progress")) {
                    views.setProgressBar(R.id.progressBar, 100, currentProgress, false);
                    views.setViewVisibility(R.id.progressBar, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.progressBar, View.GONE);
                }
                // Update countdown text
                views.setTextViewText(timerViewId, formattedTime);

                // Reposts the Notification built once in show, now carrying the just-changed
                // views; the same id replaces the shown notification instead of adding one.
                manager.notify(notificationId, notification);
            }
        };

        // Build the remote views and builder
        views = buildViews();
        // Last two digits of the clock, so 0 to 99; a reading ending in 123 gives 23. An id
        // already shown is replaced.
        notificationId = (int) (System.currentTimeMillis() % 100);
        builder = createBuilder(views, notificationId);
        notification = builder.build();
        // Set so the per-tick notify calls do not sound or vibrate again while the notification is
        // showing.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        // Post the notification
        manager.notify(notificationId, notification);

        // Start the countdown and register it for cleanup
        frameUpdater.start3();
        GifNotificationDeleteReceiver.registerCountdown(notificationId,frameUpdater);
    }

    // To be implemented by subclasses to build the RemoteViews
    public abstract RemoteViews buildViews();

    // To be implemented by subclasses to build the NotificationCompat.Builder
    public abstract NotificationCompat.Builder createBuilder(RemoteViews views, int notificationId);
}
