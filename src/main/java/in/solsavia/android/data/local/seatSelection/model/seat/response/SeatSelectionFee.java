/*
 * Models one fee record inside seat-selection data, read from JSON and stored in Realm: codes and
 * numbers that identify it, free-text note and detail, flags, keys linking it to a passenger and a
 * flight, and a list of service charges. Each field maps to the JSON key given in its annotation
 * and is read and written through plain getters and setters.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionFee extends RealmObject {

    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("detail")
    private String detail;

    /**
     * Both Boolean fields are boxed, so an absent key gives null, and testing the getter's result
     * in an if throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("override")
    private Boolean override;

    /**
     * Boxed like ssrNumber, so it is null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("paymentNumber")
    private Integer paymentNumber;

    /**
     * Charges belonging to this fee; null until set or filled from the JSON "serviceCharges" key,
     * and getSeatSelectionServiceCharges hands back this same list as a List.
     */
    @Expose
    @SerializedName("serviceCharges")
    private RealmList<SeatSelectionServiceCharge> seatSelectionServiceCharges;

    /**
     * Kept as the raw JSON string; nothing here parses it, so comparing or sorting by it works on
     * text, not on time.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("flightReference")
    private String flightReference;

    @Expose
    @SerializedName("passengerFeeKey")
    private String passengerFeeKey;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("ssrNumber")
    private Integer ssrNumber;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * The JSON key "isProtected" maps here, and the getter and setter keep the is-prefix in their
     * names as getIsProtected and setIsProtected.
     */
    @Expose
    @SerializedName("isProtected")
    private Boolean isProtected;

    public SeatSelectionFee() {
        seatSelectionServiceCharges = null;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDetail() {
        return detail;
    }

    public String getFlightReference() {
        return flightReference;
    }

    public Boolean getIsProtected() {
        return isProtected;
    }

    public String getNote() {
        return note;
    }

    public Boolean getOverride() {
        return override;
    }

    public String getPassengerFeeKey() {
        return passengerFeeKey;
    }

    public Integer getPaymentNumber() {
        return paymentNumber;
    }

    public List<SeatSelectionServiceCharge> getSeatSelectionServiceCharges() {
        return seatSelectionServiceCharges;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public Integer getSsrNumber() {
        return ssrNumber;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFlightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    public void setIsProtected(Boolean isProtected) {
        this.isProtected = isProtected;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOverride(Boolean override) {
        this.override = override;
    }

    public void setPassengerFeeKey(String passengerFeeKey) {
        this.passengerFeeKey = passengerFeeKey;
    }

    public void setPaymentNumber(Integer paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public void setSeatSelectionServiceCharges(RealmList<SeatSelectionServiceCharge> seatSelectionServiceCharges) {
        this.seatSelectionServiceCharges = seatSelectionServiceCharges;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setSsrNumber(Integer ssrNumber) {
        this.ssrNumber = ssrNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
