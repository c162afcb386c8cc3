/*
 * Stores one service charge from a booking-detail response as a Realm object that Gson fills:
 * codes, collect and charge types, and an amount in the booking currency beside a foreign-currency
 * amount. As in the other Realm models here, each getter and setter goes through a
 * realmGet$/realmSet$ pair that reads or writes the field directly. The one piece of logic is that
 * the booking-currency amount passes through CollectionUtils.roundAmount both when set and when
 * read, while the foreign amount is stored and returned exactly as given.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import utils.CollectionUtils;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_ServiceChargeBookingDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceChargeBookingDetails extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_ServiceChargeBookingDetailsRealmProxyInterface {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("collectType")
    @Expose
    private String collectType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Gson writes this field by reflection, bypassing setAmount, so a value taken from JSON is
     * stored unrounded; getAmount rounds again on the way out to cover that case.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("foreignCurrencyCode")
    @Expose
    private String foreignCurrencyCode;
    /**
     * Never rounded, so it can carry more precision than getAmount's result for the same charge.
     */
    @SerializedName("foreignAmount")
    @Expose
    private double foreignAmount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("ticketCode")
    @Expose
    private String ticketCode;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("chargeDetail")
    @Expose
    private String chargeDetail;

    /**
     * Context injection for a proxy subclass has to happen before any accessor is used.
     */
    public ServiceChargeBookingDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getCollectType() {
        return realmGet$collectType();
    }

    public void setCollectType(String collectType) {
        realmSet$collectType(collectType);
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    /**
     * Rounds on every read, so a value that reached the field without setAmount, from Gson or from
     * a direct realmSet$amount call, still comes out rounded.
     */
    public double getAmount() {
        return CollectionUtils.roundAmount(realmGet$amount());
    }

    /**
     * Stores the rounded value, so realmGet$amount returns a rounded figure only when the value
     * came in through here.
     */
    public void setAmount(double amount) {
        realmSet$amount(CollectionUtils.roundAmount(amount));
    }

    public String getForeignCurrencyCode() {
        return realmGet$foreignCurrencyCode();
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        realmSet$foreignCurrencyCode(foreignCurrencyCode);
    }

    /**
     * Returned raw, with no rounding, unlike getAmount.
     */
    public double getForeignAmount() {
        return realmGet$foreignAmount();
    }

    public void setForeignAmount(double foreignAmount) {
        realmSet$foreignAmount(foreignAmount);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTicketCode() {
        return realmGet$ticketCode();
    }

    public void setTicketCode(String ticketCode) {
        realmSet$ticketCode(ticketCode);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    public String getChargeDetail() {
        return realmGet$chargeDetail();
    }

    public void setChargeDetail(String chargeDetail) {
        realmSet$chargeDetail(chargeDetail);
    }

    /**
     * Returns the stored double unchanged; callers that need the rounded figure must use
     * getAmount.
     */
    @Override
    public double realmGet$amount() {
        return this.amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$collectType() {
        return this.collectType;
    }

    @Override
    public void realmSet$collectType(String collectType) {
        this.collectType = collectType;
    }

    @Override
    public String realmGet$currencyCode() {
        return this.currencyCode;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String realmGet$foreignCurrencyCode() {
        return this.foreignCurrencyCode;
    }

    @Override
    public void realmSet$foreignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    @Override
    public double realmGet$foreignAmount() {
        return this.foreignAmount;
    }

    @Override
    public void realmSet$foreignAmount(double foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$ticketCode() {
        return this.ticketCode;
    }

    @Override
    public void realmSet$ticketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    @Override
    public String realmGet$detail() {
        return this.detail;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public String realmGet$chargeDetail() {
        return this.chargeDetail;
    }

    @Override
    public void realmSet$chargeDetail(String chargeDetail) {
        this.chargeDetail = chargeDetail;
    }
}
