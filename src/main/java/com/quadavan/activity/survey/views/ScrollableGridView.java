package com.quadavan.activity.survey.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Represents scrollable Grid view
 */

public class ScrollableGridView extends GridView {

    public boolean expanded = true;


    /**
     * Creates the grid view
     *
     * @param context context
     */
    public ScrollableGridView(Context context) {
        super(context);
    }

    /**
     * @param context context
     * @param attrs   Attributes
     */
    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context  context
     * @param attrs    Attributes
     * @param defStyle styles
     */
    public ScrollableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Tells if grid is expanded
     *
     * @return boolean
     */

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Custom measurements for grid view
     *
     * @param widthMeasureSpec  width
     * @param heightMeasureSpec height
     */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest
            // size it can hold. AT_MOST with that size lets the grid measure every row.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height makes the grid as tall as its content, so all rows are
            // laid out rather than scrolled inside the grid.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets to expand option
     *
     * @param expanded boolean
     */

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
