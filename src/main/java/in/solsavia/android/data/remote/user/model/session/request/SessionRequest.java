/*
 * Holds the inputs of a session call (a nested token request, a token string, a subscription key
 * and a refresh flag), each read and written through a plain getter and setter, with toString
 * giving a one-line dump of all four.
 */
package in.solsavia.android.data.remote.user.model.session.request;

import in.solsavia.android.data.remote.user.model.login.request.NskTokenRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a session call. Only isRefreshSession carries SerializedName and Expose. The other three
 * fields are package-private with no annotations, so code in this package can set them without the
 * setters.
 */
public class SessionRequest {

    NskTokenRequest nskTokenRequest;
    String strToken;
    String subscriptionKey;
    /**
     * Primitive, so a request whose setter is never called carries false; Gson writes it under the
     * capitalised key IsRefreshSession.
     */
    @SerializedName("IsRefreshSession")
    @Expose
    private boolean isRefreshSession;

    public boolean getIsRefreshSession() {
        return isRefreshSession;
    }

    public NskTokenRequest getNskTokenRequest() {
        return nskTokenRequest;
    }

    public String getStrToken() {
        return strToken;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setIsRefreshSession(boolean isRefreshSession) {
        this.isRefreshSession = isRefreshSession;
    }

    public void setNskTokenRequest(NskTokenRequest nskTokenRequest) {
        this.nskTokenRequest = nskTokenRequest;
    }

    public void setStrToken(String strtoken) {
        this.strToken = strtoken;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    /**
     * Wraps the boolean in single quotes like the strings, so a refresh request prints as
     * isRefreshSession='true'; the nested request appears through its own toString, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "SessionRequest{" +
                "nskTokenRequest=" + nskTokenRequest +
                ", strToken='" + strToken + '\'' +
                ", subscriptionKey='" + subscriptionKey + '\'' +
                ", isRefreshSession='" + isRefreshSession + '\'' +
                '}';
    }
}
