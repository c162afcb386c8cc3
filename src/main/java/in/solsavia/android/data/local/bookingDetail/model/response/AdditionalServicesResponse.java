/*
 * Gson wrapper pairing a heading text with a list of AdditionalServices entries. Only the heading
 * is resolved through StringResources here; the list items resolve their own text in their
 * getters.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.StringResources;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalServicesResponse {



    /**
     * Bound to the key "title_discription", not to the field name. getTitleDesc returns it after
     * StringResources.getString.
     */
    @SerializedName("title_discription")
    @Expose
    private String titleDesc;


    /**
     * Filled from the "services" key, not from the field name; it is null when that key is absent,
     * and the getter returns the list itself.
     */
    @SerializedName("services")
    @Expose
    private List<AdditionalServices> additionalServicesList = null;

    public String getTitleDesc() {
        return StringResources.getString(titleDesc);
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public List<AdditionalServices> getAdditionalServicesList() {
        return additionalServicesList;
    }

    public void setAdditionalServicesList(List<AdditionalServices> additionalServicesList) {
        this.additionalServicesList = additionalServicesList;
    }


}
