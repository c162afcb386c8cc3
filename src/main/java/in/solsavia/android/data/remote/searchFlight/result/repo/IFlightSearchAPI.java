/*
 * Retrofit interface for the availability GraphQL call. It posts a query container as JSON to the
 * same mobile app graph endpoint that the low-fare interface uses.
 */
package in.solsavia.android.data.remote.searchFlight.result.repo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import in.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface IFlightSearchAPI {

    /**
     * The GraphQuery name availability pairs with the operation name that FlightSearchAPIService
     * sets on its builder.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("availability")
    Single<Response<GraphContainer<FlightSearchData>>> getLowfare(@Body QueryContainerBuilder lowFareRequest);
}
