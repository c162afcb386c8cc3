/*
 * Lays out child views left to right, wrapping to a new row when the next child would pass the
 * right edge. onMeasure measures each visible child against the available width, counts rows to
 * size itself and stores a row height in rowHeight; onLayout places children with the same
 * wrapping test and advances rows by that stored height, so it relies on a measure pass having run
 * first. Gaps between children come from each child's FlowLayoutParams.
 */
package com.quadavan.push;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BKButtonsFlowLayout extends ViewGroup {
    public BKButtonsFlowLayout(Context context) {
        super(context);
    }

    public BKButtonsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only FlowLayoutParams pass, and both onMeasure and onLayout cast each visible child's params
     * to that type.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {

        if(p instanceof FlowLayoutParams)
            return true;
        return false;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params get a 1-pixel gap horizontally and vertically.
        return new FlowLayoutParams(1,1);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = this.getChildCount();
        int width = right- left;
        int position_x = this.getPaddingLeft();
        int position_y = this.getPaddingTop();
        int child_width, child_height;

        for(int i=0; i<count; i++) {
            View view = this.getChildAt(i);

            if(view.getVisibility() == View.GONE) {
                continue;
            }

            child_width = view.getMeasuredWidth();
            child_height= view.getMeasuredHeight();

            FlowLayoutParams lp = (FlowLayoutParams)view.getLayoutParams();

            /*
            After the view reached the end of the layout, skip to the next line.
            */
            if(position_x+child_width >width) {
                position_x = this.getPaddingLeft();
                // rowHeight is the single value from the last onMeasure, the tallest child plus
                // vertical spacing among all visible children, so every row advances by the same
                // amount.
                position_y = position_y+rowHeight;
            }

            view.layout(position_x, position_y, position_x+ child_width, position_y+ child_height );


            // With left padding 0, width 300, children 100 wide and horizontalSpacing 10, x goes
            // 0, 110, 220; the third child would end at 320 > 300, so it starts the next row at x
            // 0.
            position_x = position_x+ child_width + lp.horizontalSpacing;
        }


    }

    public int rowHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // assertionsOff is the constant true, so this check never throws.
        if(!assertionsOff && MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.UNSPECIFIED) {
            throw new AssertionError();
        }

        int width = MeasureSpec.getSize(widthMeasureSpec)-this.getPaddingLeft()-this.getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec)-this.getPaddingTop()-this.getPaddingBottom();
        int count = this.getChildCount();

        int position_x = this.getPaddingLeft(), position_y= this.getPaddingTop();
        int child_width;

        // Children are limited to the available height only when this layout is AT_MOST
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int subviewheight = 0;

        for(int i=0; i<count; i++) {
            View view;
            FlowLayoutParams lp;
            view = this.getChildAt(i);

            if(view.getVisibility() == View.GONE) {
                continue;
            }

            lp = (FlowLayoutParams)view.getLayoutParams();

            // Each child is measured with at most the content width, so the width and height
            // stored in its layout params play no part.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightSpec);

            child_width = view.getMeasuredWidth();
            // subviewheight is a running maximum over all children so far and is not reset when a
            // row wraps, so a tall early child raises the advance for every later row.
            subviewheight = Math.max(subviewheight, view.getMeasuredHeight()+lp.verticalSpacing);
            if((position_x+child_width)>width) {
                position_x = this.getPaddingLeft();
                position_y = position_y + subviewheight;
            }

            position_x = position_x+child_width+ lp.horizontalSpacing;
        }

        // Stored for onLayout, which reads it instead of recomputing row heights.
        this.rowHeight = subviewheight;
        // UNSPECIFIED takes the content height, and AT_MOST takes the smaller of content and
        // given height. EXACTLY keeps the given height. Three rows of 41 with
        // vertical padding 0 give 123.
        int contentHeight = position_y + subviewheight + this.getPaddingBottom();
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = contentHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (contentHeight < height) {
                height = contentHeight;
            }
        }
        // Width always takes the spec size, whatever the spec mode.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private static final boolean assertionsOff = true ;
    /**
     * The base width and height are fixed at 0 and are not read here; horizontalSpacing is added
     * after each child, and verticalSpacing is added to the child's height when the row height is
     * computed.
     */
    public static class FlowLayoutParams extends LayoutParams{
        public FlowLayoutParams(int horizontal, int vertical) {
            super(0, 0);
            this.horizontalSpacing = horizontal;
            this.verticalSpacing = vertical;
        }

        public int horizontalSpacing;
        public int verticalSpacing ;

    }
}
