/*
 * Top-level Gson wrapper for a notice reply that only unwraps the "station_notices" key into
 * StationNotices; unlike the nested types, it is not a Realm object.
 */
package in.solsavia.android.data.local.resources.model.notice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeResponse {

    @SerializedName("station_notices")
    @Expose
    private StationNotices stationNotices;

    public StationNotices getStationNotices() {
        return stationNotices;
    }

    public void setStationNotices(StationNotices stationNotices) {
        this.stationNotices = stationNotices;
    }

}
