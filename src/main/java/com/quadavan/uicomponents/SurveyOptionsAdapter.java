/*
 * Feeds a ListView for one survey question. Row 0 is a header with the question text, and rows 1
 * to n are BKSurveyOptionsResponseRow views, one per option. Each row gets this adapter, the
 * question, the callback and the config when made. onOptionAnswered updates the options' selected
 * flags and the question's answered flag, refreshes the list, then calls the callback. For
 * single-choice questions it clears the other options. For others it keeps a count of selections.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.SurveyRuleEngine;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.survey.views.BKSurveyOptionsResponseRow;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

public class SurveyOptionsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * View-type ids, which must stay within 0 to getViewTypeCount() - 1.
     */
    public final int TYPE_HEADER = 0;
    public final int TYPE_OPTION = 1;
    public final SurveyQuestion question;
    public final OptionSelectedCallback answerCallback;
    public final SurveyDimensions surveyConfig;
    public final SurveyConfig answerInfo;
    /**
     * Read once in the constructor, so options added later to the question are not counted.
     */
    public int optionCount = 0;
    public int selectedIndex = -1;
    public boolean showLastDivider = false;
    /**
     * Net count of selection toggles for multi-choice questions; it goes up on a select and down
     * on a deselect.
     */
    public int answeredCount = 0;
    public int pendingCount = 0;


    public SurveyOptionsAdapter(Context context, SurveyQuestion question, OptionSelectedCallback answeredCallback, SurveyConfig answerInfo) {
        super();
        surveyConfig = new SurveyDimensions(context);
        this.question = question;
        optionCount = this.question.getOptions().size();
        answerCallback = answeredCallback;
        this.answerInfo = answerInfo;
        // When the question type allows free-form input, the last option row shows its free-form
        // field.
        showLastDivider = SurveyRuleEngine.hasFreeFormOption(question.getQuestionType());
        SurveyRuleEngine.isSingleChoice(question.getQuestionType());

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // question header
        if (getItemViewType(position) == TYPE_HEADER) {
            if (convertView == null) {
                convertView = createHeaderView(parent.getContext());
            }
            ((TextView) convertView).setText(question.getQuestionText());
        }
        // option rows
        else {

            BKSurveyOptionsResponseRow rowView;
            // Minus one because position 0 is the header.
            SurveyOption option = question.getOptions().get(position - 1);

            // A new row is built with the option it first shows. Recycled rows are pointed at
            // their new option by bind below.
            if (convertView == null) {

                OptionViewHolder holder = new OptionViewHolder();
                rowView = new BKSurveyOptionsResponseRow(parent.getContext(), this, question, option, answerCallback, answerInfo);
                rowView.setOnClickListener(this);

                rowView.setTag(holder);

                convertView = rowView;

            } else {
                OptionViewHolder holder = (OptionViewHolder) convertView.getTag();
                rowView = (BKSurveyOptionsResponseRow) convertView;
            }

            rowView.bind(option);

            // The index includes the header, so the first option gets 1.
            rowView.setIndex(position);
            rowView.setOptionSelected(option.isSelected());

            // free-form input is shown only on the last option
            if (showLastDivider && position == getCount() - 1) {
                rowView.setFreeFormVisibility(View.VISIBLE);
            } else {
                rowView.setFreeFormVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public TextView createHeaderView(Context context) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextViewOpenSansRegular(context);
        // Raw pixel margins, not scaled by density.
        layoutParams.setMargins(15, 15, 15, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(new SurveyDimensions(context).getQuestionTextSize());
        textView.setTextColor(Color.parseColor("#717171"));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setLayoutParams(layoutParams);
        textView.setPadding(surveyConfig.getContentPadding(), surveyConfig.getContentPadding(), surveyConfig.getContentPadding(), surveyConfig.getContentPadding());
        // UI customization applies only if preferences were set on the core manager. Otherwise the
        // default styling above stays.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        textView.setText(question.getQuestionText());
        return textView;
    }

    @Override
    public int getCount() {
        // One extra row for the header.
        return optionCount + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_OPTION;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the ListView recycle header and option rows separately, so a convertView
        // passed to getView always matches its position's type.
        return 2;
    }

    public void onOptionAnswered(SurveyOption opt) {
        // Single choice: every other option is deselected. The question counts as answered only if
        // opt is still selected after the tap.
        if (SurveyRuleEngine.isSingleChoice(question.getQuestionType())) {
            for (int i = 0; i < question.getOptions().size(); i++) {
                if (question.getOptions().get(i) != opt) {
                    question.getOptions().get(i).setSelected(false);
                }
            }
            notifyDataSetChanged();
            question.setAnswered(opt.isSelected());
            BKUtilLogger.showInfoLog("bk_test", "question answered:" + question.isAnswered() + " index:");
        } else {
            notifyDataSetChanged();

           // Each call must match a real toggle of opt, or the count drifts. Example: select A,
           // select B, deselect A gives 1, so the question stays answered.
           if (opt.isSelected())
            {
                answeredCount++;
            }
            else
            {
                answeredCount--;
            }
            question.setAnswered(answeredCount > 0);
        }
        // Called after the answered state is updated, so the callback sees the new value.
        answerCallback.onResponseReceived();
    }


    @Override
    public void onClick(View view) {
    }


    public class OptionViewHolder {

    }

}
