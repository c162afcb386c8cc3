/*
 * Holds the JSON reply to a create-customer request as Gson maps it, with the snake_case keys
 * mapped to Java fields. The class has fields for the customer record (names, email, mobile number
 * and country code, ids, status and timestamps) as well as an error_code and error_message pair.
 * Any key absent from the body leaves its field null. Nested data under the dortarix key is mapped
 * into a DortarixAuthData. The accessors read or replace fields directly, with no checks.
 */
package in.solsavia.android.data.remote.dortarix.model.response.createCustomer;

import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixCreateCustomerResponse {
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email_address")
    private String emailAddress;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("object_reference_id")
    private String objectReferenceId;
    /**
     * Mapped from a nested JSON object rather than from a string, and null when the dortarix key
     * is absent.
     */
    @Expose
    @SerializedName("dortarix")
    private DortarixAuthData dortarix;
    @Expose
    @SerializedName("mobile_country_code")
    private String mobileCountryCode;
    /**
     * lastUpdated and dateCreated stay as raw strings. No date parsing happens here, so their
     * format is whatever the response sent.
     */
    @Expose
    @SerializedName("last_updated")
    private String lastUpdated;
    @Expose
    @SerializedName("object")
    private String object;

    /**
     * These two fields keep the snake_case names of their keys, and their accessors follow that
     * naming (getError_code, setError_message), unlike the camelCase fields around them.
     */
    @Expose
    @SerializedName("error_message")
    private String error_message;
    @Expose
    @SerializedName("error_code")
    private String error_code;
    @Expose
    @SerializedName("date_created")
    private String dateCreated;

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;
    /**
     * status is a free-form string, and this class does not check it against any set of allowed
     * values.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getDateCreated() {
        return dateCreated;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public DortarixAuthData getDortarix() {
        return dortarix;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getObject() {
        return object;
    }

    public String getObjectReferenceId() {
        return objectReferenceId;
    }

    public String getStatus() {
        return status;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDortarix(DortarixAuthData dortarix) {
        this.dortarix = dortarix;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setObjectReferenceId(String objectReferenceId) {
        this.objectReferenceId = objectReferenceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
