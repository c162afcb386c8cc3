/*
 * Supplies a non-interactive list of grade rows. Position 0 is a header row, and positions 1 to n
 * show the grades from the config's grade settings, each tinted with the matching entry of the
 * graph color array.
 */
package com.quadavan.activity.trivia.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.trivia.pojos.TriviaConfig;

import java.util.ArrayList;

public class LeaderboardOptionsAdapter extends BaseAdapter
{
    public TriviaConfig question;
    public ArrayList<TriviaAnswer> options;
    public int optionCount = 0;

    public LeaderboardOptionsAdapter(TriviaConfig question)
    {
        this.question = question;
        options = question.getGradeConfig().getGrades();
        optionCount = options.size();
    }

    // One extra row for the header at position 0
    @Override
    public int getCount()
    {
        // Example: three grades give four rows, with the header at 0 and the grades at 1 to 3.
        return optionCount + 1;
    }


    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent)
    {

        // The header borrows the first grade only to construct the row; it is then bound with
        // null.
        int optionIndex = 0;
        if (position != 0)
        {
            optionIndex = position - 1;
        }
        TriviaAnswer option = options.get(optionIndex);
        if (rowView == null)
        {
            rowView = new BKLeaderboardOptionsRow(parent.getContext(), question, option);
        }
        BKLeaderboardOptionsRow optionsRow = (BKLeaderboardOptionsRow) rowView;
        if (position == 0)
        {
            optionsRow.bindData(null);
        }
        else
        {
            int[] gradeColors = question.getGraphColors();
            if(gradeColors != null)
            {
                // Any exception from the color lookup or the setter is swallowed, so a grade
                // beyond the end of the color array is bound without a color being set.
                try
                {
                    optionsRow.setGradeColor(gradeColors[position - 1]);
                }
                catch (Exception e)
                {

                }
            }
            optionsRow.bindData(option);
        }
        optionsRow.setIndex(position);

        return rowView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

}
