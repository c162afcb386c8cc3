/*
 * Holds an origin and destination city pair, each as a name and a code, plus an international flag
 * and an optional country. isTripValid decides whether both ends hold real choices by checking the
 * codes for null or a placeholder containing "Select".
 */
package in.solsavia.android.data.local.bookFlight.model;

public class CitySelector {
    private String fromCityCode;
    private String toCityCode;
    /**
     * Neither constructor sets this field, so it stays null until setCountry is called.
     */
    private String country;
    private boolean isInternational;
    private String fromCityName;
    private String toCityName;

    /**
     * Builds a selector whose origin and destination are the same city: the id becomes both codes
     * and the name becomes both names, so both ends start out identical.
     */
    public CitySelector(String cityId, String cityName, boolean isInternational) {
        this(cityName, cityId, cityName, cityId, isInternational);
    }

    public CitySelector(String fromCityName, String fromCityCode, String toCityName, String toCityCode, boolean isInternational) {
        this.fromCityName = fromCityName;
        this.fromCityCode = fromCityCode;
        this.toCityName = toCityName;
        this.toCityCode = toCityCode;
        this.isInternational = isInternational;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    /**
     * Returns false when either code is null or contains the text "Select", e.g. fromCityCode
     * "Select city" gives false, while "DEL" and "BOM" give true. Identical codes on both ends
     * still count as valid.
     */
    public boolean isTripValid() {
        return !(fromCityCode == null || toCityCode == null || fromCityCode.contains("Select") || toCityCode.contains("Select"));
    }

}
