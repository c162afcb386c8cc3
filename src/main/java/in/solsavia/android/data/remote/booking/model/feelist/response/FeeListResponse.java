package in.solsavia.android.data.remote.booking.model.feelist.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The answer of indigo/booking/feelist: fee items in groups. */
public class FeeListResponse {
    @SerializedName("data")
    private List<List<DataItemItem>> data;

    public List<List<DataItemItem>> getData() {
        return data;
    }
}
