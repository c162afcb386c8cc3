package in.solsavia.android.data.remote.dortarix.model.response.createOrder;

import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

import ob.Serialized;
import ob.JsonName;

/**
 * Response to order creation. order_id and id are separate keys, and each is stored on its own.
 */
public class DortarixCreateOrderResponse  {

    @Serialized
    @JsonName("order_id")
    private String orderId;
    @Serialized
    @JsonName("dortarix")
    private DortarixAuthData dortarix;
    @Serialized
    @JsonName("id")
    private String id;
    @Serialized
    @JsonName("status")
    private String status;
    /**
     * Nested object holding the web, mobile and iframe links.
     */
    @Serialized
    @JsonName("payment_links")
    private PaymentLinks paymentLinks;
    /**
     * Boxed Integer, so an unset status_id stays null instead of becoming 0.
     */
    @Serialized
    @JsonName("status_id")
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
