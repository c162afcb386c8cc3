/*
 * Holds the user id, the logged-in status and the member type as strings. Their snake-case JSON
 * names, such as user_id, take effect when Gson serializes the object. Setters fill all three
 * values, and only the user id can also be read back through a getter.
 */
package in.solsavia.android.data.local.fireBaseAnalytics;

import com.google.gson.annotations.SerializedName;

/** The user parameters of analytics events. */
public class UserParams {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("logged_in_status")
    private String loggedInStatus;
    @SerializedName("member_type")
    private String memberType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoggedInStatus(String loggedInStatus) {
        this.loggedInStatus = loggedInStatus;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
