package fare;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import core.OrderDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.payment.model.RazorPayModel;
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
    private int promoDiscount;
    private int rewardDiscount;
    private int appliedDiscount;
    private boolean rewardRedeemed;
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
    public void setBooking(Booking booking) { this.booking = booking; }
    /** The convenience fee of the chosen payment method, for the whole booking. */
    public double getConvenienceFee() { return convenienceFee; }
    public void setConvenienceFee(Double fee) { convenienceFee = fee == null ? 0 : fee; }
    public void setPromoDiscount(int discount) { promoDiscount = discount; }
    public int getPromoDiscount() { return promoDiscount; }
    public String getCurrencyCode() { return booking == null ? null : booking.getCurrencyCode(); }
    public String getCurrencySymbol() { return booking == null ? "" : booking.getCurrencySymbol(); }
    public double getPayableAmount() { return payableAmount.getValue() == null ? 0 : payableAmount.getValue(); }
    /** The booking total with the convenience fee of the chosen method. */
    public double getTotalAmount() { return (booking == null ? 0 : booking.getTotalBookingAmount()) + convenienceFee; }
    public void setRewardDiscount(int discount) { rewardDiscount = discount; }
    public int getAppliedDiscount() { return appliedDiscount; }
    public void setAppliedDiscount(int discount) { appliedDiscount = discount; }
    public void setRewardRedeemed(boolean redeemed) { rewardRedeemed = redeemed; }
    public void setRewardsSelected(boolean selected) { rewardsSelected = selected; }
    public void setPrimeBundleApplied(boolean applied) { primeBundleApplied = applied; }
    public void setFreeFlight1500Applied(boolean applied) { freeFlight1500Applied = applied; }
    public void setFreeFlight3000Applied(boolean applied) { freeFlight3000Applied = applied; }
}
