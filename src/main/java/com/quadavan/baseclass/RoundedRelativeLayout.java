/*
 * Clips a RelativeLayout, background and children included, to a rounded rectangle whose radius
 * comes from SurveyDimensions. onSizeChanged rebuilds the path, and draw applies it.
 */
package com.quadavan.baseclass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.quadavan.activity.survey.SurveyDimensions;

/** RelativeLayout (the card of a popup activity) clipped, with its children, to rounded corners. */
public class RoundedRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();
    private final float cornerRadius;

    public RoundedRelativeLayout(Context context) {
        super(context);
        cornerRadius = new SurveyDimensions(context).getCornerRadius();
        // A ViewGroup skips drawing by default, and the framework can then bypass this draw
        // override; this call makes the clip apply.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the clip from leaking into drawing done after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
