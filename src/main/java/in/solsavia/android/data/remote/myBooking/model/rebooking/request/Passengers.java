/*
 * Wraps the per-type passenger counts under the types key; the list passed in is stored as given.
 */
package in.solsavia.android.data.remote.myBooking.model.rebooking.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The passengers to rebook, by type. */
public class Passengers {
    @SerializedName("types") @Expose private List<TypesItem> types;
    public void setTypes(List<TypesItem> types) { this.types = types; }
}
