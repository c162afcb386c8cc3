/*
 * Gson wrapper whose single field takes the JSON object under the key settings and exposes it as a
 * FareCategoryInfoModel; the field stays null when that key is absent.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response.fareCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareCategoryListingModel {
    @SerializedName("settings")
    @Expose
    private FareCategoryInfoModel fareCategoryInfoModel;

    public FareCategoryInfoModel getFareCategoryInfoModel() {
        return fareCategoryInfoModel;
    }

    public void setFareCategoryInfoModel(FareCategoryInfoModel fareCategoryInfoModel) {
        this.fareCategoryInfoModel = fareCategoryInfoModel;
    }
}
