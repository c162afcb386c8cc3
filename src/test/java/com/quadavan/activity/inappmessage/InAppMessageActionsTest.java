/*
 * Runs one-button in-app messages on BKActivity and checks where each action type leads. tap()
 * builds the message JSON from the given actionType, actionValue and buttonAction, launches
 * BKActivity, clicks the only button and returns the next started intent. The store, web, URI,
 * dial and share tests inspect that intent. The deep-link, inbox and don't-show-again tests
 * instead force a dispatch and wait until QuadaVanStubServer.events mentions the button id
 * go-btn-7. SdkTestBase resets the server and the SDK after every test, so @Before waits for
 * sign-in again.
 */
package com.quadavan.activity.inappmessage;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivity;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.stub.QuadaVanStubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An in-app message on its screen: each button action goes where it is meant to, and skip / don't-show-again reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class InAppMessageActionsTest extends SdkTestBase {

    @Before
    public void started() throws Exception {
        // Each test starts on a freshly restarted SDK, so sign-in must complete before taps can
        // produce events. await fails the test if the condition still does not hold after its 400
        // polls.
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated());
    }

    /**
     * Returns the first Button in a depth-first walk, or null when there is none. Each message
     * here has one button element, so the first Button found is the one under test.
     */
    private static Button button(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Shows a one-button message on BKActivity, taps the button and returns the screen it started next (or null). */
    private static Intent tap(int actionType, String value, int buttonAction) throws Exception {
        // Passes an empty jeId through setTitle; the inbox test calls the four-argument form with
        // null instead.
        return tap(actionType, value, buttonAction, "");
    }

    /**
     * Builds one section holding one type 4 element with id go-btn-7. The share test expects the
     * customFields value under customtext-1, "Fly with us", to come back as the shared text.
     */
    private static Intent tap(int actionType, String value, int buttonAction, String jeId) throws Exception {
        JSONObject json = new JSONObject().put("data", new JSONObject().put("id", "iam1").put("campaignId", "c1").put("messageId", "m1").put("layoutType", 1)
                .put("sections", new org.json.JSONArray().put(new JSONObject().put("order", 1).put("height", 40)
                        .put("elements", new org.json.JSONArray().put(new JSONObject().put("type", 4).put("id", "go-btn-7").put("text", "Go")
                                .put("actionType", actionType).put("actionValue", value).put("buttonAction", buttonAction)
                                .put("shareType", 2)))))
                .put("customFields", new JSONObject().put("customtext-1", "Fly with us")));
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE);
        // The jeId is carried in the title field of ActivityData, which is how the inbox case with
        // null is reproduced.
        data.setTitle(jeId);
        data.setInAppMessagePojo(new InAppMessage(json));
        Bundle bundle = SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE, data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKActivity.class).putExtra("bundle", bundle);
        BKActivity screen = Robolectric.buildActivity(BKActivity.class, intent).setup().get();
        // The search starts at the window's decor view, so it covers the whole layout that the
        // activity built from the JSON.
        Button go = button(screen.getWindow().getDecorView());
        assertNotNull(go);
        assertEquals("Go", go.getText().toString());
        go.performClick();
        // Idling runs whatever the click posted to the main looper before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void storeButtonOpensTheStore() throws Exception {
        // With action type 1, the web listing URL is rewritten to the market: scheme with the same
        // id query, for example details?id=com.example.trip.
        Intent next = tap(1, "https://play.google.com/store/apps/details?id=com.example.trip", 1);
        assertEquals("market://details?id=com.example.trip", next.getDataString());
    }

    @Test
    public void webButtonOpensInAppPage() throws Exception {
        // With action type 3, BKIAMWebActivity is started and the value travels as its url extra.
        Intent next = tap(3, "http://127.0.0.1:9/offer.html", 1);
        assertEquals(BKIAMWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/offer.html", next.getStringExtra("url"));
    }

    @Test
    public void uriButtonOpensTheUri() throws Exception {
        // With action type 5, the raw value becomes the data of an ACTION_VIEW intent.
        Intent next = tap(5, "app://boarding-pass", 1);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("app://boarding-pass", next.getDataString());
    }

    @Test
    public void dialButtonOpensTheDialler() throws Exception {
        // The telephony feature is declared before the tap so that the activity sees a device that
        // has it; ACTION_DIAL is then expected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        Intent next = tap(4, "tel://9876543210", 1);
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        // Only the end of the data is compared, so the tel prefix may be written differently from
        // the value given.
        assertTrue(next.getDataString().endsWith("9876543210"));
    }

    @Test
    public void shareButtonSharesThroughThePickedApp() throws Exception {
        // With action type 7, BKIAMShareActivity opens first; the app is picked and the text is
        // sent in a second step.
        Intent next = tap(7, "", 1);
        assertEquals(BKIAMShareActivity.class.getName(), next.getComponent().getClassName());
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareTarget";
        // Registers one app that answers ACTION_SEND for text/plain, so the share grid has an item
        // at position 0 to click.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        BKIAMShareActivity sheet = Robolectric.buildActivity(BKIAMShareActivity.class, next).setup().get();
        GridView apps = sheet.findViewById(R.id.shareGridView);
        apps.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that inner intent must carry the
        // message's customtext-1 text.
        assertEquals("Fly with us", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        // The server must receive an event naming the picked activity class, so the test polls for
        // that class name.
        await(() -> QuadaVanStubServer.events.toString().contains("com.example.chat.ShareTarget"));
    }

    @Test
    public void deepLinkButtonReachesTheHostAndSkipIsSent() throws Exception {
        Object[] action = SdkProcess.captureAction("deepLink");
        // With action type 2 and buttonAction 2, the deep-link value must reach the callback from
        // captureAction. The dispatch below must then deliver an event naming the button id.
        tap(2, "app://offers", 2);
        assertEquals(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE, action[0]);
        assertEquals("app://offers", action[1]);
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        await(() -> QuadaVanStubServer.events.toString().contains("go-btn-7"));
    }

    @Test
    public void skipOfAMessageOpenedFromTheInboxIsSent() throws Exception {
        tap(0, "", 2, null); // the inbox opens its activities without a jeId (ActivityManager: InboxActivity.getBody)
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        await(() -> QuadaVanStubServer.events.toString().contains("go-btn-7"));
    }

    @Test
    public void dontShowAgainIsSent() throws Exception {
        // Action type 0 with buttonAction 3; the test checks only that an event naming the button
        // id reaches the server.
        tap(0, "", 3);
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        await(() -> QuadaVanStubServer.events.toString().contains("go-btn-7"));
    }

    @Test
    public void priceFieldIsShownAsWritten() throws Exception {
        // The button text "Pay @price" with customFields @price set to "$5" must come out as "Pay
        // $5", showing the token is replaced verbatim with no number formatting.
        JSONObject json = new JSONObject().put("data", new JSONObject().put("id", "iam2").put("campaignId", "c1").put("messageId", "m1").put("layoutType", 1)
                .put("sections", new org.json.JSONArray().put(new JSONObject().put("order", 1).put("height", 40)
                        .put("elements", new org.json.JSONArray().put(new JSONObject().put("type", 4).put("id", "pay-btn").put("text", "Pay @price")))))
                .put("customFields", new JSONObject().put("@price", "$5")));
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE);
        data.setInAppMessagePojo(new InAppMessage(json));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKActivity.class)
                .putExtra("bundle", SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE, data));
        BKActivity screen = Robolectric.buildActivity(BKActivity.class, intent).setup().get();
        assertEquals("Pay $5", button(screen.getWindow().getDecorView()).getText().toString());
    }
}
