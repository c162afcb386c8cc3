/*
 * Carries the identity part of a passenger entry. The customerNumber, Info and Name fields are
 * serialized under their JSON keys, while beneficiaryId carries no annotations at all.
 */
package in.solsavia.android.data.remote.booking.model.passenger.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("customerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("name")
    @Expose
    private Name name;

    private String beneficiaryId;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Info getInfo() {
        return info;
    }

    public Name getName() {
        return name;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setName(Name name) {
        this.name = name;
    }

}
