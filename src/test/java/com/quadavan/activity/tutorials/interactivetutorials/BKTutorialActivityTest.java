/*
 * Starts BKTutorialActivity under Robolectric with a "dimensions" bundle holding width, height, x
 * and y. It then checks that the first child of the activity's root view is an
 * InteractiveTutorialFrameLayout.
 */
package com.quadavan.activity.tutorials.interactivetutorials;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.quadavan.activity.tutorials.InteractiveTutorialFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class BKTutorialActivityTest {
    @Test
    public void hostsTheTutorialFrame() {
        Bundle dims = new Bundle();
        dims.putInt("width", 100);
        dims.putInt("height", 50);
        dims.putInt("x", 10);
        dims.putInt("y", 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKTutorialActivity.class).putExtra("dimensions", dims);
        BKTutorialActivity activity = Robolectric.buildActivity(BKTutorialActivity.class, intent).setup().get();
        // The content frame's first child is the layout the activity set; the tutorial frame is
        // expected as that layout's first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof InteractiveTutorialFrameLayout);
    }
}
