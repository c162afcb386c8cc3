package in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response;

import ob.c_2;

/**
 * VPA validation result. It has the same simple name as the order status Data class, so code that
 * uses both must qualify one of them.
 */
public class Data {

    @c_2("customer_name")
    private String customerName;

    @c_2("mandate_details")
    private MandateDetails mandateDetails;

    /**
     * This is free text; no set of allowed values is enforced here.
     */
    @c_2("status")
    private String status;

    @c_2("vpa")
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
