package in.solsavia.android.data.remote.user.model.userRegistration.request;

import kb.a_2;
import kb.c_2;

/**
 * Every field is a String, including the flag isFacebookRequest, so callers supply its value as
 * text. Keys use PascalCase except "value".
 */
public class UpdateSchemaRequest {

    @c_2("ServiceKey")
    @a_2
    private String serviceKey;
    @c_2("UserName")
    @a_2
    private String userName;
    @c_2("value")
    @a_2
    private String value;
    @c_2("ExternalToken")
    @a_2
    private String externalToken;
    @c_2("IsFacebookRequest")
    @a_2
    private String isFacebookRequest;
    /**
     * The field name keeps the capitals of its key "FCMToken", and the getter and setter use the
     * same spelling.
     */
    @c_2("FCMToken")
    @a_2
    private String FCMToken;
    @c_2("AffiliationID")
    @a_2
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
