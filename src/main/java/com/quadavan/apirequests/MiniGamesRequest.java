package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.minigames.pojo.MiniGameInfo;
import com.quadavan.activitymanager.ActivityData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mini-game activity JSON ({"activityType", "data": {...}}) to ActivityData, and a game outcome to
 * the response JSON that ActivityResponseSender uploads. MiniGameInfo's members are read by the
 * game screen as: description the game URL, iconUrl the background image, thumbUrl the background
 * colour, shareText the loader icon, imageUrl the payload handed to the game, url the sector name.
 */
public class MiniGamesRequest {
    public String json;

    public MiniGamesRequest() {
    }

    public MiniGamesRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        MiniGameInfo game = new MiniGameInfo();
        game.setName(ActivityJsonParser.getString(data, "name"));
        game.setDescription(ActivityJsonParser.getString(data, "gameUrl"));
        game.setIconUrl(ActivityJsonParser.getString(data, "bgImage"));
        game.setThumbUrl(ActivityJsonParser.getString(data, "bgColor"));
        game.setShareText(ActivityJsonParser.getString(data, "loaderIcon"));
        game.setImageUrl(ActivityJsonParser.getString(data, "payload"));
        game.setUrl(ActivityJsonParser.getString(data, "sectorName"));
        game.setLevel(ActivityJsonParser.getInt(data, "level"));
        game.gameType = ActivityJsonParser.getInt(data, "gameType");
        activityData.setMiniGamesPojo(game);
        return activityData;
    }

    /** The answer: the activity's ids and the outcome the game reported. */
    public JSONObject buildParams(ActivityData activity, JSONObject outcome) throws JSONException {
        return new JSONObject().put("activityId", activity.getActivityId())
                .put("campaignId", activity.getCampaignId())
                .put("activityType", activity.getActivityType().getValue())
                .put("msgId", activity.getActivityName())
                .put("jeId", activity.getTitle())
                .put("allUsers", activity.getPriority())
                .put("gameType", activity.getMiniGamesPojo().getGameType())
                .put("outcome", outcome);
    }
}
