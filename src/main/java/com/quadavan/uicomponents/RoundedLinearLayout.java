/*
 * A LinearLayout clipped to a rectangle with all four corners rounded. onSizeChanged builds the
 * clip path from the new size, and draw applies it to the background and the children alike.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quadavan.activity.survey.SurveyDimensions;

public class RoundedLinearLayout extends LinearLayout {

    public Path clipPath = new Path();
    /**
     * Only the one-argument constructor replaces this default, so views inflated from XML keep 10.
     */
    public float cornerRadius = 10;


    public RoundedLinearLayout(Context context) {
        super(context);
        cornerRadius = new SurveyDimensions(context).getCornerRadius();
        // A ViewGroup marked as not drawing can skip draw and call dispatchDraw directly, which
        // would bypass the clip below.
        setWillNotDraw(false);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The clip is set before super.draw so it covers background and children; restore removes
        // it again afterwards.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        clipPath = new Path();
        // The path is rebuilt at each size change to match the new bounds.
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }
}
