/*
 * Declares Retrofit endpoints for booking payments, OTP checks, loyalty promos, credit shell and
 * payment gateway steps, and Retrofit turns each method into an HTTP call. Many methods post to
 * the same GraphQL route. They differ only by the GraphQuery name that picks the query and by the
 * variables the caller puts in the QueryContainerBuilder. The rest are REST calls with typed
 * bodies. Each returns a Single of the raw Response, so a non-2xx status still arrives as a value
 * the caller must check, and only transport failures reach onError. A Token argument is sent
 * unchanged as the Authorization header, so the caller supplies any scheme prefix.
 */
package in.solsavia.android.data.remote.payments.repo;

import in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest;
import in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response.DortarixOrderStatusConfirmResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse;
import in.solsavia.android.data.local.payment.model.RemovedBenefitPromoResponse;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse;
import in.solsavia.android.data.remote.payments.model.ccf.response.CcfResponse;
import in.solsavia.android.data.remote.payments.model.comment.response.CommentResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.RefundCustomerCreditRedeemResponse;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.request.GetValidateOtpRequest;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.response.GetValidateOtpMainResponse;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.response.GetValidateOtpResponse;
import in.solsavia.android.data.remote.payments.model.hold.response.HoldAndPayResponse;
import in.solsavia.android.data.remote.payments.model.holdConfirmation.response.HoldConfirmationNewResponse;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.AddPaymentResponse;
import in.solsavia.android.data.remote.payments.model.postCredit.response.PostCreditResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.PromoResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.WaiveOffPromoResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.InitiateRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ValidateVpaRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.InitiateRazorPayPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.VpaValidationResponse;
import in.solsavia.android.data.remote.payments.model.refund.RefundResponse;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiData;
import in.solsavia.android.data.remote.user.model.getOtp.request.GetOtpRequest;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface IPaymentAPI {

    /**
     * Ends at PaymentMethodCode= with no value, so a usable getCCF url is this text with a method
     * code appended. Retrofit resolves that relative text against the base URL.
     */
    String CCF_PREFIX_URL = "indigo/booking/payments/fees/CCF?PaymentMethodCode=";
    /**
     * Ends at '?', so a usable url for getBookingCreditShellAmount is this text followed by
     * name=value query parameters joined by '&'.
     */
    String CREDIT_SHELL_URL = "indigo/booking/payments/bookingCredit?";

    /**
     * Sends the same refundCustomerCredit query as refundCustomerCreditRedeem, but reads the reply
     * as a GraphContainer holding a bare Boolean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("refundCustomerCredit")
    Single<Response<GraphContainer<Boolean>>> refundCustomerCredit(@Body QueryContainerBuilder container);

    /**
     * Sends the identical query; only the parsed reply type differs, so the choice between the two
     * depends on which reply shape the caller reads.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("refundCustomerCredit")
    Single<Response<RefundCustomerCreditRedeemResponse>> refundCustomerCreditRedeem(@Body QueryContainerBuilder container);

    /**
     * Unlike the two refund calls, this one carries the Token as Authorization. The query name is
     * used exactly as spelled, holdConformation.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("holdConformation")
    Single<Response<HoldConfirmationNewResponse>> holdConfirmation(@Header("Authorization") String Token, @Body QueryContainerBuilder container);


    /**
     * This REST OTP check shares its body and reply types with getHoldOtp and the cancel-flow
     * variant, so one request model serves both sending and validating.
     */
    @Headers("Content-Type: application/json")
    @POST("OTP/ValidateHoldOtpV2")
    Single<Response<GetValidateOtpMainResponse>> validateHoldOtp(@Header("Authorization") String Token, @Body GetValidateOtpRequest body);

    /**
     * Cancel-flow counterpart of validateHoldOtp, with the same request and reply types.
     */
    @Headers("Content-Type: application/json")
    @POST("OTP/validateBookingCancelOTP")
    Single<Response<GetValidateOtpMainResponse>> validateHoldOtpCancelFlow(@Header("Authorization") String Token, @Body GetValidateOtpRequest body);

    /**
     * Posts to OTP/getBookingCancelOTP, pairing with validateHoldOtpCancelFlow, and reuses the
     * validate request type as its body.
     */
    @Headers("Content-Type: application/json")
    @POST("OTP/getBookingCancelOTP")
    Single<Response<GetValidateOtpMainResponse>> getHoldOtp(@Header("Authorization") String Token, @Body GetValidateOtpRequest body);

    /**
     * Takes no Token, so no Authorization header is sent. getValidateAnonymousOtp is its
     * counterpart on validateBookingCreditOTP and shares the reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("booking/payments/getBookingCreditOTP")
    Single<Response<GetOTPApiResponse>> getOtpForAnonymous(@Body GetOtpRequest body);

    /**
     * Reuses GetValidateOtpRequest like the hold flow, but the reply is GetOTPApiResponse, the
     * same type the send step returns.
     */
    @Headers("Content-Type: application/json")
    @POST("booking/payments/validateBookingCreditOTP")
    Single<Response<GetOTPApiResponse>> getValidateAnonymousOtp(@Body GetValidateOtpRequest body);

    /**
     * This GET has no body, so the only per-user input is the Token, and the reply type is shared
     * with getRewardPoints.
     */
    @GET("indigo/loyalty/BalancePoints")
    @Headers("Content-Type: application/json")
    Single<Response<RewardPointsResponse>> getRewardBalancePoints(@Header("Authorization") String Token);

    /**
     * Token is sent as the Authorization value, as for getRewardBalancePoints.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/loyalty/EligiblePoints")
    Single<Response<RewardPointsResponse>> getRewardPoints(@Header("Authorization") String Token, @Body GetRewardsPointsRequest body);

    /**
     * Neither this call nor removeWelcomeBenefitPromoToServer sends an Authorization header, and
     * both take the same ApplyPromoCodeRequest body type.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/loyalty/ApplyPromos")
    Single<Response<ApplyPromoCodeResponse>> applyWelcomeBenefitPromoToServer(@Body ApplyPromoCodeRequest body);

    /**
     * Reverses the apply call through ReversePromos and parses a different reply type than the
     * apply step.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/loyalty/ReversePromos")
    Single<Response<RemovedBenefitPromoResponse>> removeWelcomeBenefitPromoToServer(@Body ApplyPromoCodeRequest body);

    /**
     * ListType=All is fixed in the relative path, so every call asks for the same list and only
     * the Token varies.
     */
    @GET("indigo/loyalty/PromoList?ListType=All")
    @Headers("Content-Type: application/json")
    Single<Response<WelcomeBenefitResponse>> getWelcomeBenefitResponse(@Header("Authorization") String Token);

    /**
     * Takes no Token, so the request carries only the container. The reply is read directly as
     * HoldAndPayResponse, not inside a GraphContainer.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("indigoHoldAndPay")
    Single<Response<HoldAndPayResponse>> holdPayment(@Body QueryContainerBuilder container);

    /**
     * Sends the Token in the Authorization header next to the GraphQL body, and reads the reply
     * without a GraphContainer wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("availableCredits")
    Single<Response<AvailableCreditResponse>> availableCredit(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * applyPromo and removePromo both read PromoResponse inside a GraphContainer, so the caller
     * handles the same structure after either change.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("promoApply")
    Single<Response<GraphContainer<PromoResponse>>> applyPromo(@Body QueryContainerBuilder container);

    /**
     * Takes the same body shape as applyPromo; only the promoRemove query name selects the
     * removal.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("promoRemove")
    Single<Response<GraphContainer<PromoResponse>>> removePromo(@Body QueryContainerBuilder container);

    /**
     * Carries no GraphQuery annotation, unlike its neighbours. The reply is a GraphContainer of
     * RefundResponse, whose one Boolean reports the outcome.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    Single<Response<GraphContainer<RefundResponse>>> refundPayment(@Body QueryContainerBuilder container);

    /**
     * Reads the reply directly as WaiveOffPromoResponse, not inside a GraphContainer as applyPromo
     * and removePromo do.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("promoWaiveOff")
    Single<Response<WaiveOffPromoResponse>> promoWaiveOff(@Body QueryContainerBuilder container);

    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("comment")
    Single<Response<CommentResponse>> comment(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * addPayment and confirmPayment use the same query and response type. Which step runs depends
     * only on the container the caller builds.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("addPayment")
    Single<Response<AddPaymentResponse>> addPayment(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * Uses the same route, query name and reply type as addPayment, so the request cannot be told
     * apart from addPayment except by the container contents.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("addPayment")
    Single<Response<AddPaymentResponse>> confirmPayment(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * Needs the Token like addPayment, and the capitalised query name CommitBooking is used as
     * written.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("CommitBooking")
    Single<Response<CommitBookingResponse>> commitBooking(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * Needs the Token and reads the reply directly as PostCreditResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("postPaymentCredit")
    Single<Response<PostCreditResponse>> postPaymentCredit(@Header("Authorization") String Token, @Body QueryContainerBuilder container);

    /**
     * Four methods post to indigo/booking/paymentsV3, and on that shared route only the body type
     * marks the step. initiateRazorPay and initiateFNPL share InitiateRazorPayPaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/booking/paymentsV3")
    Single<Response<InitiateRazorPayPaymentResponse>> initiateRazorPay(@Header("Authorization") String Token, @Body InitiateRazorPayPaymentRequest body);

    /**
     * Sends an InitiateFNPLPaymentRequest body but parses the reply with the same type as
     * initiateRazorPay.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/booking/paymentsV3")
    Single<Response<InitiateRazorPayPaymentResponse>> initiateFNPL(@Header("Authorization") String Token, @Body InitiateFNPLPaymentRequest body);

    /**
     * confirmRazorPay and confirmSankashFNPL both parse ConfirmRazorPayPaymentResponse and differ
     * only in the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/booking/paymentsV3")
    Single<Response<ConfirmRazorPayPaymentResponse>> confirmRazorPay(@Header("Authorization") String Token, @Body ConfirmRazorPayPaymentRequest body);

    @Headers("Content-Type: application/json")
    @POST("indigo/booking/paymentsV3")
    Single<Response<ConfirmRazorPayPaymentResponse>> confirmSankashFNPL(@Header("Authorization") String token, @Body FNPLConfirmPaymentRequest body);

    @GET
    @Headers("Content-Type: application/json")
    Single<Response<CreditShellAmountResponse>> getBookingCreditShellAmount(@Header("Authorization") String Token, @Url String url);

    /**
     * Posts to bookingCreditv2 with no Authorization header, while the amount lookup above needs
     * the Token.
     */
    @Headers("Content-Type: application/json")
    @POST("indigo/booking/payments/bookingCreditv2")
    Single<Response<CreditShellPostResponse>> redeemCreditShellAmount(@Body CreditShellRequest body);

    /**
     * This fixed-path GET on paymentsV2 sends only the Token, and its reply type comes from the
     * resources model package.
     */
    @GET("indigo/booking/paymentsV2")
    @Headers("Content-Type: application/json")
    Single<Response<PaymentUpiData>> getPaymentWithUpi(@Header("Authorization") String Token);

    @GET
    @Headers("Content-Type: application/json")
    Single<Response<CcfResponse>> getCCF(@Header("Authorization") String Token, @Url String url);

    /**
     * Posts a ValidateVpaRequest with the Token to validate/vpa, a relative path outside the
     * indigo/ prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("validate/vpa")
    Single<Response<VpaValidationResponse>> validateVpa(@Header("Authorization") String Token, @Body ValidateVpaRequest body);


    /** The state of a payment made through the payment SDK, once the SDK is done. */
    @Headers("Content-Type: application/json")
    @POST("indigo/booking/payments/order/status")
    Single<Response<DortarixOrderStatusConfirmResponse>> confirmPaymentOrder(@Header("Authorization") String token, @Body DortarixOrderStatusConfirmRequest request);
}
