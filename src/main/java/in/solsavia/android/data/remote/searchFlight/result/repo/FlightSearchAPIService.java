/*
 * Builds and sends the flight availability GraphQL request. It reads the query text from app
 * assets, and also the default variables when no request is given. It returns a Single that does
 * the HTTP work on the io scheduler and emits on the main thread.
 */
package in.solsavia.android.data.remote.searchFlight.result.repo;

import utils.AssetFileReader;

import android.content.Context;

import in.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class FlightSearchAPIService {

    private IFlightSearchAPI apiClient;
    /**
     * Used to read assets on each fetch.
     */
    private Context mContext;

    public FlightSearchAPIService(Retrofit retrofit, Context context)
    {
        this.apiClient = retrofit.create(IFlightSearchAPI.class);
        mContext = context;
    }


    public Single<Response<GraphContainer<FlightSearchData>>> fetchAvailableSearch(String searchRequest, boolean getStub)
    {

        // A null request string is replaced by the flightSearchRequest.json asset. An empty string
        // is passed through as it is.
        if(searchRequest == null) {
            searchRequest = AssetFileReader.read(mContext, "flightSearchRequest.json");
        }

        String query = AssetFileReader.read(mContext, "graphql/availability.graphql");
        // The request string becomes the variables unchanged, unlike the low-fare path, which
        // serializes a model to JSON first.
        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(searchRequest)
                .setOperationName("availability")
                .setQuery(query);

        // The interface method is named getLowfare, but it carries the availability GraphQuery.
        Single<Response<GraphContainer<FlightSearchData>>> responseReactiveResult = this.apiClient.getLowfare(builder);

        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
