/*
 * Holds one journey selection for a trip sell as four strings: journey key, fare availability key,
 * standby priority code and inventory control. TripSellRequest sends a list of these.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Keys {

    /**
     * Each SerializedName string equals its field name, but the annotation fixes the JSON key.
     * Renaming a Java field therefore leaves the output key unchanged, while editing the
     * annotation string changes what is sent.
     */
    @Expose
    @SerializedName("journeyKey")
    private String journeyKey;
    @Expose
    @SerializedName("fareAvailabilityKey")
    private String fareAvailabilityKey;
    @Expose
    @SerializedName("standbyPriorityCode")
    private String standbyPriorityCode;
    @Expose
    @SerializedName("inventoryControl")
    private String inventoryControl;

    public String getFareAvailabilityKey() {
        return fareAvailabilityKey;
    }

    public String getInventoryControl() {
        return inventoryControl;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public String getStandbyPriorityCode() {
        return standbyPriorityCode;
    }

    public void setFareAvailabilityKey(String fareAvailabilityKey) {
        this.fareAvailabilityKey = fareAvailabilityKey;
    }

    public void setInventoryControl(String inventoryControl) {
        this.inventoryControl = inventoryControl;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setStandbyPriorityCode(String standbyPriorityCode) {
        this.standbyPriorityCode = standbyPriorityCode;
    }
}
