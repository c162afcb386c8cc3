/*
 * One SSR offering, mapped by Gson and storable in Realm: codes, inventory and per-passenger
 * limits, seat flags, and per-passenger availability entries that carry prices. getPrice finds and
 * formats the price for a given passenger key through getAmount. getAmountForOnePassenger takes
 * the first non-zero price regardless of passenger. The two meal-image methods build URLs from the
 * configured asset base and ssrCode. gntDescription is stored by Realm but is not annotated for
 * Gson. The @Ignore field stays in memory only.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import util.AppConfig;

import utils.CollectionUtils;
import util.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRDetail extends RealmObject {

    @SerializedName("available")
    @Expose
    private Integer available;
    @SerializedName("feeCode")
    @Expose
    private String feeCode;
    @SerializedName("inventoryControlled")
    @Expose
    private Boolean inventoryControlled;
    @SerializedName("limitPerPassenger")
    @Expose
    private Integer limitPerPassenger;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nest")
    @Expose
    private String nest;
    @SerializedName("seatDependent")
    @Expose
    private Boolean seatDependent;
    @SerializedName("seatRestriction")
    @Expose
    private String seatRestriction;
    @SerializedName("ssrCode")
    @Expose
    private String ssrCode;
    @SerializedName("ssrType")
    @Expose
    private String ssrType;
    @SerializedName("passengersAvailability")
    @Expose
    private RealmList<GetSSRPassengersAvailability> passengersAvailability;
    private String gntDescription;

    @Ignore
    private int amountOnTheBasisOfPassenger;

    public Integer getAvailable() {
        return available;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public Boolean getInventoryControlled() {
        return inventoryControlled;
    }

    public void setInventoryControlled(Boolean inventoryControlled) {
        this.inventoryControlled = inventoryControlled;
    }

    public Integer getLimitPerPassenger() {
        return limitPerPassenger;
    }

    public void setLimitPerPassenger(Integer limitPerPassenger) {
        this.limitPerPassenger = limitPerPassenger;
    }

    public Boolean getSeatDependent() {
        return seatDependent;
    }

    public void setSeatDependent(Boolean seatDependent) {
        this.seatDependent = seatDependent;
    }

    public String getSeatRestriction() {
        return seatRestriction;
    }

    public void setSeatRestriction(String seatRestriction) {
        this.seatRestriction = seatRestriction;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getSsrType() {
        return ssrType;
    }

    public void setSsrType(String ssrType) {
        this.ssrType = ssrType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNest() {
        return nest;
    }

    public void setNest(String nest) {
        this.nest = nest;
    }

    public RealmList<GetSSRPassengersAvailability> getPassengersAvailability() {
        return passengersAvailability;
    }

    public void setPassengersAvailability(RealmList<GetSSRPassengersAvailability> passengersAvailability) {
        this.passengersAvailability = passengersAvailability;
    }

    /**
     * Returns "" when the list is empty, when no entry matches paxKey, and when the matched price
     * is zero. Callers cannot tell a free SSR from a missing one. Example: an entry for P1 priced
     * 450 gives formatAmount(currency, 450) for P1, and "" for P2. The emptiness check also guards
     * getAmount, which iterates without a null check.
     */
    public String getPrice(String currency, String paxKey) {
        if (!CollectionUtils.isEmpty(this.passengersAvailability)) {
            double amount = getAmount(paxKey);
            if (amount > 0)
                return CollectionUtils.formatAmount(currency, amount);
        }
        return "";
    }

    /**
     * Linear scan that returns the price of the first entry whose value's passenger key equals
     * paxKey, skipping null entries and null values. It returns 0 when nothing matches.
     * passengersAvailability must be non-null here.
     */
    public double getAmount(String paxKey) {
        for (GetSSRPassengersAvailability passengersAvailability : passengersAvailability) {
            if (passengersAvailability != null && passengersAvailability.getValue() != null)
                if (StringUtils.isEqual(paxKey, passengersAvailability.getValue().getPassengerKey()))
                    return passengersAvailability.getValue().getPrice();
        }
        return 0;
    }

    /**
     * Skips nulls and zero prices in list order. Prices [0, 300, 500] give 300. A null or empty
     * list, or all prices zero, gives 0.
     */
    public double getAmountForOnePassenger() {
        if (!CollectionUtils.isEmpty(getPassengersAvailability())) {
            for (GetSSRPassengersAvailability passengersAvailability : getPassengersAvailability()) {
                if (passengersAvailability != null && passengersAvailability.getValue() != null) {
                    if (passengersAvailability.getValue().getPrice() != 0)
                        return passengersAvailability.getValue().getPrice();
                }
            }
        }
        return 0;
    }

    /**
     * Concatenates the configured "assestBaseURL" value, the listing folder, ssrCode and
     * "-Meal.jpg". Code ABC gives base + "/meal/New-Listing/ABC-Meal.jpg". A null ssrCode becomes
     * the text "null" in the URL.
     */
    public String getMealImage() {
        return AppConfig.getString("assestBaseURL") + "/meal/New-Listing/" + getSsrCode() + "-Meal.jpg";
    }

    /**
     * Same pattern as getMealImage, but in the detailed-image folder, so both images share one
     * ssrCode-based file name.
     */
    public String getMealDetailImage() {
        return AppConfig.getString("assestBaseURL") + "/meal/New-Detailed/" + getSsrCode() + "-Meal.jpg";
    }

    public String getGntDescription() {
        return gntDescription;
    }

    public void setGntDescription(String gntDescription) {
        this.gntDescription = gntDescription;
    }
}
