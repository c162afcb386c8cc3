/*
 * Wraps each IUserAPI endpoint in a method that builds a Retrofit proxy, supplies the headers,
 * query values or GraphQL body the endpoint needs, and runs the request on the IO scheduler with
 * results delivered on the Android main thread. The request itself goes out only when the returned
 * Single is subscribed, but token and asset reads happen as soon as the method is called. GraphQL
 * calls wrap a query text, an operation name and JSON variables in a QueryContainerBuilder and use
 * the authenticated client; the other calls use the plain client. Every method except
 * getOtpViaEmail returns the raw Retrofit Response, so callers check the HTTP status themselves.
 */
package in.solsavia.android.data.remote.user.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.user.model.deleteAccount.request.DeleteAccountRequest;
import in.solsavia.android.data.remote.user.model.deleteAccount.response.DeleteResponseApiResponse;
import in.solsavia.android.data.remote.user.model.documents.delete.request.DeleteTravelDocRequest;
import in.solsavia.android.data.remote.user.model.documents.save.request.SaveTravelDocumentRequest;
import in.solsavia.android.data.remote.user.model.documents.save.response.SaveTravelDocumentResponse;
import in.solsavia.android.data.remote.user.model.documents.update.request.UpdateTravleDocRequest;
import in.solsavia.android.data.remote.user.model.documents.update.response.UpdateTravelDocumentResponse;
import in.solsavia.android.data.remote.user.model.facebook.request.FacebookRequest;
import in.solsavia.android.data.remote.user.model.facebook.response.FacebookLinkApiResponse;
import in.solsavia.android.data.remote.user.model.facebook.response.FacebookLoginApiResponse;
import in.solsavia.android.data.remote.user.model.feedback.request.FeedbackRequest;
import in.solsavia.android.data.remote.user.model.feedback.response.FeedbackApiResponse;
import in.solsavia.android.data.remote.user.model.getOtp.request.GetOtpRequest;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.getOtpViaEmail.request.GetOtpViaEmailRequest;
import in.solsavia.android.data.remote.user.model.getOtpViaEmail.response.EmailOTPVerifyAPIResponse;
import in.solsavia.android.data.remote.user.model.nominee.addNominee.AddNomineeResponse;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse;
import in.solsavia.android.data.remote.user.model.person.response.GetPersonResponse;
import in.solsavia.android.data.remote.user.model.session.request.SessionRequest;
import in.solsavia.android.data.remote.user.model.session.response.SessionResponse;
import in.solsavia.android.data.remote.user.model.updateProfile.response.UpdateProfileResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.request.OtpChangePasswordRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UpdateSchemaRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UserRegistrationRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.response.OtpChangePasswordApiResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UpdateSchemaApiResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UserRegistrationResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.GetSubscriptionRequest;
import in.solsavia.android.data.remote.user.model.yellowMessenger.SaveWhatsappSubscriptionRequest;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerSaveResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerStatusResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

/**
 * The User API service class
 */
public class UserAPIService {

    /**
     * Held for the life of the service and used for three things: looking up the Retrofit client,
     * reading the stored session token, and reading JSON and GraphQL assets.
     */
    private Context mContext;

    /**
     * Stores the context only; no client or proxy is built until a service method runs.
     */
    public UserAPIService(Context context) {
        this.mContext = context;
    }

    /**
     * The service call to send token request
     */
    public Single<Response<SessionResponse>> getSessionToken(SessionRequest sessionRequest) {
        // Shows the pattern most methods follow. A new proxy is created from ApiClientProvider on
        // every call, and nothing is cached here. subscribeOn moves the network work to the IO
        // scheduler, and observeOn delivers the Response on the main thread so subscribers can
        // touch views. A 4xx or 5xx status still reaches onSuccess as a Response; only a transport
        // failure reaches onError.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getToken(sessionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The service call to send getRegistration request.
     */
    Single<Response<UserRegistrationResponse>> getResistration(UserRegistrationRequest userRegistrationRequest) {
        // Package-private like most calls here, so only classes in the repo package can start a
        // registration. It uses the plain client with no token.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getRegistration(userRegistrationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to get otp
     */
    Single<Response<GetOTPApiResponse>> getOtp(GetOtpRequest getOtpRequest) {
        // Resolves to the GetOtpRequest overload of IUserAPI.getOtp, which posts to OTP/GetOtpV5.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getOtp(getOtpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to send getOtpV7 request
     */
    Single<Response<GetOTPApiResponse>> getOtpV7(GetOtpRequest getOtpRequest) {
        // Takes the same GetOtpRequest as getOtp but posts to OTP/GetOtpV7, so the caller chooses
        // the endpoint by choosing the method.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getOtpV7(getOtpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to get otp via email; a non-200 response yields an empty result
     */
    Single<EmailOTPVerifyAPIResponse> getOtpViaEmail(GetOtpViaEmailRequest getOtpViaEmailRequest) {
        // The only method that unwraps the Retrofit Response, so subscribers receive the model
        // itself and cannot see the HTTP status.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getOtp(getOtpViaEmailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(emailOTPVerifyAPIResponseResponse -> {
                    // Accepts exactly 200. A 201 or a 500 both take the fallback below. Because
                    // map sits after observeOn, this check runs on the main thread.
                    if (emailOTPVerifyAPIResponseResponse.code() == 200) {
                        return emailOTPVerifyAPIResponseResponse.body();
                    }
                    // A freshly constructed model stands in for every non-200 reply, so a server
                    // error reaches subscribers as a success carrying an empty response. A network
                    // failure still goes to onError.
                    return new EmailOTPVerifyAPIResponse();
                });
    }

    /**
     * The service call to get the data of logged in user
     */
    public Single<Response<GetPersonResponse>> getPerson() {
        // Reads the "sessionTokenGuest" preference at each call, so a token stored after the
        // service was created is still picked up. The value is sent as the Authorization header
        // below.
        String authToken = SharedPrefHandler.getInstance(mContext).getString("sessionTokenGuest");
        // Sends an empty map as the variables, because the getPerson query takes no inputs. The
        // query text is read from the asset on every call, before anything is subscribed.
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap<>()))
                .setOperationName("getPerson")
                .setQuery(AssetFileReader.read(mContext, "graphql/getPerson.graphql"));
        // Uses the authenticated client and also passes the stored token in the Authorization
        // header.
        return ApiClientProvider.getAuthenticatedClient(mContext).create(IUserAPI.class)
                .getPerson(authToken, queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to update the data of logged in user
     */
    public Single<Response<UpdateProfileResponse>> updateProfile(String graphQlQuery) {
        String authToken = SharedPrefHandler.getInstance(mContext).getString("sessionTokenGuest");

        // The query text comes from the caller rather than from an asset. Under the GraphQL
        // convention, the server uses the operation name "updateProfile" to pick the operation
        // when that text defines more than one.
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new HashMap<>()))
                .setOperationName("updateProfile")
                .setQuery(graphQlQuery);
        return ApiClientProvider.getAuthenticatedClient(mContext).create(IUserAPI.class).updateProfile(authToken, queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to add a travel document
     */
    Single<Response<GraphContainer<SaveTravelDocumentResponse>>> addTravelDoc(SaveTravelDocumentRequest saveTravelDocumentRequest) {
        String authToken = SharedPrefHandler.getInstance(mContext).getString("sessionTokenGuest");

        // A null request is replaced by the contents of add_documents.json, so toJson below never
        // receives null.
        if (saveTravelDocumentRequest == null) {
            saveTravelDocumentRequest = JsonUtils.fromJson(AssetFileReader.read(mContext, "add_documents.json"), SaveTravelDocumentRequest.class);
        }
        // The whole request object becomes the GraphQL variables, so its JSON field names must
        // match the variable names in addTravelDoc.graphql.
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(saveTravelDocumentRequest))
                .setOperationName("addTravelDoc")
                .setQuery(AssetFileReader.read(mContext, "graphql/addTravelDoc.graphql"));
        // Passes the stored token in the Authorization header; the other two travel-document calls
        // have no token argument.
        return ApiClientProvider.getAuthenticatedClient(mContext).create(IUserAPI.class).addTravelDoc(authToken, queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to update a travel document
     */
    Single<Response<GraphContainer<UpdateTravelDocumentResponse>>> updateTravelDoc(UpdateTravleDocRequest updateTravleDocRequest) {
        // Applies the same null fallback as addTravelDoc, this time reading
        // update_travel_doc.json.
        if (updateTravleDocRequest == null) {
            updateTravleDocRequest = JsonUtils.fromJson(AssetFileReader.read(mContext, "update_travel_doc.json"), UpdateTravleDocRequest.class);
        }

        // The operation name "updateDocument" matches the @GraphQuery value on
        // IUserAPI.updateTravelDoc and the name of its asset file.
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(updateTravleDocRequest))
                .setOperationName("updateDocument")
                .setQuery(AssetFileReader.read(mContext, "graphql/updateDocument.graphql"));
        // No Authorization argument is passed here; the only credential-related difference from
        // the plain calls is the client returned by getAuthenticatedClient.
        return ApiClientProvider.getAuthenticatedClient(mContext).create(IUserAPI.class).updateTravelDoc(queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to delete a travel document
     */
    Single<Response<BaseRequestResponseModel>> deleteTravelDoc(DeleteTravelDocRequest deleteTravelDocRequest) {
        // A null request falls back to delete_travel_doc.json, mirroring the add and update calls.
        if (deleteTravelDocRequest == null) {
            deleteTravelDocRequest = JsonUtils.fromJson(AssetFileReader.read(mContext, "delete_travel_doc.json"), DeleteTravelDocRequest.class);
        }

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(deleteTravelDocRequest))
                .setOperationName("deleteDoc")
                .setQuery(AssetFileReader.read(mContext, "graphql/deleteDoc.graphql"));
        // The reply is a BaseRequestResponseModel rather than a GraphContainer, matching the
        // IUserAPI declaration.
        return ApiClientProvider.getAuthenticatedClient(mContext).create(IUserAPI.class).deleteTravelDoc(queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The service call to get the nominee detail list
     */
    Single<Response<NomineeDetailResponse>> getNomineeList() {
        // Takes no parameters and uses the plain client, with no token, for this GET.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .getNomineeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to add and update the nominee detail
     */
    Single<Response<AddNomineeResponse>> addUpdateNomineeDetail(AddUpdateNomineeRequest addUpdateNomineeRequest) {
        // A single call covers both adding and updating; the request object carries the nominee
        // details sent to AddUpdateNomineeDetails.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class)
                .addNominee(addUpdateNomineeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The service call to send delete account request.
     */
    Single<Response<DeleteResponseApiResponse>> deleteAccount(DeleteAccountRequest deleteAccountRequest) {
        // Posts the deletion request through the plain client, with no token header.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).deleteAccount(deleteAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to get whatsapp subscription status
     */
    public Single<Response<YellowMessengerStatusResponse>> fetchWhatsappSubscriptionStatus(String phoneNumber) {
        IUserAPI apiService = ApiClientProvider.getClient(mContext).create(IUserAPI.class);
        // @QueryMap turns each entry into a URL query parameter, so this request carries
        // bot=<fixed value>.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("bot", "YOUR_BOT_ID");

        // The body carries only the phone number, passed through unchanged.
        GetSubscriptionRequest getSubscriptionRequest = new GetSubscriptionRequest();
        getSubscriptionRequest.setPhoneNumber(phoneNumber);
        // The fixed value goes in the x-api-key header. Subscribers read the opt-in state from the
        // data field of the reply, not from its top-level success flag.
        return apiService.getSubscriptionStatus("YOUR_API_KEY", queryMap, getSubscriptionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to save whatsapp subscription status
     */
    public Single<Response<YellowMessengerSaveResponse>> saveWhatsappSubscriptionStatus(String phoneNumber) {
        IUserAPI apiService = ApiClientProvider.getClient(mContext).create(IUserAPI.class);
        // setOptInStatus is never called, so the constructor default of true stands and this
        // method can only record an opt-in, never an opt-out.
        SaveWhatsappSubscriptionRequest saveWhatsappSubscriptionRequest = new SaveWhatsappSubscriptionRequest();
        saveWhatsappSubscriptionRequest.setPhoneNumber(phoneNumber);

        HashMap<String, String> queryMap = new HashMap<>();
        // Uses the same fixed bot query value as fetchWhatsappSubscriptionStatus.
        queryMap.put("bot", "YOUR_BOT_ID");


        // Sends the same x-api-key header value as the status lookup.
        return apiService.saveSubscriptionStatus("YOUR_API_KEY", queryMap, saveWhatsappSubscriptionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to save Feedback request.
     */
    Single<Response<FeedbackApiResponse>> saveFeedback(FeedbackRequest feedbackRequest) {
        // Posts feedback through the plain client, with no token.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).saveFeedack(feedbackRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service call to get facebook token
     */
    Single<Response<FacebookLoginApiResponse>> getFacebookToken(FacebookRequest facebookRequest) {
        // Posts the FacebookRequest to the FacebookLogin path through the plain client.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).getFacebookToken(facebookRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Service Call for Linking With Facebook
     */
    Single<Response<FacebookLinkApiResponse>> getLinkWithFacebook(FacebookRequest facebookRequest) {
        // Sends the same FacebookRequest type as getFacebookToken, but to the FacebookLink path.
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).getLinkWithFacebook(facebookRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to user/UpdateSchemaV2 through the plain client, following the same scheduling pattern
     * as the other calls.
     */
    Single<Response<UpdateSchemaApiResponse>> updateSchema(UpdateSchemaRequest updateSchemaRequest) {
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).updateSchema(updateSchemaRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the OTP-based changePasswordWithOtp endpoint. The token-based changeAccountPassword in
     * IUserAPI is a separate call that this method does not touch.
     */
    Single<Response<OtpChangePasswordApiResponse>> changePassword(OtpChangePasswordRequest changePasswordRequest) {
        return ApiClientProvider.getClient(mContext).create(IUserAPI.class).changePasswordWithOtp(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
