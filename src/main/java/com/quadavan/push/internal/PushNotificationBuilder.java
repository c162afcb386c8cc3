/*
 * Turns a push payload Bundle into a posted Android notification, choosing among many custom
 * layouts by the layoutType read from a downloaded content file. loadOrDownloadContent does one of
 * three things: it posts a plain notification, reads a content directory that is already
 * extracted, or starts a ZipDownloadTask thread whose onExtracted leads back to
 * loadNotificationData. loadNotificationData parses json.txt, picks a RemoteViews layout and hands
 * off to buildAndNotify, the catalog or timer builders, an animated notification or
 * showSimpleNotification, and the push is then finished through finishPush. Instance fields such
 * as layoutType, activityDirPath, mainBitmap and cornerRadius carry state between these steps. So
 * activityDirPath must be set before any image is read, and setupButtons must run before the image
 * setups that read cornerRadius. Attachment and button image names are resolved through childPath,
 * which rejects names that canonicalize outside the content directory.
 */
package com.quadavan.push.internal;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quadavan.R;
import com.quadavan.SessionManager;
import com.quadavan.activity.inappmessage.ResolveInfoAdapter;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.network.FileDownloader;
import com.quadavan.utils.FileUtils;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.core.util.ZipUtils;
import com.quadavan.inbox.InboxManager;
import com.quadavan.push.PushPool;
import com.quadavan.push.BKPushRedirectionActivity;
import com.quadavan.push.internal.catalogs.BKProductImageReceiver;
import com.quadavan.push.internal.catalogs.BKProductImageReceiver1;
import com.quadavan.push.internal.catalogs.BKProductImageReceiver2;
import com.quadavan.push.internal.timer.TimerNotification;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationBuilder {
	public final Bundle pushData;
	/**
	 * The field is static, so constructing any builder replaces the context that every instance
	 * sees, and the static applyColor reads it as well.
	 */
	public static Context context;
	/**
	 * Assigned from the context just before each post and null until then.
	 */
	public NotificationManagerCompat notificationManager = null;
	/**
	 * Taken from the alert extra in the constructor and used as the content text; it stays empty
	 * when the extra is absent.
	 */
	public String alertText = "";
	/**
	 * Defaults to an empty JSON object and is forwarded as the appData extra on every redirect
	 * intent.
	 */
	public String appDataJson = "{}";
	/**
	 * Holds the image the current layout treats as primary: the decoded main image, the first
	 * attachment or the icon bitmap. When it is set, the collapsed and heads-up views show it in
	 * place of the app icon.
	 */
	public Bitmap mainBitmap;
	public Bitmap appIconBitmap;
	/**
	 * Set from the Unit object in loadNotificationData and compared against the type constants
	 * below. showSimpleNotification may overwrite it with simple-push, and createRedirectIntent
	 * forwards its value at the time of the call.
	 */
	public String layoutType = "";
	/**
	 * Holds the number of action buttons read by setupButtons, and that count is what
	 * scaleToLayout and resolveLayoutPair receive. It is 0 on a new builder.
	 */
	public int cornerRadius = 0;
	/**
	 * When nonzero, buildAndNotify posts under this id, so posting again replaces the same
	 * notification; 0 means a generated id is used.
	 */
	public int customNotifId = 0;
	/**
	 * Selects which of the first three catalog attachments fills push_image_aspect in
	 * setupCarouselImages; nothing in this class changes it from 0.
	 */
	public int carouselIndex = 0;
	/**
	 * The content directory of the current push, formed from the hidden push directory and the
	 * activity directory name. loadOrDownloadContent sets it and every image lookup reads it, so
	 * it must be set before loadNotificationData runs.
	 */
	public String activityDirPath = "";
	/**
	 * Filled by buildCatalogNotification from the Unit's attachments array.
	 */
	public JSONArray attachments;
	public int pendingCount = 0;
	/**
	 * The activity directory name, passed to the catalog receiver as pushFileName.
	 */
	public String pushFileName = "";
	/**
	 * The Unit object kept for showSimpleNotification, which builds buttons from it only when a
	 * bitmap is passed; loadNotificationData sets it on the icon and inline-image path.
	 */
	public JSONObject unitData;
    /**
     * Filled by buildCatalogNotification from the android_deeplink payload string when it parses
     * as a JSON array.
     */
    public JSONArray deeplinks = null;
/**
 * Layout type values as they appear in the Unit's layoutType field. Matching uses equals, so case
 * must match exactly, except in the icon-visibility checks in applyCommonViews, which ignore case.
 */
public final String typeBigImage="big-image";
public final String typeCarousel="carousel";
public final String typeBanner="banner";
public final String typeAnimatedMsg="animated-msg";
public final String typeSimplePush="simple-push";
public final String typeIcon="icon";
public final String typeInlineImage="inline-image";
public final String typeTimerWithProgress="timer_with_progress";
public final String typeImageOverlay="image-overlay";
public final String typeCatalog1="catalog1";
public final String typeCatalog266="catalog266";
public final String typeCatalog2="catalog2";
public final String typeMultiIcon="multi-icon";
public final String typeManualCarousel="manual-carousel";
public final String typeTimer="timer";
    /**
     * A failure to load the app icon is swallowed and leaves appIconBitmap null. alertText and
     * appDataJson keep their defaults when pushData is null or lacks the keys, but later methods
     * read pushData directly, so it must be non-null by the time they run.
     */
    public PushNotificationBuilder(Context context, Bundle pushData) {
        this.pushData = pushData;
        this.context = context;
        PackageManager packageManager = context
                .getPackageManager();
        try {
            appIconBitmap = ResolveInfoAdapter.IconLoader
                    .loadAppIcon(packageManager, context.getPackageName());
        } catch (Exception e) {
        }
        if (this.pushData != null) {

            if (this.pushData.containsKey("alert")) {
                alertText = this.pushData.getString("alert");
            }
            if (this.pushData.containsKey("appData")) {
                appDataJson = this.pushData.getString("appData");
            }
        }
    }

	/**
	 * Both arguments must be non-null. Example: with both empty, a plain notification is posted at
	 * once. With the name a1 and a URL, content is read from bkEnhancedPush/a1 under the hidden
	 * directory if that directory exists; otherwise the archive is fetched to a1.zip beside it on
	 * a new thread.
	 */
	public void loadOrDownloadContent(String actIdDirName, String pushUrl) {
		if (actIdDirName.isEmpty() && pushUrl.isEmpty()) {
			showSimpleNotification(pushData, context, null, null);
		} else {
			String hiddenDir = InboxManager.getHiddenDir(context);
			// All pushes share this subdirectory, which is created on first use; a failed mkdirs
			// is only logged.
			hiddenDir = hiddenDir + File.separator + "bkEnhancedPush";
			File dirFile = new File(hiddenDir);
			boolean dirStatus = dirFile.exists();
			if (!dirStatus) {
				dirStatus = dirFile.mkdirs();
				CoreLogger.debug("file directory status:::" + dirStatus);
			}
			pushFileName = actIdDirName;
			// childPath throws when the name canonicalizes outside the shared directory, for
			// example ../x, and such a push falls back to a plain notification. An empty name
			// resolves to the shared directory itself and passes the check.
			try {
				activityDirPath = childPath(hiddenDir, actIdDirName);
			} catch (IOException e) {
				CoreLogger.error("Exception::", e);
				showSimpleNotification(pushData, context, null, null);
				return;
			}
			CoreLogger.debug("activityDirpath:" + activityDirPath);
			// Appending .zip to the directory path gives a download target beside the content
			// directory. ZipDownloadTask extracts into hiddenDir, the parent, so the entries of
			// the archive decide where json.txt ends up.
			String zipFilePath = activityDirPath + ".zip";
			File pushDataFile = new File(activityDirPath);
			// A directory that was already extracted is reused without downloading, and
			// loadNotificationData then runs on the caller's thread, unlike the download path.
			if (pushDataFile.exists() && pushDataFile.isDirectory()) {
				loadNotificationData(actIdDirName);
			} else {
				// Passing the task to a Thread means FileDownloader is a Runnable. The thread is
				// named after the directory, and this method returns without posting anything; the
				// notification is built later through onExtracted.
				Thread t = new Thread(
						new ExtractionDownloadTask(this, pushUrl, zipFilePath,
								hiddenDir, actIdDirName, "json.txt",
								actIdDirName), actIdDirName);
				t.start();
			}
		}
	}

    /**
     * Posts the custom notification for the layouts that need a prepared expanded view: carousel,
     * manual carousel, catalog1, catalog266, multi-icon, big-image, image-overlay and banner.
     * Order matters here. setupButtons sets cornerRadius to the button count before the carousel
     * and image setups scale bitmaps with it. Those setups fill mainBitmap before applyCommonViews
     * reads it for the collapsed views.
     */
    public void buildAndNotify(JSONObject unit, RemoteViews expandedRemoteViews, final String layoutType, final String dirName) {

        notificationManager = NotificationManagerCompat.from(context);
        Log.i("getNotification", "dfd541:");

        // A customNotifId of 0 means none was set; any other value reuses that id, so the new post
        // replaces the earlier notification.
        int notificationId = customNotifId;
        if (customNotifId == 0) {
            notificationId = NotificationUtils.generateSafeId();
        }

        // This intent is built before any carousel setup writes carouselAction into pushData, so a
        // tap on the body carries no carousel link written during this call.
        Intent notificationIntent = createRedirectIntent(dirName, notificationId, context, pushData);

        // The request code comes from getTimeBasedId. FLAG_UPDATE_CURRENT lets a PendingIntent
        // that matches an existing one replace its extras, and FLAG_IMMUTABLE stops the receiving
        // side from filling in the intent.
        PendingIntent pi = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String titleText = NotificationUtils.getTitleText(pushData);

        // A null sound gives a null sound URI, and a name not found among the raw resources falls
        // back to the default notification sound; see getSoundUri.
        String sound = pushData.getString("sound");
        // Posts on the default channel from NotificationHelper, and the delete intent uses the
        // same notification id as the post.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setContentTitle(NotificationHelper.formatText(titleText))
                .setContentText(NotificationHelper.formatText(alertText))
                .setSound(getSoundUri(sound, context))
                .setDeleteIntent(NotificationUtils.createDeleteIntent("", notificationId, context))
                .setTicker(appendSubText(titleText, pushData))
                .setOngoing(false);

        // The collapsed view starts with the app icon; for image layouts applyCommonViews may
        // later swap in mainBitmap.
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.collapsed_push_layout);
        smallRemoteViews.setImageViewBitmap(R.id.app_icon_image, appIconBitmap);

        // Runs before the layout setups because it sets cornerRadius, which they pass to
        // scaleToLayout.
        setupButtons(unit, notificationId, notificationBuilder.build(), expandedRemoteViews,dirName);

        // Each branch fills the expanded view for one family of layout types. Layouts not listed
        // here get only the buttons and the common views.
        if (layoutType.equals(typeCarousel)) {
            setupCarousel(expandedRemoteViews, unit, notificationId);
        } else if (layoutType.equals(typeManualCarousel)) {
            setupManualCarousel(expandedRemoteViews, unit, notificationId);
        } else if (layoutType.equals(typeCatalog1) || layoutType.equals(typeCatalog266)) {
            // catalog1 and catalog266 show up to three product images with broadcast clicks.
            // setOnlyAlertOnce stops a repost under the same id from alerting again.
            setupCarouselImages(expandedRemoteViews, unit, notificationId);
            notificationBuilder.getNotification().flags = Notification.FLAG_ONGOING_EVENT;
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setAutoCancel(true);
        } else if (layoutType.equals(typeMultiIcon)) {
            setupMultiIcons(expandedRemoteViews, unit, notificationId);
        } else if (layoutType.equals(typeBigImage) || layoutType.equals(typeImageOverlay) || layoutType.equals(typeBanner)) {
            // Image layouts first scale mainBitmap, then send taps on the image and on
            // main_push_layout to the redirect activity.
            setupPushImage(expandedRemoteViews);
            setupImageClick(notificationId, expandedRemoteViews, dirName);
        } else if(layoutType.equals(typeBanner)){
            setupPushImage(expandedRemoteViews);
            prepareBannerNotification(notificationId, expandedRemoteViews, dirName);
        }

        // The shared text, colors, icons and custom views are applied last, so they see mainBitmap
        // and cornerRadius as the setups above left them.
        applyCommonViews(pushData, notificationBuilder, smallRemoteViews, expandedRemoteViews, appIconBitmap, pi);

		notificationManager.notify(notificationId,
				notificationBuilder.build());
	}

    /**
     * Fills the views shared by all layouts and attaches them to the builder. smallRemoteViews
     * becomes the collapsed content, expandedRemoteViews the big content, and a third collapsed
     * view built here serves as the heads-up view. Text uses the spannable form when hasEmsg
     * reports true for the payload.
     */
    public final void applyCommonViews(Bundle pushData, NotificationCompat.Builder notificationBuilder, RemoteViews smallRemoteViews, RemoteViews expandedRemoteViews, Bitmap appIconBitmap, PendingIntent pi) {

        String title = NotificationUtils.getTitleText(pushData);
        String msg = NotificationUtils.getAlertText(pushData);

        boolean isDeafBlind = NotificationUtils.hasEmsg(pushData);

        // Title
        setTextSafely(smallRemoteViews, R.id.push_title_text, title, isDeafBlind);
        setTextSafely(smallRemoteViews, R.id.push_msg_text, msg, isDeafBlind);

        // tColor and mColor are payload keys that hold color strings for the title and the
        // message; see applyTextColor for when they are skipped.
        applyTextColor(smallRemoteViews, R.id.push_title_text, "tColor");
        applyTextColor(smallRemoteViews, R.id.push_msg_text, "mColor");

        // Taps anywhere on the collapsed layout open the same redirect intent as the notification
        // body.
        smallRemoteViews.setOnClickPendingIntent(R.id.base_layout, pi);
        applyBackgroundColor(smallRemoteViews, R.id.base_layout);
// Expanded
        {
            setTextSafely(expandedRemoteViews, R.id.push_title_text, title, isDeafBlind);

            setTextSafely(expandedRemoteViews, R.id.push_msg_text, msg, isDeafBlind);

            applyTextColor(expandedRemoteViews, R.id.push_title_text, "tColor");
            applyTextColor(expandedRemoteViews, R.id.push_msg_text, "mColor");
            expandedRemoteViews.setOnClickPendingIntent(R.id.base_layout, pi);

            // The carousel fills its own page layout, so the background goes on
            // carousel_data_layout instead of base_layout; the test reads the layoutType field and
            // needs an exact match.
            int viewToColor = R.id.base_layout;
        if (layoutType.equals("carousel")) {
            viewToColor = R.id.carousel_data_layout;
        }
            applyBackgroundColor(expandedRemoteViews, viewToColor);

        // Hide a missing or too short title
        if (TextUtils.isEmpty(title) || (isDeafBlind && NotificationHelper.toSpannable(title).length() < 2)) {
            smallRemoteViews.setViewVisibility(R.id.push_title_text, View.GONE);
            expandedRemoteViews.setViewVisibility(R.id.push_title_text, View.GONE);
        }

        // resolveLayoutPair gives the title and message line limits for this layout and button
        // count. A value of 0 keeps the limit the layout already has, and any failure is logged
        // and leaves both limits unchanged.
        try {
            Pair<Integer, Integer> lines = NotificationUtils.resolveLayoutPair(layoutType, cornerRadius, false);
            int titleLines = lines.first;
            int msgLines = lines.second;

            if (titleLines != 0) {
                expandedRemoteViews.setInt(R.id.push_title_text, "setMaxLines", titleLines);
            }
            if (msgLines != 0) {
                expandedRemoteViews.setInt(R.id.push_msg_text, "setMaxLines", msgLines);
            }
        } catch (Exception ex) {
            BKUtilLogger.showExceptionLog(ex);
        }
    }
        // The collapsed views always get one line each for the title and the message, whatever the
        // expanded limits are.
        int textMaxLines = 1;

        smallRemoteViews.setInt(R.id.push_title_text, "setMaxLines", textMaxLines);
        smallRemoteViews.setInt(R.id.push_msg_text, "setMaxLines", textMaxLines);


        // A fresh collapsed layout becomes the heads-up view. It shows mainBitmap when that is set
        // and the app icon otherwise, with text_content_border made visible.
        RemoteViews collapsedRemoteViews = new RemoteViews(context.getPackageName(), R.layout.collapsed_push_layout);
        setTextSafely(collapsedRemoteViews, R.id.push_title_text, title, isDeafBlind);
        setTextSafely(collapsedRemoteViews, R.id.push_msg_text, msg, isDeafBlind);
        collapsedRemoteViews.setOnClickPendingIntent(R.id.base_layout, pi);

        collapsedRemoteViews.setInt(R.id.push_title_text, "setMaxLines", textMaxLines);
        collapsedRemoteViews.setInt(R.id.push_msg_text, "setMaxLines", textMaxLines);

        collapsedRemoteViews.setImageViewBitmap(R.id.app_icon_image, mainBitmap == null ? this.appIconBitmap : mainBitmap);
        collapsedRemoteViews.setViewVisibility(R.id.text_content_border, View.VISIBLE);

        applyTextColor(collapsedRemoteViews, R.id.push_title_text, "tColor");
        applyTextColor(collapsedRemoteViews, R.id.push_msg_text, "mColor");
        applyBackgroundColor(collapsedRemoteViews, R.id.base_layout);

        // The string msg is the value of the standard message category.
        notificationBuilder.setCategory("msg");


        // The color and the small icon come from the PushPool handler, where Integer.MIN_VALUE
        // means none. In that case the color stays unset and the small icon falls back to the app
        // icon resource.
        applyColor(pushData, notificationBuilder);
        applySmallIcon(pushData,context, notificationBuilder);

        // The channel is created here, before the caller builds and posts the notification.
        NotificationHelper.createChannel(context, notificationBuilder);

        // showSimpleNotification sets layoutType to simple-push when it has no bitmap, so that
        // path shows the app icon in both views. Image layouts hide the icon in the expanded view
        // and show mainBitmap, or the app icon when there is none, in the collapsed view.
        if (layoutType.equalsIgnoreCase("simple-push")) {
            smallRemoteViews.setImageViewBitmap(R.id.app_icon_image, this.appIconBitmap);
            expandedRemoteViews.setViewVisibility(R.id.app_icon_image, View.VISIBLE);
        } else if (layoutType.equalsIgnoreCase(typeBigImage) || layoutType.equalsIgnoreCase(typeImageOverlay) || layoutType.equalsIgnoreCase(typeCarousel) || layoutType.equalsIgnoreCase(typeBanner)) {
            smallRemoteViews.setImageViewBitmap(R.id.app_icon_image, mainBitmap == null ? this.appIconBitmap : mainBitmap);
            expandedRemoteViews.setViewVisibility(R.id.app_icon_image, View.GONE);
            smallRemoteViews.setViewVisibility(R.id.app_icon_image, View.VISIBLE);
        }

        String subtext = NotificationUtils.getSubText(this.pushData);
        if (!TextUtils.isEmpty(subtext)) {
            notificationBuilder.setSubText(subtext);
        }

        // DecoratedCustomViewStyle keeps the system header around these custom views, and the
        // heads-up view is the collapsed copy built above.
        notificationBuilder.setCustomContentView(smallRemoteViews);
        notificationBuilder.setCustomBigContentView(expandedRemoteViews);
        notificationBuilder.setCustomHeadsUpContentView(collapsedRemoteViews);
        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

    }

						   /**
						    * Builds the intent that opens the redirect activity. pushData is
						    * copied in last, so any payload key with the same name as an explicit
						    * extra, such as action or layoutType, replaces that extra.
						    * createButtonIntent sets action and buttonId after this copy, so its
						    * values win.
						    */
						   public final Intent createRedirectIntent(String dirName, int notificationId, Context context, Bundle pushData) {

							   // bk and bk_mdata are forwarded under the names bundle and
							   // bkMetadata; a missing key gives a null extra.
							   String bkData = pushData.getString("bk");
							   Intent redirectionIntent = new Intent(context, BKPushRedirectionActivity.class);
							   redirectionIntent.putExtra("appData", appDataJson);
							   redirectionIntent.putExtra("action", "");
							   redirectionIntent.putExtra("bundle", bkData);
							   redirectionIntent.putExtra("layoutType", layoutType);
							   redirectionIntent.putExtra("notifId", notificationId);
							   redirectionIntent.putExtra("actIdDirName", dirName);
							   redirectionIntent.putExtra("bkMetadata", pushData.getString("bk_mdata"));
							   redirectionIntent.putExtras(pushData);
							   return redirectionIntent;
						   }

						   /**
						    * Sends taps on push_image to a new redirect intent. Unlike
						    * setupImageClick, it leaves main_push_layout without a click intent.
						    */
						   public final void prepareBannerNotification(int notificationId, RemoteViews expandedRemoteViews, String dirName) {

							   Intent notificationIntent2 = createRedirectIntent(dirName, notificationId, context, pushData);


							   PendingIntent pi2 = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
							   expandedRemoteViews.setOnClickPendingIntent(R.id.push_image, pi2);

							   CoreLogger.debug("prepareBannerNotification notify ");
						   }

    /**
     * Places each attachment image in product_image_c1, product_image_c2 and so on, finding each
     * view by resource name. Each image gets its own redirect intent with the matching deep link
     * and its index as buttonId. Example: with three attachments and a deep-link array of two, opt
     * returns null for the third. Its toString then fails inside the inner catch, so that icon
     * gets an empty link.
     */
    public final void setupMultiIcons(RemoteViews expandedRemoteViews, JSONObject unit, int notificationId) {

        JSONArray redirArray = null;
        // android_deeplink is a JSON array string that runs parallel to the attachments. A value
        // that does not parse is dropped silently, and every icon then gets an empty link.
        if (pushData.containsKey("android_deeplink")) {
            try {
                redirArray = new JSONArray(pushData.getString("android_deeplink"));
            } catch (JSONException e) {
            }
        }

        JSONArray jsonArray = unit.optJSONArray("attachments");
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String imageName = jsonObject.getString("imageName");
                    // childPath throws for a name that escapes the content directory; the outer
                    // catch logs it and skips only that attachment.
                    File imagePath = new File(childPath(activityDirPath, imageName));
                    if (imagePath.exists()) {
                        Bitmap bitmap = NotificationHelper.decodeBitmapFile(imagePath.getAbsolutePath());
                        if (bitmap != null) {
                            int resourceId = NotificationHelper.getResourceId(context, "product_image_c" + (i + 1), context.getPackageName());
                            expandedRemoteViews.setImageViewBitmap(resourceId, bitmap);
                            // The view already holds the unscaled bitmap. The scaled copy is kept
                            // as mainBitmap only for index 0, and the collapsed views show it.
                            bitmap = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);

                            if (i == 0) {
                                mainBitmap = bitmap;
                            }
                            expandedRemoteViews.setViewVisibility(resourceId, View.VISIBLE);
                            String deepLink = "";
                            try {
                                if (redirArray != null) {
                                    deepLink = redirArray.opt(i).toString();
                                }
                            } catch (Exception e) {
                                BKUtilLogger.showExceptionLog(e);
                            }
                            // pushData is shared, so each pass overwrites carouselAction, and any
                            // intent built from pushData later carries the last icon's link.
                            pushData.putString("carouselAction", deepLink);

                            // For icon taps the full activityDirPath, not the short directory
                            // name, goes into the actIdDirName extra.
                            Intent carouselIntent = createButtonIntent(activityDirPath, notificationId, context, pushData, deepLink, i + "");
                            carouselIntent
                                    .putExtra("carouselAction",
                                            deepLink);
                            PendingIntent pi = PendingIntent.getActivity(
                                    context,
                                    NotificationUtils.getTimeBasedId(),
                                    carouselIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            expandedRemoteViews.setOnClickPendingIntent(
                                    resourceId, pi);
                        }
                    }
                } catch (Exception e) {
                    BKUtilLogger.showExceptionLog(e);
                }
            }
        }
    }

    /**
     * Reads json.txt from activityDirPath, sets layoutType and the main image name from its Unit
     * object, and dispatches on layoutType. If the file is missing, or its JSON lacks Unit,
     * layoutType or imageName, the error is logged and layoutType keeps its earlier value. With
     * the initial empty string no branch below matches, nothing is posted and only finishPush
     * runs.
     */
    public final void loadNotificationData(final String dirName) {
        String contentFilePath = activityDirPath + File.separator
                + "json.txt";
        File contentFile = new File(contentFilePath);
        CoreLogger.debug("notification data:::" + activityDirPath + ":"
                + contentFilePath + ":" + contentFile.exists());
        JSONObject unit = null;
        String imageName = "";
        if (contentFile.exists()) {
            try {
                // The whole file is read into a string and parsed; a null parse result skips the
                // Unit lookup.
                JSONObject comingData = JsonUtils
                        .parseObject(FileUtils.readStream(new FileInputStream(contentFile)));
                if (comingData != null) {
                    CoreLogger.debug("notification data:::" + comingData);
                    unit = comingData.getJSONObject("Unit");
                    if (unit != null) {
                        CoreLogger.debug("notification unit data:::" + unit);

                        layoutType = unit.getString("layoutType");
                        String unitImageName = unit.getString("imageName");
                        // Called only for its containment check. An imageName that escapes the
                        // directory throws and is logged below, which leaves imageName empty even
                        // though layoutType has already been set.
                        childPath(activityDirPath, unitImageName);
                        imageName = unitImageName;
                    }
                }
            } catch (FileNotFoundException e1) {
                CoreLogger.error("Exception::", e1);
            } catch (IOException e2) {
                CoreLogger.error("Exception::", e2);
            } catch (JSONException e) {
                CoreLogger.error("Exception::", e);
            }
        }

        // For icon and inline-image, showSimpleNotification calls finishPush itself. If the image
        // is missing or cannot be decoded, a plain notification is posted instead.
        if (layoutType.equals(typeIcon) || layoutType.equals(typeInlineImage)) {
            boolean shown = false;
            File imageFile = new File(activityDirPath + File.separator
                    + imageName);
            if (imageFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile
                        .getAbsolutePath());
                if (bitmap != null) {
                    // unitData must be set before the call so that showSimpleNotification builds
                    // its buttons from this Unit.
                    unitData = unit;
                    showSimpleNotification(pushData, context, bitmap, dirName);
                    shown = true;
                }
            }
            if (!shown) {
                showSimpleNotification(pushData, context, null, dirName);
                return;
            }

        }
        // simple-push posts a plain notification with an empty directory name and returns, since
        // showSimpleNotification already calls finishPush.
        if (layoutType.equals(typeSimplePush)) {// simple push notification
            showSimpleNotification(pushData, context, null, "");
            return;
        }
        // Stays null for catalog2, the timer types, animated-msg and unknown types, which either
        // build their own views or post nothing.
        RemoteViews expandedRemoteViews = null;
        if (layoutType.equals(typeImageOverlay)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.overlay_image_all_buttons);
        }  else if (layoutType.equals(typeBigImage)|| layoutType.equals(typeBanner)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.big_image_all_buttons);
        } else if (layoutType.equals(typeBanner)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.push_banner_layout);
        }else if (layoutType.equals(typeCarousel)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.push_carousel_layout);
        }else if (layoutType.equals(typeManualCarousel)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.bk_push_manual_carousel_layout);
        }  else if (layoutType.equals(typeCatalog1)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.bk_horizontal_catalog_buttons);
        } else if (layoutType.equals(typeCatalog2)) {
            Log.i("getNotification", "dfd 1339:");
        // catalog2 builds and posts its own notification here. expandedRemoteViews stays null and
        // no later branch matches this type, so only finishPush follows.
        buildCatalogNotification(imageName, unit, dirName);
        } else if (layoutType.equals(typeCatalog266)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.bk_vertical_catalog_buttons);
        } else if (layoutType.equals(typeMultiIcon)) {
            expandedRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.bk_multi_icon_buttons);
        }
        else if (layoutType.equals(typeTimer) || layoutType.equals(typeTimerWithProgress)) {
            // The timer types also post on their own; their expanded view comes from buildViews
            // inside buildTimerNotification.
            buildTimerNotification(imageName,unit,dirName);
        }

        // Image layouts decode the main image into mainBitmap before buildAndNotify. A missing
        // file leaves mainBitmap as it was, and when it is null, setupPushImage only logs the
        // failure to read its size.
        if (layoutType.equals(typeBanner) || layoutType.equals(typeImageOverlay) || layoutType.equals(typeBigImage)) {
            try {
                File imagePath = new File(activityDirPath + File.separator
                        + imageName);
                if (imagePath.exists()) {
                    mainBitmap = NotificationHelper.decodeBitmapFile(imagePath
                            .getAbsolutePath());
                }

            } catch (Exception e) {
                BKUtilLogger.showExceptionLog(e);
            }

            buildAndNotify(unit, expandedRemoteViews, layoutType, dirName);
        }else if (layoutType.equals(typeCarousel)|| layoutType.equals(typeManualCarousel) || layoutType.equals(typeCatalog1) || layoutType.equals(typeCatalog266) || layoutType.equals(typeMultiIcon)) {
            buildAndNotify(unit, expandedRemoteViews, layoutType, dirName);
        }
        else if(layoutType.equals(typeAnimatedMsg)){
            // animated-msg hands the image path to AnimatedNotification. The overrides below
            // supply an inline layout and a fully built Notification for the id it passes in.
            notificationManager = NotificationManagerCompat.from(context);
            CoreLogger.debug("remote views animated");
            String imagePathStr = activityDirPath + File.separator
                    + imageName;

            final JSONObject finalUnit = unit;

            AnimatedNotification target = new AnimatedNotification(
                    notificationManager) {


                @Override
                public RemoteViews createRemoteViews() {
                    return new RemoteViews(context.getPackageName(), R.layout.inline_push_layout);
                }

                @Override
                public Notification buildNotification(RemoteViews collapsedP,
                                         int notificationId) {
                    String sound = pushData.getString("sound");
                    String bkData = pushData.getString("bk");

                    // This intent carries fewer extras than createRedirectIntent: it has no copy
                    // of pushData and no actIdDirName. The id is sent as both notificationId and
                    // notifId.
                    Intent intent = new Intent(context,
                            BKPushRedirectionActivity.class);
                    intent.putExtra("appData", appDataJson);
                    intent.putExtra("action", "");
                    intent.putExtra("bundle", bkData);
                    intent.putExtra("layoutType",
                            "animated-msg");
                    intent.putExtra("notificationId",
                            notificationId);
                    intent.putExtra("notifId", notificationId);
                    intent.putExtra("bkMetadata", pushData.getString("bk_mdata"));

                    PendingIntent pi = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                    collapsedP.setOnClickPendingIntent(R.id.base_layout, pi);

                    String titleText = NotificationUtils.getTitleText(pushData);

                    // This builder is created without a channel id and uses priority 1, the high
                    // priority value. Its delete intent is the gif variant, tagged gifDelete.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                            context)
                            .setAutoCancel(true)

                            .setContentIntent(pi)
                            .setContentTitle(titleText)
                            .setContentText(alertText)
                            .setSubText(NotificationUtils.getSubText(pushData))
                            .setWhen(0).setSound(getSoundUri(sound, context))
                            .setTicker(appendSubText(titleText, pushData))
                            .setDeleteIntent(NotificationUtils.createGifDeleteIntent("gifDelete", notificationId, context));

                    notificationBuilder.setPriority(1);

                    RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.collapsed_push_layout);

                    // Buttons and the common views are applied to the inline layout passed in,
                    // which acts as the expanded view on this path.
                    setupButtons(finalUnit, notificationId, notificationBuilder.build(), collapsedP,dirName);

                    applyCommonViews(pushData, notificationBuilder, smallRemoteViews, collapsedP, appIconBitmap, pi);

                    return notificationBuilder.build();
                }
            };

            try {
                // A missing image file comes back from startAnimation as a FileNotFoundException,
                // which is only printed.
                target.startAnimation(imagePathStr, R.id.app_icon_image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        // icon and inline-image are excluded because showSimpleNotification has already run
        // finishPush on both of their outcomes. Every other path, including unknown types,
        // finishes here.
        if (!(layoutType.equals(typeIcon) || layoutType
                .equals(typeInlineImage))) {
            finishPush(pushData);
        }
    }


    /**
     * Reads the action buttons and wires up to four of them into the expanded view. The buttons
     * come from the cta payload key when it parses to a non-empty array, and otherwise from the
     * Unit's actionButtons. An empty result hides both button containers and leaves cornerRadius
     * unchanged. A Unit without actionButtons throws into the catch below, which leaves no buttons
     * and sets cornerRadius to 0.
     */
    public final void setupButtons(JSONObject unit, int notificationId, Notification notification, RemoteViews expandedRemoteViews, String dirName) {
        List<String> actionArray = new ArrayList<String>();
        List<String> btnIdsArray = new ArrayList<String>();
        List<String> buttonTextColorArray = new ArrayList<String>();
        List<String> buttonBgColorArray = new ArrayList<String>();
        List<String> buttonTxtAlignArray = new ArrayList<String>();
        JSONArray actionButtonsArray = null;
        try {
            if (pushData.containsKey("cta")) {
                String actionButtons = pushData.getString("cta");
                try {
                    actionButtonsArray = new JSONArray(actionButtons);
                } catch (JSONException e) {
                    BKUtilLogger.showExceptionLog(e);
                }
            }

            // unit is null on the plain-notification path, so only cta can supply buttons there.
            if ((actionButtonsArray == null || actionButtonsArray.length() == 0) && unit != null) {
                actionButtonsArray = unit.getJSONArray("actionButtons");
            }

            if (actionButtonsArray == null || actionButtonsArray.length() == 0) {
                expandedRemoteViews.setViewVisibility(R.id.main_buttons_include_layout, View.GONE);

                expandedRemoteViews.setViewVisibility(R.id.main_buttons_layout, View.GONE);
                return;
            }

            expandedRemoteViews.setViewVisibility(R.id.main_buttons_include_layout, View.VISIBLE);
            expandedRemoteViews.setViewVisibility(R.id.main_buttons_layout, View.VISIBLE);

            JSONObject eachAction = null;
            String buttonText = "", buttonAction = "", buttonImg = "";

            // buttonName and btnId are required: a missing one throws into the outer catch and
            // stops the loop, and the buttons already read are kept. Missing colors and alignment
            // fall back to #ffffff text, a #458bba background and center alignment.
            for (int i = 0; i < actionButtonsArray.length(); i++) {
                eachAction = actionButtonsArray.getJSONObject(i);
                buttonText = eachAction.getString("buttonName");
                try {
                    buttonAction = eachAction.getString("Action");
                } catch (Exception e) {
                    buttonAction = "";
                    BKUtilLogger.showExceptionLog(e);
                }
                buttonImg = eachAction.optString("imageName");
                try {
                    buttonTextColorArray.add(eachAction.getString("buttonTextColor"));
                } catch (Exception e) {
                    buttonTextColorArray.add("#ffffff");
                }
                try {
                    buttonBgColorArray.add(eachAction.getString("bgColor"));
                } catch (Exception e) {
                    buttonBgColorArray.add("#458bba");
                }
                try {
                    buttonTxtAlignArray.add(eachAction.getString("bTxtAlign"));
                } catch (Exception e) {
                    buttonTxtAlignArray.add("center");
                }
                String buttonId = eachAction.getString("btnId");
                // setButtonContent shows the button and its image by position; positions above 3
                // change nothing there.
                setButtonContent(buttonText, i, expandedRemoteViews, buttonImg);
                actionArray.add(buttonAction);
                btnIdsArray.add(buttonId);

                CoreLogger.debug("buttonName:" + buttonText + "  buttonAction" + buttonAction);
            }
        } catch (JSONException e) {
            BKUtilLogger.showExceptionLog(e);
        }

        // cornerRadius is reused to store the button count. Example: a cta array of three buttons
        // sets it to 3. The second row then shows with button4 hidden, and three click intents are
        // wired.
        cornerRadius = btnIdsArray.size();
        setButtonVisibility(expandedRemoteViews, cornerRadius);
        Intent buttonIntent = null;
        // Each of the first four buttons gets its style and a redirect intent whose action and
        // buttonId come from that button. A fifth or later button is read but not wired.
        if (actionArray.size() > 0) {
            String buttonTxtColor = buttonTextColorArray.get(0);
            String buttonBgColor = buttonBgColorArray.get(0);
            setButtonStyle(expandedRemoteViews, buttonTxtColor, buttonBgColor, R.id.button1_layout,
                    R.id.button1_text, buttonTxtAlignArray.get(0));
            buttonIntent = createButtonIntent(dirName, notificationId, context, pushData,
                    actionArray.get(0), btnIdsArray.get(0));
            // The button intents differ only in extras, which PendingIntent matching ignores. They
            // therefore stay separate only while getTimeBasedId returns distinct request codes.
            expandedRemoteViews.setOnClickPendingIntent(R.id.button1_layout,
                    PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), buttonIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        }


        if (actionArray.size() > 1) {
            String buttonTxtColor = buttonTextColorArray.get(1);
            String buttonBgColor = buttonBgColorArray.get(1);
            setButtonStyle(expandedRemoteViews, buttonTxtColor, buttonBgColor, R.id.button2_layout,
                    R.id.button2_text, buttonTxtAlignArray.get(1));
            buttonIntent = createButtonIntent(dirName, notificationId, context, pushData,
                    actionArray.get(1), btnIdsArray.get(1));
            expandedRemoteViews.setOnClickPendingIntent(R.id.button2_layout,
                    PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), buttonIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        }


        if (actionArray.size() > 2) {
            String buttonTxtColor = buttonTextColorArray.get(2);
            String buttonBgColor = buttonBgColorArray.get(2);
            setButtonStyle(expandedRemoteViews, buttonTxtColor, buttonBgColor, R.id.button3_layout,
                    R.id.button3_text, buttonTxtAlignArray.get(2));
            buttonIntent = createButtonIntent(dirName, notificationId, context, pushData,
                    actionArray.get(2), btnIdsArray.get(2));
            expandedRemoteViews.setOnClickPendingIntent(R.id.button3_layout,
                    PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), buttonIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        }

        if (actionArray.size() > 3) {
            String buttonTxtColor = buttonTextColorArray.get(3);
            String buttonBgColor = buttonBgColorArray.get(3);
            setButtonStyle(expandedRemoteViews, buttonTxtColor, buttonBgColor, R.id.button4_layout,
                    R.id.button4_text, buttonTxtAlignArray.get(3));
            buttonIntent = createButtonIntent(dirName, notificationId, context, pushData,
                    actionArray.get(3), btnIdsArray.get(3));
            expandedRemoteViews.setOnClickPendingIntent(R.id.button4_layout,
                    PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), buttonIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        }

    }

    /**
     * Shows the button rows for a count of 0 to 4. main_buttons_layout is made visible first and
     * hidden again only for 0. Any other count matches no case and leaves each button's visibility
     * as setButtonText set it.
     */
    public final void setButtonVisibility(RemoteViews expandedRemoteViews, int buttonCount) {
        expandedRemoteViews.setViewVisibility(R.id.main_buttons_layout, View.VISIBLE);
        switch (buttonCount) {
            case 0:
                expandedRemoteViews.setViewVisibility(R.id.main_buttons_layout, View.GONE);
                break;
            case 1:
                expandedRemoteViews.setViewVisibility(R.id.button1_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button2_layout, View.GONE);
                expandedRemoteViews.setViewVisibility(R.id.second_row_button_layout, View.GONE);
                break;
            case 2:
                expandedRemoteViews.setViewVisibility(R.id.button1_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button2_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.second_row_button_layout, View.GONE);
                break;
            case 3:
                expandedRemoteViews.setViewVisibility(R.id.button1_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button2_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.second_row_button_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button3_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button4_layout, View.GONE);
                break;
            case 4:
                expandedRemoteViews.setViewVisibility(R.id.button1_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button2_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.second_row_button_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button3_layout, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button4_layout, View.VISIBLE);
                break;
        }
    }

    /**
     * An unparsable background or text color is logged and skipped. Alignment "left" or "right" maps to
     * that gravity, and anything else maps to center.
     */
    public final void setButtonStyle(RemoteViews expandedRemoteViews, String buttonTxtColor, String buttonBgColor, int buttonLayId, int buttonId, String textAlign) {
        try {
            expandedRemoteViews.setInt(buttonLayId, "setBackgroundColor", Color.parseColor(buttonBgColor));
        } catch (Exception e) {
            BKUtilLogger.showExceptionLog(e);
        }
        int gravity = Gravity.CENTER;
        if (textAlign.equals("left")) {
            gravity = Gravity.LEFT;
        } else if (textAlign.equals("right")) {
            gravity = Gravity.RIGHT;
        }
        // The gravity is set on the button layout, which positions the text view inside it, and it
        // is applied even when a color failed to parse.
        expandedRemoteViews.setInt(buttonLayId, "setGravity", gravity);
        try {
            expandedRemoteViews.setInt(buttonId, "setTextColor", Color.parseColor(buttonTxtColor));
        } catch (Exception e) {
            BKUtilLogger.showExceptionLog(e);
        }
    }

    /**
     * True only for a present, non-empty string that is not null in any letter case; for example
     * NULL or an empty value gives false. Any exception while reading also gives false.
     */
    public final boolean hasNonNullValue(Bundle data, String key) {

        boolean result = false;
        try {
            result = data.containsKey(key)
                    && !TextUtils.isEmpty(data.getString(key))
                    && !data.getString(key).toLowerCase().equals("null");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Any failure while setting the text is swallowed and leaves the view's text unchanged.
     */
    public final void setTextSafely(RemoteViews remoteViews, int viewId, String text, boolean isDeafBlind) {
        try {
            if (isDeafBlind) remoteViews.setTextViewText(viewId, NotificationHelper.toSpannable(text));
            else remoteViews.setTextViewText(viewId, text);
        } catch (Exception ignored) {
        }
    }

    /**
     * Integer.MIN_VALUE from the handler means no custom icon, so the app icon resource is used.
     * If either lookup throws, this call sets no small icon.
     */
    public static void applySmallIcon(Bundle pushData, Context context, NotificationCompat.Builder builder) {
        try {
            int resId = PushPool.handler.getSmallIcon(pushData, context);
            if (resId == Integer.MIN_VALUE) builder.setSmallIcon(NotificationUtils.getAppIconResource(context));
            else builder.setSmallIcon(resId);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the static context field, so a builder must have been constructed before this is
     * called. MIN_VALUE leaves the builder's color unset.
     */
    public static void applyColor(Bundle pushData, NotificationCompat.Builder builder) {
        int color = PushPool.handler.getColor(pushData, context);
        if (color != Integer.MIN_VALUE) builder.setColor(color);
    }

    /**
     * Applies the bgColor payload color when hasNonNullValue accepts it, and the same call pads
     * push_text_layout by 10 and 2 pixels. A color that Color.parseColor rejects throws before
     * either change is made and is logged.
     */
    public final void applyBackgroundColor(RemoteViews remoteViews, int viewId) {
        if (hasNonNullValue(pushData, "bgColor")) {
            try {
                remoteViews.setInt(viewId, "setBackgroundColor", Color.parseColor(pushData.getString("bgColor")));
                remoteViews.setViewPadding(R.id.push_text_layout, 10, 2, 10, 2);
            } catch (Exception e) {
                BKUtilLogger.showExceptionLog(e);
            }
        }
    }

    /**
     * The color key is skipped when the matching etitle or emsg entry is present and non-empty, so
     * those payloads keep the layout's own text color.
     */
    public final void applyTextColor(RemoteViews remoteViews, int textViewId, String color) {
        boolean hasDeaf = false;
        if (textViewId == R.id.push_title_text) {
            hasDeaf = pushData.containsKey("etitle") && !pushData.getString("etitle").isEmpty();
        } else if (textViewId == R.id.push_msg_text) {
            hasDeaf = pushData.containsKey("emsg") && !pushData.getString("emsg").isEmpty();
        }
        if (!hasDeaf) {
            if (hasNonNullValue(pushData, color)) {
                try {
                    remoteViews.setInt(textViewId, "setTextColor", Color.parseColor(pushData.getString(color)));
                } catch (Exception e) {
                    BKUtilLogger.showExceptionLog(e);
                }
            }
        }
    }

    /**
     * Example: the title Sale with an sTxt of Today gives Sale . Today; without a usable sTxt the
     * title is returned unchanged.
     */
    public final String appendSubText(String titleText, Bundle pushData) {
        String finalText = titleText;
        if (hasNonNullValue(pushData, "sTxt")) {
            String val = pushData.getString("sTxt");
            finalText = String.format("%1$s . %2$s", titleText, val);
        }
        return finalText;
    }

    /**
     * Fills product_image_c1 to product_image_c3 from the first three attachments and gives each
     * one a broadcast intent to BKProductCatalogReceiver. The loop always tries three indexes.
     * With fewer attachments getJSONObject throws for the rest, and each failure is logged and
     * skips only that index.
     */
    public final void setupCarouselImages(RemoteViews expandedRemoteViews, JSONObject unit, int notificationId) {
        JSONArray jsonArray = null;
        JSONArray redirArray = null;
        if (pushData.containsKey("android_deeplink")) {
            try {
                redirArray = new JSONArray(pushData.getString("android_deeplink"));
            } catch (JSONException e) {
            }
        }

        jsonArray = unit.optJSONArray("attachments");

        if (jsonArray != null) {

            int length = jsonArray.length();
            for (int i = 0; i < 3; i++) {

                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String imageName = jsonObject.getString("imageName");
                    File imagePath = new File(childPath(activityDirPath, imageName));
                    if (imagePath.exists()) {
                        Bitmap bitmap = NotificationHelper
                                .decodeBitmapFile(imagePath
                                        .getAbsolutePath());
                        if (bitmap != null) {
                            int resourceId = NotificationHelper.getResourceId(context, "product_image_c" + (i + 1), context.getPackageName());
                            expandedRemoteViews.setImageViewBitmap(resourceId,
                                    bitmap);

                            // The product view keeps the unscaled bitmap; the scaled copy feeds
                            // mainBitmap for index 0 and push_image_aspect.
                            bitmap = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);

                            if (i == 0) {
                                mainBitmap = bitmap;
                            }

                            String deepLink = "";
                            try {
                                if (redirArray != null) {
                                    deepLink = redirArray.opt(i).toString();
                                }
                            } catch (Exception e) {
                                BKUtilLogger.showExceptionLog(e);
                            }
                            pushData.putString("carouselAction", deepLink);


                            // Only the attachment at carouselIndex fills push_image_aspect and
                            // gets an activity intent on imageView that carries its deep link.
                            if (carouselIndex == i) {
                                expandedRemoteViews.setImageViewBitmap(R.id.push_image_aspect, bitmap);
                                expandedRemoteViews.setViewVisibility(R.id.push_image_aspect, View.VISIBLE);

                                Intent carouselIntent = createButtonIntent(activityDirPath, notificationId, context, pushData, deepLink, i + "");
                                carouselIntent
                                        .putExtra("carouselAction",
                                                deepLink);
                                PendingIntent pi = PendingIntent.getActivity(
                                        context,
                                        NotificationUtils.getTimeBasedId(),
                                        carouselIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                expandedRemoteViews.setOnClickPendingIntent(
                                        R.id.imageView, pi);
                            }
							// The broadcast request code is the image index and each action is
							// action plus the index, so the three catalog intents stay distinct.
							// FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
							// before this one is created.
							Intent catalogIntent = createCatalogIntent(notificationId, NotificationUtils.getTimeBasedId(), i);
							catalogIntent.putExtras(pushData);
							PendingIntent pi = PendingIntent
									.getBroadcast(
											context,
											i,
											catalogIntent,
											PendingIntent.FLAG_CANCEL_CURRENT
													| PendingIntent.FLAG_IMMUTABLE);
							expandedRemoteViews.setOnClickPendingIntent(
									resourceId, pi);

						}
					}
				} catch (Exception e) {
					BKUtilLogger.showExceptionLog(e);
				}
			}
		}

	}

	/**
	 * Builds and posts the catalog2 notification on its own, always under notification id 1, so a
	 * later catalog2 push replaces it. It needs at least three attachments. Otherwise the first
	 * getJSONObject past the end throws, the catch swallows it and nothing is posted, though
	 * mainBitmap may already be set.
	 */
	public final void buildCatalogNotification(String imageName, JSONObject unit,
	String dirName) {
		if (pushData.containsKey("android_deeplink")) {
			try {
				deeplinks = new JSONArray(pushData.getString("android_deeplink"));
			} catch (JSONException e) {
			}
		}
		attachments = unit.optJSONArray("attachments");
		if (attachments != null) {
			try {
				String firstImageName = attachments.getJSONObject(0).getString("imageName");
				File firstImagePath = new File(childPath(activityDirPath, firstImageName));
				if (firstImagePath.exists()) {
					Bitmap bitmap = NotificationHelper.decodeBitmapFile(firstImagePath.getAbsolutePath());
					if (bitmap != null) {
						// cornerRadius here is whatever earlier calls left, 0 on a new builder,
						// because this path does not run setupButtons.
						mainBitmap = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
					}
				}
			} catch (Exception e) {
			}
		}
		Log.i("getNotification", "dfd 1471:");
		RemoteViews expandedRemoteViews = new RemoteViews(context.getPackageName(),
				R.layout.bk_vertical_catalog_buttons);
		if (attachments != null) {
			try {
				// imagePaths holds the absolute paths of the three images. Every image click sends
				// the whole array, along with the clicked image's index in current_index.
				String[] imagePaths = new String[3];
				for (int p = 0; p < imagePaths.length; p++) {
					imagePaths[p] = new File(childPath(activityDirPath, attachments.getJSONObject(p).getString("imageName"))).getAbsolutePath();
				}

				String firstName = attachments.getJSONObject(0).getString("imageName");
				File firstPath = new File(childPath(activityDirPath, firstName));
				imagePaths[0] = firstPath.getAbsolutePath();
				if (firstPath.exists()) {
					Bitmap bitmap = NotificationHelper.decodeBitmapFile(firstPath.getAbsolutePath());
					if (bitmap != null) {
						Bitmap scaled = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
						expandedRemoteViews.setImageViewBitmap(R.id.push_image_aspect, scaled);
						expandedRemoteViews.setViewVisibility(R.id.push_image_aspect, View.VISIBLE);
						expandedRemoteViews.setImageViewBitmap(R.id.product_image_c1, scaled);
						expandedRemoteViews.setViewVisibility(R.id.product_image_c1, View.VISIBLE);
					}
					// Each of the three images has its own receiver class, action name and request
					// code, 0, 1 or 2, so their broadcasts stay distinct. The click is wired
					// whenever the file exists, even if decoding it failed.
					Intent imageIntent = new Intent(context, BKProductImageReceiver.class);
					imageIntent.setAction("first");
					imageIntent.putExtras(pushData);
					imageIntent.putExtra("action", "first");
					imageIntent.putExtra("image_urls", imagePaths);
					imageIntent.putExtra("current_index", 0);
					PendingIntent pi = PendingIntent.getBroadcast(context, 0, imageIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					expandedRemoteViews.setOnClickPendingIntent(R.id.product_image_c1, pi);
				}

				String secondName = attachments.getJSONObject(1).getString("imageName");
				File secondPath = new File(childPath(activityDirPath, secondName));
				imagePaths[1] = secondPath.getAbsolutePath();
				if (secondPath.exists()) {
					Bitmap bitmap = NotificationHelper.decodeBitmapFile(secondPath.getAbsolutePath());
					if (bitmap != null) {
						Bitmap scaled = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
						expandedRemoteViews.setImageViewBitmap(R.id.product_image_c2, scaled);
						expandedRemoteViews.setViewVisibility(R.id.product_image_c2, View.VISIBLE);
					}
					Intent imageIntent = new Intent(context, BKProductImageReceiver1.class);
					imageIntent.setAction("second");
					imageIntent.putExtras(pushData);
					imageIntent.putExtra("action", "second");
					imageIntent.putExtra("image_urls", imagePaths);
					imageIntent.putExtra("current_index", 1);
					PendingIntent pi = PendingIntent.getBroadcast(context, 1, imageIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					expandedRemoteViews.setOnClickPendingIntent(R.id.product_image_c2, pi);
				}

				String thirdName = attachments.getJSONObject(2).getString("imageName");
				File thirdPath = new File(childPath(activityDirPath, thirdName));
				imagePaths[2] = thirdPath.getAbsolutePath();
				if (thirdPath.exists()) {
					Bitmap bitmap = NotificationHelper.decodeBitmapFile(thirdPath.getAbsolutePath());
					if (bitmap != null) {
						Bitmap scaled = NotificationHelper.scaleToLayout(bitmap, context, cornerRadius);
						expandedRemoteViews.setImageViewBitmap(R.id.product_image_c3, scaled);
						expandedRemoteViews.setViewVisibility(R.id.product_image_c3, View.VISIBLE);
					}
					Intent imageIntent = new Intent(context, BKProductImageReceiver2.class);
					imageIntent.setAction("third");
					imageIntent.putExtras(pushData);
					imageIntent.putExtra("action", "third");
					imageIntent.putExtra("image_urls", imagePaths);
					imageIntent.putExtra("current_index", 2);
					PendingIntent pi = PendingIntent.getBroadcast(context, 2, imageIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					expandedRemoteViews.setOnClickPendingIntent(R.id.product_image_c3, pi);
				}

				// One view serves as both the collapsed and the expanded content. Besides these
				// views the builder gets only priority 1, auto-cancel and the small icon; no
				// title, sound or delete intent is set on this path.
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first)
						.setCustomContentView(expandedRemoteViews)
						.setCustomBigContentView(expandedRemoteViews)
						.setPriority(1)
						.setAutoCancel(true);
				applySmallIcon(pushData, context, notificationBuilder);
				NotificationManagerCompat.from(context).notify(1, notificationBuilder.build());
			} catch (Exception e) {
			}
		}
	}






	/**
	 * Adds one page to viewFlipper for each attachment that loads, each page with its own redirect
	 * intent on imageView. The second and third images are also placed in viewFlipper1 and
	 * viewFlipper2, and those copies get no click intent. Example: four loadable attachments give
	 * viewFlipper four pages, and viewFlipper1 and viewFlipper2 one image each.
	 */
	public final void setupManualCarousel(RemoteViews expandedRemoteViews,
									 JSONObject unit, int notificationId) {
		RemoteViews remoteViews;

		JSONArray jsonArray = null;

		JSONArray redirArray = null;
		if (pushData.containsKey("android_deeplink")) {
			try {
				redirArray = new JSONArray(pushData.getString("android_deeplink"));
			} catch (JSONException e) {
			}
		}

		jsonArray = unit.optJSONArray("attachments");
		if (jsonArray != null) {

			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				try {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					String imageName = jsonObject.getString("imageName");
					File imagePath = new File(childPath(activityDirPath, imageName));
					if (imagePath.exists()) {
						Bitmap decodeBitmapFile = NotificationHelper
								.decodeBitmapFile(imagePath
										.getAbsolutePath());
						if (decodeBitmapFile != null) {
							remoteViews = new RemoteViews(
									context.getPackageName(),
									R.layout.bk_push_manual_carousel_notification_image);
							Bitmap bitmap = NotificationHelper
									.scaleToLayout(
											decodeBitmapFile, context, cornerRadius);
							remoteViews.setImageViewBitmap(
									R.id.imageView, bitmap);
							if (i == 0) {
								mainBitmap = bitmap;
							} else if (i == 1) {
								RemoteViews secondImageView = new RemoteViews(
										context.getPackageName(),
										R.layout.bk_push_manual_carousel_notification_image);
								secondImageView.setImageViewBitmap(
										R.id.imageView, bitmap);
								expandedRemoteViews.addView(
										R.id.viewFlipper1,
										secondImageView);
							} else if (i == 2) {
								RemoteViews thirdImageView = new RemoteViews(
										context.getPackageName(),
										R.layout.bk_push_manual_carousel_notification_image);
								thirdImageView.setImageViewBitmap(
										R.id.imageView, bitmap);
								expandedRemoteViews.addView(
										R.id.viewFlipper2, thirdImageView);
							}

							// Each page gets the payload background color on its own base layout,
							// since pages are separate RemoteViews.
							applyBackgroundColor(remoteViews, R.id.carousel_push_base_layout);

							expandedRemoteViews.addView(
									R.id.viewFlipper, remoteViews);
							String deepLink = "";
							try {
								if (redirArray != null) {
									deepLink = redirArray.opt(i).toString();
								}
							} catch (Exception e) {
								BKUtilLogger.showExceptionLog(e);
							}
							pushData.putString("carouselAction", deepLink);
							// pushData is shared, so carouselAction ends up holding the last
							// page's link; each intent copies the value current at the time it is
							// built.
							Intent carouselIntent = createButtonIntent(activityDirPath, notificationId, context, pushData, deepLink, i + "");
							carouselIntent
									.putExtra("carouselAction", deepLink);
							PendingIntent pi = PendingIntent.getActivity(
									context,
									NotificationUtils.getTimeBasedId(),
									carouselIntent,
									PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
							remoteViews.setOnClickPendingIntent(
									R.id.imageView, pi);

						}
					}
				} catch (Exception e) {
					BKUtilLogger.showExceptionLog(e);
				}
			}

		}

	}

	/**
	 * Targets BKProductCatalogReceiver with an action made of action plus the position, so each
	 * position's intent is distinct. The receiver gets the directory, the notification id, the
	 * clicked position and the code given by the caller. setupCarouselImages passes getTimeBasedId
	 * here while using the index as the broadcast request code.
	 */
	@NonNull
	public final Intent createCatalogIntent(int notificationId, int pendingIntentPrivateCode, int position) {
		Intent catalogIntent;
		catalogIntent = new Intent(context, BKProductCatalogReceiver.class);
		catalogIntent.setAction("action-" + position);
		catalogIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		catalogIntent.putExtra("pushFileName", pushFileName);
		catalogIntent.putExtra("activityDirPath", activityDirPath);
		catalogIntent.putExtra("notificationId",
				notificationId);
		catalogIntent.putExtra("clickedProdId", position);
		catalogIntent.putExtra("pendingIntentPrivateCode", pendingIntentPrivateCode);
		return catalogIntent;
	}

	/**
	 * Unless the payload is marked isLocal, reports a local push status through SessionManager and
	 * ignores any failure. It then removes this payload from PushPool and asks the pool to show
	 * pooled notifications. Each path of loadNotificationData reaches this once, either directly
	 * or through showSimpleNotification.
	 */
	public final void finishPush(Bundle pushData) {
		if (!pushData.containsKey("isLocal")) {
			try {
				SessionManager sesMgr = new SessionManager(context);
				sesMgr.sendLocalPushStatus(context, true);
			} catch (Exception e) {
			}
		}
		PushPool.removeFromPool(pushData);
		PushPool.showPooledNotification(context);
	}

	/**
	 * Posts the plain, icon or inline-image notification and then finishes the push. The bitmap
	 * decides the variant: with one, it becomes mainBitmap and the icon image in both views;
	 * without one, the payload is shown as simple-push with the app icon.
	 */
	public void showSimpleNotification(Bundle pushData, Context context,
									   Bitmap bitmap, String dirName) {
		// Only the parameter is replaced with the application context; the static field keeps its
		// value.
		context = context.getApplicationContext();
		RemoteViews expandedRemoteViews, remoteViews;
		CoreLogger.debug("entered notify");
		notificationManager = NotificationManagerCompat.from(context);

		// Always a newly generated id; customNotifId is not consulted on this path.
		int notificationId = NotificationUtils.generateSafeId();
		Intent notificationIntent = createRedirectIntent(dirName, notificationId, context, pushData);
		PendingIntent pi = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		String sound = pushData.getString("sound");


        String titleText = NotificationUtils.getTitleText(pushData);


		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationHelper.defaultChannel().first)
				.setAutoCancel(true)
				.setContentIntent(pi)
				.setContentTitle(NotificationHelper.formatText(titleText))
				.setContentText(NotificationHelper.formatText(alertText))
				.setSound(getSoundUri(sound, context))
				.setDeleteIntent(NotificationUtils.createDeleteIntent("", notificationId, context))
				.setTicker(appendSubText(titleText, pushData))
				.setOngoing(false);
		// A badge that is not numeric makes Integer.parseInt throw out of this method, so nothing
		// is posted and finishPush is not reached.
		if (pushData.containsKey("badge")) {
			notificationBuilder.setNumber(Integer.parseInt(pushData.getString("badge")));
		}

		remoteViews = new RemoteViews(context.getPackageName(), R.layout.collapsed_push_layout);
		// The layout follows layoutType on entry: inline-image and icon get their own layouts, and
		// everything else gets the simple layout. On the icon path with an image that does not
		// decode, layoutType is still icon at this point, so the icon layout is used and shows the
		// app icon.
		int layoutId = R.layout.simple_push_layout;
		if (layoutType.equals(typeInlineImage)) {
			layoutId = R.layout.inline_push_layout;
		} else if (layoutType.equals(typeIcon)) {
			layoutId = R.layout.icon_push_layout;
		}

		expandedRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
		if (bitmap != null) {

			mainBitmap = bitmap;
			remoteViews.setImageViewBitmap(R.id.app_icon_image, bitmap);
			expandedRemoteViews.setImageViewBitmap(R.id.app_icon_image, bitmap);
		}

		// Without a bitmap, layoutType becomes simple-push, which applyCommonViews reads for icon
		// visibility and createRedirectIntent forwards. Only cta buttons are possible here,
		// because unit is null.
		if (bitmap == null) {
			layoutType = typeSimplePush;

			expandedRemoteViews.setImageViewBitmap(R.id.app_icon_image,
					appIconBitmap);
			setupButtons(null, notificationId, notificationBuilder.build(), expandedRemoteViews,"");

		} else {

			// With a bitmap, the buttons come from unitData, which loadNotificationData sets just
			// before this call.
			setupButtons(unitData, notificationId, notificationBuilder.build(), expandedRemoteViews, dirName);


		}
		applyCommonViews(pushData, notificationBuilder, remoteViews, expandedRemoteViews, appIconBitmap, pi);

		notificationManager.notify(notificationId, notificationBuilder.build());
		CoreLogger.debug("prepare simple Notification notify " + notificationId
				+ context.getPackageName());

		// finishPush runs on every path that reaches this point, which is why loadNotificationData
		// skips it for icon and inline-image.
		finishPush(pushData);
	}

	/**
	 * Used for action buttons and for carousel and icon taps; for taps, buttonId is the image
	 * index written as a string.
	 */
	public final Intent createButtonIntent(String dirName, int notificationId, Context context, Bundle pushData, String buttonAction, String buttonId) {
		Intent buttonIntent;
		buttonIntent = createRedirectIntent(dirName, notificationId, context, pushData);
		buttonIntent.putExtra("action", buttonAction);
		buttonIntent.putExtra("buttonId", buttonId);
		return buttonIntent;
	}

    /**
     * Adds one page to viewFlipper for each attachment that loads. Each page carries a row of dots
     * marking its position and a redirect intent with the matching deep link. The dot count is the
     * attachment count, not the number of pages that load. With three attachments of which one
     * fails to decode, two pages show, each with three dots.
     */
    public final void setupCarousel(RemoteViews expandedRemoteViews, JSONObject unit, int notificationId) {
        JSONArray jsonArray;
        JSONArray redirArray = null;
        if (pushData.containsKey("android_deeplink")) {
            try {
                redirArray = new JSONArray(pushData.getString("android_deeplink"));
            } catch (JSONException e) {
            }
        }

        jsonArray = unit.optJSONArray("attachments");
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String imageName = jsonObject.getString("imageName");
                    File imagePath = new File(childPath(activityDirPath, imageName));
                    if (imagePath.exists()) {
                        Bitmap decodeBitmapFile = NotificationHelper
                                .decodeBitmapFile(imagePath
                                        .getAbsolutePath());
                        if (decodeBitmapFile != null) {
                            RemoteViews remoteViews = new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.push_carousel_notification_image);

                            Bitmap bitmap =
                                    NotificationHelper
                                            .scaleToLayout(
                                                    decodeBitmapFile,
                                                    context, cornerRadius);
                            remoteViews.setImageViewBitmap(
                                    R.id.imageView, bitmap);
                            if (i == 0) {
                                mainBitmap = bitmap;
                            }

                            applyBackgroundColor(remoteViews, R.id.carousel_push_base_layout);

                            for (int j = 0; j < length; j++) {
                                RemoteViews dotView = new RemoteViews(context.getPackageName(), R.layout.push_carousel_notification_dot_image);
                                // The current page's dot is white and the others use the fixed
                                // color string; for page index 1 of 3 the row reads other, white,
                                // other.
                                Bitmap dotBitmap = UiUtils.createCircleBitmap(j == i ? Color.WHITE : Color.parseColor("#552a2a30"), context);
                                dotView.setImageViewBitmap(R.id.bk_carousel_dot_iv, dotBitmap);

                                remoteViews.addView(R.id.pagination_view_container, dotView);
                            }


                            expandedRemoteViews.addView(
                                    R.id.viewFlipper, remoteViews);

                            String deepLink = "";
                            try {
                                if (redirArray != null) {
                                    deepLink = redirArray.opt(i).toString();
                                }
                            } catch (Exception e) {
                                BKUtilLogger.showExceptionLog(e);
                            }
                            pushData.putString("carouselAction", deepLink);
                            Intent carouselIntent = createButtonIntent(activityDirPath, notificationId, context, pushData, deepLink, i + "");
                            carouselIntent.putExtra("carouselAction", deepLink);
                            PendingIntent pi = PendingIntent.getActivity(
                                    context,
                                    NotificationUtils.getTimeBasedId(),
                                    carouselIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            remoteViews.setOnClickPendingIntent(
                                    R.id.imageView, pi);
                        }
                    }
                } catch (Exception e) {
                    BKUtilLogger.showExceptionLog(e);
                }
            }
        }
    }

    /**
     * Resolves the button image. A name that exists in the content directory is decoded from
     * there, and any other non-empty value is fetched as a URL on the calling thread. An empty
     * value gives a text-only button. A name that escapes the directory throws from childPath into
     * the outer catch, which logs it, and that button's text is then never set.
     */
    public final void setButtonContent(String buttonText, int position,
                                  RemoteViews expandedRemoteViews, String buttonImg) {
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(buttonImg)) {
                File imagePath = new File(childPath(activityDirPath, buttonImg));
                if (imagePath.exists()) {
                    bitmap = BitmapFactory.decodeFile(imagePath
                            .getAbsolutePath());
                    setButtonText(buttonText, position, expandedRemoteViews,
                            bitmap);
                } else {
                    if (bitmap == null) {
                        try {
                            bitmap = downloadBitmap(buttonImg);
                            setButtonText(buttonText, position,
                                    expandedRemoteViews, bitmap);
                        } catch (Exception e) {
                            setButtonText(buttonText, position,
                                    expandedRemoteViews, bitmap);
                        }
                    }
                }
            } else {
                setButtonText(buttonText, position, expandedRemoteViews,
                        bitmap);
            }
        } catch (Exception e) {
            BKUtilLogger.showExceptionLog(e);
        }
    }

    /**
     * Returns null when the connection or the read fails with an IOException, which includes a
     * malformed URL, or when the stream does not decode. The stream and the connection are closed
     * in either case.
     */
    public final Bitmap downloadBitmap(String imgPath) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(imgPath);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Positions 0 to 3 map to button1 through button4, and positions 1 and 3 also show the
     * separator before their button. A null bitmap leaves the button's image as the layout has it,
     * and any other position changes nothing.
     */
    public final void setButtonText(String buttonText, int position,
                               RemoteViews expandedRemoteViews, Bitmap bitmap) {
        switch (position) {
            case 0:
                expandedRemoteViews.setViewVisibility(R.id.button1_layout,
                        View.VISIBLE);
                if (bitmap != null)
                    expandedRemoteViews.setImageViewBitmap(R.id.button1, bitmap);
                expandedRemoteViews.setTextViewText(R.id.button1_text,
                        buttonText);
                break;
            case 1:
                expandedRemoteViews.setViewVisibility(
                        R.id.first_row_separator, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button2_layout,
                        View.VISIBLE);
                if (bitmap != null)
                    expandedRemoteViews.setImageViewBitmap(R.id.button2, bitmap);
                expandedRemoteViews.setTextViewText(R.id.button2_text,
                        buttonText);
                break;
            case 2:
                expandedRemoteViews.setViewVisibility(R.id.button3_layout,
                        View.VISIBLE);
                if (bitmap != null)
                    expandedRemoteViews.setImageViewBitmap(R.id.button3, bitmap);
                expandedRemoteViews.setTextViewText(R.id.button3_text,
                        buttonText);
                break;
            case 3:
                expandedRemoteViews.setViewVisibility(
                        R.id.second_row_separator, View.VISIBLE);
                expandedRemoteViews.setViewVisibility(R.id.button4_layout,
                        View.VISIBLE);
                if (bitmap != null)
                    expandedRemoteViews.setImageViewBitmap(R.id.button4, bitmap);
                expandedRemoteViews.setTextViewText(R.id.button4_text,
                        buttonText);
                break;
        }
    }

    /**
     * A 2:1 image, within 0.01 of that ratio, such as 1000x500, is scaled by scaleToLayout and
     * shown in push_image. Any other image is resized to a height of about 288 pixels with its
     * ratio kept, for example 600x400 to about 432x288, and shown in push_image_aspect. Both views
     * receive the bitmap, and visibility decides which one shows. If mainBitmap is null, reading
     * its size throws and the catch only logs it.
     */
    public final void setupPushImage(RemoteViews expandedRemoteViews) {
        try {

            int width = mainBitmap.getWidth(), height = mainBitmap.getHeight();

            boolean rectAspectRatio = Math.abs(((float) width / height) - 2) < 0.01F;

            if (rectAspectRatio) {
                mainBitmap = NotificationHelper.scaleToLayout(mainBitmap, context, cornerRadius);
                expandedRemoteViews
                        .setBoolean(R.id.push_image, "setAdjustViewBounds", true);
                expandedRemoteViews
                        .setViewVisibility(R.id.push_image, View.VISIBLE);
                expandedRemoteViews
                        .setViewVisibility(R.id.push_image_aspect, View.GONE);
            } else {
                int newWidth, newHeight;
                float ratio = height / 288f;
                newHeight = (int) (height / ratio);
                newWidth = (int) (width / ratio);
                mainBitmap = Bitmap.createScaledBitmap(mainBitmap, newWidth, newHeight, true);
                expandedRemoteViews
                        .setViewVisibility(R.id.push_image_aspect, View.VISIBLE);
                expandedRemoteViews
                        .setViewVisibility(R.id.push_image, View.GONE);
            }
            if (mainBitmap != null) {
                expandedRemoteViews.setImageViewBitmap(R.id.push_image,
                        mainBitmap);
                expandedRemoteViews.setImageViewBitmap(R.id.push_image_aspect,
                        mainBitmap);
                CoreLogger.debug("remote views set bitmap");
            } else {
                CoreLogger.debug("remote views set bitmap status::");

			}
		} catch (Exception e) {
			BKUtilLogger.showExceptionLog(e);
		}
	}

	/**
	 * One new redirect intent serves both the image and the whole main layout, so either tap
	 * behaves like a tap on the notification body.
	 */
	public final void setupImageClick(int notificationId, RemoteViews expandedRemoteViews, String dirName) {

		Intent notificationIntent2 = createRedirectIntent(dirName, notificationId, context, pushData);

		PendingIntent pi2 = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		expandedRemoteViews.setOnClickPendingIntent(R.id.push_image, pi2);
		expandedRemoteViews.setOnClickPendingIntent(R.id.main_push_layout,
				pi2);
	}

	public final Uri getSoundUri(String sound, Context context) {
		Uri soundUri = null;
		if (sound != null) {
			int resId = context.getResources().getIdentifier(sound, "raw",
					context.getPackageName());
			CoreLogger.debug("Sound file" + sound + " Uri:" + soundUri);
			if (resId == 0)
				return RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			soundUri = Uri.parse("android.resource://" + context.getPackageName()
					+ "/" + resId);
		}
		return soundUri;
	}

	/**
	 * Both paths are canonicalized, which resolves dot segments and symbolic links, and the child
	 * must equal the base or sit below it. The separator in the prefix test keeps a sibling such
	 * as /dx from passing for a base of /d. Example: base /d with name ../e canonicalizes to /e
	 * and throws, while a/b.png passes and returns /d/a/b.png. The returned string joins the base
	 * and name as given, not their canonical forms.
	 */
	private static String childPath(String baseDir, String name) throws IOException {
		File base = new File(baseDir).getCanonicalFile();
		File child = new File(base, name).getCanonicalFile();
		if (!child.equals(base) && !child.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Path outside of " + baseDir + ": " + name);
		}
		return baseDir + File.separator + name;
	}

	/**
	 * Posts the timer or timer_with_progress notification through TimerNotification, which
	 * receives layoutType and the payload's duration string along with the countdown view id.
	 * mainBitmap is decoded first, using a cornerRadius from before setupButtons runs inside
	 * createBuilder, so it does not reflect this push's buttons. A missing image leaves mainBitmap
	 * as it was.
	 */
	public final void buildTimerNotification(String imageName, final JSONObject unit, final String dirName) {

		notificationManager = NotificationManagerCompat.from(context);
		CoreLogger.debug("remote views animated");

		String imagePathStr = activityDirPath + File.separator + imageName;
		File imagePath = new File(imagePathStr);
		if (imagePath.exists()) {
			Bitmap decodeBitmapFile = NotificationHelper.decodeBitmapFile(imagePath.getAbsolutePath());
			if (decodeBitmapFile != null) {
				mainBitmap = NotificationHelper.scaleToLayout(decodeBitmapFile, context, cornerRadius);
			}
		}
		TimerNotification target = new TimerNotification(
				notificationManager, layoutType) {
			@Override
			public RemoteViews buildViews() {
				return new RemoteViews(context.getPackageName(), R.layout.bk_timer_image_all_buttons);
			}

			@Override
			public NotificationCompat.Builder createBuilder(RemoteViews collapsedP,
                                                       int notificationId) {
				String sound = pushData.getString("sound");
				String bkData = pushData.getString("bk");

				// Like the animated path, this intent carries no copy of pushData and no
				// actIdDirName; its layoutType comes from the outer builder's field.
				Intent intent = new Intent(context,
                        BKPushRedirectionActivity.class);
				intent.putExtra("appData", appDataJson);
				intent.putExtra("action", "");
				intent.putExtra("bundle", bkData);
				intent.putExtra("layoutType",
						PushNotificationBuilder.this.layoutType);
				intent.putExtra("notificationId",
						notificationId);
				intent.putExtra("notifId", notificationId);
				intent.putExtra("bkMetadata", pushData.getString("bk_mdata"));

				PendingIntent pi = PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				// mainBitmap may still be null here when the image file was missing or did not
				// decode.
				collapsedP.setImageViewBitmap(R.id.push_image_aspect, mainBitmap);
				collapsedP.setOnClickPendingIntent(R.id.base_layout, pi);
				String titleText = NotificationUtils.getTitleText(pushData);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
						context,NotificationHelper.defaultChannel().first)
						.setAutoCancel(true)
						.setContentIntent(pi)
						.setContentTitle(titleText)
						.setContentText(alertText)
						.setSubText(NotificationUtils.getSubText(pushData))
						.setSound(getSoundUri(sound, context))
						.setTicker(appendSubText(titleText, pushData))
						.setDeleteIntent(NotificationUtils.createGifDeleteIntent("timerDelete", notificationId, context));
				notificationBuilder.setPriority(1);
				RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.collapsed_push_layout);

				// Buttons go on the timer layout passed in, which serves as the expanded view on
				// this path.
				setupButtons(unit, notificationId, notificationBuilder.build(), collapsedP, dirName);

				applyCommonViews(pushData, notificationBuilder, smallRemoteViews, collapsedP, appIconBitmap, pi);

				// Returned as a builder rather than a built Notification, unlike the animated
				// path.
				return notificationBuilder;
			}
		};
        Log.i("updateFrame", "BKNB 1471: ");

		target.show(pushData.getString("duration"),R.id.timer_notification_countdown);

	}

	/**
	 * A non-static inner class, so every instance is bound to a PushNotificationBuilder, and a
	 * subclass must call super through one, as ExtractionDownloadTask does. It acts as its own
	 * download listener, unzips the finished file into extractDir, and reports to the subclass
	 * through onExtracted or onFailed.
	 */
	public abstract class ZipDownloadTask extends FileDownloader implements FileDownloader.DownloadListener {

		public final String extractDir;
		public final String pushName;
		public final String jsonFileName;
		public ZipDownloadTask(String downloadUrl, String downloadPath, String extractDir, String pushName, String jsonFileName) {
			super(downloadUrl, downloadPath);
			this.extractDir = extractDir;
			this.pushName = pushName;
			this.jsonFileName = jsonFileName;
			// Registering itself in the constructor puts the callbacks below in place before the
			// download can start.
			setDownloadListener(this);
		}

		@Override
		public void onDownloadStarted(String downloadPath, boolean exists) {
			CoreLogger.debug("onDownloadStarted");
		}

		@Override
		public void onDownloadProgress(String downloadPath, int current, int total) {
			CoreLogger.debug("onDownloadProgress: downloaded=" + current + " contentLen=" + total);
		}

		@Override
		public void onDownloadCompleted(String downloadPath, String tempDownloadPath) {
			CoreLogger.debug("onDownloadCompleted");

			try {
				// The download is deleted only after a successful unzip. An IOException skips
				// onExtracted, is printed and reports through onFailed.
				ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(tempDownloadPath));
				ZipUtils.unzip(zipInputStream, extractDir);
				new File(tempDownloadPath).delete();
				onExtracted();
			} catch (IOException e) {
				e.printStackTrace();
				onFailed();
			}
			CoreLogger.debug("ZipDownloaderTask completed");
		}

		/**
		 * Download errors report through onFailed, as extraction errors do.
		 */
		@Override
		public void onDownloadError(Exception error) {
			CoreLogger.debug("onDownload onError =" + error.getLocalizedMessage());
			onFailed();
		}

		/**
		 * Subclasses load the extracted content here; ExtractionDownloadTask calls
		 * loadNotificationData.
		 */
		public abstract void onExtracted();

		/**
		 * Called on a download error or on an IOException during extraction.
		 */
		public abstract void onFailed();
	}

}
