/*
 * Builds an inbox item from a JSON object, copying its text fields and tags and composing a local
 * image path from the bucket id, item id and image name. The four-argument constructor also
 * applies title and description overrides from a local profile JSON string. It then runs token
 * replacement using an inbox token JSON string. Both constructors leave every field at its default
 * when the JSON object is null. They stop filling fields at the first JSONException, which is only
 * printed. Getters return the stored values, with tags joined by a comma helper and a unique key
 * built from id and campaignId.
 */
package com.quadavan.inbox.pojos;

import android.text.TextUtils;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxItem {

    public String id = "";
    public String name = "";
    public String description = "";
    public String title = "";
    public String image = "";
    public String imageName = "";
    public String filePath = "";
    public List<String> tags;
    public String campaignId = "";
    public String campName = "";
    public int position = 0;

    public InboxItem(JSONObject itemObj, String bucketId) {
        // Starts with an empty list so getTags has something to join even when the JSON is null or
        // has no tags array.
        tags = new ArrayList<>();
        if (null != itemObj) {
            try {

                description = ActivityJsonParser.getString(itemObj, "description");
                id = ActivityJsonParser.getString(itemObj, "id");
                name = ActivityJsonParser.getString(itemObj, "name");
                title = ActivityJsonParser.getString(itemObj, "title");
                image = ActivityJsonParser.getString(itemObj, "image");
                campaignId = ActivityJsonParser.getString(itemObj, "campaignId");
                campName = ActivityJsonParser.getString(itemObj, "campName");
                imageName = ActivityJsonParser.getString(itemObj, "imageName");

                // Tags go into a new list that is assigned only after the whole array is read, so
                // a failure part way through leaves the empty list in place.
                if (itemObj.has("tags")) {
                    JSONArray array = itemObj.getJSONArray("tags");
                    List<String> tags = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        tags.add(array.getString(i));
                    }
                    this.tags = tags;
                }
                // Example: bucketId "b1", id "42" and imageName "pic.png" give "b1/42/pic.png"
                // where the separator is a slash. This must run after id is set, since it reads
                // getId().
                filePath = bucketId + File.separator + getId() + File.separator + imageName;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public InboxItem(JSONObject itemObj, String bucketId, String strInboxToken, String strLocalProfile) {
        tags = new ArrayList<>();
        if (null != itemObj) {
            try {

                description = ActivityJsonParser.getString(itemObj, "description");
                id = ActivityJsonParser.getString(itemObj, "id");
                name = ActivityJsonParser.getString(itemObj, "name");
                title = ActivityJsonParser.getString(itemObj, "title");
                image = ActivityJsonParser.getString(itemObj, "image");
                campaignId = ActivityJsonParser.getString(itemObj, "campaignId");
                campName = ActivityJsonParser.getString(itemObj, "campName");
                imageName = ActivityJsonParser.getString(itemObj, "imageName");

                if (itemObj.has("tags")) {
                    JSONArray array = itemObj.getJSONArray("tags");
                    List<String> tags = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        tags.add(array.getString(i));
                    }
                    this.tags = tags;
                }
                filePath = bucketId + File.separator + getId() + File.separator + imageName;
                // Both JSON strings are optional. When JsonUtils.parseObject returns null the
                // matching map stays null and is still passed on to the UiUtils helpers.
                JSONObject inboxTokenJson = JsonUtils.parseObject(strInboxToken);
                Map<String, Object> inboxMap = null;
                if (null != inboxTokenJson) {
                    inboxMap = JsonMapUtils.toMap(inboxTokenJson);
                }
                JSONObject inboxTokJson = JsonUtils.parseObject(strLocalProfile);
                Map<String, Object> localMap = null;
                if (null != inboxTokJson) {
                    localMap = JsonMapUtils.toMap(inboxTokJson);
                }
                // A non-empty profile title replaces the one from itemObj before token
                // replacement, so the override text also has its tokens replaced from inboxMap.
                // Description follows the same order below.
                String openedMsg = UiUtils.getMapString(localMap, "title");
                if (!TextUtils.isEmpty(openedMsg)) {
                    title = openedMsg;
                }
                title = UiUtils.replaceTokensReversed(inboxMap, title);
                openedMsg = UiUtils.getMapString(localMap, "description");
                if (!TextUtils.isEmpty(openedMsg)) {
                    description = openedMsg;
                }
                description = UiUtils.replaceTokensReversed(inboxMap, description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns a single string built by UiUtils.joinWithComma rather than the list itself.
     */
    public String getTags() {
        return UiUtils.joinWithComma(tags);
    }

    public String getTitle() {
        return title;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampName() {
        return campName;
    }

    /**
     * Plain concatenation with no separator: id "7" and campaignId "12" give "712".
     */
    public String getUniqueKey() {
        return id + campaignId;
    }
}
