package com.quadavan.utils;

import com.quadavan.BKProperties;
import com.quadavan.InvalidPayloadException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Checks and shapes the names and data of events and profile fields before they are stored. */
public final class EventPayloadUtils {
    private EventPayloadUtils() {}

    public static String normalizeEventName(String name) {
        return name == null ? null : name.trim();
    }

    /** Letters, digits, spaces, '_' and '-', 1 to 64 characters. */
    public static boolean isValidEventName(String name) {
        return name != null && name.matches("[A-Za-z0-9_\\- ]{1,64}");
    }

    /** A copy with formatted keys; values must be text, numbers or booleans. */
    public static HashMap<String, Object> sanitizeMap(HashMap<String, Object> data) throws InvalidPayloadException {
        HashMap<String, Object> clean = new HashMap<>();
        if (data == null) return clean;
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            if (e.getKey() == null || !(v == null || v instanceof String || v instanceof Number || v instanceof Boolean)) {
                throw new InvalidPayloadException("Invalid value for key " + e.getKey());
            }
            clean.put(formatKey(e.getKey()), v);
        }
        return clean;
    }

    /** The event's parameter slots: param1 holds the data as JSON, the rest are left for the store to fill. */
    public static Object[] buildEventParams(HashMap<String, Object> data, BKProperties.BKEventType type) throws InvalidPayloadException {
        Object[] params = new Object[6];
        params[0] = new JSONObject(sanitizeMap(data));
        return params;
    }

    /** Trimmed, with every run of characters other than letters, digits and '_' turned into '_'. */
    public static String formatKey(String key) {
        return key.trim().replaceAll("[^A-Za-z0-9_]+", "_");
    }

    public static void copyToJson(HashMap<String, Object> map, JSONObject json) {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            try {
                json.put(formatKey(e.getKey()), JSONObject.wrap(e.getValue()));
            } catch (Exception ignored) {
            }
        }
    }

    /** An optional '+' then 7 to 15 digits. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{7,15}");
    }
}
