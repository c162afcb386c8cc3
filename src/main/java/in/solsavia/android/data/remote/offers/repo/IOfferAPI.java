/*
 * Declares a Retrofit GET to GetLowFare that sends the given value as a Secretkey header and emits
 * the raw Response holding a PopularGateway list.
 */
package in.solsavia.android.data.remote.offers.repo;

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.GET;

import in.solsavia.android.data.remote.offers.model.response.PopularGateway;

import java.util.List;

import io.reactivex.Single;

import retrofit2.Response;

public interface IOfferAPI {


    @Headers("Content-Type: application/json") // Specify the content type
    @GET("GetLowFare")
    Single<Response<List<PopularGateway>>> getPopularGateway(
            @Header("Secretkey") String SecretKey);
}
