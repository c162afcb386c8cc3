/*
 * Wraps the favourite-passenger list that Gson reads from the response's "data" field. getData
 * returns null when that field is absent.
 */
package in.solsavia.android.data.remote.booking.model.favorite.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavApiResponse {
    @Expose
    @SerializedName("data")
    private List<FavoritePassenger> data;

    public List<FavoritePassenger> getData() {
        return data;
    }

    public void setData(List<FavoritePassenger> data) {
        this.data = data;
    }
}
