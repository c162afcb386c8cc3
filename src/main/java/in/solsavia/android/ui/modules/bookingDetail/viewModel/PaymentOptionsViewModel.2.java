package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import util.CountryCodes;
import util.StringResources;
import util.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;
import util.JsonUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import databinding.PaymentOptionsFooterBinding;
import databinding.PaymentOptionsHeaderBinding;

import network.AlertResult;
import network.ResponseStatus;
import network.ApiResponse;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields;
import in.solsavia.android.data.remote.payments.model.FNPL.request.SetPayment;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.AddPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.request.InitiateRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.VpaValidationResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.OnPaymentActionListener;

import adapter.PaymentOptionItemAdapter;
import adapter.PaymentOptionsAdapter;

import dialog.PaymentOptionDialog;

import checkout.OrderDetails;

import analytics.Analytics2;

import logging.Logger;

import profile.UserProfile;

import session.BookingSession;

import shared.PaymentSharedViewModel;

import tracking.EventTracker;

/**
 * View model for the payment options screen. It builds the expandable list of options, builds the
 * FNPL and RazorPay requests, and reports payment results to analytics and tracking.
 */
public class PaymentOptionsViewModel extends BaseViewModel implements PaymentOptionItemAdapter.OnItemClickListener, PaymentOptionDialog.Listener, OnPaymentActionListener {
    private static int cardFormattedLength = 19;
    private boolean flexPayApplied;
    public boolean flexPay;
    private double payableAmount;
    private String cardType2;
    private Booking booking;
    private Bundle arguments;
    private String paymentTypeCode;
    private boolean isLoading2;
    private boolean isPrimeBundleAvailable;
    private boolean cvvValid;
    private PayOptions payOptions;
    private List<PayOption> payOptionList;
    private String appliedPromoCode;
    private String balanceText;
    private float cardScale;
    private String currencyCode;
    private String lastName;
    private String bookingReference;
    private String lastError;
    /**
     * Sent as the method with the payment-step event in saveCustomerProfile.
     */
    private String defaultMethodCode = "SK";
    private String bankCode;
    private boolean currencyMatches;
    private String cardInput = "";
    private boolean isHoldAllowed;
    private final PaymentsRequestManager paymentsRequestManager;
    private ObservableField<String> emailError = new ObservableField<>("");
    private List<String> appliedRewardFeeKeys = new ArrayList<>();
    private boolean isAgreementChecked = true;
    private String redeemInput = "0";
    private String contactLastNameOrEmail = "";
    /**
     * The country fields start as India. prefillContactNumber replaces them when the stored number
     * carries a dial code.
     */
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private Country selectedCountry = new Country(StringResources.getString("indiaCountryCode"), "India",
            StringResources.getString("countryName"), StringResources.getString("indiaCode"), in.solsavia.android.R.drawable.ic_india, "");
    private boolean hasTravelAssist = false;
    private List<String> promoCodesList = new ArrayList<>();
    private double appliedRedeemAmount = 0;
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(false);
    private ObservableField<String> cardCvv = new ObservableField<>("");
    private ObservableField<String> emailField = new ObservableField<>("");
    private ObservableBoolean isCashOnly = new ObservableBoolean(false);
    private boolean isCashEnabled = false;
    private boolean isCreditShellEnabled = false;
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private PaymentSharedViewModel fareSummary;
    private ExpandableParentItemModel ccAvenueModel;
    private int redeemPoints;

    // The stored mobile number may carry its dial code as "dialCode*number".
    private void prefillContactNumber() {
        try {
            NameBookingDetails firstPasengerDetails = booking.getFirstPasengerDetails();
            if (firstPasengerDetails != null) {
                firstPasengerDetails.getLast();
                firstPasengerDetails.getTitle();
            }

            // split takes a regex, hence the escaped star. For "91*9876543210" the dial code is
            // "91" and the rest is the number. A value ending in "*" has no second part, so index
            // 1 throws; the catch below logs it after the country fields have already changed.
            if (booking.getHomeMobileNo() != null && booking.getHomeMobileNo().contains("*")) {
                selectedCountry = CountryCodes.getCountryByDialCode(booking.getHomeMobileNo().split("\\*")[0]);
                // An unknown dial code leaves countryCode and countryFlag as they were, although
                // selectedCountry is now null.
                if (selectedCountry != null) {
                    countryCode.set(selectedCountry.getDialCode());
                    countryFlag.set(getDrawable(selectedCountry.getFlag()));
                }
                setBankCode(booking.getHomeMobileNo().split("\\*")[1]);
            } else
                setBankCode(booking.getHomeMobileNo());

            // The spinner count follows the number's length, e.g. 10 for a ten-digit number. An
            // empty number leaves it unchanged.
            if (!StringUtils.isEmpty(bankCode))
                setSpinnerCount(bankCode.length());
        } catch (Exception e) {
            Logger.log("PaymentOptionsViewModel", e + "");
        }
    }

    /**
     * Response data that is null matches neither branch, so nothing happens.
     */
    private void handleVpaValidation(ApiResponse apiResponse) {
        if (apiResponse.getData() != null && ((VpaValidationResponse) apiResponse.getData()).isSuccess()) {
            initiatePayment("RazorPay UPI", "RP");
        } else if (apiResponse.getData() != null && !((VpaValidationResponse) apiResponse.getData()).isSuccess()) {
            setUpiError(true);
        }
    }

    /**
     * The FNPL request uses method code SK with the app currency and the total amount as text, and
     * sends a blank VPA.
     */
    private InitiateFNPLPaymentRequest buildFnplRequest() {
        InitiateFNPLPaymentRequest req = new InitiateFNPLPaymentRequest();
        SetPayment setPayment = new SetPayment();
        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest pm = new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest();
        pm.setPaymentMethodCode("SK");
        pm.setCurrencyCode(App.getInstance().getCurrencyCode());
        PaymentFields pf = new PaymentFields();
        pf.setPNR(getPnr());
        pf.setAmount(String.valueOf(getTotalAmount()));
        pm.setPaymentFields(pf);
        setPayment.setPaymentMethodRequest(pm);
        setPayment.setUpiVpa("");
        req.setRedeemPoints(redeemPoints);
        // The promo list is attached only when non-empty; otherwise that field is left unset.
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            req.setPromoCodesList(this.promoCodesList);
        }
        req.setFlexPay(flexPay);
        req.setSetPayment(setPayment);
        return req;
    }

    /**
     * The success path reads the modification flag from arguments, which must be non-null. The
     * failure paths use isNewBooking instead.
     */
    private void trackPaymentResult(boolean isSuccess, boolean isRejected) {
        String recordLocator = "";
        if (isSuccess) {
            Analytics2.trackPaymentStatus(App.getInstance().flowType, arguments.containsKey("isOpenFromModification"), true, "Complete", "Confirmed", App.getInstance().getBookingSession(),
                    booking != null ? booking.getRecordLocator() : recordLocator,
                    "", StringResources.getString("loanApplicationRejectedMsg"), booking.getAppliedSsrQuantityAndAmount());
        } else {
            // This replaces the field with the manager's current booking before reporting, and the
            // new value stays for the rest of the view model.
            booking = BookingRequestManager.getInstance().getBooking();
            if (isRejected) {
                Analytics2.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Rejected", "Cancelled", App.getInstance().getBookingSession(),
                        booking != null ? booking.getRecordLocator() : recordLocator, "",
                        StringResources.getString("apiError"), booking != null ? booking.getAppliedSsrQuantityAndAmount() : new HashMap<>());
            } else {
                Analytics2.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(),
                        booking != null ? booking.getRecordLocator() : recordLocator, "",
                        StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
            }
        }
    }

    /**
     * The span runs from the first match of str2 to the end of str1, not just over str2. For "Read
     * Terms and Conditions" and "Terms" it covers 5 to 25. Without a match, a zero-length span is
     * set at 0, so no existing text becomes clickable.
     */
    private SpannableString applyClickSpan(final ClickableSpan spanClick, String str1, String str2) {
        SpannableString spannableString = new SpannableString(str1);
        if (spannableString.toString().contains(str2)) {
            spannableString.setSpan(spanClick, spannableString.toString().indexOf(str2),
                    spannableString.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(spanClick, 0,
                    0, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The alert content is not used; any UPI failure only raises the UPI error flag.
     */
    private void handleUpiFailure(AlertResult alertResult) {
        setUpiError(true);
    }

    /**
     * Unlike the FNPL request, this sets no currency or payment fields. It carries method code RP
     * and the VPA from getUpiVpa.
     */
    private InitiateRazorPayPaymentRequest buildRazorPayRequest() {
        InitiateRazorPayPaymentRequest req = new InitiateRazorPayPaymentRequest();
        in.solsavia.android.data.remote.payments.model.razorPay.request.SetPayment setPayment = new in.solsavia.android.data.remote.payments.model.razorPay.request.SetPayment();
        PaymentMethodRequest pm = new PaymentMethodRequest();
        pm.setPaymentMethodCode("RP");
        setPayment.setPaymentMethodRequest(pm);
        setPayment.setUpiVpa(getUpiVpa());
        req.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            req.setPromoCodesList(promoCodesList);
        }
        req.setFlexPay(flexPay);
        req.setSetPayment(setPayment);
        return req;
    }

    /**
     * Empty values are stored as "Not Defined", and bookingReference is saved as the payment type.
     */
    private void saveCustomerProfile() {
        UserProfile profile = App.getInstance().getUserProfile();
        profile.setPaymentType(TextUtils.isEmpty(bookingReference) ? "Not Defined" : bookingReference);
        profile.setCardType(TextUtils.isEmpty(cardType2) ? "Not Defined" : cardType2);
        profile.setLastName(TextUtils.isEmpty(lastName) ? "Not Defined" : lastName);
        profile.setPaymentName(TextUtils.isEmpty(getSelectedOptionName()) ? "Not Defined" : getSelectedOptionName());
        profile.setEmail(!TextUtils.isEmpty(emailField.get()) ? emailField.get() : "Not Defined");
        App.getInstance().setUserProfile(profile);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setUserProfile(App.getInstance().getUserProfile());
        tracker.trackPaymentStep("2", defaultMethodCode);
    }

    /**
     * Success needs SUCCESS status, non-null data and a non-empty payment key. Anything else takes
     * the failure path.
     */
    private void onConfirmPaymentResponse(String recordLocator, ApiResponse paymentResponse) {
        if (paymentResponse.state.status.equals(ResponseStatus.SUCCESS) && paymentResponse.data != null && !TextUtils.isEmpty(((AddPaymentResponse) paymentResponse.data).getData().getIndigoPaymentsPostRoute().getPaymentKey())) {
            EventTracker.getInstance().trackEvent("confirm_payment_request", bookingReference, getSelectedPaymentMethod(), "", "", "success");

            startPayment(recordLocator);
        } else {
            EventTracker.getInstance().trackEvent("confirm_payment_request", bookingReference, getSelectedPaymentMethod(), recordLocator, "", "failed");
            showPaymentError(String.format(StringResources.getString("paymentFailedCount"), recordLocator));
            resetPayment();
            Analytics2.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
            Analytics2.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(), booking.getRecordLocator(), "", StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());

        }
    }

    /**
     * Null arguments fall to the else branch, so the booking is reported as a success rather than
     * stored as a new booking total.
     */
    private void refreshPriceBreakdown() {
        if (arguments != null && isNewBooking()) {
            BookingSession session = App.getInstance().getBookingSession();
            session.setTotalAmount(String.valueOf(booking.getBookingPriceBreakdown().getTotalAmount()));
            App.getInstance().setBookingSession(session);
        } else {
            Analytics2.trackBookingSuccess(booking.getRecordLocator());

            if (arguments != null && arguments.getInt("ex_open_from") == 177) {
                Analytics2.trackAddOnPurchase(App.getInstance().getSelectedAddOns(), booking.getRecordLocator());
            }
        }
    }

    private void setOtpInput(String balanceText1) {
        this.balanceText = balanceText1;
        notifyPropertyChanged(975);
    }

    private void reportPaymentEvent(String recordLocator, String paymentStatus, String transactionId, String errorMessage, double amount, String lob) {
        String paymentType = "";
        OrderDetails details = new OrderDetails();
        details.setOrderId(recordLocator);
        details.setTransactionId(transactionId);
        details.setStatus(paymentStatus);
        details.setFailureMessage(errorMessage);
        details.setLineOfBusiness(lob);
        details.setAmount(String.valueOf(amount));
        CheckInUtils.getConfig().getValidRewardsCard();
        CheckInUtils.getConfig().getValidRewardsXlCard();
        String agentId = UserRequestManager.getInstance().getAgentId();
        // A missing agent id is sent as an empty string.
        details.setAgentId(agentId != null ? UserRequestManager.getInstance().getAgentId() : "");
        // bookingReference must be non-null here, since equalsIgnoreCase is called on it. Values
        // other than these four leave the payment option empty.
        if (bookingReference.equalsIgnoreCase("Credit Card"))
            paymentType = "creditcard";
        else if (bookingReference.equalsIgnoreCase("Debit Card"))
            paymentType = "debitcard";
        else if (bookingReference.equalsIgnoreCase("Net Banking"))
            paymentType = "netbanking";
        else if (bookingReference.equalsIgnoreCase("Wallet"))
            paymentType = "wallet";
        details.setPaymentOption(paymentType);
        details.setEnvironment("app_live");
        if (booking != null) {
            // Billing and delivery fields are filled only when the first contact has a name. The
            // country is always India and the phone is bankCode.
            Contact anyContact = CollectionUtils.getOrNull(booking.getContacts(), 0);
            if (anyContact != null && anyContact.getValue() != null && anyContact.getValue().getName() != null) {
                String contact = anyContact.getValue().getName().getFirst() + " " + anyContact.getValue().getName().getLast();
                String country = "India";
                details.setBillingName(contact);
                details.setBillingCountry(country);
                details.setBillingTel(bankCode);
                details.setBillingEmail(anyContact.getValue().getEmailAddress());
                details.setDeliveryName(contact);
                details.setDeliveryCountry(country);
                details.setDeliveryTel(bankCode);
                details.setMobileNumber(bankCode);
            }
        }
        details.setPrimaryColor("#001b94");
        details.setAccentColor("#027bff");
        details.setTextColor("#FFFFFF");
        // Without fareSummary the details are built but not delivered.
        if (fareSummary != null) {
            fareSummary.getOrderDetails().setValue(details);
        }
    }

    /**
     * Same failure handling as onConfirmPaymentResponse, except that the alert's error code is
     * reported and the reset comes last.
     */
    private void onPaymentFailed(String recordLocator, AlertResult alertResult) {
        EventTracker.getInstance().trackEvent("confirm_payment_request", bookingReference, getSelectedPaymentMethod(), recordLocator, "", "failed");
        showPaymentError(String.format(StringResources.getString("paymentFailedCount"), recordLocator));
        Analytics2.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
        Analytics2.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(),
                booking.getRecordLocator(), String.valueOf(alertResult.getErrorCode()),
                StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        resetPayment();
    }

    private void requestOtpValidation(String str) {
        PaymentOptionsViewModel model = this;
        // Validates the given OTP together with the number held in bankCode. The result goes to
        // onValidateOtpResponse.
        execute(true, true, paymentsRequestManager.getValidateOtp(bankCode, str), response -> model.onValidateOtpResponse(response), null);
    }

    /**
     * Binding entry point. With doBind false the list is left untouched.
     */
    public static void bindPaymentOptions(ExpandableListView listView, PaymentOptionsViewModel model, boolean doBind, boolean isAnimal) {
        if (!doBind) {
            return;
        }

        Context context = listView.getContext();
        // Header and footer are added only on the first bind, when no adapter is set yet, so
        // rebinding does not stack duplicates.
        if (listView.getExpandableListAdapter() == null) {
            PaymentOptionsHeaderBinding headerBinding = PaymentOptionsHeaderBinding.inflate(LayoutInflater.from(context));
            listView.addHeaderView(headerBinding.getRoot());
            headerBinding.setVariable(1053, model);

            PaymentOptionsFooterBinding footerBinding = PaymentOptionsFooterBinding.inflate(LayoutInflater.from(context));
            listView.addFooterView(footerBinding.getRoot());
            footerBinding.setVariable(1053, model);
        }

        PaymentsRequestManager manager = PaymentsRequestManager.getInstance();
        // The adapter and item list are rebuilt on every bind from the current payOptions.
        List<ExpandableParentItemModel> items = model.buildPaymentItems(manager.getPaymentOptions(
                model.payOptions, model));
        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(items, model, isAnimal);
        model.setPaymentItems(items);
        // setNestedScrollingEnabled exists on views only from API 21.
        if (Build.VERSION.SDK_INT >= 21)
            listView.setNestedScrollingEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(model, adapter, isAnimal, parent, v, groupPosition, id));
        model.setLoading(false);
        model.getViewState().setValue(2);
    }

    /**
     * The list is built in stages, and later stages insert at fixed indexes. Each index therefore
     * depends on the entries the earlier stages already added. An index larger than the current
     * size makes add throw, so reordering these blocks shifts or breaks the final positions.
     */
    private List<ExpandableParentItemModel> buildPaymentItems(List<PayOption> list) {
        List<ExpandableParentItemModel> items = new ArrayList<>();

        if (("INR").equalsIgnoreCase(getCurrencyCode())) {
            for (PayOption payOption : list) {
                // UPI is left out only when the payable amount is strictly above 100000. For
                // example, 100000 keeps it and 100000.01 drops it.
                if (payableAmount > 100000 && payOption.getPayOpt().equalsIgnoreCase("RazorPay UPI")) {
                    continue;
                }
                ExpandableParentItemModel model = new ExpandableParentItemModel();
                String paymentMethodCode = "";
                // The method code comes from the first card only. An option without cards gets an
                // empty code, which is also passed to getCcfText.
                if (payOption.getCardsList() != null && !CollectionUtils.isEmpty(payOption.getCardsList().getCard())) {
                    paymentMethodCode = ((Card) payOption.getCardsList().getCard().get(0)).getPaymentMethodCode();
                }
                model.setCcfText(getCcfText(paymentMethodCode));
                model.setPaymentOptionMethodCode(paymentMethodCode);
                if (payOption.getPayOpt().equalsIgnoreCase("RazorPay UPI")) {
                    model.setHeaderTitle(StringResources.getString("upiCapital"));
                } else {
                    // Codes not listed here leave the header title unset.
                    switch (payOption.getPayOpt()) {
                        case "OPTUPI":
                            model.setHeaderTitle(StringResources.getString("upiCapital"));
                            break;
                        case "OPTNBK":
                            model.setHeaderTitle(StringResources.getString("netBankingWithSpace"));
                            break;
                        case "OPTCRDC":
                            model.setHeaderTitle(StringResources.getString("creditCardWithSpace"));
                            break;

                        case "OPTDBCRD":
                            model.setHeaderTitle(StringResources.getString("debitCardWithSpace"));
                            break;
                        case "OPTFNPL":
                            model.setHeaderTitle(StringResources.getString("flyNowPayLater"));
                            break;

                        case "OPTWLT":
                            model.setHeaderTitle(StringResources.getString("wallet"));
                            break;
                        case "6E Rewards":
                            model.setHeaderTitle(StringResources.getString("sixERewards"));
                            break;
                    }
                }
                model.setHeaderIcon(getPaymentOptionIcon(payOption.getPayOpt()));
                model.setHeaderType(0);
                model.setPayOptionType(payOption.getPayOpt());
                if (!CollectionUtils.isEmpty(payOptionList)) {
                    if (payOptionList == null) {
                        String json = App.getInstance().getRemoteConfig().getString("ccAvanuePaymentOptions");
                        if (!StringUtils.isEmpty(json)) {
                            payOptionList = JsonUtils.fromJson(json, PayOptions.class).getPayOption();
                        }
                    }

                    int index = payOptionList.indexOf(payOption);
                    model.setAvailableOnCcAvanueSDK(payOptionList.get(index).isAvailableOnCcAvanueFromRemote());
                }
                addChildItems(model, payOption.getPayOptDesc());
                items.add(model);
            }

            if (isRewardsMember() && hasTravelAssist) {
                ExpandableParentItemModel savedOfferModel = new ExpandableParentItemModel();
                savedOfferModel.setHeaderTitle("");
                savedOfferModel.setHeaderIcon(0);
                savedOfferModel.setHeaderType(4);
                savedOfferModel.setPayOptionType("Welcome Benefit Offers");
                addChildItems(savedOfferModel, "Welcome Benefit Offers");
                items.add(1, savedOfferModel);
            }

        } else {
            // Outside INR only credit card and 6E Rewards are offered, each with its own code
            // passed to getCcfText.
            ExpandableParentItemModel creditCardItem = createPayOptionItem(list, "OPTCRDC", "Credit Card", StringResources.getString("creditCardWithSpace"));
            creditCardItem.setCcfText(getCcfText("AC"));
            ExpandableParentItemModel rewardItem = createPayOptionItem(list, "6E Rewards", "6E Rewards", StringResources.getString("sixERewards"));
            rewardItem.setCcfText(getCcfText("AR"));
            items.add(creditCardItem);
            items.add(rewardItem);

        }
        if (!flexPayApplied) {
            ExpandableParentItemModel savedOfferModel = new ExpandableParentItemModel();
            savedOfferModel.setHeaderTitle("");
            savedOfferModel.setHeaderIcon(0);
            savedOfferModel.setHeaderType(1);
            savedOfferModel.setPayOptionType("Promo Offers");
            addChildItems(savedOfferModel, "Promo Offers");
            // Promo offers go to the top whenever flex pay is not applied. This runs after the
            // travel-assist offer insert, so that offer moves down one place.
            items.add(0, savedOfferModel);
        }
        // This is recomputed on every build, so the flag follows the current flex pay state rather
        // than an earlier value.
        isCreditShellEnabled = !flexPayApplied;
        if (isCreditShellEnabled && booking != null && !booking.isSltBooking()) {
            ExpandableParentItemModel creditShellItem = new ExpandableParentItemModel();
            creditShellItem.setHeaderTitle(getLocalHintString("creditShellTitle"));
            creditShellItem.setHeaderIcon(0);
            creditShellItem.setHeaderType(0);
            creditShellItem.setPayOptionType("Credit Shell");
            addChildItems(creditShellItem, "Credit Shell");
            if (hasTravelAssist)
                items.add(2, creditShellItem);
            else
                items.add(1, creditShellItem);
        }

        if (isRewardsMember() && isRedeemEnabled()) {
            ExpandableParentItemModel redeemModel = new ExpandableParentItemModel();
            redeemModel.setHeaderTitle(getLocalHintString("redeemsixERewards"));
            redeemModel.setHeaderIcon(0);
            redeemModel.setHeaderType(6);
            redeemModel.setPayOptionType("Redeem Points");
            addChildItems(redeemModel, "Redeem Points");
            // The credit-shell part of these conditions mirrors the test that adds the credit
            // shell above, so the chosen index reflects whether that entry is present.
            if (hasTravelAssist && isCreditShellEnabled && booking != null && !booking.isSltBooking())
                items.add(3, redeemModel);
            else if ((!isCreditShellEnabled || booking == null || booking.isSltBooking()) && !hasTravelAssist)
                items.add(1, redeemModel);
            else
                items.add(2, redeemModel);
        }

        if (paymentsRequestManager.isLogined()) {
            // Appended after every indexed insert above, so it lands at the end of the entries
            // built so far.
            if (currencyMatches && isCashEnabled && !flexPayApplied) {
                ExpandableParentItemModel indigoCashItem = new ExpandableParentItemModel();
                indigoCashItem.setHeaderTitle(StringResources.getString("indiGoCashWithSpace"));
                indigoCashItem.setHeaderIcon(getPaymentOptionIcon("IndiGo Cash"));
                indigoCashItem.setHeaderType(0);
                indigoCashItem.setPayOptionType("IndiGo Cash");
                addChildItems(indigoCashItem, "IndiGo Cash");
                items.add(indigoCashItem);
            }


            if (canShowLoggedInOptions() && TextUtils.isEmpty(appliedPromoCode)) {
                // Logged-in options are added only when nothing else is in use: no IndiGo Cash, no
                // redeemed amount, no cash-only mode, no other payment and no flex pay, and the
                // booking is not restricted.
                if (!indigoCashApplied.get() && appliedRedeemAmount <= 0 && !isCashOnly.get() && !isOtherPaymentApplied() && !flexPayApplied && !isRestrictedBooking()) {
                    addLoggedInOptions(items);
                }
            }
        }
        // Flex pay is added last. A restricted booking still shows it once flex pay is already
        // applied.
        if (cvvValid && CheckInUtils.getConfig().isFlexPayEnabled() && !getBooking().isExtraSeatAvailable()
                && !getBooking().isUMNRFareTaken() && !getBooking().isFamilyFareTaken() && !getBooking().isBookingOnHold() && (flexPayApplied || !isRestrictedBooking())) {
            addFlexPayOption(items);
        }
        return items;
    }

    private boolean isModificationFlow() {
        return isPrimeBundleAvailable;
    }
}
