/*
 * Robolectric check of the notification inbox. One push is saved through the UserRequestManager
 * singleton before the activity is built, so the list the screen reads when it is created already
 * holds it. The test then expects that opening the inbox has marked the push read, and that the
 * close button finishes the activity.
 */
package in.solsavia.android.ui.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The inbox lists the stored pushes and marks them read; its close button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class NotificationActivityTest {

    @Test
    public void listsTheStoredPushesAndMarksThemRead() {
        // The push needs a primary key as well as a title and message, because the saved record
        // and its read state are kept against that key.
        NotificationDetail push = new NotificationDetail();
        push.setPrimaryKey("p1");
        push.setTitle("Gate changed");
        push.setMessage("Now boarding at gate 4");
        UserRequestManager.getInstance().saveNotificationData(push);

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notification_list);
        // Measuring and laying out the RecyclerView is what makes it bind rows; without this the
        // list has no children in the test, and getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gate changed", ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
        // No read call is made here, so an unread count of zero shows that opening the inbox alone
        // marked the saved push read.
        assertEquals(0, UserRequestManager.getInstance().getUnreadNotificationCounts());

        screen.findViewById(R.id.notification_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
