/*
 * Draws an ImageView as a rounded rectangle. draw fills the rounded shape with the solid color,
 * clips the canvas to it, lets the image paint inside, and then strokes an optional border. The
 * setters store a value and invalidate so that the next draw uses it. borderPaint is shared
 * between the fill and the stroke, which is why its style is set on each pass.
 */
package com.quadavan.activity.tutorials.coachmarks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public float cornerRadius = 0;
    public int borderColor = 0;
    public int borderWidth = 0;
    public Paint borderPaint;

    public Path roundPath;
    public RectF bounds;

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawing();
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    public CustomImageView(Context context) {
        super(context);
        initDrawing();
    }

    public final void initDrawing() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roundPath = new Path();
        bounds = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        borderPaint.setColor(getSolidColor());
        borderPaint.setStyle(Paint.Style.FILL);
        bounds.set(0, 0, getWidth(), getHeight());
        roundPath.reset();
        // Bounds and path are rebuilt on every draw so that size or radius changes take effect.
        roundPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(roundPath, borderPaint);

        roundPath.reset();
        roundPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is set after the fill, so the image is cut to the same rounded outline.
        canvas.clipPath(roundPath);
        super.draw(canvas);

        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            // The clip is still active, so only the inner half of the stroke shows. For example,
            // width 4 leaves 2px visible.
            canvas.drawPath(roundPath, borderPaint);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }
}
