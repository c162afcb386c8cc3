/*
 * Checks the fare-calendar request managers against the local ApiServer: LowFareRequestManager
 * fetches and keeps a low-fare calendar for a route and date span, InfantFareRequestManager
 * fetches and keeps the infant fee, and a LowfareRequest filter is checked in its serialized JSON.
 * Each fetch emits 1, and the test then reads the kept result from the same manager instance, so
 * the fetch must complete before the getter is called.
 */
package in.solsavia.android.data.remote.searchFlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.searchFlight.infantFare.model.request.InfantFareRequest;
import in.solsavia.android.data.remote.searchFlight.infantFare.repo.InfantFareRequestManager;
import in.solsavia.android.data.remote.searchFlight.lowFare.model.request.LowFareAvailabilityCriteria;
import in.solsavia.android.data.remote.searchFlight.lowFare.model.request.LowFareAvailabilityFilterCriteria;
import in.solsavia.android.data.remote.searchFlight.lowFare.model.request.LowfareRequest;
import in.solsavia.android.data.remote.searchFlight.lowFare.repo.LowFareRequestManager;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/** The low-fare calendar and the infant fare through their request managers, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FareCalendarTest {

    @Before
    public void setUp() throws Exception {
        // Main-thread work runs at once on the test thread so blockingGet can return.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    @Test
    public void lowFareCalendarHasADayForEachDayAsked() {
        LowFareAvailabilityCriteria route = new LowFareAvailabilityCriteria();
        // One origin and one destination station, each wrapped in a RealmList.
        route.setOriginStationCodes(new RealmList<>("DEL"));
        route.setDestinationStationCodes(new RealmList<>("BOM"));
        // The span runs seven days with the begin and end both counted, which is why seven date
        // markets are expected.
        route.setBeginDate("2026-12-20");
        route.setEndDate("2026-12-26");
        LowfareRequest request = new LowfareRequest();
        request.setCriteria(Collections.singletonList(route));

        assertEquals(1, (int) LowFareRequestManager.getInstance().fetchLowFareFromServer(request).blockingGet());
        // getLowFare returns what the fetch above stored; the date markets sit two levels deep
        // under getLowFareDateMarkets.
        assertEquals(7, LowFareRequestManager.getInstance().getLowFare().getLowFareDateMarkets().getLowFareDateMarkets().size());
    }

    @Test
    public void aLoyaltyFilterGoesOutUnderTheLoyaltyKey() {
        LowFareAvailabilityFilterCriteria filters = new LowFareAvailabilityFilterCriteria();
        filters.setLoyalty("MonetaryOnly");
        LowfareRequest request = new LowfareRequest();
        request.setFilters(filters);

        // No server call is made: only the field name the serializer writes for the loyalty filter
        // is checked.
        assertTrue(JsonUtils.toJson(request).contains("\"loyalty\":\"MonetaryOnly\""));
    }

    @Test
    public void infantFareIsKept() {
        InfantFareRequest request = new InfantFareRequest();
        request.setOrigin("DEL");
        request.setDestination("BOM");
        request.setBeginDate("2026-12-20");

        assertEquals(1, (int) InfantFareRequestManager.getInstance().refreshInfantFareFromServer(request).blockingGet());
        // The first custom fee kept after the refresh must carry the code INFT.
        assertEquals("INFT", InfantFareRequestManager.getInstance().getInfantFare().getIndigoCustomFeeRoute().get(0).getFeeCode());
    }
}
