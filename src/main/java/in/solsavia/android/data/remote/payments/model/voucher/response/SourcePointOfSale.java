/*
 * Holds the same four string codes as PointOfSale under the same keys but shares no supertype with
 * it, so code handling both needs separate paths or a field-by-field copy. Gson leaves any absent
 * code null, and as the class does not override equals, two instances holding identical codes
 * compare unequal.
 */
package in.solsavia.android.data.remote.payments.model.voucher.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourcePointOfSale {

    @Expose
    @SerializedName("agentCode")
    private String agentCode;
    @Expose
    @SerializedName("domainCode")
    private String domainCode;
    @Expose
    @SerializedName("locationCode")
    private String locationCode;
    @Expose
    @SerializedName("organizationCode")
    private String organizationCode;

    public String getAgentCode() {
        return agentCode;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

}
