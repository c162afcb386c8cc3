/*
 * Gson model for the market resources payload: market info entries under "marketInfo", a
 * StationsList wrapper under "stations" and the station notices as one string under
 * "stationNotices". Every field starts null and is read or replaced only through the accessors.
 */
package in.solsavia.android.data.local;

import in.solsavia.android.data.local.resources.model.market.response.MarketData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MarketResources {
    @SerializedName( "marketInfo" )
    private List<MarketData> marketInfo;

    /**
     * A nested object rather than a bare list; the stations themselves sit in its "values" array.
     */
    @SerializedName( "stations" )
    private StationsList stationsList;
    @SerializedName( "stationNotices" )
    private String noticeResponse;

    public List<MarketData> getMarketInfo() {
        return marketInfo;
    }

    public String getNoticeResponse() {
        return noticeResponse;
    }

    public StationsList getStationsList() {
        return stationsList;
    }

    public void setMarketInfo( List<MarketData> marketInfo ) {
        this.marketInfo = marketInfo;
    }

    public void setNoticeResponse( String noticeResponse ) {
        this.noticeResponse = noticeResponse;
    }

    public void setStationsList( StationsList stationsList ) {
        this.stationsList = stationsList;
    }
}
