/*
 * Shows one option of a choice question as a row: a label with a checkbox at the end edge, a
 * one-line explanation field, and a multi-line free-form field for the whole question. The
 * constructor stores option and question, then createRootLayout calls createCheckBoxContainer,
 * which calls getCheckBox. That chain builds the widgets and sets the public fields checkBox,
 * optionLabel, optionEditText, freeFormEditText and checkBoxContainer, so bind, setOptionSelected
 * and setFreeFormVisibility only work after construction. bind moves the row to another option. A
 * tap on the container flips the option's selection and reports it to
 * optionsAdapter.onOptionAnswered.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.uicomponents.SurveyOptionsAdapter;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DrawableUtils;
import com.quadavan.utils.HtmlTextUtils;
import com.quadavan.utils.UiUtils;

public class BKSurveyOptionsResponseRow extends LinearLayout {

	public CheckBox checkBox;
	/**
	 * Created once in getCheckBox for the first option. bind later points it at each new option,
	 * so typed explanations go to the option currently shown.
	 */
	public OptionTextWatcher textWatcher;
	public LinearLayout rootLayout;
	public EditText optionEditText;
	public EditText freeFormEditText;
	/**
	 * Copy of option.hasFreeForm(), refreshed by bind. setOptionSelected reads it to decide
	 * whether to show the explanation field.
	 */
	public boolean freeFormEnabled = false;
	public String optionText;
	public final SurveyQuestion question;
	public final SurveyDimensions layoutSizes;
	/**
	 * Its padding flag chooses between the two margin sets in getCheckBox.
	 */
	public final SurveyConfig survayConfig;
	/**
	 * Not final because bind replaces it whenever the row shows a different option.
	 */
	public SurveyOption option;
	public LinearLayout checkBoxContainer;
	public TextView optionLabel;
	public final SurveyOptionsAdapter optionsAdapter;

	public BKSurveyOptionsResponseRow(Context context, SurveyOptionsAdapter optionsAdapter, SurveyQuestion question,
                                      SurveyOption option, OptionSelectedCallback callback, SurveyConfig surveyConfig) {
		super(context);
		this.optionsAdapter = optionsAdapter;
		this.option = option;
		this.optionText = option.getOptionText();
		this.question = question;
		layoutSizes = new SurveyDimensions(context);
		this.survayConfig = surveyConfig;
		freeFormEnabled = this.option.hasFreeForm();
		this.addView(createRootLayout());
	}

	/**
	 * Picks the checkbox button drawable. Both multiple-selection question types get the drawable
	 * from createCheckDrawable; every other question type gets the survey checkbox selector.
	 */
	private StateListDrawable getImageResourceID() {

		if (question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITH_FREE_FORM
				|| question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM) {
			return DrawableUtils.createCheckDrawable(getContext(), true);
		} else {
			return DrawableUtils.getCheckBoxSelector(getContext(), false, BKActivityTypes.ACTIVITY_SURVEY);

		}

	}

	/**
	 * Shared builder for both edit fields. The caller chooses visibility, single-line mode, hint,
	 * height and vertical margin. Both fields get a maximum length of 140 and the same id
	 * R.id.SURVEY_EDIT_VIEW, so the id alone cannot tell them apart.
	 */
	public final EditText createEditText(int visibility, boolean singleLine, String hint, int height, int verticalMargin) {

		LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		editTextLayoutParams.setMargins(10, verticalMargin, 10, verticalMargin);
		EditText freeFormEdittxt = new EditTextOpenSansRegular(getContext());
		HtmlTextUtils.setMaxLength(freeFormEdittxt, 140);
		freeFormEdittxt.setVisibility(visibility);
		freeFormEdittxt.setGravity(Gravity.TOP | Gravity.START);
		freeFormEdittxt.setTextSize(new SurveyDimensions(this.getContext()).getEditTextSize());
		freeFormEdittxt.setHint(hint);
		freeFormEdittxt.setId(R.id.SURVEY_EDIT_VIEW);
		freeFormEdittxt.setSingleLine(singleLine);
		freeFormEdittxt.setBackgroundResource(R.drawable.rounded_corners_edittext);
		freeFormEdittxt.setCursorVisible(true);
		freeFormEdittxt.setLayoutParams(editTextLayoutParams);
		freeFormEdittxt.setHintTextColor(Color.parseColor("#B1B1B1"));
		freeFormEdittxt.setTextColor(Color.parseColor("#717171"));

		return freeFormEdittxt;
	}

	public View getCheckBox() {

		checkBoxContainer = new LinearLayout(getContext());
		LinearLayout.LayoutParams checkBoxContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// With padding disabled, the margins come from layoutSizes; with padding enabled, a fixed
		// 20 pixels is used on every side.
		if (!survayConfig.isPaddingEnabled()) {
			checkBoxContainerParams.setMargins(layoutSizes.getCheckBoxMargin(),
					layoutSizes.getCheckBoxMargin(),
					layoutSizes.getCheckBoxMargin(),
					layoutSizes.getCheckBoxMargin());
		}else{
			checkBoxContainerParams.setMargins(20,20,20,20);
		}

		checkBoxContainer.setOrientation(LinearLayout.VERTICAL);
		checkBoxContainer.setLayoutParams(checkBoxContainerParams);

		LinearLayout checkBoxSubContainer = new LinearLayout(getContext());
		LinearLayout.LayoutParams checkBoxSubContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        checkBoxSubContainer.setOrientation(LinearLayout.VERTICAL);
		checkBoxSubContainer.setLayoutParams(checkBoxSubContainerParams);

		// Screen density turns the checkbox text spacing into pixels for the left padding below.
		// Adding 0.8 and then casting to int truncates the result. For example, a spacing of 10 at
		// density 1.5 gives 15.8, so 15 pixels are added.
		float checkBoxScale = getResources().getDisplayMetrics().density;

		RelativeLayout checkBoxLayout = new RelativeLayout(getContext());

		RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (!survayConfig.isPaddingEnabled()) {
			checkBoxLayoutParams.setMargins(30, 20, 30, 20);
		}else{
			checkBoxLayoutParams.setMargins(40, 25, 40, 25);
		}
		checkBoxLayout.setLayoutParams(checkBoxLayoutParams);

		RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		checkBoxParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The checkbox sits at the end edge, centred vertically. The label below is placed from
		// the start edge up to the checkbox, and with end ellipsizing, long option text is cut off
		// instead of running under the checkbox.
		checkBoxParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		checkBoxParams.setMargins(10, 0, 10, 0);
		checkBox = new CheckBox(getContext());
		checkBox.setId(R.id.SURVEY_OPTION_CHECKBOX);
		// The checkbox ignores clicks so that taps reach the container listener in
		// createCheckBoxContainer. There the option model is toggled, and the checkbox only shows
		// option.isSelected().
		checkBox.setClickable(false);
		checkBox.setLayoutParams(checkBoxParams);
		checkBox.setGravity(Gravity.CENTER);
		checkBox.setChecked(option.isSelected());
		checkBox.setPadding(layoutSizes.getCheckBoxPadding() + (int) (layoutSizes.getCheckBoxTextSpacing() * checkBoxScale + 0.8F),
				layoutSizes.getCheckBoxPadding(),
				layoutSizes.getCheckBoxPadding(),
				layoutSizes.getCheckBoxPadding());

		checkBox.setTextColor(Color.BLACK);
		checkBox.setButtonDrawable(getImageResourceID());

		optionLabel = new TextViewOpenSansRegular(getContext());
		RelativeLayout.LayoutParams optionTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		optionTextParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		optionTextParams.addRule(RelativeLayout.LEFT_OF, R.id.SURVEY_OPTION_CHECKBOX);
		optionTextParams.setMargins(10, 0, 10, 0);
		optionLabel.setLayoutParams(optionTextParams);
		optionLabel.setText(optionText);
		optionLabel.setPadding(layoutSizes.getCheckBoxPadding() + (int) (layoutSizes.getCheckBoxTextSpacing() * checkBoxScale + 0.8F),
				layoutSizes.getCheckBoxPadding(),
				layoutSizes.getCheckBoxPadding(),
				layoutSizes.getCheckBoxPadding());
		optionLabel.setTextSize(new SurveyDimensions(getContext()).getQuestionTextSize());
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
		optionLabel.setTypeface(typeface);
		optionLabel.setEllipsize(TextUtils.TruncateAt.END);

		optionLabel.setGravity(Gravity.CENTER_VERTICAL);
		optionLabel.setTextColor(Color.parseColor("#797979"));
		// Two preference passes run in turn, first for the option text type and then for the
		// question-option text type. Where both set the same property, the second pass wins. Only
		// the second pass logs when preferences are missing.
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(optionLabel, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
		}
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(optionLabel, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
		} else {
			BKUtilLogger.showErrorLog("bk_test",
					"can't apply UI customization");
		}
		checkBoxLayout.addView(checkBox);
		checkBoxLayout.addView(optionLabel);
		// The explanation field for this option is one line, starts hidden, and has a vertical
		// margin of 5.
		optionEditText = createEditText(View.GONE, true, option.getEditHint(), ViewGroup.LayoutParams.WRAP_CONTENT, 5);
		// The null check keeps one watcher for the whole life of the row. The watcher is built
		// without a question and with mode 1, and bind later changes its option.
		if (textWatcher == null) {
			textWatcher = new OptionTextWatcher(null, option, 1);
		}
		optionEditText.addTextChangedListener(textWatcher);

		int defaulHeight = new SurveyDimensions(getContext()).getFreeFormHeight();
		int margin =  new SurveyDimensions(getContext()).getFreeFormVerticalMargin();
		freeFormEditText = createEditText(View.GONE, false, question.getFreeFormHint(), defaulHeight, margin);
		freeFormEditText.setPadding(10, 0, 10, 0);
		// The free-form field gets its own watcher that holds the question as well as the option,
		// with mode 2.
		freeFormEditText.addTextChangedListener(new OptionTextWatcher(question, option, 2));

		// These grey defaults are set before the edit-text preferences are applied, so preferences
		// can replace them.
		freeFormEditText.setBackgroundColor(Color.parseColor("#F2F2F2"));
		freeFormEditText.setTextColor(Color.parseColor("#B8B8B8"));
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(freeFormEditText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
		}
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(optionEditText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text for options");
		}
		// checkBoxContainer holds the label row and the explanation field, and bind draws the
		// border on it. The free-form field is added to the outer container, so it sits below the
		// border.
		checkBoxContainer.addView(checkBoxLayout);
		checkBoxContainer.addView(optionEditText);
		checkBoxSubContainer.addView(checkBoxContainer);
		checkBoxSubContainer.addView(freeFormEditText);
		return checkBoxSubContainer;
	}

	/**
	 * rootLayout is kept in a field because setIndex later stores the row position on it as a tag.
	 */
	public LinearLayout createRootLayout() {
		Context context = getContext();
		rootLayout = new LinearLayout(context);
		LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(rootLayoutParams);

		rootLayout.addView(createCheckBoxContainer());
		return rootLayout;
	}

	/**
	 * The tag is set on rootLayout rather than on this row. rootLayout is only non-null once the
	 * constructor has run.
	 */
	public void setIndex(int index) {
		rootLayout.setTag(index);
	}

	/**
	 * This class sets the free-form field to GONE when it is created and changes its visibility
	 * only here, so the caller decides when it appears.
	 */
	public void setFreeFormVisibility(int visibility) {
		freeFormEditText.setVisibility(visibility);
	}

	public LinearLayout createCheckBoxContainer() {
		LinearLayout checkBoxLayoutContainer = new LinearLayout(getContext());

		LinearLayout.LayoutParams checkBoxLayoutContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		checkBoxLayoutContainer.setOrientation(LinearLayout.VERTICAL);
		checkBoxLayoutContainer.addView(getCheckBox());
		checkBoxLayoutContainer.setLayoutParams(checkBoxLayoutContainerParams);
		// The handler flips the selection in the option model only and leaves checkBox unchanged.
		// The checkbox shows the new state the next time bind runs.
		checkBoxLayoutContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BKUtilLogger.showDebugLog("bk_test",
						" checkbox isChecked after click ==" + (!option.isSelected()));
				option.setSelected(!option.isSelected());
				// Only a newly selected option with free form shows its explanation field, takes
				// focus and asks for the soft keyboard. A selected option without free form hides
				// the keyboard instead.
				if (option.isSelected()) {
					BKUtilLogger.showDebugLog("bk_test",
							" checkbox visibility ==" + option.hasFreeForm());
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (option.hasFreeForm()) {
						optionEditText.setVisibility(VISIBLE);
						optionEditText.requestFocus();
						if (imm != null) {
							imm.showSoftInput(optionEditText, InputMethodManager.SHOW_IMPLICIT);
						}
					} else {
						imm.hideSoftInputFromWindow(optionEditText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
					}

				}
				// The adapter is notified after every toggle, whether the option was selected or
				// deselected.
				optionsAdapter.onOptionAnswered(option);

			}
		});

		return checkBoxLayoutContainer;
	}

	/**
	 * Moves the row to another option. The watcher is repointed before setText on the explanation
	 * field, so the text-change callbacks fired by setText write into the new option and not the
	 * old one.
	 */
	public void bind(SurveyOption option) {
		this.option = option;
		if (textWatcher != null) {
			textWatcher.setOption(option);
		}
		checkBox.setChecked(this.option.isSelected());
		optionText = option.getOptionText();
		optionLabel.setText(optionText);
		freeFormEnabled = this.option.hasFreeForm();
		// The explanation field is visible only when the option is both selected and has free
		// form. For example, a selected option without free form gets GONE.
		optionEditText.setVisibility(this.option.isSelected() && freeFormEnabled ? VISIBLE : GONE);
		optionEditText.setText(this.option.getExplanation());
		// The free-form field shows the question's answer, not a value from the option.
		freeFormEditText.setText(question.getAnswer());

        // Default border colors, with one for unselected and one for selected. Both are passed to
        // setPreferencesForUIColor before their colors are read, so preferences get the chance to
        // replace them.
        BKUIPrefComponents.BKBGColors borderColor = new BKUIPrefComponents.BKBGColors();
        borderColor.setColor(Color.parseColor("#E6E6E6"));
        BKUIPrefComponents.BKBGColors selectedBorderColor = new BKUIPrefComponents.BKBGColors();
        selectedBorderColor.setColor(Color.parseColor("#50C8FF"));

        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(selectedBorderColor, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
        }else{
            BKUtilLogger.showErrorLog("bk_test","Can't apply UI customization to options borders in survey.");
        }

        // The border color follows the bound option's selection, using the selected color when
        // option.isSelected() is true.
        checkBoxContainer.setBackground(UiUtils.createRectDrawable(0,(this.option
                .isSelected() ? selectedBorderColor.getColor() : borderColor.getColor())
                ,true,BKActivityTypes.ACTIVITY_SURVEY));
	}

	/**
	 * Updates the model and the explanation field's visibility without touching checkBox or the
	 * border, and without telling the adapter. Selecting shows the field only when freeFormEnabled
	 * is true; deselecting always hides it.
	 */
	public void setOptionSelected(boolean selected) {
		if (selected) {
			if (freeFormEnabled) {
				optionEditText.setVisibility(VISIBLE);
			}
			option.setSelected(true);
		} else {
			optionEditText.setVisibility(GONE);
			option.setSelected(false);
		}
	}

	/**
	 * These static accessors return the row's current fields. After bind, getOption returns the
	 * newly bound option.
	 */
	public static EditText getOptionEditText(BKSurveyOptionsResponseRow row) {
		return row.optionEditText;
	}

	public static SurveyOption getOption(BKSurveyOptionsResponseRow row) {
		return row.option;
	}

	public static SurveyOptionsAdapter getOptionsAdapter(BKSurveyOptionsResponseRow row) {
		return row.optionsAdapter;
	}

}
