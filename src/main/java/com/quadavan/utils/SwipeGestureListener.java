/*
 * Feeds a GestureDetector's flings, as vertical distances, to one listener.
 */
package com.quadavan.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Reports a fling to its SwipeListener with the vertical distance it covered. */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public interface SwipeListener {
        void onSwipe(float dy);
    }

    private SwipeListener swipeListener;

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event lets GestureDetector go on to report the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (swipeListener == null) return false;
        // dy is end minus start, e.g. y 300 to 100 gives -200 (upward); a missing start event
        // gives 0.
        swipeListener.onSwipe(e1 == null ? 0 : e2.getY() - e1.getY());
        return true;
    }
}
