package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import an.CheckInUtils;
import an.CollectionUtils;
import an.StringResources;
import an.StringUtils;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import fi.SegmentInfo;

import ie.AlertResult;
import ie.ApiResponse;
import ie.ResponseStatus;
import ie.StateResult;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.NetBankingModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatTempData;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ValidateVpaRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.ui.base.BaseViewModel;

import io.github.wax911.library.model.body.GraphContainer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jm.PaymentCallbacks;

import mh.OptionsDialog;

import nh.BankDialog;
import nh.SelectOtherBankDialogFragment;

import oh.RewardsController;

import se.AnalyticsTracker;

import h.FragmentManagerProvider;

public class PaymentOptionsViewModel extends BaseViewModel implements OptionsDialog.Listener, BankDialog.Listener, PaymentCallbacks {
    public ObservableBoolean isPaymentEnabled = new ObservableBoolean(true);
    public String holdTime;
    private static int cardFormattedLength = 19;
    private PayOptions payOptions;
    private final PaymentsRequestManager paymentsRequestManager;
    private String vpaValidationKey;
    private boolean isPaymentInProgress;
    private float cardScale;
    private String currencyCode;
    private String netBankingCode;
    public boolean flexPay;
    /**
     * A value of -1.0 means no convenience fee has been fetched yet. selectPaymentMethod checks
     * for exactly this value so that the first selection always requests the fee.
     */
    private double ccfFeeAmount = -1.0;
    private String ccfCode;
    private boolean ccfFeeApplied;
    private SelectOtherBankDialogFragment dialogFragment;
    private boolean otherBankSelected;
    private double creditShellBalance;
    private int flexPayAmount;
    private int selectedPayOptionIndex;
    private String selectedPaymentType;
    private String selectedBankCode;
    private String selectedCardType;
    private boolean reloadOnSelection;
    private boolean isRetryPayment = false;
    private String balanceText;
    private RewardsController rewardsController;
    private String paymentMode;
    private ObservableField<String> cardCvv = new ObservableField<>("");
    private boolean isBankDialogShowing;
    private boolean isCreditShellApplied;
    private String redeemMessage;
    private String orderId;
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private String paymentTypeCode;
    private double indigoCashBalance;
    private double payableAmount;
    private Booking booking;
    private ObservableField<String> emailField = new ObservableField<>("");
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private ObservableBoolean isTermsChecked = new ObservableBoolean(false);
    private int redeemPoints;
    private String recordLocator;
    private boolean isRedeemInProgress;
    private ObservableBoolean isCashOnly = new ObservableBoolean(false);
    private boolean feeApplied;

    private List<String> appliedRewardFeeKeys = new ArrayList<>();
    private List<String> redeemedCodes;
    private String cardBin;
    private double allowedBookingCreditAmount;
    private ObservableField<String> emailOrNameError = new ObservableField<>("");
    private String contactLastNameOrEmail = "";

    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableBoolean creditShellSelected = new ObservableBoolean(false);
    private List<String> promoCodesList = new ArrayList<>();
    private double appliedRedeemAmount = 0.0D;

    /**
     * Promo codes already held here are treated as applied, so recreating the list items doesn't
     * fetch them again.
     */
    private HashMap<String, Double> amountByType = new HashMap<>();

    private String paymentMethodCode;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private boolean isPrimeBundleAvailable;
    private List<Offer> offers;
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean isPassengerMatched = false;
    private CreditShellRemoteResponse creditShellResponse;


    private void handleRazorPayConfirmResponse(ConfirmRazorPayPaymentResponse response) {
        // This event is logged as "success" before the response is inspected; the outcome is
        // tracked separately below.
        AnalyticsTracker.getInstance().logPaymentEvent("confirm_payment_request",
                paymentMode, getPaymentMethodName(), orderId, "", "success");
        if (response != null && response.getData() != null &&
                response.getData().getLayLaterResponse() != null) {

            if (response.getData().getLayLaterResponse().getStatus()) {
                onLoanApproved();

            } else {
                // A rejected loan shows the returned status followed by the rejection text. A
                // missing loan response is tracked as a failure without showing any message.
                showPaymentFailure(response.getData().getLayLaterResponse().getLoanApplicationStatus() + "\n" + StringResources.getString("loanApplicationRejectedMsg"));
                trackPaymentResult(false, true);
            }


        } else {
            trackPaymentResult(false, false);
        }

    }


    private void handlePassengersFeeKeys(ApiResponse response) {
        // Only fees with code "RWD" (any case) are collected. If nothing qualifies, the error is
        // shown and the redeem state is rolled back. If the response has no passengers, nothing
        // happens.
        if (response.getBody() != null && ((PassengersFeeKeysResponse) response.getBody()).getData() != null &&
                ((PassengersFeeKeysResponse) response.getBody()).getData().getBooking() != null &&
                !CollectionUtils.isNullOrEmpty(((PassengersFeeKeysResponse)
                        response.getBody()).getData().getBooking().getPassengers())) {
            for (PassengersFeeKeysResponse.Passenger passenger : ((PassengersFeeKeysResponse)
                    response.getBody()).getData().getBooking().getPassengers()) {
                for (PassengersFeeKeysResponse.Fee fee : passenger.getValue().getFees()) {
                    // The keys are appended without clearing the list first. Clearing happens only
                    // in resetRedeemPoints and onRedeemPointsResult.
                    if (fee.getCode().equalsIgnoreCase("RWD")) {
                        appliedRewardFeeKeys.add(fee.getPassengerFeeKey());
                    }
                }
            }

            if (!CollectionUtils.isNullOrEmpty(appliedRewardFeeKeys)) {
                fetchMyBooking(true);
                isRedeemInProgress = true;
            } else {
                showErrorSnackBar("somethingWentWrong");
                resetRedeemPoints();
            }
        }
    }


    private void updatePromoCodesList(String prcReference, boolean isButtonToggleChecked, Info info) {
        String promoCodeText = null;
        // Find the promo code of the welcome benefit with the same reference
        for (WelcomeBenefitPromoResponse response : welcomeBenefitPromos) {
            if (StringUtils.areEqual(response.getPrcReference(), prcReference)) {
                promoCodeText = response.getPrcPromoCode();
                break;
            }
        }
        // promoCodeText stays null when no welcome benefit has this reference. A checked toggle
        // applies a code only if promoCodesList already has entries. An unchecked toggle whose
        // code is already in amountByType makes no call.
        if (isButtonToggleChecked && !CollectionUtils.isNullOrEmpty(promoCodesList)) {
            applyPromoCode(promoCodeText);
        } else if (!isButtonToggleChecked && amountByType.containsKey(promoCodeText)) {
            Log.d("PaymentOptionsViewModel", "updatePromoCodesList: " + "nothing to implement just to prevent api call on recreation of items");
        } else if (!isButtonToggleChecked) {
            fetchPromoCodes(isButtonToggleChecked, promoCodeText, info);
        }
    }


    private String getPaymentGatewayCode() {

        String code = "";

        // paymentMode must be non-null, because equals is called on it directly. Modes that are
        // not listed get an empty gateway code.
        if (paymentMode.equals("Credit Card") || paymentMode.equals("Debit Card")
                || paymentMode.equals("Net Banking") || paymentMode.equals("Wallet")
                || paymentMode.equals("Fly now pay later") || paymentMode.equals("6E Rewards")) {
            code = "CcAvenue";

        } else if (paymentMode.equals("UPI"))
            code = "RP";
        return code;
    }


    private void payWithIndiGoCash() {
        // The currency check comes before resetPaymentState, so a missing currency leaves the
        // current payment state unchanged.
        if (TextUtils.isEmpty(currencyCode)) {
            errorMessage.setValue(StringResources.getString("apiError"));
            return;
        }
        resetPaymentState();
        // There are three tiers. If the balance covers the amount, the payment completes in full.
        // If the balance is above 1.0, the whole balance is paid and the rest stays due. Otherwise
        // an error is shown. Example: payable 5000 with balance 3200 pays 3200; a balance of
        // exactly 1.0 falls through to the error.
        if (indigoCashBalance >= payableAmount) {
            execute(30, true, true, paymentsRequestManager.completeIndigoCashPaymentProcess(payableAmount, currencyCode, isExistingBooking(), redeemPoints, promoCodesList, isCashPaymentEligible()), this::onCashPaymentResponse, this::onCashPaymentError);

        } else if (indigoCashBalance > 1.0D) {
            execute(30, true, true, paymentsRequestManager.makeIndigoCashPayment(indigoCashBalance, currencyCode, 0, new ArrayList<>()), this::onMakeCashPaymentResponse, this::onMakeCashPaymentError);

        } else {
            AnalyticsTracker.getInstance().logPaymentEvent("create_payment_request",
                    paymentMode, getPaymentMethodName(), "", "", "failed");
            stateLiveData.setValue(StateResult.error(StringResources.getString("indiGoCashFundsError")));

        }
    }


    private void onLoanApplicationError(AlertResult fault) {
        showPaymentFailure(StringResources.getString("loanApplicationRejectedMsg"));
        trackPaymentResult(false, true);
    }

    private void onPassengersFeeKeysError(AlertResult fault) {
        showErrorSnackBar("somethingWentWrong");
        resetRedeemPoints();
    }


    private void setRedeemMessage(String message) {
        this.redeemMessage = message;
        notifyPropertyChanged(643);
    }


    private void updateRedeemButtonText() {
        // Example: with a total of 5300 that includes a 300 fee, a credit shell balance of 5000
        // shows "redeemAndPay".
        if (creditShellBalance >= getTotalAmount() - ccfFeeAmount) {
            setRedeemTitle(StringResources.getString("redeemAndPay"));
        } else {
            setRedeemTitle(StringResources.getString("redeem"));
        }
    }


    private ExpandableParentItemModel buildExpandableParentItem(List<PayOption> payOptions,
                                                                String payOpt,
                                                                String methodCode,
                                                                String headerLabel) {
        ExpandableParentItemModel model = new ExpandableParentItemModel();

        // Options match by substring. Each match overwrites the header and replaces the child
        // list, so the last matching option wins.
        for (PayOption option : payOptions) {

            if (option.getPayOpt().contains(payOpt)) {
                model.setHeaderTitle(headerLabel);
                model.setHeaderIcon(getCardIconResource(payOpt));
                model.setHeaderType(0);
                model.setPayOptionType(option.getPayOpt());
                addChildElement(model, methodCode);
            }
        }
        return model;
    }


    private void addNetBankingOption() {
        Card netBanking = NetBankingModel.getBankDetails(getSelectedBankName(), payOptions);
        // Nothing happens if no card matches the selected bank.
        if (netBanking != null) {
            proceedWithCcAvenue(buildCcAvenueSetPayment(netBanking, "Net Banking", null));
        }
    }

    private void onBookingResponse(ApiResponse response, String actionType) {
        onCommitBookingResponse(response);
    }


    private void onAddFeeResponse(ApiResponse response) {

        // The passenger fee keys are requested only when the add-fee map is non-empty. An empty or
        // missing map makes no further call.
        if (response.getBody() != null && ((AddFeeResponse) response.getBody()).getFeeKeyResponseHashMap() != null &&
                ((AddFeeResponse) response.getBody()).getFeeKeyResponseHashMap().size() > 0) {
            execute(65, true, true, BookingRequestManager.getInstance().getPassengersFeeKeys(), this::handlePassengersFeeKeys, this::onPassengersFeeKeysError);
        }
    }


    private void removeRedeemAmountFromTotal() {
        // The total is rebuilt from the payable balance each time, so repeated calls don't stack.
        // Example: balance 6000, redeemed 1000, fee 150 gives 5150 here and 7150 in
        // addRedeemAmountToTotal.
        setTotalAmount(getPayableBalance() - appliedRedeemAmount + ccfFeeAmount);
    }


    private void applyRedeemPoints() {
        indigoCashApplied.set(true);
        // parseInt throws NumberFormatException for empty or non-numeric input. The info text puts
        // the currency and the truncated payable amount where "#" was, e.g. "INR 4999" for
        // 4999.75.
        redeemPoints = Integer.parseInt(getRedeemPointsInput());
        if (rewardsController != null) {
            rewardsController.setRedeemedPoints(redeemPoints);
        }
        removeRedeemAmountFromTotal();
        setRedeemInfo(getRedeemPointsInput() + " " + StringResources.getString("pointsRedeemedInfo")
                .replace("#", getCurrencyCode() + " " + (int) payableAmount));
    }


    private void onBookingLoaded(Booking booking) {
        if (booking != null) {
            setCurrency(booking);
            // The currency must be set first because this check reads it. Welcome benefits are
            // fetched only for INR bookings that are existing, logged in, and either a retry or
            // passenger matched.
            if ("INR".equalsIgnoreCase(getCurrencyCode())) {
                if (UserRequestManager.getInstance().isLogined() && isExistingBooking()) {
                    if (isRetryPayment || isPassengerMatched) {
                        fetchWelcomeBenefits();
                    } else {
                        loadPaymentOptions();
                    }
                } else {
                    loadPaymentOptions();
                }

            }
            else {
                loadPaymentOptions();
            }
            // This is computed for every loaded booking, whatever its currency.
            isPrimeBundleAvailable = SsrFilter.isPrimeBundleTakenInBooking(getBooking()) == 4;
        }
    }

    /**
     * The first journey is read before the null check; a null first journey yields an empty plan
     * code. On a non-multi-city international trip that matches neither branch, the result stays
     * "".
     */
    private String getTravelAssistancePlanCodeForJourney() {
        Journey_ journey_ = getBooking().getJourneys().first();

        String planCode = "";


        if (journey_ == null) {
            return "";
        }


        boolean isOriginIndia = Prime6ERules.getInstance(getBooking()).isOriginIndia(getBooking().getJourneys());

        if (Prime6ERules.getInstance(getBooking()).isMultiCity()) {

            if (Prime6ERules.getInstance(getBooking()).isAnyFlightInternational()) {
                Journey_ journey;
                if (CheckInUtils.isFirstJourneyInternational(getBooking())) {
                    journey = CheckInUtils.getFirstJourney(getBooking());
                } else if (CheckInUtils.isLastJourneyInternational(getBooking())) {
                    journey = CheckInUtils.getLastJourney(getBooking());
                } else {
                    journey = CheckInUtils.getInternationalJourney(getBooking());
                }
                // This checks where the chosen journey itself starts. The isOriginIndia passed on
                // describes the booking's journeys as a whole, not this single journey.
                boolean isOriginIndia1 = Prime6ERules.getInstance(getBooking()).isOriginIndia(journey);

                if (isOriginIndia1) {
                    planCode = getPlanCodeForOrigin(journey.getDesignator().getDestination(), isOriginIndia);
                } else {
                    planCode = getPlanCodeForOrigin(journey.getDesignator().getOrigin(), isOriginIndia);
                }

            } else {
                planCode = CheckInUtils.getAppConfig().getTravelAssistancePlanCodes().getDomestic();
            }
        } else {

            if (Prime6ERules.getInstance(getBooking()).isAnyFlightInternational()) {

                if (getBooking().isAnyJourneyInternational() && getBooking().getJourneys().size() == 2 &&
                        !Prime6ERules.getInstance(getBooking()).isOriginIndia(getBooking().getJourneys())) {
                    planCode = getPlanCodeForOrigin(journey_.getDesignator().getOrigin(), false);

                } else if (getBooking().isAnyJourneyInternational() &&
                        Prime6ERules.getInstance(getBooking()).isOriginIndia(getBooking().getJourneys())) {
                    planCode = getPlanCodeForOrigin(journey_.getDesignator().getDestination(), true);
                }
            } else {
                planCode = getPlanCodeForOrigin(journey_.getDesignator().getOrigin(), false);
            }
        }
        return planCode;
    }

    private void submitUpiPayment(boolean isTapPay) {

        // In tap-to-pay, an invalid VPA stops submission. The field is re-enabled only if
        // something has been typed.
        if (isTapPay) {
            if (!isVpaValid()) {
                setVpaFieldEnabled(!TextUtils.isEmpty(getVpaInput()));
                return;
            }
        }

        // The checks run in this order: no VPA and no phone, then an invalid typed UPI id, then
        // terms. So format problems are reported before the terms prompt. A non-empty VPA input
        // skips remote validation and goes straight to "RazorPay UPI".
        if (TextUtils.isEmpty(getVpaInput()) && isPhoneEmpty()) {
            errorMessage.setValue(StringResources.getString("selectUpiEitherVPA"));
        } else if (!TextUtils.isEmpty(getUpiIdValue()) && !CollectionUtils.isValidVpa(getUpiIdValue())
                && TextUtils.isEmpty(getVpaInput())) {
            setVpaError(true);
        } else if (!isTermsChecked.get()) {
            errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
        } else if (!TextUtils.isEmpty(getVpaInput())) {
            proceedWithPaymentMethod("RazorPay UPI", "RP");
        } else {
            setVpaError(false);

            ValidateVpaRequest request = new ValidateVpaRequest();
            request.setVpa(getUpiIdValue());
            execute(true, false, paymentsRequestManager.validateVpa(request, vpaValidationKey), this::handleVpaValidation, this::handleUpiFailure);
        }
    }


    private void onCreateTravelPolicyError(ApiResponse response, AlertResult fault) {
        Log.d("PaymentOptionsViewModel", "createTravelPolicy error: " + fault.getErrorMessage());
        // The booking commit goes ahead even when creating the travel policy fails.
        onCommitBookingResponse(response);
    }


    private void onResetResult(Boolean aBoolean) {
        // A true result clears every credit shell flag and the payment method code before rewards
        // are refreshed.
        if (aBoolean) {
            isCreditShellApplied = false;
            paymentMethodCode = null;
            creditShellSelected.set(false);
            setCreditShellVisible(false);
            setCreditShellApplied(false);
            refreshRewards();
            setCvvValid(true);
        } else {
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
        }
    }


    private void showSelectOtherBankDialog(View view, boolean isDialogSelected) {
        // This guard stops a second dialog from opening. The flag is cleared only by the cancel or
        // dismiss of the listener passed to the fragment.
        if (isBankDialogShowing) return;

        otherBankSelected = isDialogSelected;
        isBankDialogShowing = true;
        DialogInterface onDismissListener = new DialogInterface() {
            @Override
            public void cancel() {
                isBankDialogShowing = false;
            }

            @Override
            public void dismiss() {
                isBankDialogShowing = false;
            }
        };
        dialogFragment = new SelectOtherBankDialogFragment(getApplication(), onDismissListener,
                this, getSelectedBankName(), isDialogSelected, payOptions);
        // The view's context must implement FragmentManagerProvider, or this cast throws
        // ClassCastException.
        dialogFragment.show(((FragmentManagerProvider) view.getContext()).getSupportFragmentManager(), "SelectOtherBankDialogFragment");
    }



    private void addRedeemAmountToTotal() {
        setTotalAmount(getPayableBalance() + appliedRedeemAmount + ccfFeeAmount);
    }


    private void resetRedeemPoints() {

        indigoCashApplied.set(false);
        setRedeemInfo("");
        redeemPoints = 0;
        appliedRewardFeeKeys.clear();
        redeemedCodes.clear();
        removeRedeemAmountFromTotal();
        // The controller is told 0 points only after the total has been recomputed.
        if (rewardsController != null) {
            rewardsController.setRedeemedPoints(redeemPoints);
        }
    }


    private void collectSegmentDetails(Booking booking,
                                       Map.Entry<String, Boolean> pair,
                                       SeatTempData seatTempData,
                                       List<SegmentInfo> segmentInfoList) {
        // Only the first segment whose key matches (ignoring case) is added. The outer loop also
        // stops at that match, and a key that matches nothing adds nothing.
        for (Journey_ journey_ : booking.getJourneys()) {
            boolean isSegmentFound = false;
            for (Segment segment : journey_.getSegments()) {
                if (segment.getSegmentKey().equalsIgnoreCase(pair.getKey())) {
                    SegmentInfo segmentInfo = new SegmentInfo();
                    segmentInfo.setChecked(pair.getValue());
                    segmentInfo.setOrigin(segment.getDesignator().getOrigin());
                    segmentInfo.setDestination(segment.getDesignator().getDestination());
                    segmentInfo.setSegmentKey(pair.getKey());
                    // The combo service is set only when the seat data has one for this segment;
                    // the product class comes from the segment's first fare.
                    if (seatTempData.getSegmentWithComboService().get(pair.getKey()) != null) {
                        segmentInfo.setComboService(seatTempData.getSegmentWithComboService().get(pair.getKey()));
                    }
                    segmentInfo.setFlightNumber(seatTempData.getFlightNumber(booking, pair.getKey()));
                    segmentInfo.setProductClass(segment.getFares().first().getProductClass());
                    segmentInfoList.add(segmentInfo);
                    isSegmentFound = true;
                    break;
                }
            }
            if (isSegmentFound) {
                break;
            }

        }
    }


    private void selectPaymentOption(String selectedPaymentMethod, String selectedCardBrand, String cardType) {
        selectPaymentMethod(selectedPaymentMethod, selectedCardBrand, cardType, false);
    }


    /**
     * Domestic bookings always get the domestic code, whatever origin is passed.
     * Outbound-from-India lookups try the Asia map and then the excluding-USA/Canada map. If
     * neither map has the key, the result can be null, because Map.get returns null for a missing
     * key.
     */
    private String getPlanCodeForOrigin(String origin, boolean isOriginIndia) {

        String planCode = "";
        if (!Prime6ERules.getInstance(getBooking()).isAnyFlightInternational()) {
            return CheckInUtils.getAppConfig().getTravelAssistancePlanCodes().getDomestic();
        }

        if (isOriginIndia) {
            planCode = CheckInUtils.getAppConfig().getTravelAssistanceAsiaCode().getAsiaCodes().get(origin);
            if (StringUtils.isNullOrEmpty(planCode)) {
                planCode = CheckInUtils.getAppConfig().getTravelAssistanceExcludingUsaCanadaCode().getCodes().get(origin);
            }
        } else {
            // planCode is still empty here, so the inbound plan codes are always consulted
            if (StringUtils.isNullOrEmpty(planCode)) {
                planCode = CheckInUtils.getAppConfig().getTravelAssistanceInBound().getPlanCodes().get(origin);
            }
            if (StringUtils.isNullOrEmpty(planCode)) {
                planCode = CheckInUtils.getAppConfig().getTravelAssistancePlanCodes().getStatusInboundPlan();
            }
        }
        return planCode;
    }


    private void addWalletOption() {
        Card wallet = paymentsRequestManager.getCardByCardType("Wallet", getCardType(), payOptions);
        if (wallet != null) {
            proceedWithCcAvenue(buildCcAvenueSetPayment(wallet, "Wallet", null));
        }
    }


    private void onBookingFetched(boolean isRedeem, ApiResponse response) {
        if (response.status.get().equals(ResponseStatus.SUCCESS) && response.getBody() != null && response.body != null &&
                ((IndigoUserBookingRoute) ((GraphContainer) response.body).getData()).getBooking() != null) {

            // The view becomes cash-only whenever card payments are disabled.
            isCashOnly.set(!isPaymentEnabled.get());
            booking = ((IndigoUserBookingRoute) ((GraphContainer) response.body).getData()).getBooking();

            BookingRequestManager.getInstance().setBooking(booking);
            pushBookingToView();
            loadBalanceDue();

            // A previously chosen method is re-selected with a reload; with no earlier choice, the
            // Mastercard option is loaded.
            if (!StringUtils.isNullOrEmpty(selectedPaymentType)) {
                selectPaymentMethod(selectedPaymentType, selectedBankCode, selectedCardType, true);
            } else {
                loadMastercardOption();
            }

            // A refetch after redeeming reapplies the points. Any other refetch clears them and
            // refreshes rewards.
            if (isRedeem) {
                applyRedeemPoints();
            } else {
                resetRedeemPoints();
                refreshRewards();
            }

            setCvvValid(true);
            updateRedeemAmount();

        } else
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }


    private void onBookingError(AlertResult fault) {
        stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }


    private void trackPaymentAmount() {
        AnalyticsTracker.getInstance().logPaymentAmount(
                TextUtils.isEmpty(paymentMode) ? "Not Defined" : paymentMode,
                booking.getTotalBookingAmount() + rewardsController.getExtraAmount()
        );
    }

    private void updateRedeemableAmount() {
        // The redeemable amount is the smaller of balance and payable, or 0 if either is 0.
        // Example: balance 2000 with payable 3500 gives 2000.
        if (indigoCashBalance != 0.0D && payableAmount != 0.0D) {
            if (indigoCashBalance >= payableAmount) {
                setRedeemAmount(payableAmount);
            } else {
                setRedeemAmount(indigoCashBalance);
            }

        } else {
            setRedeemAmount(0.0D);
        }
    }


    private void addChildElement(ExpandableParentItemModel model, String paymentType) {
        List<String> childElement = new ArrayList<>();
        childElement.add(paymentType);
        model.setChildElements(childElement);

    }


    /**
     * The selection is stored so that onBookingFetched can replay it with reloadMainPage set to
     * true after the booking is refreshed.
     */
    private void selectPaymentMethod(String paymentMethod, String brand, String cardType, boolean reloadMainPage) {
        this.selectedPaymentType = paymentMethod;
        this.selectedBankCode = brand;
        this.selectedCardType = cardType;
        this.reloadOnSelection = reloadMainPage;

        Card selectedPaymentMethod = null;

        switch (paymentMethod) {
            case "Debit Card":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Debit Card",
                        cardType, payOptions);
                break;
            case "Credit Card":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Credit Card",
                        cardType, payOptions);
                break;
            case "UPI":
                // For UPI, a "Mastercard" card type is swapped for "UPI" before the lookup; any
                // other card type is passed through unchanged.
                cardType = StringUtils.areEqual(cardType, "Mastercard") ? "UPI" : cardType;
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("RazorPay UPI",
                        cardType, payOptions);
                break;
            case "Net Banking":
                if (!StringUtils.isNullOrEmpty(brand)) {
                    selectedPaymentMethod = NetBankingModel.getBankDetails(brand, payOptions);
                } else {
                    feeApplied = false;
                    return;
                }
                break;
            case "Wallet":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Wallet",
                        cardType, payOptions);
                break;
            case "Fly now pay later":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Fly now pay later",
                        cardType, payOptions);
                break;
            case "6E Rewards":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("6E Rewards",
                        cardType, payOptions);
                break;
            // Unknown methods fall back to the Mastercard option and leave selectedPaymentMethod
            // null, so feeApplied ends up false.
            default:
                loadMastercardOption();
                break;
        }
        if (selectedPaymentMethod != null) {
            // A fee request is sent when the method's code differs from ccfCode, or when
            // ccfFeeAmount is still the -1.0 "not yet known" value. Otherwise this method's fee is
            // taken as already applied, and the total is only recomputed. A null payment method
            // code also lands in the else branch and sets feeApplied.
            if (selectedPaymentMethod.getPaymentMethodCode() != null && (!selectedPaymentMethod.getPaymentMethodCode().equalsIgnoreCase(ccfCode) || ccfFeeAmount == -1.0D)) {
                applyPaymentMethod(selectedPaymentMethod.getPaymentMethodCode(), false);
                feeApplied = false;
            } else {
                removeRedeemAmountFromTotal();
                feeApplied = true;
                ccfFeeApplied = false;
            }
        } else {
            feeApplied = false;
        }


    }


    private void onCreditShellResponse(boolean isButtonToggleChecked,
                                       ApiResponse response) {
        if (response.getBody() != null && ((CreditShellAmountResponse) response.getBody()).getData() != null &&
                ((CreditShellAmountResponse) response.getBody()).getData().getCreditAccount() != null) {

            // Both amounts are truncated to whole numbers, e.g. 1234.56 becomes "1234".
            setCreditShellAmount("" + ((CreditShellAmountResponse) response.getBody()).getData().getCreditAccount().getAmount().intValue());
            allowedBookingCreditAmount = ((CreditShellAmountResponse) response.getBody()).getData().getAllowedBookingCreditAmount().intValue();
            updateRedeemAmount();
            if (isButtonToggleChecked) {
                setBalanceVisible(false);
                setCreditShellSelected(true);
                updateRedeemButtonText();
            }
        }
    }


    private void onRedeemPointsResult(boolean isRedeem, Boolean aBoolean) {
        // The in-progress flag is cleared on both paths. A redeem clears the fee keys, while a
        // non-redeem result refetches the booking.
        isRedeemInProgress = false;
        if (isRedeem) {
            appliedRewardFeeKeys.clear();
            getTriggerEventToView().postValue(1100);
        } else {
            fetchMyBooking(false);

        }
    }


    private void trackBookingRecordLocator() {
        AnalyticsTracker.getInstance();
        booking.getRecordLocator();
    }


    private void saveTotalRedeemPoints(List<FairSummaryHeader> fareSummaryList) {
        double total = 0;

        for (FairSummaryHeader model : fareSummaryList) {
            total = total + model.getJourneyAmount();
        }

        // The first header supplies the product class, so an empty list throws
        // IndexOutOfBoundsException. The total is passed as a double string, e.g. "4500.0".
        String totalPoints = CheckInUtils.calculateRedeemPoints(fareSummaryList.get(0)
                .getProductClass(), total + "");
        SharedPrefHandler.getInstance(App.getAppContext()).saveTotalRedeemPoint("TotalRedeemPoint",
                totalPoints);
    }

}
