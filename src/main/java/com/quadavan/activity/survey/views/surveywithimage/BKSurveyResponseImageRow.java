/*
 * Builds one image option cell: the option's image with a checkbox centered over it in a relative
 * layout, wrapped in a layout that handles taps. The constructor builds the views once. bindOption
 * then attaches a SurveyOption, loading its image and showing the checkbox only when the option is
 * selected. A tap flips the option's selection and reports the option to the adapter; the checkbox
 * itself only changes when bindOption runs again.
 */
package com.quadavan.activity.survey.views.surveywithimage;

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
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.utils.DrawableUtils;

public class BKSurveyResponseImageRow extends LinearLayout {

    public LinearLayout rootLayout;
    public CheckBox checkBox;
    public final BKSurveyResponseAdapter callback;
    public ImageView imageView;
    public SurveyOption option;
    public final SurveyDimensions styleHelper;
    public final SurveyConfig responseData;
    public final ActivityData screenMetrics;

    public BKSurveyResponseImageRow(Context context, BKSurveyResponseAdapter callback,
                                    SurveyConfig responseData, ActivityData screenMetrics) {
        super(context);
        this.callback = callback;
        this.responseData = responseData;
        this.screenMetrics = screenMetrics;
        styleHelper = new SurveyDimensions(context);
        LinearLayout view = createRootLayout();
        addView(view);
    }

    private StateListDrawable getImageResourceID() {
        // Same selector helper as the text row, but with true where that row passes false.
        return DrawableUtils.getCheckBoxSelector(getContext(), true, BKActivityTypes.ACTIVITY_SURVEY);
    }

    private void setBitmapToImageView(String url) {
        UiUtils.loadImage(getContext(), url, imageView, false);
    }

    public LinearLayout createOptionLayout() {
        LinearLayout cts = new LinearLayout(getContext());
        cts.setOrientation(VERTICAL);
        LayoutParams ctsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cts.addView(getOptionsRow());
        cts.setLayoutParams(ctsParams);
        cts.setGravity(Gravity.CENTER_HORIZONTAL);
        // The checkbox is not clickable, so taps anywhere on the cell land here. This listener
        // changes only the option's state and leaves the views to the next bindOption.
        cts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                boolean isSelected = !option.isSelected();
                option.setSelected(isSelected);
                option.setSelected(isSelected);
                callback.onOptionClicked(option);
            }
        });
        return cts;
    }

    /**
     * Unselected options make the checkbox INVISIBLE, so only a selected cell shows the mark. The
     * image is loaded again from the option's URL on every bind.
     */
    public void bindOption(SurveyOption o) {
        option = o;
        boolean isSelected = o.isSelected();
        checkBox.setChecked(isSelected);
        int checkBoxVisibility = isSelected ? VISIBLE : View.INVISIBLE;
        checkBox.setVisibility(checkBoxVisibility);
        setBitmapToImageView(o.getImageUrl());
    }

    public LinearLayout createRootLayout() {
        rootLayout = new LinearLayout(getContext());
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootLayout.setOrientation(VERTICAL);
        rootLayout.setLayoutParams(layoutParams);
        LinearLayout option = createOptionLayout();
        rootLayout.addView(option);
        return rootLayout;
    }

    /**
     * Sizes the image from BKActivityLayout.computeSize(true, context) halved, for both width and
     * height. In landscape both are instead set to 120dp in pixels. The height is then reduced by
     * 45 pixels in portrait and by 30 otherwise. For example, a computed size of 1000 gives 500 by
     * 455 in portrait, and at density 2 a landscape cell gets 240 by 210.
     */
    public View getOptionsRow() {
        Context context = getContext();
        LinearLayout crowLayout = new LinearLayout(context);
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        crowLayout.setOrientation(VERTICAL);
        crowLayout.setLayoutParams(layoutParams);
        final float scale = getResources().getDisplayMetrics().density;

        RelativeLayout crow = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlpCRow = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        int margin = (int) ActivityUtils.dpToPx(2, context);
        rlpCRow.setMargins(15, margin, 15, margin);
        crow.setLayoutParams(rlpCRow);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT places the checkbox over the middle of the image rather than beside it.
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp1.setMargins(10, 0, 10, 0);

        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setLayoutParams(lp1);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextColor(Color.BLACK);
        checkBox.setButtonDrawable(getImageResourceID());

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        int imageViewHeight, imageViewWidth;
        imageViewWidth = imageViewHeight = BKActivityLayout.computeSize(true, context) / 2;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageViewHeight = (int) ActivityUtils.dpToPx(120, context);
            imageViewWidth = imageViewHeight;
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            imageViewHeight -= 45;
        else
            imageViewHeight -= 30;
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp2.setMargins(20, 20, 20, 20);

        imageView.setLayoutParams(lp2);
        imageView.setPadding(
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding(),
                styleHelper.getOptionPadding()
        );
        // The image is added before the checkbox; RelativeLayout draws its children in the order
        // they were added, so the checkbox is drawn on top of the image.
        crow.addView(imageView);

        crow.addView(checkBox);
        crowLayout.addView(crow);
        return crowLayout;
    }

    /**
     * Tags rootLayout with the index, not this row view itself.
     */
    public void setIndex(int index) {
        rootLayout.setTag(index);
    }
}
