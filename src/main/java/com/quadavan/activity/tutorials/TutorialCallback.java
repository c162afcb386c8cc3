/*
 * Callbacks for a tutorial's lifecycle and progress: start, end, actions, slide changes, view
 * duration, skips and timer ticks.
 */
package com.quadavan.activity.tutorials;

public interface TutorialCallback {
    void onStart();
    void onEnd();
    void onAction(final String activityName, final String jid);
    void onSlideChanged(int type);
    void onViewDurationChanged(long viewDuration);
    void onSkipped(int skipIndex);
    void onTimerTick(long milliSecondsUntilFinished);
}
