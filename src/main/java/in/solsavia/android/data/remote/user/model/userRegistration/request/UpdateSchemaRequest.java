/*
 * Carries a schema update call as seven strings, each read and written through a plain getter and
 * setter. SerializedName fixes the JSON keys, most of them capitalised, so serviceKey goes out as
 * ServiceKey while value stays value.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSchemaRequest {

    @SerializedName("ServiceKey")
    @Expose
    private String serviceKey;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("ExternalToken")
    @Expose
    private String externalToken;
    /**
     * Kept as a String rather than a boolean, so the caller supplies the exact text the server
     * expects, and an unset value is null rather than false.
     */
    @SerializedName("IsFacebookRequest")
    @Expose
    private String isFacebookRequest;
    /**
     * The field name is upper case, so its accessors are getFCMToken and setFCMToken; the JSON key
     * comes from SerializedName, not from the field.
     */
    @SerializedName("FCMToken")
    @Expose
    private String FCMToken;
    @SerializedName("AffiliationID")
    @Expose
    private String affiliationID;


    public String getAffiliationID() {
        return affiliationID;
    }

    public String getExternalToken() {
        return externalToken;
    }

    public String getFCMToken() {
        return FCMToken;
    }

    public String getIsFacebookRequest() {
        return isFacebookRequest;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getValue() {
        return value;
    }

    public void setAffiliationID(String affiliationID) {
        this.affiliationID = affiliationID;
    }

    public void setExternalToken(String externalToken) {
        this.externalToken = externalToken;
    }

    public void setFCMToken(String FCMToken) {
        this.FCMToken = FCMToken;
    }

    public void setIsFacebookRequest(String isFacebookRequest) {
        this.isFacebookRequest = isFacebookRequest;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
