package in.solsavia.android.data.remote.booking.model.tripSell.request;

import kb.a_2;
import kb.c_2;

/**
 * One journey entry in a TripSellRequest key list. All four fields are null until set, and nothing
 * here requires any of them.
 */
public class Keys {

    @a_2
    @c_2("journeyKey")
    private String journeyKey;
    @a_2
    @c_2("fareAvailabilityKey")
    private String fareAvailabilityKey;
    @a_2
    @c_2("standbyPriorityCode")
    private String standbyPriorityCode;
    @a_2
    @c_2("inventoryControl")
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
