/*
 * Holds the JSON reply to a create-order request as Gson maps it: the order identifiers, a status
 * given both as text and as a number, nested DortarixAuthData, and a PaymentLinks object for the
 * order. The accessors read or replace fields directly, with no checks.
 */
package in.solsavia.android.data.remote.dortarix.model.response.createOrder;

import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixCreateOrderResponse  {

    /**
     * orderId and id map to the different keys order_id and id and are stored separately.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("dortarix")
    private DortarixAuthData dortarix;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("payment_links")
    private PaymentLinks paymentLinks;
    /**
     * This is an Integer rather than an int, so a missing status_id key leaves it null. Unboxing
     * getStatusId into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    public String getId() {
        return id;
    }

    public DortarixAuthData getDortarix() {
        return dortarix;
    }

    public String getOrderId() {
        return orderId;
    }

    public PaymentLinks getPaymentLinks() {
        return paymentLinks;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDortarix(DortarixAuthData dortarix) {
        this.dortarix = dortarix;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentLinks(PaymentLinks paymentLinks) {
        this.paymentLinks = paymentLinks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
