/*
 * Keeps four static maps, keyed by notification id, that track a live push's timer, countdown, GIF
 * frame loop and carousel state, and tears them all down when the push is dismissed. Every map
 * access happens in a method synchronized on the class, so registration from one thread and
 * removal from the receiver cannot interleave. Entries stay until removeTimer, stopGifAnimation or
 * release removes them, and onReceive calls all three.
 */
package com.quadavan.push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadavan.push.internal.timer.TimerCountdown;
import com.quadavan.push.templates.TimerTemplate;

import java.util.HashMap;
import java.util.Map;

/**
 * Told when a timer or animated push is swiped away (extra "gifNotificationId"); also keeps, per
 * notification id, what runs for a live push: its timer, countdown, frame loop and carousel state.
 */
public class GifNotificationDeleteReceiver extends BroadcastReceiver {
    private static final Map<Integer, TimerTemplate> timers = new HashMap<>();
    private static final Map<Integer, TimerCountdown> countdowns = new HashMap<>();
    private static final Map<Integer, FrameAnimator> animations = new HashMap<>();
    private static final Map<Integer, CarouselState> carousels = new HashMap<>();

    /** The product a catalog push shows. */
    public static class CarouselState {
        public int currentProduct;

        public void setCurrentProduct(int currentProduct) {
            this.currentProduct = currentProduct;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as id 0, so only entries registered under 0 are cleared.
        int id = intent.getIntExtra("gifNotificationId", 0);
        // The frame loop stops first, so no further frame reposts the notification that was swiped
        // away.
        stopGifAnimation(id);
        removeTimer(id);
        release(id);
    }

    public static synchronized void registerTimerTemplate(int id, TimerTemplate template) {
        timers.put(id, template);
    }

    public static synchronized void registerCountdown(int id, TimerCountdown countdown) {
        countdowns.put(id, countdown);
    }

    static synchronized void registerAnimation(int id, FrameAnimator animator) {
        animations.put(id, animator);
    }

    /** Stops the notification's timer and forgets it. */
    public static synchronized void removeTimer(int id) {
        TimerTemplate template = timers.remove(id);
        // The timer is cancelled only when a template was registered; an unknown id changes
        // nothing.
        if (template != null) template.cancelTimer();
        countdowns.remove(id);
    }

    public static synchronized void stopGifAnimation(int id) {
        FrameAnimator animator = animations.remove(id);
        if (animator != null) animator.stop();
    }

    public static synchronized CarouselState getCarouselState(int id) {
        CarouselState state = carousels.get(id);
        // The state is created on first request, so a new carousel sits at product 0 until
        // setCurrentProduct is called.
        if (state == null) carousels.put(id, state = new CarouselState());
        return state;
    }

    static synchronized void release(int id) {
        carousels.remove(id);
    }
}
