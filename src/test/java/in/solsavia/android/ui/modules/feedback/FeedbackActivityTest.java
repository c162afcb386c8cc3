/*
 * Fills in the feedback form and submits it against a started ApiServer. It then waits for the
 * activity to finish, which it does once the server accepts the feedback.
 */
package in.solsavia.android.ui.modules.feedback;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.server.ApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The feedback form sends the rating and comment to the server and closes once the server takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        ApiServer.start();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((LinearLayout) screen.findViewById(R.id.feedback_ratings)).getChildAt(4).performClick();
        ((EditText) screen.findViewById(R.id.et_feedback_subject)).setText("Flight");
        ((EditText) screen.findViewById(R.id.et_feedback_comment)).setText("Smooth boarding");
        ((EditText) screen.findViewById(R.id.et_feedback_mobile)).setText("9876543210");
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        // The reply arrives off the main thread, so the test polls. It sleeps 100 ms and idles the
        // main looper on each round, for at most 50 rounds (about five seconds). It stops early
        // once the screen is finishing.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
    }
}
