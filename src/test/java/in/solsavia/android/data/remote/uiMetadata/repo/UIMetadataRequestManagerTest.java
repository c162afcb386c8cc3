/*
 * Checks UIMetadataRequestManager against the local ApiServer: home metadata fetched from the
 * server is stored together with its version tag in shared preferences, and when the server fails
 * and no copy is stored, the bundled assets still supply seat legends and localization strings.
 * setUp restarts the app process before wiring the scheduler and server. tearDown clears the
 * status forced on the metadata path, so a 500 set by one test does not reach the next.
 */
package in.solsavia.android.data.remote.uiMetadata.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.data.local.store.UIMetadataStore;
import in.solsavia.android.data.local.uiMetadata.model.UIMetadata;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;

/** The home metadata and the strings through the UI-metadata request manager, against the stand-in API server or the bundled assets. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class UIMetadataRequestManagerTest {

    @Before
    public void setUp() throws Exception {
        // The restart comes first, ahead of the scheduler hook and the server start.
        AppProcess.restart();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    @After
    public void tearDown() {
        // Setting 0 undoes the 500 that the failure test forces on this path.
        ApiServer.status("indigo/local/resource", 0);
    }

    @Test
    public void homeMetadataIsKeptWithItsVersion() {
        assertEquals("SeatLegend_v2", UIMetadataRequestManager.getInstance().getData("home").blockingGet().getSections().get(0).getMbox());
        // After the fetch, the version tag stored for the metadata is 2.
        assertEquals("2", SharedPrefHandler.getInstance(App.getInstance()).getString("etag_ui_metadata"));
    }

    @Test
    public void bundledSeatLegendsNameTheSeatGroupsWhenTheServerFails() {
        try (Realm realm = UIMetadataStore.getInstance().getRealm()) {
            // Every stored UIMetadata row is deleted so no cached copy can answer in place of the
            // server.
            realm.executeTransaction(r -> r.delete(UIMetadata.class));
        }
        ApiServer.status("indigo/local/resource", 500);
        try {
            UIMetadataRequestManager.getInstance().getData("home").blockingGet();
            fail();
        } catch (RuntimeException e) {
            // With the server answering 500, the fetch fails with apiId 79 on the cause.
            assertEquals(79, ((IndigoException) e.getCause()).getApiId());
        }

        // The third seat-group title still comes from the bundled legends and equals the
        // premiumSeats string.
        assertEquals(StringResources.getString("premiumSeats"), BookingRequestManager.getInstance().getTitleWithGroup().get(2));
    }

    @Test
    public void bundledStringsAreTheLocalizationStrings() {
        // The addPassengerCount entry keeps its %s placeholder, into which the count is formatted
        // later.
        assertEquals("Adult %s", UIMetadataRequestManager.getInstance().getLocalizationStrings().get("addPassengerCount"));
    }
}
