package in.solsavia.android.data.remote.dortarix.model.response.createCustomer;

import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

import ob.Serialized;
import ob.JsonName;

/**
 * Customer record from the create-customer call. The JSON keys are snake_case while most Java
 * names are camelCase, so the annotation decides the mapping.
 */
public class DortarixCreateCustomerResponse {
    @Serialized
    @JsonName("first_name")
    private String firstName;
    @Serialized
    @JsonName("last_name")
    private String lastName;
    @Serialized
    @JsonName("email_address")
    private String emailAddress;
    @Serialized
    @JsonName("id")
    private String id;
    @Serialized
    @JsonName("object_reference_id")
    private String objectReferenceId;
    @Serialized
    @JsonName("dortarix")
    private DortarixAuthData dortarix;
    @Serialized
    @JsonName("mobile_country_code")
    private String mobileCountryCode;
    @Serialized
    @JsonName("last_updated")
    private String lastUpdated;
    @Serialized
    @JsonName("object")
    private String object;

    /**
     * The error fields sit beside the success fields, so the same object can be checked for either
     * outcome. Both stay null unless set.
     */
    @Serialized
    @JsonName("error_message")
    private String error_message;
    @Serialized
    @JsonName("error_code")
    private String error_code;
    /**
     * Dates are kept as raw strings. No parsing or format check happens here.
     */
    @Serialized
    @JsonName("date_created")
    private String dateCreated;

    @Serialized
    @JsonName("mobile_number")
    private String mobileNumber;
    @Serialized
    @JsonName("status")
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
