package in.solsavia.android.data.local.contactUs.model;

import util.StringResources;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * One country entry with its list of reservation centres, each held as its own data object.
 */
public class InternationalReservationCentres {

    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("flag")
    private String flag;
    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2("data")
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
     * Translates on every call. getCountry returns the stored value untranslated.
     */
    public String getTranslateCountryName() {
        return StringResources.translate(country);
    }
}
