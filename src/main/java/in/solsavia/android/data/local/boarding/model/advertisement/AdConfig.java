package in.solsavia.android.data.local.boarding.model.advertisement;

import com.google.gson.annotations.SerializedName;

/** One banner: shown or not, its picture and where a tap leads. A default one is off. */
public class AdConfig {
    @SerializedName("isActive") private boolean isActive;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("redirectUrl") private String redirectUrl;

    public boolean isActive() { return isActive; }
    public String getImageUrl() { return imageUrl; }
    public String getRedirectUrl() { return redirectUrl; }
}
