/*
 * Describes one city's reservation centre: emails, phone and fax numbers, a name, a city, a
 * structured address and a location. The name and city are resolved through StringResources on
 * read, and the address lines can be joined into one string.
 */
package in.solsavia.android.data.local.contactUs.model;

import util.StringResources;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationCenterData {
    private ArrayList<String> emailId;
    private ArrayList<ContactNumbers> contactNumbers;
    private ArrayList<ContactNumbers> faxNumber;
    private String name;
    /**
     * The only field given an explicit JSON name; the JSON key "city" fills cityName.
     */
    @Expose
    @SerializedName("city")
    private String cityName;
    private ReservationAddress address;
    private ReservationGeoLocation geo;

    public ArrayList<ContactNumbers> getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(ArrayList<ContactNumbers> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public ArrayList<ContactNumbers> getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(ArrayList<ContactNumbers> faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getCityName() {
        return StringResources.getString(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ReservationAddress getAddress() {
        return address;
    }

    public void setAddress(ReservationAddress address) {
        this.address = address;
    }

    public ReservationGeoLocation getGeo() {
        return geo;
    }

    public void setGeo(ReservationGeoLocation geo) {
        this.geo = geo;
    }

    /**
     * Returns the resolved text for the stored name rather than the raw value that setName stored.
     */
    public String getName() {
        return StringResources.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getEmailId() {
        return emailId;
    }

    public void setEmailId(ArrayList<String> emailId) {
        this.emailId = emailId;
    }

    /**
     * Requires a non-null address and joins line1, line2 and line3 with no separator between them,
     * so any spacing must already be inside the lines.
     */
    public String getFullAddress() {
        return getAddress().getLine1() + getAddress().getLine2() + getAddress().getLine3();
    }
}
