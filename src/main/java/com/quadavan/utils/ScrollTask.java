package com.quadavan.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ScrollView;

public class ScrollTask extends AsyncTask<Integer, Object, Object> {

    // This is the Activity
    public final Activity activity;
    // This is the view which should be scrolled
    public final ScrollView scrollView;
    // The direction in which the scrolling should occur
    public final ScrollTask.ScrollDirection direction;

    public ScrollTask(ScrollView scrollView, ScrollTask.ScrollDirection direction) {
        // The view's context must be an Activity; any other context throws ClassCastException
        // here.
        activity = (Activity) scrollView.getContext();
        this.scrollView = scrollView;
        this.direction = direction;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // This runs on the UI thread after every step has been posted, so BOTTOM always ends with
        // a jump to the bottom.
        if (direction == ScrollTask.ScrollDirection.BOTTOM) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    public Object doInBackground(Integer... params) {
        // Each of the 100 steps adds params[0] / 20. For example, 1000 gives a step of 50 and a
        // last scrollY of 5000.
        final int amount = params[0] / 20;
        int scrollBy = 0;
        for (int i = 0; i < 100; i++) {
            try {
                // The loop takes about 2 seconds. An interrupt is only printed and does not stop
                // the loop.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            scrollBy += amount;
            final int scrollY = scrollBy;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only BOTTOM moves the view, and scrollTo sets an absolute offset each step.
                    if (direction == direction.BOTTOM) {
                        scrollView.scrollTo(0, scrollY);
                    }
                }
            });
        }
        return null;
    }

    /**
     * This enum is used for specifying a direction for the scrolling
     */
    public enum ScrollDirection {
        LEFT, RIGHT, TOP, BOTTOM
    }

}
