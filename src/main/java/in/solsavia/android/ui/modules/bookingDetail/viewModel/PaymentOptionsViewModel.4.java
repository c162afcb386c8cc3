package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import utils.BookingConstants;
import utils.CheckInUtils;
import utils.CollectionUtils;
import utils.DateUtils;
import utils.StringResources;
import utils.StringUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AlertResult;
import common.AnalyticsManager;
import common.ApiResponse;
import common.MutableEvent;
import common.ResponseStatus;
import common.StateEvent;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.fare.FareCalculation;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse;
import in.solsavia.android.data.local.payment.model.CCFListForPaymentMethodsResponse;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.local.session.model.PersonAccount;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.Plan;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.ccf.response.CcfResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.hold.response.HoldAndPayResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;

import io.github.wax911.library.model.body.GraphContainer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callbacks.PaymentCallbacks;

import java.util.Map;

import cards.CardListeners;

import banks.BankListeners;

import fare.FareSummaryView;

import adapters.CardAdapter;

import session.AppSession;

import tracking.EventTracker;

import analytics.PaymentEventLogger;

import logging.Logger;

public class PaymentOptionsViewModel extends BaseViewModel
        implements CardListeners.Listener, BankListeners.Listener, PaymentCallbacks {

    /**
     * This value is static, so every instance lays out cards in the same column count.
     */
    private static int gridSpanCount = 3;
    private boolean ccfFeeApplied;
    private int paymentTab;
    private String serverTimeUtc;
    private boolean isCardFormVisible;
    private CCFListForPaymentMethodsResponse ccfListResponse;
    private boolean currencyMatches;
    private boolean alertVisible;
    private List<Offer> offers;
    private List<String> allPassengerKeys;
    private List<String> initialAmountHint;
    private Booking booking;
    private double balance;
    private String statusText;
    private boolean isPromoValid;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private String paymentMethod;
    private String cardHolderName;
    private int redeemPoints;
    private FareSummaryView fareSummary;
    private boolean hasTravelAssist;
    private String paymentTypeCode;
    private String appliedPromoCode;
    private String ccfPaymentCode;
    private boolean feeApplied;
    private boolean isHoldAllowed;
    private int cancelWindowDays;
    private String payerName;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private boolean useRewards;
    private String upiId;
    private String savedCardNumber;
    private double amountDue;
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private boolean isSubmitEnabled = false;
    /**
     * -1.0 means no fee has been applied. resetCcfFee puts this value back.
     */
    private double ccfFeeAmount = -1.0;
    private ObservableBoolean isBookingEligible = new ObservableBoolean(true);
    private ObservableBoolean isCashOnly = new ObservableBoolean(false);
    private FareCalculation fareCalculation = new FareCalculation();
    private ObservableField<String> promoCodeText = new ObservableField<>("");
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private boolean isRewardsLoaded = false;
    private boolean isPaymentInProgress = false;
    private List<String> promoCodesList = new ArrayList<>();
    private double appliedRedeemAmount = 0.0;
    private HashMap<String, Double> amountByType = new HashMap<>();
    private MutableEvent<String> paymentErrorMessage = new MutableEvent<>();
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    public static void updatePayButtonText(Button btnPay, double amount,
                                           ExpandableParentItemModel item, PaymentOptionsViewModel vm) {
        if (item.isIndigoCashItemSelected()) {
            // The redeemable amount is refreshed first so that the payable amount formatted below
            // reflects it.
            vm.updateRedeemableAmount();
            String displayVal = CollectionUtils.formatPrice(vm.getCurrencyCode(), vm.getIndigoCashPayableAmount());
            btnPay.setText(String.format(StringResources.getString("payUAmountCount"), displayVal));
        } else {
            String displayVal = CollectionUtils.formatPrice(vm.getCurrencyCode(), vm.getBaseAmount());
            btnPay.setText(String.format(StringResources.getString("payUAmountCount"), displayVal));
        }
    }

    private void onBookingResponse(boolean isNewBooking, boolean isRev, ApiResponse r) {
        if (r.state.getStatus().equals(ResponseStatus.SUCCESS) && r.getData() != null) {
            Object data = r.data;
            if (data != null && ((IndigoUserBookingRoute) ((GraphContainer) data).getData()).getBooking() != null) {
                IndigoUserBookingRoute route = (IndigoUserBookingRoute) ((GraphContainer) data).getData();
                booking = route.getBooking();

                // The booking's own promotion code is re-applied only for existing bookings, and
                // only while no waive-off promo route is set.
                if (!StringUtils.isNullOrEmpty(booking.getTypeOfSale().getPromotionCode())
                        && waiveOffPromoRoute == null && isExistingBooking()) {
                    applyPromoCode(booking.getTypeOfSale().getPromotionCode(), "");
                }

                // The shared request manager gets the booking before the view and contact details
                // are filled from it.
                BookingRequestManager.getInstance().setBooking(booking);
                pushBookingToView();
                prefillContactDetails();

                if (isNewBooking) {
                    loadMastercardOption();
                }

                if (isRev) {
                    if (route.getServerInfo() != null) {
                        serverTimeUtc = route.getServerInfo().getServerTimeUtc();
                    }

                    Person p = UserRequestManager.getInstance().getPersonInfo();
                    if (p != null && booking.isIamTravelling(p)) {
                        isSubmitEnabled = true;
                    }

                    PersonAccount pa = UserRequestManager.getInstance().getSessionData().getPersonAccount();
                    if (pa != null && !TextUtils.isEmpty(pa.getCurrencyCode())
                            && StringUtils.isEqual(booking.getCurrencyCode(), pa.getCurrencyCode())) {
                        currencyMatches = true;
                    }
                    loadUserDetails();
                    refreshPriceBreakdown();

                    // The loyalty path needs all four conditions: logged in, INR, an approved
                    // loyalty card and an existing booking. Both key lists start empty before it
                    // loads.
                    if (UserRequestManager.getInstance().isLogined() && "INR".equalsIgnoreCase(booking.getCurrencyCode()) && UserRequestManager.getInstance().isLoyaltyCardApproved() && isExistingBooking()) {
                        allPassengerKeys = new ArrayList<>();
                        initialAmountHint = new ArrayList<>();
                        loadLoyaltyBooking(booking);
                    } else {
                        onBookingLoaded(booking);
                    }

                    isBookingEligible.set(CheckInUtils.isEligible(booking));
                    // The journey list must not be empty, or get(0) throws. hasTravelAssist is
                    // true when departure is at least cancelWindowDays away, for example 10 days
                    // out against a window of 7. The view is notified only when the first journey
                    // has a designator.
                    if (booking.getJourneys().get(0) != null && booking.getJourneys().get(0).getDesignator() != null) {
                        if (DateUtils.getDaysDifference(DateUtils.getInstance().getCurrentDateTime(),
                                booking.getJourneys().get(0).getDesignator().getDeparture()) >= this.cancelWindowDays) {
                            hasTravelAssist = true;
                        } else {
                            hasTravelAssist = false;
                        }

                        notifyChange();
                    }
                } else if (!isCardFormVisible && !indigoCashApplied.get() && isHoldAllowed) {
                    updateRedeemButtonText();
                }

                // These two run after every successful booking response, whichever branch was
                // taken.
                refreshRewards();
                removeRedeemAmountFromTotal();
                return;
            }
        }
        // A failed status, missing data or a booking-less route all end here with the generic
        // error.
        stateLiveData.setValue(StateEvent.error(StringResources.getString("apiError")));
    }

    private void setCurrency(Booking b) {
        this.setCurrencyCode(b.getCurrencyCode());
        this.setCurrencySymbol(b.getCurrencySymbol());
    }

    public static void setTextBold(TextView tv, boolean shouldSetBold) {
        if (shouldSetBold) {
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    private boolean isPhoneEmpty() {
        return TextUtils.isEmpty(getMobileNumber());
    }

    private void onCcfFeeResponse(String promo, ApiResponse r) {
        if (r.state.status.equals(ResponseStatus.SUCCESS)) {
            Object data = r.data;
            if (data != null && ((CcfResponse) data).getData() != null
                    && ((CcfResponse) r.data).getData().getFeeAmount() != null) {
                // The fee is applied only once per payment code
                if (!promo.equalsIgnoreCase(ccfPaymentCode)) {
                    if (fareSummary != null) {
                        fareSummary.setConvenienceFee(((CcfResponse) r.data).getData().getFeeAmount());
                    }

                    feeApplied = true;
                    ccfPaymentCode = promo;

                    ccfFeeAmount = ((CcfResponse) r.data).getData().getFeeAmount();
                    ccfFeeApplied = true;

                    removeRedeemAmountFromTotal();

                    AppSession session = App.getInstance().getSession();
                    // Each fee applied here is added on top of the session total, and an earlier
                    // fee is not taken off at this point: a total of 5000 with a fee of 120
                    // becomes 5120, and a later fee of 150 for another code makes it 5270.
                    session.setTotalAmount(session.getTotalAmount() + ccfFeeAmount);

                    if (booking != null && booking.getBookingPriceBreakdown() != null &&
                            booking.getBookingPriceBreakdown().getJourneyTotals() != null) {
                        session.setTotalDiscount(String.valueOf(booking.getBookingPriceBreakdown().getJourneyTotals().getTotalDiscount()));
                    }

                    App.getInstance().setSession(session);
                    AnalyticsManager.INSTANCE.trackConvenienceFee(getBaseAmount());
                }
                // A repeat response for the code already applied changes nothing and posts no
                // error.
                return;
            }
        }
        // Any non-success response, or one with no data or no fee amount, clears feeApplied and
        // posts the generic API error. The stored code and amount are kept.
        feeApplied = false;
        stateLiveData.setValue(StateEvent.error(StringResources.getString("apiError")));
    }

    public static void setupCardGrid(RecyclerView rv, PaymentOptionsViewModel vm, ExpandableParentItemModel it) {
        GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), gridSpanCount);
        rv.setLayoutManager(layoutManager);
        // The grid then scrolls with its parent instead of on its own.
        rv.setNestedScrollingEnabled(false);
        List<Card> cards = vm.getCardList();
        rv.setAdapter(new CardAdapter(cards, vm, it, false));
    }

    private void resetCcfFee() {
        feeApplied = false;
        ccfFeeApplied = false;
        ccfFeeAmount = -1.0;
        // With the code cleared, the next fee response for any code passes the once-per-code
        // check, because equalsIgnoreCase(null) is false.
        ccfPaymentCode = null;

        this.resetPaymentState(false, true);
    }

    private boolean isRewardsCard(String card) {
        CheckInUtils.getConfiguration().getValidRewardsCard();
        CheckInUtils.getConfiguration().getValidRewardsXlCard();

        // The card string must hold at least six characters, or substring throws. Its first six
        // are compared against the configured reward BINs, and an empty list gives false.
        String bin = card.substring(0, 6);

        for (String id : CheckInUtils.getConfiguration().getValidRewardCardBin()) {
            if (StringUtils.isEqual(bin, id)) {
                return true;
            }
        }

        return false;
    }

    private void onCcfFeeError(AlertResult res) {
        feeApplied = false;
    }

    private void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyPropertyChanged(220);
    }

    private void showUpiAlert() {
        showSnackBar(StringResources.getString("upiAlertMsg"));
    }

    // Adds or subtracts the redeemed points depending on promo code and cash-only state
    private double getPayableBalance() {
        double bal = this.getBooking().getBalanceDue();
        // With a promo code, cash-only subtracts the redeemed points and otherwise adds them.
        // Without one, only cash-only changes the balance. For a balance of 5000 and 200 points:
        // promo and not cash-only gives 5200, no promo and not cash-only gives 5000, and cash-only
        // gives 4800.
        if (!StringUtils.isNullOrEmpty(appliedPromoCode)) {
            if (isCashOnly.get()) bal -= redeemPoints;
            else if (!isCashOnly.get()) bal += redeemPoints;
        } else if (isCashOnly.get()) {
            bal -= redeemPoints;
        }
        return bal;
    }

    private void refreshRewards() {
        double amt;

        // The amount sent as other-form-of-payment covers the balance plus any promo redeem
        // amount, and amountDue as well once IndigoCash is applied. With balance 3000, redeem 500
        // and due 1000, that is 4500 when applied and 3500 when not. Cash-only sends no request.
        if (hasIndigoCash() && !isCashOnly.get()) {
            if (indigoCashApplied.get()) {
                amt = amountDue + balance + appliedRedeemAmount;
            } else {
                amt = balance + appliedRedeemAmount;
            }

            GetRewardsPointsRequest req = new GetRewardsPointsRequest();
            req.setOtherFOPAmount(amt);

            execute(true, true, PaymentsRequestManager.getInstance().getRewardPoints(req),
                    r -> onRewardPointsLoaded(r),
                    e -> onRewardPointsError(e));
        }

        if (isCashOnly.get()) {
            applyRedeemPoints();
        }
    }

    private boolean hasWheelchairSsr() {
        if (booking != null) {
            for (Journey_ journey : booking.getJourneys()) {
                for (Segment segment : journey.getSegments()) {
                    for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                        for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                            // Either wheelchair code on any passenger in any segment is enough. A
                            // null booking gives false.
                            if (StringUtils.isEqual(ssr.getSsrCode(), "WCHC") || StringUtils.isEqual(ssr.getSsrCode(), "WCHR")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void onCommitBookingResponse(String pnr, ApiResponse r) {
        boolean createPolicy = isTravelAssistSelected() && isTravelAssistAvailable();
        // The record locator is read without null checks, so a response reaching this method must
        // carry the commit route.
        String recordLocator = ((CommitBookingResponse) r.getData()).getData().getIndigoBookingCommitRoute()
                .getRecordLocator();
        if (!StringUtils.isNullOrEmpty(pnr)) {
            EventTracker.getInstance().logEvent("pnr_generation", paymentMethod, getPaymentMethodCode(), pnr, recordLocator, "success");
        }
        // A policy is created only when travel assist is both selected and available. Otherwise
        // the booking is committed straight away.
        if (!createPolicy) {
            onBookingCommitted(r);
        } else {
            TravelAssistCreatePolicyRequest request = new TravelAssistCreatePolicyRequest();
            Plan plan = new Plan();
            plan.setPlanName(getTravelAssistPlanName());
            TravelDetails details = new TravelDetails();
            // The policy spans from the first journey's departure to the last journey's arrival.
            // Spaces in the formatted dates become hyphens.
            String departure = getBooking().getJourneys().first().getDesignator().getDeparture();
            String arrival = getBooking().getJourneys().last().getDesignator().getArrival();
            details.setDepartureDate(DateUtils.formatDate(departure).replace(" ", "-"));
            details.setArrivalDate(DateUtils.formatDate(arrival).replace(" ", "-"));
            // The count includes both ends, so a departure and arrival on the same day gives 1
            // day.
            details.setDays(DateUtils.getDaysBetween(departure, arrival) + 1);
            request.setPlan(plan);
            request.setTravelDetails(details);
            createTravelAssistPolicy(request, r);
        }
    }

    private void showPaymentFailedAlert(String message) {
        StateEvent ev = StateEvent.create(message, -1);
        ev.setAlert(new AlertResult(message, 888));
        ev.setDisplayType(BookingConstants.DisplayType.ALERT_DIALOG);
        publishState(ev);
    }

    private String getPhoneWithCode() {
        String number = getContactNumber();
        if (!StringUtils.isNullOrEmpty(countryCode.get()) && !countryCode.get().contains("91")) {
            // The country code is prefixed with a "*" separator only when it is set and does not
            // contain "91". Every "+" is then stripped, so "+44" with "7700" becomes "44*7700".
            number = countryCode.get() + "*" + getContactNumber();
        }
        if (number.contains("+")) number = number.replace("+", "");
        return number;
    }

    private void applyWaiveOffPromo(IndigoWaiveOffPromoSsrsRoute res) {
        this.waiveOffPromoRoute = res;
        fareCalculation.setIndigoWaiveOffPromoSsrsRoute(res);
        // The card form is hidden and progress shown as soon as the waive-off route is stored.
        updateCardFormVisibility(false);
        isProgressVisible.setValue(Boolean.TRUE);
    }

    private void onPaymentFailure(String pnr, AlertResult alert) {
        if (!StringUtils.isNullOrEmpty(pnr)) {
            EventTracker.getInstance().logEvent("pnr_generation", paymentMethod, getPaymentMethodCode(), pnr, "", "failed");
        }

        showPaymentFailedAlert(String.format(StringResources.getString("paymentFailedCount"), pnr));

        // The failure dialog is always shown. Only codes other than -4 report the redeem amount
        // and log the failure events.
        if (alert.getCode() != -4) {
            reportRedeemAmount();
            PaymentEventLogger.logScreenEvent(App.getInstance().getSession(), "PaymentOptions", true);
            PaymentEventLogger.logBookingEvent(App.getInstance().appContext, !isExistingBooking(), false, "Failed", "Cancelled", App.getInstance().getSession(), booking.getRecordLocator(), String.valueOf(alert.getCode()), StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        }
    }

    private boolean validateCardFields() {
        errorMessage.setValue(StringResources.getString("cardValidation"));
        return false;
    }

    private static void logWaiveOffError(AlertResult error) {
        Logger.logError("WAIVE", "ERRO R@@: " + error.getMessage());
    }

    private void onHoldAndPayResponse(ApiResponse resp) {
        if (resp.state.status.equals(ResponseStatus.SUCCESS)) {
            Object data = resp.data;
            if (data != null && ((CommitBookingResponse) data).getData() != null
                    && ((CommitBookingResponse) resp.data).getData().getIndigoBookingCommitRoute() != null
                    && !TextUtils.isEmpty(((CommitBookingResponse) resp.data).getData().getIndigoBookingCommitRoute()
                    .getRecordLocator())) {
                // Navigation happens only when a non-empty record locator comes back. Any other
                // response is dropped without an error.
                String recordLocator = ((CommitBookingResponse) resp.data).getData().getIndigoBookingCommitRoute().getRecordLocator();
                paymentMethod = "Hold and Pay Later";
                EventTracker.getInstance().logEvent("create_payment_request", "hold_and_pay_later", "hold_and_pay_later", "", recordLocator, "success");

                navigateToBookingDetails(recordLocator);
            }
        }
    }

    private static void shakeViews(View[] views) {
        // The array must not be empty, because the first view supplies the context. Without a
        // vibrator only the animation runs, and all views share one animation instance.
        View firstView = views[0];
        Vibrator vibrator = (Vibrator) firstView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100L);
        }

        Animation anim = AnimationUtils.loadAnimation(firstView.getContext(), R.anim.shake);
        for (View v : views) {
            v.startAnimation(anim);
        }
    }

    private List<Offer> getOffers() {
        return offers;
    }

    private void onPromoCodeApplied(String code, ApiResponse r) {
        // An empty or missing promo list leaves every total and flag unchanged.
        if (r.getData() != null && ((ApplyPromoCodeResponse) r.getData()).getApplyPromoCodeData() != null
                && !CollectionUtils.isNullOrEmpty(((ApplyPromoCodeResponse) r.getData()).getApplyPromoCodeData().getPromos())) {
            for (ApplyPromoCodeResponse.AppliedPromoResponse promo : ((ApplyPromoCodeResponse) r.getData())
                    .getApplyPromoCodeData().getPromos()) {
                // Only promos whose code matches the requested one count. appliedRedeemAmount
                // accumulates, so the same code applied twice adds its value twice, while
                // amountByType keeps only the latest value.
                if (StringUtils.isEqual(code, promo.getCode())) {
                    promoCodesList.add(promo.getCode());
                    appliedRedeemAmount += promo.getValue();
                    amountByType.put(promo.getCode(), promo.getValue());
                }
            }
            removeRedeemAmountFromTotal();
            refreshRewards();
            if (fareSummary != null) {
                // The discount is cut to an int, so 150.75 shows as 150.
                fareSummary.setPromoDiscount((int) appliedRedeemAmount);
            }
            setPromoApplied(true);
            refreshPromoState();
        }
    }

    private static void logHoldAndPayError(AlertResult error) {
        EventTracker.getInstance().logEvent("create_payment_request", "hold_and_pay_later", "hold_and_pay_later", "", "", "failed");
    }

    private void onRewardOfferError(Info offer, AlertResult error) {
        Logger.log("Error", "Error");
        offer.setApplied(false);
        // Names are matched ignoring case. fareSummary must be non-null whenever one of these
        // names matches.
        if (offer.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))
            fareSummary.setPrimeBundleApplied(false);
        if (offer.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500"))
            fareSummary.setFreeFlight1500Applied(false);
        if (offer.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000"))
            fareSummary.setFreeFlight3000Applied(false);
        // The offer is handed back only after its applied flag and summary flags are cleared.
        setSelectedInfo(offer);
    }

    private void onHoldCommitResponse(ArrayList pnrNotes, boolean updateWebComNote, String mWebComNoteText, String paymentMode, final HoldAndPayResponse resp) {
        if (resp.getData() != null && resp.getData().getIndigoBookingHoldCommitRoute() != null) {

            if (!StringUtils.isNullOrEmpty(resp.getData().getIndigoBookingHoldCommitRoute().getRecordLocator()) && isExistingBooking()) {
                // A note is posted only for an existing booking that has a record locator. With
                // updateWebComNote set, mWebComNoteText wins over the first note's "text".
                if ((!CollectionUtils.isNullOrEmpty(pnrNotes) && ((Map) pnrNotes.get(0)).containsKey("text")) || updateWebComNote) {
                    String pnrNote;
                    if (!updateWebComNote) {
                        pnrNote = (String) ((Map) pnrNotes.get(0)).get("text");
                    } else {
                        pnrNote = mWebComNoteText;
                    }

                    // The result of this call is not handled here.
                    paymentsRequestManager.executeNonHandlingAPI(paymentsRequestManager.commentHoldPnr(pnrNote));
                }
            }

            setAppliedPromoCode(resp.getData().getIndigoBookingHoldCommitRoute().getRecordLocator());
            setTransactionId(resp.getData().getIndigoBookingHoldCommitRoute().getIndigoTransactionId());
            setCounter(resp.getData().getIndigoBookingHoldCommitRoute().getHoldTime());

            getStatusEvent().setValue(paymentMode);
            setPromoValid(resp.getData().getIndigoBookingHoldCommitRoute().getIsHold());

            AppSession session = App.getInstance().getSession();
            session.setTransactionId(resp.getData().getIndigoBookingHoldCommitRoute().getIndigoTransactionId());
            App.getInstance().setSession(session);

            if (paymentMode.equalsIgnoreCase("Debit Card")) {
                AnalyticsManager.INSTANCE.trackDebitCardPayment(getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("Credit Card")) {
                AnalyticsManager.INSTANCE.trackCreditCardPayment(getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("Net Banking")) {
                AnalyticsManager.INSTANCE.trackNetBankingPayment(getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("OPTWLT")) {
                if (StringUtils.isEqual(savedCardNumber, "Mobikwik")) {
                    AnalyticsManager.INSTANCE.trackMobikwikPayment(getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "Paytm")) {
                    AnalyticsManager.INSTANCE.trackPaytmPayment(getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "Jana Cash")) {
                    AnalyticsManager.INSTANCE.trackJanaCashPayment(getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "PayZapp")) {
                    AnalyticsManager.INSTANCE.trackPayZappPayment(getBaseAmount());
                }
            }
        } else {
            // Any response without the hold-commit route takes this path.
            getTriggerEventToView().setValue(6);
            PaymentEventLogger.logScreenEvent(App.getInstance().getSession(), "PaymentOptions", true);
        }
    }

    public static void onTncClick(TextView tv, PaymentOptionsViewModel vm) {
        // A link matching the "tncSankash" text is left without a terms link.
        if (StringUtils.equalsIgnoreCase(tv.getText().toString(), StringResources.getString("tncSankash"))) return;
        vm.setupTermsLink(tv.getContext(), tv);
    }

    // Maps the selected payment method to the code sent with tracking events
    private String getPaymentMethodCode() {
        StringUtils.isEqual(paymentMethod, "Fly now pay later");
        if (StringUtils.isEqual(paymentMethod, "Wallet")) return getCardType();
        else if (StringUtils.isEqual(paymentMethod, "Net Banking")) return getSelectedBankName();
        else if (StringUtils.isEqual(paymentMethod, "UPI")) return TextUtils.isEmpty(getUpiId()) ? "razor_pay" : getUpiId();
        else if (StringUtils.isEqual(paymentMethod, "Credit Card") || StringUtils.isEqual(paymentMethod, "Debit Card")) return getSelectedBankCode();
        // Any other method, including null, falls back to "indigo_cash". UPI with no id reports
        // "razor_pay".
        return "indigo_cash";
    }

    // Moves focus between single-digit fields on delete and on entry
    private static boolean onCardDigitKey(EditText prev, EditText next, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            EditText text = (EditText) v;
            // Delete on an empty field moves back and returns true, consuming the key. Every other
            // path returns false, so the key still reaches the field.
            if (text.getText().toString().equalsIgnoreCase("") && prev != null) {
                prev.requestFocus();
                return true;
            }
            return false;
        } else if (((EditText) v).getText().toString().trim().length() == 1
                && event.getAction() == KeyEvent.ACTION_DOWN && next != null) {
            next.requestFocus();
        }
        return false;
    }

    private static void logCcfError(AlertResult error) {
        Logger.log("PaymentOptionsViewModel", "Error: " + error.getDescription());
    }

    private void setUseRewards(boolean use) {
        this.useRewards = use;
    }

    public static void bindConsentLink(TextView tv, PaymentOptionsViewModel vm) {
        vm.setupConsentLink(tv.getContext(), tv);
    }

    private static void onCardFieldFocus(EditText card, View view, boolean hasFocus) {
        if (hasFocus) {
            bindEditTextEnabled(card, true);
        } else {
            bindEditTextEnabled(card, false);
        }
    }
}
