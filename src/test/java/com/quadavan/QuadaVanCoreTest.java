/*
 * Checks what the SDK does once UpshotApplication has started it against QuadaVanStubServer, which
 * listens on DEFAULT_PORT and is started once for the whole class. Each test polls with
 * SdkProcess.await until the server has recorded a request or the SDK reports authentication. It
 * then calls QuadaVan or SessionManager and checks the server's records or the callback's value.
 * SdkProcess.restart runs after every test. The helpers received and settled read the server's
 * shared requests list, and received holds that list's monitor while it iterates.
 */
package com.quadavan;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.miterix.UpshotApplication;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.stub.QuadaVanStubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The app's start (UpshotApplication) initialises the SDK against the stand-in server of assets/UpshotConfig.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpshotApplication.class, sdk = 35)
public class QuadaVanCoreTest {

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        SdkProcess.restart();
    }

    /** The app's start has fetched the inbox and sent nothing for a second. */
    private static void settled() throws InterruptedException {
        // Start-up traffic is assumed under way once an inbox fetch has been seen.
        await(() -> received("inbox/fetch.json", null, null));
        // seen starts at -1, so the body runs at least once. Each pass records the count, runs the
        // main looper's posted work and sleeps a second. The loop ends only when the count holds
        // for a whole pass: 4, then 5, then 5 stops after the third pass.
        for (int seen = -1; seen != QuadaVanStubServer.requests.size(); Thread.sleep(1000)) {
            seen = QuadaVanStubServer.requests.size();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean received(String pathEnd, String key, String value) {
        synchronized (QuadaVanStubServer.requests) {
            for (Map<String, String> r : QuadaVanStubServer.requests) {
                // A null key matches on the path alone; otherwise the request's field must equal
                // value, so value must be non-null whenever key is given.
                if (r.get("path").endsWith(pathEnd) && (key == null || value.equals(r.get(key)))) return true;
            }
        }
        return false;
    }

    @Test
    public void appStartAuthenticatesAndSendsCustomEvent() throws Exception {
        // "solsavia-app" is the app id the app's start is expected to authenticate with.
        await(() -> received("app/authenticate.json", "appId", "solsavia-app"));
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated() && BKCoreManager.getInstance().sdkEnabled);
        HashMap<String, Object> data = new HashMap<>();
        data.put("route", "DEL-BOM");
        String id = QuadaVan.getBKInstance().createEvent("Flight Search", data, true);
        // The test expects ids of events created this way to end in "$c".
        assertTrue(id.endsWith("$c"));
        // dispatchNow sends queued events at once instead of waiting for the dispatch timer; the
        // server's events are then searched as text.
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        await(() -> QuadaVanStubServer.events.toString().contains("DEL-BOM"));
    }

    @Test
    public void dispatchTimerRunsAtConfiguredInterval() throws Exception {
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated());
        long interval = com.quadavan.analytics.SessionTracker.getInstance(RuntimeEnvironment.getApplication()).getDispatchInterval();
        // 60000 ms is a 60-second dispatch interval.
        assertEquals(60000, interval);
    }

    @Test
    public void pageViewWithoutPageIsRefused() throws Exception {
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated());
        // "pageViewNative" with empty data must yield a null id instead of an event.
        assertNull(QuadaVan.getBKInstance().createEvent("pageViewNative", new HashMap<>(), false));
    }

    @Test
    public void userInfoUploadsProfile() throws Exception {
        // Start-up traffic must stop before user info is set, so the profile upload is not mixed
        // with start-up requests.
        settled();
        Bundle info = new Bundle();
        info.putString("appuid", "traveller-1");
        info.putString("firstName", "Asha");
        AtomicReference<Boolean> uploaded = new AtomicReference<>();
        QuadaVan.getBKInstance().setUserInfoBundle(info, uploaded::set);
        // The first wait makes sure the entry exists before the next line calls has on it.
        await(() -> QuadaVanStubServer.profiles.containsKey("traveller-1"));
        await(() -> QuadaVanStubServer.profiles.get("traveller-1").has("firstName"));
        String firstName = QuadaVanStubServer.profiles.get("traveller-1").getString("firstName");
        assertEquals("Asha", firstName);
    }

    @Test
    public void switchedOffAccountFailsAuthentication() throws Exception {
        // inactiveApps marks "off-app" as switched off; the last line clears it again for the
        // later tests.
        QuadaVanStubServer.inactiveApps.add("off-app");
        Bundle bundle = new Bundle();
        bundle.putString("bkApplicationID", "off-app");
        bundle.putString("bkApplicationOwnerID", "owner");
        // The api and events base URLs both point at the local server, under different paths.
        bundle.putString("api", QuadaVanStubServer.base() + "webservices/");
        bundle.putString("events", QuadaVanStubServer.base() + "events/");
        AtomicReference<String> error = new AtomicReference<>();
        QuadaVan.initialiseQuadaVan(RuntimeEnvironment.getApplication(), bundle, outcomeInto(error));
        await(() -> error.get() != null);
        // outcomeInto stores "" on success, so a non-empty value means the error callback ran.
        assertTrue(!error.get().isEmpty());
        QuadaVanStubServer.inactiveApps.clear();
    }

    @Test
    public void liteLicenceWithoutAppUidIsNotAuthenticated() throws Exception {
        settled();
        Bundle bundle = new Bundle();
        bundle.putString("bkApplicationID", "solsavia-lt");
        bundle.putString("bkApplicationOwnerID", "owner");
        // This is a lite licence id with no appuid and no callback; after 300 ms no authenticate
        // request may carry this appId.
        QuadaVan.initialiseQuadaVan(RuntimeEnvironment.getApplication(), bundle, null);
        Thread.sleep(300);
        assertTrue(!received("app/authenticate.json", "appId", "solsavia-lt"));
    }

    @Test
    public void offlineDispatchReportsNotSent() throws Exception {
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated() && BKCoreManager.getInstance().sdkEnabled);
        QuadaVan.getBKInstance().createEvent("Flight Search", new HashMap<>(), false);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
        AtomicReference<Boolean> dispatched = new AtomicReference<>();
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, dispatched::set);
        await(() -> dispatched.get() != null);
        // Offline, the callback must receive false.
        assertEquals(false, dispatched.get());
    }

    @Test
    public void authReplyWithoutStatusAfterTheRetryFails() throws Exception {
        await(() -> QuadaVan.getBKInstance().isBkAuthenticated());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.firstTimeRetry = false; // the one re-request of this authentication has been made
        AtomicReference<String> error = new AtomicReference<>();
        // The reply body carries pushSwitch but no status; with the retry already used, the error
        // callback must get "Invalid auth response".
        session.handleAuthResponse(0, "{\"pushSwitch\":1}", outcomeInto(error), false, true, RuntimeEnvironment.getApplication());
        await(() -> error.get() != null);
        assertEquals("Invalid auth response", error.get());
    }

    /** Keeps the authentication's outcome: "" on success, else the error's message. */
    private static BKAuthCallback outcomeInto(AtomicReference<String> error) {
        // Each callback sets a non-null value, so a caller can wait on error.get() != null for
        // either outcome.
        return new BKAuthCallback() {
            @Override
            public void onAuthenticationSuccess() {
                error.set("");
            }

            @Override
            public void onAuthenticationError(String message) {
                error.set(message);
            }
        };
    }
}
