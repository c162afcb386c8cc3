/*
 * Shows a trivia question's options in a RecyclerView, one cell per option in list order, and owns
 * the selection logic. Each cell gets this adapter as its TriviaOptionListener and reports taps to
 * onOptionClicked. That method toggles the tapped option itself, enforces single choice,
 * recomputes the question's answered flag, redraws every row and then tells the callback.
 * resetOptions only clears highlights.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.SurveyRuleEngine;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.callback.OptionSelectedCallback;

/**
 * The answer options of one trivia question: image cells for the image answer types, text rows
 * otherwise. A tap toggles the option while the question is editable; a single-choice question
 * keeps one selection. The callback hears every change.
 */
public class TriviaOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TriviaOptionListener {
    private final Question question;
    private final OptionSelectedCallback callback;
    private final TriviaConfig settings;
    private final ActivityData activityData;
    /**
     * Fixed at construction from the question type, so the casts in onBindViewHolder always match
     * the cells that onCreateViewHolder made.
     */
    private final boolean imageCells;

    public TriviaOptionsAdapter(Question question, OptionSelectedCallback callback, TriviaConfig settings, ActivityData activityData) {
        this.question = question;
        this.callback = callback;
        this.settings = settings;
        this.activityData = activityData;
        SurveyQuestionType type = question.getType();
        imageCells = type == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE || type == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER;
    }

    @Override
    public void onOptionClicked(QuestionOption option, Context context) {
        // A locked question ignores taps: no toggle, no redraw and no callback.
        if (!question.editable) return;
        option.setSelected(!option.isSelected());
        boolean answered = false;
        for (QuestionOption other : question.getOptions()) {
            // Others are cleared only when the tap selected the option, so deselecting never
            // touches them; the reference test spares the tapped option itself.
            if (other != option && option.isSelected() && SurveyRuleEngine.isSingleChoice(question.getType())) other.setSelected(false);
            // Read after any clearing of that same option, so it reflects the final state. For
            // example, with single choice and A selected, tapping B selects B, clears A and sets
            // answered to true; tapping B again deselects it, clears nothing and sets answered to
            // false.
            answered |= other.isSelected();
        }
        // isAnsweredCorrectly returns false while this flag is false.
        question.setAnswered(answered);
        notifyDataSetChanged();
        if (callback != null) callback.onResponseReceived();
    }

    /** Clears every highlight; the user's choice stays (TriviaView.resetCurrentQuestion undoes an answer). */
    public void resetOptions() {
        for (QuestionOption option : question.getOptions()) {
            option.setHighlighted(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the image cell is given the question; the text row gets just the settings.
        View row = imageCells ? new BKTriviaOptionsResponseImageRow(parent.getContext(), this, question, settings, activityData)
                : new BKTriviaOptionsResponseRow(parent.getContext(), this, settings);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionOption option = question.getOptions().get(position);
        if (imageCells) {
            BKTriviaOptionsResponseImageRow row = (BKTriviaOptionsResponseImageRow) holder.itemView;
            row.bind(option);
            row.updateHighlight();
            row.setIndex(position);
        } else {
            BKTriviaOptionsResponseRow row = (BKTriviaOptionsResponseRow) holder.itemView;
            row.bindOption(option);
            row.updateBackground();
            row.setIndex(position);
        }
    }

    @Override
    public int getItemCount() {
        return question.getOptions().size();
    }
}
