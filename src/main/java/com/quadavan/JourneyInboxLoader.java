/*
 * Runs an inbox JSON through a JavaScript journey engine and reports the filtered result. handle
 * reads the rule script version from metadata.ruleJSVersion and asks the journey engine to load
 * that version, passing a JourneyRulesCallback. When the engine is ready, the callback loads the
 * rules_wrapper.js asset into the rule engine and filters the notifications array against platform
 * info. It then hands the inbox to the journey engine, fetches user info and passes the filtered
 * JSON to the caller. The static helpers build the platform info JSON and read an asset stream
 * into a string.
 */
package com.quadavan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quadavan.core.log.CoreLogger;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.inbox.InboxManager;
import com.quadavan.journeys.JourneyEngine;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DeviceInfo;
import com.squareup.duktape.Duktape;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JourneyInboxLoader implements InboxManager.InboxLoader {
    public final Context context;
    /** The callback of the latest handle call; each load reports to its own. */
    public static InboxManager.StringCallback journeyCallback;


    public JourneyInboxLoader(Context context) {
        this.context = context;

    }


    public static InboxManager.StringCallback getJourneyCallback() {
        return journeyCallback;
    }

    public static String getPlatformInfo(Context context) {
        return buildPlatformInfo(context);
    }

    public static String readStream(InputStream inputStream) throws IOException {
        return readStreamFully(inputStream);
    }

    /**
     * Builds the flat object the rule engine filters against; a true token flag gives PushToken
     * "exist", false gives "nexist", and sdkVersion is the fixed string set here.
     */
    public static String buildPlatformJson(String platform, String appVersionName, boolean hasPushToken) throws JSONException {
        JSONObject json = new JSONObject();

        json.put("Platform", platform);
        json.put("appVersion", appVersionName);
        json.put("sdkVersion", "1.7.3");
        json.put("PushToken", hasPushToken ? "exist" : "nexist");

        return json.toString();
    }

    /**
     * Takes versionName from the package manager and token presence for BKCoreManager's current
     * appUid. A missing package or a JSON error prints the trace and returns null, and
     * handleFilteredInbox then passes that null on to the rule engine.
     */
    public static String buildPlatformInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String appVersionName = packageInfo.versionName;

            boolean hasToken = new UserInfoOperations(context)
                    .hasToken(BKCoreManager.getInstance().appUid);

            return buildPlatformJson(DeviceInfo.PLATFORM, appVersionName, hasToken);

        } catch (org.json.JSONException e) {
            e.printStackTrace();
            return null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readStreamFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tempBytes = new byte[1024];

        int chunkSize;
        // Copies 1024-byte chunks until read returns -1 and decodes the whole buffer once, so a
        // multi-byte UTF-8 character split across two chunks still decodes correctly; the stream
        // is closed only after a full read.
        while ((chunkSize = inputStream.read(tempBytes)) != -1) {
            out.write(tempBytes, 0, chunkSize);
        }

        String content = out.toString("UTF-8");
        inputStream.close();
        return content;
    }

    @Override
    public void handle(final String inboxJson, final InboxManager.StringCallback inboxCallback) {

        journeyCallback = inboxCallback;

        final String version = parseRuleVersion(inboxJson);
        final JourneyRulesCallback engineCallback = new JourneyRulesCallback(context, inboxJson, inboxCallback);

        // Loading through the callback's captured journeyManager, rather than BKCoreManager's
        // current one, keeps the load and the later processInbox on one engine.
        engineCallback.journeyManager.loadEngine(context, version, engineCallback);

        BKUtilLogger.devV("test combined  journeysEngine loadJourneyJsContent");
    }

    public final String parseRuleVersion(String json) {
        // Invalid JSON yields null as the version; a metadata object is expected, since
        // optJSONObject gives null without it.
        try {
            return new JSONObject(json)
                    .optJSONObject("metadata")
                    .optString("ruleJSVersion");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class JourneyRulesCallback implements JourneyEngine.JourneyEngineCallback {

        public final Context context;
        public final String inboxJson;
        public String filteredContent;
        public final InboxManager.StringCallback callback;
        // The engines of this load: a sign-in that replaces BKCoreManager's meanwhile starts a load of its own.
        public final RuleEngine ruleEngine = BKCoreManager.getInstance().ruleEngine;
        public final JourneyEngine journeyManager = BKCoreManager.getInstance().journeyManager;

        public JourneyRulesCallback(Context context, String inboxJson, InboxManager.StringCallback callback) {
            this.context = context;
            this.inboxJson = inboxJson;
            this.callback = callback;
        }

        @Override
        public void onEngineLoaded(Duktape engine) {
            try {
                // The wrapper script must be in the engine before filtering, since
                // processInbox runs through the rule engine.
                InputStream rulesStream =
                        context.getAssets().open("rules_wrapper.js");
                String rulesContent = readStream(rulesStream);

                ruleEngine.init(context, rulesContent, engine);

                // A null entry stops here: the journey engine never sees the inbox and the
                // callback is never called.
                if (!handleFilteredInbox(engine)) {
                    return;
                }

                // The journey engine gets the original inbox text, not the filtered one.
                journeyManager.processInbox(inboxJson);

                new UserInfoManager(context)
                        .fetchUserInfoByLocale(
                                BKCoreManager.getInstance().appUid);

                // filteredContent is still null when the inbox had no notifications key or
                // filtering hit a JSON error, so the caller then receives null.
                if (callback != null) {
                    callback.onResult(filteredContent);
                }

            } catch (Exception e) {
                // Any failure, including a missing asset, is only printed, and the caller's
                // callback is not called.
                e.printStackTrace();
            }
        }

        // Returns false when the filtered list holds a null entry, which stops the whole load.
        private boolean handleFilteredInbox(Duktape engine) {
            try {
                JSONObject inboxRoot = new JSONObject(inboxJson);
                if (!inboxRoot.has("notifications")) return true;

                JSONArray notifications =
                        inboxRoot.getJSONArray("notifications");

                BKUtilLogger.devV(
                        "APPUID_TEST:: received inbox notification array:" + notifications.toString());

                String platformInfo =
                        JourneyInboxLoader.getPlatformInfo(context);

                BKUtilLogger.devV(
                        "APPUID_TEST:: platform info for filtering:" + platformInfo);

                // The rule engine returns the filtered list as a JSON array string, which must
                // parse below.
                String filteredArray = ruleEngine.processInbox(notifications.toString(), platformInfo);

                BKUtilLogger.devV(
                        "APPUID_TEST:: filtered notifications array:" + filteredArray);

                CoreLogger.log(
                        "JOURNEY VERSION::"
                                + engine.evaluate("$BK$.Journey.v()")
                );

                JSONArray filteredJson = new JSONArray(filteredArray);

                // A filtered result of [a, null, b] stops at index 1 and returns false.
                for (int i = 0; i < filteredJson.length(); i++) {
                    if (filteredJson.isNull(i)) {
                        BKUtilLogger.devV(
                                "APPUID_TEST::  NULL in filtered inbox @ index:" + i);
                        return false;
                    }
                }

                // Only the notifications key is replaced; every other key of the inbox object is
                // kept in filteredContent.
                inboxRoot.put("notifications", filteredJson);
                filteredContent = inboxRoot.toString();

            } catch (JSONException e) {
                // A JSON error leaves filteredContent unchanged and still returns true, so the
                // load goes on.
                e.printStackTrace();
            }
            return true;
        }
    }
}
