/*
 * Describes the stations side of an availability request as a Realm object that Gson maps to JSON.
 * It holds lists of origin and destination station codes and two flags, one for each side. Every
 * field starts null from the empty constructor. Each setter replaces the whole field value rather
 * than merging into it.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityStationCriteria extends RealmObject {

    /**
     * This holds destination station codes as a list of strings. It is null until
     * setDestinationStationCodes supplies a list. An empty list is kept as given, with no check
     * here.
     */
    @Expose
    @SerializedName("destinationStationCodes")
    private RealmList<String> destinationStationCodes;
    @Expose
    @SerializedName("originStationCodes")
    private RealmList<String> originStationCodes;
    /**
     * These flags are boxed Booleans, so a flag that was never set stays null and is kept apart
     * from false. The origin and destination flags are set independently, and nothing ties either
     * one to its code list.
     */
    @Expose
    @SerializedName("searchDestinationMacs")
    private Boolean searchDestinationMacs;
    @Expose
    @SerializedName("searchOriginMacs")
    private Boolean searchOriginMacs;

    public AvailabilityStationCriteria() {
    }

    public RealmList<String> getDestinationStationCodes() {
        return destinationStationCodes;
    }

    public void setDestinationStationCodes(RealmList<String> destinationStationCodes) {
        this.destinationStationCodes = destinationStationCodes;
    }

    public RealmList<String> getOriginStationCodes() {
        return originStationCodes;
    }

    public void setOriginStationCodes(RealmList<String> originStationCodes) {
        this.originStationCodes = originStationCodes;
    }

    public Boolean getSearchDestinationMacs() {
        return searchDestinationMacs;
    }

    public void setSearchDestinationMacs(Boolean searchDestinationMacs) {
        this.searchDestinationMacs = searchDestinationMacs;
    }

    public Boolean getSearchOriginMacs() {
        return searchOriginMacs;
    }

    public void setSearchOriginMacs(Boolean searchOriginMacs) {
        this.searchOriginMacs = searchOriginMacs;
    }

    @Override
    public String toString() {
        // Lists destinations before origins. Each RealmList prints through its own toString, and
        // null fields print as "null".
        return "AvailabilityStationCriteria{" +
                "destinationStationCodes=" + destinationStationCodes +
                ", originStationCodes=" + originStationCodes +
                ", searchDestinationMacs=" + searchDestinationMacs +
                ", searchOriginMacs=" + searchOriginMacs +
                '}';
    }
}
