/*
 * Turns a rating activity's JSON into ActivityData and builds the answer sent back. parseActivity
 * reads the shared header through ActivityJsonParser, then copies the "data" keys into a
 * RatingData attached to the result. buildRequest later reads that same RatingData once the user's
 * score and comments are in it. Malformed JSON or a missing "data" object ends parsing with a
 * JSONException from org.json.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activitymanager.ActivityData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rating activity JSON ({"activityType", "data": {...}}) to ActivityData, and the user's rating to
 * the response JSON that ActivityResponseSender uploads.
 */
public class RatingsRequest {
    public String json;

    public RatingsRequest() {
    }

    public RatingsRequest(String json) {
        this.json = json;
    }

    /**
     * The keys and the RatingData setters don't share names, so this list is the only place that
     * pairs them: "ratingType" lands in questionCount, "storeThreshold" in position, "yesText" in
     * accentColor.
     */
    public ActivityData parseActivity() throws JSONException {
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        RatingData rating = new RatingData();
        rating.setQuestionCount(ActivityJsonParser.getInt(data, "ratingType"));
        rating.setTitle(ActivityJsonParser.getString(data, "title"));
        rating.setDescription(ActivityJsonParser.getString(data, "description"));
        rating.setLabel(ActivityJsonParser.getString(data, "submitText"));
        // A flag is true only for the value 1; 0, 2 or any other number reads as false.
        rating.setShown(ActivityJsonParser.getInt(data, "allowSkip") == 1);
        rating.setLocked(ActivityJsonParser.getInt(data, "fullScreen") == 1);
        rating.setLargeLayout(ActivityJsonParser.getInt(data, "roundedCorners") == 1);
        rating.setAnswered(ActivityJsonParser.getInt(data, "feedback") == 1);
        rating.setMargin(ActivityJsonParser.getInt(data, "feedbackThreshold"));
        rating.setSpacing(ActivityJsonParser.getInt(data, "feedbackMinThreshold"));
        rating.setHeaderText(ActivityJsonParser.getString(data, "feedbackTitle"));
        rating.setHintText(ActivityJsonParser.getString(data, "feedbackHint"));
        rating.setSubtitle(ActivityJsonParser.getString(data, "feedbackSubmitText"));
        rating.setSubmitted(ActivityJsonParser.getInt(data, "storeRedirect") == 1);
        rating.setPosition(ActivityJsonParser.getInt(data, "storeThreshold"));
        rating.setRedirectionText(ActivityJsonParser.getString(data, "storeText"));
        rating.setAccentColor(ActivityJsonParser.getString(data, "yesText"));
        rating.setExtra(ActivityJsonParser.getString(data, "noText"));
        rating.setRedirectOption(ActivityJsonParser.getInt(data, "yesPosition"));
        rating.setFooter(ActivityJsonParser.getString(data, "thankYouText"));
        activityData.setRatingsPojo(rating);
        return activityData;
    }

    /** The answer: the activity's ids, the rating value and any feedback text. */
    public JSONObject buildRequest(ActivityData activity) {
        JSONObject request = new JSONObject();
        try {
            ActivityJsonParser.putResponseHeader(request, activity);
            // The score is read from RatingData's padding and the text from its comments, so
            // whatever fills in the rating must write those two fields before this runs.
            request.put("rating", activity.getRatingsPojo().getPadding());
            request.put("feedback", activity.getRatingsPojo().getComments());
        } catch (JSONException e) {
            // put only fails on a non-finite number; none is put here
        }
        return request;
    }
}
