/*
 * Holds an anchor's rectangle as left, top, width and height, along with the view it belongs to
 * and a label. Right and bottom are derived from these values. setLeft and setTop move the
 * rectangle without resizing it.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import android.view.View;

public class AnchorBounds {
    public int left;
    public int top;
    public int width;
    public int height;
    public View view;
    public String label;

    public AnchorBounds(int left, int top, int width, int height, View view, String label) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.view = view;
        this.label = label;
    }

    public int getHeight() {
        return height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        // Derived on each call, so moving the left edge also moves the right one. For example,
        // left 20 with width 100 gives 120.
        return left + width;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return top + height;
    }

    public View getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
