package in.solsavia.android.data.remote.booking.repo;

import an.AssetFileReader;
import an.JsonUtils;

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

import kn.w_2;

import mn.a_2;

import retrofit2.Response;

/**
 * Wraps booking calls. The client built in the constructor serves the GraphQL calls. The REST
 * calls build an authenticated client on each call instead.
 */
public class BookingAPIService {

    private IBookingAPI apiClient;
    private Context context;

    public BookingAPIService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getApiClient(context).create(IBookingAPI.class);
    }

    public w_2<Response<GraphContainer<IndigoUserBookingRoute>>> getBookingDetails() {

        // The query text is read from the graphql assets. The operation name set below must match
        // an operation declared in that file.
        String bookingDetailsQuery = AssetFileReader.readFile(context, "graphql/bookingDetails.graphql");

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("bookingDetails")
                .setQuery(bookingDetailsQuery);

        return apiClient.getBookingDetails(queryContainerBuilder).A(ho.a_2.b()).s(a_2.c());

    }

    public w_2<Response<GraphContainer<Resposne>>> resetBooking() {

        String resetBookingQuery = AssetFileReader.readFile(context, "graphql/ResetBooking.graphql");

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("ResetBooking")
                .setQuery(resetBookingQuery);

        return apiClient.resetBooking(queryContainerBuilder).A(ho.a_2.b()).s(a_2.c());

    }

    /**
     * Uses a new authenticated client, not the field, so this request goes through
     * getAuthenticatedClient.
     */
    public w_2<Response<SaveSSRIDResponse>> saveSSRID(SpecialFareIDRequest request) {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        return apiClient.saveSSRID(request).A(ho.a_2.b()).s(a_2.c());
    }

    public w_2<Response<PlanBEligibilityResponse>> checkPlanBEligibility() {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        return apiClient.checkPlanBEligibility().A(ho.a_2.b()).s(a_2.c());
    }

    /**
     * promoType is always PreBooking. The map holding it and promotionCode is what
     * validatePromoCode receives.
     */
    public w_2<Response<PromoCodeValidateResponse>> validatePromoCode(String promoCode) {
        IBookingAPI apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("promoType","PreBooking");
        map.put("promotionCode",promoCode);

        String validatePromocodeQuery = AssetFileReader.readFile(context, "graphql/validate_promo_code.graphql");
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(map))
                .setOperationName("validatePromocode")
                .setQuery(validatePromocodeQuery);
        return apiClient.validatePromoCode(map).A(ho.a_2.b()).s(a_2.c());
    }
}
