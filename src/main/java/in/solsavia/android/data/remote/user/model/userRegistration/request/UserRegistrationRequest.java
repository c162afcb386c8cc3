package in.solsavia.android.data.remote.user.model.userRegistration.request;

import kb.a_2;
import kb.c_2;

/**
 * Registration body pairing the user details with strToken. Both keys match the field names
 * exactly.
 */
public class UserRegistrationRequest {

    @c_2("userRequest")
    @a_2
    private UserRequest userRequest;
    @c_2("strToken")
    @a_2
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
     * Prints strToken verbatim and relies on UserRequest's own toString for the nested part.
     */
    @Override
    public String toString() {
        return "UserRegistrationRequest{" +
                "userRequest=" + userRequest +
                ", strToken='" + strToken + '\'' +
                '}';
    }
}
