// Stand-in for Firebase Remote Config, with no server. Values are the defaults (setDefaultsAsync: a map, or an XML
// resource <defaultsMap><entry><key>K</key><value>V</value></entry>…</defaultsMap>) overlaid, once fetchAndActivate()
// runs, by a settings file: a JSON object {"key": value, …} read from the file named by the system property
// "remoteconfig.file", or else from the app's asset "remote_config.json"; with neither, the defaults alone.
// Non-string JSON values are kept as their JSON text. A missing key reads as "", false, 0 or 0.0.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        try (XmlResourceParser p = ActivityThread.currentApplication().getResources().getXml(xmlResourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev == XmlPullParser.START_TAG) tag = p.getName();
                else if (ev == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText().trim();
                else if (ev == XmlPullParser.TEXT && "value".equals(tag)) value = p.getText();
                else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(p.getName()) && key != null) defaults.put(key, value == null ? "" : value);
                    if ("entry".equals(p.getName())) key = value = null;
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Reads the settings file (see the top comment); the Task's result says whether any value was read. */
    public Task<Boolean> fetchAndActivate() {
        try (InputStream in = openSettings()) {
            if (in == null) return Tasks.forResult(false);
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                active.put(k, String.valueOf(json.get(k)));
            }
            return Tasks.forResult(json.length() > 0);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static InputStream openSettings() throws Exception {
        String file = System.getProperty("remoteconfig.file");
        if (file != null && !file.isEmpty()) return new FileInputStream(file);
        Application app = ActivityThread.currentApplication();
        try {
            return app == null ? null : app.getAssets().open("remote_config.json");
        } catch (java.io.IOException absent) {
            return null;
        }
    }

    public String getString(String key) {
        String v = active.get(key);
        if (v == null) v = defaults.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase();
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
