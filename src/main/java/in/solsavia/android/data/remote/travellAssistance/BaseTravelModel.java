/*
 * Gson model holding the content shared by the travel assistance blocks: a list of strings, a
 * description, tooltip content, a redirection string and a show-all-benefit flag.
 * TravelAssistanceBase's Domestic, International and CodeShare classes extend it without adding
 * members, so they carry exactly these fields.
 */
package in.solsavia.android.data.remote.travellAssistance;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseTravelModel {

    @SerializedName("data")
    @Expose
    private List<String> data = null;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is a boxed Boolean, so a JSON response without isShowAllBenefit leaves it null rather
     * than false. A caller that unboxes getIsShowAllBenefit into a primitive must check for null
     * first.
     */
    @SerializedName("isShowAllBenefit")
    @Expose
    private Boolean isShowAllBenefit;
    @SerializedName("redirection")
    @Expose
    private String redirection;
    @SerializedName("toolTipContent")
    @Expose
    private String toolTipContent;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsShowAllBenefit() {
        return isShowAllBenefit;
    }

    public void setIsShowAllBenefit(Boolean isShowAllBenefit) {
        this.isShowAllBenefit = isShowAllBenefit;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getToolTipContent() {
        return toolTipContent;
    }

    public void setToolTipContent(String toolTipContent) {
        this.toolTipContent = toolTipContent;
    }

}
