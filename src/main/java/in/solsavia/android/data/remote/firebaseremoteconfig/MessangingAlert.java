/*
 * Sits at the top of the alerts-messaging config, wrapping a single AlertsMessaging that in turn
 * holds the changeFlightMbox object, so callers reach that object in two gets.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessangingAlert {

    @SerializedName("alertsMessaging")
    @Expose
    private AlertsMessaging alertsMessaging;

    public AlertsMessaging getAlertsMessaging() {
        return alertsMessaging;
    }

    public void setAlertsMessaging(AlertsMessaging alertsMessaging) {
        this.alertsMessaging = alertsMessaging;
    }

}
