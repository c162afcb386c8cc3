/*
 * Carries the hold result: a transaction id, a record locator, a hold flag, a hold time and a
 * free-form description. Every field is a boxed or Object type, so any key absent from the JSON
 * reads back as null, and callers must check before unboxing.
 */
package in.solsavia.android.data.remote.payments.model.hold.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoBookingHoldCommitRoute {
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives (String, Double, map or list)
     * without failing.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Integer rather than int, so a missing holdTime stays null, and unboxing it directly would
     * throw a NullPointerException.
     */
    @SerializedName("holdTime")
    @Expose
    private Integer holdTime;
    @SerializedName("indigoTransactionId")
    @Expose
    private String indigoTransactionId;
    @SerializedName("isHold")
    @Expose
    private Boolean isHold;
    @SerializedName("recordLocator")
    @Expose
    private String recordLocator;

    public Object getDescription() {
        return description;
    }

    public Integer getHoldTime() {
        return holdTime;
    }

    public String getIndigoTransactionId() {
        return indigoTransactionId;
    }

    public Boolean getIsHold() {
        return isHold;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    public void setIndigoTransactionId(String indigoTransactionId) {
        this.indigoTransactionId = indigoTransactionId;
    }

    public void setIsHold(Boolean isHold) {
        this.isHold = isHold;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
}
