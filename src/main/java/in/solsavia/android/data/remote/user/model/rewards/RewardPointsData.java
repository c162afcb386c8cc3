/*
 * Rewards figures from a rewards reply: exchange rate, eligible points and their value, balance
 * points, base fare, a member flag and an error. Gson fills each field from the JSON key named in
 * its @SerializedName, and the getter reduces the member flag to a plain boolean.
 */
package in.solsavia.android.data.remote.user.model.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardPointsData {

    /**
     * The numeric fields are primitive ints. A missing key reads as 0, so a zero cannot be told
     * apart from an absent value. A JSON number with a fraction, such as 12.5, makes Gson fail to
     * parse.
     */
    @SerializedName("exchangeRate")
    @Expose
    private int exchangeRate;

    @SerializedName("eligiblePointsValue")
    @Expose
    private int eligiblePointsValue;

    @SerializedName("balancePoints")
    @Expose
    private int balancePoints;

    /**
     * Kept as a boxed Boolean so that an absent key stays null rather than being forced to a
     * value.
     */
    @SerializedName("isLoyalityMember")
    @Expose
    private Boolean isLoyalityMember;

    @SerializedName("eligiblePoints")
    @Expose
    private int eligiblePoints;

    @SerializedName("baseFare")
    @Expose
    private int baseFare;

    /**
     * Error resolves to this package's Error class, which shadows java.lang.Error here.
     */
    @SerializedName("error")
    @Expose
    private Error mError;

    public int getBalancePoints() {
        return balancePoints;
    }

    public int getBaseFare() {
        return baseFare;
    }

    public int getEligiblePoints() {
        return eligiblePoints;
    }

    public int getEligiblePointsValue() {
        return eligiblePointsValue;
    }

    public Error getError() {
        return mError;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Boolean.TRUE.equals maps both null and false to false. A reply without isLoyalityMember
     * therefore reads as false, and the getter never unboxes null.
     */
    public boolean isLoyalityMember() {
        return Boolean.TRUE.equals(isLoyalityMember);
    }

    public void setBalancePoints(int balancePoints) {
        this.balancePoints = balancePoints;
    }

    public void setBaseFare(int baseFare) {
        this.baseFare = baseFare;
    }

    public void setEligiblePoints(int eligiblePoints) {
        this.eligiblePoints = eligiblePoints;
    }

    public void setEligiblePointsValue(int eligiblePointsValue) {
        this.eligiblePointsValue = eligiblePointsValue;
    }

    public void setError(Error error) {
        mError = error;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * The primitive argument is boxed, so after this call the field is never null.
     */
    public void setLoyalityMember(boolean loyalityMember) {
        isLoyalityMember = loyalityMember;
    }

}
