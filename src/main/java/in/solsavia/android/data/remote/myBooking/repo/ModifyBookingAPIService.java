/*
 * Builds GraphQL mutations that change a booking and sends them through IMyBookingAPI. Each public
 * method assembles a QueryContainerBuilder, mostly with generated query text and no variables. It
 * then creates the API proxy from ApiClientProvider and schedules the call on io, with results on
 * the main thread. The generated queries alias each repeated field with a letter and its index, so
 * the keys in the reply follow the order of the input list.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.remote.myBooking.model.request.UndoCheckInRequest;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.RebookRequest;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.request.ResellSSRRequest;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.response.ResellBaseResponse;
import in.solsavia.android.data.remote.myBooking.model.response.CancelBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.UndoCheckInResponse;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import utils.CollectionUtils;
import io.reactivex.schedulers.Schedulers;

public class ModifyBookingAPIService {
    private Context mContext;

    /**
     * Takes the application context from App once, so the service does not hold on to any screen
     * that creates it.
     */
    public ModifyBookingAPIService() {
        mContext = App.getInstance().getApplicationContext();
    }

    /**
     * The refund type goes inside quotes as a string literal. For refundType X the text is
     * mutation cancelBooking {indigoJourneyDeleteAll:indigoJourneyDeleteAllV2(RefundType:"X")},
     * whose alias matches the key CancelBookingResponse reads.
     */
    private String createCancelBookingQuery(String refundType) {
        StringBuilder builder = new StringBuilder("mutation cancelBooking " +
                "{indigoJourneyDeleteAll:indigoJourneyDeleteAllV2(RefundType:\"" + refundType + "\")}");
        return builder.toString();
    }

    /**
     * Emits one field per key. With failFlag true and keys [a, b] the body is j0:
     * journeyDelete(journeyKey:"a", waivePenaltyFee:false) followed by j1 for b. With failFlag
     * false the aliases read j0indigoJourneyDelete, j1indigoJourneyDelete and so on, on
     * indigoJourneyDeleteV2, which also takes the refund type.
     */
    private String createJourneyDeleteQuery(List<String> cancelJourneyKeys, boolean failFlag, String RefundType) {
        StringBuilder builder = new StringBuilder("mutation cancelJourney{");
        // The index keeps the aliases distinct, since GraphQL rejects two same-named fields with
        // different arguments.
        int i = 0;
        for (String key : cancelJourneyKeys) {
            builder.append("  j").append(i).append(failFlag ? ": journeyDelete(journeyKey:\"" + key + "\", waivePenaltyFee:false)" : "indigoJourneyDelete:indigoJourneyDeleteV2(journeyKey:\"" + key + "\", request: {waivePenaltyFee: false, forceRefareForItineraryIntegrity: true},RefundType:\"" + RefundType + "\")");
            i++;
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * Starts with a fragment on PassengerSsr that selects passengerKey and ssrCode. It then adds
     * one resellSsrs field per request, aliased r0, r1 and so on. Each field spreads that fragment
     * and passes the request's journey key and three flags as literal booleans.
     */
    private String createReSellSSRS(List<ResellSSRRequest> resellSSRReqList) {
        StringBuilder builder = new StringBuilder("fragment Resposne on PassengerSsr{\n" +
                "   passengerKey\n" +
                "    ssrCode\n" +
                "}\n" +
                "mutation resellSsr {");
        int i = 0;
        for (ResellSSRRequest ssrRequest : resellSSRReqList) {
            builder.append("  r").append(i).append(": ").append("resellSsrs(request: {journeyKey: \"" + ssrRequest.getJourneyKey() + "\", resellSsrs: " + ssrRequest.isResellSsrs() + ", resellUnitSsrs: " + ssrRequest.isResellUnitSsrs() + ", waiveSeatFee: " + ssrRequest.isWaiveSeatFee() + "}) {\n" +
                    "   ...Resposne\n" +
                    "  }");
            i++;
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * For each item i, writes u<i>: indigoCheckinByJourneyDelete with the journey key and a
     * passengers list; for keys [p1, p2] the list becomes
     * [{passengerKey:"p1"},{passengerKey:"p2"}].
     */
    private String createUndoRequest(ArrayList<UndoCheckInRequest.Item> list) {
        StringBuilder builder = new StringBuilder("mutation undoCheckin{");
        for (int i = 0; i < list.size(); i++) {
            UndoCheckInRequest.Item data = list.get(i);
            builder.append("u").append(i).append(":").append(" indigoCheckinByJourneyDelete(journeyKey:\"").append(data.getJourneyKey()).append("\", request: {passengers:[");
            for (String key : data.getPassengerKeys()) {
                builder.append("{passengerKey:\"").append(key).append("\"},");
            }
            // drop the trailing comma
            builder.deleteCharAt(builder.length() - 1);
            builder.append("]})");
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * The operation name cancelBooking matches the mutation name in the generated text, and the
     * variables are null because every value is inlined.
     */
    public Single<Response<GraphContainer<CancelBookingResponse>>> cancelBooking(String RefundType) {
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("cancelBooking")
                .setQuery(createCancelBookingQuery(RefundType));

        return ApiClientProvider.getClient(mContext)
                .create(IMyBookingAPI.class)
                .cancelBooking(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * An empty key list fails at once with an IndigoException carrying code -1, instead of sending
     * a mutation with no fields.
     */
    public Single<Response<GraphContainer<HashMap<String, Boolean>>>> cancelJourney(List<String> cancelJourneyKeys, boolean failFlag, String RefundType) {
        if (CollectionUtils.isEmpty(cancelJourneyKeys))
            return Single.error(new IndigoException("Please send a journey Key", -1));

        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("cancelJourney")
                .setQuery(createJourneyDeleteQuery(cancelJourneyKeys, failFlag, RefundType));

        return ApiClientProvider.getClient(mContext)
                .create(IMyBookingAPI.class)
                .cancelJourneies(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other methods, the query comes from the bundled asset graphql/rebook.graphql, and
     * the RebookRequest is sent as JSON variables, so its fields must match the variables that
     * query declares.
     */
    public Single<Response<GraphContainer<BaseRequestResponseModel>>> rebook(RebookRequest rebookRequest) {
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(rebookRequest))
                .setOperationName("rebook")
                .setQuery(AssetFileReader.read(mContext, "graphql/rebook.graphql"));

        return ApiClientProvider.getClient(mContext)
                .create(IMyBookingAPI.class)
                .rebook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * With an empty list the text is the fragment followed by mutation resellSsr {}, and it is
     * still sent; the reply is parsed into ResellBaseResponse.
     */
    public Single<Response<GraphContainer<ResellBaseResponse>>> resellSSR(List<ResellSSRRequest> resellSSRRequests) {
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("resellSsr")
                .setQuery(createReSellSSRS(resellSSRRequests));

        return ApiClientProvider.getClient(mContext)
                .create(IMyBookingAPI.class)
                .resellSsr(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The reply's data keys are the u0, u1 and further aliases, which UndoCheckInResponse collects
     * into its map; isSuccessed then reports success unless some journey came back false.
     */
    public Single<Response<GraphContainer<UndoCheckInResponse>>> undoCheckIn(ArrayList<UndoCheckInRequest.Item> jItems) {

        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("undoCheckin")
                .setQuery(createUndoRequest(jItems));

        return ApiClientProvider.getClient(mContext)
                .create(IMyBookingAPI.class)
                .undoCheckIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
