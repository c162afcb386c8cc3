package com.quadavan.uicomponents;

import android.text.Editable;
import android.text.TextWatcher;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;

/**
 * Stores what is typed in a survey field: mode 1 the option's own text, mode 2 the question's
 * free-form answer, mode 3 the reason typed in the skip field.
 */
public class OptionTextWatcher implements TextWatcher {
    public final SurveyQuestion question;
    public SurveyOption option;
    public final int mode;

    public OptionTextWatcher(SurveyQuestion question, SurveyOption option, int mode) {
        this.question = question;
        this.option = option;
        this.mode = mode;
    }

    public void setOption(SurveyOption option) {
        this.option = option;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (mode == 1 && option != null) option.setExplanation(text);
        else if (mode == 2 && question != null) question.setAnswer(text);
        else if (mode == 3 && question != null) question.setExplanation(text);
    }
}
