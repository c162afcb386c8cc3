/*
 * Turns a trivia activity's JSON into a TriviaConfig attached to the ActivityData that
 * ActivityJsonParser.parseActivityHeader builds, and later writes the finished quiz's response
 * back into that config. parseActivity needs the constructor that takes the json text. The grade
 * path shares gradesJson: parseGrades(JSONObject) sets it and then calls parseGrades(), so the
 * no-argument form reads whatever was set last. Flags arrive as ints, and only exactly 1 counts as
 * true.
 */
package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.ScoreGrade;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.utils.JsonMapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads a trivia activity ({"activityType", "data": {..., "questions": [{..., "options": [...]}]}})
 * into ActivityData, and a trivia's "grades" object, keyed by grade, e.g. {"A": {"gradeLabel": "Expert", "minScore": 80,
 * "maxScore": 100, "responseCount": 3, "rewardType": "badge", "rewardValue": "b1"}}.
 */
public class GradeParser {
    /**
     * Must be set, by setGradesJson or parseGrades(JSONObject), before parseGrades() runs.
     */
    public JSONObject gradesJson;
    /**
     * Read only by parseActivity.
     */
    public String json;

    public GradeParser() {
    }

    public GradeParser(String json) {
        this.json = json;
    }

    public ActivityData parseActivity() throws JSONException {
        // The text must parse as an object holding a "data" object, or a JSONException is thrown.
        JSONObject main = new JSONObject(json);
        JSONObject data = main.getJSONObject("data");
        ActivityData activityData = ActivityJsonParser.parseActivityHeader(main, data);
        TriviaConfig t = new TriviaConfig();
        // Several keys differ from the field names, e.g. thankYouText fills thankYouMessage,
        // graphType fills resultDisplayType, wrongColor fills wrongAnswerColor.
        t.title = ActivityJsonParser.getString(data, "title");
        t.description = ActivityJsonParser.getString(data, "description");
        t.imageName = ActivityJsonParser.getString(data, "imageName");
        t.imageUrl = ActivityJsonParser.getString(data, "imageUrl");
        t.thankYouMessage = ActivityJsonParser.getString(data, "thankYouText");
        t.nextButtonText = ActivityJsonParser.getString(data, "nextText");
        t.previousButtonText = ActivityJsonParser.getString(data, "previousText");
        t.submitButtonText = ActivityJsonParser.getString(data, "submitText");
        t.continueButtonText = ActivityJsonParser.getString(data, "continueText");
        t.resultsTitle = ActivityJsonParser.getString(data, "resultsTitle");
        t.scoreLabel = ActivityJsonParser.getString(data, "scoreLabel");
        t.gradeLabel = ActivityJsonParser.getString(data, "gradeLabel");
        t.responsesLabel = ActivityJsonParser.getString(data, "responsesLabel");
        t.gradeHeaderText = ActivityJsonParser.getString(data, "gradeHeader");
        t.responseHeaderText = ActivityJsonParser.getString(data, "responseHeader");
        t.correctColor = ActivityJsonParser.getString(data, "correctColor");
        t.wrongAnswerColor = ActivityJsonParser.getString(data, "wrongColor");
        t.selectedColor = ActivityJsonParser.getString(data, "selectedColor");
        t.resultDisplayType = ActivityJsonParser.getString(data, "graphType");
        t.actionType = ActivityJsonParser.getString(data, "actionType");
        t.deepLinkUrl = ActivityJsonParser.getString(data, "deepLink");
        t.nextActivityId = ActivityJsonParser.getString(data, "nextActivityId");
        // Optional; when absent, deepLinkTokens keeps TriviaConfig's own value.
        JSONObject tokens = data.optJSONObject("deepLinkTokens");
        if (tokens != null) t.deepLinkTokens = JsonMapUtils.toMap(tokens);
        // Only 1 means true: "fullScreen": 1 sets it, while 0 or 2 leave it false.
        t.fullScreen = ActivityJsonParser.getInt(data, "fullScreen") == 1;
        t.largeLayout = ActivityJsonParser.getInt(data, "largeLayout") == 1;
        t.smallLayout = ActivityJsonParser.getInt(data, "smallLayout") == 1;
        t.paddedLayout = ActivityJsonParser.getInt(data, "padding") == 1;
        t.bottomLayoutExtended = ActivityJsonParser.getInt(data, "expandedBottom") == 1;
        t.extraHeaderPadding = ActivityJsonParser.getInt(data, "headerPadding") == 1;
        t.roundedButtons = ActivityJsonParser.getInt(data, "roundedCorners") == 1;
        t.skippable = ActivityJsonParser.getInt(data, "allowSkip") == 1;
        t.instantFeedback = ActivityJsonParser.getInt(data, "instantFeedback") == 1;
        t.timerEnabled = ActivityJsonParser.getInt(data, "timer") == 1;
        t.questionLevelTimer = ActivityJsonParser.getInt(data, "questionTimer") == 1;
        t.overallTime = ActivityJsonParser.getInt(data, "overallTime");
        t.totalScore = ActivityJsonParser.getInt(data, "totalScore");
        // Optional; parsing also replaces this parser's gradesJson with this object.
        JSONObject grades = data.optJSONObject("grades");
        if (grades != null) t.gradeConfig = parseGrades(grades);
        // A missing questions array counts as empty through the loop condition.
        JSONArray questions = data.optJSONArray("questions");
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject q = questions.getJSONObject(i);
            Question question = new Question();
            question.questionId = ActivityJsonParser.getString(q, "id");
            question.questionText = ActivityJsonParser.getString(q, "text");
            question.imageName = ActivityJsonParser.getString(q, "imageName");
            question.imageUrl = ActivityJsonParser.getString(q, "imageUrl");
            // The number indexes SurveyQuestionType.values(); a value outside it throws
            // ArrayIndexOutOfBoundsException, which is not a JSONException.
            question.type = SurveyQuestionType.values()[ActivityJsonParser.getInt(q, "type")];
            question.timeLimit = ActivityJsonParser.getInt(q, "timeLimit");
            question.showAnswer = ActivityJsonParser.getInt(q, "showAnswer") == 1;
            // A question without "score" is worth 1.
            question.score = q.optInt("score", 1);
            JSONArray options = q.optJSONArray("options");
            // Options keep their JSON order; a missing array leaves the question without options.
            for (int j = 0; options != null && j < options.length(); j++) {
                JSONObject o = options.getJSONObject(j);
                QuestionOption option = new QuestionOption();
                option.optionId = ActivityJsonParser.getString(o, "id");
                option.text = ActivityJsonParser.getString(o, "text");
                option.imageFileName = ActivityJsonParser.getString(o, "imageName");
                option.imageUrl = ActivityJsonParser.getString(o, "imageUrl");
                option.correct = ActivityJsonParser.getInt(o, "correct") == 1;
                question.options.add(option);
            }
            t.questions.add(question);
        }
        // The config travels with the activity, where sendCompletion later reads it back.
        activityData.setTriviaPojo(t);
        return activityData;
    }

    /** Builds the finished quiz's response (the activity's ids, score, grade and each question's selected options), which the host screen uploads on completion. */
    public void sendCompletion(ActivityData activity) {
        // The activity must already hold its TriviaConfig, as parseActivity leaves it.
        TriviaConfig trivia = activity.getTriviaPojo();
        JSONObject request = new JSONObject();
        try {
            // The activity's ids go in first through ActivityJsonParser, then score and grade.
            ActivityJsonParser.putResponseHeader(request, activity);
            request.put("score", trivia.getScore()).put("grade", trivia.getGrade());
            JSONArray answers = new JSONArray();
            for (Question question : trivia.getQuestions()) {
                JSONArray selected = new JSONArray();
                // Only selected options' ids are sent, in option order; a question with none
                // selected sends an empty array.
                for (QuestionOption option : question.getOptions()) if (option.isSelected()) selected.put(option.optionId);
                answers.put(new JSONObject().put("questionId", question.questionId).put("options", selected)
                        .put("time", question.completionTime));
            }
            request.put("responses", answers).put("time", trivia.overallCompletionTime);
        } catch (JSONException e) {
            // put only fails on a non-finite number; none is put here
        }
        // Stored on the config rather than returned, so the caller reads responseJson afterwards.
        trivia.responseJson = request;
    }

    /**
     * Returns this so a parse can follow in the same expression.
     */
    public GradeParser setGradesJson(JSONObject gradesJson) {
        this.gradesJson = gradesJson;
        return this;
    }

    /**
     * One TriviaAnswer per key whose value is an object, in the order keys() gives; other values
     * are skipped, so {"A": {...}, "B": 5} yields only grade A.
     */
    public ArrayList<TriviaAnswer> parseGrades() throws JSONException {
        ArrayList<TriviaAnswer> grades = new ArrayList<>();
        for (Iterator<String> keys = gradesJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject item = gradesJson.optJSONObject(key);
            if (item == null) continue;
            TriviaAnswer grade = new TriviaAnswer();
            // The key itself is the grade, e.g. "A".
            grade.grade = key;
            grade.gradeLabel = ActivityJsonParser.getString(item, "gradeLabel");
            grade.minScore = ActivityJsonParser.getInt(item, "minScore");
            grade.maxScore = ActivityJsonParser.getInt(item, "maxScore");
            grade.responseCount = ActivityJsonParser.getInt(item, "responseCount");
            grade.rewardType = ActivityJsonParser.getString(item, "rewardType");
            grade.rewardValue = ActivityJsonParser.getString(item, "rewardValue");
            grades.add(grade);
        }
        return grades;
    }

    /**
     * Wraps the parsed grades in a ScoreGrade and leaves gradesJson set to the argument.
     */
    public ScoreGrade parseGrades(JSONObject gradesJson) throws JSONException {
        ScoreGrade scoreGrade = new ScoreGrade();
        scoreGrade.grades.addAll(setGradesJson(gradesJson).parseGrades());
        return scoreGrade;
    }
}
