/*
 * Defines the airport station record that Realm persists and Gson fills from JSON, identified by
 * its station code. Equality and hashing both rest only on that code, so a Station built from a
 * code alone matches a fully loaded one with the same code in lists or sets. Fields marked
 * @Ignore, which are the header flag and the keyword and nearby-airport lists, live in memory only
 * and Realm does not store them. The two-argument constructor makes a header-flagged instance that
 * has a recent-search value and no code.
 */
package in.solsavia.android.data.local.resources.model.station.response;

import util.StringUtils;

import android.text.TextUtils;

import in.solsavia.android.data.local.searchAirport.model.LocationDetails;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Station extends RealmObject {
    /**
     * Maps the JSON key "class", which is a Java keyword and cannot be a field name, onto
     * classType.
     */
    @SerializedName("class")
    private String classType;
    @SerializedName("stationCode")
    private String stationCode;

    @Ignore
    private boolean isHeader;

    /**
     * Stored by Realm as an int rather than a boolean; the shown code only copies it in and out.
     */
    private int isRecentSearched;

    @Ignore
    private static final String INDIA_CODE = "IN";

    /**
     * Holds the exact name of the stationCode field, so code that refers to that field by name can
     * use this constant.
     */
    public static final String STATION_CODE = "stationCode";

    private String airPortCity;
    private String conversionCurrencyCode;
    private String allowed;
    private String macCode;
    private String currencyCode;
    private String icaoCode;
    private String fullName;
    private String shortName;
    private String cultureCode;
    private String inActive;
    private String airPortFullName;
    private LocationDetails locationDetails;

    @Ignore
    private List<String> keyWords;
    @Ignore
    private List<String> nearByAirPorts;

    public Station() {
    }

    /**
     * Sets only the code, which is all that equals and hashCode look at, so this instance can
     * serve as a lookup key.
     */
    public Station(String airportCode) {
        setStationCode(airportCode);
    }

    public Station(boolean isHeader, int isRecentSearched) {
        this.isHeader = isHeader;
        setIsRecentSearched(isRecentSearched);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // Station.
        if (o == null || getClass() != o.getClass()) return false;

        Station station = (Station) o;

        // Two stations with no code count as equal. Otherwise codes are compared with
        // String.equals, so case matters: "DEL" and "del" differ.
        if (this.getStationCode() == null) return station.getStationCode() == null;
        return this.getStationCode().equals(station.getStationCode());
    }

    public String getAirPortCity() {
        return airPortCity;
    }

    public String getAirPortFullName() {
        return airPortFullName;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setAirPortFullName(String airPortFullName) {
        this.airPortFullName = airPortFullName;
    }

    public String getAirportCode() {
        // Turns a null or empty code into "" so callers can display or concatenate it without a
        // null check.
        return TextUtils.isEmpty(getStationCode()) ? "" : getStationCode();
    }

    public String getAllowed() {
        return allowed;
    }

    public String getClassType() {
        return classType;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getConversionCurrencyCode() {
        return conversionCurrencyCode;
    }

    public String getCultureCode() {
        return cultureCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public String getInActive() {
        return inActive;
    }

    public int getIsRecentSearched() {
        return isRecentSearched;
    }

    public boolean getIsShowGlobalIcon() {
        // True for any country code other than "IN": "AE" gives true and "IN" gives false.
        // locationDetails must be set, since it is dereferenced here.
        return !StringUtils.isEqual(getLocationDetails().getCountryCode(), INDIA_CODE);
    }

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public List<String> getNearByAirPorts() {
        return nearByAirPorts;
    }

    public String getMacCode() {
        return macCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAirPortCity(String airPortCity) {
        this.airPortCity = airPortCity;
    }

    public void setAllowed(String allowed) {
        this.allowed = allowed;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setConversionCurrencyCode(String conversionCurrencyCode) {
        this.conversionCurrencyCode = conversionCurrencyCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setInActive(String inActive) {
        this.inActive = inActive;
    }

    public void setIsRecentSearched(int isRecentSearched) {
        this.isRecentSearched = isRecentSearched;
    }

    public void setLocationDetails(LocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }

    public void setNearByAirPorts(List<String> nearByAirPorts) {
        this.nearByAirPorts = nearByAirPorts;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public void   setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal stations hash alike. A null code maps to
        // one fixed constant, which matches equals treating all code-less stations as equal.
        return this.stationCode != null ? this.stationCode.hashCode() : 3392903;
    }

    @Override
    public String toString() {
        // Lists the code, currency, naming, culture and status fields plus locationDetails. The
        // header flag, recent-search value, city, airport full name and keyword lists are left
        // out.
        return "Station{" +
                "allowed='" + allowed + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", macCode='" + macCode + '\'' +
                ", classType='" + classType + '\'' +
                ", conversionCurrencyCode='" + conversionCurrencyCode + '\'' +
                ", icaoCode='" + icaoCode + '\'' +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", locationDetails=" + locationDetails +
                ", cultureCode='" + cultureCode + '\'' +
                ", inActive='" + inActive + '\'' +
                '}';
    }
}
