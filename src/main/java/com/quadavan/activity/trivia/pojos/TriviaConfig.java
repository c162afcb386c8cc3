/*
 * Holds everything one trivia quiz needs as a single Serializable object: the server's texts,
 * colour strings, layout and timer flags, the questions with their options and answers, and the
 * run's progress and score. The question screens read and write the run fields through the setters
 * while the quiz goes on. getGrade maps the score onto the grade table supplied through
 * setScoreGrade. gradeConfig and responseJson are transient, so a serialized copy carries the
 * questions and answers but neither the grade table nor the JSON.
 */
package com.quadavan.activity.trivia.pojos;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** A trivia quiz: texts, colours, layout and timer settings, its questions, and the user's run (score, grade). */
public class TriviaConfig implements Serializable {
    /**
     * Every string starts as "", so these getters return null only if something assigns null.
     */
    public String title = "", description = "", imageName = "", imageUrl = "", imageDirectory = "", thankYouMessage = "",
            nextButtonText = "", previousButtonText = "", submitButtonText = "", continueButtonText = "",
            resultsTitle = "", scoreLabel = "", gradeLabel = "", responsesLabel = "", gradeHeaderText = "", responseHeaderText = "",
            correctColor = "", wrongAnswerColor = "", selectedColor = "", resultDisplayType = "",
            actionType = "", deepLinkUrl = "", nextActivityId = "";
    /**
     * Values are typed Object, so serializing this config needs each token value to be
     * serializable too.
     */
    public HashMap<String, Object> deepLinkTokens = new HashMap<>();
    public boolean fullScreen, landscapeLayout, largeLayout, smallLayout, paddedLayout, bottomLayoutExtended, roundedButtons,
            skippable, instantFeedback, timerEnabled, questionLevelTimer, inProgress, resultShown;
    /** Full screen: 50 dp more end padding after the score in the header. */
    public boolean extraHeaderPadding;
    /** Seconds for the whole quiz, and the seconds it took. */
    public int overallTime, overallCompletionTime;
    /**
     * score is the only one of these that getGrade reads; nothing here bounds these ints or ties
     * them to the question list.
     */
    public int score, totalScore, currentQuestionScore, currentQuestionIndex;
    public ArrayList<Question> questions = new ArrayList<>();
    /**
     * Transient: Java deserialization leaves it null, since the field initializers of this
     * Serializable class do not run then, so getGrade on a restored copy needs setScoreGrade
     * first.
     */
    public transient ScoreGrade gradeConfig = new ScoreGrade();
    /**
     * Serialized with the config, unlike gradeConfig; null on a new object until setGraphColors is
     * called.
     */
    public int[] graphColors;
    /**
     * JSONObject is not Serializable, so this field has to stay transient for the config to
     * serialize; it is null after a restore.
     */
    public transient JSONObject responseJson;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageName() { return imageName; }
    public String getImageUrl() { return imageUrl; }
    public String getImageDirectory() { return imageDirectory; }
    public String getThankYouMessage() { return thankYouMessage; }
    public String getNextButtonText() { return nextButtonText; }
    public String getPreviousButtonText() { return previousButtonText; }
    public String getSubmitButtonText() { return submitButtonText; }
    public String getContinueButtonText() { return continueButtonText; }
    public String getResultsTitle() { return resultsTitle; }
    public String getScoreLabel() { return scoreLabel; }
    public String getGradeLabel() { return gradeLabel; }
    public String getResponsesLabel() { return responsesLabel; }
    public String getGradeHeaderText() { return gradeHeaderText; }
    public String getResponseHeaderText() { return responseHeaderText; }
    public String getCorrectColor() { return correctColor; }
    public String getWrongAnswerColor() { return wrongAnswerColor; }
    public String getSelectedColor() { return selectedColor; }
    /** How results show: a GraphType name. */
    public String getResultDisplayType() { return resultDisplayType; }
    public String getActionType() { return actionType; }
    public String getDeepLinkUrl() { return deepLinkUrl; }
    public HashMap<String, Object> getDeepLinkTokens() { return deepLinkTokens; }
    public String getNextActivityId() { return nextActivityId; }
    public boolean isFullScreen() { return fullScreen; }
    public boolean isLandscapeLayout() { return landscapeLayout; }
    public void setLandscapeLayout(boolean landscapeLayout) { this.landscapeLayout = landscapeLayout; }
    public boolean isLargeLayout() { return largeLayout; }
    public boolean isSmallLayout() { return smallLayout; }
    public boolean isPaddedLayout() { return paddedLayout; }
    public boolean isBottomLayoutExtended() { return bottomLayoutExtended; }
    public boolean isRoundedButtons() { return roundedButtons; }
    public boolean isSkippable() { return skippable; }
    public boolean isInstantFeedback() { return instantFeedback; }
    public boolean isTimerEnabled() { return timerEnabled; }
    public boolean isQuestionLevelTimer() { return questionLevelTimer; }
    public boolean isInProgress() { return inProgress; }
    public void setInProgress(boolean inProgress) { this.inProgress = inProgress; }
    public boolean isResultShown() { return resultShown; }
    public void setResultShown(boolean resultShown) { this.resultShown = resultShown; }
    public int getOverallTime() { return overallTime; }
    public void setOverallCompletionTime(int overallCompletionTime) { this.overallCompletionTime = overallCompletionTime; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public int getTotalScore() { return totalScore; }
    public int getCurrentQuestionScore() { return currentQuestionScore; }
    public void setCurrentQuestionScore(int currentQuestionScore) { this.currentQuestionScore = currentQuestionScore; }
    public int getCurrentQuestionIndex() { return currentQuestionIndex; }
    public void setCurrentQuestionIndex(int currentQuestionIndex) { this.currentQuestionIndex = currentQuestionIndex; }
    public ArrayList<Question> getQuestions() { return questions; }
    /** The grade table (with how many users got each grade), as the server last sent it. */
    public ScoreGrade getGradeConfig() { return gradeConfig; }
    /**
     * Replaces the whole table; getGrade and getGradeConfig read the new one from then on.
     */
    public void setScoreGrade(ScoreGrade gradeConfig) { this.gradeConfig = gradeConfig; }
    public int[] getGraphColors() { return graphColors; }
    public void setGraphColors(int[] graphColors) { this.graphColors = graphColors; }
    public JSONObject getResponseJson() { return responseJson; }

    /** The user's grade: the one whose score range holds the score, else "". */
    public String getGrade() {
        // Grades are tried in list order, and both ends of each range are inclusive, so the first
        // range holding the score wins. For example, with A at 8 to 10 followed by B at 5 to 8, a
        // score of 8 gives A and a score of 6 gives B.
        for (TriviaAnswer grade : gradeConfig.getGrades())
            if (score >= grade.getMinScore() && score <= grade.getMaxScore()) return grade.getGrade();
        // Reached when no range holds the score, as with a score of 4 in the example above, or
        // when the table is empty.
        return "";
    }
}
