/*
 * Request body for saving favourite passengers. Gson serializes the list of FavoritePassenger
 * entries under "content", together with the service key and the member user name. The accessors
 * only store and return these values.
 */
package in.solsavia.android.data.remote.booking.model.favorite.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;

import java.util.List;

public class AddFavoriteRequest {

    /**
     * The setter stores the caller's list object directly, so later changes to that list show up
     * in the request.
     */
    @Expose
    @SerializedName("content")
    private List<FavoritePassenger> content;
    @Expose
    @SerializedName("serviceKey")
    private String serviceKey;
    @Expose
    @SerializedName("userNameMember")
    private String userNameMember;

    public List<FavoritePassenger> getContent() {
        return content;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getUserNameMember() {
        return userNameMember;
    }

    public void setContent(List<FavoritePassenger> content) {
        this.content = content;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setUserNameMember(String userNameMember) {
        this.userNameMember = userNameMember;
    }
}
