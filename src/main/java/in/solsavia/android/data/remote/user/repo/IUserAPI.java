/*
 * Declares the Retrofit endpoints for account, one-time-password, profile, travel document,
 * nominee, feedback and messaging opt-in requests. Each returns an RxJava Single of the Retrofit
 * Response, so HTTP error statuses arrive as values the caller must check, while only transport
 * failures signal an error. Relative paths resolve against the base URL of whichever Retrofit
 * client UserAPIService builds the proxy from. Five methods post to the same GraphQL path and
 * differ only in the QueryContainerBuilder body; the others send or fetch JSON models directly.
 * Header values such as Authorization and x-api-key are passed in per call.
 */
package in.solsavia.android.data.remote.user.repo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.user.model.deleteAccount.request.DeleteAccountRequest;
import in.solsavia.android.data.remote.user.model.deleteAccount.response.DeleteResponseApiResponse;
import in.solsavia.android.data.remote.user.model.documents.save.response.SaveTravelDocumentResponse;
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
import in.solsavia.android.data.remote.user.model.userRegistration.request.AccountChangePasswordRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UpdateSchemaRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.request.UserRegistrationRequest;
import in.solsavia.android.data.remote.user.model.userRegistration.response.OtpChangePasswordApiResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.response.AccountChangePasswordResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UpdateSchemaApiResponse;
import in.solsavia.android.data.remote.user.model.userRegistration.response.UserRegistrationResponse;
import in.solsavia.android.data.remote.user.model.validateOtp.request.ValidateOtpRequest;
import in.solsavia.android.data.remote.user.model.validateOtp.response.ValidateOTPApiResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.GetSubscriptionRequest;
import in.solsavia.android.data.remote.user.model.yellowMessenger.SaveWhatsappSubscriptionRequest;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerSaveResponse;
import in.solsavia.android.data.remote.user.model.yellowMessenger.YellowMessengerStatusResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Three methods share the name getOtp, and Java picks one by the body type: a GetOtpRequest goes
 * to OTP/GetOtpV5, a ValidateOtpRequest to OTP/ValidateOTPV2 and a GetOtpViaEmailRequest to
 * OTP/GetOTPOnEmail. Changing the type of a request object can therefore send it to a different
 * endpoint without any compile error. Authorization parameters send the given string exactly as
 * passed; nothing here adds a scheme prefix. Only addTravelDoc and updateTravelDoc wrap their
 * payload in GraphContainer; every other method parses the body straight into its model.
 */
public interface IUserAPI {

    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("deleteDoc")
    Single<Response<BaseRequestResponseModel>> deleteTravelDoc(@Body QueryContainerBuilder queryContainerBuilder);


    /**
     * Sends the session token in the Authorization header next to the GraphQL body. Because the
     * reply is wrapped in GraphContainer, callers reach the SaveTravelDocumentResponse through
     * that container instead of reading it directly.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("addTravelDoc")
    Single<Response<GraphContainer<SaveTravelDocumentResponse>>> addTravelDoc(
            @Header("Authorization") String token, @Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The API call to get the nominee detail
     */
    @GET("indigo/loyalty/GetNomineeDetails")
    Single<Response<NomineeDetailResponse>> getNomineeList();

    /**
     * The API call to add or update nominee detail
     */
    @POST("indigo/loyalty/AddUpdateNomineeDetails")
    Single<Response<AddNomineeResponse>> addNominee(@Body AddUpdateNomineeRequest addUpdateNomineeRequest);

    /**
     * Posts the session request with no headers. In this code its only caller is
     * UserAPIService.getSessionToken.
     */
    @POST("indigo/6esession")
    Single<Response<SessionResponse>> getToken(@Body SessionRequest sessionRequest);

    /**
     * The API call for user registration.
     */
    @POST("indigo/user")
    Single<Response<UserRegistrationResponse>> getRegistration(@Body UserRegistrationRequest userRegistrationRequest);

    /**
     * Get Otp
     */
    @POST("OTP/GetOtpV5")
    Single<Response<GetOTPApiResponse>> getOtp(@Body GetOtpRequest getOtpRequest);

    /**
     * Get Otp with version number 7
     */
    @POST("OTP/GetOtpV7")
    Single<Response<GetOTPApiResponse>> getOtpV7(@Body GetOtpRequest getOtpRequest);

    /**
     * validate Otp
     */
    @POST("OTP/ValidateOTPV2")
    Single<Response<ValidateOTPApiResponse>> getOtp(@Body ValidateOtpRequest validateOtpRequest);

    /**
     * GetOTPOnEmail.
     */
    @POST("OTP/GetOTPOnEmail")
    Single<Response<EmailOTPVerifyAPIResponse>> getOtp(@Body GetOtpViaEmailRequest getOtpViaEmailRequest);

    /**
     * The API call to get the logged in user data using GraphQL
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("getPerson")
    Single<Response<GetPersonResponse>> getPerson(@Header("Authorization") String token, @Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The API call to update the logged in user's profile using GraphQL
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    Single<Response<UpdateProfileResponse>> updateProfile(@Header("Authorization") String token, @Body QueryContainerBuilder queryContainerBuilder);


    /**
     * The API call for change password
     */
    @POST("OTP/ChangePasswordV2")
    Single<Response<OtpChangePasswordApiResponse>> changePasswordWithOtp(@Body OtpChangePasswordRequest otpChangePasswordRequest);

    /**
     * The API call for change password
     */
    @POST("indigo/account/password/change")
    Single<Response<AccountChangePasswordResponse>> changeAccountPassword(@Header("Authorization") String token, @Body AccountChangePasswordRequest accountChangePasswordRequest);

    /**
     * The API call for deleteRequest.
     */
    @POST("user/DeleteUserQueue")
    Single<Response<DeleteResponseApiResponse>> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

    /**
     * Update a travel document
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("updateDocument")
    Single<Response<GraphContainer<UpdateTravelDocumentResponse>>> updateTravelDoc(@Body QueryContainerBuilder queryContainerBuilder);

    /**
     * The API call for UpdateSchema.
     */
    @POST("user/UpdateSchemaV2")
    Single<Response<UpdateSchemaApiResponse>> updateSchema(@Body UpdateSchemaRequest updateSchemaRequest);

    /**
     * The API call for GetSubscriptionStatus from yellow messenger.
     */
    @POST("getOptIn")
    Single<Response<YellowMessengerStatusResponse>> getSubscriptionStatus(@Header("x-api-key") String apiKey, @QueryMap HashMap<String, String> options, @Body GetSubscriptionRequest getSubscriptionRequest);

    /**
     * The API call for SaveSubscriptionStatus from yellow messenger.
     */
    @POST("addOptIn")
    Single<Response<YellowMessengerSaveResponse>> saveSubscriptionStatus(@Header("x-api-key") String apiKey, @QueryMap HashMap<String, String> options, @Body SaveWhatsappSubscriptionRequest saveWhatsappSubscriptionRequest);

    /**
     * The API call to Save_Feedback.
     */
    @POST("Feedback")
    Single<Response<FeedbackApiResponse>> saveFeedack(@Body FeedbackRequest feedbackRequest);

    /**
     * The API call to Facebook_Login.
     */
    @POST("FacebookLogin")
    Single<Response<FacebookLoginApiResponse>> getFacebookToken(@Body FacebookRequest facebookRequest);

    /**
     * The API call to Link with Facebook.
     */
    @POST("FacebookLink")
    Single<Response<FacebookLinkApiResponse>> getLinkWithFacebook(@Body FacebookRequest facebookRequest);
}
