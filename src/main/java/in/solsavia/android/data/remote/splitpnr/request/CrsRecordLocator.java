/*
 * Holds one booking-system record locator as seven string fields, serialized by Gson under
 * matching JSON names, with plain getters and setters. Every field starts as null until it is set
 * or filled from JSON.
 */
package in.solsavia.android.data.remote.splitpnr.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrsRecordLocator {

    @Expose
    @SerializedName("bookingSystemCode")
    private String bookingSystemCode;
    @Expose
    @SerializedName("hostedCarrierCode")
    private String hostedCarrierCode;
    @Expose
    @SerializedName("interactionPurpose")
    private String interactionPurpose;
    @Expose
    @SerializedName("owningSystemCode")
    private String owningSystemCode;
    @Expose
    @SerializedName("recordCode")
    private String recordCode;
    @Expose
    @SerializedName("recordLocatorKey")
    private String recordLocatorKey;
    @Expose
    @SerializedName("systemDomainCode")
    private String systemDomainCode;

    public String getBookingSystemCode() {
        return bookingSystemCode;
    }

    public String getHostedCarrierCode() {
        return hostedCarrierCode;
    }

    public String getInteractionPurpose() {
        return interactionPurpose;
    }

    public String getOwningSystemCode() {
        return owningSystemCode;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getRecordLocatorKey() {
        return recordLocatorKey;
    }

    public String getSystemDomainCode() {
        return systemDomainCode;
    }

    public void setBookingSystemCode(String bookingSystemCode) {
        this.bookingSystemCode = bookingSystemCode;
    }

    public void setHostedCarrierCode(String hostedCarrierCode) {
        this.hostedCarrierCode = hostedCarrierCode;
    }

    public void setInteractionPurpose(String interactionPurpose) {
        this.interactionPurpose = interactionPurpose;
    }

    public void setOwningSystemCode(String owningSystemCode) {
        this.owningSystemCode = owningSystemCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public void setRecordLocatorKey(String recordLocatorKey) {
        this.recordLocatorKey = recordLocatorKey;
    }

    public void setSystemDomainCode(String systemDomainCode) {
        this.systemDomainCode = systemDomainCode;
    }

    /**
     * Prints only recordLocatorKey and recordCode; the other five fields are left out, so two
     * locators can print alike and still differ.
     */
    @Override
    public String toString() {
        // Keys are written without quotes and values inside quotes, with no escaping; for key "K1"
        // and code "R2" the result is {recordLocatorKey:"K1",recordCode:"R2"}, and a null key
        // prints as recordLocatorKey:"null".
        return "{" + "recordLocatorKey:\"" + recordLocatorKey + "\",recordCode:\"" + recordCode + "\"}";
    }
}
