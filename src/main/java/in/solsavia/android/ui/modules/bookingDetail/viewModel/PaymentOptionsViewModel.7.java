package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import api.AlertResult;
import api.ApiResponse;
import api.SingleLiveEvent;

import crypto.KeyUtils;

import fare.FareSummary;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.home.AppUiConfig;
import in.solsavia.android.data.local.payment.model.CreditDebitCardModel;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.NetBankingModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentFields;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.nominee.response.Datum;
import in.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.network.EncryptionUtils;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.base.RemoteConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import offers.OffersAdapter;

import paymentoptions.PaymentOptionsAdapter;

import promo.PromoCodeListener;

import utils.CardUtils;
import utils.CheckInUtils;
import utils.CollectionUtils;
import utils.DateUtils;
import utils.JsonUtils;
import utils.StringResources;
import utils.StringUtils;

public class PaymentOptionsViewModel extends BaseViewModel implements PaymentOptionsAdapter.Listener, OffersAdapter.Listener, PromoCodeListener {
    /**
     * Static, so every instance shares one hint, and each initPaymentScreen call overwrites it.
     */
    private static ObservableField<String> cvvHint = new ObservableField<>();
    private static int cardFormattedLength = 19;
    private CreditShellRemoteResponse creditShellResponse;
    private String selectedPayOptionType;
    private String selectedCardType;
    private String holdInfo;
    private String cardExpiryReference;
    private double flexPayAmount;
    private double payableAmount;
    private String cardBrand;
    private String contactPhoneNumber;
    private Bundle arguments;
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean suppressPromoRemovedEvent;
    private boolean isConfirmed;
    private List<Offer> offers;
    private List<String> nomineePassengerKeys;
    private Booking booking;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private String selectedPaymentMode;
    private PayOptions payOptions;
    private int redeemPoints;
    private String currencyCode;
    private FareSummary fareSummary;
    private boolean isBookingOnHold;
    private boolean isOptionsLoading;
    private String flexAmountAndHoldDays;
    private String pendingPromoCode;
    private String recordLocator;
    private List<PayOption> payOptionList;
    private boolean isGatewayReady;
    private boolean isHoldAllowed;
    private int payLaterTimeHrs;
    private String maskedDemail;
    private String maskedMobNumber;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoSsrsRoute;
    private String encryptionKey;
    private String netBankingBankCode;
    private boolean waiveOffAlt;
    public ObservableBoolean isPayNowEnabled = new ObservableBoolean(true);
    private ObservableField<String> cardNumberFirst = new ObservableField<>("");
    private ObservableField<String> cardNumberSecond = new ObservableField<>("");
    private ObservableField<String> cardNumberThird = new ObservableField<>("");
    private ObservableField<String> cardNumberLast = new ObservableField<>("");
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    private boolean isPaymentButtonEnabled = false;
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private String defaultMethodCode = "SK";
    private ObservableBoolean isTermsChecked = new ObservableBoolean(false);
    private boolean isCashEnabled = false;
    private ObservableField<String> maxRedeemableRewardsText = new ObservableField<>("");
    private ObservableBoolean isRedeemApplied = new ObservableBoolean(false);
    private ObservableField<String> emailOrNameError = new ObservableField<>("");
    private String contactLastNameOrEmail = "";
    private boolean isAgreementChecked = true;
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableBoolean isOtpSent = new ObservableBoolean(false);
    private boolean isCreditShellEnabled = false;
    private List<String> promoCodesList = new ArrayList<>();
    private double appliedRedeemAmount = 0.0;
    private HashMap<String, Double> amountByType = new HashMap<>();
    private boolean isPassengerMatched = false;
    private SingleLiveEvent<String> ccfTextError = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    /**
     * When the credit shell option is shown, the list must already hold at least two entries, or
     * the insert at index 2 throws IndexOutOfBoundsException.
     */
    private void addFlexPayOption(List<ExpandableParentItemModel> list) {
        ExpandableParentItemModel model = new ExpandableParentItemModel();
        model.setHeaderTitle("Flex Pay");
        model.setHeaderIcon(getHeaderIcon("IndiGo Cash"));
        model.setHeaderType(5);
        model.setPayOptionType("Flex Pay");
        model.setFlexPayApplied(flexPay);
        model.setFlexAmountAndHoldDays(flexAmountAndHoldDays);
        // Position depends on whether the credit shell option is shown
        if (isCreditShellEnabled) {
            list.add(2, model);
        } else {
            list.add(0, model);
        }
    }

    /**
     * Returns an empty string rather than a partial number when any of the four parts is null.
     */
    private String getFullCardNumber() {
        if (cardNumberFirst.get() != null && cardNumberSecond.get() != null && cardNumberThird.get() != null
                && cardNumberLast.get() != null) {
            return cardNumberFirst.get().concat(cardNumberSecond.get()).concat(cardNumberThird.get())
                    .concat(cardNumberLast.get());
        }
        return "";
    }

    /**
     * Any request error clears the payment state, so a retry starts from scratch.
     */
    private void onRequestError(AlertResult error) {
        resetPaymentState();
    }

    // Strips the configured prefix/postfix from the received values and derives the payment encryption key
    private void buildEncryptionKey(HashMap<String, String> map) {
        // A null map leaves encryptionKey unchanged. A missing id or salt entry throws on
        // length(). The prefix and postfix counts come from the app UI config, and the secret
        // values are used untrimmed.
        if (map != null) {
            String ivKey = map.get("ivKey");
            String ivId = map.get("iv_id");
            String saltId = map.get("salt_id");
            String saltKey = map.get("salt_key");
            String secretId = map.get("secret_id");
            String secretKey = map.get("secret_key");
            String trimmedIvId = StringUtils.substring(ivId, CheckInUtils.getAppUiConfig().getPrefix_Id(),
                    ivId.length() - CheckInUtils.getAppUiConfig().getPostfix_id());
            String trimmedIvKey = StringUtils.substring(ivKey, CheckInUtils.getAppUiConfig().getPrefix_key(),
                    ivId.length() - CheckInUtils.getAppUiConfig().getPostfix_key());
            String trimmedSaltId = StringUtils.substring(saltId, CheckInUtils.getAppUiConfig().getPrefix_key(),
                    saltId.length() - CheckInUtils.getAppUiConfig().getPostfix_key());
            String trimmedSaltKey = StringUtils.substring(saltKey, CheckInUtils.getAppUiConfig().getPrefix_key(),
                    saltKey.length() - CheckInUtils.getAppUiConfig().getPostfix_key());
            encryptionKey = KeyUtils.combine(EncryptionUtils.decrypt(trimmedIvId, trimmedSaltId, secretId),
                    EncryptionUtils.decrypt(trimmedIvKey, trimmedSaltKey, secretKey));
        }
    }

    private void trackBookingAmount() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // The applied discount is added back onto the booking total. For example, a total of 4500
        // with a discount of 500 tracks 5000.
        Double totalAmount = booking.getTotalBookingAmount() + fareSummary.getAppliedDiscount();
        // An empty payment mode is reported as "Not Defined" rather than blank.
        tracker.trackPaymentAmount(TextUtils.isEmpty(selectedPaymentMode) ? "Not Defined" : selectedPaymentMode, totalAmount);
    }

    private void setPaymentButtonEnabled(boolean enabled) {
        isPaymentButtonEnabled = enabled;
        notifyPropertyChanged(518);
    }

    /**
     * Only bookings on hold get the pay-later option, and it is appended at the end of the list.
     */
    private void addPayLaterOption(List<ExpandableParentItemModel> list) {
        if (isBookingOnHold) {
            ExpandableParentItemModel model = new ExpandableParentItemModel();
            model.setHeaderTitle(StringResources.get("payLater"));
            model.setHeaderIcon(getHeaderIcon("Hold and Pay later"));
            model.setHeaderType(0);
            addChildElement(model, "Hold and Pay later");
            list.add(model);
        }
    }

    /**
     * creditShellResponse must be set before this runs, because its visibility is read unguarded.
     */
    private void initPaymentScreen() {
        resetState();
        AppUiConfig config = CheckInUtils.getAppUiConfig();
        setupDefaults();
        String paymentOptionsJson = App.getInstance().getRemoteConfig().getString("ccAvanuePaymentOptions");
        // When the remote config value is empty, payOptionList keeps whatever it held before.
        if (!StringUtils.isEmpty(paymentOptionsJson)) {
            payOptionList = JsonUtils.fromJson(paymentOptionsJson, PayOptions.class).getPayOption();
        }
        Bundle bundle = arguments;
        // Only the presence of the key matters, not its value. Any booking that is not new is also
        // treated as on hold, and pay-now is disabled.
        if (bundle != null && (bundle.containsKey("isBookingOnHold") || !isNewBooking())) {
            isPayNowEnabled.set(false);
            isBookingOnHold = true;
        }
        Logger.debug("PaymentOptionsViewModel",
                "isBookingOnHold: " + isBookingOnHold + "uiConfig.getPaymentLaterTimeHrs() :" + config.getPaymentLaterTimeHrs());
        payLaterTimeHrs = config.getPaymentLaterTimeHrs();
        if (RemoteConfigManager.getPaymentConfig() != null) {
            holdInfo = RemoteConfigManager.getPaymentConfig().getHoldInfo();
        }
        cvvHint.set("" + StringResources.get("cvvPlaceHolder"));
        // The loading flag is raised before the request. The response and error handlers are
        // responsible for clearing it.
        setOptionsLoading(true);
        if (isNewBooking()) {
            isCreditShellEnabled = creditShellResponse.getVisibility().getIsVisibleInBooking();
        } else {
            isCreditShellEnabled = creditShellResponse.getVisibility().getIsVisibleInModification();
        }
        PaymentOptionsViewModel model = this;
        execute(false, true, paymentsRequestManager.getPaymentOptionWithUpi(),
                response -> model.onPaymentOptionsLoaded(response), error -> model.onPaymentOptionsError(error));
    }

    /**
     * Rewards are shown only for a loyalty member on an INR booking that is new, and only when
     * cash is enabled or redemption was requested.
     */
    private void handleRewardPointsResponse(boolean redeemRequested, RewardPointsResponse response) {
        RewardPointsData data = response.getData();
        rewardPointsData = data;
        if (data != null) {
            updateRewardsData(data);
            setRewardsVisible(rewardPointsData.isLoyalityMember() && "INR".equalsIgnoreCase(booking.getCurrencyCode())
                    && (isCashEnabled || redeemRequested) && isNewBooking());
            maxRedeemableRewardsText.set(StringResources.get("maxRedeemableRewards") + " - " + rewardPointsData.getEligiblePoints());
            setRedeemPoints(String.valueOf(rewardPointsData.getEligiblePoints()));
            SharedPrefHandler.getInstance(App.getInstance()).saveTotalRewardsPoint("TotalRewardsPoint",
                    rewardPointsData.getBalancePoints());
            SharedPrefHandler.getInstance(App.getInstance()).saveTotalEligiblePoint("TotalEligiblePoint",
                    rewardPointsData.getEligiblePoints());
            SharedPrefHandler.getInstance(App.getInstance()).saveLoyalityMember("LoyalityMember",
                    rewardPointsData.isLoyalityMember());
        }
        // The booking is loaded whether or not reward data came back, matching the failure path.
        onBookingLoaded(booking);
    }

    /**
     * Every non-empty code passed here must still be in amountByType; otherwise unboxing the
     * missing amount throws. An empty code means all promos are removed and the redeem total drops
     * to zero.
     */
    private void onPromoCodeRemoved(String promoCode, ApiResponse response) {
        // With a pending promo, that promo is applied next instead of refreshing reward points.
        if (!StringUtils.isEmpty(pendingPromoCode)) {
            applyPendingPromo();
            if (!StringUtils.isEmpty(promoCode)) {
                appliedRedeemAmount -= amountByType.get(promoCode).doubleValue();
            } else {
                appliedRedeemAmount = 0.0;
            }
        } else {
            if (!StringUtils.isEmpty(promoCode)) {
                appliedRedeemAmount -= amountByType.get(promoCode).doubleValue();
            } else {
                appliedRedeemAmount = 0.0;
            }
            refreshRewardPoints();
        }
        // resetAppliedOffers matches against promoCodesList, so it must run before the list is
        // cleared.
        if (StringUtils.isEmpty(promoCode) && !CollectionUtils.isEmpty(promoCodesList)) {
            resetAppliedOffers();
            amountByType.clear();
            promoCodesList.clear();
        } else {
            amountByType.remove(promoCode);
            promoCodesList.remove(promoCode);
        }
        updateAppliedPromos();
        FareSummary fareSummary = this.fareSummary;
        if (fareSummary != null) {
            // The discount is truncated to an int, so 1499.75 is stored as 1499.
            fareSummary.setAppliedDiscount((int) appliedRedeemAmount);
        }
        updatePromoSection(true);
        refreshTotals();
    }

    /**
     * This has a side effect: it stores the chosen method code in defaultMethodCode, and
     * buildConfirmPaymentRequest reuses it. So this request must be built before the confirm
     * request for the two to carry the same method.
     */
    private CcAvenueSetPayment buildSetPaymentRequest(Card card, String payOptionType, String methodCode) {
        CcAvenueSetPayment payment = new CcAvenueSetPayment();
        payment.setRedeemPoints(redeemPoints);
        // An empty list is sent rather than null when no promo codes are applied.
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            payment.setPromoCodesList(promoCodesList);
        } else {
            payment.setPromoCodesList(new ArrayList<>());
        }
        PaymentMethodRequest request = new PaymentMethodRequest();
        // Amount priority is flex pay, then reward redemption, then the full amount. For example,
        // a payable amount of 5000 with 300 redeem points and redemption applied gives 4800.
        if (flexPay) {
            request.setAmount(flexPayAmount);
        } else if (isRedeemApplied.get()) {
            request.setAmount(payableAmount - redeemPoints);
        } else {
            request.setAmount(payableAmount);
        }
        request.setInstallments(1);
        request.setCurrencyCode(currencyCode);
        if (card != null) {
            this.defaultMethodCode = card.getPaymentMethodCode();
        } else {
            this.defaultMethodCode = methodCode;
        }
        request.setPaymentMethodCode(this.defaultMethodCode);
        if (card != null) {
            request.addPaymentField(new PaymentFields("card_name", card.getCardName()));
            request.addPaymentField(new PaymentFields("card_type", card.getCardType()));
            request.addPaymentField(new PaymentFields("data_accept", card.getDataAcceptedAt()));
            request.addPaymentField(new PaymentFields("payment_option", card.getPayOptType()));
        }
        request.addPaymentField(new PaymentFields("useStoredAdress", "true"));
        request.addPaymentField(new PaymentFields("homePhoneCodeTextValue", "India(+91)"));
        Booking booking = this.booking;
        if (booking != null) {
            Contact contact = CollectionUtils.getOrNull(booking.getContacts(), 0);
            // Contact fields are added only when the first contact has a name. Otherwise billing
            // and delivery names and email are left out.
            if (contact != null && contact.getValue() != null && contact.getValue().getName() != null) {
                request.addPaymentField(new PaymentFields("billing_email", contact.getValue().getEmailAddress()));
                request.addPaymentField(new PaymentFields("delivery_name",
                        contact.getValue().getName().getFirst() + " " + contact.getValue().getName().getLast()));
                request.addPaymentField(new PaymentFields("billing_name",
                        contact.getValue().getName().getFirst() + " " + contact.getValue().getName().getLast()));
            }
        }
        request.addPaymentField(new PaymentFields("billingCountry", "IN"));
        request.addPaymentField(new PaymentFields("delivery_country", "IN"));
        // Wallet payments send the wallet mobile number; every other option sends the booking
        // contact phone.
        if (StringUtils.areEqual(payOptionType, "Wallet")) {
            request.addPaymentField(new PaymentFields("billing_tel", getWalletMobileNumber()));
            request.addPaymentField(new PaymentFields("delivery_tel", getWalletMobileNumber()));
        } else {
            request.addPaymentField(new PaymentFields("billing_tel", contactPhoneNumber));
            request.addPaymentField(new PaymentFields("delivery_tel", contactPhoneNumber));
        }
        request.addPaymentField(new PaymentFields("paymentText", "1"));
        payment.setFlexPay(flexPay);
        payment.setPaymentMethodRequest(request);
        return payment;
    }

    // Clears the applied state of offers whose welcome-benefit promo codes are currently applied
    private void resetAppliedOffers() {
        // Requires offers and welcomeBenefitPromos to be non-null. An offer is reset only when its
        // info type matches a promo reference whose code is currently applied, compared
        // case-insensitively. The offer is also re-enabled.
        Iterator<Offer> iterator = offers.iterator();
        while (iterator.hasNext()) {
            for (Info info : iterator.next().getInfo()) {
                for (String promoCode : promoCodesList) {
                    for (WelcomeBenefitPromoResponse response : welcomeBenefitPromos) {
                        if (StringUtils.isSameValue(response.getPrcReference(), info.getType())
                                && promoCode.equalsIgnoreCase(response.getPrcPromoCode())) {
                            info.setApplied(false);
                            if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                                fareSummary.setPrimeBundleApplied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
                                fareSummary.setFreeFlight1500Applied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
                                fareSummary.setFreeFlight3000Applied(false);
                            }
                            info.setEnabled(true);
                            updateOfferInfo(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * A newly created model is attached to the parent, so later reads from the parent see the same
     * instance.
     */
    private CreditDebitCardModel getOrCreateCardModel(CreditDebitCardModel model, ExpandableParentItemModel parentModel) {
        if (model == null) {
            model = new CreditDebitCardModel();
            parentModel.setCreditDebitCardModel(model);
        }
        return model;
    }

    /**
     * A rewards failure still lets the booking load, but with the rewards section hidden.
     */
    private void onRewardsFailure(AlertResult error) {
        onBookingLoaded(booking);
        setRewardsVisible(false);
    }

    /**
     * Uses the same amount rule as buildSetPaymentRequest so both requests agree. The method code
     * is whatever the last set-payment build stored, or the initial default.
     */
    private CcAvenueConfirmPayment buildConfirmPaymentRequest(String encResponse, String paymentText) {
        CcAvenueConfirmPayment payment = new CcAvenueConfirmPayment();
        payment.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            payment.setPromoCodesList(promoCodesList);
        } else {
            payment.setPromoCodesList(new ArrayList<>());
        }
        PaymentMethodRequest request = new PaymentMethodRequest();
        if (flexPay) {
            request.setAmount(flexPayAmount);
        } else if (isRedeemApplied.get()) {
            request.setAmount(payableAmount - redeemPoints);
        } else {
            request.setAmount(payableAmount);
        }
        request.setInstallments(1);
        request.setCurrencyCode(currencyCode);
        request.setPaymentMethodCode(defaultMethodCode);
        request.addPaymentField(new PaymentFields("encResp", encResponse));
        request.addPaymentField(new PaymentFields("PaymentText", paymentText));
        payment.setFlexPay(flexPay);
        payment.setPaymentMethodRequest(request);
        return payment;
    }

    /**
     * Checks run in a fixed order and the first failure decides the message. Brand match and
     * number come first, then the allowed-card check, the saved-card selection, expiry, CVV and
     * owner name. Terms and gateway readiness are checked only once every card field has passed. A
     * RuPay number skips the general number check but must still match the brand.
     */
    private boolean isCardValid(CreditDebitCardModel model, boolean isSavedCard, boolean checkCardAllowed) {
        boolean isValid = false;
        if (model != null) {
            if (model.getCardNoWithoutSpace() != null && !TextUtils.isEmpty(cardBrand)
                    && CardUtils.matchesCardBrand(cardBrand, model.getCardNoWithoutSpace())
                    && (cardBrand.equalsIgnoreCase("RuPay") || CardUtils.isValidCardNumber(model.getCardNoWithoutSpace()))) {
                if (checkCardAllowed && !isCardNumberAllowed(model.getCardNoWithoutSpace())) {
                    errorMessage.setValue(StringResources.get("cardValidation"));
                } else if (isSavedCard && TextUtils.isEmpty(getSelectedCardId())) {
                    // The result of showCardFieldError becomes the return value, so that method
                    // decides whether this branch counts as valid.
                    isValid = showCardFieldError();
                } else if (model.getExpiryDate() != null && model.getExpiryDate().length() > 0) {
                    if (isExpiryFormatValid(model.getExpiryDate()) && CardUtils.isExpiryValid(model.getExpiryDate(), cardExpiryReference)) {
                        if (model.getCvv() != null && model.getCvv().length() > 0) {
                            if (model.getCardOwnerName() != null && model.getCardOwnerName().length() > 0) {
                                if (!isTermsChecked.get()) {
                                    errorMessage.setValue(StringResources.get("termsAndConditionValidationWithAmp"));
                                } else if (!isGatewayReady) {
                                    errorMessage.setValue(StringResources.get("apiError"));
                                } else {
                                    isValid = true;
                                }
                            } else {
                                isValid = showCardFieldError();
                            }
                        } else {
                            isValid = showCardFieldError();
                        }
                    } else {
                        isValid = showCardFieldError();
                    }
                } else {
                    isValid = showCardFieldError();
                }
            } else {
                errorMessage.setValue(StringResources.get("cardValidation"));
            }
        } else {
            errorMessage.setValue(StringResources.get("cardValidation"));
        }
        return isValid;
    }

    /**
     * The credit card and Mastercard selection is recorded even when no matching card exists. The
     * method is applied only when one is found.
     */
    private void selectDefaultMastercard() {
        Card cardByCardType = paymentsRequestManager.getCardByCardType("Credit Card", "Mastercard", payOptions);
        selectedPayOptionType = "Credit Card";
        selectedCardType = "Mastercard";
        if (cardByCardType != null) {
            applyPaymentMethod(cardByCardType.getPaymentMethodCode(), true);
        }
    }

    /**
     * Input containing "@" that also validates as an email is sent lowercased as EmailAddress.
     * Anything else is sent as LastName with its case kept. recordLocator must be non-null, and
     * both values are URI-encoded.
     */
    private void fetchCreditShellAmount(boolean applyAfterFetch) {
        String url = contactLastNameOrEmail.contains("@") && StringUtils.isValidEmail(contactLastNameOrEmail.trim().toLowerCase())
                ? "indigo/booking/payments/bookingCredit?CurrencyCode=" + booking.getCurrencyCode() + "&RecordLocator="
                + Uri.encode(recordLocator.trim()) + "&EmailAddress=" + Uri.encode(contactLastNameOrEmail.trim().toLowerCase())
                : "indigo/booking/payments/bookingCredit?CurrencyCode=" + booking.getCurrencyCode() + "&RecordLocator="
                + Uri.encode(recordLocator.trim()) + "&LastName=" + Uri.encode(contactLastNameOrEmail.trim());
        PaymentOptionsViewModel model = this;
        execute(true, true, paymentsRequestManager.getCreditShellAmount(url, creditShellResponse),
                response -> model.onCreditShellAmountReceived(applyAfterFetch, response),
                error -> onCreditShellAmountError(error));
    }

    /**
     * Returns a fresh model that is not attached to anything, so changes to it are not stored
     * anywhere.
     */
    private NetBankingModel getNonNullNetBankingModel(NetBankingModel model) {
        return model == null ? new NetBankingModel() : model;
    }

    /**
     * Matching is by first and last name, case-insensitive. Date of birth is compared only when
     * the passenger's formatted date is non-null.
     */
    private void handleNomineeResponse(Booking booking, NomineeDetailResponse response) {
        if (response.getData().getStatus().equalsIgnoreCase("success")) {
            for (Datum datum : response.getData().getData()) {
                for (Passenger passenger : booking.getPassengers()) {
                    String dateOfBirth = DateUtils.formatDate(passenger.getValue().getInfo().getDateOfBirth());
                    NameBookingDetails name = passenger.getValue().getName();
                    if (datum.getCunName().equalsIgnoreCase(name.getFirst())
                            && datum.getCunLastName().equalsIgnoreCase(name.getLast())
                            && (dateOfBirth == null || datum.getCunDob().equalsIgnoreCase(dateOfBirth))) {
                        // This method only ever sets the flag to true, so a match from an earlier
                        // response carries over.
                        isPassengerMatched = true;
                        nomineePassengerKeys.add(passenger.getKey());
                    }
                }
            }
        }
        setNomineeMatched(isPassengerMatched);
    }

    private void handleOtpResponse(GetOTPApiResponse response) {
        // Any status other than the string "false" is treated as the OTP having been sent.
        if (!StringUtils.areEqual(response.getData().getoTPStatus(), "false")) {
            setCvvVisible(false);
            setOtpDescription(StringResources.get("creditShellValidateOtpDesc") + " " + getDemailMobText());
            isOtpSent.set(true);
        } else {
            showSnackBar(getLocalHintString("otpSentFailedMessage"));
        }
    }

    private void setOptionsLoading(boolean isOptionsLoading) {
        this.isOptionsLoading = isOptionsLoading;
        notifyPropertyChanged(720);
    }

    private boolean isExpiryFormatValid(String expiry) {
        // Accepts only a two-digit month from 01 to 12 and a two-digit year. "07/27" passes;
        // "7/27" and "13/27" fail.
        return expiry.matches("(?:0[1-9]|1[0-2])/[0-9]{2}");
    }

    private void initiateFnplPayment() {
        PaymentOptionsViewModel model = this;
        execute(true, true, paymentsRequestManager.initiateFNPLPaymentSankash(buildFnplRequest()),
                response -> model.handlePayLaterResponse(response), error -> model.onPayLaterError(error));
    }

    private void onNomineeFailure(AlertResult error) {
        setNomineeMatched(false);
    }

    private void onPromoCodeCleared(Boolean removed) {
        pendingPromoCode = null;
        // The pending promo is always cleared. The view is notified only when
        // suppressPromoRemovedEvent is off.
        if (!suppressPromoRemovedEvent) {
            getTriggerEventToView().postValue(1100);
        }
    }

    private void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }
}
