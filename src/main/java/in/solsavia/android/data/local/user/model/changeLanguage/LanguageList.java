package in.solsavia.android.data.local.user.model.changeLanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the languages array in LanguageData.
 */
public class LanguageList {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * isActive and isBeta are Boolean objects. They are null when absent from the JSON, and
     * unboxing them then throws.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isBeta")
    @Expose
    private Boolean isBeta;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Not annotated, so it is local UI state rather than JSON data. It starts as false and changes
     * only through setSelected.
     */
    private Boolean selected= false;

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @param info The info
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @return The isActive
     */
    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * @param isActive The isActive
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * @return The isBeta
     */
    public Boolean getIsBeta() {
        return isBeta;
    }

    /**
     * @param isBeta The isBeta
     */
    public void setIsBeta(Boolean isBeta) {
        this.isBeta = isBeta;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
