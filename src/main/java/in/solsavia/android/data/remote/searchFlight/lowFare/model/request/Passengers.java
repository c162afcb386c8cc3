package in.solsavia.android.data.remote.searchFlight.lowFare.model.request;

import com.google.gson.annotations.Expose;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.TypesItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The passengers a low-fare search is priced for, by type. */
public class Passengers {
    @SerializedName("types") @Expose private List<TypesItem> types;
    public void setTypes(List<TypesItem> types) { this.types = types; }
}
