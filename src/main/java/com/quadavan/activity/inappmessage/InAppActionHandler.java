/*
 * Carries out the redirect attached to an in-app message section when the user acts on it.
 * performAction maps a numeric action type to one of these: opening a URL in BKIAMWebActivity,
 * opening a Play Store link, viewing a custom URI, launching BKIAMShareActivity, handing a deep
 * link to a registered callback, or starting a phone call. Every target uses the section's
 * redirect value, fixed at construction. Each launch adds FLAG_ACTIVITY_NEW_TASK when the context
 * is not an Activity, because Android requires that flag to start an activity from such a context.
 */
package com.quadavan.activity.inappmessage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.inappmessage.pojos.InAppSection;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;

public class InAppActionHandler {

    public final InAppMessage message;
    public final InAppSection section;
    public final SurveyController surveyController;
    public final String redirectUrl;
    public final Context context;

    public InAppActionHandler(Context context, InAppSection section, SurveyController surveyController, InAppMessage message) {
        this.context = context;
        this.section = section;
        this.surveyController = surveyController;
        // getRedirectValue must not be null, since isEmpty is called on it. Either branch stores
        // the same string.
        this.redirectUrl = section.getRedirectValue().isEmpty() ? "" : section.getRedirectValue();
        this.message = message;

    }

    /**
     * imagePath is used only by the share action (7), and activityType only by share and deep link
     * (2). Action types outside the cases shown do nothing.
     */
    public void performAction(int actionType, String imagePath, int activityType) {
        BKCoreManager coreManager = BKCoreManager.getInstance();
        switch (actionType) {
            case 3:
                openWebPage(redirectUrl);
                break;
            case 1:
                openStoreLink(redirectUrl);
                break;
            case 5:
                openCustomUri(redirectUrl);
                break;
            case 7:
                launchShareActivity(section, imagePath, activityType);
                break;
            case 2:
                HashMap<String, Object> extras = new HashMap<String, Object>();
                // The deep link travels to the callback under the key "deepLink", and the activity
                // type is parsed into a BKActivityTypes value.
                extras.put("deepLink", redirectUrl);
                BKActivityCallback activityCallback = coreManager.activityCallback;
                // The core manager's callback wins. The QuadaVan instance callback is used
                // only when the first is null; with neither, the deep link goes nowhere.
                if (activityCallback != null) {
                    activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(activityType), extras);
                } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                    QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(activityType), extras);
                }
                break;
            case 4:
                // After the call starts, the survey controller is dismissed only when some
                // callback is registered and a controller exists.
                ActivityUtils.callPhone(redirectUrl, context);
                if (coreManager.activityCallback != null || QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                    if (surveyController != null) {
                        surveyController.onActivityDismissed();
                    }
                }
                break;


        }
    }

    public final void launchShareActivity(InAppSection section, String imagePath, int activityType) {
        Class<?> cls = BKIAMShareActivity.class;
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // These keys must match what BKIAMShareActivity.onCreate reads. The section and message go
        // through putSerializable, so they must serialize.
        bundle.putSerializable("sectionObject", section);
        bundle.putSerializable("iamObject", message);
        bundle.putString("imagePath", imagePath);
        bundle.putInt("actType", activityType);
        intent.putExtras(bundle);

        context.startActivity(intent);
        // The controller is told the activity was dismissed right after the share screen starts,
        // without waiting for the user's choice.
        if (surveyController != null) {
            surveyController.onActivityDismissed();
        }
    }

    public final void openCustomUri(String uri) {
        try {
            // A null or empty URI is logged and ignored. Only ActivityNotFoundException is caught,
            // so other exceptions from startActivity propagate.
            if (TextUtils.isEmpty(uri)) {
                BKUtilLogger.showErrorLog("bk", "Invalid custom redirection value, should not be empty");
                return;
            }
            String url = uri.trim();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception:", e);
        }
    }

    public final void openStoreLink(String url) {
        if (TextUtils.isEmpty(url)) {
            BKUtilLogger.showErrorLog("bk", "Invalid store redirection url, should not be empty");
            return;
        }
        String link = url.trim();
        String appUrl = "https://play.google.com/store/apps/details?id=";
        if (link.contains(appUrl)) {
            String appid = link.substring(appUrl.length());
            try {
                String storeUrl = "market://details?id=";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + appid));
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app handles market: links, the original https link is opened instead.
                // This second start is not guarded.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } else {
            // Links that are not Play Store links open inside the in-app web view.
            openWebPage(link);
        }
    }

    public final void openWebPage(String url) {
        if (TextUtils.isEmpty(url)) {
            BKUtilLogger.showErrorLog("bk", "Invalid web redirection value, should not be empty");
            return;
        }
        url = url.trim();
        Bundle extras = new Bundle();
        // BKIAMWebActivity reads the url only when "from" is present. redirectAction 3 matches the
        // web-page action type in performAction.
        extras.putString("from", "redirections");
        extras.putInt("redirectAction", 3);
        extras.putString("url", url);
        Intent launchIntent = new Intent(context, BKIAMWebActivity.class);
        if (!(context instanceof Activity)) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launchIntent.putExtras(extras));
    }

}
