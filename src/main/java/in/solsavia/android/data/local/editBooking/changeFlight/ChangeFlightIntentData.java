/*
 * Bundles a leg index, a round-trip flag and a round-trip date into one Serializable value. Each
 * field is a plain setter-fed slot with no checks, starting at 0, false and null.
 */
package in.solsavia.android.data.local.editBooking.changeFlight;

import org.joda.time.LocalDate;

import java.io.Serializable;

public class ChangeFlightIntentData implements Serializable {

    private int index;
    private boolean isChangeFlightRoundTrip;
    /**
     * Joda LocalDate is itself Serializable, so Java serialization carries the date along with the
     * other two fields.
     */
    private LocalDate changeFlightRoundTripDate;

    public LocalDate getChangeFlightRoundTripDate() {
        return changeFlightRoundTripDate;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChangeFlightRoundTrip() {
        return isChangeFlightRoundTrip;
    }

    public void setChangeFlightRoundTrip(boolean changeFlightRoundTrip) {
        isChangeFlightRoundTrip = changeFlightRoundTrip;
    }

    public void setChangeFlightRoundTripDate(LocalDate changeFlightRoundTripDate) {
        this.changeFlightRoundTripDate = changeFlightRoundTripDate;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
