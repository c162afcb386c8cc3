/*
 * Wraps booking calls on IBookingAPI as Singles that run on the IO scheduler and emit on the
 * Android main thread. The GraphQL calls read their query text from app assets, set an operation
 * name and post through the client built in the constructor. The REST calls build a fresh
 * authenticated client on each call. The stored Context is used both for reading assets and for
 * creating clients.
 */
package in.solsavia.android.data.remote.booking.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.booking.model.passenger.request.SpecialFareIDRequest;
import in.solsavia.android.data.remote.booking.model.passenger.response.SaveSSRIDResponse;
import in.solsavia.android.data.remote.booking.model.planB.PlanBEligibilityResponse;
import in.solsavia.android.data.remote.booking.model.reset.response.Resposne;
import in.solsavia.android.data.remote.payments.model.promo.response.PromoCodeValidateResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

public class BookingAPIService {

    private IBookingAPI apiClient;
    private Context context;

    public BookingAPIService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
    }

    /**
     * Loads graphql/bookingDetails.graphql and sends it with no variables under the operation name
     * bookingDetails, which selects that operation within the loaded document.
     */
    public Single<Response<GraphContainer<IndigoUserBookingRoute>>> getBookingDetails() {

        String bookingDetailsQuery = AssetFileReader.read(context, "graphql/bookingDetails.graphql");

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("bookingDetails")
                .setQuery(bookingDetailsQuery);

        return apiClient.getBookingDetails(queryContainerBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Follows the same pattern with graphql/ResetBooking.graphql and operation ResetBooking; the
     * result arrives as Resposne inside the GraphQL container.
     */
    public Single<Response<GraphContainer<Resposne>>> resetBooking() {

        String resetBookingQuery = AssetFileReader.read(context, "graphql/ResetBooking.graphql");

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("ResetBooking")
                .setQuery(resetBookingQuery);

        return apiClient.resetBooking(queryContainerBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Posts the special-fare request to the bookingAddSSRID endpoint through a client from
     * getAuthenticatedClient, not the field client.
     */
    public Single<Response<SaveSSRIDResponse>> saveSSRID(SpecialFareIDRequest request) {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        return apiClient.saveSSRID(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts with no body to the Plan B eligibility endpoint, using a per-call authenticated
     * client.
     */
    public Single<Response<PlanBEligibilityResponse>> checkPlanBEligibility() {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        return apiClient.checkPlanBEligibility().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends promoType PreBooking and the given code as URL query parameters of a GET; for code
     * SAVE10 the request carries promoType=PreBooking and promotionCode=SAVE10.
     */
    public Single<Response<PromoCodeValidateResponse>> validatePromoCode(String promoCode) {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("promoType","PreBooking");
        map.put("promotionCode",promoCode);

        String validatePromocodeQuery = AssetFileReader.read(context, "graphql/validate_promo_code.graphql");
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(map))
                .setOperationName("validatePromocode")
                .setQuery(validatePromocodeQuery);
        return apiClient.validatePromoCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
