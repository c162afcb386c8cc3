/*
 * Carries a survey's texts, layout flags and question list, and keeps its progress state: the page
 * reached, the questions saved for it and those answered, all written through setters. The fields
 * are public, so they may also be assigned directly.
 */
package com.quadavan.activity.survey.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/** A survey's settings, its questions and the state kept while it is shown (page, answers). */
public class SurveyConfig implements Serializable {
    /**
     * All text fields start empty rather than null.
     */
    public String surveyId = "", title = "", description = "", nextButtonText = "", previousButtonText = "",
            submitButtonText = "", continueButtonText = "", thankYouMessage = "";
    /**
     * Every flag starts false; of these, only fullScreen and questionsShown can change through
     * setters.
     */
    public boolean fullScreen, fullScreenOnLaunch, largeLayout, paddingEnabled, roundedStyle, skippable, conditional, expandedBottom, questionsShown;
    /**
     * Starts at 0 until setSavedPage stores another value.
     */
    public int savedPage;
    /**
     * questions starts as an empty list and getQuestions returns it live, so changes made through
     * the getter change this config.
     */
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();
    /**
     * Unlike questions, these two start null and stay null until their setters run, so readers
     * must check for null. The setters keep the list given, not a copy.
     */
    public ArrayList<SurveyQuestion> savedQuestions, answeredQuestions;

    public String getSurveyId() { return surveyId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getNextButtonText() { return nextButtonText; }
    public String getPreviousButtonText() { return previousButtonText; }
    public String getSubmitButtonText() { return submitButtonText; }
    public String getContinueButtonText() { return continueButtonText; }
    public String getThankYouMessage() { return thankYouMessage; }
    public boolean isFullScreen() { return fullScreen; }
    public void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
    public boolean isFullScreenOnLaunch() { return fullScreenOnLaunch; }
    public boolean isLargeLayout() { return largeLayout; }
    public boolean isPaddingEnabled() { return paddingEnabled; }
    public boolean isRoundedStyle() { return roundedStyle; }
    public boolean isSkippable() { return skippable; }
    /** Branching survey: the next question comes from the rule engine. */
    public boolean isConditional() { return conditional; }
    public boolean isExpandedBottom() { return expandedBottom; }
    public boolean isQuestionsShown() { return questionsShown; }
    public void setQuestionsShown(boolean questionsShown) { this.questionsShown = questionsShown; }
    public int getSavedPage() { return savedPage; }
    public void setSavedPage(int savedPage) { this.savedPage = savedPage; }
    public ArrayList<SurveyQuestion> getQuestions() { return questions; }
    public ArrayList<SurveyQuestion> getSavedQuestions() { return savedQuestions; }
    public void setSavedQuestions(ArrayList<SurveyQuestion> savedQuestions) { this.savedQuestions = savedQuestions; }
    public ArrayList<SurveyQuestion> getAnsweredQuestions() { return answeredQuestions; }
    public void setAnsweredQuestions(ArrayList<SurveyQuestion> answeredQuestions) { this.answeredQuestions = answeredQuestions; }
}
