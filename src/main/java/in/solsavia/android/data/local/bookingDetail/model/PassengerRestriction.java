package in.solsavia.android.data.local.bookingDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.topUps6e.model.prebook.Restriction;
import io.realm.RealmObject;

public class PassengerRestriction extends RealmObject {
    @Expose
    @SerializedName("restriction")
    private Restriction restriction;

    public Restriction getRestriction() {
        return restriction;
    }
}
