/*
 * Wraps the single object that Gson reads from the promo response's "data" key, holding the route
 * result whose status and per-journey lists the caller inspects.
 */
package in.solsavia.android.data.remote.payments.model.promo.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Null when the JSON lacks this key, so check it before reading the route result.
     */
    @SerializedName("indigoWaiveOffPromoSsrsRoute")
    @Expose
    private IndigoWaiveOffPromoSsrsRoute indigoWaiveOffPromoSsrsRoute;

    public IndigoWaiveOffPromoSsrsRoute getIndigoWaiveOffPromoSsrsRoute() {
        return indigoWaiveOffPromoSsrsRoute;
    }

    public void setIndigoWaiveOffPromoSsrsRoute(IndigoWaiveOffPromoSsrsRoute indigoWaiveOffPromoSsrsRoute) {
        this.indigoWaiveOffPromoSsrsRoute = indigoWaiveOffPromoSsrsRoute;
    }

}
