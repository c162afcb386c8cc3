/*
 * Groups three VtlBannerModel variants read from the JSON keys VTL, NonVTL and VTL_NonVTL. All
 * three share one type, so they differ only by key, and each is null when its key is absent.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VTLNonVTLBannerResponse {

    /**
     * The field name differs from its key, so Gson relies on this annotation, and renaming the key
     * would leave the field null.
     */
    @SerializedName("VTL")
    @Expose
    private VtlBannerModel vtlBannerModel;
    @SerializedName("NonVTL")
    @Expose
    private VtlBannerModel nonVTL;
    @SerializedName("VTL_NonVTL")
    @Expose
    private VtlBannerModel vTLNonVTL;

    public VtlBannerModel getNonVTL() {
        return nonVTL;
    }

    public VtlBannerModel getVtlBannerModel() {
        return vtlBannerModel;
    }

    public VtlBannerModel getvTLNonVTL() {
        return vTLNonVTL;
    }

    public void setNonVTL(VtlBannerModel nonVTL) {
        this.nonVTL = nonVTL;
    }

    public void setVtlBannerModel(VtlBannerModel vtlBannerModel) {
        this.vtlBannerModel = vtlBannerModel;
    }

    public void setvTLNonVTL(VtlBannerModel vTLNonVTL) {
        this.vTLNonVTL = vTLNonVTL;
    }
}
