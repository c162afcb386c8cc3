/*
 * Describes one flight's seat map: the equipment type, a uiFlightCode, the departure and arrival
 * stations, availableUnits and the decks. Every field except decks is a string, so availableUnits
 * must be parsed before it can be used as a number. All fields have getters only, so a map changes
 * only by reading new JSON.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SeatSelectionMap {
    @Expose
    @SerializedName("availableUnits")
    private String availableUnits;
    @Expose
    @SerializedName("equipmentType")
    private String equipmentType;
    @Expose
    @SerializedName("uiFlightCode")
    private String uiFlightCode;
    /**
     * A plain java.util.List of decks, filled by Gson, that may be null when the JSON has no
     * decks.
     */
    @Expose
    @SerializedName("decks")
    private List<SeatSelectionDecks> decks;
    @Expose
    @SerializedName("arrivalStation")
    private String arrivalStation;
    @Expose
    @SerializedName("departureStation")
    private String departureStation;

    public String getAvailableUnits() {
        return availableUnits;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getUiFlightCode() {
        return uiFlightCode;
    }

    public List<SeatSelectionDecks> getDecks() {
        return decks;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public String getDepartureStation() {
        return departureStation;
    }
}
