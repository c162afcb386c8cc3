/*
 * A Realm model for the root of a flight availability result, filled by Gson from JSON. It holds a
 * currency code, the fares available, a taxes-included flag and the trips. Fares and trips are
 * RealmLists, so Realm can keep the whole tree when this object is inserted.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Availabilityv2 extends RealmObject {
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    /**
     * Each fare sits under its fare-availability key. Because FaresAvailable is equal by key, a
     * FaresAvailable built from a key alone can find its entry in this list.
     */
    @Expose
    @SerializedName("faresAvailable")
    private RealmList<FaresAvailable> faresAvailable;
    @Expose
    @SerializedName("includeTaxesAndFees")
    private boolean includeTaxesAndFees;
    @Expose
    @SerializedName("trips")
    private RealmList<Trips> trips;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public RealmList<FaresAvailable> getFaresAvailable() {
        return faresAvailable;
    }

    public void setFaresAvailable(RealmList<FaresAvailable> faresAvailable) {
        this.faresAvailable = faresAvailable;
    }

    public void setIncludeTaxesAndFees(boolean includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }

    public RealmList<Trips> getTrips() {
        return trips;
    }

    public void setTrips(RealmList<Trips> trips) {
        this.trips = trips;
    }
}
