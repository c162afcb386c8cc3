/*
 * Builds a BKRatingView of the like/dislike type over a RatingData, taps its second Button and
 * checks what the tap wrote into the data and how often the submit callback ran.
 */
package com.quadavan.activity.ratings.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadavan.activity.ratings.RatingType;
import com.quadavan.activity.ratings.RatingValue;
import com.quadavan.activity.ratings.pojos.RatingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A like/dislike rating takes the tapped choice and submits it at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RatingViewTest {

    /**
     * Depth-first, pre-order search for the index-th Button in the tree. seen is a one-element
     * array, so the count carries across the recursive calls; for index 1 it returns the second
     * Button met. It returns null when there are fewer Buttons than that.
     */
    private static Button button(View view, int index, int[] seen) {
        if (view instanceof Button && seen[0]++ == index) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), index, seen);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void dislikeIsTakenAndSubmitted() {
        RatingData rating = new RatingData();
        // The like/dislike type is stored in the questionCount field.
        rating.questionCount = RatingType.RATING_LIKE_DISLIKE.getValue();
        int[] submits = {0};
        BKRatingView view = new BKRatingView(RuntimeEnvironment.getApplication(), rating, () -> submits[0]++);
        // Index 1 is the second Button in tree order, which the test expects to be the dislike
        // choice.
        button(view, 1, new int[]{0}).performClick();
        // The chosen value lands in the field named padding.
        assertEquals(RatingValue.RATING_DIS_LIKE.getValue(), rating.padding);
        assertTrue(rating.isSkipAllowed);
        // One tap gives exactly one submit, with no separate confirm step.
        assertEquals(1, submits[0]);
    }
}
