package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import adapter.PaymentOptionsAdapter;
import analytics.PaymentAnalytics;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankListAdapter;
import cards.CardGridAdapter;
import checkin.CheckInListingViewModel;

import common.AlertResult;
import common.AnalyticsManager;
import common.ApiResponse;
import common.SingleLiveEvent;

import in.solsavia.android.App;
import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.payment.model.CCFListForPaymentMethodsResponse;
import in.solsavia.android.data.local.payment.model.CreditDebitCardModel;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.NetBankingModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.Plan;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentFields;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.IndigoRazorPayResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.ui.base.BaseViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.ApiEventLogger;
import logging.Logger;

import otp.OtpCallback;

import summary.FareSummaryHelper;

import utils.AssetFileReader;
import utils.CardUtils;
import utils.CollectionUtils;
import utils.DateUtils;
import utils.JsonUtils;
import utils.StringResources;
import utils.StringUtils;

public class PaymentOptionsViewModel extends BaseViewModel
        implements PaymentOptionsAdapter.Listener, BankListAdapter.Listener, OtpCallback {

    private static int gridSpanCount = 3;
    private boolean otpVerified;
    private String netBankingCode;
    private boolean debitCardSelected;
    private double convenienceFee;
    private boolean creditShellPosted;
    private CountDownTimer otpCountdownTimer;
    private String cardType;
    private String selectedCardCode;
    private String selectedPaymentType;
    private Bundle arguments;
    private int selectedItemPosition;
    private CCFListForPaymentMethodsResponse ccfListResponse;
    private boolean otpFieldsEnabled;
    private boolean isPromoEnabled;
    private String selectedBankName;
    private Booking booking;
    private boolean promoCardRestricted;
    private boolean paymentSubmitted;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean isRewardRedeemed;
    private String bookingReference;
    private String paymentReference;
    private String currencyCode;
    private int cvvMaxLength;
    private PayOptions payOptions;
    private int redeemedPointsAmount;
    private ExpandableParentItemModel expandedItem;
    private String pendingPromoCode;
    private double availableCreditAmount;
    private FareSummaryHelper fareSummary;
    private boolean isNetBankingSelected;
    private int rewardDiscount;
    private String lastError;
    private String creditShellPaymentKey;
    private double creditShellRedeemAmount;

    public ObservableBoolean isPaymentEnabled = new ObservableBoolean(true);

    public ObservableBoolean contentVisible = new ObservableBoolean(false);
    private ObservableBoolean progressVisible = new ObservableBoolean();

    private ObservableBoolean isProcessing = new ObservableBoolean();

    private ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);

    private boolean creditEnabled = false;
    private boolean cardCheckEnabled = false;

    private ObservableBoolean isPromoApplied = new ObservableBoolean(false);
    private ObservableField<String> promoAppliedText = new ObservableField<>("");
    private ObservableBoolean promoLoading = new ObservableBoolean(false);
    private boolean hasPendingPromo = false;

    private ObservableField<String> promoMessage = new ObservableField<>("");
    private ObservableField<String> promoInfo = new ObservableField<>("");

    private double ccfFeeAmount = -1.0;
    private ObservableField<String> promoCodeText = new ObservableField<>("");
    private ObservableField<String> expiryDateText = new ObservableField<>("");
    private ObservableField<String> cardNumberText = new ObservableField<>("");
    private ObservableField<String> cardHolderText = new ObservableField<>("");
    private SingleLiveEvent<Integer> cardTypeEvent = new SingleLiveEvent<>();

    private ObservableField<String> emailError = new ObservableField<>("");

    private String rewardPointsInput = "0";
    private List<String> availableMethods = new ArrayList<>();
    private ObservableBoolean isCreditShellRedeemed = new ObservableBoolean(false);
    private ObservableBoolean showCreditShellInput = new ObservableBoolean(false);
    private boolean isWalletEnabled = false;
    private boolean isUpiEnabled = false;
    private double promoDiscountAmount = 0.0;
    private HashMap<String, Double> paymentMethodFees = new HashMap<>();
    private SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> showProgress = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    /**
     * The credit amount is stored only when every level of the nested response is present;
     * otherwise the previous value stays. Options are marked ready either way.
     */
    private void onAvailableCreditResponse(ApiResponse response) {
        Object data = response.data;
        if (data != null && ((AvailableCreditResponse) data).getData() != null
                && ((AvailableCreditResponse) response.data).getData().getPaymentCustomerCreditsv2() != null
                && ((AvailableCreditResponse) response.data).getData().getPaymentCustomerCreditsv2().getForeignAmount() != null) {
            setCreditAmount(((AvailableCreditResponse) response.data).getData().getPaymentCustomerCreditsv2().getForeignAmount());
        }
        setPaymentOptionsReady(true);
    }

    /**
     * Shows the short debit description with a trailing "more" link; tapping the link replaces it
     * with the long description.
     */
    public static void bindDebitDescription(TextView textView, PaymentOptionsViewModel model) {
        ClickableSpan moreSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                textView.setText(StringResources.getString("debitLessDescription"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // The span keeps the colour set by super but drops the underline.
                paint.setUnderlineText(false);
            }
        };
        // Without this movement method the ClickableSpan never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(model.applyClickSpan(moreSpan,
                StringResources.getString("debitMoreDescription") + StringResources.getString("moreInSentenceCase"),
                StringResources.getString("moreInSentenceCase")));
    }

    private void fetchBookingFromServer(boolean refresh) {
        PaymentOptionsViewModel model = this;
        execute(22, false, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(),
                response -> model.onBookingFetched(refresh, response), null);
    }

    // Moves focus back on delete in an empty OTP box, forward once a digit is entered
    private static boolean onOtpKey(EditText previousField, EditText nextField, View view, int keyCode, KeyEvent event) {
        // Delete is consumed only when the box is already empty and there is a previous box. When
        // the box still holds a digit, false lets the normal delete remove it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (((EditText) view).getText().toString().equalsIgnoreCase("") && previousField != null) {
                previousField.requestFocus();
                return true;
            }
            return false;
        }
        // Focus moves forward only on key-down with exactly one trimmed character and a next box.
        // The method returns false, so the key is still handled normally.
        if (((EditText) view).getText().toString().trim().length() == 1
                && event.getAction() == KeyEvent.ACTION_DOWN && nextField != null) {
            nextField.requestFocus();
        }
        return false;
    }

    private void resetCardValidation() {
        setCardValid(true);
        setDebitSectionEnabled(true);
        setNetBankingEnabled(true);
        setCvvValid2(true);
    }

    /**
     * Any running timer is cancelled first so two timers never write the countdown text at once.
     * The new one runs for ten minutes and ticks every second.
     */
    private void startOtpTimer() {
        CountDownTimer timer = otpCountdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        otpCountdownTimer = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onFinish() {
                PaymentOptionsViewModel.this.setOtpTimerText("");
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 125000 ms left gives 125 s, which shows as "02 min 05 sec". Minutes
                // never go above 10 because the timer starts at 600000 ms.
                long totalSeconds = millisUntilFinished / 1000L;
                long minutes = totalSeconds / 60L;
                int seconds = (int) (totalSeconds % 60L);
                String minutesText = "" + minutes;
                String secondsText = "" + seconds;
                // Both parts are padded to two digits, so 5 becomes "05".
                String paddedMinutes = minutes < 10L ? "0" + minutes : minutesText;
                String paddedSeconds = seconds < 10 ? "0" + seconds : secondsText;
                PaymentOptionsViewModel.this.setOtpTimerText(
                        PaymentOptionsViewModel.this.getLocalHintString("otpExpireDesc") + " "
                                + paddedMinutes + " min " + paddedSeconds + " sec");
            }
        }.start();
    }

    private String getSelectedCardCode() {
        return selectedCardCode;
    }

    /**
     * Restyles the OTP box by focus and the enabled flag; the view argument is not used.
     */
    private static void onOtpFocusChange(EditText field, boolean enabled, View view, boolean hasFocus) {
        applyOtpStyle(field, hasFocus, enabled);
    }

    /**
     * Any status other than "false", compared ignoring case, counts as valid. response.getData()
     * must be non-null.
     */
    private void onOtpValidated(GetOTPApiResponse response) {
        if (!StringUtils.equalsIgnoreCase(response.getData().getoTPStatus(), "false")) {
            proceedAfterOtp();
        } else {
            showSnackBar(getLocalHintString("invalidOtpErrorMessage"));
        }
    }

    private void setOtpFieldsEnabled(boolean enabled) {
        otpFieldsEnabled = enabled;
        notifyPropertyChanged(372);
    }

    private String getPendingPromoCode() {
        return pendingPromoCode;
    }

    private void fetchWelcomeBenefits() {
        PaymentOptionsViewModel model = this;
        execute(false, false, paymentsRequestManager.getWelcomeBenefitsFromServer(),
                response -> model.onWelcomeBenefits(response), error -> model.onWelcomeBenefitsFailure(error));
    }

    /**
     * A commit counts as successful only when the nested commit route is present. Success opens
     * booking details, anything else shows a generic error, and both outcomes are tracked.
     */
    private void onCommitBookingResponse(ApiResponse response) {
        if (response.getData() != null && ((CommitBookingResponse) response.getData()).getData() != null
                && ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute() != null) {
            openBookingDetails();
            trackPaymentResult(true, false);
        } else {
            showSnackBar(StringResources.getString("somethingWentWrong"));
            trackPaymentResult(false, false);
        }
    }

    // Picks the test or production section of the payment config; always returns null
    private Object onPaymentConfigLoaded(HashMap map) {
        boolean isDebug = StringUtils.equals("release", "debug");
        if (map != null) {
            HashMap config = (HashMap) map.get(isDebug ? "test" : "production");
            if (config != null && config.size() > 0) {
                buildEncryptionKey(config);
            } else {
                showUpiAlert();
            }
        } else {
            showUpiAlert();
        }
        return null;
    }

    /**
     * Does nothing while no fare summary exists.
     */
    private void updateFareSummaryBooking() {
        FareSummaryHelper summary = this.fareSummary;
        if (summary != null) {
            summary.setBooking(booking);
        }
    }

    /**
     * The check-in flow opens check-in success. Every other flow opens booking confirmation with
     * the locator, email and last name, then saves the profile and tracks the booking.
     */
    private void openConfirmation(String recordLocator) {
        if (isCheckInFlow()) {
            Bundle bundle = new Bundle();
            List<CheckInListingViewModel> checkInListingViewModelList = Prime6ERules.getInstance(BookingRequestManager.getInstance()
                    .getBooking()).getCheckInListingViewModelList();
            if (!CollectionUtils.isEmpty(checkInListingViewModelList)) {
                CheckInPassengerModel passengerModel = checkInListingViewModelList.get(0).getPassengerModel();
                String journeyKey = checkInListingViewModelList.get(0).getJourneyKey();
                // Only the first listing item's passenger and journey key are passed. An empty
                // list opens the success screen with an empty bundle.
                bundle.putString("e_data", JsonUtils.toJson(passengerModel));
                bundle.putString("journey_key", journeyKey);
            }
            App.getInstance().sourceScreen = "PaymentOptions";
            navigatorHelper.openCheckInSuccess(bundle);
            return;
        }
        Bundle bundle = new Bundle();
        // The email falls back to "" when there is no first contact or it has no value.
        Contact contact = CollectionUtils.getOrNull(booking.getContacts(), 0);
        String email = contact != null && contact.getValue() != null ? contact.getValue().getEmailAddress() : "";
        bundle.putString("record_locator", recordLocator);
        bundle.putString("email", email);
        // last_name is left out of the bundle when empty.
        if (!StringUtils.isEmpty(booking.getLastName())) {
            bundle.putString("last_name", booking.getLastName());
        }
        bundle.putInt("ex_open_from", 6);
        bundle.putBoolean("ex_booking", isExistingBooking());
        App.getInstance().sourceScreen = "PaymentOptions";
        navigatorHelper.openBookingConfirmation(bundle, true);
        saveCustomerProfile();
        trackBookingAmount();
        trackBookingRecordLocator();
    }

    /**
     * With no response data the payment key becomes "".
     */
    private void onCreditShellRedeemed(ApiResponse response) {
        creditShellPosted = true;
        if (response.getData() != null) {
            creditShellPaymentKey = ((CreditShellPostResponse) response.getData()).getPaymentKey();
        } else {
            creditShellPaymentKey = "";
        }
        // Payment finishes at once only when the redeemed amount covers the base amount less the
        // CCF fee. For example, base 5000 and fee 200 give a threshold of 4800. While ccfFeeAmount
        // still holds its initial -1.0, the threshold is one above the base amount. Otherwise the
        // redeemed state is shown and the rest of the balance is left to another method.
        if (creditShellRedeemAmount >= getBaseAmount() - ccfFeeAmount) {
            proceedWithPaymentKey("");
        } else {
            setCreditShellApplied(false);
            showCreditShellInput.set(false);
            isCreditShellRedeemed.set(true);
            setRedeemPanelVisible(true);
            setRedeemTitle(StringResources.getString("redeemed"));
            // The amount is cast to int, which drops the fraction, so 1234.75 shows as 1234.
            setRedeemInfo(booking.getCurrencySymbol() + (int) creditShellRedeemAmount + " "
                    + StringResources.getString("csAmountRedeemedInfo"));
            setRedeemButtonEnabled(false);
            refreshRewards();
            setPaymentOptionsReady(true);
        }
    }

    private void onPromoApplied(String cardNumber, PromoCode code, String promo, String message, Booking promoBooking) {
        if (!TextUtils.isEmpty(cardNumber) && code != null && !CollectionUtils.isEmpty(code.getTypeClass())) {
            // CVV, expiry and owner are cleared before any card restriction is applied, so details
            // typed for another card are not kept.
            onCvvChanged(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            formatExpiryDate(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            onCardOwnerChanged(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            // A card restriction applies only when the promo lists exactly one type class; a list
            // with several leaves the card choice open. For the credit-only case the card number
            // is fed back in so it is checked again under the restriction.
            if (code.getTypeClass().size() == 1 && code.getTypeClass().contains("OPTCRDC")) {
                promoCardRestricted = true;
                cardTypeEvent.setValue(1301);
                onCardNumberChanged(Editable.Factory.getInstance().newEditable(cardNumber), getSelectedParentItem());
            } else if (code.getTypeClass().size() == 1 && code.getTypeClass().contains("OPTDBCRD")) {
                promoCardRestricted = true;
                cardTypeEvent.setValue(1302);
            }
            setCardsLoaded(true);
            promoInfo.set(code.getInfo());
        }
        if (!StringUtils.isEmpty(promo)) {
            promoAppliedText.set(StringResources.getString("applied") + " " + promo.toUpperCase());
            promoAppliedText.set(String.format(StringResources.getString("applied"), promo.toUpperCase()));
            String fallbackMessage = TextUtils.isEmpty(message) ? promoBooking.getMessage() : message;
            // Info from the promo code takes precedence over the message. promoBooking is read
            // only when message is empty, and must then be non-null.
            promoMessage.set(!TextUtils.isEmpty(promoInfo.get()) ? promoInfo.get() : fallbackMessage);
        }
        resetCcfFee();
        promoLoading.set(false);
    }

    /**
     * The credit-shell redeem amount is capped at what is left after reward points and the promo
     * discount. For example, balance 6000, points 1000 and promo 500 leave 4500. A credit of 3000
     * then redeems 3000, and a credit of 5000 redeems 4500. Nothing changes when there is no
     * credit or it is already redeemed.
     */
    private void updateCreditShellAmount() {
        if (availableCreditAmount > 0.0 && !isCreditShellRedeemed.get()) {
            double remaining = booking.getBalanceDue() - (redeemedPointsAmount + promoDiscountAmount);
            if (availableCreditAmount >= remaining) {
                setCreditShellAmountText(booking.getCurrencySymbol() + remaining);
                creditShellRedeemAmount = remaining;
            } else {
                setCreditShellAmountText(booking.getCurrencySymbol() + availableCreditAmount);
                creditShellRedeemAmount = availableCreditAmount;
            }
        }
    }

    private void saveBaseAmount() {
        AnalyticsManager.INSTANCE.trackPaymentAmount(getBaseAmount());
    }

    /**
     * The promo is checked only when the user is logged in, promo is enabled, a promo is pending
     * and its code is non-empty. In that path readiness is left to the promo check.
     */
    private void onPaymentOptionsLoaded() {
        loadMastercardOption();
        if (paymentsRequestManager.isLogined() && isPromoEnabled && hasPendingPromo
                && !StringUtils.isEmpty(pendingPromoCode)) {
            checkPromoStatus(pendingPromoCode);
        } else {
            setPaymentOptionsReady(true);
        }
    }

    /**
     * A travel-assistance policy is created only when the booking has both the PRT/PRI fees and
     * the covermore comment. Otherwise navigation continues straight away.
     */
    private void onBookingCommitted(ApiResponse<CommitBookingResponse> response, String recordLocator) {
        if (!(hasPrtOrPriFees() && hasCovermoreComment())) {
            navigateAfterCommit(response);
        } else {
            TravelAssistCreatePolicyRequest request = new TravelAssistCreatePolicyRequest();
            Plan plan = new Plan();
            plan.setPlanName(getTravelAssistancePlanCodeForJourney());
            TravelDetails details = new TravelDetails();
            // Dates come from the first journey's departure and the last journey's arrival. The
            // formatted dates have their spaces turned into hyphens.
            String departure = ((Journey_) getBooking2().getJourneys().first()).getDesignator().getDeparture();
            String arrival = ((Journey_) getBooking2().getJourneys().last()).getDesignator().getArrival();
            details.setDepartureDate(DateUtils.formatDate(departure).replace(" ", "-"));
            details.setArrivalDate(DateUtils.formatDate(arrival).replace(" ", "-"));
            // The day count is inclusive, so departure and arrival on the same day give 1.
            details.setDays(DateUtils.daysBetween(departure, arrival) + 1);
            request.setPlan(plan);
            request.setTravelDetails(details);
            createTravelAssistPolicy(request, response);
        }
    }

    /**
     * Re-enables the pay button so the user can retry after a failed request.
     */
    private void onRequestFailed(AlertResult error) {
        isPaymentEnabled.set(true);
    }

    private void updateFareSummaryRewards() {
        FareSummaryHelper summary = this.fareSummary;
        if (summary != null) {
            summary.setRewardRedeemed(isRewardRedeemed);
            this.fareSummary.setRewardDiscount(rewardDiscount);
            // The payable amount is truncated to int, so a total of 7450.5 with a discount of 500
            // gives 6950.
            this.fareSummary.setPayableAmount((int) (booking.getTotalBookingAmount() - rewardDiscount));
        }
    }

    // Remote config wins; the bundled asset is the fallback
    private void loadCcfList() {
        if (!StringUtils.isEmpty(App.getInstance().getRemoteConfig().getString("payment_methods_ccf_list"))) {
            ccfListResponse = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("payment_methods_ccf_list"),
                    CCFListForPaymentMethodsResponse.class);
        } else {
            ccfListResponse = JsonUtils.fromJson(AssetFileReader.readAsset(App.getInstance(), "CCFListForPaymentMethods.json"),
                    CCFListForPaymentMethodsResponse.class);
        }
    }

    /**
     * A rewards card is looked up by the brand read from its number. Other cards are looked up by
     * debit or credit and the stored cardType. When no card matches, nothing is sent.
     */
    private void payWithCard(ExpandableParentItemModel model, boolean isDebit, boolean isRewardsCard) {
        CreditDebitCardModel creditDebitCardModel = model.getCreditDebitCardModel();
        String debitCard = "Debit Card";
        Card cardByCardType;
        if (isRewardsCard) {
            String cardBrand = CardUtils.getCardBrand(creditDebitCardModel.getCardNoWithoutSpace());
            cardByCardType = paymentsRequestManager.getCardByCardType("6E Rewards", cardBrand, payOptions);
        } else {
            cardByCardType = paymentsRequestManager.getCardByCardType(isDebit ? "Debit Card" : "Credit Card", cardType, payOptions);
        }
        if (cardByCardType != null) {
            CcAvenueSetPayment payment;
            if (isRewardsCard) {
                payment = buildCcAvenueSetPayment(cardByCardType, "6E Rewards", null);
            } else {
                payment = buildCcAvenueSetPayment(cardByCardType, !isDebit ? "Credit Card" : debitCard, null);
            }
            PaymentMethodRequest paymentMethodRequest = payment.getPaymentMethodRequest();
            paymentMethodRequest.addPaymentField(new PaymentFields("card_number",
                    creditDebitCardModel.getCardNoWithoutSpace()));
            paymentMethodRequest.addPaymentField(new PaymentFields("cvv_number",
                    creditDebitCardModel.getCvv()));
            // Expiry is entered as MM/YY
            paymentMethodRequest.addPaymentField(new PaymentFields("expiry_month",
                    creditDebitCardModel.getExpiryDate().split("/")[0]));
            paymentMethodRequest.addPaymentField(new PaymentFields("expiry_year",
                    "20" + creditDebitCardModel.getExpiryDate().split("/")[1]));
            startCcAvenuePayment(payment);
        }
    }

    /**
     * Success is logged before the payment proceeds with the key.
     */
    private void onConfirmPaymentSuccess(String paymentKey, IndigoRazorPayResponse response) {
        ApiEventLogger.getInstance().logEvent("confirm_payment_request", paymentReference, getPaymentMethodCode2(),
                paymentKey, "", "success");
        proceedWithPaymentKey(paymentKey);
    }

    /**
     * Clears all promo and card-entry state and re-enables payment.
     */
    private void onPromoRemoved(Booking promoBooking) {
        setCardsLoaded(false);
        promoCodeText.set("");
        promoAppliedText.set("");
        promoMessage.set("");
        promoInfo.set("");
        isPaymentEnabled.set(true);
        isPromoApplied.set(false);
        expiryDateText.set("");
        cardNumberText.set("");
        cardHolderText.set("");
        promoLoading.set(false);
        cardTypeEvent.setValue(1304);
        resetCcfFee();
    }

    /**
     * The payment option is recorded only when reward points are not redeemed. The net-banking
     * selection flag is cleared either way.
     */
    private void onNetBankSelected(View view, String bankName, NetBankingModel model) {
        selectedBankName = bankName;
        model.setNetBankName(bankName);
        if (!isRewardRedeemed) {
            selectPaymentOption("Net Banking", selectedBankName, netBankingCode);
        }
        setNetBankingSelected(false);
    }

    /**
     * Takes the "IndiGo Cash" entry out and puts it back at a slot chosen from the UPI,
     * wallet-eligibility and IndiGo Cash flags. When the entry is not found, the list is left as
     * it was. Exceptions are only logged.
     */
    private void updateIndigoCashPosition(List<ExpandableParentItemModel> list) {
        boolean walletEligible = false;
        int index = 0;
        try {
            while (true) {
                if (index >= list.size()) {
                    index = -1;
                    break;
                }
                if (StringUtils.equals("IndiGo Cash", list.get(index).getHeaderTitle())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                ExpandableParentItemModel model = list.get(index);
                list.remove(index);
                if (isWalletEnabled) {
                    Booking currentBooking = booking;
                    // Wallet eligibility needs both the wallet flag and a booking that is present
                    // and not an SLT booking.
                    if (currentBooking != null && !currentBooking.isSltBooking()) {
                        walletEligible = true;
                    }
                }
                // The slots work out as follows. All three flags put it at 4. UPI with either of
                // the other two puts it at 3. Wallet and cash without UPI also give 3. None of the
                // three gives 1, and any other mix gives 2.
                if (isUpiEnabled && walletEligible && hasIndigoCash()) {
                    list.add(4, model);
                    return;
                }
                if (isUpiEnabled && (walletEligible || hasIndigoCash())) {
                    list.add(3, model);
                    return;
                }
                if (walletEligible && hasIndigoCash()) {
                    list.add(3, model);
                    return;
                }
                if (!hasIndigoCash() && !walletEligible && !isUpiEnabled) {
                    list.add(1, model);
                    return;
                }
                list.add(2, model);
            }
        } catch (Exception e) {
            Logger.log("PaymentOptionsViewModel", " updateIndigoCashPosition" + e);
        }
    }

    /**
     * Returns null for Super 6E fares. The CCF list is loaded lazily and the first entry matching
     * the method code is used. Generic text is used when nothing matches or no list could be
     * loaded.
     */
    private String getConvenienceFeeText(String paymentMethodCode) {
        if (Prime6ERules.getInstance(booking).isAnySuper6EFare()) {
            return null;
        }
        if (ccfListResponse == null) {
            loadCcfList();
        }
        CCFListForPaymentMethodsResponse response = ccfListResponse;
        if (response != null) {
            List<CCFListForPaymentMethodsResponse.CcfDataList> ccfDataList = response.getCcfDataList();
            if (!CollectionUtils.isEmpty(ccfDataList)) {
                for (CCFListForPaymentMethodsResponse.CcfDataList item : ccfDataList) {
                    if (StringUtils.equals(item.getPaymentMethodCode(), paymentMethodCode)) {
                        return item.getCcfText();
                    }
                }
            }
        }
        return getLocalHintString("convenienceFeeText");
    }

    /**
     * When the screen was opened with an ex_open_from value other than these three, it only goes
     * back.
     */
    private void navigateAfterCommit(ApiResponse<CommitBookingResponse> response) {
        Bundle bundle = arguments;
        if (bundle != null && bundle.containsKey("ex_open_from") && arguments.getInt("ex_open_from") != 1001
                && arguments.getInt("ex_open_from") != 251 && arguments.getInt("ex_open_from") != 6) {
            navigatorHelper.goBack();
        } else if (response.getData() != null && response.getData().getData() != null
                && response.getData().getData().getIndigoBookingCommitRoute() != null
                && response.getData().getData().getIndigoBookingCommitRoute().getRecordLocator() != null) {
            // An existing booking posts a point-of-sale comment before continuing. A new booking
            // opens the confirmation directly.
            if (isExistingBooking()) {
                PaymentOptionsViewModel model = this;
                execute(true, false, paymentsRequestManager.comment("pointOfSale:Android"),
                        commentResponse -> model.handleCommitResult(response, commentResponse),
                        error -> model.onCommitFailure(response, error));
            } else {
                openConfirmation(response.getData().getData().getIndigoBookingCommitRoute().getRecordLocator());
            }
        } else {
            // Without a record locator the payment is tracked as failed and cancelled, and nothing
            // is navigated to.
            PaymentAnalytics.trackScreenExit(App.getInstance().getFlowName(), "PaymentOptions", true);
            PaymentAnalytics.trackTransaction(App.getInstance().sourceScreen, !isExistingBooking(), false, "Failed",
                    "Cancelled", App.getInstance().getFlowName(), booking.getRecordLocator(), "",
                    StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        }
    }

    private void onConfirmPaymentFailure(String paymentKey, AlertResult error) {
        ApiEventLogger.getInstance().logEvent("confirm_payment_request", paymentReference, getPaymentMethodCode2(),
                paymentKey, "", "failed");
        showPaymentFailure(error.getMessage());
    }

    private static void onPromoRemoveFailure(AlertResult error) {
        Logger.log("PaymentOptionsViewModel", "onPromoRemoveClick: " + error);
    }

    /**
     * The grid uses gridSpanCount columns. Nested scrolling is off so the grid scrolls with its
     * parent.
     */
    public static void bindCardGrid(RecyclerView view, PaymentOptionsViewModel model, ExpandableParentItemModel parentItem) {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), gridSpanCount));
        view.setNestedScrollingEnabled(false);
        List<Card> cards = model.getAvailableCards();
        view.setAdapter(new CardGridAdapter(cards, model, parentItem, true));
    }

    private void setCardCheckEnabled(boolean enabled) {
        cardCheckEnabled = enabled;
        notifyPropertyChanged(453);
    }

    private ExpandableParentItemModel getSelectedParentItem() {
        return CollectionUtils.getOrNull(getAllParentItems(), selectedItemPosition);
    }
}
