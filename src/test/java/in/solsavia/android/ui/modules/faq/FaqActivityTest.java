package in.solsavia.android.ui.modules.faq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The FAQ opens from Home's help menu and lists the questions of the settings; a tap opens and closes the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FaqActivityTest {

    @After
    public void clearSettings() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("contact_us", ""));
    }

    @Test
    public void listsTheQuestionsAndTogglesTheAnswer() {
        Intent open = in.solsavia.android.ui.modules.contactUs.ContactUsActivityTest.openFromHome("faq");
        assertEquals(FaqActivity.class.getName(), open.getComponent().getClassName());
        FaqActivity screen = Robolectric.buildActivity(FaqActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        View item = ((LinearLayout) screen.findViewById(R.id.faq_list)).getChildAt(0);
        TextView answer = item.findViewById(R.id.tv_answer);
        assertEquals("Can I carry a pet?", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
        item.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        item.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }
}
