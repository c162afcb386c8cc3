/*
 * Robolectric check of the passport eligibility screen. The declarations come from the
 * "passport_visa_declaration" Remote Config value, set as an in-memory default and cleared again
 * after the test. The screen is started through Navigator, so its extras travel the same path as
 * in the app. Continue starts nothing until each declaration with a mandatory check is ticked; it
 * then opens the passport form with the same extras and finishes.
 */
package in.solsavia.android.ui.modules.passportEligibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.passportInfo.PassportInfoActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The declarations of the settings; the passport form opens, with the screen's extras, once the mandatory check is ticked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PassportEligibilityActivityTest {

    @After
    public void clearSettings() {
        // An empty default replaces the JSON set by the test, so later tests in the same process
        // see no declarations.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("passport_visa_declaration", ""));
    }

    @Test
    public void goesOnToThePassportFormOnceTheMandatoryCheckIsTicked() {
        // Two declarations: the first has "mandatory_check" set to true with its own tick text,
        // and the second has no check at all.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("passport_visa_declaration",
                "{\"data\":[{\"declaration\":\"My passport is valid for six months\",\"mandatory_check\":true,\"mandatory_check_declaration\":\"I agree\"},"
                        + "{\"declaration\":\"Visa on arrival applies\"}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("pnr", "ABC123");
        new Navigator(host).openPassportEligibility(extras);
        // The activity is built from the Intent that Navigator actually started, so the "pnr"
        // extra reaches it as it would in the app.
        PassportEligibilityActivity screen = Robolectric.buildActivity(PassportEligibilityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The declaration rows are filled in from work posted to the main looper, so the looper is
        // drained before the rows are read.
        ShadowLooper.idleMainLooper();
        LinearLayout list = screen.findViewById(R.id.declaration_list);
        // A row whose declaration has no mandatory check hides its checkbox.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.cb_declaration).getVisibility());

        screen.findViewById(R.id.btn_eligibility_continue).performClick();
        // With the mandatory box still unticked, Continue starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_declaration)).setChecked(true);
        screen.findViewById(R.id.btn_eligibility_continue).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PassportInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ABC123", next.getStringExtra("pnr"));
        // On success the screen opens the form and also finishes itself, so back from the form
        // does not return here.
        assertTrue(screen.isFinishing());
    }
}
