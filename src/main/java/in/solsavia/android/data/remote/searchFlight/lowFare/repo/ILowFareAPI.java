/*
 * Retrofit interface for the low-fare GraphQL call. Retrofit.create turns it into a client that
 * posts a query container as JSON to the mobile app graph endpoint.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.repo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import in.solsavia.android.data.local.searchFlights.model.lowFare.response.FlightLowFareData;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface ILowFareAPI {

    /**
     * The GraphQuery name lowfareAvailable matches the operation name that LowFareRequestManager
     * sets on the builder it passes in.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("lowfareAvailable")
    Single<Response<GraphContainer<FlightLowFareData>>> getLowfare(@Body QueryContainerBuilder lowFareRequest);
}
