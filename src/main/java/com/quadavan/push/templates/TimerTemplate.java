/*
 * Turns a notification into an ongoing, silent countdown. apply configures the builder, reads a
 * "duration" JSON from the extras for text color, bar color and length, starts a one-second
 * CountDownTimer on the main looper and sets a center-cropped image. Each tick rewrites the
 * countdown text and, for the "timer_with_progress" type, a progress bitmap in the shared
 * RemoteViews, then rebuilds and reposts under the same id. The setters for context, extras,
 * builder, manager and type must be called before apply.
 */
package com.quadavan.push.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quadavan.R;
import com.quadavan.push.internal.ActionData;
import com.quadavan.push.internal.GifNotificationDeleteReceiver;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerTemplate {

    private final RemoteViews views;
    private final int notificationId;
    private final String directory;
    private Context context;
    private final JSONObject json;
    private Bundle extras;
    private NotificationCompat.Builder builder;
    private NotificationManagerCompat manager;
    private ActionData notificationData;
    private String type;
    private int imageLevel = 0;
    private final Handler handler;
    /**
     * Kept so cancelTimer can stop the countdown; null before startTimer runs and after
     * cancelTimer.
     */
    private CountDownTimer timer = null;

    public TimerTemplate(RemoteViews views, int notificationId, JSONObject json, String directory) {
        this.views = views;
        this.notificationId = notificationId;
        this.json = json;
        this.directory = directory;
        handler = new Handler(Looper.getMainLooper());
    }

    public void apply() {
        try {
            // Changed before any tick builds from the builder, so every rebuilt notification
            // carries these settings.
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setNotificationSilent();

            try {
                String duration = extras.getString("duration");
                JSONObject jobj = new JSONObject(duration);
                String textColor = jobj.getString("color");
                // parseColor throws on an unknown color string, and any failure here skips the
                // rest of this block, so no timer is scheduled and no bar is drawn.
                int col = Color.parseColor(textColor);
                NotificationHelper.setTextColor(views,R.id.timer_notification_countdown,col);
                scheduleTimer();
                GifNotificationDeleteReceiver.registerTimerTemplate(notificationId,this);
                String bgColor = jobj.getString("bar_color");
                notificationData = new ActionData(0,textColor,bgColor,8);
                // notificationData must be assigned before this call and before the first tick,
                // since updateProgressBar hands it to createProgressBitmap.
                updateProgressBar(0);
            } catch (Exception e) {
                PushLog.logException(e);
            }

            try {
                String imageName = json.getString("imageName");
                File imageFile = new File(directory + File.separator + imageName);
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bitmap != null) {

                        // The first decode only checks that the file is readable; the bitmap used
                        // comes from this second decode.
                        bitmap = NotificationHelper.decodeBitmapFile(imageFile.getAbsolutePath());

                        int width = NotificationUtils.getAvailableWidth(context);
                        int height;
                        // imageLevel 1 to 4 picks 160, 140, 100 or 80 dp; any other value,
                        // including the default 0, gives 180 dp.
                        switch (imageLevel) {
                            case 1:
                                height = 160;
                                break;
                            case 2:
                                height = 140;
                                break;
                            case 3:
                                height = 100;
                                break;
                            case 4:
                                height = 80;
                                break;
                            default:
                                height = 180;
                        }
                        height = NotificationUtils.dpToPx(context, height);

                        bitmap = NotificationHelper.centerCrop(bitmap, width, height);

                        views.setImageViewBitmap(R.id.push_image, bitmap);
                    }
                }
            } catch (Exception e) {
                PushLog.logException(e);
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public void setImageLevel(int imageLevel) {
        this.imageLevel = imageLevel;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    public void setManager(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void scheduleTimer() {
        String jsonTest = extras.getString("duration");
        try {
            JSONObject jobj = new JSONObject(jsonTest);
            int hours = 0;
            int minutes = 0;
            try {
                // Missing or non-numeric hrs and mins count as zero; hrs "2" with no mins gives
                // 2*60*60*1000 = 7,200,000 ms.
                hours = Integer.parseInt(jobj.getString("hrs"));
            } catch (NumberFormatException | JSONException e) {
                // keep default
            }
            try {
                minutes = Integer.parseInt(jobj.getString("mins"));
            } catch (NumberFormatException | JSONException e) {
                // keep default
            }
            long totalTimeMillis = ((hours * 60L) + minutes) * 60L * 1000L;

            handler.post(() -> startTimer(totalTimeMillis));

        } catch (JSONException e) {
            // A duration that is not a JSON object surfaces as RuntimeException, which the inner
            // catch in apply logs.
            throw new RuntimeException(e);
        }

    }

    private void startTimer(long totalTimeMillis) {
        timer = new CountDownTimer(totalTimeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 600,000 ms total and 450,000 left, progress is 150,000*100/600,000 = 25 and
                // the text reads 00:07:30.
                int currentProgress = (int) ((totalTimeMillis - millisUntilFinished) * 100 / totalTimeMillis);
                Log.i("updateFrame", "38: " + millisUntilFinished);
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

                String timeLeft = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                updateProgressBar(currentProgress);
                views.setTextViewText(R.id.timer_notification_countdown, timeLeft);

                // Reapplied before every build: PRIORITY_LOW (-1), no sound, no vibration and no
                // full-screen intent, so the per-second reposts stay quiet.
                builder.setPriority(-1).setSound(null).setVibrate(null).setFullScreenIntent(null, false);
                // Update notification
                manager.notify(notificationId, builder.build());

            }

            @Override
            public void onFinish() {
                // Removes the notification and its registration when the countdown reaches zero;
                // cancelTimer stops the timer without doing either.
                manager.cancel(notificationId);
                GifNotificationDeleteReceiver.removeTimer(notificationId);
            }
        };
        timer.start();
    }

    public final void updateProgressBar(int currentProgress) {
        // type must be non-null, since this also runs from onTick outside any catch; other types
        // leave the progressBar view untouched.
        if (type.equals("timer_with_progress")) {
            try {
                // The progress value goes through setNotifId on the shared ActionData before
                // createProgressBitmap draws it.
                notificationData.setNotifId(currentProgress);
                Bitmap bitmap = NotificationUtils.createProgressBitmap(context, notificationData);
                views.setImageViewBitmap(R.id.progressBar, bitmap);
            } catch (Exception e) {
                PushLog.logException(e);
            }
        }
    }
    public void cancelTimer() {
        // The null check makes a call before the timer starts, or after an earlier cancel, do
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
