/*
 * Sends one GraphQL availability query through FlightSearchAPIService to the local ApiServer and
 * checks that the first trip returned answers the route and day asked for. The service is built
 * directly from ApiClientProvider's client and the Robolectric application, and the body() of the
 * response from fetchAvailableSearch holds a GraphContainer whose data leads to the trips.
 */
package in.solsavia.android.data.remote.searchFlight.result.repo;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.server.ApiServer;
import io.github.wax911.library.model.body.GraphContainer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The flight search (GraphQL availability) against the stand-in API server: flights for the asked route and day. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class FlightSearchAPIServiceTest {

    @Test
    public void searchAnswersTheAskedRouteAndDay() throws Exception {
        // With no @Before in this class, the scheduler hook and the server start happen inside the
        // test, before the service is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        FlightSearchAPIService service = new FlightSearchAPIService(
                ApiClientProvider.getClient(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication());
        // The criteria JSON names one origin, one destination and a begin date; the journey key
        // asserted below joins those three values with tildes.
        String request = "{\"criteria\":[{\"stations\":{\"originStationCodes\":[\"DEL\"],\"destinationStationCodes\":[\"BOM\"]},"
                + "\"dates\":{\"beginDate\":\"2026-01-10\"}}]}";

        // false is passed as the second argument, and only the body of the first response is read.
        GraphContainer<FlightSearchData> body = service.fetchAvailableSearch(request, false).blockingGet().body();

        Trips trip = body.getData().getAvailabilityv2().getTrips().get(0);
        assertEquals("DEL", trip.getOrigin());
        assertEquals("DEL~BOM~2026-01-10", trip.getJourneysAvailable().get(0).getJourneyKey());
    }
}
