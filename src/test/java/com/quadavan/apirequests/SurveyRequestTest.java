/*
 * Parses a survey activity from its JSON text, marks one option of its only question as selected,
 * and builds a request from that same parsed activity. The test checks that the request carries
 * the campaign id, and that the answer gives the question type as a lowercase name and lists only
 * the selected option.
 */
package com.quadavan.apirequests;

import static org.junit.Assert.assertEquals;

import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SurveyRequestTest {
    /**
     * One survey with a single question of type 0 and two options, o1 and o2; the first assertion
     * expects type 0 to map to single selection without free form.
     */
    private static final String SURVEY = "{\"activityType\":\"1\",\"data\":{\"id\":\"s1\",\"campaignId\":\"c1\",\"title\":\"T\","
            + "\"questions\":[{\"id\":\"q1\",\"text\":\"Pick\",\"type\":0,\"options\":[{\"id\":\"o1\",\"text\":\"A\"},{\"id\":\"o2\",\"text\":\"B\"}]}]}}";

    @Test
    public void aParsedSurveyIsAnsweredWithItsCheckedOptions() throws Exception {
        ActivityData activity = ActivityParser.parseActivity(SURVEY);
        SurveyConfig survey = activity.getSurveyPojo();
        SurveyQuestion question = survey.getQuestions().get(0);
        assertEquals(SurveyQuestionType.Q_SINGLE_SELECTION_WITHOUT_FREE_FORM, question.getQuestionType());
        // Index 1 is option o2, so the one response expected below is o2, and the unselected o1 is
        // expected to be left out.
        question.getOptions().get(1).setSelected(true);

        JSONObject request = new SurveyRequest().buildRequest(activity);

        assertEquals("c1", request.getString("campaignId"));
        JSONObject answer = request.getJSONArray("responses").getJSONObject(0);
        assertEquals("single_selection_without_free_form", answer.getString("question_type"));
        assertEquals(1, answer.getJSONArray("response").length());
        assertEquals("o2", answer.getJSONArray("response").getJSONObject(0).getString("option_id"));
    }
}
