package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import utils.CollectionUtils;
import utils.StringResources;
import utils.StringUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AlertResult;
import common.ApiResponse;
import common.ResponseStatus;
import common.SingleLiveEvent;
import common.ViewState;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingComment;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails;
import in.solsavia.android.data.local.payment.model.CCFListForPaymentMethodsResponse;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.RazorPayModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.local.rewards.model.RewardsResponse;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.request.Request;
import in.solsavia.android.data.remote.payments.model.creditShell.request.Validation;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.AddPaymentResponse;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.IndigoPaymentsPostRoute;
import in.solsavia.android.data.remote.payments.model.razorPay.request.RazorPayPaymentCreateRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.IndigoRazorPayResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.PayLaterResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiResponse;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.ui.base.BaseViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.ItemClickListener;

import paymentoptions.PaymentOptionsAdapter;

import upiapps.UpiAppsAdapter;

import analytics.Analytics2;

import gridadapters.PaymentCardAdapter;

import sharedpayment.PaymentSharedViewModel;

import tracking.EventTracker;

public class PaymentOptionsViewModel extends BaseViewModel implements PaymentOptionsAdapter.Callback, UpiAppsAdapter.Callback, ItemClickListener {

    /**
     * These are static, so every instance and binding share them, and bindCvvInput rewrites them
     * for each card type.
     */
    public static ObservableInt cvvLengthHolder = new ObservableInt(3);
    private static ObservableField<String> cvvHint = new ObservableField<>();
    private static int cardFormattedLength = 19;
    private static int cardDigitsLength = 16;
    private static int gridSpanCount = 3;
    private double balanceDue;
    private String cardType;
    private List<Card> netBankingOptions;
    private List<Card> walletOptions;
    private List<Card> upiOptions;
    private String secondaryText;
    private CCFListForPaymentMethodsResponse ccfListResponse;
    private String orderId;
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean isReady;
    public String redirectUrl;
    private boolean isPrimeBundleAvailable;
    private List<Offer> rewardOffers;
    private Booking booking;
    private String statusMessage;
    private boolean optionSelected;
    private double totalAmount;
    private Info selectedInfo;
    private String bookingReference;
    private String selectedUpiApp;
    private PayOptions payOptions;
    private String selectedBankName;
    private int redeemPoints;
    private ExpandableParentItemModel selectedParentItem;
    private String selectedOptionCode;
    private PaymentSharedViewModel fareSummary;
    private boolean flexPayEligible;
    private boolean isOptionEnabled;
    private String flexPayHintText;
    private String recordLocator;
    private int flexPayAmount;
    public String flexPayHoldTime;
    public boolean cardNumberEntered;
    private boolean isPaymentDataLoaded;
    private boolean isLoading;
    private double creditShellBalance;
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private ObservableBoolean isTermsChecked = new ObservableBoolean(false);
    private double appliedDeduction = -1.0;
    private SingleLiveEvent<Integer> uiEvent = new SingleLiveEvent<>();
    private ObservableBoolean isRedeemApplied = new ObservableBoolean(false);
    private String redeemInput = "0";
    private String contactLastNameOrEmail = "";
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private boolean isRewardsLoaded = false;
    private boolean hasTravelAssist = false;
    private List<String> promoCodesList = new ArrayList<>();
    private boolean isRedeemEnabled = false;
    private SingleLiveEvent<String> paymentErrorMessage = new SingleLiveEvent<>();
    private final PaymentsRequestManager paymentsRequestManager;

    private void onPaymentOptionsResponse(PaymentUpiResponse response) {
        // Expects every level of the nested payment options chain to be present; only the flex
        // payment block is checked for null.
        payOptions = response.getCcAvenuePaymentOptions().getPaymentOptions().getGetJsonDataResponse().getPayOptions();
        netBankingOptions = PaymentsRequestManager.getInstance().getSelectedNetBankingOption(payOptions);
        walletOptions = PaymentsRequestManager.getInstance().getSelectedWalletOption(payOptions);
        upiOptions = PaymentsRequestManager.getInstance().getSelectedUpiOptions(payOptions);
        boolean eligible;
        // A missing flex payment block means not eligible. The hold time, amount and hint are set
        // only when eligible, so otherwise they keep earlier values.
        if (response.getFlexPayment() == null) {
            eligible = false;
        } else {
            eligible = response.getFlexPayment().getIsEligible();
        }
        flexPayEligible = eligible;
        if (eligible) {
            flexPayHoldTime = StringUtils.isEmpty(response.getFlexPayment().getHoldTime()) ? "" : response.getFlexPayment().getHoldTime();
            // Also stores the amount in flexPayAmount as part of building the text.
            String amountText = String.valueOf(flexPayAmount = response.getFlexPayment().getAmount());
            // "@" is replaced by the minimum amount and "#" by the hold time
            flexPayHintText = getLocalHintString("flexPayMinAmountHoldDays").replace("@", getCurrency() + " " + amountText).replace("#", flexPayHoldTime);
        }
        // Marks options as loaded whether or not flex pay is eligible.
        setPaymentOptionsLoaded(true);
    }

    private void prepareRewardOffers() {
        // With no rewards response, rewardOffers keeps its previous value.
        RewardsResponse response = StringResources.getRewardsResponse();
        if (response == null) {
            return;
        }
        List<Offer> offers = response.getRewardsComplimentaryOffers().getOffers();
        // Drop inactive offers and hidden offer entries
        Iterator<Offer> offerIterator = offers.iterator();
        while (offerIterator.hasNext()) {
            Offer offer = offerIterator.next();
            if (!offer.getIsActive()) {
                offerIterator.remove();
            }
            Iterator<Info> infoIterator = offer.getInfo().iterator();
            while (infoIterator.hasNext()) {
                if (!infoIterator.next().isVisible()) {
                    infoIterator.remove();
                }
            }
        }
        for (Offer offer : offers) {
            for (int index = 0; index < offer.getInfo().size(); index++) {
                Info info = offer.getInfo().get(index);
                // With no offer selected, every info is reset to not applied and enabled, and the
                // matching fare summary flags are cleared.
                if (getSelectedOffer() == null) {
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
                }
                // This runs after the reset above, so an unavailable prime bundle stays disabled
                // even though the reset enabled it.
                if (!isPrimeBundleAvailable && !StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                    info.setEnabled(false);
                }
                // The index uses the position after hidden infos were removed, e.g. title "Offers"
                // and position 2 give "Offers 2".
                info.setInfoCustomIndex(offer.getTitle() + " " + index);
                // A claimed promo whose reference equals the info type disables that info,
                // overriding any enable set above. welcomeBenefitPromos must be non-null here.
                for (WelcomeBenefitPromoResponse promo : welcomeBenefitPromos) {
                    if (promo.getPrcStatus().equalsIgnoreCase("CLAIMED")
                            && StringUtils.equalsValue(info.getType(), promo.getPrcReference())) {
                        info.setClaimed(true);
                        info.setEnabled(false);
                    }
                }
            }
        }
        // rewardOffers is rebuilt from scratch on each call, as new Offer objects holding only the
        // listed infos.
        rewardOffers = new ArrayList<>();
        for (Offer offer : offers) {
            Offer visibleOffer = new Offer();
            visibleOffer.setIsActive(offer.getIsActive());
            visibleOffer.setTitle(offer.getTitle());
            visibleOffer.setType(offer.getType());
            List<Info> list = new ArrayList<>();
            for (Info info : offer.getInfo()) {
                for (WelcomeBenefitPromoResponse promo : welcomeBenefitPromos) {
                    // An info is listed when it is visible and is either the prime bundle or has a
                    // type matching this promo's reference. The prime bundle matches whatever the
                    // promo, so when welcomeBenefitPromos is empty nothing is listed, not even the
                    // prime bundle.
                    if (info.isVisible() && (!StringUtils.isEmpty(info.getInfoOfferName())
                            && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")
                            || StringUtils.equalsValue(info.getType(), promo.getPrcReference()))) {
                        // A promo that is claimed or still in progress locks its matching info:
                        // claimed, not applied, disabled, with its fare summary flag cleared. It
                        // is still added to the list, so it shows as claimed rather than
                        // vanishing.
                        if ((promo.getPrcStatus().equalsIgnoreCase("CLAIMED")
                                || promo.getPrcStatus().equalsIgnoreCase("IN_PROGRESS"))
                                && StringUtils.equalsValue(info.getType(), promo.getPrcReference())) {
                            info.setClaimed(true);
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
                            info.setEnabled(false);
                        }
                        list.add(info);
                        // The prime bundle matches every promo, so the promo loop stops after its
                        // first add to keep it to one entry.
                        if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                            break;
                        }
                    }
                }
            }
            // Offers left with no listed info are dropped from rewardOffers.
            if (!CollectionUtils.isEmpty(list)) {
                visibleOffer.setInfo(list);
                rewardOffers.add(visibleOffer);
            }
        }
    }

    private void setupHowItWorksLink(Context context, TextView view) {
        ClickableSpan howItWorksSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PaymentOptionsViewModel.this.uiEvent.setValue(1305);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Keeps the span's other link styling but drops the underline.
                paint.setUnderlineText(false);
            }
        };
        view.setMovementMethod(LinkMovementMethod.getInstance());
        String label = StringResources.getString("howWork");
        // The whole label is passed as both text and clickable part, so all of it is the link.
        view.setText(buildClickableText(howItWorksSpan, label, label));
    }

    private void onOptionsLoadError(AlertResult error) {
        setRewardsLoading(false);
        getEventLiveData().setValue(2);
    }

    private void openPaymentWebForm(String html) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("html_string", html);
        EventTracker.getInstance().logEvent("navigate_to_web", bookingReference, getPaymentMethodCode(), "", "", "Not Defined");
        navigatorHelper.openWebView(bundle, 1001);
    }

    private void setOptionEnabled(boolean isOptionEnabled) {
        this.isOptionEnabled = isOptionEnabled;
        notifyPropertyChanged(1016);
    }

    private CreditShellRequest buildCreditShellRequest() {
        CreditShellRequest request = new CreditShellRequest();
        // Redeem points and promo codes go out only when the credit shell balance covers the base
        // amount minus the applied deduction; otherwise zero points and an empty promo list are
        // sent. appliedDeduction starts at -1.0, so before any deduction the bar is base plus one:
        // with a base of 5000 the balance must be at least 5001.
        if (creditShellBalance < getBaseAmount() - appliedDeduction) {
            request.setRedeemPoints(0);
            request.setPromoCodesList(new ArrayList<>());
        } else {
            request.setRedeemPoints(redeemPoints);
            // When the balance covers the amount but no promo codes are held, the promo list is
            // left at whatever the new request starts with, not set to an empty list.
            if (!CollectionUtils.isEmpty(promoCodesList)) {
                request.setPromoCodesList(promoCodesList);
            }
        }
        Request amountRequest = new Request();
        double dueAmount = balanceDue;
        double payableAmount = isRedeemApplied.get() ? balanceDue - redeemPoints : dueAmount;
        // The amount sent is the smaller of the balance and what is payable. With redeem applied,
        // due 4000, points 500 and a balance of 3000, min(3000, 3500) gives 3000.
        amountRequest.setAmount(Math.min(creditShellBalance, payableAmount));
        Validation validation = new Validation();
        // The contact text counts as an email only if it contains "@" and its trimmed, lower-cased
        // form passes validation, and it is sent in that form. Anything else, including an empty
        // string, is sent as a trimmed last name with its case kept.
        if (contactLastNameOrEmail.contains("@") && StringUtils.isValidEmail(contactLastNameOrEmail.trim().toLowerCase())) {
            validation.setEmailAddress(contactLastNameOrEmail.trim().toLowerCase());
        } else {
            validation.setLastName(contactLastNameOrEmail.trim());
        }
        // recordLocator must be set before this runs, since it is trimmed without a null check.
        validation.setRecordLocator(recordLocator.trim());
        request.setRequest(amountRequest);
        request.setValidation(validation);
        return request;
    }

    private void onPayLaterResponse(PayLaterResponse response) {
        // A null response and an empty redirect URL are both treated as a failed booking.
        if (response == null || StringUtils.isEmpty(response.getRedirectUrl())) {
            showPaymentError("Error occurred while creating booking");
        } else {
            orderId = response.getOrderId();
            // The order id is stored on the shared manager before the view is told to follow the
            // redirect.
            PaymentsRequestManager.getInstance().setLastOrderId(orderId);
            redirectUrl = response.getRedirectUrl();
            Log.e("Url", "@@@" + redirectUrl);
            triggerEventToView(3000);
        }
    }

    /**
     * Checks run in order: bank chosen, terms accepted, payment data loaded. Only the first
     * failure's message is posted, and an empty bank code counts as no selection.
     */
    private boolean validateNetBankingSelection() {
        if (getSelectedBankCode() != null && getSelectedBankCode().length() > 0) {
            if (!isTermsChecked.get()) {
                errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
                return false;
            }
            if (!isPaymentDataLoaded) {
                errorMessage.setValue(StringResources.getString("apiError"));
                return false;
            }
            return true;
        }
        errorMessage.setValue(StringResources.getString("pleaseSelectBank"));
        return false;
    }

    private void setSelectedBankName(String selectedBankName) {
        this.selectedBankName = selectedBankName;
        notifyPropertyChanged(81);
    }

    private void setupTermsLink(Context context, TextView view) {
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PaymentOptionsViewModel.this.navigatorHelper.openUrl(StringUtils.getUrl("termsAndConditions"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        };
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the terms label inside the view's current text becomes clickable, so the view must
        // already hold its text.
        view.setText(buildClickableText(termsSpan, view.getText().toString(), StringResources.getString("termsCamelCase")));
    }

    private void fetchRewardPoints(boolean refresh) {
        PaymentOptionsViewModel model = this;
        execute(true, true, PaymentsRequestManager.getInstance().getRewardPoints(new GetRewardsPointsRequest()),
                response -> model.onRewardPointsResponse(refresh, response), error -> model.onRewardPointsError(error));
    }

    private double getTotalAmount() {
        return totalAmount;
    }

    private void onPayLaterError(AlertResult error) {
        showPaymentError(error.getMessage());
    }

    private void setSelectedOptionCode(String selectedOptionCode) {
        this.selectedOptionCode = selectedOptionCode;
    }

    private void setSelectedInfo(Info selectedInfo) {
        this.selectedInfo = selectedInfo;
        notifyPropertyChanged(1024);
    }

    private void createTravelAssistPolicy(TravelAssistCreatePolicyRequest request, ApiResponse<CommitBookingResponse> result) {
        PaymentOptionsViewModel model = this;
        // The commit result is handed on to both handlers so either outcome can carry on with it.
        execute(true, false, paymentsRequestManager.createTravelAssistancePolicy(request),
                response -> model.onTravelAssistPolicyCreated(result, response),
                error -> model.onTravelAssistPolicyError(result, error));
    }

    private void updateBalanceDue() {
        Booking currentBooking = booking;
        if (currentBooking != null) {
            // balanceDue is overwritten before the amount is updated. A null booking leaves both
            // unchanged.
            updateAmountToPay(balanceDue = currentBooking.getBookingPriceBreakdown().getBalanceDue());
        }
    }

    // When proceeding to razorpay
    private void onRazorPayOrderCreated(boolean toPayFromInstalledApp, IndigoRazorPayResponse response) {
        RazorPayPaymentCreateRequest razorPayPaymentCreateRequest = response.getRazorPayPaymentCreateRequest();
        RazorPayModel razorPayModel = new RazorPayModel();
        orderId = response.getOrderId();
        razorPayModel.setOrderId(orderId);
        razorPayModel.setAmount(razorPayPaymentCreateRequest.getAmount());
        razorPayModel.setVpa(getUpiIdValue());
        razorPayModel.setEmailId(razorPayPaymentCreateRequest.getEmail());
        razorPayModel.setMobileNo(razorPayPaymentCreateRequest.getContact());
        razorPayModel.setCurrency(razorPayPaymentCreateRequest.getCurrency());
        razorPayModel.setToPayFromInstalledApp(toPayFromInstalledApp);
        // upiOptions must already be filled by onPaymentOptionsResponse. If several cards match
        // the app name the last wins; if none match, no package is set.
        for (Card card : upiOptions)
            if (card.getCardName().equalsIgnoreCase(getSelectedUpiAppName()))
                razorPayModel.setSelectedUpiPackage(card.getPayOptDesc());

        // The display amount comes from getBaseAmount, not from the amount in the create request.
        razorPayModel.setAmountToPayWithCurrencyCode(CollectionUtils.formatAmount(getCurrencyCode(), getBaseAmount()));
        // The model reaches the view only through fareSummary, but the event below is logged
        // either way.
        if (fareSummary != null) {
            fareSummary.getRazorPayModel().setValue(razorPayModel);
        }
        EventTracker.getInstance().logEvent("initiate_razor_pay", bookingReference, getPaymentMethodCode(), orderId, "", "success");
    }

    private void setCardType(String cardType) {
        this.cardType = cardType;
        notifyPropertyChanged(112);
    }

    public static void bindCvvInput(AppCompatEditText editText, PaymentOptionsViewModel paymentOptionsViewModel, boolean cvvReqd) {
        if (cvvReqd) {
            // cardType must be non-null when a CVV is required. The formatted length is the digit
            // count plus separators: 16 digits in groups of four give 19, 19 digits give 23, and
            // 15 Amex digits in three groups give 18.
            if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Mastercard")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_mastercard, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Visa")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_visa, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Maestro")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_maestero, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 19;
                cardFormattedLength = 23;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Rupay")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_rupay_card, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Amex")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_amex, 0);
                // Amex uses a four-digit CVV and its own hint. Every other recognised type uses
                // three digits.
                cvvLengthHolder.set(4);
                cvvHint.set(StringResources.getString("amexCvvPlaceHolder") + "");
                cardDigitsLength = 15;
                cardFormattedLength = 18;
            } else
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Returns true at the first PRT or PRI service charge. It returns false as soon as a passenger
     * has no fees or a fee has no service charges, without looking at later passengers.
     */
    private boolean hasPrtOrPriFees() {
        if (booking != null) {
            if (CollectionUtils.isEmpty(booking.getPassengers())) return false;
            for (Passenger passenger : booking.getPassengers()) {
                PassengerValue passengerValue = passenger.getValue();
                if (CollectionUtils.isEmpty(passengerValue.getFees())) return false;
                for (PassengerFee passengerFee : passengerValue.getFees()) {
                    if (CollectionUtils.isEmpty(passengerFee.getServiceCharges())) return false;
                    for (ServiceChargeBookingDetails serviceChargeBookingDetail : passengerFee.getServiceCharges()) {
                        if (StringUtils.equalsText(serviceChargeBookingDetail.getTicketCode(), "PRT") || StringUtils.equalsText(serviceChargeBookingDetail.getTicketCode(), "PRI"))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    private void onRazorPayError(AlertResult error) {
        Analytics2.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
        EventTracker.getInstance().logEvent("initiate_razor_pay", bookingReference, getPaymentMethodCode(), orderId, "", "failed");
        Log.d("PaymentOptionsViewModel", "initiateRazorPayPaymentApiCall: " + error.getMessage());
    }

    public static void bindPaymentOptionsGrid(RecyclerView view, PaymentOptionsViewModel model, ExpandableParentItemModel parentItem) {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), gridSpanCount));
        view.setNestedScrollingEnabled(false);
        List<Card> list = model.getPaymentCards();
        // An empty or null card list leaves any earlier adapter in place.
        if (!CollectionUtils.isEmpty(list)) {
            view.setAdapter(new PaymentCardAdapter(list, model, parentItem, false));
        }
    }

    public static void bindEditTextEnabled(EditText editText, boolean visible) {
        // Shakes only when the flag is true; false does nothing.
        if (visible) {
            shakeViews(new View[]{editText});
        }
    }

    /**
     * The match is case-sensitive on each comment's text. booking and its comments must be
     * non-null.
     */
    private boolean hasNoCovermoreComment() {
        for (BookingComment comment : booking.getComments()) {
            if (comment.getText().contains("Covermore")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Branch order matters. The SDK path needs an SDK-capable item and no web form, a web form
     * always wins otherwise, and the error path is left only for no form on a non-SDK item.
     * selectedParentItem must be set before a successful response arrives.
     */
    private void onAddPaymentResponse(ApiResponse result) {
        if (result.state.status.equals(ResponseStatus.SUCCESS)) {
            Object data = result.data;
            if (data != null && ((AddPaymentResponse) data).getData() != null
                    && ((AddPaymentResponse) result.data).getData().getIndigoPaymentsPostRoute() != null) {
                IndigoPaymentsPostRoute indigoPaymentsPostRoute = ((AddPaymentResponse) result.data).getData()
                        .getIndigoPaymentsPostRoute();
                // Without a web form the payment goes through the CCAvenue SDK
                if (selectedParentItem.isAvailableOnCcAvanueSDK() && TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                    startCcAvenuePayment(indigoPaymentsPostRoute.getResponseHash(), indigoPaymentsPostRoute.getAccessCode(),
                            indigoPaymentsPostRoute.getIndigoTransactionId(), indigoPaymentsPostRoute.getMerchantId(),
                            indigoPaymentsPostRoute.getAmount(), indigoPaymentsPostRoute.getCurrency());
                    return;
                }
                if (!TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                    openPaymentWebForm(indigoPaymentsPostRoute.getWebForm());
                    if (!TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                        EventTracker.getInstance().logEvent("create_payment_request", bookingReference, getPaymentMethodCode(), "", "", "success");
                    }
                    return;
                }
                if (TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm()) && !selectedParentItem.isAvailableOnCcAvanueSDK()) {
                    EventTracker.getInstance().logEvent("create_payment_request", bookingReference, getPaymentMethodCode(), "", "", "failed");
                    stateLiveData.setValue(ViewState.error(StringResources.getString("apiError")));
                    resetPaymentState();
                    Analytics2.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
                    Analytics2.trackPaymentStatus(App.getInstance().analyticsTracker, !isExistingBooking(), false, "Failed", "Cancelled",
                            App.getInstance().getCurrentScreen(), booking.getRecordLocator(), "",
                            StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
                }
                return;
            }
        }
        // A non-success status or a response without a post route only records the failed status;
        // it neither resets the payment state nor posts an error state.
        Analytics2.trackPaymentStatus(App.getInstance().analyticsTracker, !isExistingBooking(), false, "Failed", "Cancelled",
                App.getInstance().getCurrentScreen(), booking.getRecordLocator(), "", StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount());
    }

    public static void bindImageResource(AppCompatImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    private void onAddPaymentError(AlertResult error) {
        EventTracker.getInstance().logEvent("create_payment_request", bookingReference, getPaymentMethodCode(), "", "", "failed");
        resetPaymentState();
        Analytics2.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
        // Unlike the response path, this records the server error code with the failure.
        Analytics2.trackPaymentStatus(App.getInstance().analyticsTracker, !isExistingBooking(), false, "Failed", "Cancelled",
                App.getInstance().getCurrentScreen(), booking.getRecordLocator(), String.valueOf(error.getCode()),
                StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
    }
}
