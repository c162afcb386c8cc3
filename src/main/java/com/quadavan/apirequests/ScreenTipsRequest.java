/*
 * Parses a screen-tips activity into ActivityData carrying a ScreenTipConfig. parseActivity reads
 * the header and the two mode numbers, then hands each element of "screenTips" to parseTip.
 * parseTip copies one tip's keys and its three arrays of strings or numbers into a ScreenTipItem.
 * A JSONException from the outer JSON or from any single tip aborts the whole parse.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.screenTips.pojos.ScreenTipConfig;
import com.quadavan.activity.screenTips.pojos.ScreenTipItem;
import com.quadavan.activitymanager.ActivityData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Screen-tips activity JSON ({"activityType", "data": {..., "screenTips": [...]}}) to ActivityData. */
public class ScreenTipsRequest {
    public String json;

    public ScreenTipsRequest(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        ScreenTipConfig config = new ScreenTipConfig();
        config.displayMode = ActivityJsonParser.getInt(data, "displayMode");
        config.randomMode = ActivityJsonParser.getInt(data, "randomMode");
        // A missing "screenTips" gives null from optJSONArray, and the loop's null check then
        // leaves the tip list as it was, so an activity with no tips still parses.
        JSONArray tips = data.optJSONArray("screenTips");
        for (int i = 0; tips != null && i < tips.length(); i++) {
            config.screenTips.add(parseTip(tips.getJSONObject(i)));
        }
        activityData.setScreenTipsPojo(config);
        return activityData;
    }

    private ScreenTipItem parseTip(JSONObject tip) throws JSONException {
        ScreenTipItem item = new ScreenTipItem();
        item.tipId = ActivityJsonParser.getString(tip, "tipId");
        item.text = ActivityJsonParser.getString(tip, "text");
        item.textColor = ActivityJsonParser.getString(tip, "textColor");
        item.textSize = ActivityJsonParser.getInt(tip, "textSize");
        item.fontName = ActivityJsonParser.getString(tip, "fontName");
        item.gravity = ActivityJsonParser.getString(tip, "gravity");
        item.backgroundColor = ActivityJsonParser.getString(tip, "backgroundColor");
        // Opacity defaults to 1 (fully opaque) only when the key is absent; a present value is
        // narrowed from double to float.
        item.alpha = tip.has("alpha") ? (float) ActivityJsonParser.getDecimal(tip, "alpha") : 1f;
        item.tipStyle = ActivityJsonParser.getInt(tip, "tipStyle");
        item.closeType = ActivityJsonParser.getInt(tip, "closeType");
        item.duration = ActivityJsonParser.getInt(tip, "duration");
        item.animationType = ActivityJsonParser.getInt(tip, "animationType");
        item.changePosition = ActivityJsonParser.getInt(tip, "changePosition");
        item.shadowStyle = ActivityJsonParser.getInt(tip, "shadowStyle");
        item.shadowColor = ActivityJsonParser.getString(tip, "shadowColor");
        // shadowAlpha has no such default: when the key is missing, its value is whatever
        // getDecimal gives.
        item.shadowAlpha = (float) ActivityJsonParser.getDecimal(tip, "shadowAlpha");
        item.takenFlag = ActivityJsonParser.getInt(tip, "isTaken");
        // Each array is optional, but getString and getInt throw on an element of the wrong type;
        // for example, a shadowOffsets entry of "2px" fails the whole tip.
        JSONArray styles = tip.optJSONArray("textStyles");
        for (int i = 0; styles != null && i < styles.length(); i++) {
            item.textStyles.add(styles.getString(i));
        }
        JSONArray offsets = tip.optJSONArray("shadowOffsets");
        for (int i = 0; offsets != null && i < offsets.length(); i++) {
            item.shadowOffsets.add(offsets.getInt(i));
        }
        JSONArray tags = tip.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            item.tags.add(tags.getString(i));
        }
        return item;
    }
}
