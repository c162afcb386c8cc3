/*
 * Feeds a RecyclerView with one BKSurveyRatingResponseRow per option of a survey question. Rows
 * are created once and pointed at a new option and index in each bind.
 */
package com.quadavan.uicomponents;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.survey.views.BKSurveyRatingResponseRow;
import com.quadavan.callback.OptionSelectedCallback;

public class SurveyRatingAdapter extends RecyclerView.Adapter<SurveyRatingAdapter.RatingViewHolder> {

    public final SurveyQuestion question;

    public final OptionSelectedCallback callback;
    /**
     * Fixed at construction. If reading the options throws, it stays 0 and the list shows nothing.
     */
    public int itemCount = 0;

    public SurveyRatingAdapter(SurveyQuestion question, OptionSelectedCallback callback) {

        this.question = question;
        this.callback = callback;

        try {
            this.itemCount = question.getOptions().size();
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SurveyOption option;
        try {
            // Every new row starts with the first option; onBindViewHolder replaces it with the
            // option for its position.
            option = question.getOptions().get(0);
        } catch (Exception e) {
            // An empty or unreadable option list gives the row a null option.
            option = null;
        }
        BKSurveyRatingResponseRow row = new BKSurveyRatingResponseRow(parent.getContext(), question, option, callback);
        return new RatingViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        SurveyOption option = question.getOptions().get(position);
        holder.bindOption(option, position);
    }

    public class RatingViewHolder extends RecyclerView.ViewHolder {


        public BKSurveyRatingResponseRow row;

        public RatingViewHolder(BKSurveyRatingResponseRow itemView) {
            super(itemView);
            row = itemView;
        }


        /**
         * Option and index are both reset on each bind, since a recycled row still holds its
         * previous values.
         */
        public void bindOption(SurveyOption option, int position) {
            row.setOption(option);
            row.setIndex(position);

        }

    }

}
