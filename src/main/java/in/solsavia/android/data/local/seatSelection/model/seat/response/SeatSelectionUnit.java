/*
 * One seat on the seat map, read by Gson and then changed in place through setters. Designator,
 * group, unitKey and properties come only from JSON. passengerKey, passengerInfo, userSelected,
 * tempAmount, availability, allowedToInfant and the two colours can be set afterwards to record
 * who holds the seat and how it is drawn. valueBasedOnPassenger is never read from JSON: it stays
 * null until setValueBasedOnPassenger fills it.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class SeatSelectionUnit {
    @Expose
    @SerializedName("designator")
    private String designator;
    /**
     * A primitive int, so a seat whose JSON has no group gets 0.
     */
    @Expose
    @SerializedName("group")
    private int group;
    @Expose
    @SerializedName("passengerInfo")
    private String passengerInfo;
    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;
    @Expose
    @SerializedName("properties")
    private List<SeatSelectionProperty> properties;
    /**
     * A primitive double that is 0.0 until JSON or setTempAmount gives it a value. It is mapped
     * for Gson, so a value set here is written out if the unit is serialized again.
     */
    @Expose
    @SerializedName("tempAmount")
    private double tempAmount;
    @Expose
    @SerializedName("unitKey")
    private String unitKey;
    @Expose
    @SerializedName("userSelected")
    private boolean userSelected;
    @Expose
    @SerializedName("allowedToInfant")
    private boolean allowedToInfant;
    @Expose
    @SerializedName("availability")
    private String availability;
    @Expose
    @SerializedName("displayColor")
    private String displayColor;
    @Expose
    @SerializedName("originalColor")
    private String originalColor;
    private transient Map<String, Double> valueBasedOnPassenger;

    public String getDesignator() {
        return designator;
    }

    public int getGroup() {
        return group;
    }

    /** The initials of the passenger the seat is chosen for, shown on the seat. */
    public String getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(String passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    /** The seat's price for each passenger of the segment, by passenger key. */
    public Map<String, Double> getValueBasedOnPassenger() {
        return valueBasedOnPassenger;
    }

    public void setValueBasedOnPassenger(Map<String, Double> valueBasedOnPassenger) {
        this.valueBasedOnPassenger = valueBasedOnPassenger;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public List<SeatSelectionProperty> getProperties() {
        return properties;
    }

    public double getTempAmount() {
        return tempAmount;
    }

    public void setTempAmount(double tempAmount) {
        this.tempAmount = tempAmount;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public void setAllowedToInfant(boolean allowedToInfant) {
        this.allowedToInfant = allowedToInfant;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setOriginalColor(String originalColor) {
        this.originalColor = originalColor;
    }
}
