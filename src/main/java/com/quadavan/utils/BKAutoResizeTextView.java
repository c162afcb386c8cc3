/*
 * After each layout, measures the text with StaticLayout at falling sizes and applies the first
 * size whose height fits the padded box. The search starts at maxTextSize, taken from the initial
 * text size or from setMaximumTextSize, and steps down 1 px at a time.
 */
package com.quadavan.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A TextView whose text shrinks from a maximum size (px) until it fits the view's box. */
public class BKAutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 8f;
    private float maxTextSize;

    public BKAutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public BKAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public void setMaximumTextSize(int px) {
        maxTextSize = px;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || getText().length() == 0) return;
        float size = maxTextSize;
        while (size > MIN_TEXT_SIZE && textHeight(size, width) > height) size -= 1f;
        // Skipping an unchanged size stops setTextSize from requesting another layout and looping.
        if (size != getTextSize()) setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private int textHeight(float size, int width) {
        // The paint is copied, so measuring does not change the size that is actually drawn.
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        paint.setTextSize(size);
        return StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build().getHeight();
    }
}
