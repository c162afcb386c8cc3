/*
 * Builds GraphQL mutation documents as plain text from passengers' passport and visa details and
 * sends them through Retrofit clients as RxJava Singles. In saveTravelPassport,
 * createRequestToSaveDocument picks, for each passenger, an add or a set mutation for the passport
 * and, when a visa is mandatory, for the visa. It does this through four builder helpers, then
 * appends a passenger update built from the booking held by BookingRequestManager. In
 * updateTravelDoc, createRequestToUpdateDocument emits set mutations only. Every value is spliced
 * into quoted string literals and the variables map is always empty; results are subscribed on the
 * io scheduler and delivered on the Android main thread.
 */
package in.solsavia.android.data.remote.boarding.repo;

import util.CountryCodes;
import util.DateUtils;
import utils.JsonUtils;
import util.StringUtils;

import android.content.Context;
import android.text.TextUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.booking.repo.IBookingAPI;
import in.solsavia.android.data.remote.user.model.documents.update.response.UpdateTravelDocumentResponse;
import in.solsavia.android.data.remote.user.repo.IUserAPI;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

/**
 * Keeps only a Context for building API clients; each request method builds its query text fresh,
 * so no document state carries over between calls.
 */
public class UploadDocumentAPIService {
    private Context mContext;
    /**
     * Assigned anew by each saveTravelPassport call; updateTravelDoc uses its own local client and
     * never reads or writes this field.
     */
    private IBookingAPI apiClient;


    public UploadDocumentAPIService(Context context) {
        this.mContext = context;
    }

    /**
     * Concatenates one mutation per document plus the residence update into a single document
     * string, so every mutation name needs a distinct numeric suffix.
     */
    private String createRequestToSaveDocument(List<UserDetails> userDetailsList) {
        StringBuilder stringBuilder = new StringBuilder();
        // Shared across all passengers rather than reset per passenger, so suffixes keep rising
        // through the list. Example: passenger A with no document key and a mandatory visa lacking
        // a key, then passenger B with a key and no mandatory visa, gives AddTravelDoc_P_1,
        // AddTravelDoc_V_2, UpdateTravelDoc_P_3.
        int count = 0;
        for (int i = 0; i < userDetailsList.size(); i++) {
            UserDetails passengerDetail = userDetailsList.get(i);
            // Incremented before the passport mutation is written, so numbering starts at 1 and
            // the passport always takes the first index of its passenger.
            count++;
            // An empty document key means the passport has no stored record yet, so it must be
            // added; otherwise it is set against that key.
            if (StringUtils.isEmpty(passengerDetail.getDocumentKey())) {
                stringBuilder.append(getAddPassportRequest(count, passengerDetail));
                // The && short-circuit means getVisaInfo is only dereferenced when the visa is
                // mandatory; an empty visa key selects add, a present one selects update, and a
                // non-mandatory visa writes nothing.
                if (passengerDetail.isVisaMandaotry() && StringUtils.isEmpty(passengerDetail.getVisaInfo().getDocumentKey())) {
                    count++;
                    stringBuilder.append(getAddVisaRequest(count, passengerDetail));
                } else if (passengerDetail.isVisaMandaotry()) {
                    count++;
                    stringBuilder.append(getUpdateVisaQueryRequest(count, passengerDetail));
                }
            } else {
                // Same visa decision as the add branch; only the passport mutation differs.
                stringBuilder.append(getUpdatePassportQueryRequest(count, passengerDetail));
                if (passengerDetail.isVisaMandaotry() && StringUtils.isEmpty(passengerDetail.getVisaInfo().getDocumentKey())) {
                    count++;
                    stringBuilder.append(getAddVisaRequest(count, passengerDetail));
                } else if (passengerDetail.isVisaMandaotry()) {
                    count++;
                    stringBuilder.append(getUpdateVisaQueryRequest(count, passengerDetail));
                }
            }
        }

        //Passenger residence Data update
        stringBuilder.append(getRequestForResidenceCountryUpdate(userDetailsList));

        // Applied to the whole document, user-entered values included: every double slash becomes
        // one slash, then every backslash becomes an apostrophe, so neither character can reach
        // the server unchanged.
        String replace = stringBuilder.toString().replace("//", "/");
        return replace.replace("\\", "'");
    }

    /**
     * passengerKey for passenger
     * travelDocumentKey for passport or visa
     *
     * @return query to update existing passports and visas
     */
    private String createRequestToUpdateDocument(List<UserDetails> userDetailsList) {
        // Unlike the save path, this always emits set mutations and never checks whether the
        // passport key is empty.
        StringBuilder stringBuilder = new StringBuilder();
        // Runs across passengers as in the save path. Example: two passengers, each with a
        // mandatory visa not yet added, produce UpdateTravelDoc1 through UpdateTravelDoc4.
        int count = 0;
        for (int i = 0; i < userDetailsList.size(); i++) {
            UserDetails passengerDetail = userDetailsList.get(i);
            count++;
            // gender is written without quotes, so the title value goes out as a bare token, while
            // the other scalar fields are quoted strings.
            stringBuilder.append("mutation UpdateTravelDoc" + count + " { " +
                    "passengerTravelDocumentsSetv2(" +
                    "passengerKey: \"" + passengerDetail.getPassengerKey() + "\", " +
                    "travelDocumentKey: \"" + passengerDetail.getDocumentKey() + "\", " +
                    "request: {" +
                    "birthCountry: \"" + CountryCodes.getCode(passengerDetail.getPassportBirthCountry()) + "\", "
                    + "dateOfBirth: \"" + DateUtils.format(passengerDetail.getDob()) + "\", "
                    + "expirationDate: \"" + DateUtils.format(passengerDetail.getPassportExpirationDate()) + "\", "
                    + "gender:" + passengerDetail.getPassengerTitle() + ","
                    + "issuedByCode:\"" + CountryCodes.getCode(passengerDetail.getPassPortIssuingCountry()) + "\", "
                    + "name: {" +
                    "first: \"" + passengerDetail.getFirstName() + "\"," +
                    " middle: \"" + passengerDetail.getMiddleName() + "\"," +
                    " last: \"" + passengerDetail.getLastName() + "\"}, "
                    + "number: \"" + passengerDetail.getPassportNumber() + "\", "
                    + "nationality:\"" + CountryCodes.getCode(passengerDetail.getPassPortNationality()) + "\""
                    + "}) {passengerTravelDocumentKey}}");

            // A visa is set only when it is mandatory and not flagged as already added;
            // short-circuiting keeps getVisaInfo untouched when no visa is mandatory.
            if (passengerDetail.isVisaMandaotry() && !passengerDetail.getVisaInfo().isAlreadyAadded()) {
                count++;
                stringBuilder.append("mutation UpdateTravelDoc" + count + " { " +
                        "passengerTravelDocumentsSetv2(" +
                        "passengerKey: \"" + passengerDetail.getPassengerKey() + "\", " +
                        "travelDocumentKey: \"" + passengerDetail.getVisaInfo().getDocumentKey() + "\", " +
                        "request: {" +
                        "birthCountry: \"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaBirthCountry()) + "\", "
                        + "dateOfBirth: \"" + DateUtils.format(passengerDetail.getVisaInfo().getDob()) + "\", "
                        + "expirationDate: \"" + DateUtils.format(passengerDetail.getVisaInfo().getVisaExpiryDate()) + "\", "
                        + "gender:" + passengerDetail.getVisaInfo().getGender() + ","
                        + "issuedByCode:\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaIssuingCountry()) + "\", "
                        + "name: {" +
                        "first: \"" + passengerDetail.getVisaInfo().getFirstName() + "\"," +
                        " middle: \"" + passengerDetail.getVisaInfo().getMiddleName() + "\"," +
                        " last: \"" + passengerDetail.getVisaInfo().getLastName() + "\"}, "
                        + "number: \"" + passengerDetail.getVisaInfo().getVisaNumber() + "\", "
                        + "nationality:\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaNationality()) + "\""
                        + "}) {passengerTravelDocumentKey}}");

            }

        }
        // An empty list yields an empty string, which is sent unchanged as the query.
        return stringBuilder.toString();

    }

    /**
     * Builds one add mutation for a passport, marked by the fixed documentTypeCode P, and asks
     * back for the new document key, type and number.
     */
    private String getAddPassportRequest(int index, UserDetails passengerDetail) {
        StringBuilder documentQueryAdd = new StringBuilder();
        documentQueryAdd.append("mutation AddTravelDoc_P_" + index + " { ");
        // Passenger type INFT routes the document to the infant field; every other type, null
        // included, goes to the regular field.
        if (StringUtils.isEqual(passengerDetail.getPassengerType(), "INFT")) {
            documentQueryAdd.append("passengerInfantTravelDocumentsAddv2(");
        } else {
            documentQueryAdd.append("passengerTravelDocumentsAddv2(");
        }
        documentQueryAdd.append("passengerKey: \"" + passengerDetail.getPassengerKey() + "\", ");
        // The add form needs the passenger type code, which the set forms never send.
        documentQueryAdd.append("passengerTypeCode: \"" + passengerDetail.getPassengerType() + "\", ");

        // Travel document request
        documentQueryAdd.append("travelDocument: ");
        documentQueryAdd.append("{birthCountry: ");
        documentQueryAdd
                .append("\"" + CountryCodes.getCode(passengerDetail.getPassportBirthCountry()) + "\", ");
        documentQueryAdd.append("dateOfBirth: ");
        documentQueryAdd.append("\"" + DateUtils.format(passengerDetail.getDob()) + "\", ");
        documentQueryAdd.append("documentTypeCode: \"P\", ");
        documentQueryAdd.append("expirationDate: ");
        documentQueryAdd
                .append("\"" + DateUtils.format(passengerDetail.getPassportExpirationDate()) + "\", ");
        documentQueryAdd.append("number: ");
        documentQueryAdd.append("\"" + passengerDetail.getPassportNumber() + "\",");
        documentQueryAdd.append("issuedByCode:");
        documentQueryAdd
                .append("\"" + CountryCodes.getCode(passengerDetail.getPassPortIssuingCountry()) + "\", ");
        documentQueryAdd.append("nationality:");
        documentQueryAdd
                .append("\"" + CountryCodes.getCode(passengerDetail.getPassPortNationality()) + "\", ");
        // residentCountry is only sent when adding; the set mutations leave it out.
        documentQueryAdd.append("residentCountry:");
        documentQueryAdd.append(
                "\"" + CountryCodes.getCode(passengerDetail.getPassPortResidenceCountry()) + "\", ");
        documentQueryAdd.append("gender:");
        // In the add form gender is quoted, unlike the bare token used by the set forms.
        documentQueryAdd.append("\"" + passengerDetail.getPassengerTitle() + "\", ");
        // Name instance
        documentQueryAdd.append("name: ");
        // The closing "}}" ends both the name object and the travelDocument object before the
        // argument list is closed.
        documentQueryAdd.append(
                "{first: \"" + passengerDetail.getFirstName() + "\"," + " middle: \"" + passengerDetail.getMiddleName() + "\"," + " last: \"" + passengerDetail.getLastName() + "\"}}");
        // End of Travel document request
        documentQueryAdd.append(") {passengerTravelDocumentKey,documentTypeCode,number}}");

        return documentQueryAdd.toString();
    }

    /**
     * Builds a set mutation keyed by the stored passport key; it omits passenger type, document
     * type and resident country, and a set request cannot change the document type.
     */
    private String getUpdatePassportQueryRequest(int index, UserDetails passengerDetail) {
        StringBuilder documentQueryUpdate = new StringBuilder();

        // Index comes from the caller's shared counter, so this name stays distinct from other
        // mutations in the same document.
        documentQueryUpdate.append("mutation UpdateTravelDoc_P_" + index + " {");

        if (StringUtils.isEqual(passengerDetail.getPassengerType(), "INFT")) {
            documentQueryUpdate.append("passengerInfantTravelDocumentsSetv2(");
        } else {
            documentQueryUpdate.append("passengerTravelDocumentsSetv2(");
        }
        documentQueryUpdate.append("passengerKey: \"" + passengerDetail.getPassengerKey() + "\", ");
        documentQueryUpdate.append("travelDocumentKey: \"" + passengerDetail.getDocumentKey() + "\", ");

        // Update Request
        documentQueryUpdate.append("request: {");
        documentQueryUpdate.append(
                "birthCountry: \"" + CountryCodes.getCode(passengerDetail.getPassportBirthCountry()) + "\", ");
        documentQueryUpdate.append("dateOfBirth: \"" + DateUtils.format(passengerDetail.getDob()) + "\", ");
        documentQueryUpdate.append("expirationDate: \"" + DateUtils.format(passengerDetail.getPassportExpirationDate()) + "\", ");
        // Bare-token gender, matching createRequestToUpdateDocument.
        documentQueryUpdate.append("gender:" + passengerDetail.getPassengerTitle() + ",");
        documentQueryUpdate.append("issuedByCode:\"" + CountryCodes.getCode(passengerDetail.getPassPortIssuingCountry()) + "\", ");
        documentQueryUpdate.append("name: {first: \"" + passengerDetail.getFirstName() + "\", " +
                "middle: \"" + passengerDetail.getMiddleName() + "\", " + "last: \"" + passengerDetail.getLastName() + "\"}, ");
        documentQueryUpdate.append("number: \"" + passengerDetail.getPassportNumber() + "\", ");
        documentQueryUpdate.append("nationality:\"" + CountryCodes.getCode(passengerDetail.getPassPortNationality()) + "\"");
        documentQueryUpdate.append("}) {passengerTravelDocumentKey,documentTypeCode,number}}");

        return documentQueryUpdate.toString();
    }

    /**
     * Mirrors getAddPassportRequest but reads every field from the visa info and marks the
     * document type as V.
     */
    private String getAddVisaRequest(int index, UserDetails passengerDetail) {
        StringBuilder documentQueryAdd = new StringBuilder();
        documentQueryAdd.append("mutation AddTravelDoc_V_" + index + " { ");
        if (StringUtils.isEqual(passengerDetail.getPassengerType(), "INFT")) {
            documentQueryAdd.append("passengerInfantTravelDocumentsAddv2(");
        } else {
            documentQueryAdd.append("passengerTravelDocumentsAddv2(");
        }
        documentQueryAdd.append("passengerKey: \"" + passengerDetail.getPassengerKey() + "\", ");
        documentQueryAdd.append("passengerTypeCode: \"" + passengerDetail.getPassengerType() + "\", ");

        // Travel document request
        documentQueryAdd.append("travelDocument: ");
        documentQueryAdd.append("{birthCountry: ");
        documentQueryAdd.append("\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaBirthCountry()) + "\", ");
        documentQueryAdd.append("dateOfBirth: ");
        documentQueryAdd.append("\"" + DateUtils.format(passengerDetail.getVisaInfo().getDob()) + "\", ");
        documentQueryAdd.append("documentTypeCode: \"V\", ");
        documentQueryAdd.append("expirationDate: ");
        documentQueryAdd.append("\"" + DateUtils.format(passengerDetail.getVisaInfo().getVisaExpiryDate()) + "\", ");
        documentQueryAdd.append("number: ");
        documentQueryAdd.append("\"" + passengerDetail.getVisaInfo().getVisaNumber() + "\",");
        documentQueryAdd.append("issuedByCode:");
        documentQueryAdd.append("\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaIssuingCountry()) + "\", ");
        documentQueryAdd.append("nationality:");
        documentQueryAdd.append("\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaNationality()) + "\", ");
        documentQueryAdd.append("residentCountry:");
        // The visa's resident country is taken from the passport residence country, because the
        // visa info is not read for it.
        documentQueryAdd.append(
                "\"" + CountryCodes.getCode(passengerDetail.getPassPortResidenceCountry()) + "\", ");
        documentQueryAdd.append("gender:");
        // Gender comes from the visa info rather than the passenger title used for passports, and
        // is quoted as in the passport add form.
        documentQueryAdd.append("\"" + passengerDetail.getVisaInfo().getGender() + "\", ");
        // Name instance
        documentQueryAdd.append("name: ");
        documentQueryAdd.append(
                "{first: \"" + passengerDetail.getVisaInfo().getFirstName() + "\"," +
                        " middle: \"" + passengerDetail.getVisaInfo().getMiddleName() + "\"," +
                        " last: \"" + passengerDetail.getVisaInfo().getLastName() + "\"}}");
        // End of Travel document request
        documentQueryAdd.append(") {passengerTravelDocumentKey,documentTypeCode,number}}");

        return documentQueryAdd.toString();
    }

    /**
     * Sets an existing visa by its visa document key; the operation is named
     * UpdateTravelDoc<index>, the same pattern createRequestToUpdateDocument uses.
     */
    private String getUpdateVisaQueryRequest(int index, UserDetails passengerDetail) {
        StringBuilder documentQueryUpdate = new StringBuilder();

        documentQueryUpdate.append("mutation UpdateTravelDoc" + index + " {");

        if (StringUtils.isEqual(passengerDetail.getPassengerType(), "INFT")) {
            documentQueryUpdate.append("passengerInfantTravelDocumentsSetv2(");
        } else {
            documentQueryUpdate.append("passengerTravelDocumentsSetv2(");
        }
        documentQueryUpdate.append("passengerKey: \"" + passengerDetail.getPassengerKey() + "\", ");
        documentQueryUpdate.append("travelDocumentKey: \"" + passengerDetail.getVisaInfo().getDocumentKey() + "\", ");

        // Update Request
        documentQueryUpdate.append("request: {");
        documentQueryUpdate.append(
                "birthCountry: \"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaBirthCountry()) + "\", ");
        documentQueryUpdate.append("dateOfBirth: \"" + DateUtils.format(passengerDetail.getVisaInfo().getDob()) + "\", ");
        documentQueryUpdate.append("expirationDate: \"" + DateUtils.format(passengerDetail.getVisaInfo().getVisaExpiryDate()) + "\", ");
        // Bare-token gender, as in the passport set form.
        documentQueryUpdate.append("gender:" + passengerDetail.getVisaInfo().getGender() + ",");
        documentQueryUpdate.append("issuedByCode:\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaIssuingCountry()) + "\", ");
        documentQueryUpdate.append("name: {first: \"" + passengerDetail.getVisaInfo().getFirstName() + "\", " +
                "middle: \"" + passengerDetail.getVisaInfo().getMiddleName() + "\", " + "last: \"" + passengerDetail.getVisaInfo().getLastName() + "\"}, ");
        documentQueryUpdate.append("number: \"" + passengerDetail.getVisaInfo().getVisaNumber() + "\", ");
        documentQueryUpdate.append("nationality:\"" + CountryCodes.getCode(passengerDetail.getVisaInfo().getVisaNationality()) + "\"");
        documentQueryUpdate.append("}) {passengerTravelDocumentKey,documentTypeCode,number}}");

        return documentQueryUpdate.toString();
    }


    /**
     * Emits one aliased passenger update call per entry inside a single updatePassengers mutation,
     * preceded by a PassengerData fragment definition.
     */
    private String getRequestForResidenceCountryUpdate(List<UserDetails> userDetailsList) {
        StringBuilder passengers = new StringBuilder();
        for (UserDetails userDetails : userDetailsList) {
            // Needs BookingRequestManager to already hold a booking; name, customer number,
            // discount code, gender and date of birth are copied from that stored passenger, not
            // from the form data.
            Passenger passengerObject = BookingRequestManager.getInstance().getBooking()
                    .getPassengerByKey(userDetails.getPassengerKey());

            // Aliases let the same mutation field appear several times in one operation; the alias
            // is p plus the list position returned by indexOf, for example p0 then p1.
            passengers.append(" p");
            passengers.append(userDetailsList.indexOf(userDetails));
            // INFT passengers use the infant set field; every other type uses passengerSetv3.
            if ("INFT".equals(userDetails.getPassengerType())) {
                passengers.append(":passengerInfantSet( ");
            } else {
                passengers.append(":passengerSetv3( ");
            }
            passengers.append("  passengerKey: \"" + passengerObject.getKey() + "\"");
            passengers.append(", request: {");
            // customerNumber is left out entirely when empty, while discountCode is always sent
            // and falls back to an empty string.
            passengers.append(TextUtils.isEmpty(passengerObject.getValue().getCustomerNumber()) ? "" :
                    "customerNumber: \"" + passengerObject.getValue().getCustomerNumber() + "\",");
            passengers.append("discountCode: \"" + (StringUtils.isEmpty(passengerObject.getValue().getDiscountCode()) ? "" : passengerObject.getValue().getDiscountCode()) + "\",");
            passengers.append(" name: {first: \"" + passengerObject.getValue().getName().getFirst() + "\", last: \""
                    + passengerObject.getValue().getName().getLast() + "\", title: \""
                    + passengerObject.getValue().getName().getTitleFromServer() + "\"}, ");
            // Gender is written as a bare token and info stays open so the optional fields can
            // follow.
            passengers.append("info: {gender: " + passengerObject.getValue().getInfo()
                    .getGender());
            // The leading comma is only added together with the value, so a passenger with no date
            // of birth still yields valid syntax.
            passengers.append(
                    (passengerObject.getValue().getInfo().getDateOfBirth() != null) ? ", dateOfBirth: " : "");
            passengers.append((passengerObject.getValue().getInfo().getDateOfBirth() != null)
                    ? "\"" + passengerObject.getValue().getInfo().getDateOfBirth() + "\""
                    : "");
            // The presence check uses the stored passenger's resident country, but the value
            // written comes from the passport residence country the user entered.
            passengers.append((passengerObject.getValue().getInfo().getResidentCountry() != null)
                    ? ", residentCountry: "
                    : "");
            passengers.append((passengerObject.getValue().getInfo().getResidentCountry() != null)
                    ? "\"" + CountryCodes.getCode(userDetails.getPassPortResidenceCountry()) + "\""
                    : "");
            // Closes the info object, the request object and the field call for this passenger.
            passengers.append("  }})");

        }
        String request = "fragment PassengerData on Passenger { ";
        StringBuilder passengerFragment = new StringBuilder();
        passengerFragment.append("customerNumber ");
        passengerFragment.append("discountCode ");
        passengerFragment.append("passengerAlternateKey ");
        passengerFragment.append("passengerKey ");
        passengerFragment.append("passengerTypeCode ");
        passengerFragment.append("weightCategory ");
        passengerFragment.append("name { ");
        passengerFragment.append("first ");
        passengerFragment.append("last ");
        passengerFragment.append("middle ");
        passengerFragment.append("suffix ");
        passengerFragment.append("title ");
        passengerFragment.append("} ");

        passengerFragment.append("info { ");
        passengerFragment.append("dateOfBirth ");
        passengerFragment.append("familyNumber ");
        passengerFragment.append("gender ");
        passengerFragment.append("nationality ");
        passengerFragment.append("residentCountry ");
        passengerFragment.append("}");

        // Resulting shape: fragment PassengerData on Passenger { ... }  mutation updatePassengers
        // {  p0:passengerSetv3( ... ) p1:... } ; with an empty list the mutation body is empty.
        request = request + passengerFragment + "}  mutation updatePassengers { " + passengers + " } ";

        return request;
    }

    /**
     * Builds a fresh client and the full query text eagerly on the calling thread, including the
     * booking lookup, and sends it with the operation name setDoc and an empty JSON variables
     * object.
     */
    public Single<Response<GraphContainer<HashMap<String, Object>>>> saveTravelPassport(List<UserDetails> userDetails) {
        apiClient = ApiClientProvider.getClient(mContext).create(IBookingAPI.class);
        QueryContainerBuilder mQuery = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap<>()))
                .setOperationName("setDoc")
                .setQuery(createRequestToSaveDocument(userDetails));

        Single<Response<GraphContainer<HashMap<String, Object>>>> container = apiClient.saveTravelDocs(mQuery);

        // subscribeOn keeps the network call on the io scheduler, and observeOn delivers the
        // response to subscribers on the Android main thread.
        return container
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Package-private; sends only set mutations under the operation name UpdateTravelDoc, threaded
     * the same way as saveTravelPassport.
     */
    Single<Response<GraphContainer<UpdateTravelDocumentResponse>>> updateTravelDoc(List<UserDetails> updateUserDetails) {
        // This local variable shadows the field, so the field is left as the last save call set
        // it.
        IUserAPI apiClient = ApiClientProvider.getClient(mContext).create(IUserAPI.class);
        QueryContainerBuilder mQuery = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap<>()))
                .setOperationName("UpdateTravelDoc")
                .setQuery(createRequestToUpdateDocument(updateUserDetails));

        return apiClient.updateTravelDoc(mQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
