/*
 * Shows a bottom-anchored grid of the apps that can receive an in-app message share, then forwards
 * the share to the app the user picks. onCreate reads the message, the section, an optional image
 * path and the activity type from the launching bundle. It builds an ACTION_SEND intent whose
 * content depends on the section's share type, and lists the matching activities through
 * ResolveInfoAdapter. Picking an app or pressing back reports an activity-responded event through
 * sendResponseEvent, with shared set to 1 or 0. createShareUri wraps the image in a FileProvider
 * URI, and resolveCustomText chooses the text to share.
 */
package com.quadavan.activity.inappmessage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.R;
import com.quadavan.activity.badges.BadgeMessage;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.inappmessage.pojos.InAppSection;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BKIAMShareActivity extends Activity {

    public List<ResolveInfo> resolveInfos;
    public String targetClassName = "";
    public InAppMessage iamObject;
    public InAppSection inAppSection;
    public int activityType;

    /**
     * The share text is passed through here before it goes into EXTRA_TEXT, so receiving apps get
     * plain text rather than HTML markup.
     */
    public static String sanitizeText(String str) {
        return UiUtils.htmlToPlainText(str);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting to turn the title OFF
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Gravity BOTTOM, together with the untitled window, makes the chooser sit at the bottom
        // of the screen like a sheet.
        getWindow().setGravity(Gravity.BOTTOM);


        setContentView(R.layout.sharelist);
        GridView gridview = findViewById(R.id.shareGridView);
        String imagePath = null;
        Bundle bundle = getIntent().getExtras();
        // These keys match the ones InAppActionHandler.launchShareActivity writes. When "actType"
        // is absent, the activity type defaults to the in-app message type.
        imagePath = bundle.getString("imagePath");
        iamObject = (InAppMessage) bundle.get("iamObject");
        inAppSection = (InAppSection) bundle.get("sectionObject");
        activityType = bundle.getInt("actType", BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue());



        // Without a section, no adapter or click listener is attached, so the activity shows an
        // empty grid.
        if (inAppSection == null) {
            return;
        }


        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Share type 3 attaches the image and the text, 1 attaches only the image, and 2 attaches
        // only the text. Any other value leaves the intent with no type or extras.
        switch (inAppSection.getShareType()) {
            case 3:
                // Both image-carrying share types stop here when no path was passed, because
                // createShareUri needs a file to wrap.
                if (imagePath == null) {
                    BKUtilLogger.showErrorLog("bk_test", "Share imagePath is null");
                    return;
                }
                intent.putExtra(Intent.EXTRA_STREAM, createShareUri(imagePath));
                // The text is resolveCustomText's result, formatted by the message's activity data
                // and then stripped of HTML.
                intent.putExtra(Intent.EXTRA_TEXT, sanitizeText(iamObject.getActivityData().formatShareText(resolveCustomText())));
                intent.setType("image/jpeg");
                break;
            case 1:
                if (imagePath == null) {
                    BKUtilLogger.showErrorLog("bk_test", "Share imagePath is null");
                    return;
                }
                intent.putExtra(Intent.EXTRA_STREAM, createShareUri(imagePath));
                intent.setType("image/jpeg");
                BKUtilLogger.showDebugLog("bk_test", "Image path showShareIntent:" + imagePath);
                break;
            case 2:
                intent.putExtra(Intent.EXTRA_TEXT, sanitizeText(iamObject.getActivityData().formatShareText(resolveCustomText())));
                intent.setType("text/plain");
                break;


        }
        // The same intent, with its MIME type, selects which activities appear. The resulting list
        // order is the grid's position order.
        resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
        // When no app accepts the intent, a toast is shown and the grid stays empty.
        if (resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
            }
            if (resolveInfos.isEmpty()) {
                Toast.makeText(this, "Cant share your data", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        try {
            gridview.setAdapter(new ResolveInfoAdapter(getApplicationContext(), resolveInfos));
        } catch (Exception e) {
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes resolveInfos directly, since the adapter draws the items in
                // list order.
                targetClassName = resolveInfos.get(i).activityInfo.name;
                BKUtilLogger.showDebugLog("bk_test", "clicked" + targetClassName + "custom text::");
                // The intent captured from onCreate is made explicit for the chosen app's
                // activity.
                intent.setClassName(resolveInfos.get(i).activityInfo.packageName, targetClassName);
                // The read grant lets the receiving app open the FileProvider content URI in
                // EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String title = iamObject.getActivityData().formatShareText(resolveCustomText());
                // The chooser title uses the formatted text without HTML stripping, and the
                // request code is 1000.
                startActivityForResult(Intent.createChooser(intent, title), 1000);
                finish();
                // A pick is reported as shared = 1, with the target activity's class name as the
                // share type.
                sendResponseEvent(targetClassName, 1);
            }
        });


    }

    /**
     * Builds the response payload from the message's ids, the section's element and response type,
     * the share target and the shared flag, and sends it as an anonymous activity-responded event.
     * Any exception raised while doing this, including one from a null message, is caught and
     * printed.
     */
    public final void sendResponseEvent(String targetClassName, int shared) {

        // Web component activities never send this event, whether the user shares or cancels.
        if (activityType == BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()) {
            BKUtilLogger.showDebugLog("bk_test", "Activity is custom action so ignoring responded event ");
            return;
        }
        try {


            HashMap<String, Object> data = new HashMap<>();
            data.put("campaignId", iamObject.getActivityData().getCampaignId());
            data.put("activityId", iamObject.getActivityData().getActivityId());
            data.put("jeId", iamObject.getActivityData().getJourneyId());
            data.put("msgId", iamObject.getActivityData().getMessageId());
            data.put("activityType", activityType);
            data.put("elementId", inAppSection.getElementId());
            data.put("reT", inAppSection.getResponseType());
            data.put("shareType", targetClassName);
            data.put("shared", shared);
            data.put("allUsers", iamObject.getActivityData().getAllUsers());


            // For badges, iamObject is cast to BadgeMessage to add its locale code. A failed cast
            // lands in the catch below.
            if (activityType == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                data.put("localeCode", ((BadgeMessage) iamObject).getLocaleCode());
            }

            String eventName = BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), data, false);

            BKUtilLogger.showDebugLog("bk_test", eventName + "data: " + data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is reported as shareType "Cancel" with shared = 0.
        sendResponseEvent("Cancel", 0);
    }

    public final Uri createShareUri(String imagePath) {
        // The authority is the package name plus ".share.fileprovider". A FileProvider registered
        // under exactly this authority is needed, or getUriForFile throws and the method returns
        // null.
        String authority = getPackageName() + ".share.fileprovider";
        try {
            // When app-memory storage is enabled, the file is exposed in place. Otherwise it is
            // first copied into the external cache under the fixed name ss.jpg, so every share
            // reuses that name.
            if (UiUtils.isStorageAppMemoryEnabled(getApplicationContext())) {
                File file = new File(imagePath);

                return FileProvider.getUriForFile(this, authority, file);
            } else {
                if (imagePath == null) {
                    BKUtilLogger.showErrorLog("bk_test", "Share imagePath is null");
                    return null;
                }

                File file = null;

                try {
                    file = new File(imagePath);
                    File newFile = new File(getExternalCacheDir(), "ss.jpg");

                    FileUtils.copyFile(file, newFile);
                    return FileProvider.getUriForFile(this, authority, newFile);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copy or URI failures are printed and give null, which then goes into
                // EXTRA_STREAM as it is.
                return null;
            }
        } catch (Exception e) {
            BKUtilLogger.showErrorLog("bk_test", "Share uri could not be created: " + e.getMessage());
        }
        return null;
    }

    /**
     * Uses the activity data's custom fields: "customtext-1" when the section's custom text type
     * is 0, and "customtext-2" otherwise. Any exception, for example from a null iamObject, falls
     * back to the section's own share text.
     */
    public final String resolveCustomText() {
        String text = "";
        try {

            Map<String, Object> fields = iamObject.getActivityData().getCustomFields();
            text = inAppSection.getCustomTextType() == 0 ? UiUtils.getMapString(fields, "customtext-1") : UiUtils.getMapString(fields, "customtext-2");

        } catch (Exception e) {
            text = inAppSection.getShareText();
        }
        return text;
    }

}
