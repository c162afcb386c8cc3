/*
 * Static helpers used while building push notifications: they make notification ids, turn dp into
 * pixels, build redirection, carousel, delete and action-receiver intents, draw progress-bar and
 * button bitmaps, pull text out of the push Bundle and write it into RemoteViews. The class holds
 * no state. getAvailableWidth is shared by measureTextWidth and createProgressBitmap, so both
 * scale with the current display width. PushPool.handler is read only in getProviderValue, and
 * only to get a default channel.
 */
package com.quadavan.push.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.quadavan.push.BKPushRedirectionActivity;
import com.quadavan.push.PushCallback;
import com.quadavan.push.PushPool;
import com.quadavan.push.utils.PushConfig;
import com.quadavan.push.utils.PushLog;

import java.util.Random;

public class NotificationUtils {

	/** Generate a unique identifier based on the current time. */
	public static int generateUniqueId() {
		// Adds a random offset in [0, bound), where bound is itself random in 1..1000, to the
		// current millis. The int cast keeps the low 32 bits, so ids can be negative.
		long timeInMillis = System.currentTimeMillis();
		Random random = new Random();
		return (int) (timeInMillis + random.nextInt(random.nextInt(1000) + 1));
	}

	/** Convert dp to pixels for the current screen density. */
	public static int dpToPx(Context context, float dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncation rounds to the nearest pixel. At density 2.75, 10dp gives
		// 27.5 + 0.5, which truncates to 28.
		return (int) ((dp * displayMetrics.density) + 0.5f);
	}

	/** Measure the pixel width of text drawn at 10dp. */
	public static int measureTextWidth(Context context, String text) {
		int deviceTextSize = dpToPx(context, 10); // 10dp → font size in pixels
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(deviceTextSize);
		textPaint.setTypeface(Typeface.DEFAULT);
		float rawTextWidth = textPaint.measureText(text);
		float minTextWidth = dpToPx(context, 45);
		dpToPx(context, deviceTextSize + 25);
		// Text wider than the available width returns the available width plus 45dp. For example,
		// 700px of text with 690px available at density 2 gives 690 + 90 = 780. Otherwise the raw
		// measured width is returned.
		if (rawTextWidth > getAvailableWidth(context)) {
			return getAvailableWidth(context) + (int) minTextWidth;
		} else {
			return (int) rawTextWidth;
		}
	}

	/** Get delete receiver pending intent */
	public static PendingIntent createDeleteIntent(String carouselAction, int notifId, Context context) {
		Intent deleteIntent = new Intent(context, DeleteReceiver.class);
		deleteIntent.setAction(carouselAction);
		deleteIntent.putExtra("notificationId", notifId);
		// Using notifId as the request code gives each notification its own broadcast.
		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same id and action.
		return PendingIntent.getBroadcast(context, notifId, deleteIntent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

	}

	/** Get default redirection intent */
	public static Intent createRedirectionIntent(Context context, Bundle pnbundle, String appdata, String layoutType,
			int notiId, String actIdDirName) {
		String bundle = pnbundle.getString("bk");
		Intent pushClick = new Intent(context, BKPushRedirectionActivity.class);
		pushClick.putExtra("appData", appdata);
		pushClick.putExtra("action", "");
		pushClick.putExtra("bundle", bundle);
		pushClick.putExtra("layoutType", layoutType);
		pushClick.putExtra("notifId", notiId);
		pushClick.putExtra("actIdDirName", actIdDirName);
		pushClick.putExtra("bkMetadata", pnbundle.getString("bk_mdata"));
		// Runs after the individual extras, so any key in pnbundle with the same name, such as
		// "action" or "notifId", overwrites the value set above.
		pushClick.putExtras(pnbundle);
		return pushClick;
	}

	/** Get carousel redirection intent */
	public static Intent createCarouselIntent(Context context, Bundle pnbundle, String appdata, String layoutType, int notiId,
			String actIdDirName, String carouselAction, String carouselActionId) {
		// Carousel taps reuse every redirection extra and add only the carousel action and its id.
		Intent carouselIntent = createRedirectionIntent(context, pnbundle, appdata, layoutType, notiId, actIdDirName);
		carouselIntent.putExtra("carouselAction", carouselAction);
		carouselIntent.putExtra("carouselActionId", carouselActionId);
		return carouselIntent;
	}

	/** Create a progress bar bitmap based on the current progress value. */
	public static Bitmap createProgressBitmap(Context context, ActionData actionData) {
		int deviceWidth = getAvailableWidth(context);
		// The bar spans 75% of the available width, and its height is actionType taken as dp.
		int width = (int) (deviceWidth * 0.75);
		int height = dpToPx(context, actionData.actionType);
		String progressBarColorCode = actionData.dirPath;
		if (progressBarColorCode == null || progressBarColorCode.isEmpty()) {
			// An empty or missing dirPath falls back to this fixed bar color.
			progressBarColorCode = "#B41D54";
		}
		int progressBarColor = Color.parseColor(progressBarColorCode);
		int trackColor = Color.parseColor("#40C5C5C5");

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setColor(trackColor);
		trackPaint.setStyle(Paint.Style.FILL);
		Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(progressBarColor);
		progressPaint.setStyle(Paint.Style.FILL);
		// notifId is read as a percentage, so 40 gives 0.4 and the filled part is 0.4 × width.
		float progressFraction = actionData.notifId / 100f;
		// Background
		float cornerRadius = dpToPx(context, 5.0f);
		RectF backgroundRect = new RectF(0, 0, width, height);
		// The track is drawn first with all four corners rounded, then the progress path is drawn
		// over it.
		canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint);
		RectF progressRect = new RectF(0, 0, progressFraction * width, height);
		// Path to apply rounded corners only on left side
		Path path = new Path();
		// Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
		// Only the left edge is rounded, so the filled end stays square.
		path.addRoundRect(progressRect, new float[] { cornerRadius, cornerRadius, // top-left
				0, 0, // top-right
				0, 0, // bottom-right
				cornerRadius, cornerRadius // bottom-left
		}, Path.Direction.CW);

		canvas.drawPath(path, progressPaint);
		return bitmap;

	}

	/** Create a button bitmap based on the given button data. */
	public static Bitmap createButtonBitmap(Context context, PushConfig buttonData) {
		// Horizontal padding in dp converted to px
		int paddingHorizontalPx = dpToPx(context, 15 + buttonData.getTimeout());
		int textWidth = measureTextWidth(context, buttonData.getMsgId());
		// Width is the measured text plus padding on both sides. Padding is 15dp plus getTimeout()
		// dp. Height is getRetryCount() used as raw pixels, with no dp conversion.
		int buttonWidth = textWidth + (2 * paddingHorizontalPx);
		int buttonHeight = buttonData.getRetryCount();
		float radius = dpToPx(context, buttonData.getTimeout()); // convert dp to px
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(radius);
		// Priority 0 gives an outlined button with a 2px stroke in the getUrl() color and a
		// transparent fill. Any other priority gives a solid fill in the getBody() color.
		if (buttonData.getPriority() == 0) {
			drawable.setStroke(2, Color.parseColor(buttonData.getUrl()));
			drawable.setColor(Color.TRANSPARENT);
		} else {
			drawable.setColor(Color.parseColor(buttonData.getBody()));
		}
		// Bitmap.createBitmap throws if either the computed width or the height is not positive.
		Bitmap bitmap = Bitmap.createBitmap(buttonWidth, buttonHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, buttonWidth, buttonHeight);
		drawable.draw(canvas);
		return bitmap;
	}

	/** Resolve the layout pair based on the layout type and number of elements. */
	public static Pair resolveLayoutPair(String layoutType, int size, boolean hasEmsg) {
		// Returns (elementSize, layoutVariant). For example, "simple-push" with size 2 and hasEmsg
		// true gives (2, 3), and an unknown type with size 3 and no emsg gives (2, 1).
		int elementSize = 0, layoutVariant = 0;
		try {
			if (layoutType.equals("inline-image")) {
				elementSize = 2;
				layoutVariant = (size > 0) ? 3 : 4;
			} else if (layoutType.equals("simple-push") || layoutType.equals("image-overlay")
					|| layoutType.equals("icon")) {
				if (size > 2) {
					elementSize = 1;
					layoutVariant = 2;
				} else if (size > 0) {
					elementSize = (hasEmsg) ? 2 : 3;
					layoutVariant = 3;
				} else {
					elementSize = 4;
					layoutVariant = 5;
				}
			} else {
				if (size > 1) {
					elementSize = (hasEmsg) ? 1 : 2;
					layoutVariant = 1;
				} else {
					elementSize = (hasEmsg) ? 1 : 2;
					layoutVariant = 2;
				}
			}

			return new Pair(elementSize, layoutVariant);
		} catch (Exception e) {
			// A null layoutType throws here, so the method falls back to (1, 1).
			PushLog.logException(e);
			return new Pair(1, 1);
		}
	}

	/** Extract the alert text from the notification bundle. */
	public static String getAlertText(Bundle nBundle) {
		String text = "";
		if (nBundle.containsKey("alert") && !TextUtils.isEmpty(nBundle.getString("alert"))) {
			text = nBundle.getString("alert");
		}
		// A non-empty emsg takes precedence over alert.
		if (nBundle.containsKey("emsg") && !nBundle.getString("emsg").isEmpty()) {
			text = nBundle.getString("emsg");
		}
		return text;
	}

	/** Extract the title text from the notification bundle. */
	public static String getTitleText(Bundle nBundle) {
		String text = "";
		if (nBundle.containsKey("title") && !TextUtils.isEmpty(nBundle.getString("title"))) {
			text = nBundle.getString("title");
		}
		// A non-empty etitle takes precedence over title, in the same way as emsg over alert.
		if (nBundle.containsKey("etitle") && !nBundle.getString("etitle").isEmpty()) {
			text = nBundle.getString("etitle");
		}
		return text;
	}

	/** Extract the subtext from the notification bundle. */
	public static String getSubText(Bundle nBundle) {
		String text = "";
		if (nBundle.containsKey("sTxt") && !TextUtils.isEmpty(nBundle.getString("sTxt"))) {
			text = nBundle.getString("sTxt");
		}
		return text;
	}

	/** Check if an emsg exists in the given bundle. */
	public static Boolean hasEmsg(Bundle nBundle) {
		// Uses the same test as the emsg override in getAlertText.
		if (nBundle.containsKey("emsg") && !nBundle.getString("emsg").isEmpty()) {
			return true;
		}
		return false;
	}

	public static void setRemoteTextColor(RemoteViews remoteViews, int textViewId, String color) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		remoteViews.setInt(textViewId, "setTextColor", Color.parseColor(color));
	}

	public static void setRemoteText(RemoteViews remoteViews, int textViewId, boolean emojiKit, String value) {
		if (emojiKit) {
			// With emojiKit set, the text goes through NotificationHelper.toSpannable instead of
			// being set as plain text.
			remoteViews.setTextViewText(textViewId, NotificationHelper.toSpannable(value));
		} else {
			remoteViews.setTextViewText(textViewId, value);
		}
	}

	public static boolean hasValidString(Bundle bundle, String key) {
		boolean hasString = false;
		try {
			// A value that is missing, empty or the literal "null" in any case counts as absent.
			// Any exception, such as a null bundle, also yields false.
			hasString = bundle.containsKey(key) && !TextUtils.isEmpty(bundle.getString(key))
					&& !bundle.getString(key).toLowerCase().equals("null");
		} catch (Exception e) {
		}
		return hasString;
	}

	public static int getAppIconResource(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(ctx.getPackageName(), 0);
			return ai.icon;
		} catch (final PackageManager.NameNotFoundException e) {
		}
		// Returns 0 when the package cannot be looked up.
		return 0;
	}

	public static int generateSafeId() {
		int id;
		try {
			// If generateUniqueId throws NumberFormatException, an unbounded random int is used
			// instead.
			id = generateUniqueId();
		} catch (NumberFormatException nfe) {
			Random r = new Random();
			id = r.nextInt(); // fallback
		}
		return id;
	}

	public static boolean isLargeScreen(Context mContext) {

		// Masks out the size bits, so only LARGE and XLARGE screens count as large.
		int screenSize = mContext.getResources().getConfiguration().screenLayout
				& android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
		return (screenSize >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	public static PendingIntent createGifDeleteIntent(String carouselAction, int notifId, Context context) {
		Intent deleteIntent = new Intent(context, GifNotificationDeleteReceiver.class);
		deleteIntent.setAction(carouselAction);
		deleteIntent.putExtra("gifNotificationId", notifId);
		// Works like createDeleteIntent, but targets GifNotificationDeleteReceiver with the extra
		// key "gifNotificationId".
		return PendingIntent.getBroadcast(context, notifId, deleteIntent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static int getTimeBasedId() {
		// Taking millis modulo Integer.MAX_VALUE keeps the id non-negative and within int range.
		return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
	}

	public static Intent createActionReceiverIntent(Context context) {
		try {
			// Looks up the manifest meta-data "BkPushActionReceiver". If that class loads, the
			// intent targets it; otherwise the result is an empty Intent.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			String customClassName = null;
			if (bundle != null) {
				customClassName = bundle.getString("BkPushActionReceiver");
				if (customClassName != null) {
					Class<?> custom = null;
					try {
						custom = Class.forName(customClassName);
						return new Intent(context, custom);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e2) {
			e2.printStackTrace();
		}
		return new Intent();
	}

	public static boolean isDisplayColorDefault(Bundle bundle) {
		// Defaults to true. It becomes false only when "display_color" is present and parses to
		// something other than 1. A value that fails to parse leaves it true.
		boolean providerValue = true;
		try {
			if (bundle.containsKey("display_color")) {
				if (getIntValue(bundle, "display_color") != 1) {
					providerValue = false;
				}
			}
		} catch (Exception exception) {
		}
		return providerValue;
	}

	public static int getIntValue(Bundle bundle, String key) {
		// Integer.parseInt throws NumberFormatException on a null or non-numeric value.
		return Integer.parseInt(bundle.getString(key));
	}

	public static String getProviderValue(Context context) {
		PushCallback handler = PushPool.handler;
		// Returns an empty string when no handler is registered in PushPool.
		return handler != null ? handler.getDefaultChannel(context) : "";
	}

	public static int getAvailableWidth(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		}
		// Subtracts a 30dp margin. If no WindowManager is available, the metrics stay at width 0,
		// so the result is negative.
		return displayMetrics.widthPixels - dpToPx(context, 30);
	}
}
