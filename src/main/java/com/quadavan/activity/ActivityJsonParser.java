/*
 * Static helpers read typed values from org.json objects and return a default when the object is
 * null, the key is missing or the value is JSON null. Otherwise they defer to the org.json getter,
 * which throws JSONException for a value of the wrong kind. parseActivityHeader uses them to build
 * an ActivityData from an envelope and its data object, and putResponseHeader writes an
 * ActivityData's ids into an outgoing object.
 */
package com.quadavan.activity;

import com.quadavan.activitymanager.ActivityData;
import com.quadavan.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads activity JSON: an absent key or JSON null gives the default ("", 0, false); a value of the wrong kind throws. */
public final class ActivityJsonParser {
    /**
     * Only static members are used, so no instance is ever created.
     */
    private ActivityJsonParser() {
    }

    private static boolean absent(JSONObject object, String key) {
        // The null check comes first, so has and isNull are never called on a null object.
        return object == null || !object.has(key) || object.isNull(key);
    }

    public static String getString(JSONObject object, String key) throws JSONException {
        return absent(object, key) ? "" : object.getString(key);
    }

    public static int getInt(JSONObject object, String key) throws JSONException {
        return absent(object, key) ? 0 : object.getInt(key);
    }

    public static long getLong(JSONObject object, String key) throws JSONException {
        return absent(object, key) ? 0L : object.getLong(key);
    }

    public static double getDecimal(JSONObject object, String key) throws JSONException {
        return absent(object, key) ? 0d : object.getDouble(key);
    }

    public static boolean getBoolean(JSONObject object, String key) throws JSONException {
        // An absent key yields false through the short circuit of &&, without calling getBoolean.
        return !absent(object, key) && object.getBoolean(key);
    }

    /** The ids every activity's answer carries (the reverse of parseActivityHeader). */
    public static void putResponseHeader(JSONObject request, ActivityData activity) throws JSONException {
        request.put("activityId", activity.getActivityId());
        request.put("campaignId", activity.getCampaignId());
        request.put("activityType", activity.getActivityType().getValue());
        // The ids read from messageId and allUsersFlag are written here under msgId and allUsers,
        // so the read and written keys differ.
        request.put("msgId", activity.getActivityName());
        request.put("jeId", activity.getTitle());
        request.put("allUsers", activity.getPriority());
    }

    /** The header every activity carries: its type (from the envelope) and its ids (from "data"). */
    public static ActivityData parseActivityHeader(JSONObject main, JSONObject data) throws JSONException {
        ActivityData activityData = new ActivityData();
        activityData.setActivityType(UiUtils.parseActivityType(getString(main, "activityType")));
        activityData.setActivityId(getString(data, "id"));
        activityData.setCampaignId(getString(data, "campaignId"));
        activityData.setPriority(getInt(data, "allUsersFlag"));
        activityData.setActivityName(getString(data, "messageId"));
        activityData.setTitle(getString(data, "jeId"));
        // Unlike the fields above, a missing jid gives null rather than "". Data must not be null
        // here, because it is called directly.
        activityData.jid = data.optString("jid", null);
        return activityData;
    }
}
