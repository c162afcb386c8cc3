/*
 * Supplies FAQ content through a remote config default and opens the FAQ from Home's help menu. It
 * checks the listed question and that each tap on a row switches its answer between gone and
 * visible. The contact_us default is set before Home is built, and an @After overwrites it.
 */
package in.solsavia.android.ui.modules.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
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

/** The FAQ opens from Home's help menu and lists the questions of the settings; a tap opens and closes the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FaqActivityTest {

    @After
    public void clearSettings() {
        // Overwrites the contact_us default set by the test so its question does not appear in
        // later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("contact_us", ""));
    }

    @Test
    public void listsTheQuestionsAndTogglesTheAnswer() {
        // The FAQ is a JSON object with a faq array of question and answer pairs. The list's first
        // row should show this single question.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("contact_us", "{\"faq\":[{\"question\":\"Can I carry a pet?\",\"answer\":\"No.\"}]}"));
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops whatever Home started during setup so that the next intent read is the one the
        // help item starts.
        shadowOf(home).clearNextStartedActivities();
        home.onHelpItemClicked(StringResources.getString("faq"));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), open.getComponent().getClassName());
        FaqActivity screen = Robolectric.buildActivity(FaqActivity.class, open).setup().get();
        // Runs posted main-thread work so the list is filled before its rows are read.
        ShadowLooper.idleMainLooper();
        View item = ((LinearLayout) screen.findViewById(R.id.faq_list)).getChildAt(0);
        TextView answer = item.findViewById(R.id.tv_answer);
        assertEquals("Can I carry a pet?", ((TextView) item.findViewById(R.id.title)).getText().toString());
        // Answers start collapsed. The two clicks below show that the row toggles rather than only
        // expanding.
        assertEquals(View.GONE, answer.getVisibility());
        item.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        item.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }
}
