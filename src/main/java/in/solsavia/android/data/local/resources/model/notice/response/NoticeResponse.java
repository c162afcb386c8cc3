package in.solsavia.android.data.local.resources.model.notice.response;

import kb.a_2;
import kb.c_2;

/**
 * Plain holder, not a RealmObject, so Realm cannot store it. Only the StationNotices it holds is a
 * Realm type.
 */
public class NoticeResponse {

    @c_2("station_notices")
    @a_2
    private StationNotices stationNotices;

    public StationNotices getStationNotices() {
        return stationNotices;
    }

    public void setStationNotices(StationNotices stationNotices) {
        this.stationNotices = stationNotices;
    }

}
