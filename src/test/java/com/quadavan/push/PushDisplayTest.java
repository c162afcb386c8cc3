/*
 * Hands push payloads to the SDK's notification builder and inspects what is posted through
 * Robolectric's NotificationManager shadow. A stub server runs for the whole class to serve push
 * bundles. After each test the SDK process is restarted so that state from one push does not carry
 * into the next. The checks cover a repeated push id that posts only once, a big-image bundle
 * downloaded as a zip and shown in its layout, and a push without an id that posts nothing.
 */
package com.quadavan.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.stub.QuadaVanStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A push payload handed to the SDK is shown once as a notification carrying its title and text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpshotApplication.class, sdk = 35)
public class PushDisplayTest {

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        SdkProcess.restart();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each round
     * until at least one notification is posted. It returns whatever is posted at the end, which
     * is an empty list if nothing appeared in time.
     */
    private static List<Notification> shown() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * A minimal push in which bk carries the id, and title and alert carry the text expected in
     * the notification.
     */
    private static Bundle push(String id) {
        Bundle push = new Bundle();
        push.putString("bk", id);
        push.putString("title", "Gate change");
        push.putString("alert", "Your flight now leaves from gate 12");
        return push;
    }

    @Test
    public void simplePushIsShownOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        QuadaVan.getBKInstance().buildEnhancedPushNotification(context, push("push-1"), true);
        List<Notification> notifications = shown();
        assertEquals(1, notifications.size());
        assertEquals("Gate change", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The same id a second time; after a wait and a looper idle, the count is still expected
        // to be one.
        QuadaVan.getBKInstance().buildEnhancedPushNotification(context, push("push-1"), true);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown().size());
    }

    @Test
    public void bigImagePushShowsWithBundleFromServer() throws Exception {
        // Builds the bundle in memory as a zip: a folder named b1 that holds json.txt, describing
        // a big-image unit, and the 40 by 30 PNG it names.
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("b1/json.txt"));
            out.write("{\"Unit\":{\"layoutType\":\"big-image\",\"imageName\":\"a.png\"}}".getBytes());
            out.putNextEntry(new java.util.zip.ZipEntry("b1/a.png"));
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The stub serves the zip at push/b1.zip, the address set in bundle_url below, and
        // fileName matches the folder inside the zip.
        QuadaVanStubServer.files.put("push/b1.zip", zip.toByteArray());
        Bundle push = push("b1");
        push.putString("fileName", "b1");
        push.putString("bundle_url", QuadaVanStubServer.base() + "push/b1.zip");
        Context context = RuntimeEnvironment.getApplication();
        QuadaVan.getBKInstance().buildEnhancedPushNotification(context, push, true);
        android.widget.RemoteViews big = shown().get(0).bigContentView;
        assertEquals(com.quadavan.R.layout.bk_big_image_push_layout, big.getLayoutId());
        // Inflates the expanded view and expects the image view to hold a drawable, which shows
        // that the PNG from the bundle was loaded.
        android.view.View image = big.apply(context, new android.widget.FrameLayout(context)).findViewById(com.quadavan.R.id.push_image);
        assertTrue(((android.widget.ImageView) image).getDrawable() != null);
    }

    @Test
    public void pushWithoutIdIsIgnored() throws Exception {
        Bundle push = push("x");
        push.remove("bk");
        QuadaVan.getBKInstance().buildEnhancedPushNotification(RuntimeEnvironment.getApplication(), push, true);
        // Nothing is expected to be posted, so there is nothing to poll for; a fixed 300 ms pause
        // gives any posting time to happen before the empty check.
        Thread.sleep(300);
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
