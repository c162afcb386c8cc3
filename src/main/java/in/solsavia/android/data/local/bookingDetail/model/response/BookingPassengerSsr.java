/*
 * Realm model object for one Ssr record tied to a passenger key, read by Gson from keys that match
 * the field names. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * accessor, so a proxy subclass that overrides those handles every read and write. Fields are
 * stored as received: no counts are checked and no text is parsed.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerSsrRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPassengerSsr extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerSsrRealmProxyInterface {

    @SerializedName("ssrKey")
    @Expose
    private String ssrKey;


    @SerializedName("ssrCode")
    @Expose
    private String ssrCode;


    /**
     * A primitive int, so a missing "count" reads as 0; nothing checks it for negative values.
     */
    @SerializedName("count")
    @Expose
    private int count;


    /**
     * Defaults to 0 when absent, so an ssrNumber of 0 may mean either a real number 0 or a missing
     * key.
     */
    @SerializedName("ssrNumber")
    @Expose
    private int ssrNumber;


    /**
     * A plain string; BookingPassengerScore carries a key of the same name, but nothing here links
     * the two records.
     */
    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;

    /**
     * A raw string; nothing here parses it.
     */
    @SerializedName("ssrDuration")
    @Expose
    private String ssrDuration;

    @SerializedName("ssrDetail")
    @Expose
    private String ssrDetail;

    /**
     * Stored as received; it is neither looked up nor validated here.
     */
    @SerializedName("feeCode")
    @Expose
    private String feeCode;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * Context injection runs only when Realm creates a RealmObjectProxy subclass; new
     * BookingPassengerSsr() stays an unmanaged object whose accessors use the fields directly.
     */
    public BookingPassengerSsr() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    /**
     * Reads through realmGet$ssrKey rather than the field, so an overriding proxy supplies the
     * stored value; the other getters follow the same pattern.
     */
    public String getSsrKey() {
        return realmGet$ssrKey();
    }

    @Override
    public String realmGet$ssrKey() {
        return this.ssrKey;
    }

    @Override
    public void realmSet$ssrKey(String ssrKey) {
        this.ssrKey = ssrKey;
    }

    public String getSsrCode() {
        return realmGet$ssrCode();
    }

    @Override
    public String realmGet$ssrCode() {
        return this.ssrCode;
    }

    @Override
    public void realmSet$ssrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public int getCount() {
        return realmGet$count();
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    public int getSsrNumber() {
        return realmGet$ssrNumber();
    }

    @Override
    public int realmGet$ssrNumber() {
        return this.ssrNumber;
    }

    @Override
    public void realmSet$ssrNumber(int ssrNumber) {
        this.ssrNumber = ssrNumber;
    }

    public String getPassengerKey() {
        return realmGet$passengerKey();
    }

    @Override
    public String realmGet$passengerKey() {
        return this.passengerKey;
    }

    @Override
    public void realmSet$passengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getSsrDuration() {
        return realmGet$ssrDuration();
    }

    @Override
    public String realmGet$ssrDuration() {
        return this.ssrDuration;
    }

    @Override
    public void realmSet$ssrDuration(String ssrDuration) {
        this.ssrDuration = ssrDuration;
    }

    public String getSsrDetail() {
        return realmGet$ssrDetail();
    }

    @Override
    public String realmGet$ssrDetail() {
        return this.ssrDetail;
    }

    @Override
    public void realmSet$ssrDetail(String ssrDetail) {
        this.ssrDetail = ssrDetail;
    }

    public String getFeeCode() {
        return realmGet$feeCode();
    }

    @Override
    public String realmGet$feeCode() {
        return this.feeCode;
    }

    @Override
    public void realmSet$feeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getNote() {
        return realmGet$note();
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    /**
     * The setters likewise write through realmSet$, so a managed object's override handles the
     * write; the plain version just assigns the field.
     */
    public void setSsrKey(String ssrKey) {
        realmSet$ssrKey(ssrKey);
    }

    public void setSsrCode(String ssrCode) {
        realmSet$ssrCode(ssrCode);
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public void setSsrNumber(int ssrNumber) {
        realmSet$ssrNumber(ssrNumber);
    }

    public void setPassengerKey(String passengerKey) {
        realmSet$passengerKey(passengerKey);
    }

    public void setSsrDuration(String ssrDuration) {
        realmSet$ssrDuration(ssrDuration);
    }

    public void setSsrDetail(String ssrDetail) {
        realmSet$ssrDetail(ssrDetail);
    }

    public void setFeeCode(String feeCode) {
        realmSet$feeCode(feeCode);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }


}
