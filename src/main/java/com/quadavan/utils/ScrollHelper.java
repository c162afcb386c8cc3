/*
 * Scrolls a ScrollView to its bottom after a delay. The method checks its inputs, posts a delayed
 * Runnable on the view, and hands a pixel amount to ScrollTask, which steps the view down and
 * finishes with a full scroll.
 */
package com.quadavan.utils;

import android.widget.ScrollView;

public class ScrollHelper {

    /**
     * Only BOTTOM scrolls; any other non-null direction posts a Runnable that does nothing.
     */
    public static void scrollToBottom(final ScrollView scrollView, final ScrollTask.ScrollDirection direction, int duration) {
        if (scrollView == null) {
            BKUtilLogger.showErrorLog("bk_test", "scrollView should not be null");
            return;
        }
        if (direction == null) {
            BKUtilLogger.showErrorLog("bk_test", "direction should not be null");
            return;
        }
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (direction == ScrollTask.ScrollDirection.BOTTOM) {
                    // With bottom 1200 and height 800 the amount is 2000; ScrollTask moves 100
                    // pixels per step.
                    int amount = scrollView.getBottom() + scrollView.getHeight();
                    new ScrollTask(scrollView, direction).execute(amount);
                }
            }
        }, duration);
    }

}
