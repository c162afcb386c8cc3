/*
 * One search criterion for a low fare request: a begin date and an end date held as strings, plus
 * lists of origin and destination station codes. Gson sends each under its annotated key. The code
 * does not parse the dates or check that the range is in order.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.model.request;

import io.realm.RealmList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFareAvailabilityCriteria {

    @SerializedName("beginDate")
    @Expose
    private String beginDate;
    /**
     * A RealmList that Realm does not manage works as an ordinary list. Both list fields start
     * null until they are set.
     */
    @SerializedName("destinationStationCodes")
    @Expose
    private RealmList<String> destinationStationCodes = null;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("originStationCodes")
    @Expose
    private RealmList<String> originStationCodes = null;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public RealmList<String> getDestinationStationCodes() {
        return destinationStationCodes;
    }

    public void setDestinationStationCodes(RealmList<String> destinationStationCodes) {
        this.destinationStationCodes = destinationStationCodes;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public RealmList<String> getOriginStationCodes() {
        return originStationCodes;
    }

    public void setOriginStationCodes(RealmList<String> originStationCodes) {
        this.originStationCodes = originStationCodes;
    }

}
