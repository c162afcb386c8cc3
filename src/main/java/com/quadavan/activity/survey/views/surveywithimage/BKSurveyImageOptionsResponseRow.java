/*
 * Builds one text-option row for an image survey: a bordered card holding a checkbox and a label,
 * a hidden single-line explanation field inside the card, and a hidden multi-line free-form field
 * below it. The constructor builds the whole view tree once, through createRootLayout,
 * createOptionLayout and getCheckBox, and these fill the public view fields. bindOption must then
 * be called with a SurveyOption before the row is tapped, because the click handler reads the
 * option field. A tap flips the option's selection, reveals the explanation field and keyboard for
 * free-form options, and reports the option to the adapter.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DrawableUtils;
import com.quadavan.utils.HtmlTextUtils;
import com.quadavan.utils.UiUtils;

public class BKSurveyImageOptionsResponseRow extends LinearLayout {

    public final SurveyQuestion questionConfig;
    public LinearLayout rootLayout;
    public LinearLayout borderLayout;
    public CheckBox checkBox;
    public EditText answerInput;
    public EditText otherInput;
    public SurveyOption option;
    /**
     * Created once in getCheckBox with no option attached; bindOption hands it each newly bound
     * option through setOption, so the same watcher on answerInput follows the row as it is
     * rebound.
     */
    public OptionTextWatcher textWatcher;
    /**
     * Set from the bound option's hasFreeForm in bindOption; together with the selection it
     * decides whether answerInput is shown.
     */
    public boolean editVisible = false;
    public TextView labelView;
    public final SurveyDimensions styleHelper;
    public final BKSurveyResponseAdapter callback;
    public final SurveyConfig responseData;
    /**
     * Still null while the constructor builds the label, so the label starts empty until
     * bindOption sets it from the option text.
     */
    public String optionTitle;

    /**
     * callback, questionConfig, styleHelper and responseData are assigned before createRootLayout,
     * because the build reads them right away (margins, hint, the free-form watcher).
     */
    public BKSurveyImageOptionsResponseRow(Context ctx, BKSurveyResponseAdapter callback, SurveyQuestion question, SurveyConfig responseData) {
        super(ctx);
        this.callback = callback;
        questionConfig = question;
        styleHelper = new SurveyDimensions(ctx);
        this.responseData = responseData;
        LinearLayout view = createRootLayout();
        addView(view);
    }

    /**
     * Factory shared by both input fields: each gets the 140-character cap, top-start gravity, the
     * same view id and the same background. h goes straight into the layout params (a pixel height
     * or WRAP_CONTENT), and margin sets the top and bottom margins, with 10 on each side.
     */
    public final EditText createEditText(int visibility, final boolean isSingleLine, String hint, int h, int margin) {

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        lp.setMargins(10, margin, 10, margin);
        EditText editView = new EditTextOpenSansRegular(getContext());
        HtmlTextUtils.setMaxLength(editView, 140);
        editView.setVisibility(visibility);
        editView.setGravity(Gravity.TOP | Gravity.START);
        SurveyDimensions surveyDimensions = new SurveyDimensions(getContext());
        editView.setTextSize(surveyDimensions.getEditTextSize());
        editView.setHint(hint);
        editView.setId(R.id.SURVEY_EDIT_VIEW);
        editView.setSingleLine(isSingleLine);
        editView.setBackgroundResource(R.drawable.rounded_corners_edittext);
        editView.setCursorVisible(true);
        editView.setLayoutParams(lp);
        editView.setHintTextColor(Color.parseColor("#B1B1B1"));
        editView.setTextColor(Color.parseColor("#717171"));
        return editView;
    }

    /**
     * Same selector helper as BKSurveyResponseImageRow, which passes true where this row passes
     * false.
     */
    private StateListDrawable getImageResourceID() {
        return DrawableUtils.getCheckBoxSelector(getContext(), false, BKActivityTypes.ACTIVITY_SURVEY);
    }

    /**
     * Wraps the body from getCheckBox in a vertical layout that takes taps for the whole row; the
     * checkbox itself is made non-clickable so taps reach this listener.
     */
    public LinearLayout createOptionLayout() {
        LinearLayout cts = new LinearLayout(getContext());
        cts.setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cts.addView(getCheckBox());
        cts.setLayoutParams(layoutParams);
        // The listener only ever shows the explanation field, and only when the option becomes
        // selected. Hiding it is left to bindOption, which sets it GONE whenever the option is not
        // selected.
        cts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                boolean isSelected = !option.isSelected();
                BKUtilLogger.showDebugLog("bk_test", " checkbox isChecked after click ==" + isSelected);
                option.setSelected(isSelected);
                option.setSelected(isSelected);
                if (option.isSelected()) {
                    BKUtilLogger.showDebugLog("bk_test", " checkbox visibility ==" + option.hasFreeForm());
                    if (option.hasFreeForm()) {
                        answerInput.setVisibility(VISIBLE);
                        answerInput.requestFocus();
                        // SHOW_IMPLICIT makes a non-forced request for the soft keyboard; the null
                        // check skips it if the service is unavailable.
                        InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imgr != null) {
                            imgr.showSoftInput(answerInput, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }
                // Runs after the selection has changed, so the adapter receives the option in its
                // new state.
                callback.onOptionClicked(option);
            }
        });
        return cts;
    }

    /**
     * Resets every child view from the given option instead of keeping state from an earlier
     * binding, so one row can be reused for another option. For example, a free-form option that
     * is not selected gets answerInput GONE, and it becomes VISIBLE only when hasFreeForm and
     * isSelected are both true. otherInput is filled from the question's answer, not the option's.
     */
    public void bindOption(SurveyOption o) {
        option = o;
        if (textWatcher != null) {
            textWatcher.setOption(o);
        }
        checkBox.setChecked(option.isSelected());
        optionTitle = o.getOptionText();
        labelView.setText(optionTitle);
        editVisible = option.hasFreeForm();
        answerInput.setVisibility(editVisible && option.isSelected() ? VISIBLE : GONE);
        answerInput.setText(option.getExplanation());
        otherInput.setText(questionConfig.getAnswer());
        // Default border colors for unselected and selected options. When uiPreferences exists,
        // each holder is passed to it for its border color type before the border is drawn;
        // otherwise the defaults are used and an error is logged.
        BKUIPrefComponents.BKBGColors uPreferences = new BKUIPrefComponents.BKBGColors();
        uPreferences.setColor(Color.parseColor("#E6E6E6"));
        BKUIPrefComponents.BKBGColors d_selectedBG = new BKUIPrefComponents.BKBGColors();
        d_selectedBG.setColor(Color.parseColor("#50C8FF"));
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(uPreferences, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(d_selectedBG, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }
        // Picks the selected or the default border color from the option's current state, so the
        // card border follows the selection on every bind.
        borderLayout.setBackground(UiUtils.createRectDrawable(0, option.isSelected() ? d_selectedBG.getColor() : uPreferences.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));
    }

    /**
     * Assigns rootLayout, which setIndex tags later, so this has to run before any setIndex call.
     */
    public LinearLayout createRootLayout() {
        Context ctx = getContext();
        rootLayout = new LinearLayout(ctx);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootLayout.setOrientation(VERTICAL);
        rootLayout.setLayoutParams(layoutParams);
        LinearLayout option = createOptionLayout();
        rootLayout.addView(option);
        return rootLayout;
    }

    /**
     * Despite its name, builds the whole option body: a border card holding a relative row
     * (checkbox and label) with answerInput under it, then otherInput below the card. Large
     * layouts use fixed margins of 20 instead of the SurveyDimensions option margin.
     */
    public View getCheckBox() {
        borderLayout = new LinearLayout(getContext());
        LayoutParams borderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!responseData.isLargeLayout()) {
            borderLayoutParams.setMargins(styleHelper.getOptionMargin(), styleHelper.getOptionMargin(), styleHelper.getOptionMargin(), styleHelper.getOptionMargin());
        } else {
            borderLayoutParams.setMargins(20, 20, 20, 20);
        }
        borderLayout.setOrientation(VERTICAL);
        borderLayout.setLayoutParams(borderLayoutParams);

        LinearLayout optionsList = new LinearLayout(getContext());
        LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        optionsList.setOrientation(VERTICAL);
        optionsList.setLayoutParams(parentParams);

        // Screen density, used below to turn the checkbox width from SurveyDimensions into pixels
        // for the left padding.
        final float scale = getResources().getDisplayMetrics().density;

        RelativeLayout crow = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!responseData.isLargeLayout()) {
            layoutParams.setMargins(30, 20, 30, 20);
        } else {
            layoutParams.setMargins(40, 25, 40, 25);
        }
        crow.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsCheckBox = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The checkbox is pinned to the end edge and centered vertically. The label is placed
        // LEFT_OF it by id, so the id set below has to stay.
        layoutParamsCheckBox.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsCheckBox.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParamsCheckBox.setMargins(10, 0, 10, 0);
        checkBox = new CheckBox(getContext());
        checkBox.setId(R.id.SURVEY_OPTION_CHECKBOX);
        checkBox.setClickable(false);
        checkBox.setLayoutParams(layoutParamsCheckBox);
        checkBox.setGravity(Gravity.CENTER);
        // When called from the constructor the option is not bound yet, so the box starts
        // unchecked and bindOption sets its real state.
        if (option == null) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(option.isSelected());
        }
        int width = styleHelper.getCheckBoxWidth();
        // Left padding adds the checkbox width in pixels to the option padding. For example, width
        // 24, density 2 and padding 8 give 8 + (int)(48 + 0.8) = 56. The label below uses the same
        // formula.
        checkBox.setPadding(styleHelper.getOptionPadding() + (int) ((width * scale) + 0.8f),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding()
        );
        checkBox.setTextColor(Color.BLACK);
        checkBox.setButtonDrawable(getImageResourceID());

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp1.addRule(RelativeLayout.LEFT_OF, R.id.SURVEY_OPTION_CHECKBOX);
        lp1.setMargins(10, 0, 10, 0);
        labelView = new TextViewOpenSansRegular(getContext());
        labelView.setLayoutParams(lp1);
        labelView.setText(optionTitle);
        labelView.setPadding(
                styleHelper.getOptionPadding() + (int) ((width * scale) + 0.8f),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding()
        );
        SurveyDimensions labelDimensions = new SurveyDimensions(getContext());
        labelView.setTextSize(labelDimensions.getTextSize());
        // The font is loaded from the app assets each time a row is built.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        labelView.setTypeface(typeface);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setTextColor(Color.parseColor("#797979"));

        // These preference calls run after the default size, font and color above, so the
        // configured text styles are applied over those defaults.
        if (com.quadavan.BKCoreManager.getInstance().uiPreferences != null) {
            com.quadavan.BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(labelView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
        }
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(labelView, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        crow.addView(checkBox);
        crow.addView(labelView);

        // Explanation field: single-line, wrap-content height, 5 margin top and bottom, hidden
        // until bindOption or a tap shows it.
        answerInput = createEditText(GONE, true, null, LayoutParams.WRAP_CONTENT, 5);
        // Created without a question or option; bindOption supplies the option later.
        if (textWatcher == null) {
            textWatcher = new OptionTextWatcher(null, null, 1);
        }
        answerInput.addTextChangedListener(textWatcher);

        SurveyDimensions inputDimensions = new SurveyDimensions(getContext());
        final int h = inputDimensions.getOtherInputHeight();
        // Free-form field: multi-line, with its height and margin from SurveyDimensions and its
        // hint from the question. Its watcher gets the question here and is not rebound in
        // bindOption.
        otherInput = createEditText(GONE, false, questionConfig.getFreeFormHint(), h, new SurveyDimensions(getContext()).getOtherInputMargin());
        otherInput.setPadding(10, 0, 10, 0);
        otherInput.addTextChangedListener(new OptionTextWatcher(questionConfig, option, 2));
        otherInput.setBackgroundColor(Color.parseColor("#F2F2F2"));
        otherInput.setTextColor(Color.parseColor("#B8B8B8"));

        // Preference styling for both edit fields comes after the colors set above, so configured
        // values are applied over them.
        if (BKCoreManager.getInstance().uiPreferences != null) {// global customization for editText in survey.
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(otherInput, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
        }

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(answerInput, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text for options");
        }
        // answerInput sits inside the border card with the option row, while otherInput is added
        // outside the card and so is not covered by the selection border.
        borderLayout.addView(crow);
        borderLayout.addView(answerInput);
        optionsList.addView(borderLayout);
        optionsList.addView(otherInput);
        return optionsList;
    }

    /**
     * The index goes on rootLayout, not on this row view itself.
     */
    public void setIndex(int index) {
        rootLayout.setTag(index);
    }
}
