package com.quadavan.core.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonUtils {
    private JsonUtils() {}

    /** The JSON object in text, or null when text is empty or no JSON object. */
    public static JSONObject parseObject(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getStringField(JSONObject object, String key) {
        return object.optString(key);
    }

    /** A flat bundle of the object's members, each kept as a string. */
    public static Bundle toBundle(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, object.optString(key));
        }
        return bundle;
    }
}
