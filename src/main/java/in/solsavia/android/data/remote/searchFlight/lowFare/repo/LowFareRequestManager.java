/*
 * Fetches low-fare availability through a GraphQL request, stores the result locally and returns a
 * status code. One shared instance owns the local store and the API service.
 * fetchLowFareFromServer builds the query from a request model or a bundled asset, passes the
 * response through the inherited getDataFromServer, then saves the data. getLowFare reads back
 * from the same kind of local store.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.repo;

import util.StringResources;
import utils.AssetFileReader;
import utils.JsonUtils;

import in.solsavia.android.data.local.searchFlights.FlightLowFareDao;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.FlightLowFareData;
import in.solsavia.android.data.remote.searchFlight.lowFare.model.request.LowfareRequest;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public class LowFareRequestManager extends BaseRequestManager {

    private FlightLowFareDao lowFareDao ;
    private LowFareAPIService lowFareAPIService;
    private static LowFareRequestManager instance;

    /**
     * Private, so instances come only from getInstance. The API service is built from the client
     * for the application context.
     */
    private LowFareRequestManager() {
        this.lowFareDao = new FlightLowFareDao();
        this.lowFareAPIService = new LowFareAPIService(ApiClientProvider.getClient(getApplicationContext()));
    }

    public static LowFareRequestManager getInstance() {
        // Locking on the class makes the null check and the creation one atomic step, so
        // concurrent first calls still share a single instance.
        synchronized (LowFareRequestManager.class) {
            if (instance == null) {
                instance = new LowFareRequestManager();
            }
            return instance;
        }
    }

    public Single<Integer> fetchLowFareFromServer(LowfareRequest model)
    {

        // A null model falls back to the lowfare_request.json asset, so callers can pass null to
        // request the bundled default search.
        if(model == null)
            model = JsonUtils.fromJson(AssetFileReader.read(getApplicationContext(), "lowfare_request.json"), LowfareRequest.class);

        // The model is serialized to JSON as the query variables. The query text is read again
        // from the GraphQL asset on every call.
        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(model))
                .setOperationName("lowfareAvailable")
                .setQuery(AssetFileReader.read(getApplicationContext(), "graphql/lowfareAvailable.graphql"));
        Single<Response<GraphContainer<FlightLowFareData>>> responseReactiveResult = lowFareAPIService
                .fetchLowFare(builder);

        // The mapped Single emits 1 when saving succeeds and -1 when saveLowFare returns false. A
        // null response, a null wrapper or null data instead fails the stream with an exception
        // carrying code 57, the same code passed to getDataFromServer.
        return getDataFromServer(57, responseReactiveResult, true)
                .map(graphResponse -> {
                    if(graphResponse != null && graphResponse.getData() != null)
                    {
                        FlightLowFareData flightLowFareData = graphResponse.getData().getData();
                        if(flightLowFareData != null)
                        {
                            // Saving goes through a fresh store object here, not through the
                            // lowFareDao field.
                            FlightLowFareDao flightLowFareDao = new FlightLowFareDao();
                            return flightLowFareDao.saveLowFare(flightLowFareData) ? 1 : -1;
                        }
                    }
                    throw new IndigoException(StringResources.getString("apiError"), -1, 57);
                });
    }

    /**
     * Reads synchronously from the local store and makes no network call.
     */
    public FlightLowFareData getLowFare() {
        return lowFareDao.getFlightSearchHistory();
    }
}
