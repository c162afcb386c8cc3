/*
 * Draws a soft rectangular shadow in place of text. onDraw paints four edge gradients, four radial
 * corners and a solid center in the colors given to setShadowColors. setShadowColors must run
 * before the first draw, because the paint and drawables start out null. The gradient drawables
 * are static, so each setShadowColors call recolors every ShadowView.
 */
package com.quadavan.activity.screenTips;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

class ShadowView extends AppCompatTextView {

    /**
     * 10 dp in pixels from the system display density; at density 2.0 this is 20.
     */
    public static final int shadowSize = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
    public static GradientDrawable shadowRight, shadowLeft, shadowTop, shadowBottom, shadowCorner;
    public Paint shadowPaint;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShadowColors(int start, int end) {
        shadowPaint = new Paint();
        shadowPaint.setColor(start);

        int[] colors = {start, end};
        shadowTop = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        shadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        shadowBottom = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        shadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);

        shadowCorner = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        shadowCorner.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // Each corner is a radial gradient one shadowSize in radius. onDraw moves its center to
        // the inner corner of each square it fills.
        shadowCorner.setGradientRadius(shadowSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw shadows only; the text itself is not drawn
        int width = getWidth(), height = getHeight();

        // Each "- shadowSize * 2 + shadowSize" reduces to "- shadowSize". With width 200, height
        // 100 and shadowSize 20, the strips are: left (0, 20, 20, 80), top (20, 0, 180, 20), right
        // (180, 20, 200, 80) and bottom (20, 80, 180, 100). Each gradient starts at the edge
        // touching the center and fades outward.
        shadowLeft.setBounds(0, shadowSize, shadowSize, height - shadowSize * 2 + shadowSize);
        shadowLeft.draw(canvas);

        shadowTop.setBounds(shadowSize, 0, width - shadowSize * 2 + shadowSize, shadowSize);
        shadowTop.draw(canvas);

        shadowRight.setBounds(width - shadowSize * 2 + shadowSize, shadowSize, width
                - shadowSize + shadowSize, height - shadowSize * 2 + shadowSize);
        shadowRight.draw(canvas);

        shadowBottom.setBounds(shadowSize, height - shadowSize * 2 + shadowSize,
                width - shadowSize * 2 + shadowSize, height - shadowSize + shadowSize);
        shadowBottom.draw(canvas);

        shadowCorner.setBounds(width - shadowSize * 2 + shadowSize, height - shadowSize
                * 2 + shadowSize, width - shadowSize + shadowSize, height - shadowSize
                + shadowSize);
        // Center (0, 0) is the top-left point of the bottom-right square, the corner touching the
        // center, so the color fades diagonally outward. The other three corners mirror this.
        shadowCorner.setGradientCenter(0f, 0f);
        shadowCorner.draw(canvas);

        shadowCorner.setBounds(0, height - shadowSize * 2 + shadowSize, shadowSize,
                height - shadowSize + shadowSize);
        shadowCorner.setGradientCenter(1f, 0f);
        shadowCorner.draw(canvas);

        shadowCorner.setBounds(width - shadowSize * 2 + shadowSize, 0, width - shadowSize
                + shadowSize, shadowSize);
        shadowCorner.setGradientCenter(0f, 1f);
        shadowCorner.draw(canvas);

        shadowCorner.setBounds(0, 0, shadowSize, shadowSize);
        shadowCorner.setGradientCenter(1f, 1f);
        shadowCorner.draw(canvas);

        // Draw over clipped corners
        canvas.drawRect(shadowSize, shadowSize, width - shadowSize * 2 + shadowSize, height
                - shadowSize * 2 + shadowSize, shadowPaint);
    }
}
