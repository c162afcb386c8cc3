package com.quadavan.activity.survey.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.callback.OptionSelectedCallback;

/**
 * Adapter for rating slider recycler view
 */

public class SurveyOptionAdapter extends RecyclerView.Adapter<SurveyOptionAdapter.SliderRowHolder> {

    public final OptionSelectedCallback callback;
    public final SurveyQuestion survey;
    public int itemCount = 0;

    /**
     * Creates the adapter for the given question
     *
     * @param survey   object of {@link SurveyQuestion}
     * @param callback object of {@link OptionSelectedCallback}
     */

    public SurveyOptionAdapter(SurveyQuestion survey, OptionSelectedCallback callback) {
        this.survey = survey;
        try{
            // Counted once at construction; later changes to the option list do not change the
            // item count. A failed read leaves the count at 0.
            itemCount = survey.getOptions().size();
        }catch (Exception e){

        }
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public SliderRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SurveyOption option = null;
        try{
            // Every row is built from the first option, or from null if reading it fails.
            // onBindViewHolder then refreshes the row with the option for its position.
            option = survey.getOptions().get(0);
        }catch (Exception e){

        }
        BKSurveySliderResponseRow view = new BKSurveySliderResponseRow(parent.getContext(), survey, option, callback);
        return new SliderRowHolder(view);
    }

    /**
     * Binding slider view
     *
     * @param holder   ViewHolder object
     * @param position index of the view
     */

    @Override
    public void onBindViewHolder(SliderRowHolder holder, int position) {
        // Relies on the option list still holding at least itemCount entries.
        holder.bind(survey.getOptions().get(position), position);
    }

    /**
     * View holder class for slider row view
     */

    public class SliderRowHolder extends RecyclerView.ViewHolder {
        public BKSurveySliderResponseRow rowView;

        public SliderRowHolder(BKSurveySliderResponseRow view) {
            super(view);
            rowView = view;
        }

        /**
         * Bind method to refresh views
         *
         * @param option object of {@link SurveyOption}
         * @param index  value for the view
         */
        public void bind(SurveyOption option, int index) {

            // an option without a slider value starts at the middle of its range; a value the user
            // chose, 0 included, marks the option selected and is kept
            try {
                if (!option.isSelected() && (int) option.getSelectedValue() == 0) {
                    option.setSelectedValue((option.getMinValue()+option.getMaxValue())/2);
                }
            }catch (Exception e){

            }

            // refresh sees the midpoint set above, and the index tag is applied after the views
            // are updated.
            rowView.refresh(option);
            rowView.setIndex(index);
        }
    }

}
