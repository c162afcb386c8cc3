/*
 * Builds the rating question as a vertical column: a title, a description, then one control chosen
 * by ratingData.getQuestionCount(). Each control writes the user's value into ratingData through
 * setPadding. Only the like and dislike buttons also mark skipping allowed and call the listener's
 * onSubmit, so star and slider values stay in ratingData until something else submits them.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadavan.R;
import com.quadavan.activity.ratings.RatingListener;
import com.quadavan.activity.ratings.RatingType;
import com.quadavan.activity.ratings.RatingValue;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.uicomponents.BKUIAbsRatingBar;
import com.quadavan.uicomponents.BKUIRatingBar;

/**
 * The rating question: title, description and the control of the rating type (stars, like or
 * dislike, slider 0-10). The chosen value goes to the rating data; like or dislike submits at once,
 * the others wait for the submit button.
 */
public class BKRatingView extends LinearLayout {
    private final RatingData ratingData;
    private final RatingListener listener;

    public BKRatingView(Context context, RatingData ratingData, RatingListener listener) {
        super(context);
        this.ratingData = ratingData;
        this.listener = listener;
        // Sizes come from SurveyDimensions, so text sizes and padding grow by a quarter on
        // tablets; the same padding is used on all four sides.
        SurveyDimensions dimensions = new SurveyDimensions(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(dimensions.getPadding(), dimensions.getPadding(), dimensions.getPadding(), dimensions.getPadding());
        TextView title = new TextViewOpenSansSemiBold(context);
        title.setTextSize(dimensions.getTitleTextSize());
        title.setTextColor(Color.parseColor("#212121"));
        title.setGravity(Gravity.CENTER);
        title.setText(ratingData.getTitle());
        addView(title);
        TextView description = new TextViewOpenSansRegular(context);
        description.setTextSize(dimensions.getDescriptionTextSize());
        description.setTextColor(Color.parseColor("#717171"));
        description.setGravity(Gravity.CENTER);
        description.setText(ratingData.getDescription());
        addView(description);
        // The value 2 picks like/dislike and 3 picks the slider; 1 and any other number fall
        // through to the star bar.
        int type = ratingData.getQuestionCount();
        if (type == RatingType.RATING_LIKE_DISLIKE.getValue()) {
            addView(createLikeDislike(context));
        } else if (type == RatingType.RATING_SLIDER.getValue()) {
            addView(createSlider(context));
        } else {
            addView(createStars(context));
        }
    }

    private View createStars(Context context) {
        BKUIRatingBar stars = new BKUIRatingBar(context, toBitmap(context, R.drawable.star_selected_new),
                toBitmap(context, R.drawable.star_unselected_new));
        // The listener field is assigned directly, and the float rating is cut to an int, so a
        // rating of 3.5 is stored as 3.
        stars.ratingChangeListener = new BKUIAbsRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(BKUIAbsRatingBar ratingBar, float rating, boolean fromUser) {
                ratingData.setPadding((int) rating);
            }
        };
        return stars;
    }

    private View createSlider(Context context) {
        SeekBar slider = new SeekBar(context);
        // setMax(10) gives whole steps from 0 to 10. Every progress change, including ones not
        // made by the user, is written straight into ratingData.
        slider.setMax(10);
        slider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ratingData.setPadding(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return slider;
    }

    private View createLikeDislike(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // Like is added before dislike, so the two buttons sit left to right in the centered row.
        row.addView(createChoice(context, "\uD83D\uDC4D", RatingValue.RATING_LIKE));
        row.addView(createChoice(context, "\uD83D\uDC4E", RatingValue.RATING_DIS_LIKE));
        return row;
    }

    private Button createChoice(Context context, String label, final RatingValue value) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the enum's ordinal (like 1, dislike 2, since unselected is 0) before
                // calling onSubmit, so the listener reads the new value.
                ratingData.setPadding(value.getValue());
                ratingData.setSkipAllowed(true);
                listener.onSubmit();
            }
        });
        return button;
    }

    /**
     * Draws the drawable onto an ARGB bitmap at its intrinsic size for the rating bar. Sizes below
     * 1 are raised to 1, because drawables without an intrinsic size report -1 and createBitmap
     * rejects zero or negative sizes.
     */
    private static Bitmap toBitmap(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId, null);
        int size = Math.max(drawable.getIntrinsicWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(size, Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
