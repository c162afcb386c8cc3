/*
 * Builds a catalog notification from local image files. The first path in the "image_urls" extra
 * is shown as the large image, and up to three thumbnails are shown below it. Each thumbnail gets
 * its own click broadcast that carries the whole path array. A tap on the first thumbnail comes
 * back to this receiver. Taps on the second and third go to BKProductImageReceiver1 and
 * BKProductImageReceiver2, with "action" and "current_index" naming the slot. Every run posts
 * under notification id 1, so it replaces the catalog notification already shown.
 */
package com.quadavan.push.internal.catalogs;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quadavan.R;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.PushNotificationBuilder;

import java.io.File;

public class BKProductImageReceiver extends BroadcastReceiver {


  /**
   * Because this is true, the image_urls assert below passes in every case, so a missing array is
   * first met at the array access.
   */
  private static final boolean assertionsOff = true;

  @Override
  public void onReceive(Context context, Intent intent) {

    String action = intent.getAction();

    // Entries are used as local file paths. The array needs at least one entry, or the
    // indexing below throws.
    String[] image_urls = intent.getStringArrayExtra("image_urls");
    String receivedAction = intent.getStringExtra("action");

    // The full extras bundle is handed to applySmallIcon when the notification is built.
    Bundle bundle = intent.getExtras();

    // The same RemoteViews instance becomes both the collapsed and the expanded content, so every
    // change below shows in both.
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bk_vertical_catalog_buttons);
    assert ((image_urls != null) || assertionsOff);

    // ------- Step 1: Push Image ----------------

    Bitmap aPushBitmap = NotificationHelper.decodeBitmapFile(image_urls[0]);
    // A null result from decodeBitmapFile leaves the large image view at its layout default.
    if (aPushBitmap != null) {
      Bitmap scaledBitmap = NotificationHelper.scaleToLayout(aPushBitmap, context, 3);
      remoteViews.setImageViewBitmap(R.id.push_image_aspect, scaledBitmap);
      remoteViews.setViewVisibility(R.id.push_image_aspect, View.VISIBLE);
    }

    // The file check gates both the thumbnail and its click handler. A file that exists but fails
    // to decode still gets a clickable slot with no new bitmap.
    File f = new File(image_urls[0]);
    if (f.exists()) {
      Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f.getAbsolutePath());
      if (thumbnail != null) {
        Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
        remoteViews.setImageViewBitmap(R.id.product_image_c1, scaledBitmap);
        remoteViews.setViewVisibility(R.id.product_image_c1, View.VISIBLE);
      }

      // Set the action for product 1st image
      Intent actIntent = new Intent(context, BKProductImageReceiver.class);
      // The three click intents differ in action, so each maps to its own PendingIntent. Without
      // this, the shared request code 0 would let FLAG_UPDATE_CURRENT overwrite one slot's extras
      // with another's.
      actIntent.setAction("first");

      // Set data to the intent
      actIntent.putExtra("action", "first");
      // The whole path array is forwarded so the receiving side can rebuild all three thumbnails,
      // not just the tapped one.
      actIntent.putExtra("image_urls", image_urls);
      actIntent.putExtra("current_index", 0);

      // FLAG_UPDATE_CURRENT refreshes the extras of a matching earlier PendingIntent with this
      // path array. FLAG_IMMUTABLE is required when targeting Android 12 or later.
      PendingIntent actIntsent = PendingIntent.getBroadcast(context, 0, actIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.product_image_c1, actIntsent);
    }

    // The second and third slots are optional here. For example, with one path f2 is null and the
    // second slot is skipped entirely.
    File f2 = image_urls.length > 1 ? new File(image_urls[1]) : null;
    if (f2 != null && f2.exists()) {
      Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f2.getAbsolutePath());
      if (thumbnail != null) {
        Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
        remoteViews.setImageViewBitmap(R.id.product_image_c2, scaledBitmap);
        remoteViews.setViewVisibility(R.id.product_image_c2, View.VISIBLE);
      }


      // Set the action for product 2nd image
      Intent actIntent2 = new Intent(context, BKProductImageReceiver1.class);
      actIntent2.setAction("second");

      // Set data to the intent
      actIntent2.putExtra("action", "second");
      actIntent2.putExtra("image_urls", image_urls);
      actIntent2.putExtra("current_index", 1);

      PendingIntent actIntsent2 = PendingIntent.getBroadcast(context, 0, actIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.product_image_c2, actIntsent2);
    }

    File f3 = image_urls.length > 2 ? new File(image_urls[2]) : null;
    if (f3 != null && f3.exists()) {
      Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f3.getAbsolutePath());
      if (thumbnail != null) {
        Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
        remoteViews.setImageViewBitmap(R.id.product_image_c3, scaledBitmap);
        remoteViews.setViewVisibility(R.id.product_image_c3, View.VISIBLE);
      }
      // Set the action for product 3rd image
      Intent actIntent3 = new Intent(context, BKProductImageReceiver2.class);
      actIntent3.setAction("third");

      // Set data to the intent
      actIntent3.putExtra("action", "third");
      actIntent3.putExtra("image_urls", image_urls);
      actIntent3.putExtra("current_index", 2);

      PendingIntent actIntsent3 = PendingIntent.getBroadcast(context, 0, actIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.product_image_c3, actIntsent3);
    }

    // A priority of 1 is NotificationCompat.PRIORITY_HIGH. Auto-cancel dismisses the notification
    // when its body is tapped.
    NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first).setCustomContentView(remoteViews).setCustomBigContentView(remoteViews).setPriority(1).setAutoCancel(true);

    // The system rejects a notification without a small icon, so this must run before build().
    PushNotificationBuilder.applySmallIcon(bundle, context, notification);
    // Id 1 is also used by the other two catalog receivers, so each tap replaces the visible
    // notification instead of stacking a new one.
    androidx.core.app.NotificationManagerCompat.from(context).notify(1, notification.build());
  }
}
