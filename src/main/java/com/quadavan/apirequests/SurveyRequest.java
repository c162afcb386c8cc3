/*
 * Converts a survey activity into ActivityData with a SurveyConfig of questions and options, and
 * turns the answered survey back into the response body. parseActivity fills the config from
 * "data" with a loop over "questions" and, inside it, a loop over each question's "options". For a
 * conditional survey it also stores the rules string in the shared SurveyRuleEngine.RULES, keyed
 * by the survey id. buildRequest reads the same SurveyConfig once answers are set, and
 * getQuestionTypeName supplies each question's type label.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.SurveyRuleEngine;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Survey activity JSON ({"activityType", "data": {..., "questions": [{..., "options": [...]}]}}) to
 * ActivityData, and the answered questions to the response JSON that ActivityResponseSender uploads.
 */
public class SurveyRequest {
    public String json;

    public SurveyRequest() {
    }

    public SurveyRequest(String json) {
        this.json = json;
    }

    /** The name a question type is reported under: "single_selection_without_free_form" for Q_SINGLE_SELECTION_WITHOUT_FREE_FORM. */
    public static String getQuestionTypeName(SurveyQuestionType type) {
        // Dropping the first two characters removes the constant's prefix. Locale.US keeps the
        // lowercasing independent of the device language; a Turkish locale, for example, would
        // turn "I" into a dotless i. A null type gives an empty label.
        return type == null ? "" : type.name().substring(2).toLowerCase(Locale.US);
    }

    public ActivityData parseActivity() throws JSONException {
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        SurveyConfig survey = new SurveyConfig();
        // The survey id is the activity id from the header, so the header must be parsed first; it
        // is also the key the rules are stored under below.
        survey.surveyId = activityData.getActivityId();
        survey.title = ActivityJsonParser.getString(data, "title");
        survey.description = ActivityJsonParser.getString(data, "description");
        survey.nextButtonText = ActivityJsonParser.getString(data, "nextText");
        survey.previousButtonText = ActivityJsonParser.getString(data, "previousText");
        survey.submitButtonText = ActivityJsonParser.getString(data, "submitText");
        survey.continueButtonText = ActivityJsonParser.getString(data, "continueText");
        survey.thankYouMessage = ActivityJsonParser.getString(data, "thankYouText");
        survey.fullScreenOnLaunch = ActivityJsonParser.getInt(data, "fullScreen") == 1;
        survey.largeLayout = ActivityJsonParser.getInt(data, "largeLayout") == 1;
        survey.paddingEnabled = ActivityJsonParser.getInt(data, "padding") == 1;
        survey.roundedStyle = ActivityJsonParser.getInt(data, "roundedCorners") == 1;
        survey.skippable = ActivityJsonParser.getInt(data, "allowSkip") == 1;
        survey.expandedBottom = ActivityJsonParser.getInt(data, "expandedBottom") == 1;
        survey.conditional = ActivityJsonParser.getInt(data, "conditional") == 1;
        // The rules live outside the returned ActivityData, in the static SurveyRuleEngine.RULES;
        // a survey that is not conditional leaves any entry for its id untouched.
        if (survey.conditional) SurveyRuleEngine.RULES.put(survey.surveyId, ActivityJsonParser.getString(data, "rules"));
        JSONArray questions = data.optJSONArray("questions");
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject q = questions.getJSONObject(i);
            SurveyQuestion question = new SurveyQuestion();
            question.questionId = ActivityJsonParser.getString(q, "id");
            question.questionText = ActivityJsonParser.getString(q, "text");
            // The type number is the enum constant's ordinal: 0 picks the first
            // SurveyQuestionType, and reordering the enum changes every mapping. A number outside
            // the range throws ArrayIndexOutOfBoundsException, not JSONException.
            question.questionType = SurveyQuestionType.values()[ActivityJsonParser.getInt(q, "type")];
            question.layoutType = ActivityJsonParser.getInt(q, "layoutType");
            question.mandatory = ActivityJsonParser.getInt(q, "mandatory");
            question.imageUrl = ActivityJsonParser.getString(q, "image");
            question.freeFormHint = ActivityJsonParser.getString(q, "freeFormHint");
            question.skipEnabled = ActivityJsonParser.getInt(q, "skipEnabled") == 1;
            question.skipThreshold = ActivityJsonParser.getInt(q, "skipThreshold");
            question.skipHint = ActivityJsonParser.getString(q, "skipHint");
            question.skipText = ActivityJsonParser.getString(q, "skipText");
            question.nextLayout = ActivityJsonParser.getInt(q, "nextLayout") == 1;
            question.branchPoint = ActivityJsonParser.getInt(q, "branchPoint") == 1;
            JSONArray options = q.optJSONArray("options");
            for (int j = 0; options != null && j < options.length(); j++) {
                JSONObject o = options.getJSONObject(j);
                SurveyOption option = new SurveyOption();
                option.optionId = ActivityJsonParser.getString(o, "id");
                option.optionText = ActivityJsonParser.getString(o, "text");
                // The value is read as a long, so bit values beyond the int range are kept.
                option.bitValue = ActivityJsonParser.getLong(o, "bitValue");
                option.imageUrl = ActivityJsonParser.getString(o, "image");
                option.freeForm = ActivityJsonParser.getInt(o, "freeForm") == 1;
                option.editHint = ActivityJsonParser.getString(o, "freeFormHint");
                option.minValue = ActivityJsonParser.getInt(o, "min");
                option.maxValue = ActivityJsonParser.getInt(o, "max");
                option.minLabel = ActivityJsonParser.getString(o, "minLabel");
                option.maxLabel = ActivityJsonParser.getString(o, "maxLabel");
                question.options.add(option);
            }
            survey.questions.add(question);
        }
        activityData.setSurveyPojo(survey);
        return activityData;
    }

    /** The answer: the activity's ids and, for each answered question (else each question), its checked options. */
    public JSONObject buildRequest(ActivityData activity) {
        JSONObject request = new JSONObject();
        try {
            SurveyConfig survey = activity.getSurveyPojo();
            ActivityJsonParser.putResponseHeader(request, activity);
            // Answered questions are preferred, and all questions are sent only when that list is
            // null. A non-null empty list sends an empty responses array.
            ArrayList<SurveyQuestion> questions = survey.getAnsweredQuestions() != null ? survey.getAnsweredQuestions() : survey.getQuestions();
            JSONArray responses = new JSONArray();
            for (SurveyQuestion question : questions) {
                JSONObject q = new JSONObject().put("question_id", question.getQuestionId())
                        .put("question_type", getQuestionTypeName(question.getQuestionType()))
                        .put("answer", question.getAnswer()).put("explanation", question.getExplanation());
                JSONArray options = new JSONArray();
                for (SurveyOption option : question.getOptions()) {
                    // An option is reported when it is selected or carries a non-zero value, for
                    // example a scale answer of 4. An unselected option with value 0 is left out,
                    // so a question may go with an empty response array.
                    if (option.isSelected() || option.getSelectedValue() != 0)
                        options.put(new JSONObject().put("option_id", option.getOptionId())
                                .put("value", option.getSelectedValue()).put("explanation", option.getExplanation()));
                }
                // put returns the same object, so the options array is attached to q and q is
                // appended in one step.
                responses.put(q.put("response", options));
            }
            request.put("responses", responses);
        } catch (JSONException e) {
            // put only fails on a non-finite number; none is put here
        }
        return request;
    }
}
