package com.quadavan.push.internal;

import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A push whose view plays a GIF: each frame is set on the view and the notification posted again. */
public abstract class AnimatedNotification {
    public final NotificationManagerCompat manager;

    public AnimatedNotification(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public abstract RemoteViews createRemoteViews();

    public abstract Notification buildNotification(RemoteViews views, int notificationId);

    /** Decodes the GIF at path and starts its frame loop on viewId; the loop stops when the push is dismissed. */
    public void startAnimation(String path, final int viewId) throws FileNotFoundException {
        GifDecoder decoder;
        try (FileInputStream in = new FileInputStream(path)) {
            decoder = GifDecoder.decode(in);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            FileNotFoundException unreadable = new FileNotFoundException("Cannot read GIF: " + path);
            unreadable.initCause(e);
            throw unreadable;
        }
        final int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        final RemoteViews views = createRemoteViews();
        FrameAnimator animator = new FrameAnimator(decoder) {
            @Override
            public void onFrame(int index, Bitmap frame, int delay, int frameCount) {
                views.setImageViewBitmap(viewId, frame);
                manager.notify(notificationId, buildNotification(views, notificationId));
            }
        };
        GifNotificationDeleteReceiver.registerAnimation(notificationId, animator);
        animator.start();
    }
}
