/*
 * Runs journey logic in an embedded Duktape JavaScript engine. loadEngine makes sure a script file
 * exists in app storage, copying the bundled asset on first run. It evaluates that file when its
 * stored version matches the requested one, and otherwise deletes it and downloads a fresh copy on
 * a background thread that evaluates it when done. Evaluation sets jsLoaded and hands the engine
 * to the callback; processInbox then sets inboxProcessed, and sendUserProfile2 only runs when both
 * are set. Other calls build JavaScript source text around global script functions and parse JSON
 * replies into JourneyAction objects.
 */
package com.quadavan.journeys;

import android.content.Context;
import android.content.res.AssetManager;

import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.network.FileDownloader;

import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.FileUtils;
import com.squareup.duktape.Duktape;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JourneyEngine {
    public final Duktape duktape;
    /**
     * Set by evaluateScript; read by isReady and getResponse.
     */
    public boolean jsLoaded;
    /**
     * Set by processInbox after its script call returns, whatever the result.
     */
    public boolean inboxProcessed;

    public JourneyEngine(Duktape duktape1) {
        this.duktape = duktape1;
    }

    public interface JourneyEngineCallback {
        void onEngineLoaded(Duktape tape);
    }

    public static String getJourneyFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "journey.txt";
    }

    public JourneyAction fetchActivity(int activityType, String activityVal) {
        try {
            // The any-activity type is sent to the script as -1; every other type passes through
            // as its int value.
            if (activityType == (BKActivityTypes.ACTIVITY_ANY.getValue())) {
                activityType = -1;
            }
            // the activity value is passed as an escaped JS string literal
            String response = (String) duktape.evaluate("getActivity(" + activityType + "," + JSONObject.quote(activityVal) + ")");
            if (response != null) {
                return new JourneyAction(response);
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        // Any exception from the script or the cast yields null, as does a null reply, so callers
        // cannot tell failure from no action.
        return null;
    }


    public final String getScriptUrl() {
        return "https://cdn.sdk-host.example/WebSDK/v1.4/combined.js";
    }

    public String processEvent(String events) {
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return "";
        }
        String status = "";
        try {
            // The events text is spliced in as a JavaScript expression, so it must be a valid
            // literal such as a JSON object; JSON.stringify turns it back into a string for the
            // script. On any exception the empty status is returned.
            status = (String) duktape.evaluate("processEventForJourney(JSON.stringify(" + events + "))");
        } catch (Exception e) {
            e.printStackTrace();
            BKUtilLogger.devV("processEvent error is occured");
        }
        return status;
    }

    public void loadEngine(Context c, String latestVersion, JourneyEngineCallback listener) {
        String innerSDCardPath = getJourneyFilePath(c);
        File file = new File(innerSDCardPath);
        // On first run the bundled asset seeds the file so a stored version can be read; a failed
        // copy is only logged.
        if (!file.exists()) {
            try {
                AssetManager assetManager = c.getAssets();
                java.io.InputStream inputStream = assetManager.open("journey.txt");
                FileUtils.copy(inputStream, new FileOutputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String oldVersion = readStoredVersion(c);
        // Example: a first line of "// 5" reads as "5", so a latestVersion of "5" evaluates the
        // local file, while "6" or an unreadable file triggers a download.
        if (oldVersion != null && oldVersion.equals(latestVersion)) {
            try {
                FileInputStream is = new FileInputStream(innerSDCardPath);
                String script = FileUtils.readStream(is);
                evaluateScript(script, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The stale file is removed before the download writes to the same path.
            file.delete();
            // download script
            BKUtilLogger.devV("test combined download from cloud");
            JourneyJsDownloader.startDownload(getScriptUrl(),innerSDCardPath, this, listener);
        }
    }

    public void evaluateScript(String script, JourneyEngineCallback listener) {
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return;
        }
        BKUtilLogger.devV("test combined  loadJs");
        // The replacement is plain text, so every "let " in the script, including inside strings
        // or comments, becomes "var ".
        script = script.replaceAll("let ", "var ");
        duktape.evaluate(script, "journey.txt");
        CoreLogger.log("journey.txt loaded in js engine..");
        // The flag is set and the callback runs only if evaluation did not throw.
        this.jsLoaded = true;
        listener.onEngineLoaded(duktape);
    }

    public final String readStoredVersion(Context c) {
        File f = c.getFilesDir();
        File file = new File(f, "journey.txt");
        BufferedReader reader = null;
        String version = null;
        try {
            reader = new BufferedReader(
                    new FileReader(file));
            version = reader.readLine();
            // The first line holds the version behind a line comment; removing every "//" and
            // trimming turns "// 2.0 " into "2.0". Returns null when the file cannot be opened.
            version = version.replaceAll("//", "").trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return version;
    }

    public final boolean isReady() {
        return jsLoaded && inboxProcessed;
    }

    public boolean processInbox(String inboxConfig) {
        BKUtilLogger.devV("test combined  processInbox");
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return false;
        }
        // The inboxConfig text is spliced in as a JavaScript expression, as in processEvent, and
        // the reply is unboxed as a boolean.
        boolean result = (Boolean) duktape.evaluate("processInboxForJourney(JSON.stringify(" + inboxConfig + "))");
        this.inboxProcessed = true;
        return result;
    }

    public JourneyAction getResponse(String id) {
        try {
            // Returns null before the script is loaded, on a null reply, and on any exception.
            if (!jsLoaded) {
                BKUtilLogger.devV("duk tape is not initialised");
                return null;
            }
            if (duktape == null) {
                BKUtilLogger.showInfoLog("bk_test", "duktape is null");
                return null;
            }
            String response = (String) duktape.evaluate("sendResponse(JSON.stringify(" + id + "))");
            if (response != null) {
                return new JourneyAction(response);
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void sendUserProfile2(String userProfile) {
        if (!isReady()) {
            CoreLogger.log("JourneysEngine not ready :-( skipping sendUserProfile request..");

            return;
        }
        if (duktape == null) {
            BKUtilLogger.showInfoLog("bk_test", "duktape is null");
            return;
        }
        duktape.evaluate("sendUserProfile(JSON.stringify(" + userProfile + "))");
    }

    /**
     * Parses a script reply whose short keys t, s, comid, camid and jid map to type, status and
     * the three ids; optString gives an empty string for missing keys, while unparsable JSON
     * leaves every field null.
     */
    public static final class JourneyAction {

        public String type;
        public String status;
        public String communicationId;
        public String campaignId;
        public String journeyId;

        public JourneyAction(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                type = obj.optString("t");
                status = obj.optString("s");
                communicationId = obj.optString("comid");
                campaignId = obj.optString("camid");
                journeyId = obj.optString("jid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getCommunicationId() {
            return communicationId;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }

    public static final class JourneyJsDownloader extends FileDownloader implements FileDownloader.DownloadListener {
        /**
         * Held weakly so the running download does not keep the engine alive; if it is gone by
         * completion, the script is not evaluated.
         */
        public final WeakReference<JourneyEngine> engineRef;
        public final JourneyEngineCallback listener;

        public JourneyJsDownloader(String url, String fileName, WeakReference<JourneyEngine> journeyEngineWeakReference, JourneyEngineCallback listener) {
            super(url, fileName);
            this.engineRef = journeyEngineWeakReference;
            this.listener = listener;
            setDownloadListener(this);
        }

        public static void startDownload(String url, String fileName, JourneyEngine journeyEngine, JourneyEngineCallback listener) {
            JourneyJsDownloader downloader = new JourneyJsDownloader(url, fileName, new WeakReference<>(journeyEngine), listener);
            // The downloader runs as the body of a new thread, so loadEngine returns before the
            // download finishes.
            Thread downloadThread = new Thread(downloader, "JourneyJsDownloader");
            downloadThread.start();
        }

        @Override
        public void onDownloadProgress(String workId, int downloadedSize, int totalSize) {
            // Float division: 512 of 2048 bytes gives 25.0; a zero total gives infinity or NaN
            // rather than an exception.
            float percentage = downloadedSize * 100f / totalSize;
            CoreLogger.log("test combined Journey JS download progress:" + percentage);
        }

        @Override
        public void onDownloadError(Exception e) {
            // This handler only logs and does not invoke the callback.
            e.printStackTrace();
            BKUtilLogger.devV("test combined :" + e.getMessage());
        }

        @Override
        public void onDownloadCompleted(String workId, String filePath) {
            BKUtilLogger.devV("test combined onDownloadCompleted");
            try {
                if (engineRef != null && engineRef.get() != null) {
                    FileInputStream is = new FileInputStream(filePath);
                    String script = FileUtils.readStream(is);
                    // Evaluating the downloaded file sets jsLoaded and invokes the callback stored
                    // when the download started.
                    engineRef.get().evaluateScript(script, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadStarted(String workId, boolean resuming) {
            CoreLogger.log("test combined Journey JS download started.. resumed:" + resuming);
        }
    }
}
