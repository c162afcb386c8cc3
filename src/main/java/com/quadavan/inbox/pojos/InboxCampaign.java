/*
 * Groups a campaign's metadata with the activities it contains, as read by the inbox rows. The
 * activity list starts empty, so getActivities returns null only after setActivities(null).
 * BKInboxChildRow uses getId for its network request and database update, getDescription for the
 * row title and getHeader as a numeric time value. It also uses getCount to pick the row
 * background.
 */
package com.quadavan.inbox.pojos;

import java.util.ArrayList;

import org.json.JSONArray;

public class InboxCampaign {

    /**
     * Returned directly by getActivities, so callers that add or remove items change this
     * campaign's own list.
     */
    public ArrayList<InboxActivity> activities;
    public String campaignId;
    /**
     * Backs getId and setId. It is a separate field from campaignId, and the two are never synced.
     */
    public String campaignIdKey = "";
    public String name = "";
    public String description = "";
    /**
     * A count of 2 selects the theme background colour in BKInboxChildRow; any other value gets
     * the alternate colour.
     */
    public int count = 0;
    public String token;
    public String category = "";
    /**
     * BKInboxChildRow parses this with Long.parseLong, so it must hold a decimal long; the empty
     * default would throw NumberFormatException there.
     */
    public String header = "";
    public String footer = "";
    public String sortKey;
    public String groupId;
    /**
     * Only setRawActivities stores this; no getter returns it.
     */
    public JSONArray rawActivities;

    public InboxCampaign() {
        activities = new ArrayList<>();
    }

    public ArrayList<InboxActivity> getActivities() {
        return activities;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActivities(ArrayList<InboxActivity> activities) {this.activities = activities;}

    public void setRawActivities(JSONArray rawActivities) {
                        this.rawActivities = rawActivities;
    }

    public String getName() {
        return name;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setId(String id) {
        this.campaignIdKey = id;
    }

    public String getId() {
        return campaignIdKey;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    public void setCampaignId(String campaignId) {this.campaignId = campaignId;}

    public String getCampaignId() {
        return campaignId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortKey() {
        return sortKey;
    }
}
