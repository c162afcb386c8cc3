/*
 * Posts a rich push for each template family and checks the layout of each notification's expanded
 * view, as well as the row of action buttons. Each bundle is written directly into the SDK's
 * push-bundle folder before the push is handed over, and bundle_url points at a local address the
 * test never serves. The test therefore expects the SDK to use the files already on disk. show
 * picks out the notification whose title matches the push, because notifications from earlier
 * pushes in the same test stay posted.
 */
package com.quadavan.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.inbox.InboxManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A rich push of each template family, handed to the SDK as the app does, is shown in its template's layout with its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RichPushTemplatesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Base push: bk holds the id, the title is made unique by that id so show can find it, alert
     * holds the text, and cType and isLocal are both set to 1.
     */
    private Bundle push(String id) {
        Bundle push = new Bundle();
        push.putString("bk", id);
        push.putString("title", "Sale " + id);
        push.putString("alert", "Fares from 999");
        push.putString("cType", "1");
        push.putString("isLocal", "1");
        return push;
    }

    /** A push whose bundle (json.txt and one image) is already extracted where the SDK keeps push bundles. */
    private Bundle withUnit(String id, JSONObject unit) throws Exception {
        // The folder is the SDK's hidden directory plus bkEnhancedPush and the id, and the same id
        // is later given as fileName.
        File dir = new File(InboxManager.getHiddenDir(app) + File.separator + "bkEnhancedPush" + File.separator + id);
        dir.mkdirs();
        Files.write(new File(dir, "json.txt").toPath(), new JSONObject().put("Unit", unit).toString().getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle push = push(id);
        push.putString("fileName", id);
        push.putString("bundle_url", "http://127.0.0.1:9/" + id + ".zip");
        return push;
    }

    /**
     * Hands the push over, then polls up to 100 times, 50 ms apart, idling the main looper, for a
     * notification whose title equals the push's title. It fails with the push id if none appears.
     */
    private Notification show(Bundle push) throws Exception {
        QuadaVan.getBKInstance().buildEnhancedPushNotification(app, push, true);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (push.getString("title").equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) return n;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no notification for " + push.getString("bk"));
    }

    /**
     * A unit of the given layout type with a main image and the given number of attachments; each
     * attachment reuses a.png under its own mediaId (p0, p1 and so on).
     */
    private static JSONObject unit(String layoutType, int images) throws Exception {
        JSONArray attachments = new JSONArray();
        for (int i = 0; i < images; i++) attachments.put(new JSONObject().put("imageName", "a.png").put("mediaId", "p" + i));
        return new JSONObject().put("layoutType", layoutType).put("imageName", "a.png").put("attachments", attachments);
    }

    @Test
    public void eachTemplateShowsInItsLayout() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pairs each layoutType with the layout its expanded view is expected to use.
        Object[][] templates = {
                {"big-image", R.layout.bk_big_image_push_layout}, {"image-overlay", R.layout.bk_banner_push_layout},
                {"inline-image", R.layout.bk_inline_image_push_layout}, {"carousel", R.layout.bk_auto_carousel_push_layout},
                {"multi-icon", R.layout.bk_multi_icon_push_layout}, {"catalog1", R.layout.bk_horizontal_catalog_layout},
                {"catalog2", R.layout.bk_vertical_catalog_layout}, {"manual-carousel", R.layout.bk_manual_carousel_layout}};
        for (Object[] t : templates) {
            // Each template gets its own id, and so its own folder and title, with three
            // attachments.
            Notification n = show(withUnit("p-" + t[0], unit((String) t[0], 3)));
            // The layoutType is used as the assertion message, so a failure names the template.
            assertEquals(t[0].toString(), (int) t[1], n.bigContentView.getLayoutId());
        }
        // Timer pushes come without a bundle, and the test expects the duration JSON alone to
        // choose the layout. With bar_color #000000 the plain timer layout is expected; with
        // #ff0000 the progress-bar layout is expected.
        Bundle timer = push("p-timer");
        timer.putString("duration", new JSONObject().put("bar_color", "#000000").put("color", "#ffffff").put("hrs", "0").put("mins", "5").toString());
        assertEquals(R.layout.bk_timer_push_layout, show(timer).bigContentView.getLayoutId());
        Bundle progress = push("p-progress");
        progress.putString("duration", new JSONObject().put("bar_color", "#ff0000").put("color", "#ffffff").put("hrs", "0").put("mins", "5").toString());
        Notification shown = show(progress);
        assertEquals(R.layout.bk_timer_progressbar_push_layout, shown.bigContentView.getLayoutId());
        View bar = shown.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.progressBar);
        // The progress bar is an ImageView, and it is expected to hold a drawable once the view is
        // applied.
        assertNotNull(((android.widget.ImageView) bar).getDrawable());
    }

    @Test
    public void actionButtonsAreAddedUnderTheMessage() throws Exception {
        Bundle push = push("p-buttons");
        // Two call-to-action buttons given as a JSON array string; the second button has an empty
        // action.
        push.putString("cta", new JSONArray()
                .put(new JSONObject().put("buttonName", "Book").put("Action", "app://book").put("btnId", "b1"))
                .put(new JSONObject().put("buttonName", "Later").put("Action", "").put("btnId", "b2")).toString());
        View big = show(push).bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Sale p-buttons", ((TextView) big.findViewById(R.id.push_title_text)).getText().toString());
        View buttons = big.findViewById(R.id.main_buttons_layout);
        assertNotNull(buttons);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // The first child of the buttons layout holds the first button's label.
        TextView first = (TextView) ((ViewGroup) ((ViewGroup) buttons).getChildAt(0)).findViewById(R.id.button_text);
        assertEquals("Book", first.getText().toString());
    }
}
