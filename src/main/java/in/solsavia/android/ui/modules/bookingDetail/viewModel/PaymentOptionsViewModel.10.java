package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import utils.StringResources;
import utils.CollectionUtils;
import utils.DateFormatUtils;
import utils.StringUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import seatmap.SegmentInfo;
import seatmap.PassengerSeatInfo;

import common.AlertResult;
import common.AnalyticsManager;
import common.ErrorState;
import common.SingleLiveEvent;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.fare.FareCalculation;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryChild;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatTempData;
import in.solsavia.android.data.local.session.model.CiProfile;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import countrypicker.CountryPickerDialog;
import countrypicker.CountryPickerListener;

import errorhandling.ErrorHandler;

import country.CountrySelector;

import analytics.AnalyticsHelper;

import fare.FareSummary;

import logging.Logger;

import tracking.EventTracker;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaymentOptionsViewModel extends BaseViewModel
        implements ErrorHandler.Callback, CountrySelector.Listener, CountryPickerListener {

    private boolean flexPayAvailable;
    private boolean isPaymentInProgress;
    private boolean flexPayApplied;
    private double totalAmount;
    private boolean redeemRewardsEnabled;
    private double discountAmount;
    private boolean isRewardsLoaded;
    private String cardType;
    private String phoneCountryCode;
    private Bundle arguments;
    private String redeemTitle;
    private boolean currencyMatches;
    private boolean rewardFeeApplied;
    private List<String> allPassengerKeys;
    private List<String> rewardPassengerKeys;
    private Booking booking;
    private boolean payLaterAllowed;
    private String upiVpa;
    private boolean dialogShown;
    private float rewardConversionRate;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private String selectedPaymentMethod;
    private String paymentReference;
    private PayOptions payOptions;
    private ExpandableParentItemModel ccAvenueModel;
    private String currencyCode;
    private FareSummary fareSummary;
    private boolean paymentInitialized;
    private String paymentTypeCode;
    private String recordLocator;
    public boolean cardNumberEntered;
    private int retryCount;
    private String lastPromoCode;
    private boolean isLoading;
    private CcAvenueSetPayment pendingCcAvenuePayment;
    private String emailAddress;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private String encryptedResponse;
    private String payerName;
    private String bankName;
    private String gatewayResponse;
    private String pendingBankCode;
    private String cardExpiry;
    private boolean refundable;
    private String cardCvvValue;
    private boolean fareSummaryLoaded;
    private String cardSecurityCode;
    private String netBankingCode;
    private boolean isNetBankingSelected;
    private PromoCode appliedPromoCode;
    private double amountDue;
    private boolean isCreditShellEnabled;
    public ObservableBoolean promoInputVisible = new ObservableBoolean(true);
    public ObservableBoolean appliedPromoVisible = new ObservableBoolean(false);
    public ObservableBoolean payButtonEnabled = new ObservableBoolean(true);
    private ObservableField<String> promoErrorText = new ObservableField<>("");
    private ObservableField<String> upiIdText = new ObservableField<>("");
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private ObservableBoolean isSubmitEnabled = new ObservableBoolean();
    private ObservableBoolean loaderVisible = new ObservableBoolean(false);
    private boolean creditEnabled = false;
    private ObservableBoolean promoApplied = new ObservableBoolean(false);
    private ObservableField<String> promoAppliedText = new ObservableField<>("");
    private ObservableField<Boolean> promoInputEnabled = new ObservableField<>(Boolean.TRUE);
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private ObservableBoolean termsAccepted = new ObservableBoolean(false);
    private boolean selfPassengerAdded = false;
    private ObservableField<String> promoMessage = new ObservableField<>("");
    private ObservableField<String> promoCode = new ObservableField<>("");
    /**
     * Stays -1 until selectCard runs.
     */
    private int selectedCardIndex = -1;
    private ObservableField<String> expiryDateText = new ObservableField<>("");
    /**
     * Kept as digit text, defaulting to "0" so parsing works before the user types.
     */
    private String redeemInput = "0";
    private FareCalculation fareCalculation = new FareCalculation();
    private List<String> appliedRewardFeeKeys = new ArrayList<>();
    private ObservableField<String> couponStatus = new ObservableField<>("");
    private ObservableField<String> rewardBalanceText = new ObservableField<>("");
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private boolean paymentStarted = false;
    /**
     * The picker starts on India, and validatePhoneCountry compares against this selection until
     * another is picked.
     */
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private Country selectedCountry = new Country(StringResources.getString("indiaCountryCode"), "India", StringResources.getString("countryName"),
            StringResources.getString("indiaCode"), in.solsavia.android.R.drawable.ic_india, "");
    private boolean countryPickerShown = false;
    private SingleLiveEvent<String> ccfTextError = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    // Keeps the typed card expiry in the MM/YY form.
    public void formatExpiryDate(Editable editable, ExpandableParentItemModel expandableParentItemModel) {
        if (!DateFormatUtils.isFormatted(editable, 5, 3, '/')) {
            String result;
            result = DateFormatUtils.insertSeparator(DateFormatUtils.substring(editable, 4), 2, '/');
            editable.replace(0, editable.length(), result);
        }

        // The card model and expiryDateText get the text after any rewrite, so both hold the same
        // value.
        getCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel)
                .setExpiryDate(editable.toString());
        expiryDateText.set(editable.toString());

    }

    public String getCardType() {
        return cardType;
    }

    public void onCountryCodeChanged(String s) {
        setCountryCode(s);
    }

    @Override
    protected void onFirsTimeUiCreate(Bundle bundle) {

        this.arguments = bundle;
        System.currentTimeMillis();
        StringResources.loadPaymentConfig()
                .map(config -> onPaymentConfigLoaded(config))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        initPaymentScreen();
        // New bookings start with these stored comment and ID strings cleared, so entries from an
        // earlier flow are not read into this one.
        if (!isExistingBooking()) {
            SharedPrefHandler.getInstance(App.getInstance()).putString("military_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("medical_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("ltc_fare_ids_comment", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("vaxi_fare_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("student_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("senior_ct_card_id", "");
        }
        setLoadingState(false);
    }

    /**
     * The method names set here are the same strings that onPaymentMethodSelected switches on, so
     * the two must stay in step. Options that run on the CcAvenue SDK skip local checks and go
     * straight to the SDK.
     */
    public void onPaymentClick(ExpandableParentItemModel expandableParentItemModel) {

        // Stored first, because onPaymentMethodSelected and the web callback read this model
        // later.
        this.ccAvenueModel = expandableParentItemModel;
        switch (expandableParentItemModel.getPayOptionType()) {
            case "OPTNBK":
                selectedPaymentMethod = "Net Banking";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.startCcAvenuePayment("OPTNBK");
                } else if (validateInputs() && !expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    startPaymentFlow("OPTNBK", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTWLT":
                selectedPaymentMethod = "Wallet";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.startCcAvenuePayment("OPTWLT");
                } else if (isWalletAvailable()) {
                    startPaymentFlow("OPTWLT", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTCRDC":
                selectedPaymentMethod = "Credit Card";
                // Tracked before any validation, so the amount is recorded even when the card
                // check then fails.
                AnalyticsManager.instance.trackAmount(this.getBaseAmount());
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.startCcAvenuePayment("OPTCRDC");
                } else if (validateCardDetails(expandableParentItemModel.getCreditDebitCardModel(), false, false)) {
                    startPaymentFlow("OPTCRDC", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTFNPL":
                selectedPaymentMethod = "Fly now pay later";
                // The terms box must be ticked. This is the only branch that returns before
                // trackPaymentAmount, so an unticked attempt is not tracked.
                if (!termsAccepted.get()) {
                    errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
                    return;
                }
                // Fly now pay later goes to the "SK" gateway; the other non-SDK paths use
                // "CcAvenue".
                startPaymentFlow("OPTFNPL", "SK");
                trackPaymentAmount();
                break;

            case "RazorPay UPI":
                selectedPaymentMethod = "UPI";
                submitUpiPayment(false);
                trackPaymentAmount();
                break;
            case "6E Rewards":
                selectedPaymentMethod = "6E Rewards";
                AnalyticsManager.instance.trackRewardAmount(this.getBaseAmount());
                // Rewards never take the SDK path, and the card check runs with its third flag
                // set.
                if (validateCardDetails(expandableParentItemModel.getCreditDebitCardModel(), false, true)) {
                    startPaymentFlow("6E Rewards", "CcAvenue");
                }
                trackPaymentAmount();
                break;
            case "OPTDBCRD":
                selectedPaymentMethod = "Debit Card";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.startCcAvenuePayment("OPTDBCRD");

                } else if (validateCardDetails(expandableParentItemModel.getCreditDebitCardModel(), true, false)) {
                    startPaymentFlow("OPTDBCRD", "CcAvenue");
                }
                trackPaymentAmount();
                break;
            case "IndiGo Cash":
                selectedPaymentMethod = "IndiGo Cash";
                payWithIndiGoCash();
                trackPaymentAmount();
                break;
            default:
                Logger.log("PaymentOptionsViewModel",
                        StringResources.getString("deafultCaseMsgPayment"));
                break;
        }
    }

    public String getOnePointOneInrHint() {
        return getLocalHintString("onePointOneInr");
    }

    public void onPaymentResponseReceived(String response) {
        // Non-empty responses are stored. A null or empty response posts the generic API error and
        // leaves the stored response unchanged.
        if (!StringUtils.isNullOrEmpty(response)) {
            encryptedResponse = response;
            this.setCountryCode(response);
        } else {
            stateLiveData.setValue(ErrorState.create(StringResources.getString("apiError")));
        }
    }

    /**
     * Switches on the names set in onPaymentClick. The card, net banking and wallet cases call
     * ccAvenueModel without a null check, so onPaymentClick must have run first.
     */
    public void onPaymentMethodSelected(String paymentMethod) {
        switch (paymentMethod) {
            case "Debit Card":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.processCcAvenuePayment(buildCcAvenueSetPayment(null,
                            "Debit Card",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    submitCardPayment(ccAvenueModel, true, false);
                    trackPaymentAmount();
                }
                break;

            case "Credit Card":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.processCcAvenuePayment(buildCcAvenueSetPayment(null,
                            "Credit Card",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    submitCardPayment(ccAvenueModel, false, false);
                    trackPaymentAmount();
                }
                break;

            case "6E Rewards":
                submitCardPayment(ccAvenueModel, false, true);
                trackPaymentAmount();
                break;

            case "Fly now pay later":
                initiateFnplPayment();
                trackPaymentAmount();
                break;

            case "UPI":
                // UPI only updates the enabled state, from whether a VPA is set.
                setUpiEnabled(!TextUtils.isEmpty(this.getUpiVpa()));
                trackPaymentAmount();
                break;

            case "Net Banking":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.processCcAvenuePayment(buildCcAvenueSetPayment(null,
                            "Net Banking",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    addNetBankingOption();
                    trackPaymentAmount();
                }
                break;

            case "Wallet":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.processCcAvenuePayment(buildCcAvenueSetPayment(null,
                            "Wallet",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    addWalletOption();
                    trackPaymentAmount();
                }
                break;
            default:
                break;
        }
    }

    public String getRedeemPoints() {
        return redeemInput;
    }

    public void onWebCallbackReceived(String encryptedData, String gatewayResp) {
        // Both values must be non-empty. Otherwise the state is cleared and a failure is logged.
        if (!StringUtils.isNullOrEmpty(encryptedData) && !StringUtils.isNullOrEmpty(gatewayResp)) {
            String eventResponse = StringUtils.isNullOrEmpty(encryptedData) ? gatewayResp : encryptedData;

            EventTracker.getInstance().logEvent(
                    "web_call_back",
                    selectedPaymentMethod,
                    getPaymentAmount(),
                    eventResponse,
                    "",
                    "success"
            );

            // Both values are kept before the request so that retry code 27 can send the same pair
            // again.
            encryptedResponse = encryptedData;
            gatewayResponse = gatewayResp;

            CcAvenueConfirmPayment request =
                    buildCcAvenueConfirmPayment(encryptedData, gatewayResp);

            // Request code 27 matches the retry branch in retryRequest. The flag is true only when
            // a model was picked and it runs on the CcAvenue SDK.
            execute(27,
                    true,
                    false,
                    paymentsRequestManager.completeWebPaymentProcess(
                            request,
                            ccAvenueModel != null && ccAvenueModel.isAvailableOnCcAvanueSDK()
                    ),
                    resp -> onConfirmPaymentResponse(gatewayResp, resp),
                    err -> onPaymentFailed(gatewayResp, err)
            );

        } else {
            stateLiveData.setValue(
                    ErrorState.create(StringResources.getString("apiError"))
            );

            clearPaymentState();

            AnalyticsHelper.logScreen(App.getInstance().getAnalyticsContext(), "PaymentOptions", true);
            AnalyticsHelper.logPaymentEvent(
                    App.getInstance().bookingFlowType,
                    !this.isExistingBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().getAnalyticsContext(),
                    this.booking.getRecordLocator(),
                    "",
                    StringResources.getString("apiError"),
                    this.booking.getAppliedSsrQuantityAndAmount()
            );

            EventTracker.getInstance().logEvent(
                    "web_call_back",
                    selectedPaymentMethod,
                    getPaymentAmount(),
                    gatewayResp,
                    "",
                    "failed"
            );
        }
    }

    public ObservableField<String> getCountryCode() {
        return countryCode;
    }

    public boolean isPaymentInitialized() {
        return this.paymentInitialized;
    }

    public void setFareSummary(FareSummary fareSummary) {
        this.fareSummary = fareSummary;
    }

    // Repeats the request that failed, picked by the request code of the error.
    @Override
    public void retryRequest(Context context, AlertResult error) {
        EventTracker.getInstance().logEvent("retry_payment_request", selectedPaymentMethod,
                getPaymentAmount(), gatewayResponse, "", "success");
        // Each code here must equal the request code passed to execute for that call. The retry
        // event is logged as a success before the retry runs, and unlisted codes only log it.
        if (error.getCode() == 20) {
            this.proceedWithPayment();
        } else if (error.getCode() == 22) {
            this.toggleCreditShell(false);
        } else if (error.getCode() == 21) {
            this.toggleCreditShell(true);
        } else if (error.getCode() == 24) {
            retryPendingPayment(lastPromoCode, false);
        } else if (error.getCode() == 25) {
            processCcAvenuePayment(pendingCcAvenuePayment);
        } else if (error.getCode() == 26) {
            validateCardDigits();
        } else if (error.getCode() == 61) {
            refreshBookingDetails();
        } else if (error.getCode() == 27) {
            // Code 27 replays the last web callback from the fields that onWebCallbackReceived
            // stored before sending, so those values must be written before the request.
            onWebCallbackReceived(encryptedResponse, gatewayResponse);
        } else if (error.getCode() == 28) {
            processCardDetails(cardExpiry, cardCvvValue, cardSecurityCode, appliedPromoCode);
        } else if (error.getCode() == 29) {
            onPromoRemoveClicked();
        } else if (error.getCode() == 30) {
            payWithIndiGoCash();
        } else if (error.getCode() == 31) {
            resetPaymentState();
        } else if (error.getCode() == 84) {
            payWithIndiGoCash();
        } else if (error.getCode() == 86) {
            initPaymentScreen();
        }
    }

    public void showCountryPicker(View view) {
        CountryPickerDialog countryPickerDialog = new CountryPickerDialog.Builder()
                .setContext(view.getContext())
                .setListener(this)
                .build();
        // Stops a second picker from opening while one is shown.
        if (!countryPickerShown) {
            countryPickerDialog.show(view.getContext(), selectedCountry, false,
                    new DialogInterface() {
                        @Override
                        public void cancel() {
                            countryPickerShown = false;
                        }

                        @Override
                        public void dismiss() {
                            countryPickerShown = false;
                        }
                    });
        }
        // Set after every tap. Only the dialog's cancel or dismiss clears it, so until then taps
        // build a dialog that is never shown.
        countryPickerShown = true;
    }

    public ObservableField<Drawable> getCountryFlag() {
        return countryFlag;
    }

    public ObservableField<String> getPromoMessage() {
        return promoMessage;
    }

    public void setRedeemPoints(String points) {
        // Null or empty input counts as "0".
        points = StringUtils.isNullOrEmpty(points) ? "0" : points;
        // Only one leading zero is dropped: "05" becomes "5", but "005" becomes "05".
        if (points.length() > 1 && points.charAt(0) == '0') {
            points = points.replaceFirst("0", "");
        }
        // More points than are eligible keep the previous value.
        this.redeemInput = getRewardPointsData() != null && Integer.parseInt(points) > this.getRewardPointsData().getEligiblePoints()
                ? this.redeemInput : points;
        notifyPropertyChanged(693);
    }

    @Override
    public void showSnackBar(String message) {
        errorMessage.postValue(message);
    }


    public ObservableField<String> getPromoCode() {
        return promoCode;
    }

    /**
     * Does nothing when nothing is due, or once rewards are loaded.
     */
    public void onPayClick() {
        if (amountDue <= 0) {
            return;
        }
        if (!isRewardsLoaded) {
            setProcessing(false);
            // Logged-in users continue directly. Guests get the CVV field and an OTP countdown.
            if (UserRequestManager.getInstance().isLogined()) {
                proceedLoggedIn();
            } else {
                setGuestMode(false);
                setCvvVisible(true);
                startOtpCountdown();
            }
        }
    }

    public void applyPromoCode(String promoCode, String message) {
        // toUpperCase() without a locale uses the device's default locale.
        promoAppliedText.set(StringResources.getString("applied") + " " + promoCode.toUpperCase());
        promoMessage.set(message);
        // The fields switch to the applied state before the waive-off request; a failure is passed
        // only to logWaiveOffError.
        promoInputEnabled.set(Boolean.FALSE);
        promoInputVisible.set(false);
        promoApplied.set(true);
        appliedPromoVisible.set(true);
        execute(false, true, PaymentsRequestManager.getInstance().promoCodeWaiveOff(promoCode),
                this::applyWaiveOffPromo, t -> logWaiveOffError(t));
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public String getRedeemTitle() {
        return redeemTitle;
    }

    public void redeemRewardPoints() {
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number
        // within int range.
        if (Integer.parseInt(getRedeemPoints()) <= 0) {
            showSnackBar(getLocalHintString("redeemPointsGreaterThanZeroAlert"));
        } else {
            // The RWD fee is added once. After that, points are applied directly.
            if (!rewardFeeApplied) {
                // When no passengers were chosen for rewards, every passenger key is used.
                if (CollectionUtils.isNullOrEmpty(rewardPassengerKeys) && !CollectionUtils.isNullOrEmpty(allPassengerKeys)) {
                    rewardPassengerKeys.addAll(allPassengerKeys);
                }
                String origin = "";
                // The booking must have at least one journey, one segment and one passenger:
                // get(0) on an empty list throws IndexOutOfBoundsException. The origin stays ""
                // when the journey or segment entry is null.
                Journey_ journey = booking.getJourneys().get(0);
                if (journey != null) {
                    Segment segment = journey.getSegments().get(0);
                    if (segment != null) {
                        origin = segment.getDesignator().getOrigin();
                    }
                }
                Passenger firstPassenger = booking.getPassengers().get(0);
                CiProfile ciProfile = UserRequestManager.getInstance().getUserCiProfile();
                // The first passenger is added when the names match the logged-in profile. If that
                // key was already copied from allPassengerKeys, it appears twice.
                if (selfPassengerAdded && ciProfile != null && firstPassenger != null) {
                    if (StringUtils.isEqual(ciProfile.getFirstName(), firstPassenger.getFirstName())
                            && StringUtils.isEqual(ciProfile.getLastName(), firstPassenger.getLastName())
                    ) {
                        rewardPassengerKeys.add(firstPassenger.getKey());
                    }

                }
                // Request code 62. No error callback is given here.
                execute(62, true, true,
                        BookingRequestManager.getInstance().addRewardsFees("RWD", rewardPassengerKeys, origin), this::onAddFeeResponse, null);
            } else {
                applyRedeemPoints();
            }
        }
    }

    /**
     * Returns 1 when no phone country code is set, 2 when it differs from the picked country, and
     * 0 when they match.
     */
    public int validatePhoneCountry() {
        if (StringUtils.isNullOrEmpty(phoneCountryCode)) {
            return 1;
        } else if (!CollectionUtils.isEqual(selectedCountry.getCode(), phoneCountryCode)) {
            return 2;
        } else {
            return 0;
        }
    }

    public ObservableField<String> getRewardBalanceText() {
        return rewardBalanceText;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void addConvenienceFee(List<FairSummaryHeader> fairSummaryHeaders, FareSummary fareSummary) {
        if (fareSummary != null) {
            for (FairSummaryHeader fairSummary : fairSummaryHeaders) {
                // The paid seats header never gets the fee, and no header gets it when the fare
                // total is zero or less.
                if (!fairSummary.getHeader().equalsIgnoreCase(StringResources.getString("paidSeats")) && fareSummary.getTotalAmount() > 0) {
                    int totalPax = fairSummary.getPassengerCount() + fairSummary.getChildCount();
                    // Without a booking on the fare summary, the whole total counts as one
                    // journey.
                    int journeys = fareSummary.getBooking() == null ? 1 : fareSummary.getBooking().getJourneySize();
                    // Worked numbers: a fare total of 600 over 2 journeys gives a fee of 300 per
                    // header; with 2 adults and 1 child, the header and child amounts each rise by
                    // 100, and the journey fare becomes the journey amount plus 300.
                    double convFee = fareSummary.getTotalAmount() / journeys;
                    fairSummary.setHeaderAmount(fairSummary.getHeaderAmount() + (convFee / totalPax));
                    fairSummary.setChildAmount(fairSummary.getChildAmount() + (convFee / totalPax));
                    fairSummary.setTotalJourneyFare(fairSummary.getJourneyAmount() + convFee);
                    // The separate fee line is added only when no Super 6E fare is in the booking;
                    // the amounts above are raised either way.
                    if (!Prime6ERules.getInstance(fareSummary.getBooking()).isAnySuper6EFare()) {
                        FairSummaryChild fairSummaryChild = new FairSummaryChild();
                        fairSummaryChild.setQuantity(1);
                        fairSummaryChild.setTitle(StringResources.getString("convenienceFeeTitle"));
                        fairSummaryChild.setUnitPrice(convFee);
                        fairSummary.getFairSummaryChild().add(fairSummaryChild);
                    }
                }
            }
        }
        // Redeem totals are saved whenever there are headers, even when fareSummary is null and no
        // fee was added.
        if (!CollectionUtils.isNullOrEmpty(fairSummaryHeaders)) {
            saveTotalRedeemPoints(fairSummaryHeaders);
        }
    }

    public void setRedeemTitle(String redeemTitle) {
        this.redeemTitle = redeemTitle;
        notifyPropertyChanged(729);
    }

    public ObservableField<String> getCouponStatus() {
        return couponStatus;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public boolean isRedeemRewardsEnabled() {
        return this.redeemRewardsEnabled;
    }

    public void toggleFlexPay(ExpandableParentItemModel model) {
        // Only the "Flex Pay" header, compared ignoring case, toggles anything.
        if (!model.getHeaderTitle().equalsIgnoreCase("Flex Pay")) {
            return;
        }
        if (flexPay) {
            // Both fields take the inverse of the model's applied flag. Once they turn false,
            // later calls stop at the flexPay check and change nothing.
            this.flexPayApplied = flexPay = !model.getIsFlexPayApplied();
            // The summary is refreshed before the balance is read, so the amount due reflects the
            // new flex pay state.
            refreshPaymentSummary();
            notifyPropertyChanged(515);
            setAmountDue(getCurrentBooking().getBalanceDue());
        }

    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        notifyPropertyChanged(730);
    }

    public ObservableField<Boolean> getPromoInputEnabled() {
        return promoInputEnabled;
    }

    public boolean isFlexPayAvailable() {
        return flexPayAvailable;
    }


    public void refundCustomerCredit() {
        // Request code 64.
        execute(64, true,
                true,
                paymentsRequestManager.refundCustomerCreditRedeem(96, netBankingCode),
                resp -> onResetResult(resp), t -> onBookingError(t));
    }

    public String getPayerName() {
        return payerName;
    }

    public RewardPointsData getRewardPointsData() {
        return rewardPointsData;
    }


    public boolean isRefundable() {
        return refundable;
    }

    public void removeRewardFee(boolean refreshSummary) {
        // With no fee keys, only the local points are reset. With keys, the delete request runs
        // only while rewardFeeApplied is true; otherwise nothing happens.
        if (CollectionUtils.isNullOrEmpty(appliedRewardFeeKeys)) {
            resetRedeemPoints();
        } else if (rewardFeeApplied) {
            // Request code 63.
            execute(63, true, true,
                    BookingRequestManager.getInstance().deleteRewardFee(appliedRewardFeeKeys),
                    resp -> onRedeemPointsResult(refreshSummary, resp), t -> refreshOnError(t));
        }
    }

    public MutableLiveData<List<FairSummaryHeader>> getSeatFareSummary(FareSummary fareSummary) {
        Booking booking;
        // Uses the booking on the fare summary if present, otherwise the pre-booking details. With
        // neither, an empty map and list are passed on.
        if (fareSummary != null && fareSummary.getBooking() != null) {
            booking = fareSummary.getBooking();
        } else {
            booking = BookingRequestManager.getInstance().getPreBookingDetails();
        }

        SeatTempData seatTempData = new SeatTempData(null);
        Map<String, List<PassengerSeatInfo>> passengerNewKeyMap = new HashMap<>();
        List<SegmentInfo> segmentInfos = new ArrayList<>();
        if (booking != null) {
            seatTempData.setSegmentAndPrimeSelection(booking);
            List<PassengerSeatInfo> passengerSeatInfos = seatTempData.getPassengerList(booking.getPassengers());
            for (Map.Entry<String, Boolean> entry : seatTempData.getSegmentWithPrimeService().entrySet()) {
                // Every segment key with prime service maps to the same passenger list object.
                passengerNewKeyMap.put(entry.getKey(), passengerSeatInfos);
                collectSegmentDetails(booking, entry, seatTempData, segmentInfos);
            }
        }
        return fareCalculation.getSeatFairPriceSummary(booking, passengerNewKeyMap, segmentInfos, true, waiveOffPromoRoute);
    }

    // Index of the credit card option, shifted by one when the item after it is shown first; else the first usable item.
    public int getCreditCardIndex(List<ExpandableParentItemModel> expandableParentItemModels) {
        int index = -1;
        for (int i = 0; i < expandableParentItemModels.size(); i++) {
            if (!TextUtils.isEmpty(expandableParentItemModels.get(i).getHeaderTitle())
                    && expandableParentItemModels.get(i).getHeaderTitle().equalsIgnoreCase(StringResources.getString("creditCardWithSpace"))) {
                // The shift applies only when all five conditions hold.
                if (paymentsRequestManager.isLogined()
                        && currencyMatches
                        && selfPassengerAdded
                        && !StringUtils.isNullOrEmpty(currencyCode)
                        && payLaterAllowed
                ) {
                    i++;
                }
                index = i;
                break;
            }
        }
        // Fallback when there is no credit card item: skip the first item when its header type is
        // 1 and another item follows. An empty list returns -1.
        if (index == -1 && !expandableParentItemModels.isEmpty()) {
            if (expandableParentItemModels.get(0).getHeaderType() == 1 && expandableParentItemModels.size() > 1) {
                index = 1;
            } else {
                index = 0;
            }
        }
        return index;
    }

    public boolean isFareSummaryLoaded() {
        return fareSummaryLoaded;
    }


    public void selectCard(int index) {
        // The index is stored even when no card matches it.
        this.selectedCardIndex = index;
        ExpandableParentItemModel parentItemModel = getSelectedParentItem();
        // Matched by header title. Net banking sets the net banking name; wallet and Fly now pay
        // later set the bank name.
        if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Net Banking")) {
            Card card = CollectionUtils.getItem(this.paymentsRequestManager.getSelectedNetBankingOption(this.payOptions), index);
            if (card != null) {
                this.setNetBankingName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Wallet")) {
            Card card = CollectionUtils.getItem(this.paymentsRequestManager.getSelectedWalletOption(this.payOptions), index);
            if (card != null) {
                this.setBankName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Fly now pay later")) {
            Card card = CollectionUtils.getItem(this.paymentsRequestManager.getSelectedFNPLOption(this.payOptions), index);
            if (card != null) {
                this.setBankName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "RazorPay UPI")) {
            Card card = CollectionUtils.getItem(this.paymentsRequestManager.getSelectedWalletOption(this.payOptions), index);
            if (card != null) {
                this.setUpiId(null);
            }
        }
        notifyPropertyChanged(835);
    }

    private static void ignoreError(AlertResult error) {}

    private static void discardError(AlertResult error) {}

    private static void skipError(AlertResult error) {}

    public void clearState() {

    }
}
