/*
 * Gson model for one service entry with a title, two description texts, an icon value and a type.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.StringResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every getter except getIconImage passes the stored text through StringResources.getString,
 * while the setters store it raw. A get can therefore return something other than what was set.
 */
public class AdditionalServices {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The key spelled "discription" must match the incoming JSON exactly; Gson leaves the field
     * null if the spelling differs.
     */
    @SerializedName("discription")
    @Expose
    private String discription;


    /**
     * The same exact-spelling rule applies to "shortDiscription".
     */
    @SerializedName("shortDiscription")
    @Expose
    private String shortDiscription;


    @SerializedName("iconImage")
    @Expose
    private String iconImage;


    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Resolves the text on every call and caches nothing, so a value given to setTitle shows on
     * the next get.
     */
    public String getTitle() {
        return StringResources.getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscription() {
        return StringResources.getString(discription);
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getShortDiscription() {
        return StringResources.getString(shortDiscription);
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }


    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    /**
     * type also goes through StringResources.getString, so code comparing getType() with a fixed
     * value compares the resolved text, not the raw stored one.
     */
    public String getType() {
        return StringResources.getString(type);
    }

    public void setType(String type) {
        this.type = type;
    }




}
