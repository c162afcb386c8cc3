/*
 * Fills up to four carousel image slots in a notification's RemoteViews from a JSON "attachments"
 * array, loading each item's image from a local directory and giving it a click PendingIntent.
 * setContext and setExtras must be called before applyCarousel, which reads an "android_deeplink"
 * JSON array from the extras and, per item, calls loadCarouselImage then setItemAction. Failures
 * are logged through PushLog, not thrown.
 */
package com.quadavan.push.templates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarouselTemplate {

    private final RemoteViews views;
    private final int notificationId;
    private final String directory;
    private Context context;
    private final JSONObject json;
    private Bundle extras;
    public CarouselTemplate(RemoteViews views, int notificationId, JSONObject json, String directory) {
        this.views = views;
        this.notificationId = notificationId;
        this.json = json;
        this.directory = directory;
    }

    public void applyCarousel() {
        try {
            int[] imageIds = {R.id.product_image_c1, R.id.product_image_c2, R.id.product_image_c3, R.id.product_image_c4};
            JSONArray deepLinks;
            // A missing key or unparsable value leaves deepLinks null, so every item gets an empty
            // deep link.
            if (extras.containsKey("android_deeplink")) {
                try {
                    deepLinks = new JSONArray(extras.getString("android_deeplink"));
                } catch (JSONException e) {
                    deepLinks = null;
                    PushLog.logException(e);
                }
            } else {
                deepLinks = null;
            }

            JSONArray attachments = json.optJSONArray("attachments");

            if (attachments != null) {
                int limit = attachments.length();

                // imageIds has four slots; with more attachments, index 4 throws, and the outer
                // catch logs it and ends the loop with the first four already wired.
                for (int i = 0; i < limit; i++) {
                    views.setViewVisibility(imageIds[i], View.VISIBLE);
                    loadCarouselImage(attachments, imageIds[i], i);
                    setItemAction(imageIds[i], i, deepLinks, attachments);
                }
            }

        } catch (Exception e) {
            PushLog.logException(e);
        }
    }


    public final void setItemAction(int imageViewId, int i, JSONArray deepLinks, JSONArray attachments) {

        String deepLink = "";
        if (deepLinks != null) {
            try {
                // opt returns null past the end of the array, so toString throws, the exception is
                // logged and deepLink stays empty.
                deepLink = deepLinks.opt(i).toString();
            } catch (Exception e) {
                PushLog.logException(e);
            }
        }

        // Both keys are overwritten in the shared bundle for each item, just before that item's
        // intent is built from it.
        extras.putString("carouselAction", deepLink);

        String productId = "";
        try {
            productId = attachments.getJSONObject(i).opt("mediaId").toString();
        } catch (Exception e) {
            PushLog.logException(e);
        }
        extras.putString("carouselActionId", productId);

        Intent intent = NotificationUtils.createCarouselIntent(context, extras, "", "multi-icon", notificationId, directory, deepLink, productId);
        // Intents differing only in extras match one PendingIntent when the request code is equal,
        // and FLAG_UPDATE_CURRENT would then give every slot the last item's extras; slots stay
        // distinct only while getTimeBasedId returns a different code per call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(imageViewId, pendingIntent);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public final void loadCarouselImage(JSONArray attachments, int imageViewId, int index) {
        int screenWidth = NotificationUtils.getAvailableWidth(context);
        // Four images share 80% of the available width at 3:4; a width of 1080 gives 1080*80/100/4
        // = 216 wide and 216*4/3 = 288 high.
        int imageWidth = screenWidth * 80 / 100 / 4;
        int imageHeight = imageWidth*4/3;
        try {
            String imageName = attachments.getJSONObject(index).getString("imageName");
            File imageFile = new File(directory + File.separator + imageName);
            // A missing file leaves the slot's current image in place.
            if (imageFile.exists()) {
                Bitmap bitmap = NotificationHelper.decodeBitmapFile(imageFile.getAbsolutePath());
                bitmap = NotificationHelper.scaleBitmap(bitmap, context, imageWidth, imageHeight);
                views.setImageViewBitmap(imageViewId, bitmap);
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }
}
