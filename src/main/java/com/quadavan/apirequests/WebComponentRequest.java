/*
 * Parses a custom web activity into an ActivityData holding a CustomActivityData. Invalid JSON, or
 * a data value that is missing or not an object, throws to the caller. The display fields and
 * inbox variables are read in their own try blocks, so a failure there leaves those fields unset
 * but still returns the activity.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.customactivity.pojo.CustomActivityData;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebComponentRequest {
    public String json;

    public WebComponentRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        ActivityData activityData = new ActivityData();
        CustomActivityData customPojo = new CustomActivityData();

        JSONObject mainResponseObject = new JSONObject(json);
        String type = ActivityJsonParser.getString(mainResponseObject, "activityType");
        activityData.setActivityType(UiUtils.parseActivityType(type));
        JSONObject dataObject = (JSONObject) mainResponseObject.get("data");
        String activityId = ActivityJsonParser.getString(dataObject, "id");
        String campaignId = ActivityJsonParser.getString(dataObject, "campaignId");
        // The priority is taken from allUsersFlag.
        int priority = ActivityJsonParser.getInt(dataObject, "allUsersFlag");
        activityData.setActivityId(activityId);
        activityData.setCampaignId(campaignId);
        activityData.setPriority(priority);
        activityData.setActivityName(ActivityJsonParser.getString(dataObject, "messageId"));
        String title = ActivityJsonParser.getString(dataObject, "name");
        String url = ActivityJsonParser.getString(dataObject, "url");
        try {
            // Keys land in setters with different names: allowSkip 1 sets completed, fullScreen 1
            // sets dismissable, roundedCorners goes to position, content_type to count and
            // htmlContents to label. The title and url are set only after both of these reads
            // succeed.
            int canceled = ActivityJsonParser.getInt(dataObject, "allowSkip");
            int dismissable = ActivityJsonParser.getInt(dataObject, "fullScreen");
            customPojo.setTitle(title);
            customPojo.setSubtitle(url);
            customPojo.setCompleted(canceled == 1);
            customPojo.setDismissable(dismissable == 1);
            customPojo.setPosition(ActivityJsonParser.getInt(dataObject, "roundedCorners"));
            customPojo.setCount(ActivityJsonParser.getInt(dataObject, "content_type"));
            customPojo.setLabel(ActivityJsonParser.getString(dataObject, "htmlContents"));
        } catch (Exception exception) {
            BKUtilLogger.showErrorLog("bk_test", " Custom Actions Parse exception=" + exception.getMessage());
        }
        try {
            // inboxVariables is JSON held as a string, and its pairs become the extras map.
            JSONObject inboxObjects = JsonUtils.parseObject(dataObject.getString("inboxVariables"));
            if (inboxObjects != null) {
                customPojo.setExtras(JsonMapUtils.toMap(inboxObjects));
            }
        } catch (JSONException e) {
            // no inbox variables
        }
        activityData.setCustomPojo(customPojo);
        return activityData;
    }
}
