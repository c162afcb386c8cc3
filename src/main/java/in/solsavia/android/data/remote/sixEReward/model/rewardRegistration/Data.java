/*
 * Gson model for the data payload of a loyalty registration response. It holds a raw data string,
 * an untyped error and error code, a nested HdfcResponse, a loyalty response string and a status.
 */
package in.solsavia.android.data.remote.sixEReward.model.rewardRegistration;

import com.google.gson.annotations.Expose;

public class Data {

    /**
     * No field has a SerializedName, so each JSON key must match its field name exactly, for
     * example hdfcResponse.
     */
    @Expose
    private String data;
    /**
     * error and errorCode are typed Object, so Gson fills them with whatever JSON shape arrives,
     * such as a String, a Double, a map or a list.
     */
    @Expose
    private Object error;
    @Expose
    private Object errorCode;
    @Expose
    private HdfcResponse hdfcResponse;
    @Expose
    private String loyaltyResponse;
    @Expose
    private String status;


    public String getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public HdfcResponse getHdfcResponse() {
        return hdfcResponse;
    }

    public String getLoyaltyResponse() {
        return loyaltyResponse;
    }

    public String getStatus() {
        return status;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setHdfcResponse(HdfcResponse hdfcResponse) {
        this.hdfcResponse = hdfcResponse;
    }

    public void setLoyaltyResponse(String loyaltyResponse) {
        this.loyaltyResponse = loyaltyResponse;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
