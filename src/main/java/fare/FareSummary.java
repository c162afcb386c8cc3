package fare;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import core.OrderDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.payment.model.RazorPayModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods;
import in.solsavia.android.data.remote.payments.model.voucher.response.Data;
import in.solsavia.android.ui.base.BaseViewModel;

/**
 * The payment screen's own view model, shared with its payment options: the booking and the fare summary the options
 * change (discounts, convenience fee, benefits, payable amount), and the gateway hand-offs the screen starts (a card
 * order for the card gateway, a UPI order for Razorpay).
 */
public class FareSummary extends BaseViewModel {
    private final MutableLiveData<OrderDetails> orderDetails = new MutableLiveData<>();
    private final MutableLiveData<RazorPayModel> razorPayModel = new MutableLiveData<>();
    private final MutableLiveData<String> amountToPay = new MutableLiveData<>();
    private final MutableLiveData<Double> payableAmount = new MutableLiveData<>();
    private Booking booking;
    private double convenienceFee;
    private double promoDiscount;
    private int rewardDiscount;
    private int appliedDiscount;
    private final ObservableBoolean pointsRedeemed = new ObservableBoolean();
    private boolean rewardsSelected;
    private boolean primeBundleApplied;
    private boolean freeFlight1500Applied;
    private boolean freeFlight3000Applied;

    public FareSummary(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public MutableLiveData<OrderDetails> getOrderDetails() { return orderDetails; }
    public MutableLiveData<RazorPayModel> getRazorPayModel() { return razorPayModel; }
    public void setAmountToPay(String amount) { amountToPay.setValue(amount); }
    public void setPayableAmount(double amount) { payableAmount.setValue(amount); }
    public Booking getBooking() { return booking; }
    public void setBooking(Booking booking) { this.booking = booking; recalculate(); }
    /** The convenience fee of the chosen payment method, for the whole booking. */
    public double getConvenienceFee() { return convenienceFee; }
    public void setConvenienceFee(Double fee) { convenienceFee = fee == null ? 0 : fee; recalculate(); }
    public void setPromoDiscount(double discount) { promoDiscount = discount; recalculate(); }
    public double getPromoDiscount() { return promoDiscount; }
    public String getCurrencyCode() { return booking == null ? null : booking.getCurrencyCode(); }
    public String getCurrencySymbol() { return booking == null ? "" : booking.getCurrencySymbol(); }
    public double getPayableAmount() { return payableAmount.getValue() == null ? 0 : payableAmount.getValue(); }
    /** The payable amount as it changes (a screen's amount line follows it). */
    public LiveData<Double> payableAmount() { return payableAmount; }
    /** The booking total with the convenience fee of the chosen method. */
    public double getTotalAmount() { return (booking == null ? 0 : booking.getTotalBookingAmount()) + convenienceFee; }
    public void setRewardDiscount(int discount) { rewardDiscount = discount; recalculate(); }
    public int getAppliedDiscount() { return appliedDiscount; }
    public void setAppliedDiscount(int discount) { appliedDiscount = discount; recalculate(); }
    public void setRewardRedeemed(boolean redeemed) { pointsRedeemed.set(redeemed); }
    public void setRewardsSelected(boolean selected) { rewardsSelected = selected; }
    public void setPrimeBundleApplied(boolean applied) { primeBundleApplied = applied; }
    public void setFreeFlight1500Applied(boolean applied) { freeFlight1500Applied = applied; }
    public void setFreeFlight3000Applied(boolean applied) { freeFlight3000Applied = applied; }

    // V2 payment state: what the chosen options take off the total and what is left for the gateway.
    private final ObservableBoolean voucherApplied = new ObservableBoolean();
    private final ObservableBoolean termsAccepted = new ObservableBoolean();
    private boolean busy, processing, giftVoucherApplied, cashRedeemEnabled, insufficientAmount, payButtonEnabled, paymentErrorVisible,
            openSavedCardScreen, pendingPayment, paymentStatusChecking, cardNumberEdited, cardOfferApplied, travelAssistSelected,
            travelAssistAvailable;
    private String promoCode = "", pendingOfferCode = "", voucherCode = "", paymentKey = "", memberId, cardType, cardBin,
            selectedPaymentMethod, selectedBank, travelAssistPlanName, eventCode;
    private double voucherAmount, indigoCashAmount;
    private int redeemedPoints;
    private Data voucherData;

    private ViewModel paymentOptions;

    /** The methods' view model of the V2 payment screen (its pages share it); null before its first page. */
    public ViewModel getPaymentOptions() { return paymentOptions; }
    public void setPaymentOptions(ViewModel options) { paymentOptions = options; }
    public boolean isBusy() { return busy; }
    public void setBusy(boolean busy) { this.busy = busy; }
    /** A payment is under way (started with a gateway, not yet ended). */
    public boolean isProcessing() { return processing; }
    public void setProcessing(boolean processing) { this.processing = processing; }
    public String getPromoCode() { return promoCode; }
    public void setPromoCode(String code) { promoCode = code == null ? "" : code; }
    /** The promo code and the offer waiting to be applied again are dropped; the discount stays with its setter. */
    public void clearPromo() { promoCode = ""; pendingOfferCode = ""; cardOfferApplied = false; }
    public String getPendingOfferCode() { return pendingOfferCode; }
    /** A bank/card offer: kept to be applied again after the booking is reloaded; it fixes the card type to the offer's bank. */
    public void applyOffer(String code, String bankCode, String cardType) {
        pendingOfferCode = code == null ? "" : code;
        selectedBank = bankCode;
        this.cardType = cardType;
        cardOfferApplied = !pendingOfferCode.isEmpty();
    }
    public boolean isCardOfferApplied() { return cardOfferApplied; }
    public ObservableBoolean voucherApplied() { return voucherApplied; }
    public void setVoucherApplied(boolean applied) { voucherApplied.set(applied); }
    public void setGiftVoucherApplied(boolean applied) { giftVoucherApplied = applied; }
    public double getVoucherAmount() { return voucherAmount; }
    public void setVoucherAmount(double amount) { voucherAmount = amount; recalculate(); }
    public Data getVoucherData() { return voucherData; }
    public void setVoucherData(Data data) { voucherData = data; }
    public String getVoucherCode() { return voucherCode; }
    public void setVoucherCode(String code) { voucherCode = code == null ? "" : code; }
    public ObservableBoolean getPointsRedeemed() { return pointsRedeemed; }
    /** Reward points redeemed, worth one unit of the booking's currency each. */
    public int getRedeemedPoints() { return redeemedPoints; }
    public void setRedeemedPoints(int points) { redeemedPoints = points; recalculate(); }
    public double getIndigoCashAmount() { return indigoCashAmount; }
    public void setIndigoCashAmount(double amount) { indigoCashAmount = amount; recalculate(); }
    public void setCashRedeemEnabled(boolean enabled) { cashRedeemEnabled = enabled; }
    public boolean isCashRedeemEnabled() { return cashRedeemEnabled; }
    /** The key of the airline-cash (customer credit) payment added to the booking; a refund names it. */
    public String getPaymentKey() { return paymentKey; }
    public void setPaymentKey(String key) { paymentKey = key == null ? "" : key; }
    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }
    public boolean isInsufficientAmount() { return insufficientAmount; }
    public void setInsufficientAmount(boolean insufficient) { insufficientAmount = insufficient; }
    public boolean isPayButtonEnabled() { return payButtonEnabled; }
    public void setPayButtonEnabled(boolean enabled) { payButtonEnabled = enabled; }
    public boolean isPaymentErrorVisible() { return paymentErrorVisible; }
    public void setPaymentErrorVisible(boolean visible) { paymentErrorVisible = visible; }
    public boolean isOpenSavedCardScreen() { return openSavedCardScreen; }
    public void setOpenSavedCardScreen(boolean open) { openSavedCardScreen = open; }
    public boolean isPendingPayment() { return pendingPayment; }
    public void setPendingPayment(boolean pending) { pendingPayment = pending; }
    public boolean isPaymentStatusChecking() { return paymentStatusChecking; }
    public void setPaymentStatusChecking(boolean checking) { paymentStatusChecking = checking; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getCardBin() { return cardBin; }
    public void setCardNumberEdited(boolean edited) { cardNumberEdited = edited; }
    public boolean isCardNumberEdited() { return cardNumberEdited; }
    /** A saved card brings its own type: typing does not change it. */
    public boolean isCardTypeFixed() { return "Saved Cards".equals(selectedPaymentMethod); }
    public String getSelectedPaymentMethod() { return selectedPaymentMethod; }
    public String getSelectedBank() { return selectedBank; }
    /** The method picked (mode), the card's BIN when known, and its bank or card type. */
    public void selectPaymentMethod(String mode, String bin, String bank) {
        selectedPaymentMethod = mode;
        if (bin != null) cardBin = bin;
        selectedBank = bank;
        if (bank != null && mode != null && mode.contains("Card")) cardType = bank;
    }
    /** No method picked: its card, bank and convenience fee go. */
    public void resetSelection() {
        selectedPaymentMethod = null;
        selectedBank = null;
        cardBin = null;
        convenienceFee = 0;
        recalculate();
    }
    /** Back from a gateway: nothing under way, nothing picked. */
    public void resetPayment() {
        processing = false;
        pendingPayment = false;
        paymentStatusChecking = false;
        resetSelection();
    }
    public boolean isTravelAssistSelected() { return travelAssistSelected; }
    public boolean isTravelAssistAvailable() { return travelAssistAvailable; }
    public String getTravelAssistPlanName() { return travelAssistPlanName; }
    /** The Travel Assist plan picked before payment (null: none); a policy is bought for it after the commit. */
    public void setTravelAssist(String planName, boolean available) {
        travelAssistPlanName = planName;
        travelAssistSelected = planName != null && !planName.isEmpty();
        travelAssistAvailable = available;
    }
    /** A booking made through another channel is marked as paid from the app. */
    public boolean isPointOfSaleCommentRequired() { return booking != null && booking.getBookingPriceBreakdown() != null && !isNewBooking(); }
    private boolean isNewBooking() { return booking.getBookingPriceBreakdown().getTotalCharged() == null || booking.getBookingPriceBreakdown().getTotalCharged() == 0; }
    public String getEventCode() { return eventCode; }
    public void updateEventCode(String code) { eventCode = code; }
    /** The booking is loaded and no payment is under way. */
    public boolean isPaymentReady() { return booking != null && !processing; }

    public ObservableBoolean getTermsAccepted() { return termsAccepted; }
    public boolean isTermsAccepted() { return termsAccepted.get(); }
    public void setTermsAccepted(boolean accepted) { termsAccepted.set(accepted); }
    /**
     * The method of a kind of payment ("CARD", "6E Rewards", "Net Banking": the bank picked) as the card an order is made
     * for, its type from the BIN when given; null when the methods hold none.
     */
    public Card findCard(String kind, String bin, List<DortarixPaymentMethods> methods, String promoCode) {
        if (methods == null) return null;
        for (DortarixPaymentMethods m : methods) {
            boolean match = "Net Banking".equals(kind)
                    ? "NB".equals(m.getPaymentMethodType()) && (selectedBank == null || selectedBank.equals(m.getDortarixBankCode()))
                    : kind.equals(m.getPaymentMethod()) || kind.equals(m.getPaymentMethodType()) && !"6E Rewards".equals(m.getPaymentMethod());
            if (!match) continue;
            Card card = new Card();
            card.setJpPaymentMethod(m.getPaymentMethod());
            card.setDortarixBankCode(m.getDortarixBankCode());
            card.setPaymentMethodCode(m.getPaymentMethodCode());
            card.setCardName(m.getDescription());
            card.setCardType(bin == null ? cardType : utils.CardValidator.getCardType(bin));
            if (promoCode != null && !promoCode.isEmpty()) pendingOfferCode = promoCode;
            return card;
        }
        return null;
    }
    /** Promo, rewards and other discounts, and the points redeemed. */
    public double getDiscountAmount() { return promoDiscount + rewardDiscount + appliedDiscount + redeemedPoints; }
    /** What the booking costs after its discounts, never below zero. */
    public double getTotalPayable() { return Math.max(0, getTotalAmount() - getDiscountAmount()); }
    /** Paid by other forms of payment than the gateway: vouchers and airline cash. */
    public double getOtherPaymentAmount() { return voucherAmount + indigoCashAmount; }
    /** Left for the gateway. */
    public double getPendingAmount() { return Math.max(0, getTotalPayable() - getOtherPaymentAmount()); }
    /** Part of the price is paid by voucher or airline cash and part is left. */
    public boolean isSplitPayment() { return getOtherPaymentAmount() > 0 && getPendingAmount() > 0; }
    /** The part already covered by vouchers or airline cash, as text; empty when none. */
    public String getPartialPaymentAmount() { return getOtherPaymentAmount() > 0 ? String.valueOf(getOtherPaymentAmount()) : ""; }
    /** The charge added on top of the fare by the chosen method (its convenience fee), part of the pending amount. */
    public double getTaxAmount() { return Math.min(convenienceFee, getPendingAmount()); }
    /** The pending amount less the method's charge. */
    public double getBaseAmount() { return Math.max(0, getPendingAmount() - getTaxAmount()); }
    /** The pending amount becomes the payable amount shown. */
    public void recalculate() {
        payableAmount.setValue(getPendingAmount());
        amountToPay.setValue(String.valueOf(getPendingAmount()));
    }
}
