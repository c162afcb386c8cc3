/*
 * Drives the swipe tutorial through BKActivity under Robolectric against a stub server that is
 * started once for the class, and restarts the SDK process after each test. Each test waits for
 * sign-in and builds a Tutorial whose slide images are real PNG files written to the app's files
 * folder. It hands the Tutorial to open, which wraps it in an ActivityData inside the intent
 * bundle the activity reads. The first test checks that there is one pager page per unit, that the
 * skip button shows after the looper is idled, and that clicking the button finishes the activity.
 * The second test checks that a section button is still drawn when its font colour is empty.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.SdkProcess;
import com.quadavan.stub.QuadaVanStubServer;
import com.quadavan.activity.tutorials.Tutorial;
import com.quadavan.activity.tutorials.TutorialSection;
import com.quadavan.activity.tutorials.TutorialUnit;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivity;
import com.quadavan.activitymanager.BKActivityTypes;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A swipe tutorial opens in the activity screen with a page per slide; its close button shows after the wait and closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class SwipeTutorialTest {

    /**
     * The stub server starts once for the whole class, before any test calls
     * SdkProcess.awaitSignIn.
     */
    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        // Restarting after each test keeps one test's sign-in and opened activity from carrying
        // into the next.
        SdkProcess.restart();
    }

    @Test
    public void slidesShowAndCloseButtonEndsTheTutorial() throws Exception {
        SdkProcess.awaitSignIn();
        Tutorial tutorial = new Tutorial();
        tutorial.units = new ArrayList<>();
        // Two units with indexes 0 and 1, each with its own slide file, so the pager should report
        // a count of 2.
        for (int i = 0; i < 2; i++) {
            TutorialUnit unit = new TutorialUnit();
            unit.index = i;
            unit.imageName = "slide" + i + ".png";
            // The image is written before open, so the file under activityDirPath already exists
            // when the activity loads it.
            writeSlide(unit.imageName);
            tutorial.units.add(unit);
        }
        // An empty section list, so this test shows no section buttons.
        tutorial.sections = new ArrayList<>();
        tutorial.exitMode = 1;
        tutorial.showSkipAfter = 1;
        BKActivity activity = open(tutorial);

        View root = activity.findViewById(R.id.BK_TUTORIAL_ROOT);
        assertNotNull(root);
        // The swipe view is reached through the tag the root carries under BK_TUTORIAL_TAG, which
        // gives the test its pager and skip button fields.
        BKSwipeTutorialView tutorialView = (BKSwipeTutorialView) root.getTag(R.id.BK_TUTORIAL_TAG);
        assertEquals(2, tutorialView.viewPager.getAdapter().getCount());
        // Main-looper time moves on 1100 ms before the skip button is checked; with showSkipAfter
        // at 1, the button is expected to be visible by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, tutorialView.skipButton.getVisibility());
        tutorialView.skipButton.performClick();
        // Idling lets any work posted by the click run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a 20 by 20 ARGB_8888 bitmap as a PNG at quality 100 into the files directory, the
     * same directory open passes as activityDirPath, so the unit's image name resolves to a
     * readable image.
     */
    private static void writeSlide(String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), name))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the tutorial on the SDK's screen, its files in the app's files folder. */
    private static BKActivity open(Tutorial tutorial) {
        // Colours are set here for every tutorial opened, so callers only fill in units, sections
        // and exit settings.
        tutorial.timerBGColor = "#000000";
        tutorial.timerTextColor = "#ffffff";
        // Points the tutorial at the files directory where writeSlide put the images.
        tutorial.activityDirPath = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_TUTORIAL);
        data.setTutorialPojo(tutorial);
        Bundle bundle = new Bundle();
        // The type is sent twice: as the int under ActivityType and again inside the serialized
        // ActivityData.
        bundle.putInt("ActivityType", BKActivityTypes.ACTIVITY_TUTORIAL.getValue());
        bundle.putSerializable("activity", data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKActivity.class).putExtra("bundle", bundle);
        // setup() runs create, start and resume, so the tutorial views exist when this method
        // returns.
        return Robolectric.buildActivity(BKActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search from view for the first Button whose text equals text, returning null
     * when none matches; contentEquals compares against the CharSequence that getText returns.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void aButtonWithoutFontColourStillShows() throws Exception {
        SdkProcess.awaitSignIn();
        Tutorial tutorial = new Tutorial();
        tutorial.units = new ArrayList<>();
        TutorialUnit unit = new TutorialUnit();
        unit.imageName = "slide.png";
        writeSlide(unit.imageName);
        tutorial.units.add(unit);
        TutorialSection section = new TutorialSection();
        section.title = "Book now";
        section.backgroundColor = "#0000FF";
        // An empty font colour is the case under test; the button must still be drawn with only
        // its background colour given.
        section.fontColor = "";
        section.fontSize = 14;
        section.androidUrl = "";
        section.linkType = "";
        tutorial.sections = new ArrayList<>();
        tutorial.sections.add(section);
        // This test sets no showSkipAfter and only looks for the section button.
        tutorial.exitMode = 2;
        BKActivity activity = open(tutorial);

        View root = activity.findViewById(R.id.BK_TUTORIAL_ROOT);
        assertNotNull(root);
        // A Button titled "Book now" anywhere under the root shows that the section was turned
        // into a button.
        assertNotNull(findButton(root, "Book now"));
    }
}
