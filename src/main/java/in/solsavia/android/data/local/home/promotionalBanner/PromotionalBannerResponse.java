/*
 * Top-level wrapper that Gson fills from a JSON object holding a promotionalBanner key;
 * getPromotionalBanner returns null when that key is absent.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalBannerResponse {

    @SerializedName("promotionalBanner")
    @Expose
    private PromotionalBanner promotionalBanner;

    public PromotionalBanner getPromotionalBanner() {
        return promotionalBanner;
    }

    public void setPromotionalBanner(PromotionalBanner promotionalBanner) {
        this.promotionalBanner = promotionalBanner;
    }
}
