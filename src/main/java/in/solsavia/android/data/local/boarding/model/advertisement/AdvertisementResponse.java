package in.solsavia.android.data.local.boarding.model.advertisement;

import com.google.gson.annotations.SerializedName;

/** Remote config "advertisement_banner": the banners the screens show, by place. */
public class AdvertisementResponse {
    @SerializedName("scratchCardBannerOnPayment") private AdConfig scratchCardBannerOnPayment;

    /** The scratch-card banner of the payment screen; null when not configured. */
    public AdConfig getScratchCardBannerOnPayment() { return scratchCardBannerOnPayment; }
}
