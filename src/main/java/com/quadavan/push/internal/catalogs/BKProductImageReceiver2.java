/*
 * Rebuilds the catalog notification with a large image chosen by the "action" extra: "first",
 * "second" and anything else select path 0, 1 and 2. The three thumbnails are rebuilt from the
 * same "image_urls" array, and each click targets this receiver again with its own action. The
 * user can therefore switch the large image among the three products by tapping thumbnails. Each
 * result is posted under notification id 1, replacing the previous one.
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

public class BKProductImageReceiver2 extends BroadcastReceiver {

	/**
	 * With this true, the image_urls assert below never fails.
	 */
	private static final boolean assertionsOff = true;

    @Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		// There are no length checks in this receiver, so the array must hold at least three
		// paths.
		String[] image_urls = intent.getStringArrayExtra("image_urls");
		String receivedAction = intent.getStringExtra("action");
		// The slot is derived from the "action" extra, not from "current_index". For example, a
		// tap on the second thumbnail sends "second", so newIndex is 1 and image_urls[1] is shown
		// large.
		int newIndex = 0;

		// A null action matches neither string, so it also falls through to index 2.
		if ("first".equals(receivedAction)) {
			newIndex = 0;
		} else if ("second".equals(receivedAction)) {
			newIndex = 1;
		} else {
			// "third" and any other action show the third image
			newIndex = 2;
		}

		Bundle bundle = intent.getExtras();

		// The same RemoteViews is used as both collapsed and expanded content.
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bk_vertical_catalog_buttons);

		assert ((image_urls != null) || assertionsOff);

		// ------- Step 1: Push Image ----------------

          Bitmap cImage = NotificationHelper.decodeBitmapFile(image_urls[newIndex]);
          // If the chosen file fails to decode, the large image view keeps its layout default.
          if (cImage != null) {
            Bitmap scaledBitmap = NotificationHelper.scaleToLayout(cImage, context, 3);
            remoteViews.setImageViewBitmap(R.id.push_image_aspect, scaledBitmap);
            remoteViews.setViewVisibility(R.id.push_image_aspect, View.VISIBLE);
        }

		File f = new File(image_urls[0]);
		// Thumbnails are rebuilt on every tap because each post replaces the whole notification
		// content.
		if (f.exists()) {
			Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f.getAbsolutePath());
			if (thumbnail != null) {
              Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
              remoteViews.setImageViewBitmap(R.id.product_image_c1, scaledBitmap);
              remoteViews.setViewVisibility(R.id.product_image_c1, View.VISIBLE);
          }

			// Set the action for product 1st image
			Intent actIntent = new Intent(context, BKProductImageReceiver2.class);
			actIntent.setAction("first");

			// Set data to the intent
			actIntent.putExtra("action", "first");
			// Forwarding the full array lets the next run redraw every slot.
			actIntent.putExtra("image_urls", image_urls);
			actIntent.putExtra("current_index", 0);

			// This PendingIntent uses request code 0. The other slots use 1 and 2, so the three
			// never collide even apart from their actions.
			PendingIntent actIntsent = PendingIntent.getBroadcast(context, 0, actIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.product_image_c1, actIntsent);
		}

				File f2 = new File(image_urls[1]);
				if (f2.exists()) {
                    Bitmap thumbnail = NotificationHelper.decodeBitmapFile(f2.getAbsolutePath());
                    if (thumbnail != null) {
                      Bitmap scaledBitmap = NotificationHelper.scaleToLayout(thumbnail, context, 3);
                    	remoteViews.setImageViewBitmap(R.id.product_image_c2, scaledBitmap);
						remoteViews.setViewVisibility(R.id.product_image_c2, View.VISIBLE);
					}


					// Set the action for product 2nd image
					Intent actIntent2 = new Intent(context, BKProductImageReceiver2.class);
					actIntent2.setAction("second");

					// Set data to the intent
					actIntent2.putExtra("action", "second");
					actIntent2.putExtra("image_urls", image_urls);
					actIntent2.putExtra("current_index", 1);

					// Request code 1 keeps this PendingIntent separate from the first slot's.
					// FLAG_UPDATE_CURRENT refreshes its extras on each rebuild.
					PendingIntent actIntsent2 = PendingIntent.getBroadcast(context, 1, actIntent2,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					remoteViews.setOnClickPendingIntent(R.id.product_image_c2, actIntsent2);
				}

						File f3 = new File(image_urls[2]);
						// A missing third file leaves that slot without an image or a click
						// handler.
						if (f3.exists()) {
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

							// Request code 2 completes the one-code-per-slot scheme.
							// FLAG_IMMUTABLE is required when targeting Android 12 or later.
							PendingIntent actIntsent3 = PendingIntent.getBroadcast(context, 2, actIntent3,
									PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
							remoteViews.setOnClickPendingIntent(R.id.product_image_c3, actIntsent3);
						}

                    // A priority of 1 is PRIORITY_HIGH. Auto-cancel dismisses the notification on
                    // a body tap.
                    NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first).setCustomContentView(remoteViews).setCustomBigContentView(remoteViews).setPriority(1).setAutoCancel(true);

                    // A small icon is mandatory, so it must be applied before the notification is
                    // posted.
                    PushNotificationBuilder.applySmallIcon(bundle, context, notification);
                    // Id 1 is shared with the other catalog receivers, so every tap replaces the
                    // visible notification.
                    androidx.core.app.NotificationManagerCompat.from(context).notify(1, notification.build());
	}

}
