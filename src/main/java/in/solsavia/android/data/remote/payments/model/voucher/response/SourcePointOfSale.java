package in.solsavia.android.data.remote.payments.model.voucher.response;

import ob.a_2;
import ob.c_2;

/**
 * This class mirrors PointOfSale field for field. A change to one does not carry over to the
 * other, so keep them in step wherever both must match.
 */
public class SourcePointOfSale {

    @a_2
    @c_2("agentCode")
    private String agentCode;
    @a_2
    @c_2("domainCode")
    private String domainCode;
    @a_2
    @c_2("locationCode")
    private String locationCode;
    @a_2
    @c_2("organizationCode")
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
