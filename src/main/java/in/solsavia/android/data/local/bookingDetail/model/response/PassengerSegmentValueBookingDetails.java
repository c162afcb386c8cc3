/*
 * Realm-stored data of one passenger on one segment: seats, SSRs, bags, a passenger key, a lift
 * status and a baggage allowance weight. The seats reuse the PassengerSeat type imported from the
 * trip-sell response package, so both flows store seats as one Realm class.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerSegmentValueBookingDetails extends RealmObject {
    @Expose
    @SerializedName("seats")
    private RealmList<PassengerSeat> seats;
    @Expose
    @SerializedName("ssrs")
    private RealmList<BookingPassengerSsr> ssrs;
    /**
     * A plain string key, so this entry refers to its passenger by value and not through a Realm
     * link.
     */
    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;
    @Expose
    @SerializedName("liftStatus")
    private String liftStatus;
    @Expose
    @SerializedName("bags")
    private RealmList<PassengerBag> bags;
    /**
     * Kept as text, so any arithmetic on the weight needs the caller to parse it first.
     */
    @Expose
    @SerializedName("baggageAllowanceWeight")
    private String baggageAllowanceWeight;

    public RealmList<PassengerSeat> getSeats() {
        return seats;
    }

    /**
     * Replaces the whole list reference. On a managed object Realm only allows this inside a write
     * transaction.
     */
    public void setSeats(RealmList<PassengerSeat> seats) {
        this.seats = seats;
    }

    public RealmList<BookingPassengerSsr> getSsrs() {
        return ssrs;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getLiftStatus() {
        return liftStatus;
    }

    public RealmList<PassengerBag> getBags() {
        return bags;
    }

    public String getBaggageAllowanceWeight() {
        return baggageAllowanceWeight;
    }
}
