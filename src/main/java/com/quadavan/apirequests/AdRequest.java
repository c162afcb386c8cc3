/*
 * Turns the JSON of an ad activity into an ActivityData carrying an AdData. parseActivity reads
 * the top level, parseAdPojo fills the AdSet from the data object, and parseAds and parseTags fill
 * its ads and tags. Values are read with getStringValue, which yields "" for missing keys. A
 * missing numeric field therefore makes Integer.parseInt throw NumberFormatException, which is not
 * a JSONException and escapes parseActivity. Many JSON keys land in setters with different names,
 * so go by the keys.
 */
package com.quadavan.apirequests;

import android.text.TextUtils;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.ads.AdActionType;
import com.quadavan.activity.ads.AdItemType;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.pojos.AdSet;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest {
    public final String responseJson;

    public AdRequest(String responseJson) {
        this.responseJson = responseJson;
    }

    public ActivityData parseActivity() {
        ActivityData activityData = new ActivityData();
        // When the text does not parse to an object, an ActivityData with nothing set is returned.
        JSONObject mainResponseObject = JsonUtils.parseObject(responseJson);
        if (mainResponseObject != null) {
            try {
                String activityType = ActivityJsonParser.getString(mainResponseObject, "activityType");
                activityData.setActivityType(UiUtils.parseActivityType(activityType));
                // data must be a JSON object; the cast fails on any other value.
                JSONObject dataObject = (JSONObject) mainResponseObject.get("data");
                AdData adData = new AdData();
                adData.setSource(getStringValue(dataObject, "adUnitId"));
                AdSet adPojo = parseAdPojo(dataObject);
                adData.setAdSet(adPojo);
                // ActivityData ids are copied back out of the AdSet, whose setters take other
                // keys. For example, activityId "A7" goes to AdSet.setCampaignId and from there to
                // setActivityId. campaignId goes through setName, allUsersFlag becomes the
                // priority, and jid becomes the description.
                activityData.setActivityId(adPojo.getCampaignId());
                activityData.setCampaignId(adPojo.getName());
                activityData.setPriority(adPojo.getPageCount());
                activityData.setActivityName(ActivityJsonParser.getString(dataObject, "messageId"));
                activityData.setDescription(adPojo.getLabel());
                // inboxVariables holds JSON as a string. When the key is missing, getString
                // throws, the catch skips setAdsPojo, and the ad data never reaches activityData.
                JSONObject inboxObjects = JsonUtils.parseObject(dataObject.getString("inboxVariables"));
                if (inboxObjects != null) {
                    adData.setExtras(JsonMapUtils.toMap(inboxObjects));
                }
                activityData.setAdsPojo(adData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return activityData;
    }

    public final AdSet parseAdPojo(JSONObject dataObject) throws JSONException {
        AdSet adSet = new AdSet();
        adSet.setName(getStringValue(dataObject, "campaignId"));
        adSet.setCampaignId(getStringValue(dataObject, "activityId"));
        adSet.setBaseDir(getStringValue(dataObject, "actDirPath"));
        adSet.setCategory(getStringValue(dataObject, "adUnitId"));
        adSet.setSubtitle(getStringValue(dataObject, "adUnitName"));
        String mediaType = getStringValue(dataObject, "adUnitMediaType");
        adSet.setAdType(parseMediaType(mediaType));
        int rotation = Integer.parseInt(getStringValue(dataObject, "adsRotation"));
        adSet.setDisplayLimit(rotation);
        // overrideAdsDuration 1 turns on shuffle and also makes every ad use adsRotation as its
        // refresh interval in parseAds.
        int override = Integer.parseInt(getStringValue(dataObject, "overrideAdsDuration"));
        adSet.setShuffle(override == 1);

        boolean isActive = Integer.parseInt(getStringValue(dataObject, "crossAppPromotion")) == 1;
        adSet.setActive(isActive);
        adSet.setPageCount(Integer.parseInt(getStringValue(dataObject, "allUsersFlag")));
        adSet.setLabel(getStringValue(dataObject, "jid"));
        adSet.impressionIdEnabled = ActivityJsonParser.getInt(dataObject, "impressionIdEnabled") == 1;
        ArrayList<AdItem> adItems = parseAds(dataObject, override, rotation);
        adSet.setAds(adItems);
        ArrayList<String> tags = parseTags(dataObject);
        adSet.setTags(tags);
        // Joins the tags with commas and no trailing comma: ["a","b"] gives "a,b", and no tags
        // give "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i == tags.size() - 1) {
                sb.append(tags.get(i));
            } else {
                sb.append(tags.get(i)).append(",");
            }
        }
        adSet.setDescription(sb.toString());
        return adSet;
    }

    /**
     * Missing keys give "" and present values give their text form, so 3 becomes "3" and a JSON
     * null becomes "null".
     */
    public final String getStringValue(JSONObject dataObject, String key) throws JSONException {
        String value = "";
        if (dataObject.has(key)) {
            value = String.valueOf(dataObject.get(key));
        }
        return value;
    }

    public final ArrayList<String> parseTags(JSONObject dataObject) throws JSONException {
        ArrayList<String> tags = new ArrayList<>();
        // getJSONArray throws JSONException when tags is missing or not an array, which stops the
        // whole parse.
        JSONArray tagsArray = dataObject.getJSONArray("tags");

        if (tagsArray != null && tagsArray.length() > 0) {
            for (int i = 0; i < tagsArray.length(); i++) {
                tags.add(String.valueOf(tagsArray.get(i)));
            }
        }

        return tags;
    }

    /**
     * The number is an ordinal index into AdItemType. A value out of range throws
     * ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException. Constants
     * other than image and video give null.
     */
    public final AdItemType parseMediaType(String type) {
        AdItemType mediaType = null;
        int value = Integer.parseInt(type);
        AdItemType value1 = AdItemType.values()[value];
        switch (value1) {
            case MEDIA_TYPE_IMAGE: mediaType = AdItemType.MEDIA_TYPE_IMAGE;
                break;
            case MEDIA_TYPE_VIDEO: mediaType = AdItemType.MEDIA_TYPE_VIDEO;
                break;
        }
        return mediaType;
    }

    /**
     * Works like parseMediaType: the number is an ordinal index into AdActionType. The listed
     * constants map to themselves, and any other constant gives null.
     */
    public final AdActionType parseActionType(String type) {
        AdActionType actionType = null;
        int value = Integer.parseInt(type);
        AdActionType value1 = AdActionType.values()[value];
        switch (value1) {
            case AD_ACTION_UNKNOWN: actionType = AdActionType.AD_ACTION_UNKNOWN;
                break;
            case AD_ACTION_WEB: actionType = AdActionType.AD_ACTION_WEB;
                break;
            case AD_ACTION_EMAIL: actionType = AdActionType.AD_ACTION_EMAIL;
                break;
            case AD_ACTION_PLAY_STORE_URL: actionType = AdActionType.AD_ACTION_PLAY_STORE_URL;
                break;
            case AD_ACTION_TEL: actionType = AdActionType.AD_ACTION_TEL;
                break;
            case AD_ACTION_NONE: actionType = AdActionType.AD_ACTION_NONE;
                break;
            case AD_DEEPLINK: actionType = AdActionType.AD_DEEPLINK;
                break;
        }
        return actionType;
    }

    public final ArrayList<AdItem> parseAds(JSONObject dataObject, int override, int rotation) throws JSONException {
        // As with tags, a missing ads array throws JSONException.
        JSONArray jsonArray = dataObject.getJSONArray("ads");
        ArrayList<AdItem> adItems = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is parsed again from its text, so it must be a JSON object.
                JSONObject adObject = new JSONObject(jsonArray.get(i).toString());
                // Only ads with an Android object are kept; the others are skipped.
                if (adObject.has("Android")) {
                    AdItem adItem = new AdItem();
                    adItem.setAdId(getStringValue(adObject, "id"));
                    String mediaType = getStringValue(adObject, "mediaType");
                    adItem.setItemType(parseMediaType(mediaType));
                    adItem.setPosition(Integer.parseInt(getStringValue(adObject, "adType")));
                    adItem.setVisible(ActivityJsonParser.getInt(adObject, "allowSkip") == 1);
                    // With override 1 and rotation 5, every ad gets 5; otherwise each ad's own
                    // duration is parsed.
                    adItem.setRefreshInterval(override == 1 ? rotation : Integer.parseInt(getStringValue(adObject, "duration")));
                    adItem.setDuration(Integer.parseInt(getStringValue(adObject, "isTaken")));
                    adItem.setCaption(getStringValue(adObject, "defaultAndroidResolution"));

                    JSONObject action = adObject.getJSONObject("Android");
                    AdActionType type = parseActionType(getStringValue(action, "actionType"));
                    adItem.setAdType(type);
                    String clickUrl = getStringValue(action, "actionValue");
                    // An empty or missing actionValue falls back to key_value.
                    if (TextUtils.isEmpty(clickUrl)){
                        clickUrl = ActivityJsonParser.getString(action, "key_value");
                    }
                    adItem.setClickUrl(clickUrl);
                    adItem.setAltText(getStringValue(action, "appStoreId"));
                    adItem.setFileName(getStringValue(adObject, "image"));
                    adItem.setImageUrl(getStringValue(adObject, "imageUrl"));
                    adItems.add(adItem);
                }
            }
        }
        return adItems;
    }

}
