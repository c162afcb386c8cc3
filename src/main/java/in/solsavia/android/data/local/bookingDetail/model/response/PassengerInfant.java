/*
 * Realm-stored infant with its name, as a NameBookingDetails, and a list of InfantFee entries.
 * Both come from JSON and are read only through getters.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerInfant extends RealmObject {
    @Expose
    @SerializedName("fees")
    private RealmList<InfantFee> fees;
    @Expose
    @SerializedName("name")
    private NameBookingDetails name;

    public RealmList<InfantFee> getFees() {
        return fees;
    }

    public NameBookingDetails getName() {
        return name;
    }
}
