/*
 * Provides screen-size helpers for dialogs and views, a ContentValues-to-ActivityInfo converter
 * and a phone dialer launcher. Dimensions come from the default display's metrics and are
 * converted between pixels and dp with densityDpi/160. Dialog sizes are the smaller of a screen
 * share and a fixed dp size that depends on tablet or phone.
 */
package com.quadavan.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.WindowManager;

import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activitymanager.pojo.ActivityInfo;
import com.quadavan.utils.BKUtilLogger;

import java.util.regex.Pattern;

public class ActivityUtils
{
    public static float pxToDp(final float px, final Context context) {
        // densityDpi/160 is pixels per dp; at 480 dpi the scale is 3.0, so 300 px gives 100 dp and
        // dpToPx of 100 gives 300 px.
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        return px / scale;
    }

    public static float dpToPx(final float dp, final Context context) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        return dp * scale;
    }

    public static int getPercentDimension(final boolean isWidth, final int percent, final Context activity) {
        final WindowManager wm = (WindowManager)activity.getSystemService("window");
        final DisplayMetrics size = new DisplayMetrics();
        // Without a window manager the metrics stay zero, so the result is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(size);
        }
        if (isWidth) {
            // A percent of 0 means 80 percent; multiplying before dividing keeps integer
            // precision, so 33 percent of 1080 gives 356 and 0 gives 864.
            return (percent != 0) ? (percent * size.widthPixels / 100) : ((int)(size.widthPixels * 0.8));
        }
        return (percent != 0) ? (percent * size.heightPixels / 100) : ((int)(size.heightPixels * 0.8));
    }

    public static int getDialogHeight(final boolean isWidth, final int percent, final Context activity, final int dialogType) {
        final WindowManager wm = (WindowManager)activity.getSystemService("window");
        final DisplayMetrics size = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(size);
        }
        if (isWidth) {
            // Width is the percent share capped at 400 dp on tablets or 288 dp on phones; at 480
            // dpi on a 1080 px screen with percent 0, 864 px meets a cap of 864 px and 864 is
            // returned.
            final int paddingPercent = (percent == 0) ? ((int)(size.widthPixels * 0.8)) : (percent * size.widthPixels / 100);
            final float width = isTablet(activity) ? 400.0f : 288.0f;
            final int dialogWidth = (int)dpToPx(width, activity);
            return (paddingPercent > dialogWidth) ? dialogWidth : paddingPercent;
        }
        final int heightPercent = 60;
        // Share of the screen height per dialog type, capped by a fixed dp height
        int paddingPercent = 50;
        float dialogDp;
        // The percent argument only affects width; height uses the share picked here: types 2, 3
        // and 9 take 55 percent, 5, 6 and 10 keep 50, and any other type takes 60.
        switch (dialogType) {
            case 5: {
                dialogDp = (isTablet(activity) ? 350.0f : 290.0f);
                break;
            }
            case 2:
            case 3: {
                paddingPercent = 55;
                dialogDp = (isTablet(activity) ? 450.0f : 370.0f);
                break;
            }
            case 6:
            case 10: {
                dialogDp = (isTablet(activity) ? 300.0f : 260.0f);
                break;
            }
            case 9: {
                paddingPercent = 55;
                dialogDp = (isTablet(activity) ? 450.0f : 370.0f);
                break;
            }
            default: {
                paddingPercent = heightPercent;
                dialogDp = (isTablet(activity) ? 450.0f : 400.0f);
                break;
            }
        }
        final int dialogHeight = (int)dpToPx(dialogDp, activity);
        paddingPercent = ((paddingPercent == 0) ? ((int)(size.heightPixels * 0.8)) : (paddingPercent * size.heightPixels / 100));
        // A phone at 480 dpi, 2000 px tall, type 2: 55 percent is 1100 px and 370 dp is 1110 px,
        // so 1100 is returned.
        return (paddingPercent > dialogHeight) ? dialogHeight : paddingPercent;
    }

    public static int getScreenDimension(final boolean isWidth, final Context activity) {
        final WindowManager wm = (WindowManager)activity.getSystemService("window");
        final DisplayMetrics size = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(size);
        }
        if (isWidth) {
            return size.widthPixels;
        }
        return size.heightPixels;
    }

    /**
     * ActID, CampaignID, ActivityData and ActType must be present, since toString is called on
     * them. ActType must parse as an integer; allUsers must hold a value. The other keys may be
     * absent. The fields follow toParamMap's mapping in ActivityManager.
     */
    public static ActivityInfo buildActivityRecord(final ContentValues cv) {
        final ActivityInfo bkActivity = new ActivityInfo();
        bkActivity.setName(cv.get("ActID").toString());
        bkActivity.setLocaleCode(cv.get("CampaignID").toString());
        bkActivity.setJson(cv.get("ActivityData").toString());
        bkActivity.setEndDate(cv.getAsString("MessageID"));
        bkActivity.setCategory(cv.getAsString("JeID"));
        bkActivity.setStatus(cv.getAsString("ruleId"));
        bkActivity.setType(BKActivityTypes.parse(Integer.parseInt(cv.get("ActType").toString())));
        bkActivity.setPriority(cv.getAsInteger("allUsers"));
        bkActivity.setStartDate(cv.getAsString("journeyId"));
        bkActivity.setDescription(cv.getAsString("ActTag"));
        return bkActivity;
    }

    public static boolean isTablet(final Context context) {
        // The low four bits of screenLayout are the size class; 3 and above is large or extra
        // large.
        return (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }

    public static boolean isValidPhone(final String phone) {
        final Pattern pattern = Patterns.PHONE;
        return pattern.matcher(phone).matches();
    }

    public static boolean callPhone(String phone, final Context context) {
        if (TextUtils.isEmpty(phone)) {
            BKUtilLogger.showErrorLog("bk", "Invalid contact specified in redirection, should not be empty");
            return false;
        }
        phone = phone.trim();
        try {
            // Every whitespace character is removed, so "98 76 54" becomes "987654".
            phone = phone.replaceAll("\\s", "");
        }
        catch (Exception ex) {}
        if (phone.contains("tel://")) {
            phone = phone.substring(6);
        }
        if (!isValidPhone(phone)) {
            BKUtilLogger.showErrorLog("bk", "Invalid contact specified in redirection, unable to call:" + phone);
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Devices without telephony are refused before any intent is built.
        if (packageManager.hasSystemFeature("android.hardware.telephony")) {
            try {
                final String uri = "tel://" + phone;
                final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(uri));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when the context is not an Activity;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                intent.setFlags(268435456);
                context.startActivity(intent);
                return true;
            }
            catch (ActivityNotFoundException exception) {
                BKUtilLogger.showErrorLog("bk", "Activity not found to call:" + phone, exception);
                return false;
            }
        }
        BKUtilLogger.showErrorLog("bk", "system feature telephony manager not available, unable to call:" + phone);
        return false;
    }
}
