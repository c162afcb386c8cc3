/*
 * Realm-stored add-ons of a notification, grouping one Baggage entry and one Meal entry. Each
 * entry holds a title and a description.
 */
package in.solsavia.android.data.local.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Addons extends RealmObject {
    @Expose
    @SerializedName("baggage")
    private Baggage baggage;
    @Expose
    @SerializedName("meal")
    private Meal meal;

    public Baggage getBaggage() {
        return baggage;
    }

    public Meal getMeal() {
        return meal;
    }
}
