/*
 * Realm object, also mapped by Gson, for one journey segment of a boarding pass. It holds the
 * boarding time and departure gate as plain strings, the designator and identifier as nested
 * objects, and the legs below the segment. Realm stores the nested objects and the list as links
 * to their own records.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class BoardingPassJourneySegment extends RealmObject {
    /**
     * Kept as the raw JSON string, with no parsing.
     */
    @Expose
    @SerializedName("boardingTime")
    private String boardingTime;
    @Expose
    @SerializedName("departureGate")
    private String departureGate;
    @Expose
    @SerializedName("designator")
    private BoardingPassTransportationDesignator designator;
    @Expose
    @SerializedName("identifier")
    private BoardingPassTransportationIdentifier identifier;
    /**
     * Each leg has its own boarding details, seat and SSRs; on an unmanaged object built from JSON
     * without this key, the list is null.
     */
    @Expose
    @SerializedName("legs")
    private RealmList<BoardingPassLeg> legs;

    public String getBoardingTime() {
        return boardingTime;
    }

    public String getDepartureGate() {
        return departureGate;
    }

    public BoardingPassTransportationDesignator getDesignator() {
        return designator;
    }

    public BoardingPassTransportationIdentifier getIdentifier() {
        return identifier;
    }

    public RealmList<BoardingPassLeg> getLegs() {
        return legs;
    }
}
