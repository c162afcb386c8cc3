/*
 * Drives a three-pane carousel in a notification: the left, centre and right flippers show the
 * previous, selected and next attachment, and the next and previous buttons broadcast to
 * BKPushNavigationReceivers. updateCarousel reads selectedIndex and action, moves the index one
 * step with wrap-around, toggles pane and button visibility, then reloads the three images. It
 * then binds the centre tap to an activity intent for the selected item and rebinds both buttons
 * so their broadcasts carry the new index. context and extras must be set before updateCarousel
 * runs.
 */
package com.quadavan.push.templates.manualcarousel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualCarouselTemplate {
    public final int notificationId;
    public NotificationCompat.Builder notificationBuilder;
    public final JSONObject payload;
    public final String imageDir;
    public final static int centerFlipperId = R.id.centerViewFlipper;
    public final static int leftFlipperId = R.id.leftViewFlipper;
    public final static int rightFlipperId = R.id.rightViewFlipper;
    public final static int nextButtonId = R.id.btnFlipNext;
    public final static int prevButtonId = R.id.btnFlipPrev;
    // 18477 marks an index that has not been chosen yet
    public int selectedIndex = 18477;
    /**
     * Only "pushNext" and "pushPrevious" move the index in updateCarousel; any other value leaves
     * it unchanged.
     */
    public String action = "";
    public int cornerRadius = 0;
    public Context context;
    public final RemoteViews views;
    public Bundle extras;


    public ManualCarouselTemplate(RemoteViews views,
                                  int notificationId,
                                  JSONObject payload,
                                  String imageDir) {
        this.views = views;
        this.notificationId = notificationId;
        this.payload = payload;
        this.imageDir = imageDir;
    }

    public final void bindNavigationClick(int viewId) {
        Intent intent = new Intent(context, BKPushNavigationReceivers.class);
        String action = viewId == nextButtonId ? "pushNext" : "pushPrevious";
        intent.setAction(action);
        intent.putExtras(this.extras);
        // Captures selectedIndex at bind time, so the buttons must be bound after the index is
        // updated, as updateCarousel does at its end.
        intent.putExtra("current_index", this.selectedIndex);
        intent.putExtra("notificationId", this.notificationId);
        PendingIntent pending = PendingIntent.getBroadcast(context, NotificationUtils.getTimeBasedId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pending);
    }

    public final void bindNextButton() {
        this.bindNavigationClick(nextButtonId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setNotificationBuilder(NotificationCompat.Builder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public final void loadImage(JSONArray attachments, int viewId, int position) {
        try {
            JSONObject carouselObj = attachments.getJSONObject(position);
            String imageName = carouselObj.getString("imageName");
            File bitmapFile = new File(imageDir + File.separator + imageName);
            if (bitmapFile.exists()) {
                Bitmap bitmap = NotificationHelper.decodeBitmapFile(bitmapFile.getAbsolutePath());
                if (viewId == centerFlipperId) {
                    // With 1000 px of available width, the centre image is scaled to 600 by 480
                    // px: 60 percent of the width, and four fifths of that for the height.
                    int width = 60 * NotificationUtils.getAvailableWidth(context) / 100;
                    int height = 4 * width / 5;
                    bitmap = NotificationHelper.scaleBitmap(bitmap, context, width, height);
                } else {
                    bitmap = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
                }
                views.setImageViewBitmap(viewId, bitmap);
            }
        } catch (JSONException e) {
            PushLog.logException(e);
        }
    }

    public final void bindPrevButton() {
        this.bindNavigationClick(prevButtonId);
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void updateCarousel() {
        try {
            JSONArray titlesArray = null;
            if (this.extras.containsKey("android_deeplink")) {
                try {
                    titlesArray = new JSONArray(this.extras.getString("android_deeplink"));
                } catch (JSONException e) {
                    PushLog.logException(e);
                }
            }
            JSONArray attachments = payload.optJSONArray("attachments");
            if (attachments == null) return;
            int totalItems = attachments.length();
            // The first render starts at item 0 with the left pane hidden.
            if (this.selectedIndex == 18477) {
                this.selectedIndex = 0;
                views.setViewVisibility(leftFlipperId, View.INVISIBLE);
            } else {
                if (this.action.equals("pushNext")) {
                    views.setViewVisibility(leftFlipperId, View.VISIBLE);
                    ++this.selectedIndex;
                    if (this.selectedIndex >= totalItems) {
                        // Moving past the end wraps to 0, except with two items, where the index
                        // stays on the last one. For example, four items at index 3 become 0, and
                        // two items at index 1 stay at 1.
                        this.selectedIndex = totalItems == 2 ? totalItems - 1 : 0;
                    }
                    // With two items, reaching the second hides the right pane and the next
                    // button, so only backward navigation remains.
                    if (totalItems == 2 && (totalItems - 1) == this.selectedIndex) {
                        views.setViewVisibility(rightFlipperId, View.INVISIBLE);
                        views.setViewVisibility(nextButtonId, View.INVISIBLE);
                    } else {
                        views.setViewVisibility(rightFlipperId, View.VISIBLE);
                        views.setViewVisibility(nextButtonId, View.VISIBLE);
                    }
                    this.onSlideChanged();
                } else if (this.action.equals("pushPrevious")) {
                    --this.selectedIndex;
                    if (this.selectedIndex < 0) {
                        // Moving before the start wraps to the last item for any count. For
                        // example, three items at index 0 become 2.
                        this.selectedIndex = totalItems - 1;
                    }
                    // With two items, returning to the first hides the left pane and the previous
                    // button.
                    if (totalItems == 2 && this.selectedIndex == 0) {
                        views.setViewVisibility(leftFlipperId, View.INVISIBLE);
                        views.setViewVisibility(prevButtonId, View.INVISIBLE);
                    } else {
                        views.setViewVisibility(leftFlipperId, View.VISIBLE);
                        views.setViewVisibility(prevButtonId, View.VISIBLE);
                    }
                    this.onSlideChanged();
                }
            }

            // Neighbours wrap around: with four items and index 0, left is 3 and right is 1. With
            // one item both neighbours are 0, so all three panes show the same image.
            int leftImgPosition = this.selectedIndex - 1;
            int rightImgPosition = this.selectedIndex + 1;
            if (leftImgPosition == -1)
                leftImgPosition = totalItems - 1;
            if (rightImgPosition == totalItems)
                rightImgPosition = 0;

            loadImage(attachments, leftFlipperId, leftImgPosition);
            loadImage(attachments, centerFlipperId, this.selectedIndex);
            loadImage(attachments, rightFlipperId, rightImgPosition);

            String action = "";
            if (titlesArray == null)
                action = "";
            else {
                try {
                    // opt returns null when the deeplink array is shorter than selectedIndex
                    // requires, so toString throws and action stays "".
                    action = titlesArray.opt(this.selectedIndex).toString();
                } catch (Exception e) {
                    PushLog.logException(e);
                }
            }
            String advActionId = "";
            // Written before bindNextButton and bindPrevButton, so their broadcasts carry this
            // item's carouselAction and carouselActionId.
            extras.putString("carouselAction", action);
            try {
                advActionId = attachments.getJSONObject(this.selectedIndex).opt("mediaId").toString();
            } catch (Exception e) {
                PushLog.logException(e);
            }
            extras.putString("carouselActionId", advActionId);
            Intent intent = NotificationUtils.createCarouselIntent(this.context, extras, "", "manual-carousel", notificationId, imageDir, action, advActionId);
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                    NotificationUtils.getTimeBasedId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The centre pane's tap is rebound on every update, so it always targets the item now
            // selected.
            this.views.setOnClickPendingIntent(centerFlipperId, pendingIntent);
            bindNextButton();
            bindPrevButton();
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void onSlideChanged() {
    }
}
