/*
 * Gson-mapped payload that pairs a description string with a list of promo entries, each parsed
 * into WelcomeBenefitPromoResponse.
 */
package in.solsavia.android.data.remote.welcomeBenefit;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeBenefitData {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The field starts as null and stays null when the JSON has no "promos" key, so callers must
     * check it before they iterate.
     */
    @SerializedName("promos")
    @Expose
    private List<WelcomeBenefitPromoResponse> promos = null;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<WelcomeBenefitPromoResponse> getPromos() {
        return promos;
    }

    public void setPromos(List<WelcomeBenefitPromoResponse> promos) {
        this.promos = promos;
    }
}
