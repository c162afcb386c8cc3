package in.solsavia.android.data.remote.user.model.userRegistration.response;

import in.solsavia.android.data.local.session.model.SessionResponseData;

import kb.a_2;
import kb.c_2;

/**
 * Registration result. indigoTokenResponse reuses SessionResponseData, the same type
 * SessionResponse carries under "data", so both replies yield the same session payload type.
 */
public class UserRegistrationData {

    @c_2("strToken")
    @a_2
    private String strToken;
    @c_2("userKey")
    @a_2
    private String userKey;

    @a_2
    @c_2("indigoTokenResponse")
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
     * Includes strToken and userKey as held, plus the nested session data through its own
     * toString.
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
