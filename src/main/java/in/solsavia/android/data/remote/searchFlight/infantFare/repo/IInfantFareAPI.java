/*
 * Retrofit interface for the infant fare GraphQL call, a JSON POST to api/v2/Graph/mobileapp whose
 * body is a built query container. The reply comes as an RxJava Single holding the full HTTP
 * response around a GraphContainer of InfantFareResponse.
 */
package in.solsavia.android.data.remote.searchFlight.infantFare.repo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import in.solsavia.android.data.local.searchFlights.model.infantFare.response.InfantFareResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface IInfantFareAPI {

    @Headers("Content-Type: application/json")
    @GraphQuery("infantFare")
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<InfantFareResponse>>> getInfantFare(@Body QueryContainerBuilder requestModel);
}
