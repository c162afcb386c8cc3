/*
 * Loads the image named by the JSON "imageName" field and center-crops it to a 4:5 box 150 dp wide
 * for the push_image view; setContext must be called first, and every failure is dropped without
 * logging.
 */
package com.quadavan.push.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;

import java.io.File;

import org.json.JSONObject;

public class SquareImageTemplate {

    private final RemoteViews views;
    private final int notificationId;
    private final String directory;
    private Context context;
    private final JSONObject json;
    private int imageSize = 0;

    public SquareImageTemplate(RemoteViews views, int notificationId, JSONObject json, String directory) {
        this.views = views;
        this.notificationId = notificationId;
        this.json = json;
        this.directory = directory;
    }

    public void applyImage() {
        try {
            String imageName = json.getString("imageName");
            File imageFile = new File(directory + File.separator + imageName);
            if (imageFile.exists() ) {
                // A null decode means the file is not a readable image and the view is left
                // unchanged; otherwise this bitmap is discarded and the file decoded again through
                // NotificationHelper.
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap == null) {
                    return;
                }
                bitmap = NotificationHelper.decodeBitmapFile(imageFile.getAbsolutePath());
                int width = NotificationUtils.dpToPx(context, 150);
                // Height is 5/4 of the width: if dpToPx gives 300 px, the box is 300 by 375.
                int height = width * 5/4;
                bitmap = NotificationHelper.centerCrop(bitmap, width, height);
                views.setImageViewBitmap(R.id.push_image, bitmap);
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
