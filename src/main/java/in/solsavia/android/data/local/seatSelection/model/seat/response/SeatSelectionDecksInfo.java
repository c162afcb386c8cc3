/*
 * Holds one deck's number and its compartments, read from JSON and stored in Realm.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionDecksInfo extends RealmObject {

    /**
     * Boxed, so a deck without "number" in the JSON reads back as null.
     */
    @Expose
    @SerializedName("number")
    private Integer number;

    @Expose
    @SerializedName("compartments")
    private RealmList<SeatCompartment> seatCompartments;

    /**
     * The compartment list starts null and stays so until it is set or filled from the JSON
     * "compartments" key; getSeatCompartments returns it as a List, so callers must handle null.
     */
    public SeatSelectionDecksInfo() {
        seatCompartments = null;
    }

    public Integer getNumber() {
        return number;
    }

    public List<SeatCompartment> getSeatCompartments() {
        return seatCompartments;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSeatCompartments(RealmList<SeatCompartment> seatCompartments) {
        this.seatCompartments = seatCompartments;
    }

}
