package com.quadavan.activity.trivia.pojos;

import com.quadavan.activity.survey.SurveyQuestionType;

import java.io.Serializable;
import java.util.ArrayList;

/** One trivia question, its options and the user's answer to it. */
public class Question implements Serializable {
    public String questionId = "", questionText = "", imageName = "", imageUrl = "";
    public SurveyQuestionType type;
    /** Seconds allowed, and the seconds it took. */
    public int timeLimit, completionTime;
    /** What a right answer scores. */
    public int score;
    /** Reveal the right answer once answered. */
    public boolean showAnswer;
    public boolean answered, submitted, editable = true;
    public ArrayList<QuestionOption> options = new ArrayList<>();

    public String getQuestionText() { return questionText; }
    public String getImageName() { return imageName; }
    public String getImageUrl() { return imageUrl; }
    public SurveyQuestionType getType() { return type; }
    public int getTimeLimit() { return timeLimit; }
    public void setCompletionTime(int completionTime) { this.completionTime = completionTime; }
    public boolean shouldShowAnswer() { return showAnswer; }
    public boolean isAnswered() { return answered; }
    public void setAnswered(boolean answered) { this.answered = answered; }
    public boolean isSubmitted() { return submitted; }
    public void setSubmitted(boolean submitted) { this.submitted = submitted; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public ArrayList<QuestionOption> getOptions() { return options; }

    /** Answered, and every option is selected exactly when it is right. */
    public boolean isAnsweredCorrectly() {
        if (!answered) return false;
        for (QuestionOption option : options) if (option.isSelected() != option.isCorrect()) return false;
        return true;
    }
}
