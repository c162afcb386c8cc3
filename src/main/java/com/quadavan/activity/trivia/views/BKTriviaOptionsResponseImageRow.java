/*
 * Builds one tappable image answer for a trivia question: the option's picture with a checkbox
 * centred over it, inside a margin-wrapped container whose background shows selection state. The
 * view tree is built once in the constructor, while bind attaches a QuestionOption and loads its
 * image, so a row can be rebound to other options. bind must run before the row is tapped or
 * updateHighlight is called, because both read the bound option. Taps are forwarded to the
 * TriviaOptionListener with whichever option is bound at that moment.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.utils.DrawableUtils;

import java.io.File;

public class BKTriviaOptionsResponseImageRow extends LinearLayout {

    public final TriviaOptionListener listener;
    public ImageView imageView;
    public CheckBox checkBox;
    public final TriviaConfig triviaData;
    public LinearLayout container;
    public QuestionOption option;
    public final ActivityData handler;
    public final SurveyDimensions sizeHelper;

    public BKTriviaOptionsResponseImageRow(Context context, TriviaOptionListener listener2, Question question, TriviaConfig surveyDataHandler, ActivityData handler) {
        super(context);
        this.listener = listener2;
        this.triviaData = surveyDataHandler;
        this.handler = handler;
        sizeHelper = new SurveyDimensions(context);
        this.addView(createRootLayout());
    }

    public LinearLayout createRootLayout() {
        LinearLayout rl = new LinearLayout(getContext());
        LinearLayout.LayoutParams rlP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.setOrientation(LinearLayout.VERTICAL);
        rl.setLayoutParams(rlP);

        // Kept in a field because updateHighlight, hideSelection and setIndex act on this
        // container rather than on the row itself.
        container = new LinearLayout(getContext());

        LinearLayout.LayoutParams cP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int globalMarginrl = (int) ActivityUtils.dpToPx(4, getContext());

        cP.setMargins(globalMarginrl, globalMarginrl, globalMarginrl, globalMarginrl);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(cP);
        container.addView(createOptionLayout());
        rl.addView(container);
        return rl;
    }

    public LinearLayout createOptionLayout() {
        LinearLayout rl = new LinearLayout(getContext());
        rl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rlRP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rl.addView(this.getOptionsRow());
        rl.setLayoutParams(rlRP);
        rl.setGravity(Gravity.CENTER_HORIZONTAL);
        // The whole option layout takes the tap, and option is read when clicked, not when this
        // listener is created.
        rl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionClicked(option, getContext());
            }

        });

        return rl;
    }

    public void bind(QuestionOption option2) {
        this.option = option2;
        boolean checked = option.isSelected();
        checkBox.setChecked(checked);
        // An unselected option hides the checkbox with INVISIBLE, which keeps its place in the
        // layout.
        checkBox.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        imageView.getContext();
        // The local path joins the config's image directory and the option's file name with the
        // platform separator, e.g. "/img" and "q1.png" give "/img/q1.png" on Android.
        setBitmapToImageView(triviaData.getImageDirectory() + File.separator + option.getImageFileName());
    }

    // Prefers the locally stored image file and falls back to the option's remote image.
    private void setBitmapToImageView(String url) {
        File f = new File(url);
        if (f.exists()) {
            UiUtils.loadImage(getContext(), "file://" + url, imageView, false);
        } else {

            UiUtils.loadImage(getContext(), option.getImageUrl(), imageView, false);
        }
    }

    public View getOptionsRow() {
        Context context = getContext();
        LinearLayout rl = new LinearLayout(context);
        LinearLayout.LayoutParams rlP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rl.setOrientation(LinearLayout.VERTICAL);
        rl.setLayoutParams(rlP);

        final float scale = getResources().getDisplayMetrics().density;
        RelativeLayout rl1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl1P = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int globalMargin = (int) ActivityUtils.dpToPx(2, context);
        // Side margins are raw pixels, 30 or 40 for padded layouts; the same value is subtracted
        // twice from the image size below.
        int globalMarginrl = 30;
        if (triviaData.isPaddedLayout()) {
            globalMarginrl = 40;
        }
        rl1P.setMargins(globalMarginrl, globalMargin, globalMarginrl, globalMargin);
        rl1.setLayoutParams(rl1P);
        RelativeLayout.LayoutParams cbP = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cbP.addRule(RelativeLayout.CENTER_IN_PARENT);
        cbP.setMargins(10, 0, 10, 0);
        // Not clickable, so taps reach the option layout's listener; being added after the image
        // and centred in the parent, it is drawn on top of the picture.
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setLayoutParams(cbP);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextColor(Color.BLACK);
        checkBox.setButtonDrawable(getImageResourceID());

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The image is square: half of computeSize in portrait, or a quarter of the screen width
        // in landscape, minus both side margins. E.g. computeSize 1000 in a non-padded portrait
        // layout gives 500 - 60 = 440 px; landscape on a 1920 px wide screen gives 480 - 60 = 420
        // px.
        int pWidth = BKActivityLayout.computeSize(true, context);

        pWidth = pWidth / 2;
        int height = pWidth;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = sizeHelper.getScreenWidth() / 4;
            pWidth = height;
        }
        pWidth = pWidth - (globalMarginrl * 2);
        RelativeLayout.LayoutParams ivP = new RelativeLayout.LayoutParams(
                pWidth, pWidth);
        ivP.addRule(RelativeLayout.ALIGN_PARENT_START);
        ivP.setMargins(20, 20, 20, 20);
        imageView.setLayoutParams(ivP);
        imageView.setPadding(sizeHelper.getImagePadding(), sizeHelper.getImagePadding(),
                sizeHelper.getImagePadding(), sizeHelper.getImagePadding());
        rl1.addView(imageView);
        rl1.addView(checkBox);
        rl.addView(rl1);
        return rl;
    }

    /**
     * Supplies the checkbox's button image from DrawableUtils; being a StateListDrawable, it
     * changes with the checked state.
     */
    private StateListDrawable getImageResourceID() {

        return DrawableUtils.getCheckBoxSelector(getContext(),true,BKActivityTypes.ACTIVITY_TRIVIA);

    }

    /**
     * The checks run in order, so an option that is both selected and correct ends with the
     * correct colour. An option that is neither gets a transparent container via hideSelection.
     * Colours are parsed from the config strings with Color.parseColor, which throws
     * IllegalArgumentException on an unparseable value.
     */
    public void updateHighlight() {
        boolean isColored = false;
        boolean checked = option.isSelected();
        checkBox.setChecked(checked);
        checkBox.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        if (option.isSelected()) {
            container.setBackgroundColor(Color
                    .parseColor(triviaData.getSelectedColor()));
            isColored = true;
        }
        if (option.isCorrect()) {
            container.setBackgroundColor(Color
                    .parseColor(triviaData.getCorrectColor()));
            isColored = true;
        }
        if (!isColored) {
            this.hideSelection();
        }
    }

    public void hideSelection() {
        checkBox.setVisibility(View.INVISIBLE);
        container.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The index is stored on the container, not on the row, so it must be read back from the
     * container's tag.
     */
    public void setIndex(int i) {
        container.setTag(i);
    }
}
