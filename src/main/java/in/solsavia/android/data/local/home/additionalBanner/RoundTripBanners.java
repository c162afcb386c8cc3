/*
 * Gson model that splits Banner lists under the "international" and "domestic" keys, with the same
 * layout as OneWayBanners.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundTripBanners {

    @SerializedName("international")
    @Expose
    private List<Banner> internationalBanners = null;
    @SerializedName("domestic")
    @Expose
    private List<Banner> domesticBanners = null;

    public List<Banner> getInternationalBanners() {
        return internationalBanners;
    }

    public void setInternationalBanners(List<Banner> internationalBanners) {
        this.internationalBanners = internationalBanners;
    }

    public List<Banner> getDomesticBanners() {
        return domesticBanners;
    }

    public void setDomesticBanners(List<Banner> domesticBanners) {
        this.domesticBanners = domesticBanners;
    }

}
