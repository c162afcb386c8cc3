/*
 * Holds one labelled price line for display. The constructor keeps the raw amount and its
 * currency, and builds the display string through CollectionUtils.formatAmount. updateAmount later
 * replaces the raw amount and the display string together. Origin and destination stay null until
 * their setters run.
 */
package in.solsavia.android.data.local.bookingDetail.model;

import utils.CollectionUtils;

import android.view.View;

public class PriceSummaryUiData {

    private String amount;
    private String title;
    private String currencyCode;
    private String origin;
    private String destination;

    /**
     * Raw value behind amount; the two are only written together, in the constructor and in
     * updateAmount.
     */
    private double amountDouble;

    public PriceSummaryUiData(String title, String currencyCode, double amount) {
        this.title = title;
        this.amountDouble = amount;
        this.currencyCode = currencyCode;
        this.amount = CollectionUtils.formatAmount(currencyCode,amount);
    }

    public String getAmount() {
        return amount;
    }

    public double getAmountDouble() {
        return amountDouble;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDestination() {
        return destination;
    }


    public String getOrigin() {
        return origin;
    }


    public String getTitle() {
        return title;
    }


    /**
     * Passes the title argument, not the stored title field, to
     * CollectionUtils.handleChangeFeeClick.
     */
    public void onChangeFeeClick(View view, String title) {
        CollectionUtils.handleChangeFeeClick(view, title);
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Replaces the amount rather than adding to it: a line built with 500.0 and then given
     * updateAmount(120.0) holds 120.0, formatted again with the currency code fixed at
     * construction.
     */
    public void updateAmount(double addOnPrice) {
        amountDouble =addOnPrice;
        amount = CollectionUtils.formatAmount(currencyCode, amountDouble);
    }
}
