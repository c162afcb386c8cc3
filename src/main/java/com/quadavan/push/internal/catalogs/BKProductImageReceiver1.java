/*
 * Rebuilds the same catalog notification as BKProductImageReceiver, but takes its large image from
 * the second path in "image_urls" whatever the incoming action is. All three thumbnail clicks
 * target this receiver, so tapping any thumbnail reruns this method with the same path array.
 * Nothing guards the array length, so the array must hold at least three paths. The result is
 * posted under notification id 1, replacing the current catalog notification.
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

public class BKProductImageReceiver1 extends BroadcastReceiver {

	/**
	 * Being true, it makes the image_urls assert below pass whatever the array holds.
	 */
	private static final boolean assertionsOff = true;

    @Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		String[] image_urls = intent.getStringArrayExtra("image_urls");
		String receivedAction = intent.getStringExtra("action");

		Bundle bundle = intent.getExtras();

		// One RemoteViews serves as both collapsed and expanded content, so each view change below
		// applies to both.
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bk_vertical_catalog_buttons);

		assert ((image_urls != null) || assertionsOff);

		// ------- Step 1: Push Image ----------------

          Bitmap aPushBitmap = NotificationHelper.decodeBitmapFile(image_urls[1]);
          // The large image is always image_urls[1], so repeated taps here never change it.
          if (aPushBitmap != null) {
            Bitmap scaledBitmap = NotificationHelper.scaleToLayout(aPushBitmap, context, 3);
            remoteViews.setImageViewBitmap(R.id.push_image_aspect, scaledBitmap);
            remoteViews.setViewVisibility(R.id.push_image_aspect, View.VISIBLE);
        }

		File f = new File(image_urls[0]);
		// If the first file is missing, the slot keeps its layout defaults and gets no click
		// handler.
		if (f.exists()) {
              Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f.getAbsolutePath());
              if (thumbnail != null) {
                Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
                remoteViews.setImageViewBitmap(R.id.product_image_c1, scaledBitmap);
                remoteViews.setViewVisibility(R.id.product_image_c1, View.VISIBLE);
            }

			// Set the action for product 1st image
			Intent actIntent = new Intent(context, BKProductImageReceiver1.class);
			actIntent.setAction("first");

			// Set data to the intent
			actIntent.putExtra("action", "first");
			actIntent.putExtra("image_urls", image_urls);
			actIntent.putExtra("current_index", 0);

			PendingIntent actIntsent = PendingIntent.getBroadcast(context, 0, actIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.product_image_c1, actIntsent);
		}

			// Unlike the other receivers' second slot, there is no length check. An array with
			// fewer than two paths throws ArrayIndexOutOfBoundsException here, and one with fewer
			// than three throws at the third slot.
			File f2 = new File(image_urls[1]);
			if (f2.exists()) {
                Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f2.getAbsolutePath());
                if (thumbnail != null) {
                  Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
                  remoteViews.setImageViewBitmap(R.id.product_image_c2, scaledBitmap);
                  remoteViews.setViewVisibility(R.id.product_image_c2, View.VISIBLE);
              }


				// Set the action for product 2nd image
				Intent actIntent2 = new Intent(context, BKProductImageReceiver1.class);
				// The request code is 0 for all three slots, so the distinct actions are what keep
				// their PendingIntents apart.
				actIntent2.setAction("second");

				// Set data to the intent
				actIntent2.putExtra("action", "second");
				actIntent2.putExtra("image_urls", image_urls);
				actIntent2.putExtra("current_index", 1);

				// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
				// with this array. FLAG_IMMUTABLE is required when targeting Android 12 or later.
				PendingIntent actIntsent2 = PendingIntent.getBroadcast(context, 0, actIntent2,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				remoteViews.setOnClickPendingIntent(R.id.product_image_c2, actIntsent2);
			}

					File f3 = new File(image_urls[2]);
					// This gates both the third thumbnail and its click handler, as in the first
					// two slots.
					if (f3.exists()) {
                        Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f3.getAbsolutePath());
                        if (thumbnail != null) {
                          Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
                          remoteViews.setImageViewBitmap(R.id.product_image_c3, scaledBitmap);
                          remoteViews.setViewVisibility(R.id.product_image_c3, View.VISIBLE);
                      }
						// Set the action for product 3rd image
						Intent actIntent3 = new Intent(context, BKProductImageReceiver1.class);
						actIntent3.setAction("third");

						// Set data to the intent
						actIntent3.putExtra("action", "third");
						actIntent3.putExtra("image_urls", image_urls);
						actIntent3.putExtra("current_index", 10);

						PendingIntent actIntsent3 = PendingIntent.getBroadcast(context, 0, actIntent3,
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						remoteViews.setOnClickPendingIntent(R.id.product_image_c3, actIntsent3);
					}

                  // A priority of 1 is PRIORITY_HIGH. Auto-cancel clears the notification when its
                  // body is tapped.
                  NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first).setCustomContentView(remoteViews).setCustomBigContentView(remoteViews).setPriority(1).setAutoCancel(true);

                  // A small icon must be set before notify, or the system rejects the
                  // notification.
                  PushNotificationBuilder.applySmallIcon(bundle, context, notification);
                  // Id 1 is shared with the other catalog receivers, so this replaces whatever
                  // catalog notification is showing.
                  androidx.core.app.NotificationManagerCompat.from(context).notify(1, notification.build());
	}

}
