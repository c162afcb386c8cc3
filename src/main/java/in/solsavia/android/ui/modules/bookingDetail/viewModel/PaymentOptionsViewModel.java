package in.solsavia.android.ui.modules.bookingDetail.viewModel;
import util.StringResources;
import util.StringUtils;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import core.AlertResult;
import core.ApiResponse;
import core.SingleLiveData;
import core.UiState;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.fare.FareCalculation;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.CCFListForPaymentMethodsResponse;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPayment;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.model.postCredit.response.PostCreditResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmPayment;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.ui.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.PaymentListener;

import options.PaymentOptionsAdapter;

import methods.PaymentMethodAdapter;

import analytics.Analytics2;

/**
 * ViewModel for the Payment Options screen.
 */
public class PaymentOptionsViewModel extends BaseViewModel implements PaymentOptionsAdapter.OnOptionClickListener, PaymentMethodAdapter.OnMethodClickListener, PaymentListener {
    /**
     * These holders are static, so every instance shares them. A change made on one screen carries
     * over to the next.
     */
    public static ObservableInt cvvLengthHolder = new ObservableInt(3);
    private static ObservableField<String> cvvHint = new ObservableField<>();
    private static int maxCardNumberLength = 19;
    private static int cardNumberLength = 16;
    private static int cvvMaxLength = 3;
    private boolean savedCardSelected;
    private CreditShellRemoteResponse creditShellResponse;
    private boolean ccfFeeApplied;
    private String selectedBankCode;
    private boolean creditShellApplied;
    private String pendingBankCode;
    private int selectedCardIndex;
    private boolean isBookingOnHold;
    private String emailAddress;
    private boolean otpVerified;
    private double creditAmount;
    private boolean isNetBankingSelected;
    private boolean isOtpSent;
    private String orderId;
    private String selectedMethodId;
    private String otpInput;
    private double payableAmount;
    private boolean isPaymentInProgress;
    private double balanceDue;
    private boolean isCashEnabled;
    private CountDownTimer otpCountdownTimer;
    private String lastName;
    private List<Card> netBankingOptions;
    private String cardHolderName;
    private List<Card> walletOptions;
    private String redirectUrl;
    private List<Card> cardList;
    private Bundle arguments;
    private int paymentTab;
    private boolean isPayLaterAllowed;
    private String travelAssistKey;
    private String encryptedResponse;
    private String paymentSourceName;
    private CCFListForPaymentMethodsResponse ccfListResponse;
    private boolean cardNumberValid;
    private String razorPayOrderId;
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean expiryValid;
    public String paymentUrl;
    private boolean isCardFormVisible;
    private boolean isCardsLoaded;
    private boolean isPrimeBundleAvailable;
    private boolean isBundleLoading;
    private boolean balanceVisible;
    private methods.PaymentMethodDialog paymentMethodDialog;
    private String upiId;
    private List<Offer> offers;
    private List<String> promoCodesList;
    private List<String> allPassengerKeys;
    private Booking booking;
    private boolean isWebViewVisible;
    private double appliedCreditAmount;
    private String cashInput;
    private boolean couponVisible;
    private boolean isBankDialogShowing;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private double convenienceFee;
    private String regEmail;
    private Info rewardsInfo;
    private String contactLastNameOrEmail;
    private String bookingReference;
    private String accountNumber;
    private int productIndex;
    private PayOptions payOptions;
    private String transactionId;
    private int redeemPoints;
    private ExpandableParentItemModel ccAvenueModel;
    private String currencyCode3;
    private double ccfFeeTotal;
    private offers.OfferAdapter offerAdapter;
    private boolean isPassengerMatched;
    private boolean isLoading;
    private boolean isRetryPayment;
    private boolean editing;
    private String lastPromoCode;
    private String appliedPromoCode;
    private String recordLocator;
    private int promoCodesCount;
    private String cardBrand;
    public String callbackUrl;
    private List<PayOption> payOptionList;
    public boolean cardNumberEntered;
    private boolean feeApplied;
    private boolean isHoldAllowed;
    private int counter;
    private String cardType;
    private boolean isRefundable;
    private CcAvenueSetPayment pendingCcAvenuePayment;
    private String selectedBankName;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private boolean isRewardsLoaded;
    private String expiryDateText;
    private String upiValidation;
    private String components;
    private String expiryDateFormat;
    private String vpaInput;
    private String payerEmail;
    private String cardNumberEncoded;
    private boolean isSubmitEnabled;
    private String cardNumberMasked;
    private String creditError;
    private boolean debitCardSelected;
    private String cardRawInput;
    private String saveCardEmail;
    private boolean otpFieldsEnabled;
    private PromoCode appliedPromo;
    private double amountDue;
    private boolean currencyMatches;
    public ObservableBoolean isPaymentEnabled = new ObservableBoolean(true);
    public ObservableBoolean contentVisible = new ObservableBoolean(false);
    public ObservableBoolean isLoading3 = new ObservableBoolean(true);
    private ObservableField<String> cardNumber = new ObservableField<>("");
    private ObservableField<String> cardNumberSecond = new ObservableField<>("");
    private ObservableField<String> cardCvv = new ObservableField<>("");
    private ObservableField<String> cardNumberLast = new ObservableField<>("");
    private ObservableBoolean showCardForm = new ObservableBoolean();
    private ObservableBoolean showNetBanking = new ObservableBoolean();
    private ObservableBoolean showWallet = new ObservableBoolean();
    private ObservableBoolean showUpi = new ObservableBoolean();
    private ObservableBoolean showOtpView = new ObservableBoolean(false);
    private boolean isOtpRequested = false;
    private boolean isOtpResent = false;
    private ObservableBoolean showPromoView = new ObservableBoolean(false);
    private ObservableField<String> promoCode = new ObservableField<>("");
    private ObservableField<Boolean> isPromoEditable = new ObservableField<>(Boolean.TRUE);
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Integer> errorCodeData = new MutableLiveData<>();
    private String defaultMethodCode = "SK";
    private ObservableBoolean termsAccepted = new ObservableBoolean(false);
    private String selectedPaymentType = "";
    private boolean isPromoApplied = false;
    private ObservableField<String> promoMessage = new ObservableField<>("");
    private ObservableField<String> promoError = new ObservableField<>("");
    private double ccfFeeAmount = -1.0;
    private int selectedPosition = -1;
    private ObservableBoolean showSavedCards = new ObservableBoolean(true);
    private ObservableField<String> upiVpa = new ObservableField<>("");
    private ObservableField<String> upiError = new ObservableField<>("");
    private ObservableField<String> verifyLabel = new ObservableField<>("");
    private ObservableField<String> verifyText = new ObservableField<>("");
    private SingleLiveData<Integer> verifyCommand = new SingleLiveData<>();
    private ObservableField<String> redeemLabel = new ObservableField<>("");
    private ObservableBoolean isCashOnly = new ObservableBoolean(false);
    private String availablePoints = "0";
    private FareCalculation fareCalculation = new FareCalculation();
    private List<String> appliedRewardFeeKeys = new ArrayList<>();
    private ObservableField<String> emailErrorLabel = new ObservableField<>("");
    private ObservableField<String> cardInputLabel = new ObservableField<>("");
    private String cardSecurityCode = "";
    private boolean isAgreementChecked = true;
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableBoolean isTestModeVisible = new ObservableBoolean(false);
    private boolean hasTravelAssist = false;
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private Country selectedCountry = new Country(StringResources.getString("indiaCountryCode"), "India", StringResources.getString("countryName"), StringResources.getString("indiaCode"),
            in.solsavia.android.R.drawable.ic_india, "");
    private boolean isCountryChanged = false;
    private boolean isCreditShellEnabled = false;
    private List<String> creditShellPnrs = new ArrayList<>();
    private double appliedRedeemAmount = 0.0;
    private HashMap<String, Double> amountByType = new HashMap<>();
    private boolean isGiftCardApplied = false;
    private SingleLiveData<String> ccfTextError = new SingleLiveData<>();
    private SingleLiveData<String> navigationEvent = new SingleLiveData<>();
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    public PaymentOptionsViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        paymentsRequestManager = PaymentsRequestManager.getInstance();
        // Rewards use is switched on when no user is logged in, and off for a logged-in user.
        setUseRewards(!UserRequestManager.getInstance().isLogined());
    }

    private void commitBookingRequest() {
        execute(85, true, true,
                PaymentsRequestManager.getInstance().commitBooking(false),
                this::onBookingCommitted,
                null
        );
    }

    /**
     * The error is ignored and the flow still opens booking details. The body must be a
     * CommitBookingResponse with data, a commit route and a locator, because none of these is
     * null-checked.
     */
    private void onCommitBookingFailure(ApiResponse response, AlertResult error) {
        navigateToBookingDetails(((CommitBookingResponse) response.getBody()).getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    /**
     * The card type is stored before the request, so it is already set when the handlers run. The
     * code is appended to the query unencoded, and a null code throws in concat.
     */
    private void fetchCcfFee(String cardTypeCode, boolean isFirstTime) {
        this.cardType = cardTypeCode;
        execute(24, isFirstTime, true,
                paymentsRequestManager.getCCF("indigo/booking/payments/fees/CCF?PaymentMethodCode=".concat(cardTypeCode)),
                response -> onCcfFeeResponse(cardTypeCode, response),
                error -> onCcfFeeError(error)
        );
    }

    /**
     * No error handler is passed, so an OTP request failure is not handled here.
     */
    private void requestOtp() {
        execute(true, true, paymentsRequestManager.getOtpFromServer(getPhoneWithCode()),
                response -> handleOtpResponse(response), null);
    }

    private void payWithCcAvenue(String msgType) {
        // Nothing is sent until the terms are accepted. Without acceptance, only the validation
        // message is posted.
        if (!termsAccepted.get()) {
            errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
        } else {
            holdAndPay(msgType, "CcAvenue");
        }
    }

    private List<Card> getNetBankingOptions() {
        return netBankingOptions;
    }

    /**
     * The redemption comment is built only while a payment is in progress. Its format looks like
     * "CSRedemption####Mobile-<phone>##CSAmount-1500.0##CSPNR-ABC123". A double amount always
     * prints with a decimal part. recordLocator must be non-null here because it is trimmed.
     */
    private void handleRedeemCommit(ApiResponse commitResponse, ApiResponse redeemResponse) {
        if (isPaymentInProgress) {
            String commentText = "CSRedemption####Mobile-" + getPhoneWithCode()
                    + "##CSAmount-" + amountDue
                    + "##CSPNR-" + recordLocator.trim();
            execute(true, false,
                    paymentsRequestManager.comment(commentText),
                    commentResponse -> onRedeemCommentResponse(commitResponse, commentResponse),
                    error -> onCommitBookingFailure(commitResponse, error)
            );
        } else {
            navigateToBookingDetails(((CommitBookingResponse) commitResponse.getBody()).getData().getIndigoBookingCommitRoute().getRecordLocator());
        }
    }

    private void commitAndComment(String msgType) {
        // The transaction ID is sent only for hold-and-pay. Every other flow passes null.
        execute(true, false,
                paymentsRequestManager.makeCommitAndCommentApiCall(
                        isHoldPay() ? getTransactionId() : null,
                        isHoldPay()
                ),
                response -> onPnrCommitResponse(msgType, response),
                error -> onPaymentFailure(msgType, error)
        );
    }

    private void setAgreementChecked(boolean checked) {
        isAgreementChecked = checked;
        notifyPropertyChanged(476);
    }

    /**
     * Redemption errors are ignored, so a failure leaves the current amounts unchanged.
     */
    private void redeemCreditShell() {
        execute(true, true,
                paymentsRequestManager.redeemCreditShellAmount(buildCreditShellRequest()),
                response -> onCreditShellResponse(response),
                error -> ignoreError(error)
        );
    }

    /**
     * Each code maps to one icon, and the branches differ in how they exit. "OPTCRDC" breaks and
     * returns the card icon the method starts with. "OPTFNPL" breaks after setting the FNPL icon.
     * "IndiGo Cash" sets its icon and falls into the "OPTDBCRD" return. "OPTDBCRD" on its own
     * therefore gets the card icon. An unknown code returns 0, and a null code throws
     * NullPointerException because the switch is on a String.
     */
    private int getPaymentMethodIcon(String methodCode) {
        int icon = in.solsavia.android.R.drawable.ic_cc_dc;
        switch (methodCode) {
            case "OPTNBK":
                return in.solsavia.android.R.drawable.ic_net_banking;
            case "OPTUPI":
            case "BHIM":
            case "RazorPay UPI":
                return in.solsavia.android.R.drawable.ic_bhim;
            case "OPTWLT":
                return in.solsavia.android.R.drawable.wallet;
            case "OPTCRDC":
                break;
            case "OPTFNPL":
                icon = in.solsavia.android.R.drawable.ic_fnpl;
                break;
            case "Hold and Pay later":
                return in.solsavia.android.R.drawable.holdnpay;
            case "6E Rewards":
                return in.solsavia.android.R.drawable.ic_6_e_rewards_dark;
            // This case has no break. It must stay directly above "OPTDBCRD" so that the IndiGo
            // Cash icon is what gets returned.
            case "IndiGo Cash":
                icon = in.solsavia.android.R.drawable.ic_indigo_cash;
                // falls through
            case "OPTDBCRD":
                return icon;
            default:
                return 0;
        }
        return icon;
    }

    /**
     * This behaves the same as onCommitBookingFailure: booking details open with the commit
     * response's locator, and there are no null checks on the path to it.
     */
    private void onCommitCommentFailure(ApiResponse response, AlertResult error) {
        navigateToBookingDetails(((CommitBookingResponse) response.getBody()).getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    /**
     * The order ID must already hold the value returned when the order was created. Otherwise the
     * confirmation carries null.
     */
    private ConfirmRazorPayPaymentRequest buildRazorPayConfirmRequest() {
        ConfirmRazorPayPaymentRequest request = new ConfirmRazorPayPaymentRequest();
        ConfirmPayment confirmPayment = new ConfirmPayment();
        PaymentMethodRequest paymentMethod = new PaymentMethodRequest();
        paymentMethod.setPaymentMethodCode("RP");
        confirmPayment.setPaymentMethodRequest(paymentMethod);
        confirmPayment.setRazorPayOrderId(razorPayOrderId);
        request.setConfirmPayment(confirmPayment);
        request.setFlexPay(flexPay);
        return request;
    }

    /**
     * The recomputation depends on the mode. Cash-only, IndiGo Cash or a redeemed amount takes the
     * redeem amount out of the total and subtracts ccfFeeAmount from the base amount. Otherwise
     * payableAmount is simply the balance due. Either way both fee flags are cleared, so any fee
     * has to be applied again after this recomputation.
     */
    private void updatePayableAmount() {
        if (isCashOnly.get() || indigoCashApplied.get() || appliedRedeemAmount > 0) {
            removeRedeemAmountFromTotal();
            payableAmount = getBaseAmount() - ccfFeeAmount;
        } else {
            payableAmount = balanceDue;
        }
        feeApplied = false;
        ccfFeeApplied = false;
        notifyPropertyChanged(952);
    }

    private void setHoldAllowed(boolean allowed) {
        isHoldAllowed = allowed;
        notifyPropertyChanged(484);
    }

    /**
     * The border is sky blue while the field is focused or holds text. It is gray only when the
     * field is unfocused and empty.
     */
    private static void applyEditBorder(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else if (editText.getText() != null && editText.getText().toString().length() > 0) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_gray));
        }
    }

    private static void applyEditBorderWithState(EditText editText, boolean hasFocus, boolean hasText) {
        if (hasFocus) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else if (editText.getText() != null && editText.getText().toString().length() > 0) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_gray));
        }
    }

    private void onCreatePaymentSuccess(ApiResponse response) {
        String locator = "";
        // Each link in the chain is checked, so a missing part leaves the locator as "". The event
        // log and the travel assist call still run with that empty locator.
        if (response.getBody() != null
                && ((CommitBookingResponse) response.getBody()).getData() != null
                && ((CommitBookingResponse) response.getBody()).getData().getIndigoBookingCommitRoute() != null
                && ((CommitBookingResponse) response.getBody()).getData().getIndigoBookingCommitRoute().getRecordLocator() != null) {
            locator = ((CommitBookingResponse) response.getBody()).getData().getIndigoBookingCommitRoute().getRecordLocator();
        }
        logging.EventLogger.getInstance().logEvent(
                "create_payment_request",
                bookingReference,
                getBookingMethod(),
                "",
                locator,
                "success"
        );
        createTravelAssistPolicy(response, locator);
    }

    private FNPLConfirmPaymentRequest buildFnplRequest(String encryptedValue) {
        FNPLConfirmPayment fnplPayment = new FNPLConfirmPayment();
        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest paymentMethod =
                new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest();

        // An empty method code falls back to "SK", which is the field's initial value.
        if (StringUtils.isEmpty(defaultMethodCode)) {
            paymentMethod.setPaymentMethodCode("SK");
        } else {
            paymentMethod.setPaymentMethodCode(defaultMethodCode);
        }

        // The amount follows this precedence: flexPay uses payableAmount, then cash-only uses the
        // balance less the redeemed points, then everything else uses the base amount. Points are
        // subtracted as currency units. For example, a balance of 5000.0 with 1200 points gives
        // 3800.0.
        if (flexPay) {
            paymentMethod.setAmount(payableAmount);
        } else if (isCashOnly.get()) {
            paymentMethod.setAmount(balanceDue - redeemPoints);
        } else {
            paymentMethod.setAmount(getBaseAmount());
        }

        paymentMethod.setInstallments(1);
        // A null three-letter currency falls back to the app-wide currency code.
        paymentMethod.setCurrencyCode(currencyCode3 != null ? currencyCode3 : App.getInstance().getCurrencyCode());

        fnplPayment.setPaymentMethodRequest(paymentMethod);

        PaymentFields paymentFields = new PaymentFields();
        // The "encryptedValue=" marker is removed so that only the value itself goes into the
        // encrypted field.
        paymentFields.setEncValue(StringUtils.replace(encryptedValue, "encryptedValue=", ""));
        paymentMethod.setPaymentFields(paymentFields);

        // The transaction and order IDs come from the request manager's most recent call. The
        // request must therefore be built after the transaction that set them, or it carries stale
        // or missing IDs.
        fnplPayment.setIndigoTransactionId(PaymentsRequestManager.getInstance().getLastTransactionId());
        fnplPayment.setOrderId(PaymentsRequestManager.getInstance().getLastOrderId());

        FNPLConfirmPaymentRequest request = new FNPLConfirmPaymentRequest();
        request.setFnplConfirmPayment(fnplPayment);
        return request;
    }

    private void clearCardFields() {
        cardNumber.set("");
        cardNumberSecond.set("");
        cardCvv.set("");
        cardNumberLast.set("");
        setCreditVisible(false);
    }

    private List<Card> getCardList() {
        return cardList;
    }

    /**
     * booking must be non-null here, because its locator and SSR amounts are read for tracking.
     */
    private void onCreatePaymentFailure(AlertResult error) {
        logging.EventLogger.getInstance().logEvent(
                "create_payment_request",
                bookingReference,
                getBookingMethod(),
                "",
                "",
                "failed"
        );
        Analytics2.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
        Analytics2.trackPaymentStatus(
                App.getInstance().bookingFlow,
                !isExistingBooking(),
                false,
                "Failed",
                "Cancelled",
                App.getInstance().getBookingEvent(),
                booking.getRecordLocator(),
                String.valueOf(error.getCode()),
                StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount()
        );
        reportRedeemAmount();
    }

    private String getPaymentSourceName() {
        return paymentSourceName;
    }

    /**
     * containsKey is checked first because getInt returns 0 for a missing key. Only the exact
     * value 1001 counts as an external open. arguments must be set before this is called.
     */
    private boolean isOpenedFromExternal() {
        return arguments.containsKey("ex_open_from") && arguments.getInt("ex_open_from") == 1001;
    }

    private void onPartialPaymentResponse(ApiResponse response) {
        // Only the body and the data are checked here. The deeper chain down to the payment key
        // must also be present on success.
        if (PaymentsRequestManager.isIndigoPaymentSuccess(response) && response.body != null
                && ((PostCreditResponse) response.body).getData() != null) {
            appliedPromoCode = ((PostCreditResponse) response.body).getData().getPostPaymentCredit().getPaymentCustomerCreditsAddv2()
                    .getPayment().getPaymentKey();
            // The amount must be copied into appliedCreditAmount before creditAmount is reset to
            // 0.0. Otherwise the applied amount would read as zero.
            appliedCreditAmount = creditAmount;
            setCreditAmount(0.0);
            updateRedeemableAmount();
            setPaymentProcessing(false);
            setCvvValid(true);
            logging.EventLogger.getInstance().logEvent(
                    "create_partial_payment_request",
                    bookingReference,
                    getBookingMethod(),
                    "paymentkey_" + appliedPromoCode,
                    "",
                    "success"
            );
        } else {
            // On failure, appliedPromoCode still holds the previous key. If none was ever set,
            // string concatenation logs "paymentkey_null".
            logging.EventLogger.getInstance().logEvent(
                    "create_partial_payment_request",
                    bookingReference,
                    getBookingMethod(),
                    "paymentkey_" + appliedPromoCode,
                    "",
                    "failed"
            );
            stateLiveData.setValue(UiState.error(StringResources.getString("apiError")));
            Analytics2.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
            Analytics2.trackPaymentStatus(
                    App.getInstance().bookingFlow,
                    !isExistingBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().getBookingEvent(),
                    booking.getRecordLocator(),
                    "",
                    StringResources.getString("apiError"),
                    booking.getAppliedSsrQuantityAndAmount()
            );
        }
    }

    private void holdAndPay(String msgType, String paymentCode) {
        String withTagTickets;
        boolean hasMilitaryTravelBewears;

        setPromoValid(false);

        // The first non-empty comment key in this order wins, and later keys are never read. The
        // first three keys leave the flag false, so their value is parsed as JSON. The last three
        // set it true, so their value is passed on raw. Reordering or moving a key changes both
        // the comment that is sent and how it is parsed.
        if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("military_info");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info");
            hasMilitaryTravelBewears = true;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info");
            hasMilitaryTravelBewears = true;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id");
            hasMilitaryTravelBewears = true;
        } else {
            withTagTickets = null;
            hasMilitaryTravelBewears = false;
        }

        // Only the military, medical and LTC comments are parsed as a JSON list
        ArrayList commentList = null;
        if (!StringUtils.isEmpty(withTagTickets) && !hasMilitaryTravelBewears) {
            Type type = new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() {}.getType();
            commentList = (ArrayList) new com.google.gson.Gson().fromJson(withTagTickets, type);
        }

        // Payment details are reported before the hold call is made. They are therefore tracked
        // even when the call fails.
        reportPaymentDetails();

        // The lambda can capture only effectively final locals, which is why these copies are
        // made. commentList is null when no key matched or the raw path was taken.
        final ArrayList finalCommentList = commentList;
        final String finalWithTagTickets = withTagTickets;
        final boolean finalHasMilitary = hasMilitaryTravelBewears;

        execute(true, true,
                paymentsRequestManager.holdPaymentApiCall(paymentCode),
                response -> onHoldCommitResponse(finalCommentList, finalHasMilitary, finalWithTagTickets, msgType, response),
                error -> logCcfError(error)
        );
    }

    private void setConvenienceFee(double fee) {
        this.convenienceFee = fee;
    }

    /**
     * All four card fields must be non-empty to enable payment. An empty field disables the button
     * and shows the credit view. Filling the fields only re-enables the button and leaves credit
     * visibility as it is.
     */
    private void updateCardFormState() {
        if (StringUtils.isEmpty(cardNumber.get())
                || StringUtils.isEmpty(cardNumberSecond.get())
                || StringUtils.isEmpty(cardCvv.get())
                || StringUtils.isEmpty(cardNumberLast.get())) {
            setPaymentButtonEnabled(false);
            setCreditVisible(true);
        } else {
            setPaymentButtonEnabled(true);
        }
    }

    private List<Card> getWalletOptions() {
        return walletOptions;
    }

    private boolean getRewardsLoaded() {
        return isRewardsLoaded;
    }

    /**
     * This mirrors onCreatePaymentFailure, but logs the partial-payment event instead. booking
     * must be non-null.
     */
    private void onPartialPaymentError(AlertResult error) {
        logging.EventLogger.getInstance().logEvent(
                "create_partial_payment_request",
                bookingReference,
                getBookingMethod(),
                "",
                "",
                "failed"
        );
        Analytics2.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
        Analytics2.trackPaymentStatus(
                App.getInstance().bookingFlow,
                !isExistingBooking(),
                false,
                "Failed",
                "Cancelled",
                App.getInstance().getBookingEvent(),
                booking.getRecordLocator(),
                String.valueOf(error.getCode()),
                StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount()
        );
        reportRedeemAmount();
    }

    private void fetchIndigoCashCredit(String transactionId) {
        execute(23, true, true,
                paymentsRequestManager.indigoCashAvailableCredit(transactionId),
                response -> applyCreditResponse(response),
                null
        );
    }

    private void reportPaymentDetails() {
        // Only existing bookings get the full payment event. Any other booking only tracks a
        // modify-booking payment by record locator.
        if (isExistingBooking()) {
            tracking.BookingEvent analyticsEvent = App.getInstance().getBookingEvent();
            // Every empty or null field is sent as "" rather than null.
            analyticsEvent.setPaymentMode(TextUtils.isEmpty(bookingReference) ? "" : bookingReference);
            if (StringUtils.equals(bookingReference, "UPI")) {
                // For UPI, the provider is the part of the ID after "@". For example, "name@bank"
                // gives "bank". If there is no "@", indexOf returns -1 and the whole ID is used.
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(getUpiIdValue()) ? "" :
                        getUpiIdValue().substring(getUpiIdValue().indexOf("@") + 1, getUpiIdValue().length()));
            } else if (StringUtils.equals(bookingReference, "Net Banking")) {
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(upiId) ? "" : upiId);
            } else {
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(lastName) ? "" : lastName);
            }
            analyticsEvent.setBankName(TextUtils.isEmpty(upiId) ? "" : upiId);
            analyticsEvent.setCardType(TextUtils.isEmpty(getCardType()) ? "" : getCardType());
            analyticsEvent.setPromoCode(TextUtils.isEmpty(promoCode.get()) ? "" : promoCode.get());
            analyticsEvent.setCurrency(currencyCode3);
            analyticsEvent.setPaymentGateway(getPaymentGatewayCode());
            App.getInstance().setBookingEvent(analyticsEvent);
            Analytics2.trackPayment(analyticsEvent, "PaymentOptions", "Pay");
        } else {
            Analytics2.trackModifyBookingPayment(booking.getRecordLocator());
        }
    }

}
