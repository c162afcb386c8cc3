/*
 * Saves passport details for a list of passengers through a generated GraphQL mutation, and
 * creates a travel assistance policy through a plain API request. The constructor only keeps the
 * context. Each public method builds apiClient just before using it: saveTravelPassport from
 * getClient, createTravelAssistancePolicy from getAuthenticatedClient. The field therefore holds
 * whichever client the latest call built. Both methods return a Single that runs on the io
 * scheduler and delivers on the main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.model.travelAssist.response.TravelAssistCreatePolicyResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

public class TravelAssistAPIService {
    private Context mContext;
    private IBookingAPI apiClient;

    public TravelAssistAPIService(Context context) {
        this.mContext = context;
    }

    /**
     * Builds "mutation setDoc {...}" with one field per passenger, aliased p plus the list index.
     * Infants use passengerInfantTravelDocumentsAddv2 and everyone else uses
     * passengerTravelDocumentsAdd. Both take the same arguments, with documentTypeCode fixed to
     * "P". For example, a non-infant at index 1 gives "p1:
     * passengerTravelDocumentsAdd(passengerKey: \"K\", travelDocument: {...})
     * {passengerTravelDocumentKey}". An empty list gives "mutation setDoc {}".
     */
    private String createRequtForSaveTravelDocument(List<UserDetails> userDetails) {
        StringBuilder query = new StringBuilder();
        query.append("mutation setDoc {");
        StringBuilder paxKeys = new StringBuilder();
        for (int keyNumber = 0; keyNumber < userDetails.size(); keyNumber++) {
            UserDetails paxInfo = userDetails.get(keyNumber);

            // The infant flag alone decides which mutation field the passenger gets. The arguments
            // are identical in both branches.
            if (paxInfo.getInfant()) {
                paxKeys.append("p");
                paxKeys.append(keyNumber);
                paxKeys.append(": passengerInfantTravelDocumentsAddv2");
                paxKeys.append("(passengerKey: \"" + escapeGraphQLString(paxInfo.getPassengerKey()) + "\", travelDocument: {birthCountry: \"" + escapeGraphQLString(paxInfo.getBirthCountry()) + "\", dateOfBirth: \""
                        + escapeGraphQLString(paxInfo.getDob()) + "\", documentTypeCode: \"P\", expirationDate: \"" + escapeGraphQLString(paxInfo.getPassportExpirationDate()) + "\", number: \"" + escapeGraphQLString(paxInfo.getPassportNumber())
                        + "\",issuedByCode:\"" + escapeGraphQLString(paxInfo.getPassportIssuedBy())
                        + "\"}) {passengerTravelDocumentKey}");
            } else {
                paxKeys.append("p");
                paxKeys.append(keyNumber);
                paxKeys.append(": passengerTravelDocumentsAdd");
                paxKeys.append("(passengerKey: \"" + escapeGraphQLString(paxInfo.getPassengerKey()) + "\", travelDocument: {birthCountry: \"" + escapeGraphQLString(paxInfo.getBirthCountry()) + "\", dateOfBirth: \""
                        + escapeGraphQLString(paxInfo.getDob()) + "\", documentTypeCode: \"P\", expirationDate: \"" + escapeGraphQLString(paxInfo.getPassportExpirationDate()) + "\", number: \"" + escapeGraphQLString(paxInfo.getPassportNumber())
                        + "\",issuedByCode:\"" + escapeGraphQLString(paxInfo.getPassportIssuedBy())
                        + "\"}) {passengerTravelDocumentKey}");
            }
        }
        query.append(paxKeys);
        query.append("}");
        return query.toString();
    }

    /**
     * Escapes each value before it is placed between quotes: quotes and backslashes get a
     * backslash, and control characters become escapes. Any null getter result, such as a missing
     * expiry date, is sent as the string literal "null".
     */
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
     * Creates the unauthenticated client on every call, replacing whatever the field held. The
     * mutation carries all data inline, so an empty map fills the variables.
     */
    public Single<Response<GraphContainer<BaseRequestResponseModel>>> saveTravelPassport(List<UserDetails> userDetails) {
        this.apiClient = ApiClientProvider.getClient(mContext).create(IBookingAPI.class);
        /** Prepare the Request for the API call **/
        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap()))
                .setOperationName("setDoc")
                .setQuery(createRequtForSaveTravelDocument(userDetails));
        return apiClient.saveTravelPassport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Switches the field to the authenticated client and sends the request object as given.
     */
    public Single<Response<TravelAssistCreatePolicyResponse>> createTravelAssistancePolicy(TravelAssistCreatePolicyRequest travelAssistCreatePolicyRequest) {
        this.apiClient = ApiClientProvider.getAuthenticatedClient(mContext).create(IBookingAPI.class);
        return apiClient.createTravelAssistancePolicy(travelAssistCreatePolicyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
