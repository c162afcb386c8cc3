/*
 * Checks which profile part UserProfileActivity shows when HomeViewModel opens it, and the
 * contact-update flow. Before each test the local ApiServer is started and a session with one
 * email and one phone entry is saved; after each, user data is cleared. openFromHome captures the
 * intent HomeViewModel starts on the application and builds the activity from it. shown idles the
 * looper and returns the fragment in frame_parent_fragment. The update test polls until the screen
 * finishes, then compares what the server recorded with what UserRequestManager stored.
 */
package in.solsavia.android.ui.modules.userProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import profile.EditProfileFragment;
import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import profile.OffersFragment;
import util.StringResources;
import utils.JsonUtils;
import viewmodel.HomeViewModel;
import profile.UserProfileFragment;

/** Home opens the profile on the part its drawer names (e_data.ex_open_from), the profile itself when none. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class UserProfileActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiServer.start();
        // The session's email and phone entries carry the keys E1 and M1, and the number is held
        // with a prefix before '*'; the checks below depend on both.
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"},"
                + "\"emailAddresses\":[{\"personEmailKey\":\"E1\",\"email\":\"asha@mail.in\"}],"
                + "\"phoneNumbers\":[{\"personPhoneNumberKey\":\"M1\",\"number\":\"91*9876543210\"}]}}", SessionResponseData.class));
    }

    @After
    public void signOut() {
        UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    private static UserProfileActivity openFromHome(String part) {
        // openProfile starts the activity from the application, so the intent is taken from the
        // application's shadow.
        new HomeViewModel(App.getInstance()).openProfile(part, "offersMbox");
        Intent opened = shadowOf(App.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(UserProfileActivity.class, opened).setup().get();
    }

    private static Fragment shown(UserProfileActivity screen) {
        // Idles the main looper so pending fragment transactions are committed before the lookup.
        ShadowLooper.idleMainLooper();
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);
    }

    @Test
    public void offersPartOpensTheOffers() {
        assertTrue(shown(openFromHome("Offers")) instanceof OffersFragment);
    }

    @Test
    public void noPartShowsTheSignedInPerson() {
        UserProfileActivity screen = openFromHome("");
        assertTrue(shown(screen) instanceof UserProfileFragment);
        // The signed-in text is the full name, the email and the number on three lines, with the
        // number shown without its prefix before '*'.
        assertEquals("Asha Rao\nasha@mail.in\n9876543210", ((TextView) screen.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void contactUpdateIsSavedAndTheScreenCloses() throws Exception {
        UserProfileActivity screen = openFromHome("update_contact_detail");
        assertTrue(shown(screen) instanceof EditProfileFragment);
        ((EditText) screen.findViewById(R.id.profile_email)).setText("asha.rao@mail.in");
        ((EditText) screen.findViewById(R.id.profile_phone)).setText("9811111111");
        screen.findViewById(R.id.profile_save).performClick();
        // Saving goes through the server, so this polls up to 50 times, 100 ms apart, until the
        // screen is finishing.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        // The server's recorded entries keep the keys of the session's entries, so the update
        // targets the existing email and phone entries.
        assertEquals("{\"personEmailKey\":\"E1\",\"email\":\"asha.rao@mail.in\"}", ApiServer.profile().get("email").toString());
        assertEquals("{\"personPhoneNumberKey\":\"M1\",\"number\":\"9811111111\"}", ApiServer.profile().get("number").toString());
        Person stored = UserRequestManager.getInstance().getPersonInfo();
        // The stored person has the new email, and the new number back in the prefixed form,
        // although the server received the number without the prefix.
        assertEquals("asha.rao@mail.in 91*9811111111", stored.getEmail() + " " + stored.getPhoneNumbers().get(0).getNumber());
    }

    @Test
    public void emptyEmailIsRefusedWithItsMessage() {
        UserProfileActivity screen = openFromHome("update_contact_detail");
        shown(screen);
        ((EditText) screen.findViewById(R.id.profile_email)).setText("");
        screen.findViewById(R.id.profile_save).performClick();
        ShadowLooper.idleMainLooper();
        // The refusal appears in a dialog whose message view must hold the emptyEmail string, and
        // the screen stays open.
        assertEquals(StringResources.getString("emptyEmail"), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
