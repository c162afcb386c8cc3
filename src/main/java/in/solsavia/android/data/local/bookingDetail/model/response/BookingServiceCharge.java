/*
 * Stores one service charge of a booking as a Realm object that Gson maps from JSON keys such as
 * "amount" and "currencyCode". Getters and setters go through the realmGet$/realmSet$ accessors,
 * so a Realm proxy can redirect them to the database for managed instances. The foreign amount is
 * the only field with special handling: its getter and setter both turn null into 0. As a result
 * getForeignAmount never returns null, while getAmount still can.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingServiceChargeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingServiceCharge extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingServiceChargeRealmProxyInterface {

    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("collectType")
    @Expose
    private String collectType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("detail")
    @Expose
    private String detail;
    /**
     * Gson writes this field directly, so a missing "foreignAmount" key can still leave it null
     * even though setForeignAmount never stores null. getForeignAmount covers that case.
     */
    @SerializedName("foreignAmount")
    @Expose
    private Double foreignAmount;
    @SerializedName("foreignCurrencyCode")
    @Expose
    private String foreignCurrencyCode;
    @SerializedName("ticketCode")
    @Expose
    private String ticketCode;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Injects the Realm object context only when the instance is a generated proxy. A plain new
     * BookingServiceCharge() skips this and stays unmanaged.
     */
    public BookingServiceCharge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(Double amount) {
        this.realmSet$amount(amount);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public String getCollectType() {
        return realmGet$collectType();
    }

    public void setCollectType(String collectType) {
        this.realmSet$collectType(collectType);
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        this.realmSet$currencyCode(currencyCode);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        this.realmSet$detail(detail);
    }

    /**
     * The ternary mixes int 0 with Double, so the expression has type double: a stored value is
     * unboxed and reboxed, and a null field yields 0.0 without ever unboxing null. A stored 12.5
     * returns 12.5, and null returns 0.0.
     */
    public Double getForeignAmount() {
        return realmGet$foreignAmount() == null ? 0 : realmGet$foreignAmount();
    }

    /**
     * Stores 0.0 in place of null, so after this setter the field is not null. Calling
     * realmSet$foreignAmount directly bypasses this rule.
     */
    public void setForeignAmount(Double foreignAmount) {
        this.realmSet$foreignAmount(foreignAmount == null ? 0 : foreignAmount);
    }

    public String getForeignCurrencyCode() {
        return realmGet$foreignCurrencyCode();
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.realmSet$foreignCurrencyCode(foreignCurrencyCode);
    }

    public String getTicketCode() {
        return realmGet$ticketCode();
    }

    public void setTicketCode(String ticketCode) {
        this.realmSet$ticketCode(ticketCode);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }


    /*
    BookingServiceCharge Realm Getter Setters
     */

    @Override
    public Double realmGet$amount() {
        // A Realm proxy overrides these accessors to read and write its database row, so logic
        // added to them would not run for managed objects. Put such logic in the public getters
        // and setters instead.
        return amount;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$collectType() {
        return collectType;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public Double realmGet$foreignAmount() {
        return foreignAmount;
    }

    @Override
    public String realmGet$foreignCurrencyCode() {
        return foreignCurrencyCode;
    }

    @Override
    public String realmGet$ticketCode() {
        return ticketCode;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$collectType(String collectType) {
        this.collectType = collectType;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    /**
     * Stores null unchanged, unlike setForeignAmount.
     */
    @Override
    public void realmSet$foreignAmount(Double foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    @Override
    public void realmSet$foreignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    @Override
    public void realmSet$ticketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }


}
