/*
 * Shows one large image for the selected attachment and up to three thumbnails, and highlights the
 * selected thumbnail on screens that NotificationUtils does not report as large. Callers set
 * context, extras and templateName (and optionally the corner radius and selected index) before
 * bindCatalog, since loadImage reads templateName and context for every thumbnail. Tapping the
 * large image opens an activity intent built from the deeplink entry and mediaId at selectedIndex,
 * while each thumbnail sends a broadcast to BKPushNavigationReceivers carrying its own index.
 * bindCatalog writes carouselAction and carouselActionId into extras before the thumbnail intents
 * copy that bundle.
 */
package com.quadavan.push.templates.catalog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.templates.manualcarousel.BKPushNavigationReceivers;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogTemplate {
    public final int notificationId;
    public final JSONObject payload;
    public final RemoteViews views;
    public final String imageDir;
    public final static int pushImageViewId = R.id.push_image;
    public final static int productImage1ViewId = R.id.product_image_c1;
    public final static int productImage2ViewId = R.id.product_image_c2;
    public final static int productImage3ViewId = R.id.product_image_c3;
    public final static int highlightImage1ViewId = R.id.product_image_highlation_c1;
    public final static int highlightImage2ViewId = R.id.product_image_highlation_c2;
    public final static int highlightImage3ViewId = R.id.product_image_highlation_c3;
    public final String placeholderColor = "#9e9e9e";
    public NotificationManagerCompat notificationStyle;
    public NotificationCompat.Builder notificationBuilder;
    public int cornerRadius = 0;
    // 18477 marks an index that has not been chosen yet
    public int selectedIndex = 18477;
    public Context context;
    public Bundle extras;
    public String templateName;
    public String action = "";

    public CatalogTemplate(RemoteViews views,
                           int notificationId,
                           JSONObject payload,
                           String imageDir) {
        this.views = views;
        this.notificationId = notificationId;
        this.payload = payload;
        this.imageDir = imageDir;
    }

    public void bindCatalog() {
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

            // The third thumbnail is made visible only for exactly three attachments; otherwise
            // its visibility stays as the RemoteViews already had it.
            if (totalItems == 3) {
                views.setViewVisibility(productImage3ViewId, View.VISIBLE);
            }
            // On the first bind with no chosen index, item 0 is selected. A value set through
            // setSelectedIndex is kept.
            if (this.selectedIndex == 18477)
                this.selectedIndex = 0;
            loadImage(attachments, pushImageViewId, selectedIndex);
            // With fewer than two attachments, position 1 makes getJSONObject throw inside
            // loadImage, which logs the error and leaves that thumbnail unset.
            loadImage(attachments, productImage1ViewId, 0);
            loadImage(attachments, productImage2ViewId, 1);
            if (totalItems==3) {
                loadImage(attachments, productImage3ViewId, 2);
            }
            if(!NotificationUtils.isLargeScreen(this.context)){
                // Every highlight view is set on each bind, so moving the selection clears the
                // previous highlight. For example, selectedIndex 1 colours the second view and
                // makes the first and third transparent.
                int[] imageViewIds = {highlightImage1ViewId, highlightImage2ViewId, highlightImage3ViewId};
                for (int i = 0; i < imageViewIds.length; i ++) {
                    if(this.selectedIndex == i){
                        views.setInt(imageViewIds[i], "setBackgroundColor", Color.parseColor(placeholderColor));
                    }else{
                        views.setInt(imageViewIds[i], "setBackgroundColor", Color.TRANSPARENT);
                    }
                }
            }

            String action = "";
            if (titlesArray == null)
                action = "";
            else {
                try {
                    // opt returns null when selectedIndex is past the end of the deeplink array,
                    // so toString throws and action stays "".
                    action = titlesArray.opt(this.selectedIndex).toString();
                } catch (Exception e) {
                    PushLog.logException(e);
                }
            }
            try {
                String advActionId = "";
                // This write happens before bindNavigationClick, so the thumbnail broadcasts also
                // carry the current carouselAction and carouselActionId.
                extras.putString("carouselAction", action);
                try {
                    advActionId = attachments.getJSONObject(this.selectedIndex).opt("mediaId").toString();
                } catch (Exception e) {
                    PushLog.logException(e);
                }
                extras.putString("carouselActionId", advActionId);
                Intent intent = NotificationUtils.createCarouselIntent(this.context, extras, "", "carousel", notificationId, imageDir, action,advActionId);
                PendingIntent pendingIntent = PendingIntent.getActivity(this.context, NotificationUtils.getTimeBasedId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                this.views.setOnClickPendingIntent(pushImageViewId, pendingIntent);
            } catch (Exception e) {
                PushLog.logException(e);
            }
            // All three thumbnails get a broadcast target, however many attachments exist.
            bindNavigationClick(productImage1ViewId, 0);
            bindNavigationClick(productImage2ViewId, 1);
            bindNavigationClick(productImage3ViewId, 2);
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    public final void bindNavigationClick(int viewId, int index) {
        Intent intent = new Intent(context, BKPushNavigationReceivers.class);
        // Index 0, and any index other than 1 or 2, keeps this starting action. The receiver gets
        // both the action string and current_index.
        String action = "pushFIRST";
        switch (index) {
            case 1:
                action = "pushTHIRD";
                break;
            case 2:
                action = "pushSECOND";
                break;
        }
        intent.setAction(action);
        // putExtras copies the bundle's current mappings into the intent. The index and
        // notification id are added afterwards, so they override any same-named keys.
        intent.putExtras(this.extras);
        intent.putExtra("current_index", index);
        intent.putExtra("notificationId", this.notificationId);
        PendingIntent pending = PendingIntent.getBroadcast(context, NotificationUtils.getTimeBasedId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pending);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Bundle extras) {this.extras = extras; }

    public void setNotificationBuilder(NotificationCompat.Builder notificationBuilder) { this.notificationBuilder = notificationBuilder; }

    public void setStyle(NotificationManagerCompat notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    public void setTemplateName(String templateName){this.templateName = templateName;}

    public final void loadImage(JSONArray attachments, int viewId, int position) {
        try {
            JSONObject carouselObj = attachments.getJSONObject(position);

            String imageName = carouselObj.getString("imageName");
            File bitmapFile = new File(imageDir + File.separator + imageName);

            // A missing file leaves the view's current image unchanged.
            if (bitmapFile.exists()) {
                Bitmap bitmap = NotificationHelper.decodeBitmapFile(bitmapFile.getAbsolutePath());

                // The main image is fitted by scaleToLayout with the corner radius, while
                // thumbnails are scaled to a fixed box.
                if (viewId == pushImageViewId) {
                    bitmap = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
                } else {
                    int width;
                    // catalog2 uses 60dp converted to pixels. Otherwise, with 900 px of available
                    // width, each thumbnail is 300 px wide and 150 px high, because the height is
                    // always half the width. A null templateName throws here.
                    if (templateName.equalsIgnoreCase("catalog2")) {
                        width = NotificationUtils.dpToPx(context, 60.0F);
                    } else {
                        width = NotificationUtils.getAvailableWidth(context) / 3;
                    }
                    int height = (int) (width * 0.5);
                    bitmap = NotificationHelper.scaleBitmap(bitmap, context, width, height);
                }

                views.setImageViewBitmap(viewId, bitmap);
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
