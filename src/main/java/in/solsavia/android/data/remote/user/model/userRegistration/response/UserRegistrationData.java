/*
 * Holds the data part of a registration reply: a token string, a user key and a nested session
 * response, each mapped from a key of the same name.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import in.solsavia.android.data.local.session.model.SessionResponseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationData {

    @SerializedName("strToken")
    @Expose
    private String strToken;
    @SerializedName("userKey")
    @Expose
    private String userKey;

    /**
     * Reuses the session model from the local layer, so the nested indigoTokenResponse object is
     * parsed into the same fields as a session reply's data.
     */
    @Expose
    @SerializedName("indigoTokenResponse")
    private SessionResponseData indigoTokenResponse;


    public SessionResponseData getIndigoTokenResponse() {
        return indigoTokenResponse;
    }

    public String getStrToken() {
        return strToken;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setIndigoTokenResponse(SessionResponseData indigoTokenResponse) {
        this.indigoTokenResponse = indigoTokenResponse;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * The nested session data prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "UserRegistrationData{" +
                "strToken='" + strToken + '\'' +
                ", userKey='" + userKey + '\'' +
                ", indigoTokenResponse=" + indigoTokenResponse +
                '}';
    }
}
