package in.solsavia.android.data.remote.user.repo;

import an.CountryCodes;
import an.NetworkUtils;
import an.StringResources;
import an.AssetFileReader;
import an.CollectionUtils;
import an.StringUtils;
import an.JsonUtils;

import android.text.TextUtils;

import ie.ApiResponse;
import ie.ResponseStatus;

import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.home.NotificationDao;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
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
import in.solsavia.android.data.remote.user.model.nominee.addNominee.AddNomineeResponse;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UserRegistrationRequest;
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

import kn.w_2;
import kn.x_2;

import retrofit2.Response;

import s2.a_2;
import s2.g0_2;

public final class UserRequestManager extends BaseRequestManager {

    private static UserRequestManager instance;

    public static final int INCORRECT_PIN = 100;

    private UserRequestManager() {

    }


    public static UserRequestManager getInstance() {
        synchronized (UserRequestManager.class) {
            if (instance == null)
              instance = new UserRequestManager();
            return instance;
        }
    }

    private String createRequestForUpdateProfile(final Person person) {
        String personDetails = AssetFileReader.readAsset(getApplicationContext(), "graphql/updatedProfileFragments.graphql");
        personDetails = personDetails + "mutation updateProfileData { ";
        StringBuilder sb = new StringBuilder();
        StringBuilder mobileNumber = new StringBuilder();
        StringBuilder email = new StringBuilder();
        String firstName = null, lastName = null, middleName = null, title = null;
        if (person.getName() != null) {
            firstName = person.getName().getFirst();
            lastName = person.getName().getLast();
            middleName = person.getName().getMiddle();
            title = person.getName().getTitle();
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put("first", firstName);
            nameMap.put("last", lastName);
            nameMap.put("middle", middleName);
            nameMap.put("title", title);
            String name = JsonUtils.toJson(JsonUtils.toJson(nameMap));
            sb.append("userPersonModify(request: {patch: {jsonValue:");
            sb.append(name);
            sb.append(", path:\"/name\"\n");
            sb.append(" }");
            sb.append("}) {\n");
            sb.append("    ...FPersonDetail\n");
            sb.append(" }");
        }
        if (person.getPhoneNumber() != null) {
            String keyPhone = person.getPhoneNumber().getPersonPhoneNumberKey();
            String number = person.getPhoneNumber().getNumberWithoutDialCode();
            mobileNumber .append(" userPersonPhoneNumberSet(personPhoneNumberKey: \"")
                    .append(keyPhone)
                    .append("\", request: {default: false, number: \"")
                    .append(number)
                    .append("\", type: Home}) {\n")
                    .append("    ...FPersonMobile\n")
                    .append("  }");
        }

        if (person.getEmail() != null) {
            email .append(" userPersonEmailSet(personEmailAddressKey: \"")
                    .append(person.getEmail().getPersonEmailKey())
                    .append("\", request: {default: false, email: \"")
                    .append(person.getEmail().getEmail())
                    .append("\"}) {\n" )
                    .append("    ...FPersonEmail\n")
                    .append("  }")
            ;
        }
        return personDetails +
                sb +
                mobileNumber.toString() +
               email.toString() +
                " }";
    }


    public Person getPersonInfo(){
        return localData.getPersonInfo();
    }

    public void getMobileNoDialCode(UserDetails addPassenger) {
        Person person = getPersonInfo();
        if (!CollectionUtils.isEmpty(person.getPhoneNumbers()) && person.getPhoneNumbers().get(0) != null) {
            if (!StringUtils.isEmpty(person.getPhoneNumbers().get(0).getNumber()) && person.getPhoneNumbers().get(0).getNumber().contains("*")) {
                String numberSplit[] = person.getPhoneNumbers().get(0).getNumber().split("\\*");
                if (numberSplit.length > 1) {
                    if (StringUtils.areEqual(numberSplit[1],"0"))
                        addPassenger.setContactNumber("");
                    else
                        addPassenger.setContactNumber(numberSplit[1]);
                }
                addPassenger.setDialCode(String.format("+%s",person.getPhoneNumbers().get(0).getNumber().split("\\*")[0]));
            } else {
                addPassenger.setContactNumber(person.getPhoneNumbers().get(0).getNumber());
                if (!CollectionUtils.isEmpty(person.getAddresses()) && !StringUtils.isEmpty(person.getAddresses().get(0).getCountryCode()))
                    addPassenger.setDialCode(CountryCodes.getDialCode(person.getAddresses().get(0).getCountryCode()));
            }
        }
    }

    public w_2<ApiResponse<Integer>> updateProfile(final Person person) {
        String json = createRequestForUpdateProfile(person);
        return getDataFromServer2(7, userApiService.updateProfile(json))
                .l(new qn.f_2<ApiResponse, w_2<ApiResponse<Integer>>>() {
                    @Override
                    public w_2<ApiResponse<Integer>> apply(ApiResponse apiResponse) throws Exception {
                        ApiResponse response = apiResponse;
                        if (response.getResponseStatus().getStatus() == ResponseStatus.SUCCESS) {
                            SessionResponseData data = getSessionData();
                            data.setPerson(person);
                                localData.saveSessionData(data);
                            return w_2.o(ApiResponse.success(1));
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 7);
                    }
                });
    }

    private void updateTravelDocObjectLocally(TravelDocument updatedTravelDocument) {
        SessionResponseData data = getSessionData();
        RealmList<TravelDocument> documents = new RealmList<>();
        documents.add(updatedTravelDocument);
        data.getPerson().setTravelDocuments(documents);
        localData.saveSessionData(data);
    }

    public w_2<ApiResponse<Integer>> validateOtp(final String strMobileNo, final String strOtp, final String requestType,
            boolean comingFromLink) {

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return w_2.i(new IndigoException(StringResources.getString("noInternetCheckAndRetry"), -4, 77));
        }
        return ApiClientProvider.getClient(getApplicationContext()).create(IUserAPI.class).getOtp(createBodyForValidateOtp(strMobileNo, strOtp,requestType))
                .p(response -> {
                    UserRequestManager.getInstance().refreshLocalStore();
                    if (response != null && response.body() != null && !TextUtils.isEmpty(((ValidateOTPApiResponse) response.body()).getData().getStrToken())) {
                        SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", ((ValidateOTPApiResponse) response.body()).getData().getStrToken());
                    } else if (response != null && response.errorBody() != null && !TextUtils.isEmpty(response.errorBody().string())) {
                        ValidateOtpResponse valApiRes = JsonUtils.fromJson(response.errorBody().string(), ValidateOtpResponse.class);
                        if (valApiRes != null && !TextUtils.isEmpty(valApiRes.getStrToken()))
                            SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", valApiRes.getStrToken());
                    }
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
                }).l(new qn.f_2<ApiResponse<Integer>, w_2<ApiResponse<Integer>>>() {
                    @Override
                    public w_2<ApiResponse<Integer>> apply(ApiResponse<Integer> integerApiResponse) throws Exception {
                        if ((integerApiResponse.getData() != null && integerApiResponse.getData() == INCORRECT_PIN) || requestType.equals("Registration"))
                            return w_2.o(integerApiResponse);
                    else {
                        if (comingFromLink) {
                            return w_2.o( ApiResponse.success(1));
                        } else {
                            return getSessionFromServer(strMobileNo, "", true).l(new qn.f_2<Integer, w_2<? extends ApiResponse<Integer>>>() {
                                @Override
                                public w_2<? extends ApiResponse<Integer>> apply(Integer integer) throws Exception {
                                    return w_2.e((x_2<? super ApiResponse<Integer>> emitter) -> {
                                        emitter.onSuccess(ApiResponse.success(integer));
                                    });
                                }
                            });
                        }
                    }
                    }
                });

    }


    public w_2<ApiResponse<Integer>> addTravelDoc(SaveTravelDocumentRequest saveTravelDocumentRequest) {
        return getDataFromServer2(8, userApiService.addTravelDoc(saveTravelDocumentRequest))
                .l(new qn.f_2<ApiResponse<GraphContainer<SaveTravelDocumentResponse>>, w_2<ApiResponse<Integer>>>() {
                    @Override
                    public w_2<ApiResponse<Integer>> apply(ApiResponse<GraphContainer<SaveTravelDocumentResponse>> saveTravelDocumentResponse) throws Exception {
                        ApiResponse<GraphContainer<SaveTravelDocumentResponse>> response = saveTravelDocumentResponse;
                        if (response.getResponseStatus().getStatus() == ResponseStatus.SUCCESS && response.getData() != null
                                && response.getData().getData() != null) {
                            TravelDocument updatedTravelDocument = response.getData().getData().getUserPersonTravelDocumentAdd();
                            if (updatedTravelDocument != null) {
                                updateTravelDocObjectLocally(updatedTravelDocument);
                                return w_2.o(ApiResponse.success(1));
                            }
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 8);
                    }
                });
    }

    public w_2<ApiResponse<Integer>> updateTravelDoc(UpdateTravleDocRequest updateTravelDocRequest) {
        return getDataFromServer2(9, userApiService.updateTravelDoc(updateTravelDocRequest))
                .l(new qn.f_2<ApiResponse<GraphContainer<UpdateTravelDocumentResponse>>, w_2<ApiResponse<Integer>>>() {
                    @Override
                    public w_2<ApiResponse<Integer>> apply(ApiResponse<GraphContainer<UpdateTravelDocumentResponse>> updateTravelDocumentResponse) throws Exception {
                        ApiResponse<GraphContainer<UpdateTravelDocumentResponse>> response = updateTravelDocumentResponse;
                        if (response.getResponseStatus().getStatus() == ResponseStatus.SUCCESS && response.getData() != null
                                && response.getData().getData() != null) {
                            TravelDocument updatedTravelDocument = response.getData().getData().getUserPersonTravelDocumentSetv2();
                            if (updatedTravelDocument != null) {
                                updatedTravelDocument.setPersonTravelDocumentKey(updateTravelDocRequest.getPersonTravelDocumentKey());
                                updateTravelDocObjectLocally(updatedTravelDocument);
                                return w_2.o(ApiResponse.success(1));
                            }
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 9);
                    }
                });
    }

    private GetOtpRequest createRequestForGetOtp(final String strMobileNo, final String requestType, final String actionType) {
        GetOtpRequest request = new GetOtpRequest();
        request.setStrMobileNo(strMobileNo);
        request.setStrOption("");
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrOTPText("");
        request.setRequestType(requestType);
        if (!StringUtils.isEmpty(actionType))
           request.setToken(actionType);
        return request;
    }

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

    private ValidateOtpRequest createBodyForValidateOtp(String mobileno,String validateOtp,String requestType){
        ValidateOtpRequest request = new ValidateOtpRequest();
        request.setStrMobileNo(mobileno);
        request.setStrOption("");
        request.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        request.setStrOTPText(validateOtp);
        request.setRequestType(requestType);
        return request;
    }

    public w_2<EmailOTPVerifyAPIResponse> getOtpViaEmail(String strMobileNo,String email, String requestType) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        return  apiService.getOtpViaEmail(createBodyForRegistration(strMobileNo,email,requestType));
    }


    public w_2<Integer> forgotPasswordChange(final String strMobileNo, final String pin) {
        return changePassword(strMobileNo, pin);
    }


    public boolean isUserSessionStarted() {
        boolean isSessionStarting = isLogined();
        if (isSessionStarting) {
            syncMetaData();
        }
        return isSessionStarting;
    }


    public w_2<GetOTPApiResponse> getOtpFromServer(final String strMobileNo,String requestType,
            String actionType) {
        SharedPrefHandler.getInstance(getApplicationContext()).putString("user_name_with_code", strMobileNo);
        String strLoggedInUser = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
        w_2<Integer> sessionFromServer = getSessionFromServer(strLoggedInUser, "", false);
        // Without a guest session token, a session is created before the OTP is requested
        if (TextUtils.isEmpty(SharedPrefHandler.getInstance(getApplicationContext()).getString("sessionTokenGuest"))) {
            return sessionFromServer
                    .l(new qn.f_2<Integer, w_2<GetOTPApiResponse>>() {

                        @Override
                        public w_2<GetOTPApiResponse> apply(Integer integer) throws Exception {
                            Integer createSession = integer;
                            if (createSession == 1) {
                                if (StringUtils.isEmpty(actionType))
                                    return getDataFromServer2(6, userApiService.getOtp(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                                            .p(getOtpApiResponse -> {
                                                if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                                                    throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                                                return getOtpApiResponse.getData();
                                            });
                                else
                                    return getDataFromServer2(6, userApiService.getOtpV7(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                                            .p(getOtpApiResponse -> {
                                                if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                                                    throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                                                return getOtpApiResponse.getData();
                                            });
                            }
                            throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                        }
                    });
        }
        if (StringUtils.isEmpty(actionType))
            return getDataFromServer2(6, userApiService.getOtp(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                    .p(getOtpApiResponse -> {
                        if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                            throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                        return getOtpApiResponse.getData();
                    });
        return getDataFromServer2(6, userApiService.getOtpV7(createRequestForGetOtp(strMobileNo,requestType, actionType)))
                .p(getOtpApiResponse -> {
                    if (getOtpApiResponse == null || getOtpApiResponse.getData() == null)
                        throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                    return getOtpApiResponse.getData();
                });
    }


    public String getAgentId(){
        return localData.getAgentId();
    }

    public w_2<Integer> loginViaFacebook(g0_2 greq, a_2 accessTokenProvider) {
        FacebookRequest facebookRequest = new FacebookRequest();
        facebookRequest.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        facebookRequest.setAccessCode(accessTokenProvider.m());
        return getFacebookResponse(facebookRequest).l(new qn.f_2<Response<FacebookLoginApiResponse>, w_2<Integer>>() {
            @Override
            public w_2<Integer> apply(Response<FacebookLoginApiResponse> responseRetrofit) throws Exception {
                GraphObject fbData = JsonUtils.fromJson(greq.e().replace("AddMultiSeats:", ""), GraphObject.class);
                if (responseRetrofit.code() == 200) {
                    if (responseRetrofit.body() != null && !StringUtils.isEmpty(responseRetrofit.body().getData().getStrToken())) {
                        SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", responseRetrofit.body().getData().getStrToken());
                        return getSessionFromServer(fbData.getEmail(), "",true);
                    }
                    return w_2.o(-1);
                } else if (responseRetrofit.code() == 201) {
                    UserRegistrationRequest regApiRequest = createBodyForRegistration("0000000000", fbData.getFirstName(),
                            fbData.getLastName(), fbData.getEmail(), "", "", responseRetrofit.body().getData().getStrToken());
                    se.LoginTypeTracker.getInstance().setLoginType("FB");
                    return doRegistration(regApiRequest, fbData.getEmail(), "true", accessTokenProvider.m(),fbData.getId());
                } else if (responseRetrofit.code() == 401) {
                    return changePassword(fbData.getEmail(), null);
                } else if (responseRetrofit.code() == 403) {
                    return w_2.i(new IndigoException(responseRetrofit.message(), responseRetrofit.code(), 10));
                }
                return w_2.i(new IndigoException(StringResources.getString("apiError"), -1, 10));
            }
        });
    }

    private w_2<Response<FacebookLoginApiResponse>> getFacebookResponse(FacebookRequest facebookRequest) {
        return userApiService.getFacebookToken(facebookRequest);
    }

    public void saveNotificationData(NotificationDetail notificationDetail) {
        new NotificationDao().saveNotifications(notificationDetail);
    }

    public List<NotificationDetail> getNotificationList(){
        return new NotificationDao().getNotificationList();
    }

    public List<NotificationDetail> getCustomNotificationList(){
        return new NotificationDao().getCustomNotificationList();
    }

    public NotificationDetail getLastNotification(){
        NotificationDao dao = new NotificationDao();
        return (dao.getAllNotifications()!=null && dao.getAllNotifications().size()>0)
        ?dao.getAllNotifications().get(0):new NotificationDetail();
    }

    public NotificationDetail getNotificationById(String id) {
        return new NotificationDao().getNotificationById(id);
    }
    public int getUnreadNotificationCounts(boolean payment){
        return new NotificationDao().getUnreadNotificationCounts(payment);
    }

    public void setNotificationRead(){
        new NotificationDao().markNotificationRead();
    }

    public int getUnreadNotificationCounts(){
        return new NotificationDao().getAllUnreadNotificationCounts();
    }


    public w_2<Integer> doRegistration(final UserRegistrationRequest userRegistrationRequest, final String strMobileNo,String isFb,String accessCode,String facebookId) {
        SharedPrefHandler.getInstance(getApplicationContext()).putString("user_name_with_code", strMobileNo);
        return getDataFromServer2(11, userApiService.getResistration(userRegistrationRequest))
                .p(new qn.f_2<ApiResponse<UserRegistrationResponse>, UserRegistrationData>() {
                          @Override
                          public UserRegistrationData apply(ApiResponse<UserRegistrationResponse> registrationResponseRetrofit) throws Exception {
                              if (registrationResponseRetrofit == null || registrationResponseRetrofit.getResponseStatus().status != ResponseStatus.SUCCESS || registrationResponseRetrofit.getData() == null
                                      || registrationResponseRetrofit.getData().getData() == null ||  TextUtils.isEmpty(registrationResponseRetrofit.getData().getData().getStrToken())) {
                                  throw new IndigoException(StringResources.getString("apiError"), -1, 11);
                              }
                              return  (registrationResponseRetrofit.getData().getData());
                          }
                      }
                ).l(new qn.f_2<UserRegistrationData, w_2<? extends Integer>>() {
                    @Override
                    public w_2<? extends Integer> apply(UserRegistrationData userRegistrationData) throws Exception {
                        if (!TextUtils.isEmpty(userRegistrationData.getStrToken()) && userRegistrationData.getIndigoTokenResponse() != null) {
                            SharedPrefHandler.getInstance(getApplicationContext()).putString("STR_TOKEN", userRegistrationData.getStrToken());
                            saveUserData(userRegistrationData.getIndigoTokenResponse(), strMobileNo);

                            return updateSchema(getUpdateSchemaRequest(strMobileNo, "5Tb$2g|l", isFb,accessCode,facebookId));
                        }else
                        {
                            return w_2.i(new IndigoException(StringResources.getString("apiError"), -1, 11)); 
                        }
                    }
                });
    }


    /**
     * Saves the WhatsApp subscription status.
     */
    public w_2<Integer> saveWhatsappSubscriptionStatus(String phone) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        return getWhatsappDataFromServer(105, apiService.saveWhatsappSubscriptionStatus(phone), false)
                .l(new qn.f_2<ApiResponse<YellowMessengerSaveResponse>, w_2<Integer>>() {
                    @Override
                    public w_2<Integer> apply( ApiResponse<YellowMessengerSaveResponse> yellowMessengerSaveResponseApiResponse) throws Exception {
                        if (yellowMessengerSaveResponseApiResponse!=null && yellowMessengerSaveResponseApiResponse.getData()!=null
                                && ((YellowMessengerSaveResponse)yellowMessengerSaveResponseApiResponse.getData()).isSuccess()){
                            return w_2.o(1);
                        }
                        return w_2.o(-1);
                    }
                });
    }

    /**
     * Fetches the WhatsApp subscription status.
     */
    public w_2<Integer> fetchWhatsappSubscriptionStatus(final String strMobileNo) {
        UserAPIService apiService = new UserAPIService(getApplicationContext());
        return getWhatsappDataFromServer(104, apiService.fetchWhatsappSubscriptionStatus(strMobileNo), false)
                .l(new qn.f_2<ApiResponse<YellowMessengerStatusResponse>, w_2<Integer>>() {
                    @Override
                    public w_2<Integer> apply( ApiResponse<YellowMessengerStatusResponse> yellowMessengerSaveResponseApiResponse) throws Exception {
                        if (yellowMessengerSaveResponseApiResponse!=null && yellowMessengerSaveResponseApiResponse.getData()!=null
                                && ((YellowMessengerStatusResponse)yellowMessengerSaveResponseApiResponse.getData()).isSuccess()
                                && ((YellowMessengerStatusResponse)yellowMessengerSaveResponseApiResponse.getData()).getData().isSuccess()){
                            return w_2.o(1);
                        }
                        return w_2.o(-1);
                    }
                });
    }

    public String getPersonFirstName(){
            if (getPersonInfo()!=null && getPersonInfo().getName()!=null &&
                    getPersonInfo().getName().getFirst()!=null){
                return getPersonInfo().getName().getFirst();
            }
        return "";
    }
    private DeleteAccountRequest createBodyForDeleteAccount(String strMobileNo,String strEmail){
        return new DeleteAccountRequest("android",strMobileNo,strEmail);
    }

    public w_2<DeleteAccountResponse> deleteAccount(String strMobileNo,String strEmail){
        return getDataFromServer2(113, userApiService.deleteAccount(createBodyForDeleteAccount(strMobileNo,strEmail))).
                l(new qn.f_2<ApiResponse<DeleteResponseApiResponse>, w_2<DeleteAccountResponse>>() {
                    @Override
                    public w_2<DeleteAccountResponse> apply(ApiResponse<DeleteResponseApiResponse> deleteResponseApiResponse) throws Exception {
                        if(deleteResponseApiResponse==null
                         || deleteResponseApiResponse.getData() ==null
                         || deleteResponseApiResponse.getData().getData()==null
                         || !deleteResponseApiResponse.getData().getData().getData()){
                            throw new IndigoException(StringResources.getString("apiError"), -1, 113);
                        }
                       return w_2.o(deleteResponseApiResponse.getData().getData());
                    }
                });
    }


    public w_2<Boolean> getLinkWithFacebook(g0_2 graphResult, a_2 accessTokenProvider, String userName) {
        FacebookRequest fbRequest = new FacebookRequest();
        fbRequest.setServiceKey("DCuQj22QH5yPyQjiWpEJQx0uJGHU6nAxhKaScI5aoB+tu6vSZyPIXAspleoHwis4H9lCjEcTzQEwbL0=");
        fbRequest.setAccessCode(accessTokenProvider.m());

        GraphObject fbData = JsonUtils.fromJson(graphResult.e().replace("AddMultiSeats:", ""), GraphObject.class);
        return getDataFromServer2(12, userApiService.getLinkWithFacebook(fbRequest))
                .l(new qn.f_2<ApiResponse<FacebookLinkApiResponse>, w_2<Boolean>>() {
                    @Override
                    public w_2<Boolean> apply(ApiResponse<FacebookLinkApiResponse> facebookLinkApiResponse) throws Exception {
                        if (facebookLinkApiResponse == null || facebookLinkApiResponse.getData() == null) {
                            throw new IndigoException(StringResources.getString("apiError"), -1, 12);
                        }
                        FacebookLinkApiResponse fbLinkApiResponse = facebookLinkApiResponse.getData();
                        SharedPrefHandler.getInstance(getApplicationContext()).putBoolean("IsAlreadyLinkedWithFacebook", fbLinkApiResponse.getData().isAlreadyLinked());
                        if (fbLinkApiResponse.getData().isAlreadyLinked()) {
                            return updateSchema(getUpdateSchemaRequest(userName, "5Tb$2g|l", "true", accessTokenProvider.m(), fbData.getId()))
                                    .p(integer -> integer.intValue() == 1);
                        }
                        return w_2.o(Boolean.FALSE);
                    }
                });
    }

    public CiProfile getUserCiProfile() {
        return localData.getSessionData().getCiProfile();
    }
    public Card getCardFromCiProfile() {
        CiProfile ciProfile =  localData.getSessionData().getCiProfile();
        return ciProfile == null ? null:ciProfile.getCard();
    }

    public boolean isLoyaltyCardApproved() {
        CiProfile ciProfile =  localData.getSessionData().getCiProfile();
        return ciProfile == null ? false:ciProfile.getCard() == null ? false:
                StringUtils.isEmpty(ciProfile.getCard().getStatus()) ? false:ciProfile.getCard().getStatus().equalsIgnoreCase("Approved");
    }

    public w_2<NomineeDetailResponse> getNomineeList(){
        return getDataFromServer2(92, new UserAPIService(getApplicationContext()).getNomineeList())
                .l( response -> {
                    if (response != null && response.getData() != null){
                        return w_2.o(response.getData());
                    }
                    return null;
                });
    }

    public w_2<AddNomineeResponse> addUpdateNomineeDetail(AddUpdateNomineeRequest addUpdateNomineeRequest){
        return getDataFromServer2(91, new UserAPIService(getApplicationContext()).addUpdateNomineeDetail(addUpdateNomineeRequest))
                .l(
                        response -> {
                            if (response != null && response.getData() != null){
                                return w_2.o(response.getData());
                            }
                            return null;
                        }
                );
    }


    /**
     * Feedback
     */
    public w_2<Boolean> saveFeedback(String subject, String comment, String mobileNo, String rating) {
        String bookingId;
        bookingId = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
        FeedbackRequest feedbackRequest = new FeedbackRequest(bookingId,subject,comment,rating,mobileNo);
        return getDataFromServer2(76, new UserAPIService(getApplicationContext()).saveFeedback(feedbackRequest))
                .p(response -> {
                    if (response != null && response.getData() != null && response.getData().getData().isResult()){
                        return true;
                    }
                    return false;
                });
    }
}
