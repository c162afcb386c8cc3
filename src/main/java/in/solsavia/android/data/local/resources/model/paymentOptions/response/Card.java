/*
 * Holds one payment option from the server reply, with two kinds of state. The annotated strings
 * and iconBase64 are stored by Realm and reached only through realmGet$ and realmSet$ behind the
 * public accessors. priority and the fields marked Ignore are not stored, so their getters and
 * setters use the fields directly. A Card loaded back from Realm therefore carries only the stored
 * strings, with the Ignore fields at null or 0 until set again on that instance. CardsList holds
 * Cards as a list.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.in_solsavia_android_data_local_resources_model_paymentOptions_response_CardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card extends RealmObject
        implements in_solsavia_android_data_local_resources_model_paymentOptions_response_CardRealmProxyInterface {

    /**
     * Each SerializedName key here matches its field name exactly. The annotation matters once a
     * field is renamed: the key text must stay as the server sends it.
     */
    @SerializedName("cardName")
    @Expose
    private String cardName;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("customerCardName")
    @Expose
    private String customerCardName;
    @SerializedName("dataAcceptedAt")
    @Expose
    private String dataAcceptedAt;
    @SerializedName("feeCode")
    @Expose
    private String feeCode;
    @SerializedName("paramSet")
    @Expose
    private String paramSet;
    @SerializedName("payOptDesc")
    @Expose
    private String payOptDesc;
    @SerializedName("payOptType")
    @Expose
    private String payOptType;
    @SerializedName("paymentMethodCode")
    @Expose
    private String paymentMethodCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Realm does not store this, and it has no Gson annotation, so an Expose-only Gson never
     * parses it. It reads 0 unless setPriority was called on this same instance.
     */
    @Ignore
    private int priority;

    /**
     * Stored by Realm like the annotated strings but has no Gson annotation, so under an
     * Expose-only Gson it is filled only by setIconBase64.
     */
    private String iconBase64;

    // The payment SDK's side of an option (a UPI app, a linked wallet): not stored.
    @Ignore private String jpPaymentMethod, dortarixBankCode, packageName, token, lastRefreshed, id;
    /**
     * Boxed so that null means unknown, separate from false; unboxing a null into a boolean throws
     * NullPointerException.
     */
    @Ignore private Boolean linked;
    /**
     * Null until a balance is set; unboxing it to double without a null check throws.
     */
    @Ignore private Double currentBalance;
    /**
     * Typed as Object, so a caller must cast it back to whatever type was passed to the setter.
     */
    @Ignore private Object dortarixRefreshWalletMetadata;

    /**
     * These accessors skip realmGet$ and realmSet$ because the fields are Ignore. The values live
     * only on this Java instance and can be written without a Realm transaction, even on a managed
     * Card.
     */
    public String getJpPaymentMethod() { return jpPaymentMethod; }
    public void setJpPaymentMethod(String jpPaymentMethod) { this.jpPaymentMethod = jpPaymentMethod; }
    public String getDortarixBankCode() { return dortarixBankCode; }
    public void setDortarixBankCode(String dortarixBankCode) { this.dortarixBankCode = dortarixBankCode; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public Boolean getLinked() { return linked; }
    public void setLinked(Boolean linked) { this.linked = linked; }
    public String getLastRefreshed() { return lastRefreshed; }
    public void setLastRefreshed(String lastRefreshed) { this.lastRefreshed = lastRefreshed; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Double getCurrentBalance() { return currentBalance; }
    public void setCurrentBalance(Double currentBalance) { this.currentBalance = currentBalance; }
    public Object getDortarixRefreshWalletMetadata() { return dortarixRefreshWalletMetadata; }
    public void setDortarixRefreshWalletMetadata(Object metadata) { dortarixRefreshWalletMetadata = metadata; }

    /**
     * Context injection runs only for a Realm proxy; new Card() gives an unmanaged Card with every
     * object field null and priority 0.
     */
    public Card() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCardName() {
        return realmGet$cardName();
    }

    public String getCardType() {
        return realmGet$cardType();
    }

    public String getCustomerCardName() {
        return realmGet$customerCardName();
    }

    public String getDataAcceptedAt() {
        return realmGet$dataAcceptedAt();
    }

    public String getFeeCode() {
        return realmGet$feeCode();
    }

    public String getIconBase64() {
        return realmGet$iconBase64();
    }

    public String getParamSet() {
        return realmGet$paramSet();
    }

    public String getPayOptDesc() {
        return realmGet$payOptDesc();
    }

    public String getPayOptType() {
        return realmGet$payOptType();
    }

    public String getPaymentMethodCode() {
        return realmGet$paymentMethodCode();
    }

    /**
     * Reads the field directly rather than through a realmGet$, since priority is Ignore and has
     * no stored column.
     */
    public int getPriority() {
        return priority;
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getStatusMessage() {
        return realmGet$statusMessage();
    }

    public void setCardName(String cardName) {
        realmSet$cardName(cardName);
    }

    public void setCardType(String cardType) {
        realmSet$cardType(cardType);
    }

    public void setCustomerCardName(String customerCardName) {
        realmSet$customerCardName(customerCardName);
    }

    public void setDataAcceptedAt(String dataAcceptedAt) {
        realmSet$dataAcceptedAt(dataAcceptedAt);
    }

    public void setFeeCode(String feeCode) {
        realmSet$feeCode(feeCode);
    }

    /**
     * Writes go through realmSet$ like the other stored fields, so on a managed Card this needs an
     * open Realm write transaction.
     */
    public void setIconBase64(String iconBase64) {
        realmSet$iconBase64(iconBase64);
    }

    public void setParamSet(String paramSet) {
        realmSet$paramSet(paramSet);
    }

    public void setPayOptDesc(String payOptDesc) {
        realmSet$payOptDesc(payOptDesc);
    }

    public void setPayOptType(String payOptType) {
        realmSet$payOptType(payOptType);
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        realmSet$paymentMethodCode(paymentMethodCode);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setStatusMessage(String statusMessage) {
        realmSet$statusMessage(statusMessage);
    }


    /**
     * The realmGet$ and realmSet$ methods below cover only the stored fields, and a Realm proxy
     * overrides them. The Ignore fields have no such pair, which is why their accessors stay on
     * the plain fields.
     */
    @Override
    public String realmGet$cardName() {
        return cardName;
    }

    @Override
    public String realmGet$cardType() {
        return cardType;
    }

    @Override
    public String realmGet$customerCardName() {
        return customerCardName;
    }

    @Override
    public String realmGet$dataAcceptedAt() {
        return dataAcceptedAt;
    }

    @Override
    public String realmGet$feeCode() {
        return feeCode;
    }

    @Override
    public String realmGet$iconBase64() {
        return iconBase64;
    }

    @Override
    public String realmGet$paramSet() {
        return paramSet;
    }

    @Override
    public String realmGet$payOptDesc() {
        return payOptDesc;
    }

    @Override
    public String realmGet$payOptType() {
        return payOptType;
    }

    @Override
    public String realmGet$paymentMethodCode() {
        return paymentMethodCode;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$statusMessage() {
        return statusMessage;
    }

    @Override
    public void realmSet$cardName(String cardName) {
        this.cardName = cardName;
    }

    @Override
    public void realmSet$cardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public void realmSet$customerCardName(String customerCardName) {
        this.customerCardName = customerCardName;
    }

    @Override
    public void realmSet$dataAcceptedAt(String dataAcceptedAt) {
        this.dataAcceptedAt = dataAcceptedAt;
    }

    @Override
    public void realmSet$feeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    @Override
    public void realmSet$iconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    @Override
    public void realmSet$paramSet(String paramSet) {
        this.paramSet = paramSet;
    }

    @Override
    public void realmSet$payOptDesc(String payOptDesc) {
        this.payOptDesc = payOptDesc;
    }

    @Override
    public void realmSet$payOptType(String payOptType) {
        this.payOptType = payOptType;
    }

    @Override
    public void realmSet$paymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
