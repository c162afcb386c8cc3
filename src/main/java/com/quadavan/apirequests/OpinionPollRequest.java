package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activitymanager.ActivityData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opinion-poll JSON ({"activityType", "data": {..., "options": [{"id", "text", "count"}]}}) to
 * ActivityData; the chosen option to the response JSON; the results ({"data": {optionId: count}})
 * into the poll's vote counts.
 */
public class OpinionPollRequest {
    public String json;

    public OpinionPollRequest() {
    }

    public OpinionPollRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        OpinionPollData poll = new OpinionPollData();
        poll.question = ActivityJsonParser.getString(data, "question");
        poll.graphType = ActivityJsonParser.getInt(data, "graphType");
        poll.skipButtonText = ActivityJsonParser.getString(data, "skipText");
        poll.submitButtonText = ActivityJsonParser.getString(data, "submitText");
        poll.thankYouMessage = ActivityJsonParser.getString(data, "thankYouText");
        poll.fullScreenEnabled = ActivityJsonParser.getInt(data, "fullScreen") == 1;
        poll.expandedLayout = ActivityJsonParser.getInt(data, "expandedLayout") == 1;
        poll.roundedButton = ActivityJsonParser.getInt(data, "roundedCorners") == 1;
        poll.skipVisible = ActivityJsonParser.getInt(data, "allowSkip") == 1;
        JSONArray options = data.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONObject o = options.getJSONObject(i);
            OpinionOption option = new OpinionOption();
            option.optionId = ActivityJsonParser.getString(o, "id");
            option.text = ActivityJsonParser.getString(o, "text");
            option.voteCount = ActivityJsonParser.getInt(o, "count");
            poll.options.add(option);
        }
        activityData.setOpinionPollPojo(poll);
        return activityData;
    }

    /** The answer: the activity's ids and the chosen option's id ("" when none). */
    public JSONObject buildResponseJson(ActivityData activity) {
        JSONObject request = new JSONObject();
        try {
            String optionId = "";
            for (OpinionOption option : activity.getOpinionPollPojo().getOptions())
                if (option.isSelected()) optionId = option.getOptionId();
            ActivityJsonParser.putResponseHeader(request, activity);
            request.put("optionId", optionId);
        } catch (JSONException e) {
            // put only fails on a non-finite number; none is put here
        }
        return request;
    }

    /** Puts the server's counts on the options; once the user has voted (status 1), their choice (selectedIndex) is marked selected. */
    public void parseResults(Object response, OpinionPollData poll, int selectedIndex) {
        JSONObject counts;
        try {
            counts = new JSONObject(String.valueOf(response)).optJSONObject("data");
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < poll.getOptions().size(); i++) {
            OpinionOption option = poll.getOptions().get(i);
            if (counts != null && counts.has(option.getOptionId())) option.setVoteCount(counts.optInt(option.getOptionId()));
            if (i == selectedIndex && poll.getStatus() == 1) option.setSelected(true);
        }
    }
}
