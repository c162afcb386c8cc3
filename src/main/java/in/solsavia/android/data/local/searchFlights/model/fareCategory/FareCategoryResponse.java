/*
 * Top-level wrapper that Gson parses the response into; its only field, fareCategory, is null when
 * the JSON has no fareCategory key.
 */
package in.solsavia.android.data.local.searchFlights.model.fareCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareCategoryResponse {

    @SerializedName("fareCategory")
    @Expose
    private FareCategory fareCategory;

    public FareCategory getFareCategory() {
        return fareCategory;
    }

    public void setFareCategory(FareCategory fareCategory) {
        this.fareCategory = fareCategory;
    }
}
