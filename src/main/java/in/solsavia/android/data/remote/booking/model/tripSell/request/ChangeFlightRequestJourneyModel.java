/*
 * Holds the same four journey strings as Keys but without Gson annotations. A Gson instance set to
 * exclude fields lacking Expose therefore writes none of them, while default Gson uses the Java
 * field names, which match the JSON keys that Keys declares.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.request;

public class ChangeFlightRequestJourneyModel {

    private String fareAvailabilityKey;
    private String journeyKey;
    private String standbyPriorityCode;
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
