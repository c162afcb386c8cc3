/*
 * Turns one activity JSON response into an ActivityData by reading its activityType and handing
 * the raw string to the parser class for that kind. Each parser gets the whole response text, not
 * the parsed JSONObject, so it parses the text again itself. Kinds with no case yield null, so
 * callers have to handle a null result.
 */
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
    public static ActivityData parseActivity(final String responseData) throws JSONException {
        String activityType = null;
        JSONObject jsonObject = new JSONObject(responseData);
        // getString throws JSONException when the key is absent, before the debug log below runs.
        activityType = jsonObject.getString("activityType");
        BKUtilLogger.showDebugLog("bk_test", " activity response for parsing= " + responseData);
        // The type arrives as text; a non-numeric value makes parseInt throw
        // NumberFormatException, which is not a JSONException.
        int type = Integer.parseInt(activityType);
        // The number is used as an ordinal index into the enum, so 0 maps to its first constant,
        // and a value below 0 or at least values().length throws ArrayIndexOutOfBoundsException.
        BKActivityTypes activityTypes = BKActivityTypes.values()[type];
        switch (activityTypes) {
            case ACTIVITY_SURVEY:
                SurveyRequest surveyRequest = new SurveyRequest(responseData);
                return surveyRequest.parseActivity();
            case ACTIVITY_TUTORIAL:
                TutorialParser tutorialParser = new TutorialParser(responseData);
                return tutorialParser.parseActivity();

            case ACTIVITY_SCREEN_TIPS:
                ScreenTipsRequest screenTipsRequest = new ScreenTipsRequest(responseData);
                return screenTipsRequest.parseActivity();

            // All three ad kinds fall through to the same AdRequest parser.
            case ACTIVITY_BANNER_AD:
            case ACTIVITY_CUSTOM_AD:
            case ACTIVITY_FULLSCREEN_AD:
                AdRequest adRequest = new AdRequest(responseData);
                return adRequest.parseActivity();

            case ACTIVITY_RATINGS:
                RatingsRequest ratingsRequest = new RatingsRequest(responseData);
                return ratingsRequest.parseActivity();

            case ACTIVITY_OPINION_POLL:
                OpinionPollRequest opinionPollRequest = new OpinionPollRequest(responseData);
                return opinionPollRequest.parseActivity();
            case ACTIVITY_IN_APP_MESSAGE:
                InAppMessageRequest inAppMessageRequest = new InAppMessageRequest(responseData);
                return inAppMessageRequest.parseActivity();
            case ACTIVITY_BADGES:
                BadgesRequest badgesRequest = new BadgesRequest(responseData);
                return badgesRequest.parseActivity();
            case ACTIVITY_WEB_COMPONENT:
                WebComponentRequest webComponentRequest = new WebComponentRequest(responseData);
                return webComponentRequest.parseActivity();
            case ACTIVITY_TRIVIA:
                GradeParser gradeRequest = new GradeParser(responseData);
                return gradeRequest.parseActivity();
            case ACTIVITY_MINI_GAMES:
                MiniGamesRequest miniGamesRequest = new MiniGamesRequest(responseData);
                return miniGamesRequest.parseActivity();

            // Any constant without a case ends here and the method returns null.
            default:
                break;
        }
        return null;
    }
}
