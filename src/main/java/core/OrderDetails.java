/*
 * Carries an order's values as strings in one Bundle, so the whole object can pass to another
 * screen as a Parcelable by writing and reading that single Bundle. Each setter stores its value
 * under a fixed key through one private helper. Each getter reads the same key back. The parcel
 * constructor and writeToParcel must handle the same single Bundle for the object to survive the
 * trip.
 */
package core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order handed to the card payment screens: ids (the gateway's access code, response hash, transaction and merchant), amount, billing and delivery contact,
 * and the colours of the payment pages. Fields not set read as null.
 */
public class OrderDetails implements Parcelable {

    /**
     * All values live here under string keys and the parcel carries this Bundle whole, so a new
     * field needs only a new key, with no change to writeToParcel or the parcel constructor.
     */
    private final Bundle fields;

    public OrderDetails() {
        fields = new Bundle();
    }

    protected OrderDetails(Parcel in) {
        // Reading with this class's loader lets the Bundle rebuild its contents on the receiving
        // side; this must mirror writeToParcel, which writes only this one Bundle.
        fields = in.readBundle(OrderDetails.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract finds this static field by name to rebuild instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    /**
     * putString replaces an earlier value of the same key, so calling a setter twice keeps the
     * last value; a null value is stored and reads back as null.
     */
    private void set(String key, String value) {
        fields.putString(key, value);
    }

    /**
     * getString returns null both when the key was never set and when null was set, so callers
     * cannot tell the two apart.
     */
    public String getOrderId() { return fields.getString("orderId"); }
    public String getAmount() { return fields.getString("amount"); }
    public String getLogoName() { return fields.getString("logoName"); }
    public String getAccessCode() { return fields.getString("accessCode"); }
    public String getResponseHash() { return fields.getString("responseHash"); }
    public String getTransactionId() { return fields.getString("transactionId"); }

    public void setOrderId(String value) { set("orderId", value); }
    public void setTransactionId(String value) { set("transactionId", value); }
    public void setAccessCode(String value) { set("accessCode", value); }
    public void setResponseHash(String value) { set("responseHash", value); }
    public void setMerchantId(String value) { set("merchantId", value); }
    public void setLineOfBusiness(String value) { set("lineOfBusiness", value); }
    public void setAmount(String value) { set("amount", value); }
    public void setAgentId(String value) { set("agentId", value); }
    public void setPaymentOption(String value) { set("paymentOption", value); }
    public void setEnvironment(String value) { set("environment", value); }
    public void setBillingName(String value) { set("billingName", value); }
    public void setBillingCountry(String value) { set("billingCountry", value); }
    public void setBillingTel(String value) { set("billingTel", value); }
    public void setBillingEmail(String value) { set("billingEmail", value); }
    public void setDeliveryName(String value) { set("deliveryName", value); }
    public void setDeliveryCountry(String value) { set("deliveryCountry", value); }
    public void setDeliveryTel(String value) { set("deliveryTel", value); }
    public void setMobileNumber(String value) { set("mobileNumber", value); }
    public void setPrimaryColor(String value) { set("primaryColor", value); }
    public void setAccentColor(String value) { set("accentColor", value); }
    public void setTextColor(String value) { set("textColor", value); }

    @Override
    public int describeContents() {
        // The Bundle holds only strings put by the setters, so no special contents such as file
        // descriptors need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }
}
