/*
 * Runs the signed-in user's account traffic and keeps the phone's copy of it up to date. It covers
 * sessions, one-time passwords (OTPs), registration, Facebook sign-in and linking, profile and
 * travel-document edits, nominees, feedback, account deletion and chat subscription status. Most
 * calls go through the inherited getDataFromServer with a numeric code, and each method reuses
 * that same code in the error it raises itself. Shared preferences carry a token (STR_TOKEN) from
 * one step to the next: OTP validation, registration or a PIN change stores it, and
 * getSessionFromServer sends it when it opens a session. On success, results are written to the
 * session store through UserDao. Notification reads and writes are handed straight to
 * NotificationDao.
 */
package in.solsavia.android.data.remote.user.repo;

import util.CountryCodes;
import utils.NetworkUtils;
import util.StringResources;
import utils.AssetFileReader;
import utils.CollectionUtils;
import util.StringUtils;
import utils.JsonUtils;

import android.text.TextUtils;

import resource.ApiResponse;
import resource.ResponseStatus;

import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.booking.BookingDetailsDao;
import in.solsavia.android.data.local.home.NotificationDao;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.Card;
import in.solsavia.android.data.local.session.model.CiProfile;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.local.session.model.TravelDocument;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.model.deleteAccount.request.DeleteAccountRequest;
import in.solsavia.android.data.remote.user.model.deleteAccount.response.DeleteAccountResponse;
import in.solsavia.android.data.remote.user.model.deleteAccount.response.DeleteResponseApiResponse;
import in.solsavia.android.data.remote.user.model.documents.save.request.SaveTravelDocumentRequest;
import in.solsavia.android.data.remote.user.model.documents.save.response.SaveTravelDocumentResponse;
import in.solsavia.android.data.remote.user.model.documents.update.request.UpdateTravleDocRequest;
import in.solsavia.android.data.remote.user.model.documents.update.response.UpdateTravelDocumentResponse;
import in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response.GraphObject;
import in.solsavia.android.data.remote.user.model.facebook.request.FacebookRequest;
import in.solsavia.android.data.remote.user.model.facebook.response.FacebookLinkApiResponse;
import in.solsavia.android.data.remote.user.model.facebook.response.FacebookLoginApiResponse;
import in.solsavia.android.data.remote.user.model.feedback.request.FeedbackRequest;
import in.solsavia.android.data.remote.user.model.getOtp.request.GetOtpRequest;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.getOtpViaEmail.request.GetOtpViaEmailRequest;
import in.solsavia.android.data.remote.user.model.getOtpViaEmail.response.EmailOTPVerifyAPIResponse;
import in.solsavia.android.data.remote.user.model.login.request.Credentials;
import in.solsavia.android.data.remote.user.model.login.request.NskTokenRequest;
import in.solsavia.android.data.remote.user.model.nominee.addNominee.AddNomineeResponse;
import in.solsavia.android.data.remote.user.model.session.request.SessionRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.request.OtpChangePasswordRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UpdateSchemaRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UserRegistrationRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UserRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UserRegistrationData;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UserRegistrationResponse;
import in.solsavia.android.data.remote.user.model.validateOtp.request.ValidateOtpRequest;
import in.solsavia.android.data.remote.user.model.validateOtp.response.ValidateOTPApiResponse;
import in.solsavia.android.data.remote.user.model.validateOtp.response.ValidateOtpResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerSaveResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerStatusResponse;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;

import io.github.wax911.library.model.body.GraphContainer;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import retrofit2.Response;

import com.facebook.AccessToken;
import com.facebook.GraphResponse;

/**
 * getDataFromServer, getWhatsappDataFromServer, executeNonHandlingAPI, isLogined and
 * getApplicationContext are used below but not declared in this class, so they come from
 * BaseRequestManager.
 */
public final class UserRequestManager extends BaseRequestManager {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static UserRequestManager instance;

    /**
     * The error code given when the server rejects an OTP, either as HTTP 403 or as a 200 carrying
     * no token. It lets callers tell a wrong code apart from a session timeout (-2) or a general
     * failure (-1).
     */
    public static final int INCORRECT_PIN = 100;

    /**
     * Built once with the singleton, so getApplicationContext must already work when getInstance
     * is first called. Some methods below still build their own UserAPIService for each call.
     */
    private final UserAPIService userApiService = new UserAPIService(getApplicationContext());
    /**
     * Reads and writes the stored session: its data, the person and the agent id.
     */
    private final UserDao localData = new UserDao();

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private UserRequestManager() {

    }


    /**
     * The whole check-and-create runs while holding the class lock, so two threads calling at the
     * same moment still get one shared instance.
     */
    public static UserRequestManager getInstance() {
        synchronized (UserRequestManager.class) {
            if (instance == null)
              instance = new UserRequestManager();
            return instance;
        }
    }

    /**
     * Builds a GraphQL text: fragment definitions read from an asset file, then one mutation named
     * updateProfile. The mutation holds up to three fields: a patch of /name, a set of the first
     * phone number and a set of the first email. Each field is added only when the Person has that
     * data. With none of them, the result is the fragments plus an empty "mutation updateProfile {
     * }". Any phone numbers or emails after the first are not sent.
     */
    private String createRequestForUpdateProfile(final Person person) {
        String personDetails = AssetFileReader.read(getApplicationContext(), "graphql/updatedProfileFragments.graphql");
        personDetails = personDetails + "mutation updateProfile { ";
        StringBuilder sb = new StringBuilder();
        StringBuilder mobileNumber = new StringBuilder();
        StringBuilder email = new StringBuilder();
        // These stay null when the Person has no name; then no name field is written at all.
        String firstName = null, lastName = null, middleName = null, title = null;
        if (person.getName() != null) {
            firstName = person.getName().getFirst();
            lastName = person.getName().getLast();
            middleName = person.getName().getMiddle();
            title = person.getName().getTitle();
            // All four parts go in as keys, even when one is null, such as a missing middle name.
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put("first", firstName);
            nameMap.put("last", lastName);
            nameMap.put("middle", middleName);
            nameMap.put("title", title);
            // Encoded twice: the JSON text of the map is itself encoded again, and that result is
            // written after jsonValue.
            String name = JsonUtils.toJson(JsonUtils.toJson(nameMap));
            sb.append("userPersonModify(request: {patch: {jsonValue:");
            sb.append(name);
            sb.append(", path:\"/name\"\n");
            sb.append(" }");
            sb.append("}) {\n");
            // FPersonDetail, FPersonMobile and FPersonEmail are fragments the query relies on to
            // be defined in the asset read above; the names must match that file.
            sb.append("    ...FPersonDetail\n");
            sb.append(" }");
        }
        if (!CollectionUtils.isEmpty(person.getPhoneNumbers())) {
            // The key tells the server which existing phone record to overwrite; the number is
            // sent without its dial code.
            String keyPhone = person.getPhoneNumbers().get(0).getPersonPhoneNumberKey();
            String number = person.getPhoneNumbers().get(0).getNumberWithoutDialCode();
            // Always sent as a non-default number of type Home.
            mobileNumber .append(" userPersonPhoneNumberSet(personPhoneNumberKey: \"")
                    .append(keyPhone)
                    .append("\", request: {default: false, number: \"")
                    .append(number)
                    .append("\", type: Home}) {\n")
                    .append("    ...FPersonMobile\n")
                    .append("  }");
        }

        if (!CollectionUtils.isEmpty(person.getEmailAddresses())) {
            // The stored email key picks the record to overwrite, and this one is also sent as
            // non-default.
            email .append(" userPersonEmailSet(personEmailAddressKey: \"")
                    .append(person.getEmailAddresses().get(0).getPersonEmailKey())
                    .append("\", request: {default: false, email: \"")
                    .append(person.getEmailAddresses().get(0).getEmail())
                    .append("\"}) {\n" )
                    .append("    ...FPersonEmail\n")
                    .append("  }")
            ;
        }
        // Order: fragments, the opening "mutation updateProfile { ", then the name, phone and
        // email fields, then the closing brace that matches that opening.
        return personDetails +
                sb +
                mobileNumber.toString() +
               email.toString() +
                " }";
    }


    /**
     * Read from the local store on each call; nothing here caches it.
     */
    public Person getPersonInfo(){
        return localData.getPersonInfo();
    }

    /**
     * Fills the passenger's contact number and dial code from the first stored phone number. If
     * there is no phone number, the passenger is left unchanged. A number holding "*" is read as
     * dial code, then number: "91*9876543210" gives contact "9876543210" and dial "+91", and
     * "91*0" gives contact "" and dial "+91". A number without "*" is copied whole. Its dial code
     * is then looked up from the first address's country code, if there is one.
     */
    public void getMobileNoDialCode(UserDetails addPassenger) {
        Person person = getPersonInfo();
        if (!CollectionUtils.isEmpty(person.getPhoneNumbers()) && person.getPhoneNumbers().get(0) != null) {
            if (!StringUtils.isEmpty(person.getPhoneNumbers().get(0).getNumber()) && person.getPhoneNumbers().get(0).getNumber().contains("*")) {
                String numberSplit[] = person.getPhoneNumbers().get(0).getNumber().split("\\*");
                // String.split drops trailing empty parts, so "91*" yields one part. The contact
                // number is then left as it was, but the dial code below is still set to "+91".
                if (numberSplit.length > 1) {
                    if (StringUtils.isEqual(numberSplit[1],"0"))
                        addPassenger.setContactNumber("");
                    else
                        addPassenger.setContactNumber(numberSplit[1]);
                }
                addPassenger.setDialCode(String.format("+%s",person.getPhoneNumbers().get(0).getNumber().split("\\*")[0]));
            } else {
                addPassenger.setContactNumber(person.getPhoneNumbers().get(0).getNumber());
                // Without an address or country code, the dial code is not touched for a number
                // without "*".
                if (!CollectionUtils.isEmpty(person.getAddresses()) && !StringUtils.isEmpty(person.getAddresses().get(0).getCountryCode()))
                    addPassenger.setDialCode(CountryCodes.getDialCode(person.getAddresses().get(0).getCountryCode()));
            }
        }
    }

    /**
     * Sends the mutation under code 7. On SUCCESS, it stores the Person that was passed in, not
     * anything the server returns, into the session data and emits success(1). Any other status
     * ends in an error.
     */
    public Single<ApiResponse<Integer>> updateProfile(final Person person) {
        String json = createRequestForUpdateProfile(person);
        return getDataFromServer(7, userApiService.updateProfile(json))
                .flatMap(new io.reactivex.functions.Function<ApiResponse, Single<ApiResponse<Integer>>>() {
                    @Override
                    public Single<ApiResponse<Integer>> apply(ApiResponse apiResponse) throws Exception {
                        ApiResponse response = apiResponse;
                        if (response.getStatus() == ResponseStatus.SUCCESS) {
                            SessionResponseData data = getSessionData();
                            data.setPerson(person);
                                localData.saveSessionData(data);
                            return Single.just(ApiResponse.success(1));
                        }
                        // Thrown inside flatMap, so the subscriber receives it through onError
                        // rather than as a value.
                        throw new IndigoException(StringResources.getString("apiError"), -1, 7);
                    }
                });
    }

    /**
     * The stored session data straight from UserDao; the travel-document and loyalty helpers below
     * read through this or through localData.
     */
    public SessionResponseData getSessionData() {
        return localData.getSessionData();
    }

    /**
     * Starts (isLogin) or refreshes the user's session. Stores its token as sessionTokenGuest, the user as
     * user_name and the session data; emits 1.
     */
    public Single<Integer> getSessionFromServer(String userName, String password, boolean isLogin) {
        // isLogin only sets the refresh flag: false marks the request as a refresh.
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(getApplicationContext());
        Credentials credentials = new Credentials();
        credentials.setUsername(userName);
        credentials.setPassword(password);
        NskTokenRequest nskTokenRequest = new NskTokenRequest();
        nskTokenRequest.setCredentials(credentials);
        SessionRequest request = new SessionRequest();
        request.setNskTokenRequest(nskTokenRequest);
        // This is where a token saved by an earlier OTP, registration or PIN change step reaches
        // the server.
        request.setStrToken(prefs.getString(SharedPrefHandler.STR_TOKEN));
        request.setIsRefreshSession(!isLogin);
        return getDataFromServer(1, userApiService.getSessionToken(request)).map(response -> {
            SessionResponseData data = response.getData().getData();
            // A reply with no data or no token is turned into an error with code 1, so nothing is
            // stored from it.
            if (data == null || data.getToken() == null || TextUtils.isEmpty(data.getToken().getToken()))
                throw new IndigoException(StringResources.getString("apiError"), -1, 1);
            // The token and user name go to preferences before the session data is saved, and the
            // emitted value is always 1.
            prefs.putString(SharedPrefHandler.SESSION_TOKEN, data.getToken().getToken());
            prefs.putString(SharedPrefHandler.SESSION_USERNAME, userName);
            localData.saveSessionData(data);
            return 1;
        });
    }

    /**
     * Replaces the stored document that has the same key, or adds it if no document has that key.
     * With stored keys A and B, an update to B gives A, then the new B, so the updated document
     * always ends up last. A null stored list gives a list holding only the new document. The
     * person in the session must not be null.
     */
    private void updateTravelDocObjectLocally(TravelDocument updatedTravelDocument) {
        SessionResponseData data = getSessionData();
        // A new list is built and set on the person, rather than the stored list being edited in
        // place, before the whole session is saved again.
        RealmList<TravelDocument> documents = new RealmList<>();
        if (data.getPerson().getTravelDocuments() != null) for (TravelDocument document : data.getPerson().getTravelDocuments())
            if (!StringUtils.isEqual(document.getPersonTravelDocumentKey(), updatedTravelDocument.getPersonTravelDocumentKey())) documents.add(document);
        documents.add(updatedTravelDocument);
        data.getPerson().setTravelDocuments(documents);
        localData.saveSessionData(data);
    }

    /**
     * Checks the network first and fails at once with -4 and code 77 when offline. The validation
     * body is then posted straight through a fresh IUserAPI client, not getDataFromServer, so the
     * raw status code and error body can be read here.
     */
    public Single<ApiResponse<Integer>> validateOtp(final String strMobileNo, final String strOtp, final String requestType,
            boolean comingFromLink) {

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return Single.error(new IndigoException(StringResources.getString("noInternetCheckAndRetry"), -4, 77));
        }
        return ApiClientProvider.getClient(getApplicationContext()).create(IUserAPI.class).getOtp(createBodyForValidateOtp(strMobileNo, strOtp,requestType))
                .<ApiResponse<Integer>>map(response -> {
                    // The stored session is cleared before the reply is examined, so it is dropped
                    // even when the OTP turns out to be wrong.
                    UserRequestManager.getInstance().refreshLocalStore();
                    // A token is saved from the body, or failing that from the error body read as
                    // a ValidateOtpResponse, so a non-200 reply can still update STR_TOKEN.
                    if (response != null && response.body() != null && !TextUtils.isEmpty(((ValidateOTPApiResponse) response.body()).getData().getStrToken())) {
                        SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", ((ValidateOTPApiResponse) response.body()).getData().getStrToken());
                    } else if (response != null && response.errorBody() != null && !TextUtils.isEmpty(response.errorBody().string())) {
                        ValidateOtpResponse valApiRes = JsonUtils.fromJson(response.errorBody().string(), ValidateOtpResponse.class);
                        if (valApiRes != null && !TextUtils.isEmpty(valApiRes.getStrToken()))
                            SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", valApiRes.getStrToken());
                    }
                    // Status mapping: 401 or 440 gives a session timeout (-2); 403, or a 200 whose
                    // data has no token, gives INCORRECT_PIN; a 200 with a token gives success(1);
                    // everything else gives a generic -1.
                    if (response.code() == 401 || response.code() == 440) {
                        return ApiResponse.error(StringResources.getString("sessionTimeOut"), -2);
                    } else if (response.code() == 403) {
                        return ApiResponse.error(StringResources.getString("incorrectOtp"), INCORRECT_PIN);
                    }
                    ValidateOTPApiResponse validateOtpApiResponse = (ValidateOTPApiResponse) response.body();
                    ValidateOtpResponse validateOtpResponse = validateOtpApiResponse != null ? validateOtpApiResponse.getData() : null;
                    if (response.code() == 200 && validateOtpResponse != null) {
                        if (TextUtils.isEmpty(validateOtpResponse.getStrToken())) {
                            return ApiResponse.error(StringResources.getString("incorrectOtp"), INCORRECT_PIN);
                        }
                        return ApiResponse.success(1);
                    }
                    return ApiResponse.error(StringResources.getString("Generic"), -1);
                }).flatMap(new io.reactivex.functions.Function<ApiResponse<Integer>, Single<ApiResponse<Integer>>>() {
                    @Override
                    public Single<ApiResponse<Integer>> apply(ApiResponse<Integer> integerApiResponse) throws Exception {
                        // Failures and Registration requests are passed on unchanged. A success
                        // from a link emits success(1) without a session. Any other success opens
                        // a login session for the mobile number with an empty password, which uses
                        // the token just saved.
                        if (!integerApiResponse.isSuccess() || requestType.equals("Registration"))
                            return Single.just(integerApiResponse);
                    else {
                        if (comingFromLink) {
                            return Single.just( ApiResponse.success(1));
                        } else {
                            return getSessionFromServer(strMobileNo, "", true).flatMap(new io.reactivex.functions.Function<Integer, Single<ApiResponse<Integer>>>() {
                                @Override
                                public Single<ApiResponse<Integer>> apply(Integer integer) throws Exception {
                                    // Wraps the 1 emitted by getSessionFromServer as success(1),
                                    // in the same form as the other branches.
                                    return Single.create((SingleEmitter<ApiResponse<Integer>> emitter) -> {
                                        emitter.onSuccess(ApiResponse.success(integer));
                                    });
                                }
                            });
                        }
                    }
                    }
                });

    }


    /**
     * Code 8. The server returns the added document, which is merged into the stored session. A
     * reply without that document raises an error with the same code.
     */
    public Single<ApiResponse<Integer>> addTravelDoc(SaveTravelDocumentRequest saveTravelDocumentRequest) {
        return getDataFromServer(8, userApiService.addTravelDoc(saveTravelDocumentRequest))
                .flatMap(new io.reactivex.functions.Function<ApiResponse<GraphContainer<SaveTravelDocumentResponse>>, Single<ApiResponse<Integer>>>() {
                    @Override
                    public Single<ApiResponse<Integer>> apply(ApiResponse<GraphContainer<SaveTravelDocumentResponse>> saveTravelDocumentResponse) throws Exception {
                        ApiResponse<GraphContainer<SaveTravelDocumentResponse>> response = saveTravelDocumentResponse;
                        if (response.getStatus() == ResponseStatus.SUCCESS && response.getData() != null
                                && response.getData().getData() != null) {
                            TravelDocument updatedTravelDocument = response.getData().getData().getUserPersonTravelDocumentAdd();
                            if (updatedTravelDocument != null) {
                                updateTravelDocObjectLocally(updatedTravelDocument);
                                return Single.just(ApiResponse.success(1));
                            }
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 8);
                    }
                });
    }

    /**
     * Code 9. Works like addTravelDoc, except the request's key is written onto the returned
     * document first.
     */
    public Single<ApiResponse<Integer>> updateTravelDoc(UpdateTravleDocRequest updateTravelDocRequest) {
        return getDataFromServer(9, userApiService.updateTravelDoc(updateTravelDocRequest))
                .flatMap(new io.reactivex.functions.Function<ApiResponse<GraphContainer<UpdateTravelDocumentResponse>>, Single<ApiResponse<Integer>>>() {
                    @Override
                    public Single<ApiResponse<Integer>> apply(ApiResponse<GraphContainer<UpdateTravelDocumentResponse>> updateTravelDocumentResponse) throws Exception {
                        ApiResponse<GraphContainer<UpdateTravelDocumentResponse>> response = updateTravelDocumentResponse;
                        if (response.getStatus() == ResponseStatus.SUCCESS && response.getData() != null
                                && response.getData().getData() != null) {
                            TravelDocument updatedTravelDocument = response.getData().getData().getUserPersonTravelDocumentSetv2();
                            if (updatedTravelDocument != null) {
                                // Because of this key, updateTravelDocObjectLocally drops the old
                                // entry with that key instead of keeping both.
                                updatedTravelDocument.setPersonTravelDocumentKey(updateTravelDocRequest.getPersonTravelDocumentKey());
                                updateTravelDocObjectLocally(updatedTravelDocument);
                                return Single.just(ApiResponse.success(1));
                            }
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 9);
                    }
                });
    }

    /**
     * The option and OTP text are sent empty. The token field is filled with actionType only when
     * it is non-empty, and getOtpFromServer uses that same test to choose getOtp or getOtpV7.
     */
    private GetOtpRequest createRequestForGetOtp(final String strMobileNo, final String requestType, final String actionType) {
        GetOtpRequest request = new GetOtpRequest();
        request.setStrMobileNo(strMobileNo);
        request.setStrOption("");
        // The same service-key constant is set on every request body built in this class.
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrOTPText("");
        request.setRequestType(requestType);
        if (!StringUtils.isEmpty(actionType))
           request.setToken(actionType);
        return request;
    }

    /**
     * The email-OTP body: the request type is passed in as value, and no OTP text is sent yet.
     */
    private GetOtpViaEmailRequest createBodyForRegistration(String strMobileNo,String email,String value){
        GetOtpViaEmailRequest request = new GetOtpViaEmailRequest();
        request.setStrMobileNo(strMobileNo);
        request.setStrEmail(email);
        request.setStrOption("");
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrOTPText("");
        request.setRequestType(value);
        return request;
    }

    /**
     * The OTP the user typed goes in strOTPText; the other fields match the body used to request
     * it.
     */
    private ValidateOtpRequest createBodyForValidateOtp(String mobileno,String validateOtp,String requestType){
        ValidateOtpRequest request = new ValidateOtpRequest();
        request.setStrMobileNo(mobileno);
        request.setStrOption("");
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrOTPText(validateOtp);
        request.setRequestType(requestType);
        return request;
    }

    /**
     * Returns the service call as it is, without getDataFromServer. No status check or error
     * mapping happens here, and a new UserAPIService is made for each call.
     */
    public Single<EmailOTPVerifyAPIResponse> getOtpViaEmail(String strMobileNo,String email, String requestType) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        return  apiService.getOtpViaEmail(createBodyForRegistration(strMobileNo,email,requestType));
    }


    /**
     * Through changePassword, a successful PIN change ends by opening a new login session, so this
     * emits that session's 1.
     */
    public Single<Integer> forgotPasswordChange(final String strMobileNo, final String pin) {
        return changePassword(strMobileNo, pin);
    }


    /**
     * When logged in, starts a session refresh in the background and returns at once, without
     * waiting for it.
     */
    public boolean isUserSessionStarted() {
        boolean isSessionStarting = isLogined();
        if (isSessionStarting) {
            syncMetaData();
        }
        return isSessionStarting;
    }


    /**
     * Stores the number as user_name_with_code, then asks for an OTP under code 6. Each path
     * unwraps the reply's data, or fails with code 6 when it is missing.
     */
    public Single<GetOTPApiResponse> getOtpFromServer(final String strMobileNo,String requestType,
            String actionType) {
        SharedPrefHandler.getInstance(getApplicationContext()).putString("user_name_with_code", strMobileNo);
        String strLoggedInUser = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
        // Built here, but only the branch that has no session token chains onto it. It refreshes
        // the session of the user currently stored in preferences.
        Single<Integer> sessionFromServer = getSessionFromServer(strLoggedInUser, "", false);
        // Without a guest session token, a session is created before the OTP is requested
        if (TextUtils.isEmpty(SharedPrefHandler.getInstance(getApplicationContext()).getString("sessionTokenGuest"))) {
            return sessionFromServer
                    .flatMap(new io.reactivex.functions.Function<Integer, Single<GetOTPApiResponse>>() {

                        @Override
                        public Single<GetOTPApiResponse> apply(Integer integer) throws Exception {
                            Integer createSession = integer;
                            // getSessionFromServer only ever emits 1, so the error below is
                            // reached only if that session call fails earlier.
                            if (createSession == 1) {
                                // An empty actionType uses getOtp and any other uses getOtpV7.
                                // Both send the same body, which carries actionType as its token.
                                if (StringUtils.isEmpty(actionType))
                                    return getDataFromServer(6, userApiService.getOtp(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                                            .map(getOtpApiResponse -> {
                                                if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                                                    throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                                                return getOtpApiResponse.getData();
                                            });
                                else
                                    return getDataFromServer(6, userApiService.getOtpV7(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                                            .map(getOtpApiResponse -> {
                                                if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                                                    throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                                                return getOtpApiResponse.getData();
                                            });
                            }
                            throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                        }
                    });
        }
        // A session token already exists, so the same endpoint choice is made without opening a
        // session first.
        if (StringUtils.isEmpty(actionType))
            return getDataFromServer(6, userApiService.getOtp(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                    .map(getOtpApiResponse -> {
                        if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                            throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                        return getOtpApiResponse.getData();
                    });
        return getDataFromServer(6, userApiService.getOtpV7(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                .map(getOtpApiResponse -> {
                    if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                        throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                    return getOtpApiResponse.getData();
                });
    }


    /**
     * Read from the stored session through UserDao.
     */
    public String getAgentId(){
        return localData.getAgentId();
    }

    /**
     * Sends the Facebook access token, then branches on the HTTP status. 200 with a token stores
     * it and opens a session for the Facebook email; 200 without a token gives -1. 201 registers a
     * new account from the Graph data, using the mobile placeholder "0000000000", an empty birth
     * date and gender, and the reply's token. 401 goes to changePassword with the email and a null
     * PIN. 403 fails with the server's message and 403. Anything else fails with code 10.
     */
    public Single<Integer> loginViaFacebook(GraphResponse greq, AccessToken accessTokenProvider) {
        FacebookRequest facebookRequest = new FacebookRequest();
        facebookRequest.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        facebookRequest.setAccessCode(accessTokenProvider.getToken());
        return getFacebookResponse(facebookRequest).flatMap(new io.reactivex.functions.Function<Response<FacebookLoginApiResponse>, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Response<FacebookLoginApiResponse> responseRetrofit) throws Exception {
                // The Graph reply is parsed for every status, after the "AddMultiSeats:" text is
                // removed from it.
                GraphObject fbData = JsonUtils.fromJson(greq.getRawResponse().replace("AddMultiSeats:", ""), GraphObject.class);
                if (responseRetrofit.code() == 200) {
                    if (responseRetrofit.body() != null && !StringUtils.isEmpty(responseRetrofit.body().getData().getStrToken())) {
                        SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", responseRetrofit.body().getData().getStrToken());
                        return getSessionFromServer(fbData.getEmail(), "",true);
                    }
                    return Single.just(-1);
                } else if (responseRetrofit.code() == 201) {
                    UserRegistrationRequest regApiRequest = createBodyForRegistration("0000000000", fbData.getFirstName(),
                            fbData.getLastName(), fbData.getEmail(), "", "", responseRetrofit.body().getData().getStrToken());
                    // Recorded before registration starts, so the login type is FB even if
                    // registration then fails.
                    tracking.LoginTypeTracker.getInstance().setLoginType("FB");
                    return doRegistration(regApiRequest, fbData.getEmail(), "true", accessTokenProvider.getToken(),fbData.getId());
                } else if (responseRetrofit.code() == 401) {
                    return changePassword(fbData.getEmail(), null);
                } else if (responseRetrofit.code() == 403) {
                    return Single.error(new IndigoException(responseRetrofit.message(), responseRetrofit.code(), 10));
                }
                return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 10));
            }
        });
    }

    /**
     * Returns the raw Retrofit Response rather than going through getDataFromServer, so
     * loginViaFacebook can branch on the status code.
     */
    private Single<Response<FacebookLoginApiResponse>> getFacebookResponse(FacebookRequest facebookRequest) {
        return userApiService.getFacebookToken(facebookRequest);
    }

    public void saveNotificationData(NotificationDetail notificationDetail) {
        // Each notification method makes its own NotificationDao and delegates to it.
        new NotificationDao().saveNotifications(notificationDetail);
    }

    public List<NotificationDetail> getNotificationList(){
        return new NotificationDao().getNotificationList();
    }

    public List<NotificationDetail> getCustomNotificationList(){
        return new NotificationDao().getCustomNotificationList();
    }

    /**
     * Returns the first element of getAllNotifications, or a new empty NotificationDetail when
     * there are none, so callers never get null. The list is fetched up to three times.
     */
    public NotificationDetail getLastNotification(){
        NotificationDao dao = new NotificationDao();
        return (dao.getAllNotifications()!=null && dao.getAllNotifications().size()>0)
        ?dao.getAllNotifications().get(0):new NotificationDetail();
    }

    public NotificationDetail getNotificationById(String id) {
        return new NotificationDao().getNotificationById(id);
    }
    /**
     * The payment flag is passed through to the DAO; the overload with no arguments counts every
     * unread notification.
     */
    public int getUnreadNotificationCounts(boolean payment){
        return new NotificationDao().getUnreadNotificationCounts(payment);
    }

    public void setNotificationRead(){
        new NotificationDao().markNotificationRead();
    }

    public int getUnreadNotificationCounts(){
        return new NotificationDao().getAllUnreadNotificationCounts();
    }


    /**
     * Stores strMobileNo as user_name_with_code, then registers under code 11. A reply that is not
     * SUCCESS or has no token fails with code 11. Next it needs the session part of the
     * registration data: it stores the token, saves that session with strMobileNo as the user
     * name, and then updates the schema. The emitted value is updateSchema's 1 or -1. In the
     * Facebook path, strMobileNo carries the email.
     */
    public Single<Integer> doRegistration(final UserRegistrationRequest userRegistrationRequest, final String strMobileNo,String isFb,String accessCode,String facebookId) {
        SharedPrefHandler.getInstance(getApplicationContext()).putString("user_name_with_code", strMobileNo);
        return getDataFromServer(11, userApiService.getResistration(userRegistrationRequest))
                .map(new io.reactivex.functions.Function<ApiResponse<UserRegistrationResponse>, UserRegistrationData>() {
                          @Override
                          public UserRegistrationData apply(ApiResponse<UserRegistrationResponse> registrationResponseRetrofit) throws Exception {
                              if (registrationResponseRetrofit == null || registrationResponseRetrofit.getStatus() != ResponseStatus.SUCCESS || registrationResponseRetrofit.getData() == null
                                      || registrationResponseRetrofit.getData().getData() == null ||  TextUtils.isEmpty(registrationResponseRetrofit.getData().getData().getStrToken())) {
                                  throw new IndigoException(StringResources.getString("apiError"), -1, 11);
                              }
                              return  (registrationResponseRetrofit.getData().getData());
                          }
                      }
                ).flatMap(new io.reactivex.functions.Function<UserRegistrationData, Single<? extends Integer>>() {
                    @Override
                    public Single<? extends Integer> apply(UserRegistrationData userRegistrationData) throws Exception {
                        if (!TextUtils.isEmpty(userRegistrationData.getStrToken()) && userRegistrationData.getIndigoTokenResponse() != null) {
                            SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", userRegistrationData.getStrToken());
                            saveUserData(userRegistrationData.getIndigoTokenResponse(), strMobileNo);

                            // The fixed value string is passed as it stands, together with the
                            // Facebook flag, token and id; for a normal sign-up these are whatever
                            // the caller supplied.
                            return updateSchema(getUpdateSchemaRequest(strMobileNo, "5Tb$2g|l", isFb,accessCode,facebookId));
                        }else
                        {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 11)); 
                        }
                    }
                });
    }


    /**
     * Saves the WhatsApp subscription status.
     */
    public Single<Integer> saveWhatsappSubscriptionStatus(String phone) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        // Code 105, with the flag passed to getWhatsappDataFromServer as false. A missing or
        // unsuccessful reply emits -1 rather than an error.
        return getWhatsappDataFromServer(105, apiService.saveWhatsappSubscriptionStatus(phone), false)
                .flatMap(new io.reactivex.functions.Function<ApiResponse<YellowMessengerSaveResponse>, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply( ApiResponse<YellowMessengerSaveResponse> yellowMessengerSaveResponseApiResponse) throws Exception {
                        if (yellowMessengerSaveResponseApiResponse!=null && yellowMessengerSaveResponseApiResponse.getData()!=null
                                && ((YellowMessengerSaveResponse)yellowMessengerSaveResponseApiResponse.getData()).isSuccess()){
                            return Single.just(1);
                        }
                        return Single.just(-1);
                    }
                });
    }

    /**
     * Fetches the WhatsApp subscription status.
     */
    public Single<Integer> fetchWhatsappSubscriptionStatus(final String strMobileNo) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        // Code 104. Emits 1 only when both the outer reply and its inner data report success; any
        // other case emits -1.
        return getWhatsappDataFromServer(104, apiService.fetchWhatsappSubscriptionStatus(strMobileNo), false)
                .flatMap(new io.reactivex.functions.Function<ApiResponse<YellowMessengerStatusResponse>, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply( ApiResponse<YellowMessengerStatusResponse> yellowMessengerSaveResponseApiResponse) throws Exception {
                        if (yellowMessengerSaveResponseApiResponse!=null && yellowMessengerSaveResponseApiResponse.getData()!=null
                                && ((YellowMessengerStatusResponse)yellowMessengerSaveResponseApiResponse.getData()).isSuccess()
                                && ((YellowMessengerStatusResponse)yellowMessengerSaveResponseApiResponse.getData()).getData().isSuccess()){
                            return Single.just(1);
                        }
                        return Single.just(-1);
                    }
                });
    }

    /**
     * Returns "" when there is no person, no name or no first name. Each check reads the person
     * from the local store again.
     */
    public String getPersonFirstName(){
            if (getPersonInfo()!=null && getPersonInfo().getName()!=null &&
                    getPersonInfo().getName().getFirst()!=null){
                return getPersonInfo().getName().getFirst();
            }
        return "";
    }
    private DeleteAccountRequest createBodyForDeleteAccount(String strMobileNo,String strEmail){
        // The platform is always sent as "android", along with the number and email.
        return new DeleteAccountRequest("android",strMobileNo,strEmail);
    }

    public Single<DeleteAccountResponse> deleteAccount(String strMobileNo,String strEmail){
        // Code 113. Fails unless the inner data is present and its boolean flag is true; on
        // success it emits that inner DeleteAccountResponse.
        return getDataFromServer(113, userApiService.deleteAccount(createBodyForDeleteAccount(strMobileNo,strEmail))).
                flatMap(new io.reactivex.functions.Function<ApiResponse<DeleteResponseApiResponse>, Single<DeleteAccountResponse>>() {
                    @Override
                    public Single<DeleteAccountResponse> apply(ApiResponse<DeleteResponseApiResponse> deleteResponseApiResponse) throws Exception {
                        if(deleteResponseApiResponse==null
                         || deleteResponseApiResponse.getData() ==null
                         || deleteResponseApiResponse.getData().getData()==null
                         || !deleteResponseApiResponse.getData().getData().getData()){
                            throw new IndigoException(StringResources.getString("apiError"), -1, 113);
                        }
                       return Single.just(deleteResponseApiResponse.getData().getData());
                    }
                });
    }


    /**
     * Parses the Graph reply before the call and links under code 12. The server's already-linked
     * flag is stored in preferences. When linked, the schema is updated with the user's name, the
     * fixed value, "true", the access token and the Facebook id, and a result of 1 becomes true.
     * When not linked, it emits false without updating anything.
     */
    public Single<Boolean> getLinkWithFacebook(GraphResponse graphResult, AccessToken accessTokenProvider, String userName) {
        FacebookRequest fbRequest = new FacebookRequest();
        fbRequest.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        fbRequest.setAccessCode(accessTokenProvider.getToken());

        GraphObject fbData = JsonUtils.fromJson(graphResult.getRawResponse().replace("AddMultiSeats:", ""), GraphObject.class);
        return getDataFromServer(12, userApiService.getLinkWithFacebook(fbRequest))
                .flatMap(new io.reactivex.functions.Function<ApiResponse<FacebookLinkApiResponse>, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> apply(ApiResponse<FacebookLinkApiResponse> facebookLinkApiResponse) throws Exception {
                        if (facebookLinkApiResponse == null || facebookLinkApiResponse.getData() == null) {
                            throw new IndigoException(StringResources.getString("apiError"), -1, 12);
                        }
                        FacebookLinkApiResponse fbLinkApiResponse = facebookLinkApiResponse.getData();
                        SharedPrefHandler.getInstance(getApplicationContext()).putBoolean("IsAlreadyLinkedWithFacebook", fbLinkApiResponse.getData().isAlreadyLinked());
                        if (fbLinkApiResponse.getData().isAlreadyLinked()) {
                            return updateSchema(getUpdateSchemaRequest(userName, "5Tb$2g|l", "true", accessTokenProvider.getToken(), fbData.getId()))
                                    .map(integer -> integer.intValue() == 1);
                        }
                        return Single.just(Boolean.FALSE);
                    }
                });
    }

    public CiProfile getUserCiProfile() {
        // Read from the stored session; the session data itself must exist.
        return localData.getSessionData().getCiProfile();
    }
    public Card getCardFromCiProfile() {
        CiProfile ciProfile =  localData.getSessionData().getCiProfile();
        // The first card, or null when there is no profile or its card list is empty.
        return ciProfile == null || CollectionUtils.isEmpty(ciProfile.getCard()) ? null : ciProfile.getCard().get(0);
    }

    public boolean isLoyaltyCardApproved() {
        Card card = getCardFromCiProfile();
        // True only for a status equal to "Approved" ignoring case, so "APPROVED" counts. A null
        // card or an empty status gives false.
        return card == null ? false:
                StringUtils.isEmpty(card.getStatus()) ? false:card.getStatus().equalsIgnoreCase("Approved");
    }

    public Single<NomineeDetailResponse> getNomineeList(){
        // Code 92, using a new UserAPIService; it emits the unwrapped data of the reply.
        return getDataFromServer(92, new UserAPIService(getApplicationContext()).getNomineeList())
                .flatMap( response -> {
                    if (response != null && response.getData() != null){
                        return Single.just(response.getData());
                    }
                    return null;
                });
    }

    public Single<AddNomineeResponse> addUpdateNomineeDetail(AddUpdateNomineeRequest addUpdateNomineeRequest){
        // Code 91; the same unwrapping as getNomineeList.
        return getDataFromServer(91, new UserAPIService(getApplicationContext()).addUpdateNomineeDetail(addUpdateNomineeRequest))
                .flatMap(
                        response -> {
                            if (response != null && response.getData() != null){
                                return Single.just(response.getData());
                            }
                            return null;
                        }
                );
    }


    /**
     * Feedback
     */
    public Single<Boolean> saveFeedback(String subject, String comment, String mobileNo, String rating) {
        String bookingId;
        // The value sent as bookingId is the stored user_name preference.
        bookingId = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
        FeedbackRequest feedbackRequest = new FeedbackRequest(bookingId,subject,comment,rating,mobileNo);
        // Code 76. Emits true only when the reply's result flag is set, and false for a missing
        // reply or data.
        return getDataFromServer(76, new UserAPIService(getApplicationContext()).saveFeedback(feedbackRequest))
                .map(response -> {
                    if (response != null && response.getData() != null && response.getData().getData().isResult()){
                        return true;
                    }
                    return false;
                });
    }
    /** The registration body: the user's details and the token of the validated OTP. */
    public UserRegistrationRequest createBodyForRegistration(String strMobileNo, String firstName, String lastName, String email,
            String dateOfBirth, String gender, String strToken) {
        UserRegistrationRequest request = new UserRegistrationRequest();
        request.setUserRequest(new UserRequest(strMobileNo, firstName, lastName, email, dateOfBirth, gender));
        request.setStrToken(strToken);
        return request;
    }

    /** Stores a new session: its token (sessionTokenGuest), the user (user_name) and the session data. */
    private void saveUserData(SessionResponseData data, String strMobileNo) {
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(getApplicationContext());
        // If the token object is null, the previous session token stays in preferences while the
        // user name and session data are replaced.
        if (data.getToken() != null) prefs.putString(SharedPrefHandler.SESSION_TOKEN, data.getToken().getToken());
        prefs.putString(SharedPrefHandler.SESSION_USERNAME, strMobileNo);
        localData.saveSessionData(data);
    }

    private UpdateSchemaRequest getUpdateSchemaRequest(String userName, String value, String isFacebookRequest, String externalToken,
            String affiliationId) {
        // The Facebook flag is a string: callers pass "true", or whatever doRegistration was given
        // as isFb.
        UpdateSchemaRequest request = new UpdateSchemaRequest();
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setUserName(userName);
        request.setValue(value);
        request.setIsFacebookRequest(isFacebookRequest);
        request.setExternalToken(externalToken);
        request.setAffiliationID(affiliationId);
        return request;
    }

    /** Emits 1 when the server took the account's new schema, else -1. */
    private Single<Integer> updateSchema(UpdateSchemaRequest request) {
        // Code 14; a reply with no inner data counts as -1.
        return getDataFromServer(14, userApiService.updateSchema(request))
                .map(response -> response.getData().getData() != null && Boolean.TRUE.equals(response.getData().getData().getUpdateStatus()) ? 1 : -1);
    }

    /** Sets the user's new PIN (OTP/ChangePasswordV2), stores its token and starts the user's session. */
    private Single<Integer> changePassword(String userName, String pin) {
        // Sends the token saved by the earlier OTP step. The reply's new token replaces it before
        // a login session is opened for userName. In the Facebook 401 path, pin is null and
        // userName is the email.
        OtpChangePasswordRequest request = new OtpChangePasswordRequest();
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrMobileNo(userName);
        request.setStrPassword(pin);
        request.setStrToken(SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.STR_TOKEN));
        return getDataFromServer(13, userApiService.changePassword(request)).flatMap(response -> {
            if (response.getData().getData() == null || TextUtils.isEmpty(response.getData().getData().getStrToken()))
                throw new IndigoException(StringResources.getString("apiError"), -1, 13);
            SharedPrefHandler.getInstance(getApplicationContext()).putString(SharedPrefHandler.STR_TOKEN, response.getData().getData().getStrToken());
            return getSessionFromServer(userName, "", true);
        });
    }

    /** Drops the stored session of the user signing in, whose own session is fetched next. */
    public void refreshLocalStore() {
        // Only the stored session data is cleared; the preference tokens and user name stay as
        // they are.
        localData.clearSessionData();
    }

    /** Refreshes the signed-in user's session data in the background. */
    private void syncMetaData() {
        // Handed to executeNonHandlingAPI rather than returned, so isUserSessionStarted does not
        // wait for the refresh or see its outcome.
        executeNonHandlingAPI(keepAliveUserSession());
    }

    /** Refreshes the signed-in user's session on the server, so it does not time out. */
    public Single<Integer> keepAliveUserSession() {
        // Uses the user name stored at the last session start, with an empty password, as a
        // refresh (isLogin false).
        return getSessionFromServer(SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.SESSION_USERNAME), "", false);
    }

    /** Signs the user out: the tokens, the user's name, the stored session, their stored bookings and reward figures go. */
    public void clearAllDataOnLogout() {
        // The tokens and user name are set to "" rather than removed. Checks such as the empty
        // test in getOtpFromServer then treat them as missing, so a session is opened before the
        // next OTP request.
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(getApplicationContext());
        prefs.putString(SharedPrefHandler.STR_TOKEN, "");
        prefs.putString(SharedPrefHandler.SESSION_TOKEN, "");
        prefs.putString(SharedPrefHandler.SESSION_USERNAME, "");
        localData.clearSessionData();
        BookingDetailsDao bookings = new BookingDetailsDao();
        bookings.clearMyUpcomingBookingsNew();
        bookings.clearMyCompletedBookingsNew();
        // The reward and loyalty entries are removed outright rather than set to empty.
        prefs.delete("TotalRewardsPoint");
        prefs.delete("TotalEligiblePoint");
        prefs.delete("LoyalityMember");
    }
}
