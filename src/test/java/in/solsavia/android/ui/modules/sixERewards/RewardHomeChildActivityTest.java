/*
 * Checks the help and benefits buttons on the rewards card screen. programme() saves an empty
 * session, so the card screen appears. It also seeds the remote config key "rewards" with one
 * question and one benefit. openFromCardScreen reuses RewardHomeActivityTest.openFromHome, clicks
 * a button, and then builds the started screen from the captured Intent. reset() clears the
 * session and the key after each test.
 */
package in.solsavia.android.ui.modules.sixERewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.ui.modules.userProfile.rewardsBenefits.RewardBenefitActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The card screen's help and benefits open the programme's questions and benefits (remote config "rewards"). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class RewardHomeChildActivityTest {

    @Before
    public void programme() {
        new UserDao().saveSessionData(new SessionResponseData());
        // The JSON has a "questions" section and a "benefits" section, each with a title and an
        // info list of title and description pairs.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards",
                "{\"questions\":{\"title\":\"FAQ\",\"info\":[{\"title\":\"How to earn?\",\"description\":\"Fly.\"}]},"
                        + "\"benefits\":{\"title\":\"Benefits\",\"info\":[{\"title\":\"Lounge\",\"description\":\"Free access.\"}]}}"));
    }

    @After
    public void reset() {
        // Runs after each test. It clears the session and sets "rewards" back to an empty default,
        // so these entries don't reach other tests.
        new UserDao().clearSessionData();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards", ""));
    }

    /** The screen the card screen's button opens, started. */
    private static <A extends Activity> A openFromCardScreen(int button, Class<A> type) {
        RewardHomeActivity home = RewardHomeActivityTest.openFromHome();
        // The looper is idled so the card fragment is attached before its button is looked up by
        // id.
        ShadowLooper.idleMainLooper();
        home.findViewById(button).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // The screen is built from the very Intent the button started, so any extras the card
        // screen added reach it.
        A screen = Robolectric.buildActivity(type, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void helpShowsTheQuestionsAndBackCloses() {
        RewardHomeChildActivity help = openFromCardScreen(R.id.btn_reward_help, RewardHomeChildActivity.class);
        // The section title comes from the "title" field of the questions section.
        assertEquals("FAQ", ((TextView) help.findViewById(R.id.title)).getText().toString());
        // Each item is shown as its title and description joined by a newline, so the one entry
        // gives "How to earn?\nFly.".
        assertEquals("How to earn?\nFly.", ((TextView) help.findViewById(R.id.text)).getText().toString());
        // Back on the help screen finishes it.
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void benefitsShowTheProgrammesBenefits() {
        // The benefits button opens a different activity class that reads the "benefits" section.
        RewardBenefitActivity benefits = openFromCardScreen(R.id.btn_reward_benefits, RewardBenefitActivity.class);
        assertEquals("Benefits", ((TextView) benefits.findViewById(R.id.title)).getText().toString());
        // The benefit entry has the same title, newline, description layout as the questions.
        assertEquals("Lounge\nFree access.", ((TextView) benefits.findViewById(R.id.text)).getText().toString());
    }
}
