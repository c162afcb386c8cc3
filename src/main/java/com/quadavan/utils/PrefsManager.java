/*
 * Gives shared access to a private SharedPreferences file named "ApplicationPreferences" through
 * one cached instance. getInstance builds or rebuilds that instance for the caller's application
 * context, and the typed getters and setters then pass keys straight through to the file. Every
 * write is committed before the method returns.
 */
package com.quadavan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;

public class PrefsManager {

    /**
     * Shared by all callers and replaced only inside the synchronized getInstance.
     */
    public static PrefsManager instance;
    /**
     * Weak, so the cached instance does not keep the application context alive on its own.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set only by getInstance; an instance built with the public constructor alone has no
     * preferences, and its getters and setters throw.
     */
    public SharedPreferences preferences;

    public PrefsManager() {
    }

    public static synchronized PrefsManager getInstance(final Context context) {
        try {
            Context appContext = context.getApplicationContext();

            // A different application context, or a reference that has been cleared and now
            // returns null, discards the old instance.
            if (instance != null && appContext != instance.contextRef.get()) {
                instance = null;
            }

            if (instance == null) {
                instance = new PrefsManager();

                instance.contextRef = new WeakReference<>(appContext);
                instance.preferences = appContext.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);

            }
        } catch (Exception e) {

        }
        return instance;
    }


    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return preferences.getStringSet(key, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Returns an empty set when the key is absent.
     */
    public Set<String> getStringSetDefault(String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    public void putLong(String key, long value) {
        // commit writes synchronously and blocks the caller until the file is saved.
        preferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

}
