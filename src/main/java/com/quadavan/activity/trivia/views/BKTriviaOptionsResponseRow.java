/*
 * Builds one trivia answer row in code: an outer vertical container holds a clickable layout,
 * which holds a bordered RelativeLayout with the option text on the start side and a non-clickable
 * checkbox at the end. The constructor builds every view once. bindOption then attaches a
 * QuestionOption and updates the checkbox and text. Clicks on the row go to the adapter with
 * whichever option was last bound. updateBackground, applyBackground and applyBackgroundColor
 * replace the row's background drawable to show selection, correctness or the default border.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DrawableUtils;

public class BKTriviaOptionsResponseRow extends LinearLayout
{
    /**
     * Outer vertical container returned by createRootView; setIndex stores the row position on it
     * as its tag.
     */
    public LinearLayout container;
    public CheckBox checkBox;
    public TextView optionText;
    public final TriviaOptionsAdapter listener;
    public final SurveyDimensions metrics;
    public final TriviaConfig question;
    /**
     * Set only by bindOption and null until then, so a click before binding passes null to the
     * adapter.
     */
    public QuestionOption option;
    /**
     * Drawn surface of the row. Every background method replaces its drawable, so getOptionsRow
     * must have run before any of them.
     */
    public RelativeLayout optionBackground;

    public BKTriviaOptionsResponseRow(Context context, TriviaOptionsAdapter listener, TriviaConfig question)
    {
        super(context);
        this.listener = listener;
        this.question = question;
        this.metrics = new SurveyDimensions(context);
        // createRootView fills container, checkBox, optionText and optionBackground, which
        // bindOption and the background methods rely on.
        addView(createRootView());
    }

    public LinearLayout createRootView()
    {
        container = new LinearLayout(getContext());
        LayoutParams root = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(root);
        View clickableLayout = createClickableLayout();
        container.addView(clickableLayout);
        return container;
    }

    public LinearLayout createClickableLayout()
    {
        LinearLayout clickableLayout = new LinearLayout(getContext());
        clickableLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        clickableLayout.addView(getOptionsRow());
        clickableLayout.setLayoutParams(layoutParams);
        clickableLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the field at click time rather than capturing it, so a rebound row reports
                // the option it currently shows.
                listener.onOptionClicked(option, getContext());
            }
        });
        return clickableLayout;
    }

    /**
     * Despite the name, returns the trivia checkbox selector drawable used as the checkbox button
     * image.
     */
    private StateListDrawable getImageResourceID()
    {
        return DrawableUtils.getCheckBoxSelector(getContext(), false, BKActivityTypes.ACTIVITY_TRIVIA);
    }


    public void bindOption(QuestionOption option)
    {
        this.option = option;
        // Needs checkBox and optionText from getOptionsRow; a null option throws here.
        checkBox.setChecked(option.isSelected());
        optionText.setText(option.text);
    }

    /**
     * Wraps a rectangle in a StateListDrawable with a single wildcard state, so pressed, checked
     * and normal states all look the same. With the stroke on, the outline is 1 pixel wide in
     * lineColor; with it off, lineColor is ignored.
     */
    @NonNull
    public static Drawable createRowBackground(int bgColor, int lineColor, boolean shouldSetStroke)
    {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(bgColor);
        if (shouldSetStroke)
        {
            normalDrawable.setStroke(1, lineColor);
        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable);

        return stateListDrawable;
    }

    public final void applyBackgroundColor(String color, boolean triviaAnswerFeedBack)
    {
        // Feedback mode draws a transparent fill with a 1 pixel outline in the color; otherwise
        // the whole row is filled with it. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        if (triviaAnswerFeedBack)
        {
            optionBackground.setBackground(createRowBackground(Color.TRANSPARENT, Color.parseColor(color), true));
        }
        else
        {
            optionBackground.setBackground(createRowBackground(Color.parseColor(color), Color.parseColor(color), false));
        }
    }

    public void applyDefaultBorder()
    {
        // Starts from light grey and lets the UI preferences overwrite it for the trivia default
        // option border. Without preferences the grey is kept and an error is logged.
        BKUIPrefComponents.BKBGColors bgColor = new BKUIPrefComponents.BKBGColors();
        bgColor.setColor(Color.parseColor("#E6E6E6"));
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColor, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
        }
        else
        {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to option borders in trivia.");
        }
        // Outline mode, so the row stays transparent with only the border colored.
        applyBackground(bgColor.getColor(), true);
    }

    /**
     * Same choice as applyBackgroundColor, but takes an already parsed color int.
     */
    public final void applyBackground(int bgColor, boolean triviaAnswerFeedBack)
    {
        if (triviaAnswerFeedBack)
        {
            optionBackground.setBackground(createRowBackground(Color.TRANSPARENT, bgColor, true));
        }
        else
        {
            optionBackground.setBackground(createRowBackground(bgColor, bgColor, false));
        }
    }

    public void updateBackground()
    {
        // The checks run in sequence, so an option that is both selected and correct ends with the
        // correct color, because that call replaces the selected background.
        boolean optionSelected = option.isSelected();
        boolean background = false;
        if (optionSelected)
        {
            applyBackgroundColor(question.getSelectedColor(), false);
            background = true;
        }
        if (option.isCorrect())
        {
            applyBackgroundColor(question.getCorrectColor(), false);
            background = true;
        }
        // Neither selected nor correct: only draw the default border
        if (!background)
        {
            applyDefaultBorder();
        }
    }

    public View getOptionsRow()
    {
        LinearLayout rootLayout = new LinearLayout(getContext());
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootParams);

        // Screen density scale factor, despite the name; used to turn the option indent into
        // pixels.
        float px = getResources().getDisplayMetrics().density;
        optionBackground = new RelativeLayout(getContext());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int margin = metrics.getRowMargin();
        lp.setMargins(margin, margin, margin, margin);
        // Larger vertical padding for the large layout; these padding values are raw pixels, not
        // density scaled.
        if (question.isLargeLayout())
        {
            optionBackground.setPadding(10, 25, 10, 25);
        }
        else
        {
            optionBackground.setPadding(10, 20, 10, 20);
        }
        optionBackground.setLayoutParams(lp);

        RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkboxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The checkbox sits at the end edge, vertically centered, so the text can be laid out
        // relative to it.
        checkboxParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        checkboxParams.setMargins(10, 0, 10, 0);

        checkBox = new CheckBox(getContext());
        // The id must be set before the text view's LEFT_OF rule below, which refers to this id.
        checkBox.setId(R.id.SURVEY_OPTION_CHECKBOX);

        // Not clickable, so taps fall through to the clickable layout's listener instead of
        // toggling the box. Its checked state comes only from bindOption.
        checkBox.setClickable(false);
        checkBox.setLayoutParams(checkboxParams);
        checkBox.setGravity(Gravity.CENTER);
        // Start padding adds the option indent converted to pixels. With indent 10 and density
        // 2.0, 20 + 0.8 = 20.8 truncates to 20, which is added to the row padding.
        checkBox.setPadding(metrics.getRowPadding() + (int) (metrics.getOptionIndent() * px + 0.8f), metrics.getRowPadding(), metrics.getRowPadding(), metrics.getRowPadding());
        checkBox.setTextColor(Color.BLACK);
        checkBox.setButtonDrawable(getImageResourceID());

        optionText = new TextViewOpenSansRegular(getContext());
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // The text spans from the start edge up to the checkbox, and long text is cut with an
        // ellipsis at the end.
        textViewParams.addRule(RelativeLayout.LEFT_OF, checkBox.getId());

        textViewParams.setMargins(10, 0, 10, 0);
        optionText.setLayoutParams(textViewParams);
        optionText.setPadding(metrics.getRowPadding() + (int) (metrics.getOptionIndent() * px + 0.8f), metrics.getRowPadding(), metrics.getRowPadding(), metrics.getRowPadding());
        optionText.setTextSize(new SurveyDimensions(getContext()).getTextSize());

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        optionText.setTypeface(font);
        optionText.setEllipsize(TextUtils.TruncateAt.END);
        optionText.setGravity(Gravity.CENTER_VERTICAL);
        optionText.setTextColor(Color.parseColor("#000000"));
        // Preferences are applied after the defaults above, so any text style they set overrides
        // them. Without preferences the defaults stay and an error is logged.
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(optionText, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
        }
        else
        {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : BKACTIVITY_QUESTION_OPTION_TV");
        }
        optionBackground.addView(checkBox);
        optionBackground.addView(optionText);

        rootLayout.addView(optionBackground);
        return rootLayout;
    }

    /**
     * Tags the outer container, not this row view itself, with the adapter position.
     */
    public void setIndex(int position)
    {
        container.setTag(position);
    }
}
