/*
 * Shows a survey question's options in a RecyclerView, one cell per option in list order. The
 * constructor picks the cell kind once from the question type, and each cell it creates gets this
 * adapter. A tap comes back through onOptionClicked, which reads the option's selected state as
 * already set and never toggles the tapped option itself. It then clears the other options for
 * single choice, redraws every row and tells the callback.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.SurveyRuleEngine;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.callback.OptionSelectedCallback;

/**
 * The options of one survey question: image cells for the image answer types, text rows otherwise.
 * A tap on a single-choice question clears the other options; the callback hears every change.
 */
public class BKSurveyResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SurveyQuestion question;
    private final OptionSelectedCallback callback;
    private final SurveyConfig responseData;
    private final ActivityData screenMetrics;
    /**
     * Fixed at construction, so every holder is the same kind and the casts in onBindViewHolder
     * match; viewType is not used.
     */
    private final boolean imageCells;

    public BKSurveyResponseAdapter(SurveyQuestion question, OptionSelectedCallback callback, SurveyConfig responseData, ActivityData screenMetrics) {
        this.question = question;
        this.callback = callback;
        this.responseData = responseData;
        this.screenMetrics = screenMetrics;
        SurveyQuestionType type = question.getQuestionType();
        // Q_ANSWER_CONTAINS_IMAGE or Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER gives image cells; any
        // other type gives text rows.
        imageCells = type == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE || type == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER;
    }

    public void onOptionClicked(SurveyOption option) {
        // Clearing runs only when the tapped option is now selected; deselecting leaves the others
        // as they are. The != test compares references, so only the tapped object itself is
        // spared.
        if (option.isSelected() && SurveyRuleEngine.isSingleChoice(question.getQuestionType())) {
            for (SurveyOption other : question.getOptions()) {
                if (other != option) other.setSelected(false);
            }
        }
        // The whole list is redrawn, since clearing may have changed rows other than the tapped
        // one.
        notifyDataSetChanged();
        if (callback != null) callback.onResponseReceived();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = imageCells ? new BKSurveyResponseImageRow(parent.getContext(), this, responseData, screenMetrics)
                : new BKSurveyImageOptionsResponseRow(parent.getContext(), this, question, responseData);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes the question's option list directly, so a change to that list must be
        // followed by a notify call before the next bind.
        SurveyOption option = question.getOptions().get(position);
        if (imageCells) {
            ((BKSurveyResponseImageRow) holder.itemView).bindOption(option);
            ((BKSurveyResponseImageRow) holder.itemView).setIndex(position);
        } else {
            ((BKSurveyImageOptionsResponseRow) holder.itemView).bindOption(option);
            ((BKSurveyImageOptionsResponseRow) holder.itemView).setIndex(position);
        }
    }

    @Override
    public int getItemCount() {
        return question.getOptions().size();
    }
}
