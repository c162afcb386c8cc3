/*
 * Handles a click on an enhanced push notification. It cancels the notification, classifies the
 * click as body, action button or carousel item, and rebroadcasts every click detail with the
 * action "<package>.BkPushAction". After the broadcast it deletes the directory named by
 * "actIdDirName" under the hidden "bkEnhancedPush" folder, but only when the resolved path stays
 * inside that folder.
 */
package com.quadavan.push.internal;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadavan.core.log.CoreLogger;
import com.quadavan.utils.FileUtils;
import com.quadavan.inbox.InboxManager;

import java.io.File;
import java.io.IOException;

public class EnhancedPushListener extends BroadcastReceiver {
    public EnhancedPushListener() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String bundleString = intent.getStringExtra("bundle");
        int notifId = intent.getIntExtra("notifId", 0);
        String extras = intent.getStringExtra("appData");
        String action = intent.getStringExtra("action");
        String media_id = intent.getStringExtra("buttonId");
        String metadata = intent.getStringExtra("bkMetadata");
        String carouselAction = intent.getStringExtra("carouselAction");
        String carouselActionId = intent.getStringExtra("carouselActionId");
        String buttonAction = intent.getStringExtra("buttonAction");
        CoreLogger.log("ActionButtonListener called notify bundle::" + bundleString + action + extras);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifId);
        CoreLogger.log("NotificationManager notify" + notifId);

        // 1 = notification body, 2 = action button, 3 = carousel item
        int clickAction;
        String clickInfo;
        // A button action takes precedence over a carousel action. An intent carrying both gets
        // clickAction 2 with clickInfo set to buttonAction. One carrying neither gets 1 with
        // clickInfo set to the app data.
        if(!TextUtils.isEmpty(buttonAction)) {
            clickAction = 2;
            clickInfo = buttonAction;
        }
        else
            if(!TextUtils.isEmpty(carouselAction)) {
                clickAction = 3;
                clickInfo = carouselAction;
            } else {
                clickAction = 1;
                clickInfo = extras;
            }

        Intent notificationIntent = NotificationUtils.createActionReceiverIntent(context);
        notificationIntent.setAction((context.getPackageName()+".BkPushAction"));
        notificationIntent.putExtra("appData", extras);
        notificationIntent.putExtra("actionData", action);
        notificationIntent.putExtra("buttonAction", buttonAction);
        notificationIntent.putExtra("carouselAction", carouselAction);
        notificationIntent.putExtra("carouselActionId", carouselActionId);
        notificationIntent.putExtra("bk", bundleString);
        // The same button id is written under both "buttonId" and "media_Id".
        notificationIntent.putExtra("buttonId", media_id);
        notificationIntent.putExtra("media_Id", media_id);
        notificationIntent.putExtra("bkMetadata", metadata);
        notificationIntent.putExtra("clickInfo", clickInfo);
        notificationIntent.putExtra("clickAction", clickAction);
        bundle.putInt("clickAction", clickAction);
        // The bundle's "media_Id" holds the carousel action id, not the button id.
        bundle.putString("media_Id",carouselActionId);
        bundle.putString("button_Id",media_id);
        // The original extras, with the three added keys, are merged last, so their values replace
        // earlier putExtra calls with the same key. For example, the final "media_Id" is
        // carouselActionId rather than media_id.
        notificationIntent.putExtras(bundle);
        notificationIntent.putExtra("BkLaunchOption", NotificationUtils.getProviderValue(context));
        context.sendBroadcast(notificationIntent);
        // Files are deleted only after the broadcast has been sent.
        deleteActionFiles(context, intent);

    }

    /**
     * Does nothing when "actIdDirName" is missing or empty, or when the target directory does not
     * exist.
     */
    public final void deleteActionFiles(Context context, Intent intent) {

        String dirPath = intent.getStringExtra("actIdDirName");
        if (!TextUtils.isEmpty(dirPath)) {
            String basePath = InboxManager.getHiddenDir(context) + File.separator + "bkEnhancedPush";
            String path = basePath + File.separator + dirPath;
            File deleteDir = new File(path);
            // A name such as "../other" canonicalizes outside the base folder and is left
            // untouched.
            if (deleteDir.exists() && isInsideDir(new File(basePath), deleteDir)) {
                FileUtils.deleteRecursively(deleteDir);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links before the prefix test.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            // Appending the separator stops a sibling such as "bkEnhancedPush2" from matching, and
            // it also rejects the base folder itself. An IOException returns false, so nothing is
            // deleted.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
