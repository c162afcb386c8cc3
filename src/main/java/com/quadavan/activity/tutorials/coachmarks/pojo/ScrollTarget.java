/*
 * Pairs a scrolling container view with a tag naming the kind of container it is, so callers can
 * pick the scrolling approach through getType.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import android.view.View;

public class ScrollTarget {
    public View view;
    public ScrollType scrollType;

    /**
     * Nothing checks that the view's class agrees with the given type.
     */
    public ScrollTarget(View scrollView, ScrollType scrollType) {
        this.view = scrollView;
        this.scrollType = scrollType;

    }
    public enum ScrollType {
        horizontalScrollView(0),
        scrollView(1),
        nestedScrollView(2),
        recyclerView(3);
        private final int value;

        ScrollType(int i) {
            this.value = i;
        }
    }

    public ScrollType getType() {
        return scrollType;
    }

    public View getView() {
        return view;
    }
}
