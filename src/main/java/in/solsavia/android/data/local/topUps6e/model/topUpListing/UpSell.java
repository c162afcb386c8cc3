/*
 * Gson model for one upsell banner entry, with each field bound to a JSON key by @SerializedName.
 * The setters store raw values, and only the three text getters transform what they return.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import util.StringResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upsell banner content. Name and both description texts pass through StringResources.getString on
 * every read. The image fields, bannerText and isActive come back as stored.
 */
public class UpSell {

    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("bannerText")
    @Expose
    private String bannerText;
    /**
     * The JSON key is spelled "discription" and must match the payload exactly; changing the
     * annotation's spelling would leave this field unset.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("iconImage")
    @Expose
    private String iconImage;
    /**
     * Boxed Boolean stays null when the key is missing, so unboxing getIsActive() into a boolean
     * would throw a NullPointerException.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shortDiscription")
    @Expose
    private String shortDiscription;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerText() {
        return bannerText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public String getDiscription() {
        // Passes the stored value through the lookup on every call, so a changed resource shows up
        // without resetting the field.
        return StringResources.getString(discription);
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public String getName() {
        return StringResources.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDiscription() {
        return StringResources.getString(shortDiscription);
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

}
