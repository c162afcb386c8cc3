/*
 * Turns one push Bundle into a posted Android notification with custom collapsed and expanded
 * views. display() picks the path: with no asset bundle it shows the notification at once,
 * choosing a timer layout when a duration is given. Otherwise prepareAssets reuses or downloads
 * and unzips the bundle, and loadUnitJson reads its Unit object into unitData and layoutType
 * before calling showNotification. showNotification builds the base builder, the button rows, the
 * layout-specific template and the text limits, then posts under notificationId. The instance
 * fields carry this state between steps, so setPushParams must run before display.
 */
package com.quadavan.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import com.quadavan.R;
import com.quadavan.SessionManager;
import com.quadavan.activity.inappmessage.ResolveInfoAdapter.IconLoader;
import com.quadavan.utils.FileUtils;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.inbox.InboxManager;
import com.quadavan.push.internal.NotificationHelper;
import com.quadavan.push.internal.NotificationUtils;
import com.quadavan.push.internal.NotificationTextBinder;
import com.quadavan.push.templates.CarouselTemplate;
import com.quadavan.push.templates.ImageTemplate;
import com.quadavan.push.templates.ScaledImageTemplate;
import com.quadavan.push.templates.SquareImageTemplate;
import com.quadavan.push.templates.TimerTemplate;
import com.quadavan.push.templates.autocarousel.AutoCarouselTemplate;
import com.quadavan.push.templates.catalog.CatalogTemplate;
import com.quadavan.push.templates.manualcarousel.ManualCarouselTemplate;
import com.quadavan.push.utils.PushConfig;
import com.quadavan.push.utils.PushLog;
import com.quadavan.push.utils.ZipDownloadTask;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedPushBuilder {
    /**
     * Raw push payload; the steps read string keys from it such as "sound", "bgColor", "cta",
     * "badge" and "isLocal".
     */
    public final Bundle pushData;
    /**
     * Static, so each new builder replaces it for all instances; the static setColor reads it
     * rather than taking a context.
     */
    public static Context appContext;
    /**
     * The "Unit" object from the bundle's json.txt; stays null for pushes without an asset bundle
     * or when json.txt lacks Unit, and buildActionButtons then uses only the "cta" list.
     */
    public JSONObject unitData;
    /**
     * Assigned at the start of showNotification and handed to the timer and catalog templates, so
     * those templates must be built after that assignment.
     */
    public NotificationManagerCompat notificationManager = null;
    /**
     * Directory of the extracted bundle, set by prepareAssets and passed to every template and to
     * the click intent; empty when no bundle is used.
     */
    public String unzipDir = "";
    /**
     * Defaults to an empty JSON object and is replaced by the "appData" extra; it travels in every
     * click and button intent.
     */
    public String appData = "{}";
    /**
     * Selects the layout in showNotification; set by display from "duration", by loadUnitJson from
     * the Unit, and reset to "simple-push" by applySimpleStyle. Empty falls to the default branch.
     */
    public String layoutType = "";
    public Bitmap largeIcon;
    /**
     * Number of button rows, not buttons, since buildActionButtons returns one view per row;
     * applyTextStyle uses it to size text lines.
     */
    public int buttonCount = 0;
    // 18477 is the push type that plays a sound and clears the pooled push after display
    public int notificationId = 0, notificationType = 18477;
    /**
     * Passed to the manual carousel and catalog templates through setAction.
     */
    public String campaignId = "";

    /**
     * Captures the payload and application context and assigns a fresh notificationId; a failure
     * loading the app icon is only logged, leaving largeIcon null.
     */
    public EnhancedPushBuilder(Context context, Bundle params) {
        this.pushData = params;
        appContext = context.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        try {
            largeIcon = IconLoader.loadAppIcon(packageManager,context.getPackageName());
        } catch (Exception e) {
            PushLog.logException(e);
        }
        if (this.pushData != null && this.pushData.containsKey("appData")) {
            appData = this.pushData.getString("appData");
        }
        // Default id; setPushParams may replace it, and the same id is used for the delete intent,
        // the templates and notify.
        notificationId = NotificationUtils.generateSafeId();
    }

    /**
     * Asks the host handler for an icon; Integer.MIN_VALUE means no preference and falls back to
     * the app icon. Any exception is logged and the builder keeps whatever icon it had.
     */
    public static void setSmallIcon(Bundle data, Context context, NotificationCompat.Builder builder) {
        try {
            int iconId = PushPool.handler.getSmallIcon(data, context);
            if (iconId != Integer.MIN_VALUE) {
                builder.setSmallIcon(iconId);
            } else {
                builder.setSmallIcon(NotificationUtils.getAppIconResource(context));
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
    }

    /**
     * Same sentinel as setSmallIcon: Integer.MIN_VALUE leaves the color unset. Unlike
     * setSmallIcon, exceptions from the handler reach the caller.
     */
    public static void setColor(Bundle data, NotificationCompat.Builder builder) {
        int iconId = PushPool.handler.getColor(data, appContext);
        if (iconId != Integer.MIN_VALUE) {
            builder.setColor(iconId);
        }
    }

    /**
     * Used by the download callback once the zip is extracted; it resumes the flow at
     * loadUnitJson, which ends by showing the notification.
     */
    public static void resumeAfterExtract(EnhancedPushBuilder b) {
        b.loadUnitJson();
    }

    /**
     * The request code comes from getTimeBasedId; FLAG_UPDATE_CURRENT replaces the extras of a
     * matching PendingIntent, and a mutability flag such as FLAG_IMMUTABLE is required on Android
     * 12 and later.
     */
    public final PendingIntent createPendingActivity(Intent intent, Context context) {
        return PendingIntent.getActivity(context, NotificationUtils.getTimeBasedId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final Uri getSoundUri(String sound, Context context) {
        Uri soundUri = null;
        if(sound!=null) {
            int res = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
            PushLog.logInfo("Sound file"+sound + " Uri:"+soundUri);
            if (res == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + res);
            }
        }
        return soundUri;
    }

    /**
     * Builds the shared base: channel, auto-cancel, body click, title and text, ticker and delete
     * intent. It reads layoutType to pick the timer delete intent, so the layout must already be
     * known when this runs.
     */
    public final NotificationCompat.Builder buildNotification(PendingIntent pendingIntent) {
        String titleText = NotificationUtils.getTitleText(pushData);
        String msgText = NotificationUtils.getAlertText(pushData);
        String sound = pushData.getString("sound");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, NotificationHelper.defaultChannel().first)
                .setAutoCancel(true).setContentIntent(pendingIntent)
                .setContentTitle(NotificationHelper.formatText(titleText))
                .setContentText(NotificationHelper.formatText(msgText))
                .setTicker(buildContentText(titleText, pushData)).setOngoing(false);
        boolean isTimerTemplate = layoutType.equals("timer") || (layoutType.equals("timer_with_progress"));
        final PendingIntent intent = isTimerTemplate ?
                NotificationUtils.createGifDeleteIntent("timerDelete", notificationId, appContext) : NotificationUtils.createDeleteIntent("", notificationId, appContext);
        builder.setDeleteIntent(intent);
        // Only this push type gets a sound set here.
        if (notificationType == 18477) {
            builder.setSound(getSoundUri(sound, appContext));
        }
        setSmallIcon(pushData, appContext, builder);
        builder.setCategory("msg");
        setColor(pushData, builder);
        NotificationHelper.createChannel(appContext, builder);
        return builder;
    }

    /**
     * Wires the manual carousel template; the button row count goes to setCornerRadius, the push
     * type to setSelectedIndex and campaignId to setAction, the same as in buildCatalogTemplate.
     */
    @NonNull
    public final ManualCarouselTemplate buildManualCarousel(RemoteViews rv, ArrayList<RemoteViews> btnRemoteViews, NotificationCompat.Builder builder) {
        ManualCarouselTemplate template = new ManualCarouselTemplate(rv, notificationId, unitData, unzipDir);
        template.setContext(appContext);
        template.setExtras(pushData);
        template.setCornerRadius(btnRemoteViews.size());
        template.setSelectedIndex(notificationType);
        template.setAction(campaignId);
        template.setNotificationBuilder(builder);
        return template;
    }

    /**
     * Timer templates also receive layoutType, so both timer layouts share one template class,
     * plus the manager and the builder; the row count goes to setImageLevel.
     */
    @NonNull
    public final TimerTemplate buildTimerTemplate(RemoteViews rv, ArrayList<RemoteViews> btnRemoteViews, NotificationCompat.Builder builder) {
        TimerTemplate timerTemplate = new TimerTemplate(rv, notificationId, unitData, unzipDir);
        timerTemplate.setContext(appContext);
        timerTemplate.setType(layoutType);
        timerTemplate.setImageLevel(btnRemoteViews.size());
        timerTemplate.setExtras(pushData);
        timerTemplate.setManager(notificationManager);
        timerTemplate.setBuilder(builder);
        return timerTemplate;
    }

    /**
     * Same wiring as the manual carousel, plus layoutType as the template name so one class serves
     * both catalog layouts, and the manager through setStyle.
     */
    public final CatalogTemplate buildCatalogTemplate(RemoteViews rv, ArrayList<RemoteViews> btnRemoteViews, NotificationCompat.Builder builder) {
        CatalogTemplate template = new CatalogTemplate(rv, notificationId, unitData, unzipDir);
        template.setContext(appContext);
        template.setExtras(pushData);
        template.setCornerRadius(btnRemoteViews.size());
        template.setSelectedIndex(notificationType);
        template.setAction(campaignId);
        template.setTemplateName(layoutType);
        template.setStyle(notificationManager);
        template.setNotificationBuilder(builder);
        return template;
    }

    /**
     * Adds the "sTxt" extra after the title when present: title "Sale" with sTxt "Ends today"
     * gives "Sale . Ends today"; otherwise the bare title is returned.
     */
    public final String buildContentText(String titleText, Bundle data) {
        return NotificationUtils.hasValidString(data, "sTxt") ? String.format("%1$s . %2$s", titleText, data.getString("sTxt")) : titleText;
    }

    /**
     * Assembles and posts the notification from the current fields. The order matters: the manager
     * comes first because templates take it, buttons come before the switch because templates take
     * the row count, and text styling comes after the switch because applySimpleStyle may rewrite
     * layoutType.
     */
    public final void showNotification() {
        notificationManager = NotificationManagerCompat.from(appContext);
        PendingIntent clickPendingIntent = createPendingActivity(createClickIntent(), appContext);
        NotificationCompat.Builder builder = buildNotification(clickPendingIntent);
        RemoteViews small_rv = null;
        RemoteViews big_rv = null;
        // Default collapsed layout; only "image-overlay" replaces it.
        small_rv = new RemoteViews(appContext.getPackageName(), R.layout.collapsed_push_layout);
        ArrayList<RemoteViews> btnRemoteViews = buildActionButtons();
        // Must be set before applyTextStyle, which sizes text lines by it.
        buttonCount = btnRemoteViews.size();

        // Each case pairs an expanded layout with a template that fills it from unitData and
        // unzipDir; the timer, catalog and manual carousel cases first call setNoClear so
        // reposting under the same id does not alert again.
        switch (layoutType) {
            case "big-image":
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_big_image_push_layout);
                ImageTemplate imageTemplate = new ImageTemplate(big_rv, notificationId, unitData, unzipDir);
                imageTemplate.setContext(appContext);
                imageTemplate.setImageSize(btnRemoteViews.size());
                imageTemplate.applyImage();
                break;
            case "image-overlay":
                // Both views use the banner layout, and the template also receives the collapsed
                // view through setExpandedViews.
                small_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_banner_push_layout);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_banner_push_layout);
                ScaledImageTemplate imageOverlayTemplate = new ScaledImageTemplate(big_rv, notificationId, unitData, unzipDir);
                imageOverlayTemplate.setContext(appContext);
                imageOverlayTemplate.setExpandedViews(small_rv);
                imageOverlayTemplate.setImageSize(btnRemoteViews.size());
                imageOverlayTemplate.applyImage();
                break;
            case "inline-image":
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_inline_image_push_layout);
                SquareImageTemplate imageInlineTemplate = new SquareImageTemplate(big_rv, notificationId, unitData, unzipDir);
                imageInlineTemplate.setContext(appContext);
                imageInlineTemplate.setImageSize(btnRemoteViews.size());
                imageInlineTemplate.applyImage();
                break;
            case "carousel":
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_auto_carousel_push_layout);
                AutoCarouselTemplate autoCarouselTemplate = new AutoCarouselTemplate(big_rv, notificationId, unitData, unzipDir);
                autoCarouselTemplate.setContext(appContext);
                autoCarouselTemplate.setExtras(pushData);
                autoCarouselTemplate.setCornerRadius(btnRemoteViews.size());
                autoCarouselTemplate.bindCarousel();
                break;
            case "multi-icon":
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_multi_icon_push_layout);
                CarouselTemplate carouselTemplate = new CarouselTemplate(big_rv, notificationId, unitData, unzipDir);
                carouselTemplate.setContext(appContext);
                carouselTemplate.setExtras(pushData);
                carouselTemplate.applyCarousel();
                break;
            case "simple-push":
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.simple_push_layout);
                applySimpleStyle(builder);
                break;
            case "timer":
                setNoClear(builder);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_timer_push_layout);
                TimerTemplate timerTemplate = buildTimerTemplate(big_rv, btnRemoteViews, builder);
                timerTemplate.apply();
                break;
            case "timer_with_progress":
                setNoClear(builder);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_timer_progressbar_push_layout);
                TimerTemplate timerTemplate2 = buildTimerTemplate(big_rv, btnRemoteViews, builder);
                timerTemplate2.apply();
                break;
            case "catalog1":
                setNoClear(builder);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_horizontal_catalog_layout);
                CatalogTemplate horizontalCatalogTemplate = buildCatalogTemplate(big_rv, btnRemoteViews, builder);
                horizontalCatalogTemplate.bindCatalog();
                break;
            case "catalog2":
                setNoClear(builder);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_vertical_catalog_layout);
                CatalogTemplate verticalCatalogTemplate = buildCatalogTemplate(big_rv, btnRemoteViews, builder);
                verticalCatalogTemplate.bindCatalog();
                break;
            case "manual-carousel":
                setNoClear(builder);
                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.bk_manual_carousel_layout);
                ManualCarouselTemplate manualCarouselTemplate = buildManualCarousel(big_rv, btnRemoteViews, builder);
                manualCarouselTemplate.updateCarousel();
                break;
            // Unknown or empty layoutType, including pushes whose json lacked a Unit, falls back
            // to the simple layout.
            default:

                big_rv = new RemoteViews(appContext.getPackageName(), R.layout.simple_push_layout);
                applySimpleStyle(builder);
                break;


        }
        // Both layouts must contain base_layout; the same click intent and background color are
        // applied to each.
        final int id = R.id.base_layout;
        small_rv.setOnClickPendingIntent(id, clickPendingIntent);
        applyBackgroundColor(small_rv,id);
        big_rv.setOnClickPendingIntent(id, clickPendingIntent);
        applyBackgroundColor(big_rv,id);
        // Runs after the switch so it sees the final layoutType.
        applyTextStyle(builder, small_rv, big_rv, clickPendingIntent);
        builder.setCustomContentView(small_rv);
        builder.setCustomBigContentView(big_rv);
        // DecoratedCustomViewStyle keeps the system header around the custom views.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        // The buttons container is made visible only when at least one row exists; rows are then
        // appended in order.
        if (!btnRemoteViews.isEmpty()) {
            big_rv.setViewVisibility(R.id.main_buttons_layout, View.VISIBLE);
        }
        for (int i = 0; i < btnRemoteViews.size(); i++) {
            big_rv.addView(R.id.main_buttons_layout, btnRemoteViews.get(i));
        }
        // Posting with an id already in use replaces the notification shown under that id.
        Notification rawNotification = builder.build();
        notificationManager.notify(notificationId, rawNotification);
        // After this type is shown, the pool is advanced; see clearPendingPush.
        if (notificationType == 18477)
            clearPendingPush(pushData);
    }

    /**
     * Overrides the generated id, the push type that controls sound and pool clearing, and the
     * campaign; call before display for them to take effect.
     */
    public void setPushParams(int id, int pushType, String campaignId) {
        this.notificationId = id;
        this.notificationType = pushType;
        this.campaignId = campaignId;
    }

    /**
     * Pushes without an "isLocal" key report a status through SessionManager, with failures only
     * logged. The entry for this push's "bk" value then leaves the pool and the next pooled push,
     * if any, is built, so pooled pushes display one after another.
     */
    public final void clearPendingPush(Bundle bundle) {
        if (!bundle.containsKey("isLocal")) {
            try {
                SessionManager sessionManager = new SessionManager(appContext);
                sessionManager.sendLocalPushStatus(appContext, true);
            } catch (Exception e) {
                PushLog.logException(e);
            }
        }
        PushPool.removeFromPool(bundle);
        PushPool.showPooledNotification(appContext);
    }

    /**
     * Applies "bgColor" only when the push has one and isDisplayColorDefault allows it; an
     * unparseable color such as "blue-ish" makes parseColor throw, which is logged and leaves the
     * background as the layout set it.
     */
    public final void applyBackgroundColor(final RemoteViews layout, final int resId) {
        if (NotificationUtils.hasValidString(pushData, "bgColor")) {
            try {
                if (NotificationUtils.isDisplayColorDefault(pushData))
                    layout.setInt(resId, "setBackgroundColor", Color.parseColor(pushData.getString("bgColor")));
            } catch (Exception e) {
                PushLog.logException(e);
            }
        }

    }

    /**
     * Marks the push as simple so applyTextStyle sizes text for that layout, and sets the badge
     * number from "badge". "3" gives 3, while a non-numeric value throws NumberFormatException,
     * which is not caught here and leaves showNotification before posting.
     */
    public void applySimpleStyle(NotificationCompat.Builder builder) {
        PushLog.logInfo("showSimpleNotification");
        layoutType = "simple-push";

        if (pushData.containsKey("badge")) {
            builder.setNumber(Integer.parseInt(pushData.getString("badge")));
        }
    }
    /**
     * applying text style for the generic push displaying
     */
    public final void applyTextStyle(NotificationCompat.Builder builder, RemoteViews remoteView_small, RemoteViews remoteView_big,
                                PendingIntent pendingIntent) {
        // Four binders cover title and message on each view; the last argument is true for the
        // expanded view.
        NotificationTextBinder collapsedText = new NotificationTextBinder(appContext, remoteView_small, pushData,
                R.id.push_title_text, false);
        NotificationTextBinder msgText = new NotificationTextBinder(appContext, remoteView_small, pushData,
                R.id.push_msg_text, false);
        NotificationTextBinder expandedText = new NotificationTextBinder(appContext, remoteView_big, pushData,
                R.id.push_title_text, true);
        NotificationTextBinder expandedMsgText = new NotificationTextBinder(appContext, remoteView_big, pushData,
                R.id.push_msg_text, true);

        try {
            // The expanded message binder's visibility is passed to resolveLayoutPair as the
            // expanded-image flag.
            boolean hasExpandedImage = expandedMsgText.isVisible();
            // The pair holds the maximum title and message lines for the expanded view; a zero
            // leaves the layout's own limit.
            Pair<Integer, Integer> maxLines = NotificationUtils.resolveLayoutPair(layoutType, buttonCount, hasExpandedImage);
            int desiredTitleLines = maxLines.first;
            int desiredMsgLines = maxLines.second;
            if (desiredTitleLines != 0) {
                remoteView_big.setInt(R.id.push_title_text, "setMaxLines", desiredTitleLines);
            }
            if (desiredMsgLines != 0) {
                remoteView_big.setInt(R.id.push_msg_text, "setMaxLines", desiredMsgLines);
            }
            // The overlay layout uses the same banner view in both states, so the collapsed view
            // gets the expanded limits; other layouts are clamped to one line each.
            if (layoutType.equalsIgnoreCase("image-overlay")) {
                remoteView_small.setInt(R.id.push_title_text, "setMaxLines", desiredTitleLines);
                remoteView_small.setInt(R.id.push_msg_text, "setMaxLines", desiredMsgLines);
            } else {
                remoteView_small.setInt(R.id.push_title_text, "setMaxLines", 1);
                remoteView_small.setInt(R.id.push_msg_text, "setMaxLines", 1);
            }
        } catch (Exception e) {
            PushLog.logException(e);
        }
        // Subtext is set only when non-empty.
        String subText = NotificationUtils.getSubText(pushData);
        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText);
        }
    }

    /**
     * Uses the extracted bundle directory if it exists, otherwise downloads and
     * extracts the zip first, then loads the json and shows the notification
     */
    public final void prepareAssets(String fileName, String url) {
        // Bundles live under <hidden dir>/bkEnhancedPush/<fileName>; the parent is created when
        // missing, and a failed mkdirs is only logged.
        String bkDrDir = InboxManager.getHiddenDir(appContext);
        String charect = File.separator + "";
        String bkPushDir = bkDrDir + charect + "bkEnhancedPush";
        File filedir = new File(bkPushDir);
        if (!filedir.exists()) {
            boolean bkDirStatus = filedir.mkdirs();
            PushLog.logInfo("file directory status:::" + bkDirStatus);
        }
        File unzipfiledir = new File(bkPushDir + charect + fileName);
        // Rejects names that resolve outside the push directory, such as "../other", and returns
        // without showing anything.
        if (!isInsideDir(filedir, unzipfiledir)) {
            PushLog.logDebug("Invalid push bundle file name: " + fileName);
            return;
        }
        unzipDir = bkPushDir + charect + fileName;
        String zipFileLocation = unzipDir + ".zip";
        // An existing extracted directory is reused without downloading again.
        if (unzipfiledir.exists() && unzipfiledir.isDirectory()) {
            loadUnitJson();
        } else {
            // The zip is saved next to the target directory as <fileName>.zip and unpacked into
            // bkPushDir, with json.txt named as the file to expect. On success the flow resumes at
            // loadUnitJson; on failure nothing is shown.
            ZipDownloadTask unzippy = new ZipDownloadTask(url, zipFileLocation, bkPushDir, fileName, "json.txt") {
                @Override
                public void onUnzipped() {
                    PushLog.logInfo(" zip extracted");
                    EnhancedPushBuilder.resumeAfterExtract(EnhancedPushBuilder.this);
                }

                @Override
                public void onZipFailed() {

                }
            };
            // Runs on a new thread named after the bundle, so display returns before the
            // notification appears.
            new Thread(unzippy, fileName).start();
        }
    }

    /**
     * Captures layoutType, notificationId and unzipDir as they are at call time; showNotification
     * calls it before the layout switch, and each button calls it again.
     */
    public final Intent createClickIntent() {
        return NotificationUtils.createRedirectionIntent(appContext, pushData, appData, layoutType, notificationId, unzipDir);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and requires the base plus
     * a separator as prefix. With base /data/x/bkEnhancedPush, "promo" passes, while "../promo"
     * and an empty name (the base itself) fail, and /data/x/bkEnhancedPush2 is not mistaken for a
     * child. Resolution errors count as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            PushLog.logException(e);
            return false;
        }
    }

    /**
     * Reads <unzipDir>/json.txt and takes its "Unit" object as unitData and its "layoutType" as
     * the layout. A missing file or a JSON error is logged; a missing Unit sets unitData to null;
     * a Unit without layoutType keeps unitData but not the layout. showNotification runs after
     * each of these cases.
     */
    public final void loadUnitJson() {
        String jsonFilePath = unzipDir + File.separator + "json.txt";
        File jsonFile = new File(jsonFilePath);
        if (jsonFile.exists()) {
            try {
                String jsonContent = FileUtils.readStream(new FileInputStream(jsonFile));
                PushLog.logInfo("notification jsonContent:::" + jsonContent);
                JSONObject contentJson = JsonUtils.parseObject(jsonContent);
                if (contentJson != null) {
                    unitData = contentJson.optJSONObject("Unit");
                    if (unitData != null) {
                        PushLog.logInfo("notification unit data:::" + unitData);
                        layoutType = unitData.getString("layoutType");
                    }
                }
            } catch (FileNotFoundException | JSONException e) {
                PushLog.logError("Exception::", e);
            }
        }
        showNotification();
    }

    /**
     * setOnlyAlertOnce limits sound and vibration to the first post, so reposts under the same id
     * stay quiet.
     */
    public final void setNoClear(NotificationCompat.Builder builder) {
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        builder.setOnlyAlertOnce(true);
    }

    /**
     * Returns one RemoteViews per button row, each holding that row's buttons; any exception
     * empties the result, so one bad entry drops every button.
     */
    public final ArrayList<RemoteViews> buildActionButtons() {
        try {
            JSONArray actionArray = null;
            // A "cta" JSON string in the push wins; an unparseable one is logged and treated as
            // absent.
            if (pushData.containsKey("cta")) {
                try {
                    actionArray = new JSONArray(pushData.getString("cta"));
                } catch (JSONException e) {
                    PushLog.logException(e);
                }
            }
            // Falls back to the Unit's "actionButtons"; if that key is missing, getJSONArray
            // throws and the method returns no buttons.
            if (actionArray == null || actionArray.length() == 0) {
                if (unitData != null)
                    actionArray = unitData.getJSONArray("actionButtons");
            }
            ArrayList<PushConfig> actionButtons = new ArrayList<PushConfig>();
            for (int btnIndex = 0; actionArray != null && btnIndex < actionArray.length(); btnIndex++) {
                PushConfig buttonObject = new PushConfig();
                // buttonName and btnId are required, and a missing one aborts the whole list; the
                // other fields are optional, with #ffffff text and #458bba background as defaults.
                JSONObject eachActionButtonJson = actionArray.getJSONObject(btnIndex);
                buttonObject.setMsgId(eachActionButtonJson.getString("buttonName"));
                try {
                    buttonObject.setPriority(Integer.parseInt(eachActionButtonJson.getString("background_color_enabled")));
                } catch (Exception e) {
                    PushLog.logException(e);
                }
                try {
                    buttonObject.setTitle(eachActionButtonJson.getString("Action"));
                } catch (Exception e) {
                    PushLog.logException(e);
                }
                try {
                    buttonObject.setUrl(eachActionButtonJson.getString("buttonTextColor"));
                } catch (Exception e) {
                    buttonObject.setUrl("#ffffff");
                }
                try {
                    buttonObject.setBody(eachActionButtonJson.getString("bgColor"));
                } catch (Exception e) {
                    buttonObject.setBody("#458bba");
                }
                buttonObject.setPushId(eachActionButtonJson.getString("btnId"));
                buttonObject.setRetryCount(NotificationUtils.dpToPx(appContext, 30.0F));
                PushLog.logInfo("buttonName:" + buttonObject.getMsgId() + "  buttonAction :" + buttonObject.getTitle());
                actionButtons.add(buttonObject);
            }
            // Timer layouts with no configured button get a Dismiss button with id D18477.
            if (actionButtons.isEmpty() && (layoutType.equals("timer_with_progress") || layoutType.equals("timer"))) {
                PushConfig buttonObject = new PushConfig();
                buttonObject.setMsgId("Dismiss");
                buttonObject.setPriority(1);
                buttonObject.setTitle("Dismiss");
                buttonObject.setUrl("#ffffff");
                buttonObject.setBody("#458bba");
                buttonObject.setPushId("D18477");
                buttonObject.setRetryCount(NotificationUtils.dpToPx(appContext, 30.0F));
                actionButtons.add(buttonObject);
            }

            // Row filling: usable width is getAvailableWidth minus 30dp, then 80 percent of it, or
            // 45 percent on large screens with API 31+. Example: 1080px at density 3 gives 1080 -
            // 90 = 990, and 80 percent of 990 is 792.
            float buttonRoundRectRadius = 15;
            int availableWidth;
            ArrayList<RemoteViews> actionButtonsList = new ArrayList<RemoteViews>();
            // The first row container exists from the start but joins the result only when there
            // is a button.
            RemoteViews subBuilderView = new RemoteViews(appContext.getPackageName(), R.layout.push_button_linear_view_layout);
            if (actionButtons.size() > 0) {
                actionButtonsList.add(subBuilderView);
            }
            int percentWidth = (NotificationUtils.isLargeScreen(appContext) && Build.VERSION.SDK_INT >= 31) ? 45 : 80;
            availableWidth = NotificationUtils.getAvailableWidth(appContext) - NotificationUtils.dpToPx(appContext, 30.0F);
            int allowedWidth = availableWidth * percentWidth / 100;
            int availableSpace = allowedWidth;
            for (int i = 0; i < actionButtons.size(); i++) {
                PushConfig buttomObject = actionButtons.get(i);
                RemoteViews buttomRemoteView = new RemoteViews(appContext.getPackageName(), R.layout.push_button_layout);
                Bitmap rawBitmap = NotificationUtils.createButtonBitmap(appContext, buttomObject);
                buttomRemoteView.setImageViewBitmap(R.id.button_background, rawBitmap);

                // A button's width is its text width plus padding of getTimeout() + 15 dp.
                float descnsity = buttomObject.getTimeout();
                int padding = NotificationUtils.dpToPx(appContext, (int) (descnsity + buttonRoundRectRadius));
                int actionAreaWidth = NotificationUtils.measureTextWidth(appContext, buttomObject.getMsgId()) + padding;

                // A button stays on the current row if its width plus maxRetries is below the
                // space left, or if the row is still empty and the button alone is wider than the
                // allowed width. The latter lets an oversized button take a row alone, and the
                // resulting negative space pushes the next button to a new row. Example: with 792
                // allowed, a first button of 300 leaves 492 for the next.
                if ((actionAreaWidth + buttomObject.maxRetries) < availableSpace || (availableSpace == allowedWidth && actionAreaWidth > allowedWidth)) {
                    availableSpace = availableSpace - actionAreaWidth;
                } else {
                    // start a new row unless the layout's row limit is reached
                    if ((actionButtonsList.size() < 3
                            && !(layoutType.equalsIgnoreCase("catalog1") && actionButtonsList.size() >= 1))
                            && !(
                            (layoutType.equalsIgnoreCase("catalog2") || layoutType.equalsIgnoreCase("manual-carousel") || layoutType.equalsIgnoreCase("carousel")) && actionButtonsList.size() == 2
                    )
                    ) {
                        // New rows are allowed up to three in general, one for catalog1, and two
                        // for catalog2, manual-carousel and carousel.
                        availableSpace = allowedWidth - actionAreaWidth;
                        subBuilderView = new RemoteViews(appContext.getPackageName(), R.layout.push_button_linear_view_layout);
                        actionButtonsList.add(subBuilderView);
                    } else {
                        // Once the row limit is reached, the remaining buttons are dropped.
                        break;
                    }
                }
                // Button text and color go on button_text, which is also the click target; the
                // background is the bitmap from createButtonBitmap.
                final int id = R.id.button_text;
                NotificationUtils.setRemoteText(buttomRemoteView, id, false, buttomObject.getMsgId());

                NotificationUtils.setRemoteTextColor(buttomRemoteView, id, buttomObject.getUrl());
                // Each button opens the same redirection intent as the body, plus its Action and
                // btnId extras.
                Intent buttonIntent = createButtonIntent(buttomObject.getTitle(), buttomObject.getPushId());
                PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NotificationUtils.getTimeBasedId(), buttonIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                buttomRemoteView.setOnClickPendingIntent(id, pendingIntent);
                // Added to the current row, which may have been replaced just above.
                subBuilderView.addView(R.id.push_button_linear_layout1, buttomRemoteView);
            }
            return actionButtonsList;
        } catch (Exception e) {
            PushLog.logException(e);
        }
        return new ArrayList<RemoteViews>();
    }

    /**
     * Same redirection data as a body tap, with "buttonAction" and "buttonId" added.
     */
    public final Intent createButtonIntent(String action, String btnId) {
        Intent intent = createClickIntent();
        intent.putExtra("buttonAction", action);
        intent.putExtra("buttonId", btnId);
        return intent;
    }

    /**
     * Entry point. The asset path runs only when both "fileName" and "bundle_url" are non-empty;
     * otherwise the notification is shown right away.
     */
    public void display() {
        String fileName = "";
        String bundle_url = "";
        if (NotificationUtils.hasValidString(pushData, "fileName") &&
                NotificationUtils.hasValidString(pushData, "bundle_url")) {
            fileName = pushData.getString("fileName");
            bundle_url = pushData.getString("bundle_url");
        }
        if (fileName.isEmpty() && bundle_url.isEmpty()) {

            // A "duration" JSON picks the timer layouts: "bar_color" equal to exactly "#000000"
            // gives "timer", and any other value gives "timer_with_progress". A missing bar_color
            // or bad JSON is logged and layoutType stays empty, which shows the simple layout.
            if (pushData.containsKey("duration")) {
                try {
                    String durationRes = pushData.getString("duration");
                    JSONObject durationJson = new JSONObject(durationRes);
                    if (durationJson.getString("bar_color").equals("#000000")) {
                        layoutType = "timer";
                    } else {
                        layoutType = "timer_with_progress";
                    }
                } catch (JSONException e) {
                    PushLog.logException(e);
                }
            }

            showNotification();
        } else {
            // With the storage setting enabled, the bundle needs storage permission; without it
            // only a debug log is written and nothing is shown.
            if (UiUtils.isStorageAppMemoryEnabled(appContext)) {
                if (com.quadavan.core.util.AppForegroundChecker.hasStoragePermission(appContext)) {
                    prepareAssets(fileName, bundle_url);
                } else {
                    PushLog.logDebug("Permission denied: please provide sdcard permissions to display push with images");
                }
            } else {
                prepareAssets(fileName, bundle_url);
            }
        }
    }
}
