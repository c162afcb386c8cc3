/*
 * Checks the landing screen against Firebase Remote Config values set as defaults before the
 * activity is built. A JSON string under one key supplies the tag line, and a UI config JSON under
 * another lets the Facebook login button be used. Clicks are judged only by the intent the screen
 * starts next. After each test both keys are overwritten with empty values.
 */
package in.solsavia.android.ui.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The landing: tag lines from remote config; guest opens Home, Facebook starts its login. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class LandingActivityTest {

    /**
     * Overwrites, after each test, both keys the tests set as defaults.
     */
    @After
    public void resetConfig() {
        Map<String, Object> none = new HashMap<>();
        none.put("landing_page_strings_v2", "");
        none.put("app_ui_config", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(none);
    }

    @Test
    public void showsTheRemoteTagLineAndGuestOpensHome() {
        // The tag line is the first entry of landingPageStrings in this JSON; it is set before the
        // screen is built so its setup can read it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("landing_page_strings_v2",
                "{\"landingPageStrings\":[\"Fly on time\"],\"promotions\":[]}"));
        LandingActivity screen = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals("Fly on time", ((TextView) screen.findViewById(R.id.tag_line_text)).getText().toString());

        // Guest entry starts Home directly; only the tail of the class name is matched.
        screen.findViewById(R.id.guest_button).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().endsWith("home.HomeActivity"));
    }

    @Test
    public void facebookButtonStartsTheFacebookLogin() {
        // Robolectric starts no provider the manifest declares; a device starts this one (the login SDK's init) first.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        // facebookLoginVisible set to true in the UI config makes the button present to click.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"facebookLoginVisible\":true}"));
        LandingActivity screen = Robolectric.buildActivity(LandingActivity.class).setup().get();
        screen.findViewById(R.id.facebook_login_button).performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        // Only the started component's package prefix is checked, since the login screen belongs
        // to the Facebook SDK; the null checks make a missing intent fail as a false assertion.
        assertTrue(login != null && login.getComponent() != null && login.getComponent().getClassName().startsWith("com.facebook."));
    }
}
