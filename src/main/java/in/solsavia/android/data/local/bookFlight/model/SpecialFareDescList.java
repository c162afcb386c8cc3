/*
 * Wraps the JSON array under the key "specialFares" as a list of SpecialFare entries.
 */
package in.solsavia.android.data.local.bookFlight.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialFareDescList {

    @Expose
    @SerializedName("specialFares")
    private List<SpecialFare> specialFares = null;

    public List<SpecialFare> getSpecialFares() {
        return specialFares;
    }

    public void setSpecialFares(List<SpecialFare> specialFares) {
        this.specialFares = specialFares;
    }

}
