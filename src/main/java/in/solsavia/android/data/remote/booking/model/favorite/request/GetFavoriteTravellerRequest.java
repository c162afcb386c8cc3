/*
 * Request body for fetching a member's favourite travellers, carrying only the service key and
 * member user name that Gson writes under "serviceKey" and "userNameMember".
 */
package in.solsavia.android.data.remote.booking.model.favorite.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFavoriteTravellerRequest {
    @Expose
    @SerializedName("serviceKey")
    private String serviceKey;
    @Expose
    @SerializedName("userNameMember")
    private String userNameMember;

    public String getServiceKey() {
        return serviceKey;
    }

    public String getUserNameMember() {
        return userNameMember;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setUserNameMember(String userNameMember) {
        this.userNameMember = userNameMember;
    }


}
