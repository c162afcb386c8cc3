/*
 * Parses in-app message JSON into an ActivityData whose type is always in-app message. If the text
 * does not parse to an object, nothing else is set. A JSONException from building the InAppMessage
 * is logged, and the ActivityData is returned with whatever was set before it.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.utils.BKUtilLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppMessageRequest {
    public final String json;

    public InAppMessageRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() {
        ActivityData activityData = new ActivityData();
        try {
            JSONObject jsonObject = JsonUtils.parseObject(json);
            activityData.setActivityType(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE);
            if (jsonObject != null) {
                InAppMessage inAppMessage = new InAppMessage(jsonObject);
                activityData.setInAppMessagePojo(inAppMessage);
                activityData.setActivityId(inAppMessage.getMessageData().getActivityId());
                activityData.setCampaignId(inAppMessage.getMessageData().getCampaignId());
                activityData.setPriority(inAppMessage.getMessageData().getPriority());
                activityData.setDescription(inAppMessage.getMessageData().getDescription());
                activityData.setActivityName(inAppMessage.getMessageData().getActivityName());
                // The title holds the jeId of the message data, not a display title.
                activityData.setTitle(inAppMessage.getMessageData().getJeId());
                JSONObject data = jsonObject.optJSONObject("data");
                // jid is null when data is absent or has no jid.
                activityData.jid = data == null ? null : data.optString("jid", null);
            }
        } catch (JSONException exception) {
            BKUtilLogger.showErrorLog("bk_test", "error in IAM json object");
        }
        return activityData;
    }
}
