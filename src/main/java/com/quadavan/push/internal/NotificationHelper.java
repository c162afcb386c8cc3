/*
 * Static helpers for building push notification layouts. They scale and crop bitmaps to fixed
 * sizes, decode image files, look up view ids by name, and register the default high-importance
 * channel. They also set text color on RemoteViews with logged failures and convert HTML text
 * through UiUtils.
 */
package com.quadavan.push.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quadavan.push.utils.PushLog;
import com.quadavan.utils.UiUtils;

public class NotificationHelper {

    /**
     * Target size in pixels used by scaleToLayout.
     */
    public static int defaultWidth = 360;
    public static int defaultHeight = 180;


    /**
     * Looks up an "id" resource by name; getIdentifier returns 0 when no such id exists in the
     * package.
     */
    public static int getResourceId(Context mContext, String drawable, String packageName) {
        return mContext.getResources().getIdentifier(drawable, "id", packageName);
    }


    /**
     * Scales the bitmap by the larger of the two ratios so it covers the target, then takes the
     * centered region. For a 300x300 source into 360x180: xScale 1.2 and yScale 0.6 give a ratio
     * of 1.2, so the bitmap becomes 360x360 with destX 0 and destY 90, and rows 90 to 269 are
     * returned.
     */
    public static Bitmap centerCrop(Bitmap source, int destWidth, int destHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        float xScale = (float) destWidth / sourceWidth;
        float yScale = (float) destHeight / sourceHeight;
        float ratio = Math.max(xScale, yScale);

        float scaledWidth = ratio * sourceWidth;
        float scaledHeight = ratio * sourceHeight;

        int scaledWidthInt = Math.round(scaledWidth);
        int scaledHeightInt = Math.round(scaledHeight);


        Bitmap scaledSource = Bitmap.createScaledBitmap(source, scaledWidthInt,
                scaledHeightInt, true);

        int destX = (scaledWidthInt - destWidth) / 2;
        int destY = (scaledHeightInt - destHeight) / 2;

        return Bitmap.createBitmap(scaledSource, destX, destY, destWidth,
                destHeight);
    }

    public static Bitmap loadBitmap(int bitmapId, Context mContext) {
        return UiUtils.createCircleBitmap(bitmapId, mContext);

    }


    public static Bitmap scaleToLayout(Bitmap bitmap, Context context, int imagesCount) {
        // Height is 140 when more than one image is shown and defaultHeight otherwise; width is
        // always defaultWidth, so aspect ratio is not preserved.
        int height = (imagesCount > 1) ? 140 : defaultHeight;
        return Bitmap.createScaledBitmap(bitmap, defaultWidth, height, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, Context context, int screenWidth, int screenHeight) {
        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
    }

    /**
     * With sample size 1 and inScaled false, the file is decoded at full resolution with no
     * density scaling. Returns null when decoding fails, and exceptions are swallowed.
     */
    public static Bitmap decodeBitmapFile(String filePath) {
        Bitmap b = null;
        try {
            int inSampleSize = 1;
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = inSampleSize;
            op.inScaled = false;
            b = BitmapFactory.decodeFile(filePath, op);
        } catch (Exception e) {
        }

        return b;
    }

    public static Pair<String, CharSequence> defaultChannel() {
        return new Pair<>("notifications", "notifications");
    }

    /**
     * Channel id and name are both "notifications". The builder is pointed at the same id after
     * the channel is registered.
     */
    public static void createChannel(Context context, NotificationCompat.Builder notificationBuilder) {

        NotificationChannel channel = new NotificationChannel(
                defaultChannel().first,
                defaultChannel().second,
                NotificationManager.IMPORTANCE_HIGH
        );
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        notificationBuilder.setChannelId(defaultChannel().first);
    }

    /**
     * Calls setTextColor on the view through reflection; exceptions are logged rather than thrown.
     */
    public static void setTextColor(RemoteViews remoteViews, int viewId, int color) {
        try {
            remoteViews.setInt(viewId, "setTextColor", color);
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    public static String formatText(String htmlText) {
        return UiUtils.htmlToPlainText(htmlText);
    }

    public static SpannableStringBuilder toSpannable(String text) {
        return UiUtils.htmlToStyledText(text);
    }

}
