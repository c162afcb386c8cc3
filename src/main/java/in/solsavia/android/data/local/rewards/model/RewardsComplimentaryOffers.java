/*
 * Plain holder of a list of Offer entries, read from the JSON key offers.
 */
package in.solsavia.android.data.local.rewards.model;

public class RewardsComplimentaryOffers {
    @com.google.gson.annotations.SerializedName("offers")
    private java.util.List<Offer> offers;

    public java.util.List<Offer> getOffers() {
        return offers;
    }
}
