/*
 * Pairs a passenger list with two flags, comboTaken and primeTaken, read by Gson from JSON and
 * changeable through setters. It is a plain object rather than a RealmObject and uses a
 * java.util.List, so Realm cannot store it directly.
 */
package in.solsavia.android.data.local.seatSelection.model.seat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import java.util.List;

public class SeatInformation {
    @Expose
    @SerializedName("passengers")
    private List<Passenger> passengers;
    @Expose
    @SerializedName("comboTaken")
    private boolean comboTaken;
    @Expose
    @SerializedName("primeTaken")
    private boolean primeTaken;

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public boolean isComboTaken() {
        return comboTaken;
    }

    public void setComboTaken(boolean comboTaken) {
        this.comboTaken = comboTaken;
    }

    public boolean isPrimeTaken() {
        return primeTaken;
    }

    public void setPrimeTaken(boolean primeTaken) {
        this.primeTaken = primeTaken;
    }
}
