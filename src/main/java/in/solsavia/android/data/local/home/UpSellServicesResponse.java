/*
 * Gson target for an upsell response: a list of services and a visibility flag.
 */
package in.solsavia.android.data.local.home;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpSellServicesResponse {

    @SerializedName("upsell_services")
    @Expose
    private List<UpsellService> upsellServices = null;

    @SerializedName("visibility")
    @Expose
    boolean visibility;

    public UpSellServicesResponse() {
    }

    public List<UpsellService> getUpsellServices() {
        return upsellServices;
    }

    public void setUpsellServices(List<UpsellService> upsellServices) {
        this.upsellServices = upsellServices;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
