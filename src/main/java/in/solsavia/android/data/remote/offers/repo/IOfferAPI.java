package in.solsavia.android.data.remote.offers.repo;

import fq.Header;
import fq.Headers;
import fq.f_2;

import in.solsavia.android.data.remote.offers.model.response.PopularGateway;

import java.util.List;

import kn.w_2;

import retrofit2.Response;

/**
 * The caller passes the secret key on each call; it is sent under the header name "Secretkey".
 */
public interface IOfferAPI {


    /**
     * The header name keeps this exact casing, and the value comes only from the SecretKey
     * argument.
     */
    @Headers("Content-Type: application/json") // Specify the content type
    @f_2("GetLowFare")
    w_2<Response<List<PopularGateway>>> getPopularGateway(
            @Header("Secretkey") String SecretKey);
}
