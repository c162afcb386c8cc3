/*
 * Loads the image named by the JSON "imageName" field from a local directory into the push_image
 * view, scaled by NotificationHelper.scaleToLayout with the context and size from the setters,
 * which must be called before applyImage.
 */
package com.quadavan.push.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;

import java.io.File;

import org.json.JSONObject;

public class ImageTemplate {

    private final RemoteViews views;
    private final int notificationId;
    private final String directory;
    private Context context;
    private final JSONObject json;
    private int imageSize = 0;

    public ImageTemplate(RemoteViews views, int notificationId, JSONObject json, String directory) {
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
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                // decodeFile returns null for a file it cannot decode, leaving the view unchanged.
                if (bitmap != null) {
                    bitmap = NotificationHelper.scaleToLayout(bitmap, this.context, this.imageSize);
                    views.setImageViewBitmap(R.id.push_image, bitmap);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
