/*
 * Wraps the payment, promo, credit, OTP, refund and booking-commit endpoints of IPaymentAPI behind
 * methods that each return an RxJava Single of a Retrofit Response. The constructor picks one
 * Retrofit-built client by type. After that, each network method either forwards a request object
 * or builds a GraphQL QueryContainerBuilder from one of three sources: an asset query file, a
 * query string assembled by concatenation, or serialised variables. Many calls read the guest
 * session token from SharedPrefHandler, and the asset reads happen on the calling thread when the
 * method is invoked, not when the Single is subscribed. Each returned Single runs its call on the
 * io scheduler and delivers its result on the Android main thread.
 */
package in.solsavia.android.data.remote.payments.repo;

import utils.AssetFileReader;
import utils.JsonUtils;
import util.StringUtils;

import android.content.Context;

import in.solsavia.android.App;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse;
import in.solsavia.android.data.local.payment.model.RemovedBenefitPromoResponse;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse;
import in.solsavia.android.data.remote.payments.model.ccf.response.CcfResponse;
import in.solsavia.android.data.remote.payments.model.comment.response.CommentResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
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
import in.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest;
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
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state besides the context and the client chosen at construction, so one instance serves
 * repeated calls of any of its methods.
 */
public class PaymentAPIService {
    /**
     * Client selector values for the constructor. MOBI, GRAPHQL and SIXEREST all lead to the same
     * default client. Only REST or an unlisted value changes the base URL.
     */
    static final int GRAPHQL=101;
    static final int REST=103;
    static final int MOBI=100;
    static final int SIXEREST=102;
    /**
     * Used for asset reads and SharedPrefHandler lookups in most calls, so it is kept for the
     * instance's lifetime.
     */
    private Context context;
    /**
     * Retrofit proxy created once in the constructor; every network method goes through it.
     */
    private IPaymentAPI apiClient;


    /**
     * Package-private, so instances come from this package. Example: type 103 (REST) or 999
     * reaches the last branch and gets a client built with ApiClientProvider.paymentsUrl() as base
     * URL, while 100, 101 and 102 each use getClient(context).
     */
    PaymentAPIService(Context context, int type) {
        this.context = context;
        // Known types use their configured clients; any other type talks to the payment gateway (setting payments.base.url)
        if (type==MOBI){
            apiClient = ApiClientProvider.getClient(context).create(IPaymentAPI.class);
        } else if (type==GRAPHQL){
            apiClient = ApiClientProvider.getClient(context).create(IPaymentAPI.class);
        } else if (type==SIXEREST){
            apiClient = ApiClientProvider.getClient(context).create(IPaymentAPI.class);
        } else {
            apiClient = ApiClientProvider.newBuilder(context)
                    .baseUrl(ApiClientProvider.paymentsUrl())
                    .build().create(IPaymentAPI.class);
        }

    }

    /**
     * Sends the chosen payment method as the only GraphQL variable, e.g. {"paymentMethod":"UPI"},
     * with the document from graphql/holdPnr.graphql.
     */
    Single<Response<HoldAndPayResponse>> holdPaymentApi(String paymentMethod) {
        Map map = new HashMap<>();
        map.put("paymentMethod", paymentMethod);
        String variableJson =  JsonUtils.toJson(map);
        // AssetFileReader.read runs synchronously here on the caller's thread, before the Single
        // is subscribed.
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("indigoHoldAndPay")
                .setQuery(AssetFileReader.read(context,"graphql/holdPnr.graphql"));
        // apiClient.holdPayment takes only the container, with no session token argument.
        return apiClient.holdPayment(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isItineraryFlow only switches the query document (addPaymentV4 or addPayment). The variables
     * and operation name stay the same, so both documents need an operation named addPayment for
     * the server to select.
     */
    Single<Response<AddPaymentResponse>> addPayment(CcAvenueSetPayment set, boolean isItineraryFlow) {
        String query;
        if (isItineraryFlow){
            query = AssetFileReader.read(context, "graphql/addPaymentV4.graphql");
        } else {
            query = AssetFileReader.read(context, "graphql/addPayment.graphql");
        }

        // The whole CcAvenueSetPayment object becomes the variables JSON, so its serialised field
        // names are what the query's declared variables are matched against.
        String variableJson =  JsonUtils.toJson(set);
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("addPayment")
                .setQuery(query);

        // The session token is looked up when this method is called, not when the Single
        // subscribes, so the token stored at that moment is used.
        return apiClient.addPayment(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the request body unchanged together with the guest session token; no GraphQL
     * document is built for this call.
     */
    Single<Response<ConfirmRazorPayPaymentResponse>> confirmRazorPayPayment(ConfirmRazorPayPaymentRequest request) {
        return apiClient
                .confirmRazorPay(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares ConfirmRazorPayPaymentResponse with confirmRazorPayPayment, so both confirmations are
     * read through one response model.
     */
    Single<Response<ConfirmRazorPayPaymentResponse>> confirmSankashFNPLPayment(FNPLConfirmPaymentRequest request) {
        return apiClient
                .confirmSankashFNPL(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<InitiateRazorPayPaymentResponse>> initiateRazorPayPayment(InitiateRazorPayPaymentRequest request) {
        return apiClient
                .initiateRazorPay(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses InitiateRazorPayPaymentResponse as its response type, as initiateRazorPayPayment
     * does.
     */
    Single<Response<InitiateRazorPayPaymentResponse>> initiateFNPLPayment(InitiateFNPLPaymentRequest request) {
        return apiClient
                .initiateFNPL(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When StringUtils.isEmpty reports the comment empty, the platform tag "PlatformName: android"
     * is sent instead; any other text goes through as is. The two flags mark the comment as
     * generic and not a wheelchair comment.
     */
    public Single<Response<CommentResponse>> comment(String comment) {
        if (comment != null && !StringUtils.isEmpty(comment) && comment.contains("CSRedemption")) {
        }
        Map map = new HashMap<>();
        map.put("genericComment", Boolean.TRUE);
        map.put("wheelChairComment", Boolean.FALSE);
        // Example: an empty comment gives variables genericComment true, wheelChairComment false,
        // bookingComment "PlatformName: android", with key order following HashMap iteration.
        if (StringUtils.isEmpty(comment)) {
            map.put("bookingComment", "PlatformName: android");
        } else {
            map.put("bookingComment", comment);
        }

        String variableJson =  JsonUtils.toJson(map);

        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("comment")
                .setQuery(AssetFileReader.read(context, "graphql/commentQuery.graphql"));

        // Both comment methods post the same commentQuery document through apiClient.comment with
        // the session token.
        return apiClient.comment(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same request as comment() but without the empty-input default, so the caller's value is sent
     * unchanged.
     */
    public Single<Response<CommentResponse>> commentHoldPnr(String comment) {

        Map map = new HashMap<>();
        map.put("genericComment", Boolean.TRUE);
        map.put("wheelChairComment", Boolean.FALSE);
        map.put("bookingComment", comment);

        String variableJson =  JsonUtils.toJson(map);

        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("comment")
                .setQuery(AssetFileReader.read(context, "graphql/commentQuery.graphql"));

        return apiClient.comment(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The first stored special-fare comment that is present, as the booking's comments; null when none is. */
    private static String storedSpecialFareComment() {
        // Checks keys in a fixed priority; later keys are ignored even if set. The first four
        // values are returned verbatim, so what is stored under them has to be GraphQL list syntax
        // already, because the commit methods splice it straight after comments:.
        String commentInfo = null;
        if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info")))
            commentInfo = SharedPrefHandler.getInstance(App.getInstance()).getString("military_info");
        else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info")))
            commentInfo = SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info");
        else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment")))
            commentInfo = SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment");
        else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info")))
            commentInfo = SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info");
        else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info"))) {
            // Student and senior values are plain text, so they are wrapped into a one-element
            // list. For "S123" the list prints as [{text="S123", type=Default}], and after the
            // replace it reads [{text:"S123", type:Default}], with type left unquoted as an
            // enum-style literal.
            String comment = SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info");
            Map maps = new HashMap<>();
            maps.put("text", "\"" + comment + "\"");
            maps.put("type", "Default");
            List mapList = new ArrayList<>();
            mapList.add(maps);
            // replace turns every '=' into ':', including any '=' inside the stored text itself.
            // Key order inside the braces follows HashMap iteration.
            commentInfo = mapList.toString().replace("=", ":");
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id"))) {
            // Same wrapping as the student branch, applied to the stored card id.
            String comment = SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id");
            Map maps = new HashMap<>();
            maps.put("text", "\"" + comment + "\"");
            maps.put("type", "Default");
            List mapList = new ArrayList<>();
            mapList.add(maps);
            commentInfo = mapList.toString().replace("=", ":");
        }
        // null when no key holds a value; the commit methods treat that, like an empty string, as
        // [].
        return commentInfo;
    }

    /**
     * International users skip the stored comments entirely and always commit with comments:[].
     * The mutation is sent as a literal string with null variables, so the comment text becomes
     * part of the query itself.
     */
    public Single<Response<CommitBookingResponse>> commitBooking(boolean isInternationalUser) {
        // The first stored special-fare comment that is present is attached to the booking
        String commentInfo = isInternationalUser ? null : storedSpecialFareComment();

        // Example: with no stored comments the request reads {notifyContacts:false,
        // restrictionOverride:false comments:[]}. The missing comma is accepted because GraphQL
        // treats commas as optional separators.
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("CommitBooking")
                .setQuery("mutation CommitBooking {  indigoBookingCommitRoute(request: {notifyContacts:false,    restrictionOverride:false  comments:" + (StringUtils.isEmpty(commentInfo) ? "[]" : commentInfo) + "}) {    bookingKey    currencyCode    groupName    recordLocator    systemCode  }}");

        // Sent through apiClient.commitBooking with the session token, as is
        // commitBookingBeforeCheckIn.
        return apiClient.commitBooking(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same commit as commitBooking but calls bookingCommitv3 and always includes the stored
     * comment, with no international-user check.
     */
    public Single<Response<CommitBookingResponse>> commitBookingBeforeCheckIn() {
        String commentInfo = storedSpecialFareComment();

        // The alias keeps the result under the same key as commitBooking's mutation, so the shared
        // CommitBookingResponse model reads both replies.
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("CommitBooking")
                .setQuery("mutation CommitBooking {  indigoBookingCommitRoute:bookingCommitv3(request: {notifyContacts:false,    restrictionOverride:false  comments:" + (StringUtils.isEmpty(commentInfo) ? "[]" : commentInfo) + "}) {    bookingKey    currencyCode    groupName    recordLocator    systemCode  }}");

        return apiClient.commitBooking(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an empty map as variables rather than null, with the document from
     * holdBooking.graphql. The operation name holdConformation has to match the operation declared
     * in that file.
     */
    Single<Response<HoldConfirmationNewResponse>> holdConfirmation() {
        Map map = new HashMap<>();
        String variableJson =  JsonUtils.toJson(map);
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("holdConformation")
                .setQuery(AssetFileReader.read(context, "graphql/holdBooking.graphql"));

        return apiClient.holdConfirmation(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors addPayment: the same query-file switch on isItineraryFlow and the same operation
     * name addPayment. It differs in sending CcAvenueConfirmPayment through
     * apiClient.confirmPayment, and it also returns AddPaymentResponse.
     */
    Single<Response<AddPaymentResponse>> confirmPayment(CcAvenueConfirmPayment set, boolean isItineraryFlow) {
        String query;
        if (isItineraryFlow){
            query = AssetFileReader.read(context, "graphql/confirmPaymentV4.graphql");
        } else {
            query = AssetFileReader.read(context, "graphql/confirmPayment.graphql");
        }

        String variableJson = JsonUtils.toJson(set);
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(variableJson)
                .setOperationName("addPayment")
                .setQuery(query);

        return apiClient.confirmPayment(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * REST call carrying only the session token, with no body.
     */
    Single<Response<WelcomeBenefitResponse>> getWelcomeBenefitsFromServer() {
        return apiClient.getWelcomeBenefitResponse(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Apply and remove take the same ApplyPromoCodeRequest and send no session token argument,
     * unlike getWelcomeBenefitsFromServer.
     */
    Single<Response<ApplyPromoCodeResponse>> applyWelcomeBenefitPromoToServer(ApplyPromoCodeRequest request) {
        return apiClient.applyWelcomeBenefitPromoToServer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<RemovedBenefitPromoResponse>> removeWelcomeBenefitPromoToServer(ApplyPromoCodeRequest request) {
        return apiClient.removeWelcomeBenefitPromoToServer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Carries no session token, as does getValidateAnonymousOtp, so it can run before any session
     * is stored.
     */
    Single<Response<GetOTPApiResponse>> getAnonymousOtp(GetOtpRequest request) {
        return apiClient.getOtpForAnonymous(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Validation returns GetOTPApiResponse, the same type as the request step, not the
     * GetValidateOtpMainResponse used by the hold OTP calls.
     */
    Single<Response<GetOTPApiResponse>> getValidateAnonymousOtp(GetValidateOtpRequest request) {
        return apiClient.getValidateAnonymousOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The three hold OTP methods all take GetValidateOtpRequest with the session token and differ
     * only in the apiClient endpoint they call.
     */
    Single<Response<GetValidateOtpMainResponse>> getHoldOtp(GetValidateOtpRequest request) {
        return apiClient.getHoldOtp(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<GetValidateOtpMainResponse>> validateHoldOtp(GetValidateOtpRequest request) {
        return apiClient.validateHoldOtp(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cancel-flow variant of validateHoldOtp, with the same request and response types.
     */
    Single<Response<GetValidateOtpMainResponse>> validateHoldOtpCancelFlow(GetValidateOtpRequest request) {
        return apiClient.validateHoldOtpCancelFlow(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * bookingKey is passed alongside the session token as a separate argument.
     */
    Single<Response<CreditShellAmountResponse>> getBookingCreditShellAmount(String bookingKey) {
        return apiClient.getBookingCreditShellAmount(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),bookingKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Redemption posts the request without a session token argument.
     */
    Single<Response<CreditShellPostResponse>> redeemCreditShellAmount(CreditShellRequest request) {
        return apiClient.redeemCreditShellAmount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<RewardPointsResponse>> getRewardPoints(GetRewardsPointsRequest request) {
        return apiClient.getRewardPoints(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The balance call needs only the session token, while getRewardPoints also sends a request
     * body.
     */
    Single<Response<RewardPointsResponse>> getRewardBalancePoints() {
        return apiClient.getRewardBalancePoints(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Variables are the serialised ApplyPromoRequest. The reply comes wrapped in GraphContainer,
     * so the data and any GraphQL errors arrive together.
     */
    Single<Response<GraphContainer<PromoResponse>>> promoApply(ApplyPromoRequest request) {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(request))
                .setOperationName("ApplyPromo")
                .setQuery(AssetFileReader.read(context, "graphql/promoApply.graphql"));

        return apiClient.applyPromo(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the payment options including UPI data, sending only the session token.
     */
    Single<Response<PaymentUpiData>> getPaymentOptionWithUpi() {
        return apiClient.getPaymentWithUpi(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the promoRemove document with null variables and no session token argument; the reply
     * has the same GraphContainer shape as promoApply.
     */
    public Single<Response<GraphContainer<PromoResponse>>> promoRemove() {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("DeletePromo")
                .setQuery(AssetFileReader.read(context, "graphql/promoRemove.graphql"));

        return apiClient.removePromo(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The journeyKey value is inserted as the promotionCode argument inside double quotes, e.g.
     * "J1" gives promotionCode:"J1". The reply lists the journey's SSRs with their fee and
     * waive-off flag.
     */
    public Single<Response<WaiveOffPromoResponse>> promoWaiveOff(String journeyKey) {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("WaiveOffPromoCode")
                .setQuery("mutation waiveOffPromossrs{indigoWaiveOffPromoSsrsRoute(promotionCode:\"" + journeyKey + "\") {status,statusCode,message,data{journeyKey,ssrList {ssrsCode , ssrsName , chargedFee, currency , isWaiveOff }}}}");

        return apiClient.promoWaiveOff(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getBookingCreditShellAmount, this takes the session token and a booking key.
     */
    Single<Response<CcfResponse>> getCCF(String bookingKey) {
        return apiClient.getCCF(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),bookingKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currencyCode is quoted into the query, e.g. "INR" gives request: {currencyCode:"INR" }. The
     * reply lists the account reference and amounts in both base and foreign currency.
     */
    Single<Response<AvailableCreditResponse>> indigoCashAvailableCredit(String currencyCode) {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("availableCredits")
                .setQuery("query availableCredits {paymentCustomerCreditsv2(request: {currencyCode:\"" + currencyCode + "\" }) { accountReference amount  currencyCode foreignAmount foreignCurrencyCode}}");

        return apiClient.availableCredit(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the whole mutation as one string, splicing in the amount, currency, points to redeem
     * and promo codes. The document also carries a second operation, bookingDetails, but the
     * operation name postPaymentCredit makes the server run only the mutation.
     */
    Single<Response<PostCreditResponse>> postPaymentCredit(double amount, String currencyCode, int usedPoint, List<String> selectedPromoCodes) {
        // Turns the list into a quoted GraphQL array, e.g. [A, B] -> ["A","B"]
        StringBuilder codes = new StringBuilder("[");
        // The comma check relies on the builder holding only "[" before the first code, so an
        // empty list yields []. A null list throws NullPointerException in this loop.
        for (String code : selectedPromoCodes) {
            if (codes.length() > 1) codes.append(",");
            codes.append("\"").append(code).append("\"");
        }
        String selectedCodes = codes.append("]").toString();
        // Example: 1500.0, "INR", 200 points and codes [P1] give
        // request:{amount:1500.0,currencyCode:"INR",redeemPoints:200,promoCodes:["P1"]  }. amount
        // goes through Double.toString, so values from 10000000.0 upward appear in the form 1.0E7.
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("postPaymentCredit")
                .setQuery("mutation postPaymentCredit {indigoPaymentCustomerCreditsAddv2(request:{amount:" + amount + ",currencyCode:\"" + currencyCode + "\",redeemPoints:" + usedPoint + ",promoCodes:" + selectedCodes + "  })    {    payment {         amounts {        amount        collected        collectedCurrencyCode        currencyCode        quoted        quotedCurrencyCode      }      accountId      addedToState      approvalDate      authorizationCode      authorizationStatus      channelType      code      createdAgentId      createdDate      deposit      fundedDate      modifiedAgentId      modifiedDate      paymentKey      status      transactionCode      transferred      type        }    threeDSecure {      md      paReq      raw      redirectUrl      responseUrl        }  }}  query bookingDetails { booking {   bookingKey  currencyCode  groupName  recordLocator  systemCode addOns {      key    }  contacts {  key  value {    companyName    contactTypeCode    cultureCode    customerNumber    distributionOption    emailAddress    notificationPreference    sourceOrganization    address {      city      countryCode      lineOne      lineThree      lineTwo      postalCode      provinceState    }    phoneNumbers {      number      type    }    name {      first      last      middle      suffix      title    }  } }   breakdown {      authorizedBalanceDue      balanceDue      pointsBalanceDue      totalAmount      totalCharged      totalPoints      totalPointsToCollect      totalToCollect      journeys {        value {          journeyKey          totalAmount          totalPoints          totalTax          totalDiscount        }      }    }   passengers { key value { passengerKey passengerAlternateKey customerNumber fees { type ssrCode ssrNumber paymentNumber code detail passengerFeeKey override flightReference note isProtected serviceCharges { amount code chargeDetail:detail type collectType currencyCode foreignCurrencyCode foreignAmount ticketCode } } name { first last middle suffix title } passengerTypeCode discountCode bags { baggageKey identifier nonStandard osTag osTagDate stationCode taggedToCarrierCode taggedToStation type weight weightType } program { code levelCode number }  } }  journeys { flightType stops journeyKey designator { destination origin arrival departure } move { maxMoveOutDays maxMoveBackDays } segments { isStandby isConfirming isBlocked isHosted isChangeOfGauge designator { destination origin arrival departure } isSeatmapViewable fares { passengerFares { serviceCharges { amount code detail type collectType currencyCode foreignCurrencyCode foreignAmount ticketCode } discountCode fareDiscountCode passengerType } } segmentKey identifier { identifier carrierCode opSuffix } passengerSegment { value { passengerKey activityDate baggageAllowanceUsed baggageAllowanceWeight baggageAllowanceWeightType boardingSequence createdDate liftStatus modifiedDate overBookIndicator priorityDate timeChanged verifiedTravelDocs sourcePointOfSale { agentCode domainCode locationCode organizationCode } pointOfSale { agentCode domainCode locationCode organizationCode } seats { arrivalStation compartmentDesignator departureStation passengerKey penalty seatInformation { deck propertyList { value } seatSet } unitDesignator unitKey  } ssrs { note ssrDuration ssrKey count ssrCode feeCode passengerKey ssrDetail ssrNumber } tickets { infantTicketNumber passengerKey ticketIndicator ticketNumber ticketStatus } bags { arrivalStation baggageKey departureStation osTag passengerKey status } scores { guestValueCode passengerKey score } boardingPassDetail { boardingZone cabinClass compartmentLevel gateInformation priorityInformation seatAssignment sequenceNumber } hasInfant seatPreferences { seat travelClass   } } } channelType cabinOfService externalIdentifier { carrierCode identifier opSuffix} priorityCode changeReasonCode segmentType salesDate international flightReference legs { legKey designator { destination origin arrival departure } legInfo { equipmentType } }  } } }}");

        return apiClient.postPaymentCredit(SharedPrefHandler.getInstance(context).getString("sessionTokenGuest"),container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the payment-method code decides auto-reversal. "cs" or "CS" sends isAutoReversal:
     * false, while any other non-empty code such as "UPI" sends true.
     */
    Single<Response<GraphContainer<RefundResponse>>> refundPayment(String redeemCode) {
        // An empty code counts as a credit shell redemption, which is not auto-reversed
        boolean isCS = !StringUtils.isEmpty(redeemCode) ? redeemCode.equalsIgnoreCase("CS"): true;
        // The newlines in the query string are plain whitespace to GraphQL. The request is sent
        // with no session token argument.
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("refund")
                .setQuery("mutation refund {\n" +
                        "  indigoPaymentRefundRoute(isAutoReversal: " + (!isCS) + ")\n" +
                        "}");
        return apiClient.refundPayment(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the payment whose key is amountCode through paymentDelete, and reads the reply as a
     * plain Boolean inside GraphContainer.
     */
    Single<Response<GraphContainer<Boolean>>> refundCustomerCredit(String amountCode) {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("refundCustomerCredit")
                .setQuery("query refundCustomerCredit { paymentDelete(paymentKey: \"" + amountCode + "\")}");

        return apiClient.refundCustomerCredit(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the identical paymentDelete document as refundCustomerCredit. Only the apiClient
     * method, and so the response model RefundCustomerCreditRedeemResponse, differ.
     */
    Single<Response<RefundCustomerCreditRedeemResponse>> refundCustomerCreditRedeem(String amountCode) {
        QueryContainerBuilder container = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("refundCustomerCredit")
                .setQuery("query refundCustomerCredit { paymentDelete(paymentKey: \"" + amountCode + "\")}");

        return apiClient.refundCustomerCreditRedeem(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes vpaValidationKey where the other methods pass the session token, and reads nothing
     * from SharedPrefHandler.
     */
    Single<Response<VpaValidationResponse>> validateVpa(ValidateVpaRequest request, String vpaValidationKey) {
        return apiClient.validateVpa(vpaValidationKey, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
