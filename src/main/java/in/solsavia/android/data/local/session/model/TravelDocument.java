/*
 * Stores one travel document record as a Realm model: type code, number, issuing and nationality
 * codes, issue and expiry dates, a default flag and a linked TravelDocumentName. Gson maps the
 * fields from the JSON keys named in the @SerializedName annotations. Each public getter and
 * setter delegates to a matching realmGet$/realmSet$ accessor. On an unmanaged instance that
 * accessor reads or writes the field, and on a Realm-generated proxy it is overridden to reach the
 * stored object. The only logic beyond plain access is getIssuedByCode, which substitutes "IN"
 * when the stored value is null or empty.
 */
package in.solsavia.android.data.local.session.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_session_model_TravelDocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelDocument extends RealmObject
        implements in_solsavia_android_data_local_session_model_TravelDocumentRealmProxyInterface {

    @Expose
    @SerializedName("birthCountry")
    private String birthCountry;

    @Expose
    @SerializedName("documentTypeCode")
    private String documentTypeCode;

    /**
     * Dates are kept as the raw strings received; nothing in this class parses or checks their
     * format.
     */
    @Expose
    @SerializedName("expirationDate")
    private String expirationDate;

    /**
     * The JSON key is "default", a Java keyword that cannot be a field name, so the field is
     * called isDefault. As a primitive it reads false when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("default")
    private boolean isDefault;

    @Expose
    @SerializedName("issuedByCode")
    private String issuedByCode;

    @Expose
    @SerializedName("issuedDate")
    private String issuedDate;

    /**
     * Link to a separate TravelDocumentName Realm object rather than inline strings; it is null
     * when no name object has been set.
     */
    @Expose
    @SerializedName("name")
    private TravelDocumentName name;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("number")
    private String number;

    /**
     * Key string for this record; toString prints only this value, so logging the object shows no
     * name, number or dates.
     */
    @Expose
    @SerializedName("personTravelDocumentKey")
    private String personTravelDocumentKey;

    public TravelDocument() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Getters and Setters

    public String getBirthCountry() {
        return realmGet$birthCountry();
    }

    public void setBirthCountry(String birthCountry) {
        realmSet$birthCountry(birthCountry);
    }

    public String getDocumentTypeCode() {
        return realmGet$documentTypeCode();
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        realmSet$documentTypeCode(documentTypeCode);
    }

    public String getExpirationDate() {
        return realmGet$expirationDate();
    }

    public void setExpirationDate(String expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public void setDefault(boolean aDefault) {
        realmSet$isDefault(aDefault);
    }

    /**
     * Falls back to "IN" when the stored code is null or empty (TextUtils.isEmpty covers both), so
     * this getter never returns null. For example, a stored "" yields "IN" and a stored "AB"
     * yields "AB". The field itself is not changed, so realmGet$issuedByCode still returns the raw
     * value.
     */
    public String getIssuedByCode() {
        return TextUtils.isEmpty(realmGet$issuedByCode()) ? "IN" : realmGet$issuedByCode();
    }

    public void setIssuedByCode(String issuedByCode) {
        realmSet$issuedByCode(issuedByCode);
    }

    public String getIssuedDate() {
        return realmGet$issuedDate();
    }

    public void setIssuedDate(String issuedDate) {
        realmSet$issuedDate(issuedDate);
    }

    public TravelDocumentName getName() {
        return realmGet$name();
    }

    public void setName(TravelDocumentName name) {
        realmSet$name(name);
    }

    public String getNationality() {
        return realmGet$nationality();
    }

    public void setNationality(String nationality) {
        realmSet$nationality(nationality);
    }

    public String getNumber() {
        return realmGet$number();
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public String getPersonTravelDocumentKey() {
        return realmGet$personTravelDocumentKey();
    }

    public void setPersonTravelDocumentKey(String personTravelDocumentKey) {
        realmSet$personTravelDocumentKey(personTravelDocumentKey);
    }

    @Override
    public String toString() {
        return "TravelDocument{" +
                "personTravelDocumentKey='" + realmGet$personTravelDocumentKey() + '\'' +
                '}';
    }

    /**
     * Proxy-interface accessors that read the Java field directly on an unmanaged instance; the
     * public getters call these instead of the fields so that a Realm-generated subclass can
     * replace them.
     */
    @Override
    public String realmGet$birthCountry() {
        return birthCountry;
    }

    @Override
    public String realmGet$documentTypeCode() {
        return documentTypeCode;
    }

    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$issuedByCode() {
        return issuedByCode;
    }

    @Override
    public String realmGet$issuedDate() {
        return issuedDate;
    }

    @Override
    public TravelDocumentName realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$personTravelDocumentKey() {
        return personTravelDocumentKey;
    }

    /**
     * Writes go straight to the field with no validation or trimming; on a managed object, Realm
     * requires such writes inside a write transaction.
     */
    @Override
    public void realmSet$birthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    @Override
    public void realmSet$documentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    @Override
    public void realmSet$expirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$issuedByCode(String issuedByCode) {
        this.issuedByCode = issuedByCode;
    }

    @Override
    public void realmSet$issuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    @Override
    public void realmSet$name(TravelDocumentName name) {
        this.name = name;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$personTravelDocumentKey(String personTravelDocumentKey) {
        this.personTravelDocumentKey = personTravelDocumentKey;
    }
}
