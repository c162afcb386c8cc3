package com.quadavan.activity.ratings;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides the rating card out to the left and the next step in from the right (outgoing and
 * incoming may be one view); onFinished runs once, when the new step is fully in.
 */
public class RatingsAnimation extends Animation {
    private View outgoing;
    private View incoming;
    private boolean startHidden;
    private boolean finished;

    public RatingsAnimation(View outgoing, View incoming) {
        this.outgoing = outgoing;
        this.incoming = incoming;
        setDuration(600);
    }

    /** The outgoing view is already gone: only the slide-in plays. */
    public void applyHiddenState() {
        startHidden = true;
    }

    public void onFinished() {
    }

    /** Plays the other way: the incoming view goes out and the outgoing one comes back. */
    public void reverse() {
        View v = outgoing;
        outgoing = incoming;
        incoming = v;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float width = incoming.getWidth();
        if (interpolatedTime < 0.5f && !startHidden) {
            outgoing.setTranslationX(-width * interpolatedTime * 2);
        } else {
            float in = startHidden ? interpolatedTime : (interpolatedTime - 0.5f) * 2;
            incoming.setTranslationX(width * (1 - in));
        }
        if (interpolatedTime >= 1f && !finished) {
            finished = true;
            incoming.setTranslationX(0);
            onFinished();
        }
    }
}
