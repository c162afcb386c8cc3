/*
 * A LinearLayout clipped so that only its top two corners are rounded, leaving the bottom corners
 * square. onSizeChanged rebuilds the clip path from the new size, and draw clips both background
 * and children to it.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quadavan.activity.survey.SurveyDimensions;

public class TopRoundedLinearLayout extends LinearLayout {

    public Path clipPath = new Path();
    /**
     * Only the one-argument constructor replaces this default, so views inflated from XML keep 10.
     */
    public float cornerRadius = 10;


    public TopRoundedLinearLayout(Context context) {
        super(context);
        cornerRadius = new SurveyDimensions(context).getCornerRadius();
        // A ViewGroup marked as not drawing can skip draw and call dispatchDraw directly,
        // bypassing the clip.
        setWillNotDraw(false);
    }

    public TopRoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The clip is in place before super.draw and removed by restore after it.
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

        // Four x/y radius pairs, clockwise from top left. Zero radii leave the bottom corners
        // square.
        float[] radii = {
                // Top left radius in px
                cornerRadius, cornerRadius,

                // Top right radius in px
                cornerRadius, cornerRadius,

                // Bottom right radius in px
                0, 0,

                // Bottom left radius in px
                0, 0
        };

        clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        clipPath.close();
    }
}
