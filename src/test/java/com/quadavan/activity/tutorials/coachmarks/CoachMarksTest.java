/*
 * Starts the stub server once for the class and restarts the SDK process after each test. show
 * signs in, builds a host activity with a Button tagged search_btn, and asks the SDK for a
 * tutorial on its root. It then parses a type-2 tutorial whose first element targets that tag,
 * opens BKActivity with it, follows the intent that BKActivity starts, and returns the opened
 * BKInteractiveTutorialActivity. The tests tap next: with action 6 it steps to the last tip,
 * finishes and sends an event naming t1; with action 2 it raises a deep link carrying the button's
 * URL.
 */
package com.quadavan.activity.tutorials.coachmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.activity.tutorials.TutorialParser;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivity;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.stub.QuadaVanStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Coach marks: BKActivity hands a type-2 tutorial to the coach-mark screen, which anchors each tip on the host's view by tag; next steps through and answers, a deep-link button reaches the host. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class CoachMarksTest {
    private static final String BUTTON = "{\"type\":\"%s\",\"text\":\"%s\",\"bgColor\":\"#1E88E5\",\"opacity\":1,\"fontSize\":14,\"fontColor\":\"#FFFFFF\",\"fontStyle\":[],\"actionType\":%d,\"android_url\":\"app://search\"}";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for all tests in the class, on the default port.
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        // Each test's show signs in again against a freshly restarted SDK process.
        SdkProcess.restart();
    }

    /**
     * Builds one tutorial element anchored to the view tagged target. Its footer holds a next
     * button with the given actionType and a skip button with actionType 0.
     */
    private static String element(String target, String text, int nextAction) {
        return "{\"target_id\":\"" + target + "\",\"borderColor\":\"#FF0000\",\"position\":50,\"scaleType\":0,\"bgImage\":\"\","
                + "\"description\":{\"text\":\"" + text + "\",\"bgColor\":\"#FFFFFF\",\"opacity\":1,\"fontSize\":14,\"textAlignment\":\"left\"},"
                + "\"footer\":{\"bgColor\":\"#FFFFFF\",\"opacity\":1,\"buttons\":[" + String.format(BUTTON, "next", "Next", nextAction) + ","
                + String.format(BUTTON, "skip", "Skip", 0) + "]}}";
    }

    /** The host screen shows a tagged search button and asks for a tutorial on it; the tutorial opens. */
    private static BKInteractiveTutorialActivity show(int nextAction) throws Exception {
        SdkProcess.awaitSignIn();
        // A plain host Activity whose content root holds the tagged button, so the tutorial has a
        // view to anchor to.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        Button search = new Button(host);
        // The tag matches the first element's target_id.
        search.setTag("search_btn");
        root.addView(search);
        host.setContentView(root);
        // The request is made on the host's root view with an empty tag before the tutorial
        // screens are built.
        QuadaVan.getBKInstance().getActivity(root, BKActivityTypes.ACTIVITY_TUTORIAL, "", null);
        // Two elements: the first is anchored to search_btn with the test's next action; the
        // second targets "none", which no view carries, and has next action 6.
        String json = "{\"activityType\":\"" + BKActivityTypes.ACTIVITY_TUTORIAL.getValue() + "\",\"data\":{\"id\":\"t1\",\"campaignId\":\"c1\",\"tutorialType\":2,"
                + "\"inboxVariables\":\"{}\",\"elements\":[" + element("search_btn", "Search flights here", nextAction) + "," + element("none", "All set", 6) + "]}}";
        ActivityData data = new TutorialParser(json).parseActivity();
        Bundle bundle = SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_TUTORIAL, data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKActivity.class).putExtra("bundle", bundle);
        BKActivity first = Robolectric.buildActivity(BKActivity.class, intent).setup().get();
        // BKActivity starts the next screen itself. getNextStartedActivity reads that intent,
        // which must name BKInteractiveTutorialActivity before it is used to build the tutorial
        // screen.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(BKInteractiveTutorialActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BKInteractiveTutorialActivity.class, next).setup().get();
    }

    @Test
    public void nextStepsThroughTipsAndAnswers() throws Exception {
        // Action 6 on the first next button makes a tap move to the next tip.
        BKInteractiveTutorialActivity tips = show(6);
        // Non-null bounds show that the tip found the tagged button.
        assertNotNull(tips.anchorBounds);
        assertEquals("Search flights here", tips.contentText.getText().toString());
        tips.nextButton.performClick();
        assertEquals(1, tips.currentIndex);
        assertEquals("All set", tips.contentText.getText().toString());
        // A tap on the last tip's next button closes the screen.
        tips.nextButton.performClick();
        assertTrue(tips.isFinishing());
        // Forces queued events out at once rather than waiting for a scheduled send.
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        // Polls up to 400 times with 50 ms sleeps, about 20 s in all, idling the main looper each
        // round so posted work runs, until the stub server's events mention t1.
        for (int i = 0; i < 400 && !QuadaVanStubServer.events.toString().contains("t1"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(QuadaVanStubServer.events.toString().contains("t1"));
    }

    @Test
    public void deepLinkButtonReachesTheHost() throws Exception {
        // Action 2 on the first next button turns the tap into a deep link instead of a step.
        BKInteractiveTutorialActivity tips = show(2);
        // Registered before the click; index 1 receives the URL, taken from the button's
        // android_url.
        Object[] link = SdkProcess.captureAction("deeplink_keyValue");
        tips.nextButton.performClick();
        assertEquals("app://search", link[1]);
        assertTrue(tips.isFinishing());
    }
}
