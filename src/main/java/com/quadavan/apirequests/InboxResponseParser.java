package com.quadavan.apirequests;

import com.quadavan.BKCoreManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.inbox.InboxManager;
import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.inbox.pojos.InboxItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads one inbox notification of the server: {msgId, date (its end, epoch seconds), msgStatus, message,
 * triviaId?, customData: {bk: {campaignId, ruleId, jid, jeId, filter, allUsers, activity: [..],
 * repeatActivities: [{id, repeatCount, skipCount, considerSkip, nSkip, nSubmit, currentSession,
 * vInbox}]}}}. Each activity object ({id, type, name, filename, url, mdate, metadata, tag ...})
 * is kept whole as the activity's data. The fields land where InboxDbOperations.insertInbox reads
 * them.
 */
public final class InboxResponseParser {
    private InboxResponseParser() {
    }

    public static InboxCampaign parseCampaign(JSONObject inbox, String userId) throws JSONException {
        InboxCampaign campaign = new InboxCampaign();
        JSONObject bk = inbox.getJSONObject("customData").getJSONObject("bk");
        campaign.setId(inbox.getString("msgId"));
        campaign.setHeader(inbox.optString("date"));
        campaign.setCount(inbox.optInt("msgStatus"));
        campaign.setDescription(inbox.optString("message"));
        campaign.setSortKey(inbox.optString("triviaId", null));
        campaign.setName(bk.getString("campaignId"));
        campaign.setCampaignId(bk.optString("ruleId", null));
        campaign.setGroupId(bk.optString("jid", null));
        campaign.setToken(bk.optString("jeId", null));
        campaign.setFooter(bk.optString("filter", ""));
        JSONArray activities = bk.getJSONArray("activity");
        JSONArray repeats = bk.optJSONArray("repeatActivities");
        campaign.setRawActivities(activities);
        ArrayList<InboxActivity> list = new ArrayList<>();
        for (int i = 0; i < activities.length(); i++) {
            JSONObject act = activities.getJSONObject(i);
            InboxActivity activity = new InboxActivity();
            activity.setCaption(act.getString("id"));
            activity.setIndex(act.getInt("type"));
            activity.setButtonText(act.toString());
            activity.setImageUrl(act.optString("name"));
            activity.setStatus(bk.optInt("allUsers"));
            activity.setKey(userId);
            activity.label = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject repeat = null;
            for (int j = 0; repeats != null && j < repeats.length(); j++) {
                if (act.getString("id").equals(repeats.getJSONObject(j).optString("id"))) repeat = repeats.getJSONObject(j);
            }
            if (repeat != null) {
                activity.duration = repeat.optInt("repeatCount", 1);
                activity.setClickCount(repeat.optInt("skipCount"));
                activity.setRead(repeat.optInt("considerSkip") == 1);
                activity.setPriority(repeat.optInt("nSkip"));
                activity.height = repeat.optInt("nSubmit");
                activity.setLastEvent(repeat.optInt("currentSession"));
                activity.setTotalCount(repeat.optInt("vInbox"));
            } else {
                activity.duration = 1;
            }
            JSONArray tags = act.optJSONArray("tag");
            ArrayList<String> tagList = new ArrayList<>();
            for (int j = 0; tags != null && j < tags.length(); j++) tagList.add(tags.getString(j));
            // an untagged activity is stored under the empty tag: the inbox lists activities through their tag rows
            if (tagList.isEmpty()) tagList.add("");
            activity.setTagList(tagList);
            if (activity.getIndex() == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                activity.setItem(new InboxItem(act.optJSONObject("metadata"), InboxManager.getBadgeDir(BKCoreManager.getContext())));
            }
            list.add(activity);
        }
        campaign.setActivities(list);
        return campaign;
    }
}
