/*
 * Draws a translucent dark layer over the whole view and can leave one rectangle undimmed. Callers
 * set that rectangle with setUpClipSpace, switch the hole on or off with setCanShow, and can empty
 * it with clearClip. The clipPath field is the shared state between these calls. onDraw refreshes
 * bounds from the current size, then paints.
 */
package com.quadavan.activity.tutorials.coachmarks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class BKInteractiveTutTransparentCanvas extends View {
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();
    public Paint paint;
    public Boolean canShow = true;

    public BKInteractiveTutTransparentCanvas(Context context) {
        super(context);
        initPaint();
    }
    public BKInteractiveTutTransparentCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    public BKInteractiveTutTransparentCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        // Black with partial alpha in ARGB hex, so the screen underneath stays visible through the
        // layer.
        paint.setColor(Color.parseColor("#99000000"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    // Dims the whole view, leaving the clip area uncovered when allowed
    public final void drawOverlay(Canvas canvas) {
        if (canShow) {
            // clipOutPath removes the path area from drawing, so the fill below skips the hole.
            // When canShow is false the whole view is dimmed. canShow is a boxed Boolean, so null
            // fails on unboxing here.
            canvas.clipOutPath(clipPath);
        }
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
    }

    public void clearClip() {
        clipPath.reset();
    }
    public final void updateBounds() {
        bounds.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bounds are rebuilt on every draw so that a resized view is still fully covered.
        updateBounds();
        if (canvas != null) {
            drawOverlay(canvas);
        }
        super.onDraw(canvas);
    }

    public void setCanShow(Boolean canShow) {
        this.canShow = canShow;
    }

    public void setUpClipSpace(RectF viewClipSpace) {
        // The reset comes first so only the newest rectangle forms the hole; without it, earlier
        // rectangles would stay cut out.
        clipPath.reset();
        clipPath.addRect(viewClipSpace, Path.Direction.CW);
    }
}
