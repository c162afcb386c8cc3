/*
 * Wraps a single ChangeFlightTrip; with no Gson annotations, Gson's default field naming maps it
 * from a changeFlightTrip key.
 */
package in.solsavia.android.data.remote.changeFlight.response;

public class ChangeFlightData {

    private ChangeFlightTrip changeFlightTrip;

    public ChangeFlightTrip getChangeFlightTrip() {
        return changeFlightTrip;
    }

    public void setChangeFlightTrip(ChangeFlightTrip changeFlightTrip) {
        this.changeFlightTrip = changeFlightTrip;
    }
}
