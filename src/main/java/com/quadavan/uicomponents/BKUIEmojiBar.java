/*
 * A five-item rating bar that draws one emoji bitmap per slot. Each slot comes from a selected
 * list or an unselected list, both indexed by slot. The base class turns touches into whole
 * ratings, and this class supplies the gap, width and default used for that.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quadavan.activity.survey.SurveyDimensions;

import java.util.List;

public class BKUIEmojiBar extends BKUIAbsRatingBar {
    public final List<Bitmap> ratedEmojis;
    public final List<Bitmap> unratedEmojis;

    /**
     * @param emojiUnselected The unselected emoji bitmaps
     * @param emojiSelected   The selected emoji bitmaps
     */
    public BKUIEmojiBar(Context context, List<Bitmap> emojiSelected, List<Bitmap> emojiUnselected) {
        super(context);
        unratedEmojis = emojiUnselected;
        ratedEmojis = emojiSelected;
    }

    @Override
    public void drawRatingStar(Canvas canvas, int index, float rating) {
        Bitmap emojSelf;
        // A rating of 0 draws every slot with its selected bitmap.
        if (rating == 0) {
            emojSelf = ratedEmojis.get(index);
        } else {
            // Only the slot whose number equals the rating is selected. Example: a rating of 3
            // highlights index 2, and the default of -1 matches no slot.
            emojSelf = (index + 1 == rating) ? ratedEmojis.get(index) : unratedEmojis.get(index);
        }
        canvas.drawBitmap(emojSelf, index * emojSelf.getWidth() + index * SurveyDimensions.getItemSpacing(getContext()), (float) 0, null);
    }

    @Override
    public int getDefaultOption() {
        // A touch at the left edge sets the rating to this -1, not to 0.
        return -1;
    }

    @Override
    public int getItemGap() {
        return SurveyDimensions.getItemSpacing(getContext());
    }

    @Override
    public int getRatingDrawableWidth() {
        return ratedEmojis.get(0).getWidth();
    }

    @Override
    public int getRatingDrawableHeight() {
        return ratedEmojis.get(0).getWidth();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Five emoji widths plus four gaps. Example: 40 px emojis and 10 px gaps give 240.
        final int w = getRatingDrawableWidth() * 5 + SurveyDimensions.getItemSpacing(getContext()) * 4;
        final int h = getRatingDrawableHeight();
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), resolveSizeAndState(h, heightMeasureSpec, 0));
    }

}
