/*
 * Paints a tooltip's arrow inside a strip 40px high. It builds a triangular path around arrowX,
 * clips the canvas to that path, and fills the strip with a color taken from tipStyle or from
 * panel. Callers must configure it through setToolTipClipper before the first draw, because
 * buildPaint reads those objects. While arrowX is still -1000, onDraw paints nothing.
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

import com.quadavan.activity.tutorials.coachmarks.pojo.ContentStyle;
import com.quadavan.activity.tutorials.coachmarks.pojo.ButtonPanel;

public class BKToolTipClipper extends View {
    public ContentStyle tipStyle;
    public ButtonPanel panel;
    // -1000 means no arrow position has been set
    public float arrowX = -1000;
    public boolean pointsDown = false;
    public boolean arrowVisible = true;
    public RectF tipBounds = new RectF();

    public BKToolTipClipper(Context context) {
        super(context);
    }

    public BKToolTipClipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changes only the direction; arrowX, the visibility flag and the styles keep their values.
     */
    public final void setUp(boolean pointsDown) {
        this.pointsDown = pointsDown;
    }

    public final void setToolTipClipper(boolean pointsDown, boolean showArrow, float arrowX, ContentStyle tipStyle, ButtonPanel panel) {
        this.pointsDown = pointsDown;
        this.arrowVisible = showArrow;
        this.arrowX = arrowX;
        this.tipStyle = tipStyle;
        this.panel = panel;

    }

    /**
     * Leaves arrowX as it was, so an earlier position, or the -1000 value meaning nothing is
     * drawn, carries over.
     */
    public final void setToolTipClipper(boolean pointsDown, boolean showArrow, ContentStyle tipStyle, ButtonPanel panel) {
        this.pointsDown = pointsDown;
        this.arrowVisible = showArrow;
        this.tipStyle = tipStyle;
        this.panel = panel;

    }

    // Builds the clip path of the tooltip arrow inside a 40px high strip
    public final Path buildArrowPath() {
        Path tipPath = new Path();
        float ax = arrowX;

        // If the arrow is hidden the path stays empty, and clipping to it makes the fill draw
        // nothing.
        if (arrowVisible) {
            if (pointsDown) {
                // Near the left edge the arrow is pinned to the corner. With no moveTo the path
                // starts at (0,0), giving the triangle (0,0), (30,40), (0,40).
                if (ax < 35f) {
                    tipPath.lineTo(30f, 40f);
                    tipPath.lineTo(0f, 40f);
                } else if (ax > (tipBounds.width() - 15f)) {
                    tipPath.moveTo(tipBounds.right, 0f);
                    tipPath.lineTo((tipBounds.right - 30f), tipBounds.bottom);
                    tipPath.lineTo(tipBounds.right, tipBounds.height());
                } else {
                    // In the middle range the apex sits at (ax,0) with a quadratic round-off, and
                    // the base spans 60px at y 40. For example, ax 100 gives a base from 70 to
                    // 130.
                    tipPath.moveTo((ax - 30f), 40f);
                    tipPath.lineTo((ax - 7f), 7f);
                    tipPath.quadTo(ax, 0f, (ax + 7f), 7f);
                    tipPath.lineTo((ax + 30f), 40f);
                }
            } else {
                if (ax < 35f) {
                    tipPath.lineTo(0f, tipBounds.bottom);
                    tipPath.lineTo(30f, 0f);
                } else if (ax > (tipBounds.width() - 15f)) {
                    tipPath.moveTo((tipBounds.right - 30f), 0f);
                    tipPath.lineTo((tipBounds.right), tipBounds.height());
                    tipPath.lineTo((tipBounds.right), 0f);
                } else {
                    // Mirror image of the other branch: the base lies on y 0 and the rounded apex
                    // reaches y 40.
                    tipPath.moveTo((ax - 30f), 0f);
                    tipPath.lineTo((ax - 7f), 33f);
                    tipPath.quadTo(ax, 40f, (ax + 7f), 33f);
                    tipPath.lineTo((ax + 30f), 0f);
                }
            }
        }
        return tipPath;
    }

    public Paint buildPaint() {
        Paint paint = new Paint();
        // The color source depends on direction. The chosen object must be non-null with a hex
        // string that Color.parseColor accepts, or drawing throws. Its alpha is then scaled by the
        // opacity.
        if (pointsDown) {
            paint.setColor(CoachMarkUtils.withAlpha(Color.parseColor(tipStyle.getColorHex()), tipStyle.getOpacity()));
        } else {
            paint.setColor(CoachMarkUtils.withAlpha(Color.parseColor(panel.getColorHex()), panel.getOpacity()));
        }
        return paint;
    }

    public final void updateBounds() {
        // The height of 40 matches the fixed coordinates in buildArrowPath.
        tipBounds.set(0, 0, getWidth(), 40);
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateBounds();
        if (canvas != null) {
            if (arrowX != -1000) {
                canvas.clipPath(buildArrowPath());
                canvas.drawRect(tipBounds, buildPaint());
            }
        }
        super.onDraw(canvas);
    }
}
