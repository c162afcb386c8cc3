/*
 * Describes the registered office. The text fields (address, authority, comment and transport)
 * pass through StringResources on read, while the email, phone and coordinate fields are returned
 * as stored.
 */
package in.solsavia.android.data.local.contactUs.model;

import util.StringResources;

public class RegisterdOffice {
    private String address;
    private String authority;
    private String authorityEmailId;
    private String comment;
    private String contactNumber;
    private String emailId;
    /**
     * Latitude and longitude are stored as strings; nothing here parses them into numbers.
     */
    private String lat;
    private String longi;
    private String transport;
    private String transportEmailId;


    /**
     * The setter stores the raw value and the getter returns the resolved one, so a value read
     * back after set can differ from the value that was set. The same holds for authority, comment
     * and transport.
     */
    public String getAddress() {
        return StringResources.getString(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return StringResources.getString(authority);
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getAuthorityEmailId() {
        return authorityEmailId;
    }

    public void setAuthorityEmailId(String authorityEmailId) {
        this.authorityEmailId = authorityEmailId;
    }

    public String getComment() {
        return StringResources.getString(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public String getTransport() {
        return StringResources.getString(transport);
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getTransportEmailId() {
        return transportEmailId;
    }

    public void setTransportEmailId(String transportEmailId) {
        this.transportEmailId = transportEmailId;
    }
}
