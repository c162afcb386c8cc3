/*
 * Realm model object for one booking add-on, also filled by Gson from JSON keys of the same names.
 * Its fields are reached only through the realmGet$ and realmSet$ accessors of the Realm proxy
 * interface; the class has no other getters or setters. The nested objects are linked as
 * AddOnDetails and AddOnOrderSummary.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingAddOnRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAddOn extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingAddOnRealmProxyInterface {

    @SerializedName("addOnKey")
    @Expose
    private String addOnKey;


    @SerializedName("cultureCode")
    @Expose
    private String cultureCode;


    @SerializedName("declinedText")
    @Expose
    private String declinedText;

    /**
     * Boxed, so a missing key leaves null, which differs from false; unboxing it throws
     * NullPointerException.
     */
    @SerializedName("isHistorical")
    @Expose
    private Boolean isHistorical;


    @SerializedName("modifiedAgentReference")
    @Expose
    private String modifiedAgentReference;


    /**
     * Kept as the raw string from JSON; nothing here parses or validates it as a date.
     */
    @SerializedName("modifiedDate")
    @Expose
    private String modifiedDate;


    /**
     * Boxed like isHistorical, and null when the key is absent.
     */
    @SerializedName("paymentRequired")
    @Expose
    private Boolean paymentRequired;


    @SerializedName("reference")
    @Expose
    private String reference;



    /**
     * Nested object stored as a link; realmGet$source returns null when the JSON carried no
     * "source".
     */
    @SerializedName("source")
    @Expose
    private AddOnDetails source;



    @SerializedName("summary")
    @Expose
    private AddOnOrderSummary summary;


    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Only an instance that is also a RealmObjectProxy, as Realm creates for managed objects,
     * takes this branch and gets its object context injected. A plain new BookingAddOn() stays an
     * unmanaged in-memory object.
     */
    public BookingAddOn() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ and realmSet$ pair reads or writes the field directly. A proxy subclass that
     * overrides them takes over storage, so on a managed object the value comes from the override,
     * not from this field.
     */
    @Override
    public String realmGet$addOnKey() {
        return this.addOnKey;
    }

    @Override
    public void realmSet$addOnKey(String addOnKey) {
        this.addOnKey = addOnKey;
    }

    @Override
    public String realmGet$cultureCode() {
        return this.cultureCode;
    }

    @Override
    public void realmSet$cultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    @Override
    public String realmGet$declinedText() {
        return this.declinedText;
    }

    @Override
    public void realmSet$declinedText(String declinedText) {
        this.declinedText = declinedText;
    }

    @Override
    public Boolean realmGet$isHistorical() {
        return this.isHistorical;
    }

    @Override
    public void realmSet$isHistorical(Boolean isHistorical) {
        this.isHistorical = isHistorical;
    }

    @Override
    public String realmGet$modifiedAgentReference() {
        return this.modifiedAgentReference;
    }

    @Override
    public void realmSet$modifiedAgentReference(String modifiedAgentReference) {
        this.modifiedAgentReference = modifiedAgentReference;
    }

    @Override
    public String realmGet$modifiedDate() {
        return this.modifiedDate;
    }

    @Override
    public void realmSet$modifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public Boolean realmGet$paymentRequired() {
        return this.paymentRequired;
    }

    @Override
    public void realmSet$paymentRequired(Boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public AddOnDetails realmGet$source() {
        return this.source;
    }

    @Override
    public void realmSet$source(AddOnDetails source) {
        this.source = source;
    }

    @Override
    public AddOnOrderSummary realmGet$summary() {
        return this.summary;
    }

    @Override
    public void realmSet$summary(AddOnOrderSummary summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
