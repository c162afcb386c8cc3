/*
 * Builds one survey answer row: a bordered card inside a ScrollView that holds an optional option
 * label, a star or emoji rating bar, an optional free-form field and a skip field. When the rating
 * bar changes, its listener writes the new value back into the row's SurveyOption. It then updates
 * the option's and the question's answered flags, shows or hides the skip field against the
 * question's skip threshold, notifies the OptionSelectedCallback and recolours the card border.
 * For emoji bars, bar position p is stored as 6 - p. setOption rebinds an already built row to
 * another option of the same question by finding its child views by id.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPrefComponents.BKActivityColorTypes;
import com.quadavan.BKUIPrefComponents.BKActivityEditTextTypes;
import com.quadavan.BKUIPrefComponents.BKActivityRatingTypes;
import com.quadavan.BKUIPrefComponents.BKActivityTextViewTypes;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.BKUIAbsRatingBar;
import com.quadavan.uicomponents.BKUIEmojiBar;
import com.quadavan.uicomponents.BKUIRatingBar;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BKSurveyRatingResponseRow extends LinearLayout {
    /**
     * Null unless the option had a free-form field when the row was built; setVisibility checks
     * for that.
     */
    public EditText freeFormEditText;
    public LinearLayout optionsLayout;
    public LinearLayout rootLayout;
    /**
     * Assigned only in createSkipEditText, so it is still null while createRatingBar runs inside
     * buildLayout, and setSkipSurveyVisibility does nothing until then.
     */
    public EditText skipEditText;
    public final SurveyQuestion question;
    /**
     * Not final because setOption swaps it. The rating listener reads this field when it fires, so
     * after setOption it writes to the new option.
     */
    public SurveyOption option;
    public final OptionSelectedCallback selectedCallback;

    public BKSurveyRatingResponseRow(Context context, SurveyQuestion question, SurveyOption option,
                                     OptionSelectedCallback selectedCallback) {
        super(context);
        this.option = option;
        this.question = question;
        this.selectedCallback = selectedCallback;
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // All fields are set before this call because every builder reads question or option.
        addView(buildLayout());
    }

    /**
     * Sets the visibility of the skip edit text based on the slider
     * value
     *
     * @param sliderValue
     *            the value of the slider
     */
    private void setSkipSurveyVisibility(int sliderValue) {

        try {
            if (skipEditText != null) {
                int skipVal = question.skipThreshold;

                // For single emoji questions both threshold and value are mirrored before
                // comparing. For nonzero values this turns v <= t into v >= t: with threshold 2,
                // stored 1 gives 5 <= 4 and the field hides, while stored 5 gives 1 <= 4 and it
                // shows.
                if(question.getQuestionType() == SurveyQuestionType.Q_EMOJI_RATING){
                    skipVal = mirrorRating(skipVal);
                    sliderValue = mirrorRating(sliderValue);
                }

                // A value of 0 passes any threshold of 0 or more, so an unrated slider shows the
                // field whenever skipping is enabled; createSkipEditText handles that first-build
                // case itself.
                if (question.isSkipEnabled() && sliderValue <= skipVal) {
                    skipEditText.setVisibility(VISIBLE);
                    skipEditText.requestFocus();
                } else {
                    // Hiding also closes any soft keyboard attached to this field's window.
                    skipEditText.setVisibility(GONE);
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(skipEditText.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reflects a 1 to 5 value around 3 (1 and 5 swap, 2 and 4 swap, 3 stays) and keeps 0, the
     * unrated value, as 0. Applying it twice returns the input, so the same call converts both
     * between bar positions and stored values.
     */
    public final int mirrorRating(int qualifier) {
        if(qualifier != 0){
            qualifier = 6 - qualifier;
        }
        return qualifier;
    }

    /**
     * Creates the free form edit text view
     *
     * @return freeform edit text view
     */
    public final View createFreeFormView() {
        int editTextHeight = new SurveyDimensions(getContext()).getEditTextHeight();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, editTextHeight);

        layoutParams.setMargins(5, new SurveyDimensions(getContext()).getEditTextTopMargin(), 5, 10);

        freeFormEditText = new EditTextOpenSansRegular(getContext());
        freeFormEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        freeFormEditText.setHint(option.getEditHint());
        freeFormEditText.setTextSize(new SurveyDimensions(getContext()).getEditTextSize());
        // setOption finds this field again by this id.
        freeFormEditText.setId(R.id.SURVEY_FREE_FORM_TEXT);
        freeFormEditText.setGravity(Gravity.START | Gravity.TOP);
        freeFormEditText.setCursorVisible(true);
        // The skip field uses the same watcher class, with 3 instead of 2 as the last argument.
        freeFormEditText.addTextChangedListener(new OptionTextWatcher(question, null, 2));
        freeFormEditText.setLayoutParams(layoutParams);
        freeFormEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
        freeFormEditText.setTextColor(Color.parseColor("#717171"));
        freeFormEditText.setPadding(10, 10, 0, 0);
        // Preferences are applied after the defaults above, so any styling they set takes
        // precedence.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForEditText(
                            freeFormEditText,
                            BKActivityTypes.ACTIVITY_SURVEY,
                            BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);

        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
        }

        return freeFormEditText;
    }

    /**
     * Decodes each resource id in argument order, so list index i matches the i-th id; the five
     * emoji faces in createRatingBar depend on that order.
     */
    public final List<Bitmap> loadBitmaps(int... resIds) {
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int resId : resIds) {
            bitmapList.add(BitmapFactory.decodeResource(this.getContext().getResources(), resId));
        }
        return bitmapList;
    }

    public View createRatingBar() {
        BKUtilLogger.showInfoLog("bk_test", "addSeekBar-BKSurveyRatingResponseRow");
        BKUIAbsRatingBar view;
        // Create the star rating
        Bitmap activeStar = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.star_selected_new);
        Bitmap inActiveStar = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.star_unselected_new);

        // The default selected star's size bounds every custom star and emoji image, because
        // scaleBitmap only shrinks images larger than it.
        int existingBitMapHeight = activeStar.getHeight();
        int existingBitMapWidht = activeStar.getWidth();

        List<Bitmap> ratingSelectedImages = new ArrayList<>();
        List<Bitmap> ratingUnselectedImages = new ArrayList<>();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setRatingSelectorResource(ratingSelectedImages, ratingUnselectedImages, BKActivityTypes.ACTIVITY_SURVEY, BKActivityRatingTypes.BKACTIVITY_STAR_RATING);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply customization : Survey - star rating");
        }
        // Custom stars need at least one selected and one unselected image; only the first of each
        // is used, otherwise the default stars stay.
        if (ratingSelectedImages.size() > 0 && ratingUnselectedImages.size() > 0) {
            activeStar = ratingSelectedImages.get(0);
            inActiveStar = ratingUnselectedImages.get(0);
            activeStar = scaleBitmap(activeStar, existingBitMapWidht, existingBitMapHeight);
            inActiveStar = scaleBitmap(inActiveStar, existingBitMapWidht, existingBitMapHeight);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply customization : Survey - star rating : minimum size is 1 for selected and unselected star list");
        }

        // Generate the emoji rating bar
        LayoutParams emojiRatingLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emojiRatingLayout.gravity = Gravity.CENTER;

        List<Bitmap> activeEmojis = loadBitmaps(R.drawable.verybad_smiley_select, R.drawable.bad_smiley_select,
                R.drawable.nuetral_smiley_select, R.drawable.good_smiley_select, R.drawable.verygood_smiley_select);
        List<Bitmap> inactiveEmojis = loadBitmaps(R.drawable.verybad_smiley_defult, R.drawable.bad_smiley_defult,
                R.drawable.nuetral_smiley_defult, R.drawable.good_smiley_defult, R.drawable.verygood_smiley_defult);

        List<Bitmap> customActiveEmojis = new ArrayList<>();
        List<Bitmap> customInactiveEmojis = new ArrayList<>();
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setRatingSelectorResource(customActiveEmojis, customInactiveEmojis, BKActivityTypes.ACTIVITY_SURVEY, BKActivityRatingTypes.BKACTIVITY_EMOJI_RATING);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply customization : Survey - emoji rating");
        }
        // Custom emojis replace the defaults only when both lists hold five or more images. Images
        // after the fifth are ignored, and with four or fewer the built-in faces are kept.
        if (customActiveEmojis.size() >= 5 && customInactiveEmojis.size() >= 5) {
            activeEmojis.clear();
            inactiveEmojis.clear();
            for (int emojiCount = 0; emojiCount < 5; emojiCount++) {
                activeEmojis.add(scaleBitmap(customActiveEmojis.get(emojiCount), existingBitMapWidht, existingBitMapHeight));
                inactiveEmojis.add(scaleBitmap(customInactiveEmojis.get(emojiCount), existingBitMapWidht, existingBitMapHeight));
            }
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply customization : Survey - emoji rating : minimum size is 5 for active and inactive emojis");
        }

        // Starts from the first selected option of the whole question, or 0 when none is selected.
        // Single emoji questions keep this value; multiple-emoji and star rows switch to their own
        // option below.
        int rating = 0;
        for (SurveyOption surveyOption : question.getOptions()) {
            if (surveyOption.isSelected()) {
                rating = (int) surveyOption.getSelectedValue();
                break;
            }
        }
        boolean isMirrored = false;

        if (question.getQuestionType() == SurveyQuestionType.Q_EMOJI_RATING || question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_EMOJI) {
            view = new BKUIEmojiBar(getContext(), activeEmojis, inactiveEmojis);
            // For multiple-emoji questions the row's own option rating replaces the value found above.
            if (question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_EMOJI) {
                rating = (int) option.getSelectedValue();
            }
            // The stored value becomes a bar position, e.g. stored 2 is drawn at position 4.
            rating = mirrorRating(rating);
            view.setRating(rating);
            isMirrored = true;


        } else {
            rating = (int) option.getSelectedValue();
            view = new BKUIRatingBar(getContext(), activeStar, inActiveStar);
            view.setRating(rating);
        }

        // Called from buildLayout this has no effect, because skipEditText does not exist yet.
        setSkipSurveyVisibility(rating);

        // A final copy is needed because the anonymous listener can only capture effectively final
        // locals, and isMirrored is reassigned.
        final boolean emojiMode = isMirrored;

        view.setId(R.id.RATING_BAR);
        // The tag is this option's index in the question's list (-1 if it is not there); the
        // listener acts only on Integer tags, and setOption refreshes it.
        view.setTag(question.getOptions().indexOf(option));
        view.setLayoutParams(emojiRatingLayout);
        view.setOnRatingBarChangeListener(new BKUIAbsRatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(BKUIAbsRatingBar ratingBar, float rating, boolean fromUser) {
                // Emoji positions are mirrored back before storing, e.g. bar position 4 stores 2;
                // star values are stored as given.
                option.setSelectedValue(emojiMode ? mirrorRating((int) rating) : rating);
                setSkipSurveyVisibility((int) option.getSelectedValue());

                // immediate selection of responses

                if (question.getQuestionType() != SurveyQuestionType.Q_RATING
                        && question.getQuestionType() != SurveyQuestionType.Q_EMOJI_RATING) { // radio

                    // Reached for every type except Q_RATING and Q_EMOJI_RATING, such as
                    // Q_MULTIPLE_EMOJI, where each option carries its own rating.
                    Object tag = ratingBar.getTag();
                    if (tag instanceof Integer) {
                        int optionIndex = (Integer) tag;
                        option.setAnswered(rating > 0);
                        boolean selected = false;
                        // selected becomes true once any option of the question reports
                        // isSelected, so clearing one rating leaves the question answered while
                        // another option is still selected.
                        for (SurveyOption option : question.getOptions()) {
                            selected = selected | option.isSelected();
                        }
                        question.setAnswered(selected);

                        selectedCallback.onResponseReceived();
                    }

                } else { // rating


                    // A single rating question follows this row alone: 0 clears both answered
                    // flags, any higher value sets both, and the callback fires either way.
                    if (rating > 0) {

                        option.setAnswered(true);
                        question.setAnswered(true);

                        selectedCallback.onResponseReceived();

                    } else {
                        question.setAnswered(false);
                        option.setAnswered(false);
                        selectedCallback.onResponseReceived();

                    }
                }
                // The border colour follows the value just stored.
                applyOptionBorders();

            }
        });

        return view;
    }

    /**
     * Returns the same bitmap when it already fits, and otherwise a new filtered copy of the
     * wanted size. For a 48x48 target the copy is 48x48.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, final int wantedWidth, final int wantedHeight) {

        // Scales to exactly the wanted size when either side is larger, without keeping the aspect
        // ratio: a 100x40 image with a 48x48 target becomes 48x48, while a 30x30 image is returned
        // unchanged.
        if (wantedWidth < bitmap.getWidth() || wantedHeight < bitmap.getHeight()) {
            int startX = wantedWidth;
            int x = wantedHeight;
            bitmap = Bitmap.createScaledBitmap(bitmap, startX, x, true);
        }
        return bitmap;
    }


    public TextView createOptionLabel() {
        LayoutParams optionLabelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        optionLabelParams.setMargins(15, 5, 15, 10);

        TextView optionLabel = new TextViewOpenSansRegular(getContext());
        optionLabel.setTextSize(new SurveyDimensions(getContext()).getLabelTextSize());
        optionLabel.setLayoutParams(optionLabelParams);
        optionLabel.setTypeface(Typeface.DEFAULT);
        optionLabel.setEllipsize(TruncateAt.END);
        optionLabel.setTextColor(Color.parseColor("#717171"));
        // The text and id are set after the preferences, so these two always stay as built here.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForTextView(optionLabel, BKActivityTypes.ACTIVITY_SURVEY,
                            BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Cant apply ui customization : Survey option text view");
        }
        optionLabel.setText(option.getOptionText());
        // setOption finds the label by this id to replace its text.
        optionLabel.setId(R.id.RATING_LABEL);
        return optionLabel;
    }

    /**
     * Creates the skip survey row
     *
     * @return skip survey text view
     */
    public final View createSkipEditText() {
        int editTextHeight = new SurveyDimensions(getContext()).getEditTextHeight();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, editTextHeight);
        // 24 dp side margins and 12 dp top and bottom margins, converted to pixels for the current
        // screen.
        int margin = (int) ActivityUtils.dpToPx(24, getContext());
        int topmargin = (int) ActivityUtils.dpToPx(12, getContext());
        layoutParams.setMargins(margin, topmargin, margin, topmargin);

        skipEditText = new EditTextOpenSansRegular(getContext());
        skipEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        skipEditText.setTextSize(new SurveyDimensions(getContext()).getEditTextSize());

        skipEditText.setId(R.id.SURVEY_FREE_FORM_SKIP_TEXT);
        skipEditText.setGravity(Gravity.START | Gravity.TOP);
        skipEditText.setCursorVisible(true);
        skipEditText.addTextChangedListener(new OptionTextWatcher(question, null, 3));
        skipEditText.setLayoutParams(layoutParams);
        skipEditText.setHint(question.getSkipHint());
        skipEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
        skipEditText.setTextColor(Color.parseColor("#717171"));
        skipEditText.setPadding(10, 10, 0, 0);
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForEditText(
                            skipEditText,
                            BKActivityTypes.ACTIVITY_SURVEY,
                            BKActivityEditTextTypes.BKACTIVITY_SURVEY_SKIP_EDIT_TEXT);

        } else {
            BKUtilLogger.showErrorLog("bk_test",
                    "can't apply UI customization : Survey Edit text view");
        }
        String skipMessage = question.getSkipText();
        // Prefills the field with the question's stored skip text when there is any.
        if (!TextUtils.isEmpty(skipMessage)) {
            skipEditText.setText(skipMessage);
        }

        // Same lookup as in createRatingBar: the first selected option of the question supplies
        // the value, 0 when none is selected.
        int rating = 0;
        for (SurveyOption option : question.getOptions()) {
            if (option.isSelected()) {
                rating = (int) option.getSelectedValue();
                break;
            }
        }

        // Rating 0 hides the field directly, because the threshold check would show it for 0
        // whenever skipping is enabled. Any other value goes through that check, which now works
        // because skipEditText is set.
        if (rating == 0) {
            skipEditText.setVisibility(View.GONE);
        } else {
            setSkipSurveyVisibility(rating);
        }
        return skipEditText;
    }

    /**
     * Needs optionsLayout, so it can only run after buildLayout has created it; setVisibility
     * relies on this too.
     */
    public final void applyOptionBorders() {
        int rating = 0;
        // If reading the value fails, rating stays 0 and the unselected colour is used.
        try {
            rating = (int) option.getSelectedValue();
        } catch (Exception e) {

        }
        // Defaults are grey for unselected and blue for selected; preferences may replace either
        // colour before it is used.
        BKUIPrefComponents.BKBGColors bgColor = new BKUIPrefComponents.BKBGColors();
        bgColor.setColor(Color.parseColor("#E6E6E6"));
        BKUIPrefComponents.BKBGColors selectedColor = new BKUIPrefComponents.BKBGColors();
        selectedColor.setColor(Color.parseColor("#50C8FF"));
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForUIColor(bgColor, BKActivityTypes.ACTIVITY_SURVEY,
                            BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForUIColor(selectedColor, BKActivityTypes.ACTIVITY_SURVEY,
                            BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization to options borders in survey.");
        }
        // Any nonzero stored value counts as selected, whether it came from a star or an emoji
        // bar.
        optionsLayout.setBackground(UiUtils.createRectDrawable(0,
                (rating != 0 ? selectedColor.getColor() : bgColor.getColor()), true, BKActivityTypes.ACTIVITY_SURVEY));
    }

    public LinearLayout buildLayout() {
        Context context = getContext();
        rootLayout = new LinearLayout(context);
        LayoutParams rootLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        int padding = new SurveyDimensions(context).getVerticalPadding();

        rootLayout.setPadding(0, padding, 0, padding);

        // The card sits inside a ScrollView, so content taller than the row scrolls within it.
        ScrollView scrollView = new ScrollView(context);
        LayoutParams scrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);
        rootLayout.addView(scrollView);

        optionsLayout = new LinearLayout(context);

        LayoutParams cardBackgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        cardBackgroundParams.setMargins(padding, padding, padding, padding);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        optionsLayout.setGravity(Gravity.CENTER_VERTICAL);

        optionsLayout.setPadding(0, padding, 0, padding);
        optionsLayout.setLayoutParams(cardBackgroundParams);
        scrollView.addView(optionsLayout);

        // Borders are drawn as soon as optionsLayout exists, before any child is added.
        applyOptionBorders();

        // A row with empty option text gets no label, which ends setOption early at its label
        // lookup.
        if (!TextUtils.isEmpty(option.getOptionText())) {
            optionsLayout.addView(createOptionLabel());
        }

        optionsLayout.addView(createRatingBar());

        if (option.hasFreeForm()) {
            optionsLayout.addView(createFreeFormView());
        }
        // Added after the rating bar, so this call, not the rating bar's, sets the skip field's
        // initial visibility.
        optionsLayout.addView(createSkipEditText());

        rootLayout.setLayoutParams(rootLayoutParams);
        // setOnClickListener marks a view clickable even with a null listener, so taps on these
        // layouts are consumed here.
        rootLayout.setOnClickListener(null);
        optionsLayout.setOnClickListener(null);
        return rootLayout;
    }

    /**
     * The row's own visibility, the free-form field when present, and the borders change.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (freeFormEditText != null) {
            freeFormEditText.setVisibility(visibility);
        }
        applyOptionBorders();
    }

    /**
     * Tags the inner root layout with the index, not this row itself.
     */
    public void setIndex(int index) {
        rootLayout.setTag(index);
    }

    public void setOption(SurveyOption option) {
        this.option = option;

        // Each child is looked up by id and the method returns at the first missing one, so a row
        // built without a label never refreshes its free-form field.
        View ratingBar = findViewById(R.id.RATING_BAR);
        if (ratingBar == null) {
            return;
        }

        if (ratingBar instanceof BKUIAbsRatingBar) {
            float rating = option.getSelectedValue();
            // The tag is refreshed so it points at the new option's index.
            ratingBar.setTag(question.getOptions().indexOf(option));
            BKUIAbsRatingBar ratingBarView = (BKUIAbsRatingBar) ratingBar;
            // Emoji bars get the mirrored position and star bars the stored value, while the skip
            // check and borders take the stored value.
            ratingBarView.setRating(ratingBar instanceof BKUIEmojiBar ? mirrorRating((int) rating) : rating);
            setSkipSurveyVisibility((int) rating);
            applyOptionBorders();
        }

        View label = findViewById(R.id.RATING_LABEL);
        if (label == null) {
            return;
        }

        if (label instanceof TextView) {
            ((TextView) label).setText(option.getOptionText());
        }

        View freeForm = findViewById(R.id.SURVEY_FREE_FORM_TEXT);
        if (freeForm == null) {
            return;
        }

        // The field holds the question's free-form answer (its watcher writes question.setAnswer),
        // so it is refilled from there.
        if (freeForm instanceof EditText) {
            ((EditText) freeForm).setText(question.getAnswer());
        }

    }
}
