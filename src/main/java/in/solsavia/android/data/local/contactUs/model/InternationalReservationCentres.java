/*
 * Groups the reservation centres of one country, read from JSON under "code", "flag", "country"
 * and "data". The country is stored raw and can also be read translated.
 */
package in.solsavia.android.data.local.contactUs.model;

import util.StringResources;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternationalReservationCentres {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The JSON key "data" fills this list, and each entry describes one city's centre.
     */
    @Expose
    @SerializedName("data")
    private List<ReservationCenterData> centerData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<ReservationCenterData> getCenterData() {
        return centerData;
    }

    public void setCenterData(List<ReservationCenterData> centerData) {
        this.centerData = centerData;
    }

    /**
     * Passes the stored country value through StringResources; getCountry returns it untranslated.
     */
    public String getTranslateCountryName() {
        return StringResources.getString(country);
    }
}
