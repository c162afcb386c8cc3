package in.solsavia.android.data.remote.payments.model.voucher.response;

import ob.a_2;
import ob.c_2;

/**
 * This class has the same four string fields as SourcePointOfSale, but the two types are
 * unrelated. One cannot be passed where the other is expected, so values must be copied field by
 * field.
 */
public class PointOfSale {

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
