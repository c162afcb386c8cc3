/*
 * Realm-stored route and timing for a notification flight, with origin, destination, departure and
 * arrival, all as strings.
 */
package in.solsavia.android.data.local.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * Sets the Realm schema name to CustomNotificationDesignator instead of the default simple name
 * Designator, so this model gets a table of its own. Renaming it changes the stored schema.
 */
@RealmClass(name = "CustomNotificationDesignator")
public class Designator extends RealmObject {
    @Expose
    @SerializedName("arrival")
    private String arrival;
    @Expose
    @SerializedName("destination")
    private String destination;
    @Expose
    @SerializedName("departure")
    private String departure;
    @Expose
    @SerializedName("origin")
    private String origin;

    public String getArrival() {
        return arrival;
    }

    public String getDestination() {
        return destination;
    }

    public String getDeparture() {
        return departure;
    }

    public String getOrigin() {
        return origin;
    }
}
