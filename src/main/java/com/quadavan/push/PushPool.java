/*
 * Routes incoming push Bundles and keeps pending ones in a static map keyed by their "bk" value.
 * buildEnhancedPush drops bundles lacking "bk", hands foreground pushes to the static handler
 * unless now is set, and otherwise builds them at once. After a push of the sound type displays,
 * EnhancedPushBuilder removes its entry and calls showPooledNotification for another.
 */
package com.quadavan.push;

import android.content.Context;
import android.os.Bundle;

import com.quadavan.QuadaVan;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;
import java.util.Map;

public class PushPool {
    public static PushCallback handler;
    public static HashMap<String, Bundle> pushPool = new HashMap<>();

    /**
     * Builds whichever entry the HashMap iterator yields first, so the order is not insertion
     * order, passing true as the last argument.
     */
    public static void showPooledNotification(Context context) {
        BKUtilLogger.showInfoLog("bk_test","handlePushNotification showNotificationFromPool");
        if (pushPool != null && !pushPool.isEmpty()) {
            Map.Entry<String,Bundle> entryValue = pushPool.entrySet().iterator().next();
            if(entryValue !=null) {
                QuadaVan.getBKInstance().buildEnhancedPushNotification(context, entryValue.getValue(), true);
                BKUtilLogger.showInfoLog("bk_test", "handlePushNotification showNotificationFromPool value : " + entryValue.getValue().getString("bk"));

            }
        }
    }

    /**
     * now forces immediate display; otherwise an app in the foreground gets the push through
     * handler.showInForeground instead of a notification.
     */
    public static void buildEnhancedPush(Context context, Bundle params, boolean now) {

        if (params == null) {
            CoreLogger.error("Invalid parameters in enhanced push notification", null);
            return;
        }
        if (!params.containsKey("bk")) {
            CoreLogger.error("bundle doesnot have bk key", null);
            return;
        }

        if (now) {
            buildNow(params, context);
            return;
        }
        if (AppForegroundChecker.isAppInForeground(context)) {
            CoreLogger.info("app foreground");
            handler.showInForeground(context, params);
            return;
        }
        buildNow(params, context);

    }

    /**
     * Removal is by the bundle's "bk" value; nothing happens when the map is empty.
     */
    public static void removeFromPool(Bundle params) {
        if (pushPool != null && !pushPool.isEmpty()) {
            String valaue = params.getString("bk");
            BKUtilLogger.showInfoLog("bk_test","handlePushNotification removeNotificationDataFromPool valaue : " + valaue);
            pushPool.remove(valaue);
        }
    }

    public static void buildNow(Bundle params, Context context) {
        EnhancedPushBuilder builder = new EnhancedPushBuilder(context, params);
        builder.display();

    }
}
