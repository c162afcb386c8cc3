package com.quadavan.activity.trivia.pojos;

/** One grade of a trivia: its key, label, score range, how many users got it and its reward. */
public class TriviaAnswer {
    public String grade, gradeLabel, rewardType, rewardValue;
    public int minScore, maxScore;
    public Integer responseCount = 0;

    public String getGrade() { return grade; }
    public String getGradeLabel() { return gradeLabel; }
    public int getMinScore() { return minScore; }
    public int getMaxScore() { return maxScore; }
    public Integer getResponseCount() { return responseCount; }
    public String getRewardType() { return rewardType; }
    public String getRewardValue() { return rewardValue; }
}
