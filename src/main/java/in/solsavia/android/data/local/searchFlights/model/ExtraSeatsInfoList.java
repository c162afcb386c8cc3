/*
 * Pairs the double-seat and triple-seat info objects under the JSON keys doubleSeat and
 * tripleSeat.
 */
package in.solsavia.android.data.local.searchFlights.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraSeatsInfoList {
    /**
     * Either field stays null when its key is missing from the payload, so readers must check each
     * one separately.
     */
    @Expose
    @SerializedName("doubleSeat")
    private DoubleSeatInfo doubleSeat;

    @Expose
    @SerializedName("tripleSeat")
    private TripleSeatInfo tripleSeat;

    public DoubleSeatInfo getDoubleSeat() {
        return doubleSeat;
    }

    public TripleSeatInfo getTripleSeat() {
        return tripleSeat;
    }

    public void setDoubleSeat(DoubleSeatInfo doubleSeat) {
        this.doubleSeat = doubleSeat;
    }

    public void setTripleSeat(TripleSeatInfo tripleSeat) {
        this.tripleSeat = tripleSeat;
    }
}
