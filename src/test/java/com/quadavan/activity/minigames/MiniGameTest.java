/*
 * Builds a mini-games activity from JSON with MiniGamesRequest, opens BKMiniGamesWebActivity on it
 * under Robolectric, and then drives the screen's JavascriptBridge directly, the way the page
 * script would. The test first checks the payload the bridge hands out. It then sends a "response"
 * action and waits for the stub server to log an activity response request. Finally it sends
 * deeplink and removeGame, checks that the screen finishes, and checks that the captured deepLink
 * action holds the activity type and the link.
 */
package com.quadavan.activity.minigames;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.apirequests.MiniGamesRequest;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.stub.QuadaVanStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The wheel game gets its payload (an object in the served data) through the bridge, its outcome goes to the server, and its deep link reaches the host when the game is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class MiniGameTest extends SdkTestBase {
    /**
     * The bridge's payload is compared to this text with string equality, so getPayload must
     * return exactly these characters, including key order and the lack of spaces.
     */
    private static final String PAYLOAD = "{\"sectors\":[{\"reward_id\":\"r1\",\"reward_type\":\"1\"}]}";

    @Test
    public void gameOutcomeIsSentAndDeepLinkReachesHost() throws Exception {
        // Blocks until the SDK instance reports that it is authenticated, so every step below runs
        // against a signed-in SDK.
        await(QuadaVan.getBKInstance()::isBkAuthenticated);
        // The JSON has the shape of a served activity: an activityType and a data object whose
        // payload is PAYLOAD parsed into an object. parseActivity turns it into the ActivityData
        // that the screen reads from its bundle.
        ActivityData data = new MiniGamesRequest(new JSONObject().put("activityType", BKActivityTypes.ACTIVITY_MINI_GAMES.getValue())
                .put("data", new JSONObject().put("id", "g1").put("campaignId", "c1").put("gameUrl", "http://127.0.0.1:9/wheel.html")
                        .put("payload", new JSONObject(PAYLOAD))).toString()).parseActivity();
        Bundle bundle = SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_MINI_GAMES, data);
        // The returned array is filled in later, when the SDK raises a deepLink action. It must be
        // registered before the bridge sends the link. Index 0 ends up holding the activity type
        // and index 1 the link, as the last two assertions check.
        Object[] action = SdkProcess.captureAction("deepLink");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKMiniGamesWebActivity.class).putExtra("bundle", bundle);
        ActivityController<BKMiniGamesWebActivity> screen = Robolectric.buildActivity(BKMiniGamesWebActivity.class, intent).setup();
        // An inner-class instance bound to the activity that was set up, so each bridge call acts
        // on that screen.
        BKMiniGamesWebActivity.JavascriptBridge bridge = screen.get().new JavascriptBridge();
        assertEquals(PAYLOAD, bridge.getPayload());
        bridge.performAction("{\"a\":\"ready\"}");
        // The value is escaped twice, once for the Java literal and once because it is a JSON
        // string inside JSON, so the bridge receives {"sector":0} as text.
        bridge.performAction("{\"a\":\"response\",\"v\":\"{\\\"sector\\\":0}\"}");
        // The request list is read under its own lock because the stub server adds to it from its
        // own thread; the wait ends once any logged path ends in activity/response.json.
        await(() -> {
            synchronized (QuadaVanStubServer.requests) {
                return QuadaVanStubServer.requests.stream().anyMatch(r -> r.get("path").endsWith("activity/response.json"));
            }
        });
        bridge.performAction("{\"a\":\"deeplink\",\"v\":\"app://games\"}");
        // The link is sent before removeGame; idling the main looper then runs any work the bridge
        // posted, so finishing becomes visible to the next assertion.
        bridge.performAction("{\"a\":\"removeGame\",\"v\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        // The captured action is checked only after pause and stop, so delivery of the link may
        // happen at any point up to the screen stopping.
        screen.pause().stop();
        assertEquals(BKActivityTypes.ACTIVITY_MINI_GAMES, action[0]);
        assertEquals("app://games", action[1]);
    }
}
