/*
 * Robolectric checks of the messaging service's two entry points, onMessageReceived and
 * onNewToken, on one service instance per test. An ordinary data push must be stored, broadcast
 * and posted as a notification whose tap opens the splash screen with the stored record's key. A
 * push carrying the "grayVersion" flag and its own notification text is shown but not stored. A
 * push carrying the SDK's keys is left to the SDK. Posted notifications are read back from
 * Robolectric's NotificationManager shadow, and the SDK is restarted after each test so its state
 * does not reach the next test.
 */
package in.solsavia.android.ui.modules.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.quadavan.SdkProcess;

import in.solsavia.android.App;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.modules.splash.SplashActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push is stored, broadcast and shown (opening the splash); the SDK's own pushes go to the SDK; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class IndigoFirebaseMessagingServiceTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly created
     * service.
     */
    private final IndigoFirebaseMessagingService service = Robolectric.setupService(IndigoFirebaseMessagingService.class);

    @After
    public void endSdk() throws Exception {
        // Restarting after every test, including those that never reach the SDK, means a push the
        // SDK took in one test cannot post a notification during a later one.
        SdkProcess.restart();
    }

    /**
     * Every notification posted so far in this test, in posting order, read from the shadow of the
     * application's NotificationManager.
     */
    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aPushIsStoredBroadcastAndShownOpeningTheSplash() {
        Map<String, String> data = new HashMap<>();
        data.put("Title", "Gate changed");
        data.put("Message", "Now boarding at gate 4");
        // Only data keys are given ("Title" and "Message") and the notification part is null, so
        // the notification's text must come from the data.
        service.onMessageReceived(new RemoteMessage(data, null));

        NotificationDetail stored = UserRequestManager.getInstance().getNotificationList().get(0);
        assertEquals("Gate changed", stored.getTitle());
        // The stored push goes out as a broadcast with the action NORMAL_NOTIFICATION, and the
        // check reads the first broadcast sent.
        assertEquals("NORMAL_NOTIFICATION", shadowOf(App.getInstance()).getBroadcastIntents().get(0).getAction());
        Notification notification = shown().get(0);
        assertEquals("Now boarding at gate 4", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent the content PendingIntent was built from, so the tap's
        // target and extras can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The "ex_notification_id" extra carries the stored record's primary key, which links the
        // tap on the notification to its saved entry.
        assertEquals(stored.getPrimaryKey(), open.getStringExtra("ex_notification_id"));
    }

    @Test
    public void anUpdatePushWithItsOwnTextIsShownThoughNoRecordIsKept() {
        Map<String, String> data = new HashMap<>();
        data.put("grayVersion", "true");
        // The data holds only the "grayVersion" flag, while the title and body come from the
        // notification part.
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Update ready", "Get the new version", null)));

        // No record is stored for this push, yet it is broadcast (as SILENT_NOTIFICATION) and
        // still posted with the notification part's body.
        assertTrue(UserRequestManager.getInstance().getNotificationList().isEmpty());
        assertEquals("SILENT_NOTIFICATION", shadowOf(App.getInstance()).getBroadcastIntents().get(0).getAction());
        assertEquals("Get the new version", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theSdksOwnPushIsShownByTheSdk() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("bk", "push-7");
        data.put("title", "Your offer");
        data.put("alert", "10% off add-ons");
        service.onMessageReceived(new RemoteMessage(data, null));
        // The SDK posts its notification on its own schedule, so the test waits until one appears
        // before reading it.
        SdkProcess.await(() -> !shown().isEmpty());
        assertEquals("Your offer", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        // The app's own list stays empty, which shows that the "bk" push went only to the SDK.
        assertTrue(UserRequestManager.getInstance().getNotificationList().isEmpty());
    }

    @Test
    public void aNewTokenIsKeptAndMarkedForTheServer() {
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(App.getInstance());
        prefs.saveFcmToken("fcm_token", "old");
        // Both the old token and a true flag are set first, so the test can see both values
        // replaced.
        prefs.putBoolean("is_token_updated", true);
        service.onNewToken("new");
        assertEquals("new", prefs.getFcmToken("fcm_token"));
        // Along with the new token, the "is_token_updated" flag is set back to false; that false
        // value is the "marked for the server" state named in the test.
        assertFalse(prefs.getBoolean("is_token_updated"));
    }
}
