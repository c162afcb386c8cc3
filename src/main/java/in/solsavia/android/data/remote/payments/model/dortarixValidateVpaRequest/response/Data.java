/*
 * Gson target for the data object of a VPA validation reply, nested in VpaValidationJPResponse.
 * Its JSON keys are snake case, so each field needs its SerializedName to be filled under Gson's
 * default naming; status is an uncompared string and the mandate details object may be null.
 */
package in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("mandate_details")
    private MandateDetails mandateDetails;

    @SerializedName("status")
    private String status;

    @SerializedName("vpa")
    private String vpa;

    public String getCustomerName() {
        return customerName;
    }

    public MandateDetails getMandateDetails() {
        return mandateDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getVpa() {
        return vpa;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMandateDetails(MandateDetails mandateDetails) {
        this.mandateDetails = mandateDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }
}
