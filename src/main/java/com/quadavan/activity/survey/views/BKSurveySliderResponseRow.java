/*
 * Builds one survey slider row in code: a bordered box holding an optional option label, a
 * floating value readout, a seek bar over the option's min-to-max range, min/max scale labels and
 * a skip text box, with an optional free-form box below the border. The constructor builds every
 * view before calling bindOption, because binding writes to the seek bar, readout, skip box and
 * border. Dragging moves the readout and applies the selected border. Releasing the thumb commits
 * the value through updateResponse, which writes it to the option and question and notifies the
 * callback. refresh rebinds the same views to another option, so the range and scale labels stay
 * those of the option the row was built with.
 */
package com.quadavan.activity.survey.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

/**
 * Represents a single row in options list in question slider type
 */

@SuppressLint("ViewConstructor")
public class BKSurveySliderResponseRow extends LinearLayout {

    /**
     * Shared question: updateResponse sets its answered flag, and its skip settings decide whether
     * the skip box shows.
     */
    public final SurveyQuestion survey;
    /**
     * Notified after every committed value, whether the option ended up selected or not.
     */
    public final OptionSelectedCallback callback;

    /**
     * Static, so one value is shared by every row. It stays 0 until the first seek bar is laid
     * out, and while it is 0 each newly built seek bar registers a one-shot layout listener.
     */
    public static int sliderWidth;
    /**
     * Replaced by refresh and setOption; the seek bar max and scale labels keep the values of the
     * option present at construction.
     */
    public SurveyOption option;
    public LinearLayout container;
    public LinearLayout optionsLayout;
    /**
     * Shows the absolute slider value; onProgressChanged moves it horizontally to follow the
     * thumb.
     */
    public TextView selectedPositionView;
    public EditText skipEditText;
    /**
     * Null unless the option had free-form text when the row was built; setVisibility acts only on
     * this field.
     */
    public EditText freeFormEditText;
    /**
     * Progress is an offset from the option minimum: with min 1, progress 0 means value 1.
     */
    public SeekBar seekBar;

    /**
     * Creates the row for the given question and option
     */
    public BKSurveySliderResponseRow(Context context, SurveyQuestion survey, SurveyOption option, OptionSelectedCallback callback) {
        super(context);
        this.option = option;
        this.survey = survey;
        this.callback = callback;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must run before bindOption, which reaches seekBar, selectedPositionView, skipEditText
        // and optionsLayout through updateResponse and applySelectedBorder.
        addView(createContainer());
        bindOption(this.option);
    }

    //update seek bar default position based on the slider value present

    /**
     * update seek bar default position based on the slider value present
     *
     * @param seekBar SeekBar slider view
     */

    @SuppressLint("SetTextI18n")
    private void setDefaultValuesToSeekBar(SeekBar seekBar) {
        try {
            Log.i("sliderWidth","sliderWidth :"+sliderWidth);
            // The cast to int drops any fractional part of the stored value.
            int sliderValue = (int) option.getSelectedValue();
            // Converts the absolute value to a seek bar offset: min 1 and value 5 give progress 4.
            int defaultvalue = sliderValue - option.getMinValue();
            // A value of exactly 0 is treated as unset and leaves progress, readout and border
            // alone, even when the option is selected.
            if (sliderValue != 0) {
                // When the progress actually changes, the seek bar listener fires, updating and
                // repositioning the readout.
                seekBar.setProgress(defaultvalue);
                // Commits the value as an answer. An unset option on a 1 to 10 range gets the
                // midpoint 5 from bindOption and ends here selected, with the question marked
                // answered.
                updateResponse(sliderValue);
                applySelectedBorder();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Setting visibility for skip survey text box
     *
     * @param progress rows progress value
     */

    private void setSkipSurveyVisibility(int progress) {
        try {
            if (skipEditText != null) {
                // The box shows only for values at or below the threshold. With a threshold of 3,
                // value 3 shows it and value 4 hides it.
                if (!survey.isSkipEnabled() || progress > survey.skipThreshold) {
                    skipEditText.setVisibility(GONE);
                    // Closes any keyboard still open for the box being hidden.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(skipEditText.getWindowToken(), 0);
                } else {
                    skipEditText.setVisibility(VISIBLE);
                    // Focuses the box so the user can type the skip reason at once.
                    skipEditText.requestFocus();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Creating edit text view
     *
     * @return EditText editable view for entering survey text
     */

    public final View createFreeFormText() {
        // Height, top margin and text size all come from SurveyDimensions for the current context.
        int lHeight = new SurveyDimensions(getContext()).getEditTextHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, lHeight);
        lp.setMargins(5, new SurveyDimensions(getContext()).getEditTextTopMargin(), 5, 10);
        freeFormEditText = new EditTextOpenSansRegular(getContext());
        freeFormEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        freeFormEditText.setHint(option.getEditHint());
        freeFormEditText.setTextSize(new SurveyDimensions(getContext()).getTextSize());
        freeFormEditText.setGravity(Gravity.TOP | Gravity.START);
        freeFormEditText.setCursorVisible(true);
        // refresh finds this field by this id to fill in the option's explanation.
        freeFormEditText.setId(R.id.SURVEY_FREE_FORM_TEXT);
        freeFormEditText.addTextChangedListener(new OptionTextWatcher(survey, null, 2));
        freeFormEditText.setLayoutParams(lp);
        freeFormEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
        freeFormEditText.setTextColor(Color.parseColor("#717171"));
        freeFormEditText.setPadding(10, 10, 0, 0);
        // Preferences are applied after the defaults above, so they can override the hard-coded
        // colours and padding. The same order holds for every preference block below.
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(freeFormEditText,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
        }
        else
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");

        return freeFormEditText;
    }

    /**
     * update selected progress value for an option into model class
     *
     * @param progress an integer value for the progress made by the slider
     */

    public final void updateResponse(int progress) {
        try {
            // The readout shows the absolute value, not the seek bar offset.
            selectedPositionView.setText(String.valueOf(progress));
            // Stored before the range check, so a value below the minimum is still written to the
            // option.
            option.setSelectedValue(progress);
            // From onStopTrackingTouch the value is min plus progress, so it is never below min.
            // The else branch is reached only when a stored value below the minimum comes in
            // through setDefaultValuesToSeekBar.
            if (progress >= option.getMinValue()) {
                option.setSelected(true);
                survey.setAnswered(true);
                callback.onResponseReceived();
            } else {
                survey.setAnswered(false);
                option.setSelected(false);
                callback.onResponseReceived();
            }
            // Runs after the model update so the skip box reflects the value just committed.
            setSkipSurveyVisibility(progress);
        } catch (Exception ignore) {

        }
    }

    /**
     * binding values to the option object
     *
     * @param option selected option object
     */

    public final void bindOption(SurveyOption option) {
        // This tests the passed option but writes this.option. The constructor, refresh and
        // setOption all pass the same object. The integer midpoint of min 1 and max 10 is 5. A
        // range such as -4 to 4 gives 0, which setDefaultValuesToSeekBar treats as unset. A 0 the
        // user chose leaves the option selected and is kept.
        if (!option.isSelected() && (int) option.getSelectedValue() == 0) {
            this.option.setSelectedValue((option.getMinValue() + option.getMaxValue()) / 2);
        }

        // Runs on every bind, reapplying progress, response and selected border for any nonzero
        // value.
        setDefaultValuesToSeekBar(seekBar);
    }

    /**
     * Creating seek bar scaling and scale labels view
     *
     * @return RelativeLayout for scaling view
     */

    public final View createScaleLabels() {
        // Lays out two lines: the numeric min and max on top, and the min and max labels below,
        // split into halves by an invisible centre anchor.
        RelativeLayout newLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextViewOpenSansRegular minPossibleValue = new TextViewOpenSansRegular(getContext());
        minPossibleValue.setText(String.valueOf(option.getMinValue()));
        minPossibleValue.setGravity(Gravity.START);
        minPossibleValue.setId(R.id.SLIDER_MIN_POSITION);
        minPossibleValue.setPadding(20, 0, 0, 0);
        minPossibleValue.setLayoutParams(lp);
        minPossibleValue.setTextColor(Color.parseColor("#A3A3A3"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(minPossibleValue,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SLIDE_MIN_TV);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization for minPosition in survey options row");
        }
        newLayout.addView(minPossibleValue);

        // A zero-width, one-pixel view centred horizontally. The min label sits to its left and
        // the max label to its right, so each label gets half the width.
        View dummyLayout = new View(getContext());
        dummyLayout.setId(R.id.DUMMY_VIEW);
        RelativeLayout.LayoutParams lpDummy = new RelativeLayout.LayoutParams(0, 1);
        lpDummy.addRule(RelativeLayout.BELOW, R.id.SLIDER_MIN_POSITION);
        lpDummy.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dummyLayout.setLayoutParams(lpDummy);
        newLayout.addView(dummyLayout);

        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextViewOpenSansRegular minTextView = new TextViewOpenSansRegular(getContext());
        minTextView.setText(option.getMinLabel());
        minTextView.setTextSize(12);
        minTextView.setGravity(Gravity.START);
        minTextView.setId(R.id.SLIDER_MIN_LABEL);
        minTextView.setPadding(20, 0, 0, 0);
        // Placed under the min number and confined to the left half, so long text wraps before the
        // centre.
        lp.addRule(RelativeLayout.BELOW, R.id.SLIDER_MIN_POSITION);
        lp.addRule(RelativeLayout.LEFT_OF, R.id.DUMMY_VIEW);
        minTextView.setLayoutParams(lp);
        minTextView.setTextColor(Color.parseColor("#A3A3A3"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(minTextView,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SLIDE_MIN_LABEL_TV);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization for minLabelTv in survey options row");
        }
        newLayout.addView(minTextView);

        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Has no BELOW rule, so it shares the top line with the min number across the full width;
        // END gravity keeps the two apart.
        TextViewOpenSansRegular maxPossibleValue = new TextViewOpenSansRegular(getContext());
        maxPossibleValue.setText(String.valueOf(option.getMaxValue()));
        maxPossibleValue.setId(R.id.SLIDER_MAX_POSITION);
        maxPossibleValue.setGravity(Gravity.END);
        maxPossibleValue.setPadding(0, 0, 20, 0);
        maxPossibleValue.setLayoutParams(lp);
        maxPossibleValue.setTextColor(Color.parseColor("#A3A3A3"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(maxPossibleValue,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SLIDE_MAX_TV);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization for maxPosition in survey options row");
        }
        newLayout.addView(maxPossibleValue);

        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextViewOpenSansRegular maxTextView = new TextViewOpenSansRegular(getContext());
        maxTextView.setText(option.getMaxLabel());
        maxTextView.setId(R.id.SLIDER_MAX_LABEL);
        maxTextView.setTextSize(12);
        maxTextView.setGravity(Gravity.END);
        maxTextView.setPadding(0, 0, 20, 0);
        // Under the max number and confined to the right half, mirroring the min label.
        lp.addRule(RelativeLayout.BELOW, R.id.SLIDER_MAX_POSITION);
        lp.addRule(RelativeLayout.RIGHT_OF, R.id.DUMMY_VIEW);
        maxTextView.setLayoutParams(lp);
        maxTextView.setTextColor(Color.parseColor("#A3A3A3"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(maxTextView,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SLIDE_MAX_LABEL_TV);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization for maxLabelTv in survey options row");
        }
        newLayout.addView(maxTextView);

        // Setting a null listener still marks the view clickable, so taps here are consumed and
        // not passed to parent views.
        newLayout.setOnClickListener(null);
        return newLayout;
    }

    /**
     * Updates the slider views with the values of the given option
     *
     * @param option selected survey question option object
     */

    @SuppressLint("SetTextI18n")
    public void refresh(SurveyOption option) {
        // Updates the option used by every later step, including the static getOption used by the
        // seek bar listener.
        this.option = option;
        // Rows are reused by the adapter, so each view is updated from the new option. A missing
        // seek bar returns at once and skips every later step, including bindOption; a missing
        // label or free-form field skips only its own step. The
        // label exists only when the option text was non-empty at creation, and the free-form
        // field only when hasFreeFormText was true.
        View sliderLayout = findViewById(R.id.RATING_SLIDER);
        if (sliderLayout == null) {
            return;
        }
        if (sliderLayout instanceof SeekBar) {
            // Uses the new option's value against the row's original range. SeekBar clamps a
            // progress outside 0..max to the nearest end.
            int progress = (int) this.option.getSelectedValue() - this.option.getMinValue();
            ((SeekBar) sliderLayout).setProgress(progress);
        }
        View sliderLabel = findViewById(R.id.RATING_SLIDER_LABEL);
        if (sliderLabel instanceof TextView) {
            ((TextView) sliderLabel).setText(this.option.getOptionText());
        }
        View freeFormText = findViewById(R.id.SURVEY_FREE_FORM_TEXT);
        // An empty explanation leaves whatever text the field already holds.
        if (freeFormText instanceof EditText && !this.option.getExplanation().isEmpty()) {
            ((EditText) freeFormText).setText(this.option.getExplanation());
        }
        // Applies the midpoint default and commits the value after the views have been updated.
        bindOption(this.option);
    }

    /**
     * Creating slider option label
     *
     * @return TextView for slider label option
     */

    public TextView createOptionLabel() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(15, 5, 15, 10);
        TextViewOpenSansRegular view = new TextViewOpenSansRegular(getContext());
        view.setTextSize(new SurveyDimensions(getContext()).getTextSize());
        view.setLayoutParams(lp);
        // Text that does not fit is cut with an ellipsis at the end.
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTypeface(Typeface.DEFAULT);
        view.setTextColor(Color.parseColor("#797979"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(view,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
        }
        view.setText(option.getOptionText());
        // The same id lets refresh locate this label when the row is rebound.
        view.setId(R.id.RATING_SLIDER_LABEL);
        return view;
    }


    /**
     * Creating seek bar view layout
     *
     * @return SeekBar layout
     */

    @SuppressLint("ClickableViewAccessibility")
    public View createSeekBar() {
        BKUtilLogger.showInfoLog("bk_test", "addSeekBar-BKSurveyRatingResponseRow");
        seekBar = new SeekBar(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekBar.setLayoutParams(lp);
        // The bar counts offsets from the minimum: min 1 and max 10 give 0..9, ten positions.
        seekBar.setMax(option.getMaxValue() - option.getMinValue());
        seekBar.setId(R.id.RATING_SLIDER);
        seekBar.setMinimumHeight(2);
        seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.slider_progress, getContext().getTheme()));
        Drawable drawable = getResources().getDrawable(R.drawable.slider_control, getContext().getTheme());
        seekBar.setThumb(drawable);
        // Padding equal to the thumb width on both sides leaves room for the thumb at either end
        // of the track.
        int thumbSize = drawable.getIntrinsicWidth();
        seekBar.setPadding(thumbSize, 0, thumbSize, 0);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForSeekBar(seekBar,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivitySeekBarTypes.BKACTIVITY_SEEKBAR);
        }

        // Once any row has recorded a nonzero width, later rows skip the listener and do not
        // re-run their defaults after layout.
        if(sliderWidth == 0) {
            //populate seek bar width
            seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Records the width once the bar has been laid out, then re-runs the defaults
                    // so progress, readout and border are applied to the sized bar.
                    sliderWidth = getSeekBar(BKSurveySliderResponseRow.this).getWidth();
                    //now the seek bar has a layout, lets init the default position and text
                    initSeekBarDefaults(BKSurveySliderResponseRow.this,getSeekBar(BKSurveySliderResponseRow.this));
                    // Removing the listener makes it run only once; the liveness check avoids
                    // calling a dead ViewTreeObserver, which throws IllegalStateException.
                    if (getSeekBar(BKSurveySliderResponseRow.this).getViewTreeObserver().isAlive()) {
                        getSeekBar(BKSurveySliderResponseRow.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Holds the last absolute value shown; it starts at the minimum and is committed on
            // release.
            public int selectedValue = getOption(BKSurveySliderResponseRow.this).getMinValue();

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the offset back to an absolute value, so min 1 and progress 4 show 5.
                selectedValue = getOption(BKSurveySliderResponseRow.this).getMinValue()+progress;
                // The readout centre runs linearly from x=44 at progress 0 to width-44 at max.
                // With width 600, max 9, progress 3 and text width 20: 512 × 3/9 = 170.67, minus
                // 10, plus 44 = 204.67.
                getSelectedPositionView(BKSurveySliderResponseRow.this).setText(String.valueOf(selectedValue));
                //enable selected value to follow thumb tip while scrolling
                getSelectedPositionView(BKSurveySliderResponseRow.this).setX(
                        ((float)(seekBar.getWidth() - 88) * ((float)progress * 1.0f / (float)seekBar.getMax())) -
                                (getSelectedPositionView(BKSurveySliderResponseRow.this).getWidth()/2) + 44);

                // Applies the selected border on any progress change, including one set in code,
                // before anything is committed.
                refreshSelectedBorder(BKSurveySliderResponseRow.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The option and question change only here, on release; dragging alone updates
                // only the readout and border.
                BKUtilLogger.showErrorLog("bk","Slider rating value::"+selectedValue);
                applyResponse(BKSurveySliderResponseRow.this,selectedValue);
            }
        });
        seekBar.setOnClickListener(null);


        return seekBar;
    }

    /**
     * returns the seekbar widget that was created in the BKSurveySliderResponseRow object
     * @return seekbar
     */
    public static SeekBar getSeekBar(BKSurveySliderResponseRow row){
        // These static accessors let the anonymous listeners above reach the row's state through
        // the outer instance.
        return row.seekBar;
    }

    /**
     * calls the updateResponse(...) method of the BKSurveySliderResponseRow object
     */
    public static void applyResponse(BKSurveySliderResponseRow row, int value){
        // Called on release with the absolute value, not the seek bar offset.
        row.updateResponse(value);
    }

    /**
     * inits the seek bar default value and text
     */
    public static void initSeekBarDefaults(BKSurveySliderResponseRow row,SeekBar seekBar){
        // Called from the one-shot layout listener once the bar has a width.
        row.setDefaultValuesToSeekBar(seekBar);
    }

    /**
     * returns the option object stored in BKSurveySliderResponseRow object
     */
    public static SurveyOption getOption(BKSurveySliderResponseRow row){
        return row.option;
    }

    /**
     * returns the selected position textView from BKSurveySliderResponseRow object
     */
    public static TextView getSelectedPositionView(BKSurveySliderResponseRow row){
        return row.selectedPositionView;
    }

    /**
     * calls the applySelectedBorder() method from BKSurveySliderResponseRow object
     */
    public static void refreshSelectedBorder(BKSurveySliderResponseRow sliderRow){
        sliderRow.applySelectedBorder();
    }

    /**
     * Creating selected option value text view
     *
     * @return RelativeLayout for selected value view
     */

    public final View createSelectedPositionView() {
        RelativeLayout newLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The readout starts centred with the minimum value, until a progress change moves it.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        selectedPositionView = new TextViewOpenSansRegular(getContext());
        selectedPositionView.setId(R.id.SLIDER_SELECTED_POSITION);
        selectedPositionView.setLayoutParams(lp);
        selectedPositionView.setText(String.valueOf(option.getMinValue()));
        selectedPositionView.setTextColor(Color.parseColor("#A3A3A3"));
        selectedPositionView.setPadding(5,0,5,0);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(selectedPositionView,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_SLIDE_TEXT_TV);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey slider text view");
        }
        newLayout.addView(selectedPositionView);
        newLayout.setOnClickListener(null);

        return newLayout;
    }

    /**
     * Creating skip survey text box view
     *
     * @return EditText for skip text entry
     */

    public final View createSkipEditText() {
        int lHeight = new SurveyDimensions(getContext()).getEditTextHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, lHeight);
        // A 24 dp side and bottom margin, converted to pixels for the current screen density.
        int defaultLeftRightPadding  = (int) ActivityUtils.dpToPx(24, getContext());
        lp.setMargins(defaultLeftRightPadding, new SurveyDimensions(getContext()).getEditTextTopMargin(), defaultLeftRightPadding, defaultLeftRightPadding);
        skipEditText = new EditTextOpenSansRegular(getContext());
        skipEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        skipEditText.setTextSize(new SurveyDimensions(getContext()).getTextSize());
        skipEditText.setId(R.id.SURVEY_FREE_FORM_SKIP_TEXT);
        skipEditText.setGravity(Gravity.TOP | Gravity.START);
        skipEditText.setCursorVisible(true);
        skipEditText.addTextChangedListener(new OptionTextWatcher(survey, null, 3));
        skipEditText.setLayoutParams(lp);
        // Hint and prefilled text come from the question, not the option, so every row of the
        // question shows the same skip text.
        skipEditText.setHint(survey.getSkipHint());
        skipEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
        skipEditText.setTextColor(Color.parseColor("#717171"));
        skipEditText.setPadding(10, 10, 0, 0);
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(skipEditText,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_SKIP_EDIT_TEXT);
        }
        else
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");

        String skipSurvey = survey.getSkipText();
        // Restores any skip text already stored, so a rebuilt row keeps what the user typed.
        if (!TextUtils.isEmpty(skipSurvey)) {
            skipEditText.setText(skipSurvey);
        }
        int selectedProgress = 0;
        // Takes the value of the first selected option in the question; 0 means none is selected
        // or the selected value is 0.
        for (SurveyOption option : survey.getOptions()) {
            if (option.isSelected()) {
                selectedProgress = (int) option.getSelectedValue();
                break;
            }
        }
        if (selectedProgress == 0) {
            skipEditText.setVisibility(View.GONE);
        } else {
            setSkipSurveyVisibility(selectedProgress);
        }
        // Whatever the branch above chose, the box ends hidden here and shows again only when
        // updateResponse runs with a value at or below the threshold.
        skipEditText.setVisibility(GONE);

        return skipEditText;
    }

    /**
     * Apply selected border view
     */

    public final void applySelectedBorder() {
        // The default highlight colour, replaced by the selected-border preference when one is
        // available.
        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        bgColors.setColor(Color.parseColor("#50C8FF"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }
        // Replaces the grey default border that createContainer set on the same layout.
        optionsLayout.setBackground(UiUtils.createRectDrawable(Color.TRANSPARENT, bgColors.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));
    }

    /**
     * Creates layout container
     *
     * @return LinearLayout container view
     */

    public LinearLayout createContainer() {

        Context context = getContext();
        LayoutParams lp;

        container = new LinearLayout(context);
        // Kept aside and applied to the container at the end of this method.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        optionsLayout = new LinearLayout(context);
        LayoutParams optionsLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        optionsLayoutParams.setMargins(20, 20, 20, 20);

        optionsLayout.setOrientation(VERTICAL);
        optionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        optionsLayout.setPadding(0,5,0,5);
        optionsLayout.setLayoutParams(optionsLayoutParams);
        container.addView(optionsLayout);
        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        // The default border colour, replaced by the default-border preference when one is
        // available.
        bgColors.setColor(Color.parseColor("#E6E6E6"));
        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(bgColors,
                    BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
        }else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }
        optionsLayout.setBackground(UiUtils.createRectDrawable(Color.TRANSPARENT, bgColors.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));
        // The label exists only for non-empty option text, which is why refresh checks for it by
        // id.
        if (!TextUtils.isEmpty(option.getOptionText())) {
            optionsLayout.addView(createOptionLabel());
        }
        optionsLayout.addView(createSelectedPositionView());
        // Also sets the seekBar field that bindOption and refresh rely on.
        optionsLayout.addView(createSeekBar());
        optionsLayout.addView(createScaleLabels());
        if (option.hasFreeForm()) {
            // The free-form box is added to the outer container, below and outside the bordered
            // box.
            container.addView(createFreeFormText());
        }
        // Built after the seek bar, so the skip box sits inside the border under the scale labels.
        optionsLayout.addView(createSkipEditText());
        container.setLayoutParams(lp);
        // A null listener still marks these layouts clickable, so taps on them do not reach parent
        // views.
        container.setOnClickListener(null);
        optionsLayout.setOnClickListener(null);

        return container;
    }

    /**
     * Sets index to the container view
     *
     * @param index value for that layout
     */

    public void setIndex(int index) {
        // Stores the index as the container's tag, not on the row itself.
        container.setTag(index);
    }

    /**
     * Sets option to view
     *
     * @param option option to set
     */

    public void setOption(SurveyOption option) {
        this.option = option;
        // Binding after the swap makes the new option's value drive the seek bar, readout and
        // border.
        bindOption(option);
    }

    /**
     * Sets free form view visibility
     *
     * @param visibility visibility for free form view
     */

    @Override
    public void setVisibility(int visibility) {
        // Only the free-form field changes; the row's own visibility is left unchanged because the
        // superclass method is not called.
        if (freeFormEditText != null) {
            freeFormEditText.setVisibility(visibility);
        }
    }

}
