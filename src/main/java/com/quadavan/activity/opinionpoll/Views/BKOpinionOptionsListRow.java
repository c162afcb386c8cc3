/*
 * Builds one selectable row of an opinion poll. The row is an outer row layout holding a clickable
 * vertical layout, which holds a bordered container with the option text on the left and a
 * non-clickable check box aligned to the end. The constructor builds the whole view tree at once,
 * so option, poll and metrics must be assigned before createRowLayout runs. A tap anywhere on the
 * row goes through notifyClick to onRowClicked, which marks the poll as answered and reports the
 * row's index to the adapter; setIndex stores that index as a tag. setChecked keeps the check box,
 * the option's flag, the selected field and the border colour in step.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents.BKActivityColorTypes;
import com.quadavan.BKUIPrefComponents.BKActivityTextViewTypes;
import com.quadavan.BKUIPrefComponents.BKBGColors;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.OpinionPollOptionsAdapter;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DrawableUtils;
import com.quadavan.utils.UiUtils;

/**
 * Class to create the option layout
 */
public class BKOpinionOptionsListRow extends LinearLayout
{
    /**
     * Option whose text and selected state the row shows; bindOption replaces it.
     */
    public OpinionOption option;
    public String optionText = null;
    public LinearLayout rowLayout = null;
    public CheckBox checkBox = null;
    /**
     * Receives the index of a tapped row through setSelectedIndex.
     */
    public OpinionPollOptionsAdapter listener;
    public final SurveyDimensions metrics;
    public OpinionPollData poll;
    public LinearLayout optionContainer;
    /**
     * Follows the checked state only when it changes through setChecked; onRowClicked ignores taps
     * while this is true.
     */
    public boolean selected = false;
    public final boolean isSurveyMode;

    public BKOpinionOptionsListRow(Context context, OpinionPollData poll, boolean isSurveyMode,
                                   OpinionPollOptionsAdapter listener, OpinionOption option)
    {
        super(context);
        this.listener = listener;
        this.poll = poll;
        this.option = option;
        optionText = option.getText();
        // Created before the view tree is built, because getCheckBox reads its margins, padding
        // and spacing.
        this.metrics = new SurveyDimensions(context);
        this.isSurveyMode = isSurveyMode;
        // Builds all child views, relying on optionText, poll and metrics being assigned above,
        // since getCheckBox reads each of them.
        this.addView(createRowLayout());
    }

    /**
     * Creates the full-size vertical layout that receives taps for the row. The check box inside
     * is not clickable, so a tap on any part of the option reaches this listener.
     */
    public LinearLayout createOptionLayout()
    {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyClick(BKOpinionOptionsListRow.this);
            }
        });
        linearLayout.addView(getCheckBox());
        return linearLayout;
    }

    /**
     * Points the row at another option: the check box takes that option's selected state, and the
     * border is redrawn to match. The selected field is not touched here, so onRowClicked still
     * uses the last value set by setChecked.
     */
    public void bindOption(OpinionOption option)
    {
        this.option = option;
        checkBox.setChecked(option.isSelected());
        optionText = this.option.getText();
        updateBackground();
    }

    /**
     * Sets the check box, the option's flag and the selected field to the same value, then
     * recolours the border. updateBackground reads the check box, so the redraw has to come after
     * it is set.
     */
    public void setChecked(boolean check)
    {
        if(check)
        {
            checkBox.setChecked(true);
            option.setSelected(true);
            selected = true;
        }
        else
        {
            checkBox.setChecked(false);
            option.setSelected(false);
            selected = false;
        }
        updateBackground();
    }

    public static void notifyClick(BKOpinionOptionsListRow view)
    {
        view.onRowClicked();
    }

    /**
     * Does nothing for a row that is already selected, so repeated taps do not report the same
     * index again. Otherwise it flags the poll as having a selection and passes the row's index,
     * read from the tag written by setIndex, to the adapter.
     */
    public final void onRowClicked()
    {
        if(!selected)
        {
            poll.setOptionSelected(true);
            listener.setSelectedIndex((Integer) rowLayout.getTag());
        }
    }

    /**
     * Resolves both border colours on each call: a fixed default for the unselected and for the
     * selected state, each replaced by the opinion poll UI preference when preferences exist.
     */
    public final void updateBackground()
    {
        BKBGColors borderColor = new BKBGColors();
        borderColor.setColor(Color.parseColor("#E6E6E6"));

        BKBGColors borderColorSel = new BKBGColors();
        borderColorSel.setColor(Color.parseColor("#50C8FF"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);

            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColorSel, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }


        // The selected colour is used exactly when the check box is checked, so callers set the
        // check box before calling this.
        optionContainer.setBackground(UiUtils.createRectDrawable(0, checkBox.isChecked() ? borderColorSel.getColor() : borderColor.getColor(),true,
                BKActivityTypes.ACTIVITY_OPINION_POLL));

    }

    /**
     * Creates the outer row with a 3 px margin on each side. It is kept in rowLayout because
     * setIndex and onRowClicked keep the row index in its tag.
     */
    public LinearLayout createRowLayout()
    {
        rowLayout = new LinearLayout(getContext());
        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(3, 3, 3, 3);

        rowLayout.setOrientation(LinearLayout.VERTICAL);
        rowLayout.setLayoutParams(layoutParams);
        rowLayout.addView(createOptionLayout());
        return rowLayout;
    }

    /**
     * Builds and returns the whole bordered option container and keeps it in optionContainer for
     * later border updates. It also creates the check box field that setChecked, bindOption and
     * updateBackground use.
     */
    public View getCheckBox()
    {
        optionContainer = new LinearLayout(getContext());
        MarginLayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, metrics.getOptionMargin(), 0, metrics.getOptionMargin());
        optionContainer.setOrientation(LinearLayout.VERTICAL);
        optionContainer.setLayoutParams(layoutParams);

        BKBGColors borderColor = new BKBGColors();
        borderColor.setColor(Color.parseColor("#E6E6E6"));

        // The container starts with the default unselected border colour, replaced by the opinion
        // poll preference when UI preferences exist.
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }

        optionContainer.setBackground(UiUtils.createRectDrawable(0, borderColor.getColor(),
                true, BKActivityTypes.ACTIVITY_OPINION_POLL));

        // Density converts the spacing from dp to pixels, and adding 0.8 before truncating rounds
        // up most fractions. For example, 5 dp at density 1.5 gives 7.5 + 0.8 = 8.3, so 8 px are
        // added.
        float d = getResources().getDisplayMetrics().density;

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inner margins are raw pixels: 30 by 20 for a windowed poll, 40 by 25 for full screen.
        if(!poll.isFullScreen())
        {
            ((MarginLayoutParams) lp).setMargins(30,20,30,20);
        }
        else
        {
            ((MarginLayoutParams) lp).setMargins(40, 25, 40, 25);
        }
        relativeLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        checkBox = new CheckBox(getContext());
        checkBox.setId(R.id.SURVEY_OPTION_CHECKBOX);
        // Because the box is not clickable, taps fall through to the option layout's listener, and
        // its checked state changes only through code.
        checkBox.setClickable(false);

        checkBox.setTextSize(new SurveyDimensions(getContext()).getCheckBoxTextSize());
        checkBox.setTextColor(Color.parseColor("#797979"));
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setChecked(option.isSelected());
        // The extra spacing goes on the end side of the check box and is matched on the start side
        // of the text.
        checkBox.setPadding(metrics.getOptionPadding(),metrics.getOptionPadding(),metrics.getOptionPadding()+(int)(metrics.getOptionSpacingDp()*d+0.8f),metrics.getOptionPadding());
        checkBox.setLayoutParams(checkBoxLayoutParams);
        checkBox.setButtonDrawable(DrawableUtils.getCheckBoxSelector(getContext(),false, BKActivityTypes.ACTIVITY_OPINION_POLL));

        TextViewOpenSansRegular textView = new TextViewOpenSansRegular(getContext());
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The text is placed left of the check box, which is why the check box needs an id. With
        // MATCH_PARENT width, the text fills the space up to the box.
        textLayoutParams.addRule(RelativeLayout.LEFT_OF,checkBox.getId());
        textView.setLayoutParams(textLayoutParams);
        textView.setText(optionText);
        textView.setPadding(metrics.getOptionPadding()+(int)(metrics.getOptionSpacingDp()*d+0.8f),metrics.getOptionPadding(),metrics.getOptionPadding(),metrics.getOptionPadding());
        textView.setTextSize(new SurveyDimensions(getContext()).getOptionTextSize());
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf"));
        // Long option text is cut to three lines ending in an ellipsis.
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The fixed text styles above are set first so that the UI preferences applied next can
        // replace them. Two preference types are applied in turn, the question option type and
        // then the option type.
        textView.setTextColor(Color.parseColor("#393535"));

        if(BKCoreManager.getInstance().uiPreferences!=null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
        }else{
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Opinion Poll question option text view");
        }
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(textView, BKActivityTypes.ACTIVITY_OPINION_POLL,
                    BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
        }
        relativeLayout.addView(checkBox);
        relativeLayout.addView(textView);
        optionContainer.addView(relativeLayout);
        return optionContainer;
    }

    public void setIndex(int index)
    {
        // Stores the index that a tap reports to the adapter. onRowClicked reads it back as an
        // Integer, so it must be set before the row can be tapped.
        rowLayout.setTag(index);
    }
}
