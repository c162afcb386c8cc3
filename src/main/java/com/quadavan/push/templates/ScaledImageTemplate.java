/*
 * Loads the image named by the JSON "imageName" field from a local directory and sets the same
 * scaled bitmap on both the collapsed and the expanded RemoteViews. setContext and
 * setExpandedViews must be called before applyImage; failures are logged through PushLog.
 */
package com.quadavan.push.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.utils.PushLog;

import java.io.File;

import org.json.JSONObject;

public class ScaledImageTemplate {

    private final RemoteViews views;
    private final int notificationId;
    private final String directory;
    private Context context;
    private final JSONObject json;
    private int imageSize = 0;
    private RemoteViews expandedViews;
    public ScaledImageTemplate(RemoteViews views, int notificationId, JSONObject json, String directory) {
        this.views = views;
        this.notificationId = notificationId;
        this.json = json;
        this.directory = directory;
    }

    public void applyImage() {
        try {
            String imageName = json.getString("imageName");
            File imageFile = new File(directory + File.separator + imageName);
            if (imageFile.exists()) {
                Bitmap bitmap = NotificationHelper.decodeBitmapFile(imageFile.getAbsolutePath());

                // The bound is a square as wide as the available width, such as 1080 by 1080, with
                // the fitting done by scaleBitmap.
                int maxWidth = NotificationUtils.getAvailableWidth(context);
                int maxHeight = maxWidth; // maintain 1:1 ratio
                bitmap = NotificationHelper.scaleBitmap(bitmap, context, maxWidth, maxHeight);

                views.setImageViewBitmap(R.id.push_image, bitmap);
                // Set after the collapsed view, so if expandedViews was never set the collapsed
                // view still gets the image and the resulting exception is logged.
                expandedViews.setImageViewBitmap(R.id.push_image, bitmap);
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public void setExpandedViews(RemoteViews expandedViews){
        this.expandedViews = expandedViews;
    }
}
