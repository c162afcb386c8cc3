// Stand-in for MPAndroidChart's PieChart: a View that keeps its data, highlighted slice and label settings
// and draws each slice as a plain arc in its data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Unlike MPAndroidChart, this stub draws no labels, values, legend or animation: onDraw fills each
 * slice as a bare arc from the rotation angle and, while a slice is highlighted, dims the others
 * to alpha 160 rather than shifting the chosen slice outward.
 */
public class PieChart extends View {
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private int highlighted = -1, holeColor = 0xFFFFFFFF;
    private boolean drawHole = true;
    private float rotationAngle = 270;

    public PieChart(Context context) {
        super(context);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
    }

    public PieData getData() {
        return data;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /** Highlights the slice at x (its index) of the given data set; a negative x clears it. */
    public void highlightValue(float x, int dataSetIndex) {
        // The data set index is ignored in this stub; x is cut to an int and kept as the slice
        // index.
        highlighted = (int) x;
        invalidate();
    }

    public int getHighlightedIndex() {
        return highlighted;
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void animateXY(int durationX, int durationY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight()), start = rotationAngle;
        RectF box = new RectF(0, 0, size, size);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColors().isEmpty() ? 0xFF888888 : set.getColors().get(i % set.getColors().size()));
            paint.setAlpha(highlighted < 0 || highlighted == i ? 255 : 160);
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(size / 2, size / 2, size / 4, paint);
        }
    }
}
