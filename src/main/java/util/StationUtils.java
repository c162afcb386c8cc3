package util;

import in.solsavia.android.data.local.resources.StationDao;

/** Names of the stored stations. */
public final class StationUtils {

    private StationUtils() {
    }

    /** The city name of a station code; "" when the code is unknown. */
    public static String getCityName(String stationCode) {
        String name = stationCode == null ? null : StationDao.getInstance().getStationCodeKeyValue().get(stationCode);
        return name != null ? name : "";
    }
}
