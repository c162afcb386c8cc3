/*
 * Holds the banner settings Gson reads from a guest object: an active flag, the domestic and
 * international parts, an icon, colors, a banner image URL and a placement. Member declares the
 * same eleven JSON keys, so both audiences share one layout. Values are returned exactly as read,
 * and colors get no leading # here, unlike BannerData's getters.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Guest {

    /**
     * Boxed Boolean, so an absent key leaves null rather than false, and callers that unbox it
     * must check for null first.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("domestic")
    @Expose
    private Domestic domestic;
    @SerializedName("international")
    @Expose
    private International international;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    /**
     * Boxed like isActive, so it is null when the key is missing.
     */
    @SerializedName("isSpecificSector")
    @Expose
    private Boolean isSpecificSector;
    /**
     * Raw JSON value, which may lack a leading #; nothing in this class normalizes it.
     */
    @SerializedName("bg_color")
    @Expose
    private String bg_color;
    @SerializedName("text_color")
    @Expose
    private String text_color;

    /**
     * Primitive, so it reads false when the key is absent, unlike the boxed flags above.
     */
    @Expose
    @SerializedName("isBannerOnly")
    private boolean isBannerOnly;

    @Expose
    @SerializedName("bannerImgUrl")
    private String bannerImgUrl;

    /**
     * Null when absent, which lets a caller tell an unset placement from an explicit false.
     */
    @Expose
    @SerializedName("isBottomPlacement")
    private Boolean isBottomPlacement;

    /**
     * Stored as read from JSON, with no default, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("action_title_color")
    private String action_title_color;

    public String getAction_title_color() {
        return action_title_color;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public String getBg_color() {
        return bg_color;
    }

    public Boolean getBottomPlacement() {
        return isBottomPlacement;
    }

    public Domestic getDomestic() {
        return domestic;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public International getInternational() {
        return international;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsSpecificSector() {
        return isSpecificSector;
    }

    public String getText_color() {
        return text_color;
    }

    public boolean isBannerOnly() {
        return isBannerOnly;
    }

    public void setAction_title_color(String action_title_color) {
        this.action_title_color = action_title_color;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setBannerOnly(boolean bannerOnly) {
        isBannerOnly = bannerOnly;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBottomPlacement(Boolean bottomPlacement) {
        isBottomPlacement = bottomPlacement;
    }

    public void setDomestic(Domestic domestic) {
        this.domestic = domestic;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInternational(International international) {
        this.international = international;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsSpecificSector(Boolean isSpecificSector) {
        this.isSpecificSector = isSpecificSector;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }
}
