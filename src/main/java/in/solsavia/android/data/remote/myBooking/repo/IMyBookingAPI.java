/*
 * Retrofit contract for booking operations. Most methods post a GraphQL QueryContainerBuilder to
 * api/v2/Graph/mobileapp and read the data part through a GraphContainer of a model chosen per
 * method; three plain REST calls under indigo/ return their models directly. Every method returns
 * a cold Single of a Retrofit Response, so an HTTP error status is delivered as a Response to
 * inspect, while a network or parsing failure ends the Single with an error.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.response.ResellBaseResponse;
import in.solsavia.android.data.remote.myBooking.model.response.CancelBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.FareRulesResponse;
import in.solsavia.android.data.remote.myBooking.model.response.GetOtherBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingByPNRResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingCheckInResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyCopmletedBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.OtherBookingItem;
import in.solsavia.android.data.remote.myBooking.model.response.UndoCheckInResponse;
import in.solsavia.android.data.remote.myBooking.model.response.basicDetails.BasicDetailsResponse;
import in.solsavia.android.data.remote.splitpnr.response.SplitPnrResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

import retrofit2.Response;

public interface IMyBookingAPI {

    /**
     * getAllBooking, getAllBookingByPNR, getAllBookingCheckIn and getMyCompletedBooking share the
     * GetAllFilterdBooking operation name and differ only in the model they parse into. Each
     * caller's query must therefore return the key that its model reads.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("GetAllFilterdBooking")
    Single<Response<GraphContainer<MyAllBookingResponse>>> getAllBooking(
            @Body QueryContainerBuilder QueryBuilder);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("GetAllFilterdBooking")
    Single<Response<GraphContainer<MyAllBookingByPNRResponse>>> getAllBookingByPNR(
            @Body QueryContainerBuilder QueryBuilder);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("GetAllFilterdBooking")
    Single<Response<GraphContainer<MyAllBookingCheckInResponse>>> getAllBookingCheckIn(
            @Body QueryContainerBuilder QueryBuilder);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("getBookingByPNR")
    Single<Response<GraphContainer<MyBookingResponse>>> getMyBooking(
            @Body QueryContainerBuilder QueryBuilder);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("GetAllFilterdBooking")
    Single<Response<GraphContainer<MyCopmletedBookingResponse>>> getMyCompletedBooking(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * A plain GET: each map entry becomes a query parameter, and the reply is parsed directly into
     * GetOtherBookingResponse with no GraphContainer.
     */
    @GET("indigo/member/otherbookingsV4")
    @Headers("Content-Type: application/json")
    Single<Response<GetOtherBookingResponse>> getOtherBooking
            (@QueryMap Map<String, Object> request);

    /**
     * Posts an OtherBookingItem as the JSON body and reads a plain BaseRequestResponseModel reply.
     */
    @POST("indigo/member/otherbookings")
    @Headers("Content-Type: application/json")
    Single<Response<BaseRequestResponseModel>> saveOtherBooking(@Body OtherBookingItem request);

    /**
     * Sends no body; Retrofit URL-encodes the record locator and places it in the path.
     */
    @POST("indigo/bookings/{recordLocator}/email")
    @Headers("Content-Type: application/json")
    Single<Response<BaseRequestResponseModel>>  sendItineray(@Path("recordLocator") String recordLocator);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("bookingDivide")
    Single<Response<GraphContainer<SplitPnrResponse>>> getSplitPnr(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * ModifyBookingAPIService fills the query from a bundled asset and the variables from a
     * RebookRequest; the data is read as BaseRequestResponseModel.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("rebook")
    Single<Response<GraphContainer<BaseRequestResponseModel>>> rebook(
            @Body QueryContainerBuilder QueryBuilder);

    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("BookingBasicDetails")
    Single<Response<GraphContainer<BasicDetailsResponse>>> getMyBookingBasicDetails(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * The data is read into CancelBookingResponse, which expects the indigoJourneyDeleteAll alias
     * that ModifyBookingAPIService writes into the mutation.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("cancelBooking")
    Single<Response<GraphContainer<CancelBookingResponse>>> cancelBooking(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * Carries the same cancelBooking annotation as cancelBooking, but ModifyBookingAPIService sets
     * the operation name to cancelJourney. The data is a map from each field alias in the mutation
     * to its boolean result.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("cancelBooking")
    Single<Response<GraphContainer<HashMap<String, Boolean>>>> cancelJourneies(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * ModifyBookingAPIService supplies the resellSsr query text and operation name itself.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("resellSsr")
    Single<Response<GraphContainer<ResellBaseResponse>>> resellSsr(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * Reads the data's fareRules list into FareRulesResponse.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("fareRules")
    Single<Response<GraphContainer<FareRulesResponse>>> fareRules(
            @Body QueryContainerBuilder QueryBuilder);

    /**
     * The data is parsed by UndoCheckInResponse's own adapter, which turns the whole data object
     * into a map of per-journey booleans.
     */
    @POST("api/v2/Graph/mobileapp")
    @Headers("Content-Type: application/json")
    @GraphQuery("undoCheckin")
    Single<Response<GraphContainer<UndoCheckInResponse>>> undoCheckIn(
            @Body QueryContainerBuilder QueryBuilder);

}
