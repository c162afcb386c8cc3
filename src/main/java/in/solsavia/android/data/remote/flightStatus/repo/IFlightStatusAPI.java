/*
 * Retrofit contract for one REST call: it posts a FlightStatusRequest as the JSON body to
 * indigo/trip/info, relative to the client's base URL, and parses the reply into a GraphContainer
 * holding FlightStatusData.
 */
package in.solsavia.android.data.remote.flightStatus.repo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import in.solsavia.android.data.remote.flightStatus.model.request.FlightStatusRequest;
import in.solsavia.android.data.remote.flightStatus.model.response.FlightStatusData;

import io.github.wax911.library.model.body.GraphContainer;

import io.reactivex.Single;

import retrofit2.Response;

public interface IFlightStatusAPI {

    @Headers("Content-Type: application/json")
    @POST("indigo/trip/info")
    Single<Response<GraphContainer<FlightStatusData>>> getFlightStatus(@Body FlightStatusRequest request);

}
