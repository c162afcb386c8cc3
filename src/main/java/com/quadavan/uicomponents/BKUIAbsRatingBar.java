package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.quadavan.activity.survey.SurveyDimensions;

/**
 * A ratingbar contains rating stars
 */

public abstract class BKUIAbsRatingBar extends View {

    public Rect sourceRect, destRect;
    public float rating;
    public float ratingStep = 1;
    public OnRatingBarChangeListener ratingChangeListener;

    /**
     * getDefaultOption() is called from this constructor before subclass fields are assigned.
     * Overrides must not read their own fields.
     */
    public BKUIAbsRatingBar(Context context) {

        super(context);

        // Subclasses that return -1 start with no item selected.
        rating = getDefaultOption();

    }

    /**
     * Draw a rating star at a (x, y) position of canvas
     *
     * @param canvas The canvas to draw upon
     * @param index  The position index of rating star to be drawn, starting at 0 from left, 0<=index<=4
     * @param rating The how many rating stars need to be fill
     */
    public abstract void drawRatingStar(Canvas canvas, int index, float rating);

    /**
     * Generated the rating changed event to listeners
     *
     * @param fromUser
     */
    public void notifyRatingChanged(boolean fromUser) {

        if (ratingChangeListener != null) {
            ratingChangeListener.onRatingChanged(this, getRating(), fromUser);
        }

    }

    /**
     * Listener for rating changes.
     */
    public static interface OnRatingBarChangeListener {

        /**
         * Notification that the rating has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param ratingBar The RatingBar whose rating has changed.
         * @param rating    The current rating.
         * @param fromUser  True if the rating change was initiated by a user's
         *                  touch gesture.
         */
        void onRatingChanged(BKUIAbsRatingBar ratingBar, float rating, boolean fromUser);
    }

    public int getDefaultOption() {
        return 0;
    }

    public float getRating() {
        return rating;
    }

    public abstract int getRatingDrawableWidth();

    public abstract int getRatingDrawableHeight();

    @Override
    public void onDraw(Canvas canvas) {

        // Always draws five positions, index 0 to 4.
        super.onDraw(canvas);

        // draw ratingBar
        for (int i = 0; i < 5; ++i) {
            drawRatingStar(canvas, i, rating);
        }

    }

    /** The gap drawn between two items; none unless a subclass draws one. */
    public int getItemGap() {
        return 0;
    }

    /**
     * Converts a touch x into item widths (drawable plus gap) from the left padding, clamped to [0, 4].
     */
    public final float getRatingAt(float x) {

        int p = SurveyDimensions.getItemSpacing(getContext()) / 2;
        // Example: padding 10, width 40, no gap, x = 95 gives (95 - 10) / 40 = 2.125.
        float rating = Math.min(Math.max((x - (float) getPaddingLeft()) / (float) (getRatingDrawableWidth() + getItemGap()), (float) 0), (float) 4);
        return rating;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();

        switch (action) {
            // Only move and up update the rating. Returning true for every action keeps this view
            // receiving the gesture after ACTION_DOWN.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float r = getRatingAt(x);

                // whole stars only: 0 -> default option, (0, 1) -> "1", [1, 2) -> "2"
                float fillStarCount = (r > (float) 0) ? (float) ((int) (r + 1)) : (float) getDefaultOption();

                // A drag inside one star does not repeat the notification. Example: r = 2.125
                // becomes 3 and notifies only if 3 differs from the current rating.
                if (fillStarCount != this.rating) {
                    setRatingNotify(fillStarCount, true);
                }

                break;
            }
        }

        return true;

    }

    /**
     * Redraws and notifies on every call, even when the value is unchanged.
     */
    public void setRatingNotify(float rating, boolean fromUser) {

        if (rating >= (float) 5)
            this.rating = 5;

        this.rating = rating;

        invalidate();

        notifyRatingChanged(fromUser);

    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener l) {

        this.ratingChangeListener = l;

    }

    /**
     * Programmatic changes reach the listener with fromUser false.
     */
    public void setRating(float r) {

        setRatingNotify(r, false);

    }

}
