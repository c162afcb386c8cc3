package in.solsavia.android.data.remote.myBooking.model.response;

import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UndoCheckInResponse {
    @SerializedName("checkinByJourneyDelete")
    @Expose
    private HashMap<String, Boolean> responseMap;

    /**
     * Success means no journey entry is false. A missing map, or null values in it, also count as
     * success.
     */
    public boolean isSuccessed() {
        return (responseMap == null || !responseMap.values().contains(false));
    }

    public void setResponseMap(HashMap<String, Boolean> responseMap) {
        this.responseMap = responseMap;
    }
}
