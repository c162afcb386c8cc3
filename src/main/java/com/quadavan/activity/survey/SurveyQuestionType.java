package com.quadavan.activity.survey;

/** The kind of a survey question; it picks the question's view. */
public enum SurveyQuestionType {
    Q_SINGLE_SELECTION_WITHOUT_FREE_FORM, Q_SINGLE_SELECTION_WITH_FREE_FORM, Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM,
    Q_MULTIPLE_SELECTION_WITH_FREE_FORM, Q_RATING, Q_EMOJI_RATING, Q_RATING_MULTIPLE, Q_MULTIPLE_EMOJI, Q_NPS_RATING,
    Q_TEXT, Q_SLIDER_RATING, Q_MULTIPLE_SLIDER, Q_ANSWER_CONTAINS_IMAGE, Q_IMAGE_BASED_QUESTION,
    Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER;

    /** The number the server sends for this type (its position in the list). */
    public int getValue() {
        return ordinal();
    }
}
