/*
 * Turns an org.json object into plain Java maps and lists, recursing through unwrap so nested
 * values are converted at every depth; a null object gives an empty map.
 */
package com.quadavan.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class JsonMapUtils {
    private JsonMapUtils() {}

    /** The object as a map, nested objects and arrays turned into maps and lists. */
    public static HashMap<String, Object> toMap(JSONObject object) {
        HashMap<String, Object> map = new HashMap<>();
        if (object == null) return map;
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, unwrap(object.opt(key)));
        }
        return map;
    }

    private static Object unwrap(Object value) {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(unwrap(array.opt(i)));
            return list;
        }
        // JSONObject.NULL becomes Java null, so {"a":null} maps to a key "a" with a null value;
        // numbers, strings and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
