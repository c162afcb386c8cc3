/*
 * Parses an in-app message's data object into public fields. ActivityJsonParser supplies the
 * scalars, each element of "sections" becomes a MessageSection, and two nested objects are
 * flattened into string maps. Some JSON keys differ from the field names; for example, priority
 * comes from allUsersFlag and backgroundType from bgType. The text helpers fill tokens and look up
 * values using customFields.
 */
package com.quadavan.activity.inappmessage.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.utils.UiUtils;

/** The "data" object of an in-app message or badge: ids, layout, style, sections and texts. */
public class InAppMessageConfig implements Serializable {
    /**
     * When parsed from JSON, each string is "" for an absent or JSON-null key. The no-argument
     * constructor leaves all of them null except backgroundColor.
     */
    public String activityId, campaignId, description, activityName, title, backgroundColor = "", imageName, imageUrl,
            assetDirectory;
    /**
     * Each is 0 when its key is absent or JSON null.
     */
    public int priority, displayType, layoutType, layoutSize, backgroundType, fullScreenMode, roundedCorners,
            buttonStyle, showCloseButton;
    /**
     * Final, and getSections hands out this same list, so callers that change the returned list
     * change the config itself.
     */
    public final ArrayList<MessageSection> sections = new ArrayList<>();
    /**
     * Null, not empty, when the key is missing or its value is not a JSON object.
     */
    public HashMap<String, Object> dynamicTexts, customFields;

    public InAppMessageConfig() {
    }

    /**
     * Throws JSONException when a present value has the wrong kind, so a partly filled object is
     * never returned.
     */
    public InAppMessageConfig(JSONObject data) throws JSONException {
        activityId = ActivityJsonParser.getString(data, "id");
        campaignId = ActivityJsonParser.getString(data, "campaignId");
        priority = ActivityJsonParser.getInt(data, "allUsersFlag");
        description = ActivityJsonParser.getString(data, "description");
        activityName = ActivityJsonParser.getString(data, "messageId");
        title = ActivityJsonParser.getString(data, "jeId");
        displayType = ActivityJsonParser.getInt(data, "displayType");
        layoutType = ActivityJsonParser.getInt(data, "layoutType");
        layoutSize = ActivityJsonParser.getInt(data, "layoutSize");
        backgroundType = ActivityJsonParser.getInt(data, "bgType");
        fullScreenMode = ActivityJsonParser.getInt(data, "fullScreen");
        roundedCorners = ActivityJsonParser.getInt(data, "roundedCorners");
        buttonStyle = ActivityJsonParser.getInt(data, "buttonStyle");
        showCloseButton = ActivityJsonParser.getInt(data, "showClose");
        String color = ActivityJsonParser.getString(data, "bgColor");
        backgroundColor = color == null ? "" : color;
        imageName = ActivityJsonParser.getString(data, "imageName");
        imageUrl = ActivityJsonParser.getString(data, "imageUrl");
        assetDirectory = ActivityJsonParser.getString(data, "assetDirectory");
        // A missing or non-array "sections" leaves the list empty. Otherwise every entry must be a
        // JSON object or getJSONObject throws, and JSON order is kept.
        JSONArray array = data.optJSONArray("sections");
        for (int i = 0; array != null && i < array.length(); i++) {
            sections.add(new MessageSection(array.getJSONObject(i)));
        }
        dynamicTexts = toMap(data.optJSONObject("dynamicTexts"));
        customFields = toMap(data.optJSONObject("customFields"));
    }

    /**
     * Returns null for a null object. Otherwise each value is stored as its toString text, and
     * JSON null stays a null entry; for example, {"n":5,"o":{"a":1}} becomes n→"5" and
     * o→"{"a":1}".
     */
    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        if (object == null) return null;
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.isNull(key) ? null : object.get(key).toString());
        }
        return map;
    }

    /** Fills the "@" tokens of a text from the custom fields. */
    public String resolveText(String text) {
        // customFields may be null here when the JSON had no customFields object.
        return UiUtils.replaceTokens(text, customFields);
    }

    /**
     * Same result as resolveText.
     */
    public String formatShareText(String text) {
        return resolveText(text);
    }

    /**
     * Same result as resolveText.
     */
    public String formatText(String text) {
        return resolveText(text);
    }

    public String getText(String key) {
        // Looks the key up in customFields, not in dynamicTexts.
        return UiUtils.getMapString(customFields, key);
    }

    public String getActivityId() { return activityId; }
    public String getCampaignId() { return campaignId; }
    public int getPriority() { return priority; }
    /**
     * Alias of getPriority; both return the allUsersFlag value.
     */
    public int getAllUsers() { return priority; }
    public String getDescription() { return description; }
    public String getActivityName() { return activityName; }
    /**
     * Alias of getActivityName (the messageId value).
     */
    public String getMessageId() { return activityName; }
    public String getTitle() { return title; }
    /**
     * This and getJeId are aliases of getTitle (the jeId value).
     */
    public String getJourneyId() { return title; }
    public String getJeId() { return title; }
    public int getDisplayType() { return displayType; }
    public int getLayoutType() { return layoutType; }
    public int getLayoutSize() { return layoutSize; }
    public int getBackgroundType() { return backgroundType; }
    public int getFullScreenMode() { return fullScreenMode; }
    public int getRoundedCorners() { return roundedCorners; }
    public int getButtonStyle() { return buttonStyle; }
    public int getShowCloseButton() { return showCloseButton; }
    public String getBackgroundColor() { return backgroundColor; }
    public String getImageName() { return imageName; }
    public String getImageUrl() { return imageUrl; }
    public String getAssetDirectory() { return assetDirectory; }
    public ArrayList<MessageSection> getSections() { return sections; }
    public HashMap<String, Object> getDynamicTexts() { return dynamicTexts; }
    public HashMap<String, Object> getCustomFields() { return customFields; }
}
