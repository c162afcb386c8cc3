/*
 * Checks the contact us path from Home. A shared helper seeds the contact_us remote config default
 * with JSON holding an office, a question URL and one FAQ, builds Home, and returns the intent the
 * help menu starts for a given item. The test opens that screen, expects the office number from
 * the JSON in its number view, and expects the see-all-FAQ button to start the FAQ screen.
 */
package in.solsavia.android.ui.modules.contactUs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.faq.FaqActivity;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import util.StringResources;

/** Contact us opens from Home's help menu, shows the registered office of the settings and goes on to the FAQ. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ContactUsActivityTest {

    /**
     * The JSON the contact_us setting holds; the number view is expected to show contactNumber
     * exactly as written here.
     */
    static final String CONTACT_US = "{\"registerdOffice\":{\"address\":\"Gurugram\",\"contactNumber\":\"0124 000 000\",\"emailId\":\"help@airline.example\"},"
            + "\"questionBaseUrl\":\"http://127.0.0.1/ask\",\"faq\":[{\"question\":\"Can I carry a pet?\",\"answer\":\"No.\"}]}";

    /** The screen Home's help menu opens for item. */
    static Intent openFromHome(String item) {
        // The default is set before Home is built, so the screens it starts see these settings.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("contact_us", CONTACT_US));
        // Registers the content provider under the app's authority before HomeActivity is built.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cleared so the intent returned is the one started by the help item.
        shadowOf(home).clearNextStartedActivities();
        // The item is a resource key, turned here into the displayed label that onHelpItemClicked
        // receives.
        home.onHelpItemClicked(StringResources.getString(item));
        return shadowOf(home).getNextStartedActivity();
    }

    @After
    public void clearSettings() {
        // Setting an empty default keeps later tests from seeing this office.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("contact_us", ""));
    }

    @Test
    public void showsTheOfficeAndOpensTheFaq() {
        Intent open = openFromHome("contactUs");
        assertEquals(ContactUsActivity.class.getName(), open.getComponent().getClassName());
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, open).setup().get();
        // Runs the work posted during setup before the number view is read.
        ShadowLooper.idleMainLooper();
        assertEquals("0124 000 000", ((TextView) screen.findViewById(R.id.tv_office_number)).getText().toString());
        screen.findViewById(R.id.btn_see_all_faq).performClick();
        assertEquals(FaqActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
