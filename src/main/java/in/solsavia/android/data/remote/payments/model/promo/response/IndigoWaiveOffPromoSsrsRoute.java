/*
 * Carries the route-level result of a waive-off promo lookup: a status flag, a status code and a
 * message alongside a list of per-journey entries, each holding its own fee list.
 */
package in.solsavia.android.data.remote.payments.model.promo.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoWaiveOffPromoSsrsRoute {
    /**
     * The explicit null matches the default, so the list stays null when "data" is absent and
     * callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Boxed, so a missing "status" key yields null, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
