/*
 * Holds one account record that Gson fills from the JSON keys named in each @SerializedName and
 * that Realm stores as a RealmObject, with plain getters and setters as the only way in or out.
 * Amounts are boxed Double and texts are String, so any of them can be null when the JSON leaves
 * the key out. The collections list links to Collection objects and changes only through
 * setCollections. toString joins every field into one line for logging.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Model class for PersonAccount
 */

public class PersonAccount extends RealmObject {

    @SerializedName("accountKey")
    @Expose
    private String accountKey;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("totalAvailable")
    @Expose
    private Double totalAvailable;
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("foreignAvailable")
    @Expose
    private Double foreignAvailable;
    @SerializedName("foreignCurrencyCode")
    @Expose
    private String foreignCurrencyCode;

    private RealmList<Collection> collections = null;


    /**
     * Starts with collections set to null, so getCollections returns null until a caller passes a
     * list to setCollections.
     */
    public PersonAccount() {
        setCollections(null);

    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public RealmList<Collection> getCollections() {
        return collections;
    }

    public void setCollections(RealmList<Collection> collections) {
        this.collections = collections;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getTotalAvailable() {
        return totalAvailable;
    }

    public void setTotalAvailable(Double totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getForeignAvailable() {
        return foreignAvailable;
    }

    public void setForeignAvailable(Double foreignAvailable) {
        this.foreignAvailable = foreignAvailable;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    @Override
    public String toString() {
        // Quotes the String fields but not the numbers or the list, and concatenation turns a null
        // field into the text null, e.g. currencyCode='null' when it was never set.
        return "PersonAccount{" +
                "collections=" + collections +
                ", accountKey='" + accountKey + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", totalAvailable=" + totalAvailable +
                ", owner='" + owner + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", totalAmount=" + totalAmount +
                ", foreignAvailable=" + foreignAvailable +
                ", foreignCurrencyCode='" + foreignCurrencyCode + '\'' +
                '}';
    }
}
