/*
 * Fills a notification's view flipper with one slide per attachment image read from imageDir, and
 * gives each slide its own row of page dots and its own tap intent. Callers construct it with the
 * target RemoteViews and payload, then call setContext and setExtras (and optionally
 * setCornerRadius) before bindCarousel, because bindCarousel reads those fields. The
 * "android_deeplink" string in extras is parsed as a JSON array whose entries line up with
 * attachments by index. For each slide, bindCarousel also writes carouselAction and
 * carouselActionId into the shared extras bundle.
 */
package com.quadavan.push.templates.autocarousel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoCarouselTemplate {
    public final RemoteViews views;
    public final int notificationId;
    public final JSONObject payload;
    public final String imageDir;
    public int cornerRadius = 0;
    public Context context;
    public Bundle extras;

    public AutoCarouselTemplate(RemoteViews views,
                                int notificationId,
                                JSONObject payload,
                                String imageDir) {
        this.views = views;
        this.notificationId = notificationId;
        this.payload = payload;
        this.imageDir = imageDir;
    }

    public void bindCarousel() {
        try {
            JSONArray linksArray = null;
            // If extras is null this throws, the outer catch logs it, and nothing is bound. A
            // malformed deeplink string only leaves linksArray null, so every slide then gets an
            // empty action.
            if (this.extras.containsKey("android_deeplink")) {
                try {
                    linksArray = new JSONArray(extras.getString("android_deeplink"));
                } catch (JSONException e) {
                    PushLog.logException(e);
                }
            }

            JSONArray attachments = payload.optJSONArray("attachments");
            if (attachments == null) return;

            // Counted before any skipping, so an attachment whose file is missing or cannot be
            // decoded still gets a page dot on every other slide.
            int totalItems = attachments.length();

            for (int i = 0; i < totalItems; i++) {
                try {
                    JSONObject imageObj = attachments.getJSONObject(i);
                    String imageName = imageObj.getString("imageName");
                    File file = new File(imageDir + File.separator + imageName);
                    if (!file.exists()) continue;

                    Bitmap bitmap = NotificationHelper.decodeBitmapFile(file.getAbsolutePath());
                    if (bitmap == null) continue;


                    RemoteViews carouselView = new RemoteViews(context.getPackageName(), R.layout.push_carousel_notification_image);

                    Bitmap scaled = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
                    carouselView.setImageViewBitmap(R.id.imageView, scaled);

                    // One pagination dot per item, the current one highlighted
                    for (int p = 0; p < totalItems; p++) {
                        RemoteViews pagedot_view = new RemoteViews(context.getPackageName(), R.layout.push_carousel_notification_dot_image);
                        // Only the dot whose position p equals the slide index i is white. For
                        // three items, slide 1 gets dots in the order other, white, other.
                        pagedot_view.setImageViewBitmap(R.id.bk_carousel_dot_iv, NotificationHelper.loadBitmap(i == p ? Color.WHITE : Color.parseColor("#552a2a30"), context));
                        carouselView.addView(R.id.pagination_view_container, pagedot_view);
                    }

                    views.addView(R.id.viewFlipper, carouselView);

                    String action = "";
                    if (linksArray != null) {
                        try {
                            // opt returns null when the links array is shorter than the
                            // attachments, so toString throws and the catch keeps action as "" for
                            // that slide.
                            action = linksArray.opt(i).toString();
                        } catch (Exception e) {
                            PushLog.logException(e);
                        }
                    }

                    String advActionId = "";
                    // These keys are overwritten on every pass, so after the loop the bundle holds
                    // the values of the last slide processed.
                    extras.putString("carouselAction", action);
                    try {
                        advActionId = attachments.getJSONObject(i).opt("mediaId").toString();
                    } catch (Exception e) {
                        PushLog.logException(e);
                    }
                    extras.putString("carouselActionId", advActionId);
                    Intent intent = NotificationUtils.createCarouselIntent(context,
                            extras, "", "carousel", notificationId, imageDir, action,advActionId);
                    // Each slide asks getTimeBasedId for a request code. Under
                    // FLAG_UPDATE_CURRENT, PendingIntents with matching intents and the same code
                    // would share the newest extras, so distinct per-slide targets depend on those
                    // codes differing.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(),
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    carouselView.setOnClickPendingIntent(R.id.imageView, pendingIntent);
                } catch (Exception e) {
                    PushLog.logException(e);
                }
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
