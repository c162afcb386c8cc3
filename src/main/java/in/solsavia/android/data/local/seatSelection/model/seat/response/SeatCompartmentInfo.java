/*
 * Describes one compartment of a seat map as read from JSON and kept in Realm: its size and
 * placement numbers, a designator, a count of available units and the seat units it contains.
 * Getters and setters pass values through with no checks or conversion.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatCompartmentInfo extends RealmObject {

    /**
     * Every numeric field is a boxed Integer, so a key missing from the JSON leaves null, and
     * unboxing it in a caller throws NullPointerException.
     */
    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    @Expose
    @SerializedName("width")
    private Integer width;

    @Expose
    @SerializedName("designator")
    private String designator;

    @Expose
    @SerializedName("orientation")
    private Integer orientation;

    @Expose
    @SerializedName("units")
    private RealmList<SeatSelectionUnit> units;

    @Expose
    @SerializedName("length")
    private Integer length;

    @Expose
    @SerializedName("availableUnits")
    private Integer availableUnits;

    /**
     * Starts with no unit list, and units stays null until setUnits is called or Gson fills it.
     */
    public SeatCompartmentInfo() {
        units = null;
    }


    public Integer getAvailableUnits() {
        return availableUnits;
    }

    public String getDesignator() {
        return designator;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Exposes the RealmList through the List interface; it can be null, so iterate only after a
     * check.
     */
    public List<SeatSelectionUnit> getUnits() {
        return units;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAvailableUnits(Integer availableUnits) {
        this.availableUnits = availableUnits;
    }

    public void setDesignator(String designator) {
        this.designator = designator;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setUnits(RealmList<SeatSelectionUnit> units) {
        this.units = units;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
