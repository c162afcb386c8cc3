/*
 * Builds GraphQL requests for adding and deleting booking fees, deleting and applying SSRs, and
 * reading SSR availability, fee lists and passenger fee keys, then sends them through an
 * IBookingAPI client made by Retrofit. Mutations that act on several items are built as strings
 * with one aliased field per item. Every value placed inside a quoted literal passes through
 * escapeGraphQLString first. Other requests read their query text from graphql asset files and
 * pass their data as JSON variables. Each method returns a Single whose call runs on the RxJava io
 * scheduler and whose result arrives on the Android main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;
import android.util.SparseArray;

import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.booking.model.feelist.response.FeeListResponse;
import in.solsavia.android.data.remote.booking.model.ssrs.request.ApplySSRRequest;
import in.solsavia.android.data.remote.booking.model.ssrs.request.KeysItem;
import in.solsavia.android.data.remote.booking.model.ssrs.request.Request;
import in.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.DeleteFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse;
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

class SSRService {
    private Context context;
    private IBookingAPI apiClient;

    /**
     * The context is kept for AssetFileReader, which applySSRS and getSSRAvailable use to load
     * query text, and for getFeeList, which builds a client from it.
     */
    SSRService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
    }

    /**
     * With isForRoundTrip false the mutation holds one feeAdd under alias a0. With true it holds
     * the same feeAdd, with the same feeCode, twice, under aliases a0 and a1, so the response
     * carries two passengerFeeKey results. All data is inline, so the serialized empty map only
     * fills the variables slot.
     */
    Single<Response<AddFeeResponse>> addFees(final String feeCode, final boolean isForRoundTrip) {

        String query;
        if (!isForRoundTrip) {
            query = "mutation addFees { " +
                    "a0: feeAdd(request:{feeCode:\"" + escapeGraphQLString(feeCode) + "\"}){" +
                    "passengerFeeKey}}";
        } else {
            query = "mutation addFees { " +
                    "a0: feeAdd(request:{feeCode:\"" + escapeGraphQLString(feeCode) + "\"}){" +
                    "passengerFeeKey} " +
                    "a1: feeAdd(request:{feeCode:\"" + escapeGraphQLString(feeCode) + "\"}){" +
                    "passengerFeeKey}}";
        }
        /** Prepare the Request for the API call **/
        final HashMap jsonVar = new HashMap();
        // The operation name must match the name declared in the query text, which here is
        // addFees.
        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("addFees")
                .setQuery(query);

        // The network call runs on the io scheduler, and the Single delivers on the main thread,
        // so subscribers may touch views directly.
        return apiClient.addFees(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Adds one feeAdd per passenger key, each with the same feeCode and origin, under aliases a0,
     * a1 and so on in list order, so result aN belongs to passengerKeyList index N. For example,
     * keys ["K1","K2"] with fee "F" and origin "O" give "mutation addFees{
     * a0:feeAdd(request:{passengerKey:\"K1\",feeCode:\"F\", origin:\"O\"}){passengerFeeKey,code}
     * a1:...}". An empty list yields "mutation addFees{}" with no field, and a null list throws
     * NullPointerException at the loop.
     */
    Single<Response<AddFeeResponse>> addRewardsFees(final String feeCode, final List<String> passengerKeyList, final String origin) {
        StringBuilder query = new StringBuilder();
        query.append("mutation addFees{");
        int keyNumber = 0;

        for (String passengerKey : passengerKeyList) {
            query.append("  a");
            query.append(keyNumber);
            query.append(":feeAdd(request:{passengerKey:\"");
            query.append(escapeGraphQLString(passengerKey));
            query.append("\",feeCode:\"");
            query.append(escapeGraphQLString(feeCode));
            query.append("\", origin:\"");
            query.append(escapeGraphQLString(origin));
            query.append("\"");
            query.append("}){passengerFeeKey,code}");
            // Incrementing after each field keeps the aliases distinct. GraphQL needs a distinct
            // response key when the same field is selected twice with different arguments.
            keyNumber++;
        }
        query.append("}");
        /** Prepare the Request for the API call **/
        final HashMap jsonVar = new HashMap();
        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("addFees")
                .setQuery(query.toString());

        return apiClient.addFees(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Follows the same pattern as addFees. For a round trip, feeDelete runs twice with the same
     * feeKey under a0 and a1. Otherwise it runs once under a0.
     */
    Single<Response<GraphContainer<DeleteFeeResponse>>> deleteFee(final String feeKey, final boolean isForRoundTrip) {
        String query;
        if (!isForRoundTrip) {
            query = "mutation deleteFees { " +
                    "a0: feeDelete(feeKey:\"" + escapeGraphQLString(feeKey) + "\")}";
        } else {
            query = "mutation deleteFees { " +
                    "a0: feeDelete(feeKey:\"" + escapeGraphQLString(feeKey) + "\") " +
                    "a1: feeDelete(feeKey:\"" + escapeGraphQLString(feeKey) + "\")}";
        }

        /** Prepare the Request for the API call **/
        final HashMap jsonVar = new HashMap();
        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("deleteFees")
                .setQuery(query);

        return apiClient.deleteFees(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike deleteFee, this calls the indigoFeeDelete field, once per key, under aliases a0, a1
     * and so on, taken from the list index. For example, ["k1","k2"] gives "mutation deleteFees {
     * a0: indigoFeeDelete(feeKey:\"k1\") a1: indigoFeeDelete(feeKey:\"k2\")}".
     */
    Single<Response<GraphContainer<DeleteFeeResponse>>> deleteRewardsFee(final List<String> feeKeyList) {

        StringBuilder query = new StringBuilder();
        query.append("mutation deleteFees {");
        for (int keyNumber = 0; keyNumber < feeKeyList.size(); keyNumber++) {
            query.append(" a");
            query.append(keyNumber);
            query.append(": indigoFeeDelete(feeKey:\"");
            query.append(escapeGraphQLString(feeKeyList.get(keyNumber)));
            query.append("\")");
        }
        query.append("}");

        /** Prepare the Request for the API call **/
        final HashMap jsonVar = new HashMap();
        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("deleteFees")
                .setQuery(query.toString());

        return apiClient.deleteFees(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * An empty list returns a Single that fails with code -1 before any query is built. The
     * subscriber then gets onError and no request is sent.
     */
    Single<Response<GraphContainer<HashMap<String, Boolean>>>> deleteSSRS(List<String> serviceUtils) {
        if (CollectionUtils.isEmpty(serviceUtils)) {
            return Single.error(new IndigoException("Please send a service Key", -1));
        }
        /** Prepare the Request for the API call **/
        HashMap jsonVar = new HashMap();

        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("deleteSSRS")
                .setQuery(createSSRSDeleteQuery(serviceUtils));

        return apiClient.deleteSSRS(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Produces one ssrsDelete per key under aliases s0, s1 and so on. For example, ["X","Y"]
     * becomes "mutation deleteSSRS{  s0: ssrsDelete(ssrKey:\"X\")  s1: ssrsDelete(ssrKey:\"Y\")}".
     */
    private String createSSRSDeleteQuery(List<String> serviceUtils) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mutation deleteSSRS{");
        int count = 0;
        for (String serviceUtil : serviceUtils) {
            stringBuilder.append("  s")
                    .append(count)
                    .append(": ")
                    .append("ssrsDelete(ssrKey:\"")
                    .append(escapeGraphQLString(serviceUtil))
                    .append("\")");
            count++;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private static String escapeGraphQLString(Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': escaped.append("\\\""); break;
                case '\\': escaped.append("\\\\"); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                case '\t': escaped.append("\\t"); break;
                case '\b': escaped.append("\\b"); break;
                case '\f': escaped.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        escaped.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        escaped.append(c);
                    }
            }
        }
        return escaped.toString();
    }

    /**
     * Variables come from createApplySSRVariable, and the query text is read from the asset
     * graphql/applyMultiSSR.graphql on each call.
     */
    Single<Response<GraphContainer<BaseRequestResponseModel>>> applySSRS(SparseArray<GetSSRPassengersAvailability> passengers, String currencyCode, boolean forCheapFlight) {

        /** Prepare the Request for the API call **/
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(createApplySSRVariable(passengers, currencyCode, forCheapFlight)))
                .setOperationName("applyMultiSSR")
                .setQuery(AssetFileReader.read(context, "graphql/applyMultiSSR.graphql"));
        return apiClient.applySSRS(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The caller's query is sent exactly as given and is not escaped here. The operation name is
     * fixed to addFees, so a GraphQL server can select the operation only if the supplied document
     * declares one with that name.
     */
    Single<Response<GraphContainer<BaseRequestResponseModel>>> applyPrimeSsr(String query) {
        /** Prepare the Request for the API call **/
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable("")
                .setOperationName("addFees")
                .setQuery(query);

        return apiClient.applySSRS(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a null variables value, because the query in graphql/SSRdata.graphql takes no input.
     */
    Single<Response<GraphContainer<GetSSRAvailabilityData>>> getSSRAvailable() {
        /** Prepare the Request for the API call **/
        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("SSRData")
                .setQuery(AssetFileReader.read(context, "graphql/SSRdata.graphql"));

        return apiClient.getSSRAvailableData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * For each i from 0 to size()-1, SparseArray.get(i) looks up key i. Any entry whose lookup or
     * value is null is skipped. Each kept entry becomes a KeysItem holding the note "Applied by
     * <passengerKey>", the default quantity and the ssrKey. For example, key 0 with passengerKey
     * P1, quantity 1 and ssrKey S gives KeysItem("Applied by P1", 1, "S").
     */
    private ApplySSRRequest createApplySSRVariable(SparseArray<GetSSRPassengersAvailability> passengers, String currencyCode, boolean forCheapFlight) {
        List<KeysItem> elements = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            GetSSRPassengersAvailability element = passengers.get(i);
            if (element != null && element.getValue() != null) {
                elements.add(new KeysItem("Applied by " + element.getValue().getPassengerKey(), element.getValue().getDefaultQuantity(), element.getValue()
                        .getSsrKey()));
            }
        }
        return new ApplySSRRequest(new Request(forCheapFlight, elements, currencyCode));
    }

    Single<Response<FeeListResponse>> getFeeList() {
        // This replaces the shared apiClient field with the authenticated client. Every later call
        // on this instance, GraphQL ones included, also goes through that client.
        apiClient = ApiClientProvider.getAuthenticatedClient(context).create(IBookingAPI.class);
        return apiClient.getFeeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * A fixed query that reads each passenger's key and the code and passengerFeeKey of each fee.
     * It contains no caller input, so nothing is escaped.
     */
    Single<Response<PassengersFeeKeysResponse>> getPassengerKeyForAddedRWD() {

        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap()))
                .setOperationName("")
                .setQuery(" query passengersFeeKeys" +
                        " {  booking { passengers { key value { fees { code  passengerFeeKey }}}}}");
        return apiClient.getPassengersFeeKeys(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }
}
