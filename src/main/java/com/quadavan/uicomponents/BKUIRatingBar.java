/*
 * A five-star rating bar that can fill a star in part. drawRatingStar draws the stars before the
 * one that holds the rating fully rated, the rest unrated. The star that holds the fraction is
 * split: its left part comes from the rated bitmap and its right part from the unrated one. Both
 * bitmaps are assumed to share one size, and both Rect fields are reused on every draw.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BKUIRatingBar extends BKUIAbsRatingBar {
    public final Bitmap unratedStar;
    public final Bitmap ratedStar;

    /**
     * Create a rating bar.
     *
     * @param context
     * @param ratedStar      The rated star image object
     * @param unratedStar        The unrated star image object
     */
    public BKUIRatingBar(Context context, Bitmap ratedStar, Bitmap unratedStar) {

        super(context);

        this.ratedStar = ratedStar;
        this.unratedStar = unratedStar;

        // The Rects are made once here and reset in drawRatingStar, so drawing allocates none.
        sourceRect = new Rect(0, 0, ratedStar.getWidth(), ratedStar.getHeight());
        destRect = new Rect(sourceRect);
    }

    private Bitmap getRatedStar() {
        return this.ratedStar;
    }

    @Override
    public void drawRatingStar(Canvas canvas, int index, float rating) {
        Bitmap rateBitmap = getRatedStar();

        // Stars wholly below the rating are drawn rated. Example: with a rating of 3, indexes 0
        // and 1 take this branch.
        if (index + 1 < rating) {
            canvas.drawBitmap(rateBitmap, (index * rateBitmap.getWidth()), (float) 0, null);
        } else {
            // Example: a rating of 2.5 at index 2 gives 0.5. A 40 px star then gets 20 px filled
            // and 20 px empty at x = 80.
            float fillRate = rating - (float) index;

            // A whole rating gives a fill of exactly 1 for its last star, so that star is drawn
            // fully from the rated bitmap and emptyWidth is 0.
            if (fillRate > (float) 0 && fillRate <= (float) 1) {

                rateBitmap.getHeight();
                int filledWidth = (int) (rateBitmap.getWidth() * fillRate);
                int emptyWidth = rateBitmap.getWidth() - filledWidth;

                final int pos = index * rateBitmap.getWidth();

                if (filledWidth > 0) {

                    // draw filled portion
                    sourceRect.set(0, 0, filledWidth, rateBitmap.getHeight());
                    destRect.set(pos, 0, pos + filledWidth, rateBitmap.getHeight());

                    canvas.drawBitmap(ratedStar, sourceRect, destRect, null);
                }

                if (emptyWidth > 0) {

                    // draw empty portion
                    sourceRect.set(filledWidth, 0, filledWidth + emptyWidth, unratedStar.getHeight());
                    destRect.set(pos + filledWidth, 0, pos + filledWidth + emptyWidth, unratedStar.getHeight());

                    canvas.drawBitmap(unratedStar, sourceRect, destRect, null);
                }

            } else { // draw empty bitmap

                canvas.drawBitmap(unratedStar, (index * unratedStar.getWidth()), (float) 0, null);

            }

        }

    }

    @Override
    public int getRatingDrawableWidth() {
        return unratedStar.getWidth();
    }

    @Override
    public int getRatingDrawableHeight() {
        return unratedStar.getHeight();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stars sit side by side with no gap, five widths wide.
        final int w = getRatingDrawableWidth() * 5;
        final int h = getRatingDrawableHeight();
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), resolveSizeAndState(h, heightMeasureSpec, 0));
    }
}
