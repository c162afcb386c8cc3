/*
 * Launches BKCustomWebActivity on a web-component campaign built by offerPage(), which carries the
 * page URL in the subtitle of CustomActivityData. The first test posts a deep-link action into the
 * screen's JsBridge and checks that it has reached the host callback once the screen is paused and
 * stopped. The second checks that the WebViewClient keeps a same-host link in the WebView but
 * hands a link to another host to an outside activity. The third checks that terminate finishes
 * both a stopped screen and a resumed one. The server starts once per class, and the SDK
 * singletons restart after each test.
 */
package com.quadavan.activity.customactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.activity.customactivity.pojo.CustomActivityData;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.stub.QuadaVanStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The web component opens its page; a deep link the page sends through its bridge reaches the host as a web-component action when the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class WebComponentTest {

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        SdkProcess.restart();
    }

    /** The web component's screen on the campaign page http://127.0.0.1:9/offer.html. */
    private static Intent offerPage() {
        CustomActivityData page = new CustomActivityData();
        page.setCount(1);
        // The subtitle is where the screen takes its URL from, and the first test asserts that the
        // WebView loaded exactly this string.
        page.setSubtitle("http://127.0.0.1:9/offer.html");
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_WEB_COMPONENT);
        data.setCustomPojo(page);
        return new Intent(RuntimeEnvironment.getApplication(), BKCustomWebActivity.class)
                .putExtra("bundle", SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_WEB_COMPONENT, data));
    }

    @Test
    public void pageDeepLinkReachesTheHost() throws Exception {
        SdkProcess.awaitSignIn();
        Object[] action = SdkProcess.captureAction("deepLink");
        Intent intent = offerPage();
        ActivityController<BKCustomWebActivity> screen = Robolectric.buildActivity(BKCustomWebActivity.class, intent).setup();
        WebView web = screen.get().webView;
        assertEquals("http://127.0.0.1:9/offer.html", shadowOf(web).getLastLoadedUrl());
        // performAction is called directly on the Java side, with the JSON the page's script would
        // post through the bridge.
        screen.get().new JsBridge().performAction("{\"a\":\"deeplink\",\"v\":\"app://offers\"}");
        // The assertions come after pause and stop because the action is reported to the host when
        // the screen closes, not at the bridge call.
        screen.pause().stop();
        assertEquals(BKActivityTypes.ACTIVITY_WEB_COMPONENT, action[0]);
        assertEquals("app://offers", action[1]);
    }

    @Test
    public void linkToAnotherSiteOpensOutsideThePage() throws Exception {
        SdkProcess.awaitSignIn();
        Intent intent = offerPage();
        BKCustomWebActivity screen = Robolectric.buildActivity(BKCustomWebActivity.class, intent).setup().get();
        WebView web = screen.webView;
        // The link has the same host and port as the campaign page, so it stays in this WebView
        // and the last loaded URL changes to it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:9/terms.html");
        assertEquals("http://127.0.0.1:9/terms.html", shadowOf(web).getLastLoadedUrl());
        // The link has a different host, so the WebView keeps terms.html as its last URL and the
        // link becomes the data of the next started activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://partner.example/deal");
        assertEquals("http://127.0.0.1:9/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://partner.example/deal", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void terminateClosesScreensBelowTheTopOne() throws Exception {
        SdkProcess.awaitSignIn();
        Intent intent = offerPage();
        ActivityController<BKCustomWebActivity> below = Robolectric.buildActivity(BKCustomWebActivity.class, intent).setup();
        // The first screen is stopped so that it sits below the second, resumed one. Idling after
        // terminate runs any work it posted before both screens are checked.
        below.pause().stop();
        ActivityController<BKCustomWebActivity> top = Robolectric.buildActivity(BKCustomWebActivity.class, intent).setup();
        QuadaVan.getBKInstance().terminate(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top.get().isFinishing());
        assertTrue(below.get().isFinishing());
    }
}
