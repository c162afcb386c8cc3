/*
 * Starts the stub server once for the class and restarts the SDK process after each test. Each
 * test signs in, builds a ScreenTipConfig in memory, and opens BkScreenTipActivity through open.
 * It then checks either the text in the dialog that appears or that the screen finishes on its
 * own. A tip whose takenFlag is 1 is treated as already taken and is skipped.
 */
package com.quadavan.activity.screenTips;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.activity.screenTips.pojos.ScreenTipConfig;
import com.quadavan.activity.screenTips.pojos.ScreenTipItem;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activitymanager.BkScreenTipActivity;
import com.quadavan.stub.QuadaVanStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screen-tip screen shows the first tip not yet taken, in a dialog over the app. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class ScreenTipTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for all tests in the class, on the default port.
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        // Restarting after every test means the next test's awaitSignIn begins from a fresh SDK
        // process.
        SdkProcess.restart();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; it returns
     * false when none matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void firstUntakenTipIsShown() throws Exception {
        SdkProcess.awaitSignIn();
        ScreenTipConfig tips = new ScreenTipConfig();
        for (String text : new String[]{"Web check-in opens 48 hours before", "Carry a photo id"}) {
            ScreenTipItem tip = new ScreenTipItem();
            // Ids come from the list size before each add, giving t0 and t1.
            tip.tipId = "t" + tips.screenTips.size();
            tip.text = text;
            tip.textColor = "#212121";
            tip.backgroundColor = "#ffffff";
            tip.shadowColor = "#000000";
            tips.screenTips.add(tip);
        }
        // The first tip is marked taken, so the expected tip is the second one, "Carry a photo
        // id".
        tips.screenTips.get(0).takenFlag = 1;
        open(tips);
        // Idling the main looper runs work the screen posted, so the dialog exists and is showing
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The tip text is searched in the dialog window's decor view, not in the activity's
        // layout.
        assertTrue(shows(dialog.getWindow().getDecorView(), "Carry a photo id"));
    }

    @Test
    public void tipsAllTakenCloseTheScreen() throws Exception {
        SdkProcess.awaitSignIn();
        ScreenTipConfig tips = new ScreenTipConfig();
        // displayMode is set to 1 and the only tip is already taken, so no tip remains to show.
        tips.displayMode = 1;
        ScreenTipItem tip = new ScreenTipItem();
        tip.takenFlag = 1;
        tips.screenTips.add(tip);
        // isFinishing is read right after setup, so the screen must close itself while being
        // created, started and resumed.
        assertTrue(open(tips).isFinishing());
    }

    /** Opens the tips on the SDK's screen-tip screen, with no tag. */
    private static BkScreenTipActivity open(ScreenTipConfig tips) {
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_SCREEN_TIPS);
        data.setScreenTipsPojo(tips);
        Bundle bundle = new Bundle();
        // The type goes into the bundle twice: as the int "ActivityType" and inside the serialized
        // ActivityData under "activity".
        bundle.putInt("ActivityType", BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue());
        bundle.putSerializable("activity", data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BkScreenTipActivity.class).putExtra("bundle", bundle).putExtra("actTag", "");
        // setup runs create, start, postCreate, resume and visible before the activity is
        // returned.
        return Robolectric.buildActivity(BkScreenTipActivity.class, intent).setup().get();
    }
}
