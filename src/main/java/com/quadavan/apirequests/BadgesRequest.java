/*
 * Parses badge JSON into an ActivityData. The type comes from activityType, and a BadgeMessage
 * built from the whole object supplies the ids, priority, description, title and name through its
 * badge data. Invalid JSON throws JSONException to the caller.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.badges.BadgeMessage;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgesRequest {
    public final String json;

    public BadgesRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        ActivityData activityData = new ActivityData();
        JSONObject jsonObject = new JSONObject(json);
        String activityType = ActivityJsonParser.getString(jsonObject, "activityType");
        activityData.setActivityType(UiUtils.parseActivityType(activityType));
        BKUtilLogger.showDebugLog("bk_test", " mainObject == " + jsonObject);
        BadgeMessage badgeMessage = new BadgeMessage(jsonObject);
        // The same BadgeMessage fills both the in-app message slot and the badges slot, so code
        // reading either one sees the same instance.
        activityData.setInAppMessagePojo(badgeMessage);
        activityData.setBadgesPojo(badgeMessage);
        activityData.setActivityId(badgeMessage.getBadgeData().getActivityId());
        activityData.setCampaignId(badgeMessage.getBadgeData().getCampaignId());
        activityData.setPriority(badgeMessage.getBadgeData().getPriority());
        activityData.setDescription(badgeMessage.getBadgeData().getDescription());
        activityData.setTitle(badgeMessage.getBadgeData().getTitle());
        activityData.setActivityName(badgeMessage.getBadgeData().getActivityName());
        return activityData;
    }
}
