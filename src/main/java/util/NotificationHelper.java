/*
 * Posts one notification per call: on Android O and later the channel is registered first, then a
 * builder sets the launcher icon, texts, auto-cancel and a tap intent, and one time-derived id
 * keys both the pending intent and the notification.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.solsavia.android.R;

/** Shows the app's push notifications. */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** A notification in channel channelId (made if missing); a tap starts intent; a bitmap shows as its big picture. */
    public static void showNotification(Context context, String title, String text, Intent intent, String channelId,
                                        String channelName, Bitmap bitmap) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        // The millisecond clock is cut to int, so calls in different milliseconds get distinct ids
        // and request codes, and neither the notification nor its tap intent replaces an earlier
        // one.
        int id = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The bitmap serves both as the collapsed thumbnail and as the expanded picture.
        if (bitmap != null) builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        manager.notify(id, builder.build());
    }
}
