/*
 * Steps RatingsAnimation by hand: initialize it, set its start time to 0, then call
 * getTransformation at chosen times. After each step the test reads the views' translationX or
 * counts onFinished calls.
 */
package com.quadavan.activity.ratings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.Transformation;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class RatingsAnimationTest {
    /**
     * Gives the animation a 100 by 100 size, starts it at time 0, and steps it at 300 and 600 ms.
     */
    private static void run(RatingsAnimation a) {
        a.initialize(100, 100, 100, 100);
        a.setStartTime(0);
        a.getTransformation(300, new Transformation());
        a.getTransformation(600, new Transformation());
    }

    @Test
    public void reverseSlidesTheIncomingViewOutFirst() {
        View centre = new View(RuntimeEnvironment.getApplication());
        View graph = new View(RuntimeEnvironment.getApplication());
        // Both views get the same 100 by 10 bounds, matching the initialize call below, so each
        // starts from a known width.
        centre.layout(0, 0, 100, 10);
        graph.layout(0, 0, 100, 10);
        RatingsAnimation flip = new RatingsAnimation(centre, graph);
        // Reversal is set before initialize and before the first step.
        flip.reverse();
        flip.initialize(100, 10, 100, 10);
        flip.setStartTime(0);
        // A single step at 150 ms, partway through, before checking which view has moved.
        flip.getTransformation(150, new Transformation());
        // Reversed: the graph slides out first while the centre stays.
        assertTrue(graph.getTranslationX() < 0);
        assertEquals(0f, centre.getTranslationX(), 0f);
    }

    @Test
    public void onFinishedRunsOnceAtTheEnd() {
        View v = new View(RuntimeEnvironment.getApplication());
        final int[] calls = {0};
        // One view serves as both arguments, because only the callback count matters here.
        RatingsAnimation a = new RatingsAnimation(v, v) {
            @Override
            public void onFinished() {
                calls[0]++;
            }
        };
        run(a);
        // A further step at 700 ms, after the earlier steps; the count must still be one, so
        // stepping past the end does not fire onFinished again.
        a.getTransformation(700, new Transformation());
        assertEquals(1, calls[0]);
    }
}
