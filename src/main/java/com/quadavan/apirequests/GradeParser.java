package com.quadavan.apirequests;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.trivia.pojos.ScoreGrade;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads a trivia's "grades" object, keyed by grade, e.g. {"A": {"gradeLabel": "Expert", "minScore": 80,
 * "maxScore": 100, "responseCount": 3, "rewardType": "badge", "rewardValue": "b1"}}.
 */
public class GradeParser {
    public JSONObject gradesJson;

    public GradeParser setGradesJson(JSONObject gradesJson) {
        this.gradesJson = gradesJson;
        return this;
    }

    public ArrayList<TriviaAnswer> parseGrades() throws JSONException {
        ArrayList<TriviaAnswer> grades = new ArrayList<>();
        for (Iterator<String> keys = gradesJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject item = gradesJson.optJSONObject(key);
            if (item == null) continue;
            TriviaAnswer grade = new TriviaAnswer();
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

    public ScoreGrade parseGrades(JSONObject gradesJson) throws JSONException {
        ScoreGrade scoreGrade = new ScoreGrade();
        scoreGrade.grades.addAll(setGradesJson(gradesJson).parseGrades());
        return scoreGrade;
    }
}
