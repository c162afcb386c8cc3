/*
 * Pairs a UserRequest with a token string for registration, both written under keys that match
 * their field names, and prints both through toString.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationRequest {

    @SerializedName("userRequest")
    @Expose
    private UserRequest userRequest;
    @SerializedName("strToken")
    @Expose
    private String strToken;

    public String getStrToken() {
        return strToken;
    }

    public UserRequest getUserRequest() {
        return userRequest;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }

    /**
     * The nested userRequest is printed through its own toString, or as null when unset, while
     * strToken is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "UserRegistrationRequest{" +
                "userRequest=" + userRequest +
                ", strToken='" + strToken + '\'' +
                '}';
    }
}
