/*
 * Wraps the changeFlightMbox object of the alerts-messaging config; getChangeBookingMbox and
 * setChangeBookingMbox read and write that one field.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertsMessaging {

    @SerializedName("changeFlightMbox")
    @Expose
    private ChangeFlightMbox changeFlightMbox;

    public ChangeFlightMbox getChangeBookingMbox() {
        return changeFlightMbox;
    }

    public void setChangeBookingMbox(ChangeFlightMbox changeFlightMbox) {
        this.changeFlightMbox = changeFlightMbox;
    }

}
