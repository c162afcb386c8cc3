/*
 * Declares the booking-flow HTTP endpoints for Retrofit, each returning an RxJava Single of the
 * raw Response so callers can read status codes and error bodies. Two styles coexist. GraphQL
 * calls post a QueryContainerBuilder to the single api/v2/Graph/mobileapp path, and most of them
 * get their data wrapped in a GraphContainer. REST calls use their own paths with typed request
 * and response bodies. Service classes in this package create an implementation and add
 * schedulers, and the voucher and payment calls take the Authorization token as a per-call header.
 */
package in.solsavia.android.data.remote.booking.repo;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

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

import io.reactivex.Single;

import in.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response.DortarixCustomerCreationResponse;
import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest;
import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderCreationResponse;
import in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response.VpaValidationJPResponse;
import in.solsavia.android.data.remote.payments.model.voucher.VoucherRequest;
import in.solsavia.android.data.remote.payments.model.voucher.response.DeleteAllVoucherResponse;
import in.solsavia.android.data.remote.payments.model.voucher.response.VoucherResponse;
import retrofit2.Response;

public interface IBookingAPI {

    /**
     * @return An {@link Single} emission of {@link PlanBEligibilityResponse}
     */
    @POST("indigo/bookingPlanBEligible")
    Single<Response<PlanBEligibilityResponse>> checkPlanBEligibility();

    /**
     * The GraphQuery annotation ties this call to the named query SSRData for the library's
     * GraphQL converter; the data is decoded as GetSSRAvailabilityData.
     */
    @Headers({
            "Content-Type: application/json"
    })

    @GraphQuery("SSRData")
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<GetSSRAvailabilityData>>> getSSRAvailableData(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Has no GraphQuery annotation, so the query text comes only from the caller's builder; the
     * data is decoded as the generic BaseRequestResponseModel.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<BaseRequestResponseModel>>> applySSRS(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The data is decoded as a String-to-Boolean map, so each top-level field of the result must
     * be a boolean.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<HashMap<String,Boolean>>>> deleteSSRS(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * GraphQL form of change flight, tied to the changeFlight query; getChangeFlightNoGraph below
     * posts a plain ChangeFlightRequest to its own path and returns the same ChangeFlightResponse
     * without a container.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("changeFlight")
    Single<Response<GraphContainer<ChangeFlightResponse>>> getChangeFlight(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * A REST call despite its name: it posts a ResellRequest JSON body and returns ResellResponse
     * directly, not in a GraphContainer.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("indigo/trip/IndigoResellSsrs")
    Single<Response<ResellResponse>> getChangeFlightResellGraph(@Body ResellRequest resellRequest);

    /**
     * The relative path ChangeFlight is resolved against the client's base URL.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("ChangeFlight")
    Single<Response<ChangeFlightResponse>> getChangeFlightNoGraph(@Body ChangeFlightRequest changeFlightRequest);

    /**
     * BookingAPIService.resetBooking calls this with the ResetBooking asset query.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<Resposne>>> resetBooking(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Has no Content-Type header here, so the body is written by the client's converter.
     */
    @POST("indigo/bookingAddSSRID")
    Single<Response<SaveSSRIDResponse>> saveSSRID(@Body SpecialFareIDRequest request);

    /**
     * PassengerAPIService calls this with a builder the caller prepares; the data is decoded as
     * AddPassengerResponse.
     */
    @Headers({
        "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<AddPassengerResponse>>>addPassenger(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The data is decoded into a loose String-to-Object map, so the caller must check keys and
     * cast values itself.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<HashMap<String, Object>>>>saveTravelDocs(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Saving a passport uses the same endpoint; only the query in the builder tells it apart from
     * saveTravelDocs.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<BaseRequestResponseModel>>>saveTravelPassport(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * BookingAPIService.getBookingDetails calls this; the data is decoded straight into the local
     * IndigoUserBookingRoute model.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<IndigoUserBookingRoute>>>getBookingDetails(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The only GraphQL call here that takes a token; AddContactService passes the stored guest
     * session token as the Authorization header.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<ContactResponse>>>addContact(@Header("Authorization") String token,@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Tied to the addMultiSeats named query; the data is decoded as SeatSaveResponse.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("addMultiSeats")
    Single<Response<GraphContainer<SeatSaveResponse>>> seatAdd(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Like deleteSSRS, the result comes back as a String-to-Boolean map.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<HashMap<String,Boolean>>>> deleteSeat(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Tied to the seatMapSelection named query; the result is decoded into the local
     * seat-selection model.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("seatMapSelection")
    Single<Response<GraphContainer<SeatSelectionsResponse>>> getSeatMap(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * Tied to the tripsell named query; the data is decoded as TripSellResposne inside the
     * container.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("tripsell")
    Single<Response<GraphContainer<TripSellResposne>>> getTripSell(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * A REST call to travelInsurance; despite the parameter name, the body is a
     * TravelAssistCreatePolicyRequest sent as JSON.
     */
    @POST("indigo/booking/travelInsurance")
    @Headers({
            "Content-Type: application/json"
    })
    Single<Response<TravelAssistCreatePolicyResponse>> createTravelAssistancePolicy(@Body TravelAssistCreatePolicyRequest queryContainerBuilder);

    /**
     * The path is given at call time through Url, and FavAPIService passes
     * user/AddFavoriteTravellersV2; a relative string resolves against the base URL, while an
     * absolute one replaces it.
     */
    @POST
    Single<Response<AddFavoriteResponse>> addFavoriteTraveller(@Url String subUrl, @Body AddFavoriteRequest queryContainerBuilder);

    /**
     * Uses the same call-time path pattern; FavAPIService passes user/GetFavoriteTravellersV2.
     */
    @POST
    Single<Response<GetFavApiResponse>> getFavoriteTraveller(@Url String subUrl, @Body GetFavoriteTravellerRequest queryContainerBuilder);

    /**
     * Posts to the GraphQL endpoint but decodes the whole body as PassengersFeeKeysResponse, with
     * no GraphContainer, so that type must model the top-level data and errors fields itself.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<PassengersFeeKeysResponse>> getPassengersFeeKeys(@Body QueryContainerBuilder queryContainerBuilder);


    /**
     * A plain GET with no parameters that returns the fee list.
     */
    @GET("indigo/booking/feelist")
    @Headers({
            "Content-Type: application/json"
    })
    Single<Response<FeeListResponse>> getFeeList();

    /**
     * Like getPassengersFeeKeys, the raw body is decoded as AddFeeResponse; deleteFees below does
     * use GraphContainer.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<AddFeeResponse>> addFees(@Body QueryContainerBuilder queryContainerBuilder);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<DeleteFeeResponse>>> deleteFees(@Body QueryContainerBuilder queryContainerBuilder);


    /**
     * addGSTInfo, deleteGSTInfo and getGSTInfo share one path and differ only by HTTP method: POST
     * adds, DELETE removes by gstNumber, and GET lists.
     */
    @POST("indigo/member/multigst")
    Single<Response<GSTResponse>> addGSTInfo(@Body GstRequest bean);

    @DELETE("indigo/member/multigst")
    Single<Response<GSTResponse>> deleteGSTInfo(@Query("gstNumber") String gstNumber);

    @GET("indigo/member/multigst")
    Single<Response<GetGSTResponse>> getGSTInfo();

    /**
     * Each map entry becomes a URL query parameter of this GET, and BookingAPIService fills
     * promoType and promotionCode; a null value in the map makes Retrofit throw.
     */
    @GET("indigo/booking/ValidatePromoCode")
    @Headers({
            "Content-Type: application/json"
    })
    Single<Response<PromoCodeValidateResponse>> validatePromoCode(@QueryMap HashMap<String,String> promoMap);


    /**
     * MailerService calls this, and the SendMailRequest is posted as JSON.
     */
    @POST("OTP/SendEmailBoardingPass")
    @Headers({
            "Content-Type: application/json"
    })
    Single<Response<SendEmailBoardingPassApiResponse>> sendEmail(@Body SendMailRequest request);

    /** Applies a gift voucher to the booking in state. */
    @POST("indigo/booking/voucher")
    Single<Response<VoucherResponse>> applyVoucher(@Header("Authorization") String token, @Body VoucherRequest request);

    /** Removes one applied voucher, by its reference. */
    @DELETE("indigo/booking/voucher")
    Single<Response<VoucherResponse>> deleteVoucher(@Header("Authorization") String token, @Query("reference") String reference);

    /** Removes every applied voucher. */
    @DELETE("indigo/booking/voucher/all")
    Single<Response<DeleteAllVoucherResponse>> deleteAllVouchers(@Header("Authorization") String token);

    /** Makes the order the payment SDK pays. */
    @POST("indigo/booking/payments/order")
    Single<Response<DortarixOrderCreationResponse>> createPaymentOrder(@Header("Authorization") String token, @Body DortarixOrderCreationRequest request);

    /** Makes the user a customer of the payment SDK. */
    @POST("indigo/booking/payments/customer")
    Single<Response<DortarixCustomerCreationResponse>> createPaymentCustomer(@Header("Authorization") String token);

    /** Checks a UPI address (VPA) through the payment SDK's service. */
    @GET("indigo/booking/payments/vpa")
    Single<Response<VpaValidationJPResponse>> validatePaymentVpa(@Header("Authorization") String token, @Query("vpa") String vpa);
}
