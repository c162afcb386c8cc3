/*
 * Holds a chosen net bank name, and offers a static lookup that finds a bank entry in the
 * other-banks list built for the given payment options.
 */
package in.solsavia.android.data.local.payment.model;

import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;

import java.util.List;

public class NetBankingModel {

    private String netBankName;

    /**
     * Walks the list from PaymentsRequestManager in order and returns the first card whose name
     * equals the title ignoring case or contains it with matching case. For example, title "City"
     * matches "City Bank" but not "CITY BANK". Returns null when no card matches.
     */
    public static Card getBankDetails(String title, PayOptions payOptions) {
        List<Card> cards = PaymentsRequestManager.getInstance().getOtherBanksList(payOptions);
        for (Card items : cards) {
            if (items.getCardName().equalsIgnoreCase(title) || items.getCardName().contains(title)) {

                return items;
            }
        }
        return null;
    }

    public String getNetBankName() {
        return netBankName;
    }

    public void setNetBankName(String netBankName) {
        this.netBankName = netBankName;
    }

    @Override
    public String toString() {
        return "NetBankingModel{" +
                "netBankName='" + netBankName + '\'' +
                '}';
    }
}
