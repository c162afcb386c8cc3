/*
 * Builds and sends the booking-related network calls, returning each as an RxJava Single of the
 * raw Retrofit Response. Most methods follow one pattern: put the request variables into a map or
 * request object, serialize them with JsonUtils.toJson, pair them with an operation name and query
 * text from AssetFileReader for a .graphql path, and hand the QueryContainerBuilder to a method of
 * an IMyBookingAPI proxy from ApiClientProvider. getSplitPnr instead builds its mutation text
 * inline, and sendBookingDetails posts a plain JSON string. Every returned Single subscribes on
 * the io scheduler and delivers on the Android main thread.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.myBooking.model.request.FareRuleRequest;
import in.solsavia.android.data.remote.myBooking.model.request.GetBookingsByPNRRequest;
import in.solsavia.android.data.remote.myBooking.model.request.RequestItem;
import in.solsavia.android.data.remote.myBooking.model.response.FareRulesResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingByPNRResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingCheckInResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyAllBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.MyCopmletedBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.basicDetails.BasicDetailsResponse;
import in.solsavia.android.data.remote.splitpnr.request.SplitPnrRequest;
import in.solsavia.android.data.remote.splitpnr.response.SplitPnrResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

/**
 * Network Service for communicating with the API.
 */
class MyBookingAPIService {

    /**
     * Application context, set once in the constructor and passed by every method to
     * ApiClientProvider and to the query reads.
     */
    private Context mContext;

    /**
     * App.getInstance() must already be set when the service is built; the application context is
     * kept rather than a screen's context, so the field does not tie the service to one Activity.
     */
    MyBookingAPIService() {
        mContext = App.getInstance().getApplicationContext();
    }

    /**
     * Sends both the search filter and the return count under operation GetMyUpComingBookings,
     * with the query from myBookingsUpdated.graphql. The query read and JSON building run on the
     * calling thread when this method is invoked; only the request itself waits for subscription
     * and runs on the io scheduler.
     */
    Single<Response<GraphContainer<MyAllBookingResponse>>> getAllFilteredBookingsNew(Integer returnCount, String bookingSearchFilter) {
        // A fresh proxy is created on each call; nothing is cached in this class.
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);

        Map<String, Object> variables = new HashMap<>();
        variables.put("bookingSearchFilter", bookingSearchFilter);
        variables.put("returnCount", returnCount);

        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("GetMyUpComingBookings")
                .setQuery(AssetFileReader.read(mContext, "graphql/myBookingsUpdated.graphql"));

        // subscribeOn moves the network call off the caller's thread, and observeOn hands the
        // Response back on the main thread, so subscribers may update views directly. Because the
        // type is Response<...>, a non-2xx HTTP reply still arrives as a success value rather than
        // as an error.
        return api
                .getAllBooking(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same operation name and endpoint method as getAllFilteredBookingsNew, but the query comes
     * from GetMyUpComingBookings.graphql and the variables hold only returnCount.
     */
    Single<Response<GraphContainer<MyAllBookingResponse>>> getAllMyUpcomgBooking(Integer returnCount, String bookingSearchFilter) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);

        Map<String, Object> variables = new HashMap<>();
        variables.put("returnCount", returnCount);

        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("GetMyUpComingBookings")
                .setQuery(AssetFileReader.read(mContext, "graphql/GetMyUpComingBookings.graphql"));

        return api
                .getAllBooking(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses operation GetAllFilterdBooking and decodes the reply into MyCopmletedBookingResponse.
     */
    Single<Response<GraphContainer<MyCopmletedBookingResponse>>> getCompletedBookingWithFilter(Integer returnCount, String bookingFilter, boolean isCompletedLast24Hrs) {

        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);

        Map<String, Object> variables = new HashMap<>();
        variables.put("bookingFilter", bookingFilter);
        variables.put("returnCount", returnCount);
        // tripIdentifier is added only when the flag is true; otherwise the key is absent from the
        // variables rather than sent as null. Example: (5, "x", false) puts just bookingFilter and
        // returnCount into the map.
        if (isCompletedLast24Hrs) {
            variables.put("tripIdentifier", "CompletedLast24Hours");
        }

        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("GetAllFilterdBooking")
                .setQuery(AssetFileReader.read(mContext, "graphql/GetAllFilterdBooking.graphql"));

        Single<Response<GraphContainer<MyCopmletedBookingResponse>>> repoObservable = api
                .getMyCompletedBooking(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * The variables are the serialized FareRuleRequest built from the single key, so their JSON
     * field names come from that class, not from a map here.
     */
    Single<Response<GraphContainer<FareRulesResponse>>> getFareRules(String fatrRuleKey) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);
        FareRuleRequest request = new FareRuleRequest(fatrRuleKey);


        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(request))
                .setOperationName("fareRules")
                .setQuery(AssetFileReader.read(mContext, "graphql/fareRules.graphql"));

        Single<Response<GraphContainer<FareRulesResponse>>> repoObservable = api
                .fareRules(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Looks up one booking by record locator, last name and e-mail; the three keys, spelled as
     * written (including emailAdress), are the variable names the server receives.
     */
    Single<Response<GraphContainer<MyBookingResponse>>> getMyBooking(String pnrNum, String lastName, String emailAdress) {
        Map<String, Object> variables = new HashMap<>();
        variables.put("recordLocator", pnrNum);
        variables.put("lastName", lastName);
        variables.put("emailAdress", emailAdress);

        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("getBookingByPNR")
                .setQuery(AssetFileReader.read(mContext, "graphql/getBookingByPNR.graphql"));

        Single<Response<GraphContainer<MyBookingResponse>>> repoObservable = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class)
                .getMyBooking(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Wraps the list in GetBookingsByPNRRequest so the variables JSON takes that class's shape.
     */
    Single<Response<GraphContainer<MyAllBookingByPNRResponse>>> getMyBookingAllBooking(List<RequestItem> requestItemList) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);
        GetBookingsByPNRRequest request = new GetBookingsByPNRRequest(requestItemList);


        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(request))
                .setOperationName("GetAllFilterdBookingBYPNR")
                .setQuery(AssetFileReader.read(mContext, "graphql/GetAllFilterdBookingBYPNR.graphql"));

        Single<Response<GraphContainer<MyAllBookingByPNRResponse>>> repoObservable = api
                .getAllBookingByPNR(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Identical to getMyBookingAllBooking, including operation name, endpoint method and response
     * type, except that the query comes from GetAllFilteredBookingByPNRBasic.graphql.
     */
    Single<Response<GraphContainer<MyAllBookingByPNRResponse>>> getMyBookingAllBookingBasicData(List<RequestItem> requestItemList) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);
        GetBookingsByPNRRequest request = new GetBookingsByPNRRequest(requestItemList);


        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(request))
                .setOperationName("GetAllFilterdBookingBYPNR")
                .setQuery(AssetFileReader.read(mContext, "graphql/GetAllFilteredBookingByPNRBasic.graphql"));


        Single<Response<GraphContainer<MyAllBookingByPNRResponse>>> repoObservable = api
                .getAllBookingByPNR(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Sends the PNR list as the single variable requestPNRs.
     */
    Single<Response<GraphContainer<MyAllBookingCheckInResponse>>> getMyBookingCheckIn(List<String> requestPNRs) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);
        Map<String, Object> variables = new HashMap<>();
        variables.put("requestPNRs", requestPNRs);


        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("GetCheckInRequirementByPNR")
                .setQuery(AssetFileReader.read(mContext, "graphql/GetCheckInRequirementByPNR.graphql"));

        Single<Response<GraphContainer<MyAllBookingCheckInResponse>>> repoObservable = api
                .getAllBookingCheckIn(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Unlike the other calls, this one builds the whole mutation as one string and sends no
     * variables. The option flags are fixed literals; only the passenger keys and record locators
     * come from the request.
     */
    public Single<Response<GraphContainer<SplitPnrResponse>>> getSplitPnr(SplitPnrRequest request) {
        // passengerKeys is inserted as JSON text, while crsRecordLocators is inserted with
        // toString(), so the text that toString() produces is what appears in the mutation.
        // getCrsRecordLocators() must not be null, since toString() is called on it directly and
        // would throw before any Single is returned. The selection set asks for bookingKey,
        // recordLocator, currencyCode and each passenger's key and first and last name.
        String query ="mutation splitPNR{bookingDivide(request:{ autoDividePayments: true ,overrideRestrictions : false ,cancelSourceBooking: false , addComments :false , queueNegativeBalanceBookings: false, passengerKeys: "+JsonUtils.toJson(request.getPassengerKeys())+",crsRecordLocators :"+request.getCrsRecordLocators().toString()+"}){ bookingKey, recordLocator,currencyCode,passengers{key, value{ passengerKey,name{first,last}}}}}";
        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("splitPNR")
                .setQuery(query);

        Single<Response<GraphContainer<SplitPnrResponse>>> repoObservable = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class)
                .getSplitPnr(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }

    /**
     * Return count is fixed at 10; only the search filter comes from the caller.
     */
    Single<Response<GraphContainer<BasicDetailsResponse>>> getUpcomingBookingBasicDetails(String searchFilter) {
        Map<String, Object> variables = new HashMap<>();
        variables.put("bookingSearchFilter", searchFilter);
        variables.put("returnCount", 10);


        QueryContainerBuilder builder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(variables))
                .setOperationName("BookingBasicDetails")
                .setQuery(AssetFileReader.read(mContext, "graphql/BookingBasicDetails.graphql"));

        Single<Response<GraphContainer<BasicDetailsResponse>>> repoObservable = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class)
                .getMyBookingBasicDetails(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return repoObservable;
    }


    /**
     * Posts the caller's JSON string as is through sendItineray, without a GraphQL container, and
     * decodes the reply into BaseRequestResponseModel.
     */
    public Single<Response<BaseRequestResponseModel>> sendBookingDetails(String json) {
        return ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class)
                .sendItineray(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
