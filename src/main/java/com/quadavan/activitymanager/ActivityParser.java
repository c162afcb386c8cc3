package com.quadavan.activitymanager;

import com.quadavan.activity.tutorials.TutorialParser;
import com.quadavan.apirequests.AdRequest;
import com.quadavan.apirequests.BadgesRequest;
import com.quadavan.apirequests.GradeParser;
import com.quadavan.apirequests.InAppMessageRequest;
import com.quadavan.apirequests.MiniGamesRequest;
import com.quadavan.apirequests.OpinionPollRequest;
import com.quadavan.apirequests.RatingsRequest;
import com.quadavan.apirequests.ScreenTipsRequest;
import com.quadavan.apirequests.SurveyRequest;
import com.quadavan.apirequests.WebComponentRequest;
import com.quadavan.utils.BKUtilLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityParser {
    /**
     * Picks a type-specific parser from the "activityType" field and hands each one the whole
     * response string. A missing field throws JSONException. A non-numeric value throws
     * NumberFormatException, which is not declared. An out-of-range ordinal throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ActivityData parseActivity(final String responseData) throws JSONException {
        String activityType = null;
        JSONObject jsonObject = new JSONObject(responseData);
        activityType = jsonObject.getString("activityType");
        BKUtilLogger.showDebugLog("bk_test", " activity response for parsing= " + responseData);
        int type = Integer.parseInt(activityType);
        BKActivityTypes activityTypes = BKActivityTypes.values()[type];
        switch (activityTypes) {
            case ACTIVITY_SURVEY:
                SurveyRequest surveyRequest = new SurveyRequest(responseData);
                ActivityData surveyActivityData = surveyRequest.parseActivity();
                return surveyActivityData;
            case ACTIVITY_TUTORIAL:
                TutorialParser tutorialParser = new TutorialParser(responseData);
                ActivityData tutorialData = tutorialParser.parseActivity();
                return tutorialData;

            case ACTIVITY_SCREEN_TIPS:
                ScreenTipsRequest screenTipsRequest = new ScreenTipsRequest(responseData);
                ActivityData screenTipsData = screenTipsRequest.parseActivity();
                return screenTipsData;

            // All three ad types share one parser.
            case ACTIVITY_BANNER_AD:
            case ACTIVITY_CUSTOM_AD:
            case ACTIVITY_FULLSCREEN_AD:
                AdRequest adRequest = new AdRequest(responseData);
                ActivityData adActivityData = adRequest.parseActivity();
                return adActivityData;

            case ACTIVITY_RATINGS:
                RatingsRequest ratingsRequest = new RatingsRequest(responseData);
                ActivityData ratingActivityData = ratingsRequest.parseActivity();
                return ratingActivityData;

            case ACTIVITY_OPINION_POLL:
                OpinionPollRequest opinionPollRequest = new OpinionPollRequest(responseData);
                ActivityData opinionPollActivityData = opinionPollRequest.parseActivity();
                return opinionPollActivityData;
            case ACTIVITY_IN_APP_MESSAGE:
                InAppMessageRequest inAppMessageRequest = new InAppMessageRequest(responseData);
                ActivityData inAppMessageActivityData = inAppMessageRequest.parseActivity();
                return inAppMessageActivityData;
            case ACTIVITY_BADGES:
                BadgesRequest badgesRequest = new BadgesRequest(responseData);
                ActivityData badgesActivityData = badgesRequest.parseActivity();
                return badgesActivityData;
            case ACTIVITY_WEB_COMPONENT:
                WebComponentRequest webComponentRequest = new WebComponentRequest(responseData);
                ActivityData webComponentData = webComponentRequest.parseActivity();
                return webComponentData;
            case ACTIVITY_TRIVIA:
                GradeParser gradeRequest = new GradeParser(responseData);
                ActivityData activityData = gradeRequest.parseActivity();
                return activityData;
            case ACTIVITY_MINI_GAMES:
                MiniGamesRequest miniGamesRequest = new MiniGamesRequest(responseData);
                ActivityData miniGamesRequestActivityData = miniGamesRequest.parseActivity();
                return miniGamesRequestActivityData;

            // Types without a case here come back as null, so callers must handle a null result.
            default:
                break;
        }
        return null;
    }
}
