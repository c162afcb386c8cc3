/*
 * Wraps a GST lookup reply whose data key holds a list of GSTData records.
 */
package in.solsavia.android.data.remote.booking.model.gst.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGSTResponse {

    @SerializedName("data")
    @Expose
    private List<GSTData> data = null;

    public List<GSTData> getData() {
        return data;
    }

    public void setData(List<GSTData> data) {
        this.data = data;
    }

}
