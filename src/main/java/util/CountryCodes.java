package util;

import java.util.Locale;

/** Country codes. */
public final class CountryCodes {

    private CountryCodes() {
    }

    /**
     * The ISO 3166 two-letter code of a country given by its English name ("India" gives "IN") or
     * already by a code ("in" gives "IN"); "" when unknown.
     */
    public static String getCode(String country) {
        if (StringUtils.isBlank(country)) {
            return "";
        }
        String value = country.trim();
        for (String code : Locale.getISOCountries()) {
            if (code.equalsIgnoreCase(value) || new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(value)) {
                return code;
            }
        }
        return "";
    }
}
