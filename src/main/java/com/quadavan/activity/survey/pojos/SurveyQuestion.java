/*
 * Holds a survey question's texts, type, layout and skip settings, its options and the answer
 * state. clone() gives a copy whose option list and options are its own, so one page can record
 * selections and typed text without touching the question it came from.
 */
package com.quadavan.activity.survey.pojos;

import com.quadavan.activity.survey.SurveyQuestionType;

import java.io.Serializable;
import java.util.ArrayList;

/** One survey question, its options and the user's answer; cloned for each page shown. */
public class SurveyQuestion implements Serializable, Cloneable {
    /**
     * Strings start empty, but questionType starts null until assigned, so code switching on it
     * must check for null first.
     */
    public String questionId = "", questionText = "", imageUrl = "", freeFormHint = "", skipHint = "", skipText = "";
    /** Free-form (typed) answer of the question. */
    public String answer = "";
    /** Reason typed in the skip field. */
    public String explanation = "";
    public SurveyQuestionType questionType;
    public int layoutType, mandatory, skipThreshold;
    public boolean skipEnabled, nextLayout, answered, completed, branchPoint;
    public ArrayList<SurveyOption> options = new ArrayList<>();

    public String getQuestionId() { return questionId; }
    public String getQuestionText() { return questionText; }
    public String getImageUrl() { return imageUrl; }
    public String getFreeFormHint() { return freeFormHint; }
    public String getSkipHint() { return skipHint; }
    public String getSkipText() { return skipText; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public SurveyQuestionType getQuestionType() { return questionType; }
    public int getLayoutType() { return layoutType; }
    public int getMandatory() { return mandatory; }
    public boolean isSkipEnabled() { return skipEnabled; }
    public boolean hasNextLayout() { return nextLayout; }
    public boolean isAnswered() { return answered; }
    public void setAnswered(boolean answered) { this.answered = answered; }
    public void setCompleted(boolean completed) { this.completed = completed; }
    public boolean isBranchPoint() { return branchPoint; }
    public void setBranchPoint(boolean branchPoint) { this.branchPoint = branchPoint; }
    public ArrayList<SurveyOption> getOptions() { return options; }

    /** A copy with its own options, so answers on one page leave the main list as it was. */
    @Override
    public SurveyQuestion clone() throws CloneNotSupportedException {
        // super.clone() copies fields shallowly: strings are immutable and primitives are copied,
        // but the options list reference would be shared.
        SurveyQuestion copy = (SurveyQuestion) super.clone();
        // A new list breaks that sharing; without it, selecting an option on a page's copy would
        // change the original question.
        copy.options = new ArrayList<>();
        // Each option is cloned too, in order. SurveyOption.clone is itself shallow, which is
        // enough because its fields are primitives and strings.
        for (SurveyOption option : options) copy.options.add(option.clone());
        return copy;
    }
}
