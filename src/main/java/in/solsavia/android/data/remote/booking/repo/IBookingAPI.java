package in.solsavia.android.data.remote.booking.repo;

import fq.a_2;
import fq.b_2;
import fq.f_2;
import fq.i_2;
import fq.k_2;
import fq.o_2;
import fq.t_2;
import fq.u_2;
import fq.y_2;

import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionsResponse;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.booking.model.addContact.response.ContactResponse;
import in.solsavia.android.data.remote.booking.model.favorite.request.AddFavoriteRequest;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.AddFavoriteResponse;
import in.solsavia.android.data.remote.booking.model.favorite.response.GetFavApiResponse;
import in.solsavia.android.data.remote.booking.model.feelist.response.FeeListResponse;
import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTResponse;
import in.solsavia.android.data.remote.booking.model.gst.response.GetGSTResponse;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.data.remote.booking.model.passenger.request.SpecialFareIDRequest;
import in.solsavia.android.data.remote.booking.model.passenger.response.AddPassengerResponse;
import in.solsavia.android.data.remote.booking.model.passenger.response.SaveSSRIDResponse;
import in.solsavia.android.data.remote.booking.model.planB.PlanBEligibilityResponse;
import in.solsavia.android.data.remote.booking.model.reset.response.Resposne;
import in.solsavia.android.data.remote.booking.model.seats.response.SeatSaveResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.DeleteFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.model.travelAssist.response.TravelAssistCreatePolicyResponse;
import in.solsavia.android.data.remote.booking.model.tripSell.request.ChangeFlightRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.response.TripSellResposne;
import in.solsavia.android.data.remote.changeFlight.request.ResellRequest;
import in.solsavia.android.data.remote.changeFlight.response.ChangeFlightResponse;
import in.solsavia.android.data.remote.changeFlight.response.ResellResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.PromoCodeValidateResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;

import kn.w_2;

import retrofit2.Response;

/**
 * Retrofit interface for booking calls. Most GraphQL operations share the single path
 * api/v2/Graph/mobileapp. The query and operation name in the body tell them apart, so each
 * declared response type must fit the operation the caller sends.
 */
public interface IBookingAPI {

    /**
     * @return An {@link w_2} emission of {@link PlanBEligibilityResponse}
     */
    @o_2("indigo/bookingPlanBEligible")
    w_2<Response<PlanBEligibilityResponse>> checkPlanBEligibility();

    /**
     * GraphQuery names the query, SSRData here, for the GraphQL library. Methods without it rely
     * on the caller's builder alone.
     */
    @k_2({
            "Content-Type: application/json"
    })

    @GraphQuery("SSRData")
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<GetSSRAvailabilityData>>> getSSRAvailableData(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<BaseRequestResponseModel>>> applySSRS(@a_2 QueryContainerBuilder queryContainerBuilder);

    /**
     * The response data is read as a map of name to Boolean, so every field returned must be a
     * Boolean. deleteSeat does the same.
     */
    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<HashMap<String,Boolean>>>> deleteSSRS(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    @GraphQuery("changeFlight")
    w_2<Response<GraphContainer<ChangeFlightResponse>>> getChangeFlight(@a_2 QueryContainerBuilder queryContainerBuilder);

    /**
     * The resell call and the non-graph change-flight call post plain request objects to their own
     * paths, outside the GraphQL endpoint.
     */
    @k_2({
            "Content-Type: application/json"
    })
    @o_2("indigo/trip/IndigoResellSsrs")
    w_2<Response<ResellResponse>> getChangeFlightResellGraph(@a_2 ResellRequest resellRequest);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("ChangeFlight")
    w_2<Response<ChangeFlightResponse>> getChangeFlightNoGraph(@a_2 ChangeFlightRequest changeFlightRequest);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<Resposne>>> resetBooking(@a_2 QueryContainerBuilder queryContainerBuilder);

    /**
     * saveSSRID, Plan B eligibility and promo validation are called through an authenticated
     * client in BookingAPIService.
     */
    @o_2("indigo/bookingAddSSRID")
    w_2<Response<SaveSSRIDResponse>> saveSSRID(@a_2 SpecialFareIDRequest request);

    @k_2({
        "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<AddPassengerResponse>>>addPassenger(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<HashMap<String, Object>>>>saveTravelDocs(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<BaseRequestResponseModel>>>saveTravelPassport(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<IndigoUserBookingRoute>>>getBookingDetails(@a_2 QueryContainerBuilder queryContainerBuilder);

    /**
     * addContact is the only GraphQL method here that takes a token, passed as Authorization.
     * AddContactService supplies it from shared preferences.
     */
    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<ContactResponse>>>addContact(@i_2("Authorization") String token,@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    @GraphQuery("addMultiSeats")
    w_2<Response<GraphContainer<SeatSaveResponse>>> seatAdd(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<HashMap<String,Boolean>>>> deleteSeat(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    @GraphQuery("seatMapSelection")
    w_2<Response<GraphContainer<SeatSelectionsResponse>>> getSeatMap(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    @GraphQuery("tripsell")
    w_2<Response<GraphContainer<TripSellResposne>>> getTripSell(@a_2 QueryContainerBuilder queryContainerBuilder);

    @o_2("indigo/booking/travelInsurance")
    @k_2({
            "Content-Type: application/json"
    })
    w_2<Response<TravelAssistCreatePolicyResponse>> createTravelAssistancePolicy(@a_2 TravelAssistCreatePolicyRequest queryContainerBuilder);

    /**
     * These methods have no fixed path. The favourite endpoints take the relative URL as the first
     * argument, for example user/AddFavoriteTravellersV2 from FavAPIService.
     */
    @o_2
    w_2<Response<AddFavoriteResponse>> addFavoriteTraveller(@y_2 String subUrl, @a_2 AddFavoriteRequest queryContainerBuilder);

    @o_2
    w_2<Response<GetFavApiResponse>> getFavoriteTraveller(@y_2 String subUrl, @a_2 GetFavoriteTravellerRequest queryContainerBuilder);

    /**
     * getPassengersFeeKeys and addFees use the GraphQL path but read the body without
     * GraphContainer, unlike deleteFees.
     */
    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<PassengersFeeKeysResponse>> getPassengersFeeKeys(@a_2 QueryContainerBuilder queryContainerBuilder);


    @f_2("indigo/booking/feelist")
    @k_2({
            "Content-Type: application/json"
    })
    w_2<Response<FeeListResponse>> getFeeList();

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<AddFeeResponse>> addFees(@a_2 QueryContainerBuilder queryContainerBuilder);

    @k_2({
            "Content-Type: application/json"
    })
    @o_2("api/v2/Graph/mobileapp")
    w_2<Response<GraphContainer<DeleteFeeResponse>>> deleteFees(@a_2 QueryContainerBuilder queryContainerBuilder);


    /**
     * The three multigst methods share one path and differ only by annotation. Delete passes
     * gstNumber as a named argument.
     */
    @o_2("indigo/member/multigst")
    w_2<Response<GSTResponse>> addGSTInfo(@a_2 GstRequest bean);

    @b_2("indigo/member/multigst")
    w_2<Response<GSTResponse>> deleteGSTInfo(@t_2("gstNumber") String gstNumber);

    @f_2("indigo/member/multigst")
    w_2<Response<GetGSTResponse>> getGSTInfo();

    /**
     * Takes the whole promo map as one argument. BookingAPIService fills it with promoType and
     * promotionCode.
     */
    @f_2("indigo/booking/ValidatePromoCode")
    @k_2({
            "Content-Type: application/json"
    })
    w_2<Response<PromoCodeValidateResponse>> validatePromoCode(@u_2 HashMap<String,String> promoMap);


    /**
     * Boarding-pass e-mail. MailerService calls this through the mail client, not the default API
     * client.
     */
    @o_2("OTP/SendEmailBoardingPass")
    @k_2({
            "Content-Type: application/json"
    })
    w_2<Response<SendEmailBoardingPassApiResponse>> sendEmail(@a_2 SendMailRequest request);
}
