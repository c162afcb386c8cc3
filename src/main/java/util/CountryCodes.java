package util;

import java.util.List;
import java.util.Locale;

import in.solsavia.android.R;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;

/** Country codes, their telephone dial codes and flags, and the country of a station. */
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
    /** ISO code and dial code of each country, as "ISO dial" pairs. */
    private static final String DIAL_CODES = "AD 376 AE 971 AF 93 AG 1268 AI 1264 AL 355 AM 374 AO 244 AR 54 AS 1684 AT 43 AU 61 AW 297 AZ 994 "
            + "BA 387 BB 1246 BD 880 BE 32 BF 226 BG 359 BH 973 BI 257 BJ 229 BM 1441 BN 673 BO 591 BR 55 BS 1242 BT 975 BW 267 BY 375 BZ 501 "
            + "CA 1 CD 243 CF 236 CG 242 CH 41 CI 225 CK 682 CL 56 CM 237 CN 86 CO 57 CR 506 CU 53 CV 238 CY 357 CZ 420 DE 49 DJ 253 DK 45 "
            + "DM 1767 DO 1809 DZ 213 EC 593 EE 372 EG 20 ER 291 ES 34 ET 251 FI 358 FJ 679 FM 691 FO 298 FR 33 GA 241 GB 44 GD 1473 GE 995 "
            + "GH 233 GI 350 GL 299 GM 220 GN 224 GQ 240 GR 30 GT 502 GU 1671 GW 245 GY 592 HK 852 HN 504 HR 385 HT 509 HU 36 ID 62 IE 353 "
            + "IL 972 IN 91 IQ 964 IR 98 IS 354 IT 39 JM 1876 JO 962 JP 81 KE 254 KG 996 KH 855 KI 686 KM 269 KN 1869 KP 850 KR 82 KW 965 "
            + "KY 1345 KZ 7 LA 856 LB 961 LC 1758 LI 423 LK 94 LR 231 LS 266 LT 370 LU 352 LV 371 LY 218 MA 212 MC 377 MD 373 ME 382 MG 261 "
            + "MH 692 MK 389 ML 223 MM 95 MN 976 MO 853 MR 222 MT 356 MU 230 MV 960 MW 265 MX 52 MY 60 MZ 258 NA 264 NE 227 NG 234 NI 505 "
            + "NL 31 NO 47 NP 977 NR 674 NZ 64 OM 968 PA 507 PE 51 PG 675 PH 63 PK 92 PL 48 PR 1787 PS 970 PT 351 PW 680 PY 595 QA 974 RO 40 "
            + "RS 381 RU 7 RW 250 SA 966 SB 677 SC 248 SD 249 SE 46 SG 65 SI 386 SK 421 SL 232 SM 378 SN 221 SO 252 SR 597 SS 211 ST 239 "
            + "SV 503 SY 963 SZ 268 TC 1649 TD 235 TG 228 TH 66 TJ 992 TL 670 TM 993 TN 216 TO 676 TR 90 TT 1868 TV 688 TW 886 TZ 255 "
            + "UA 380 UG 256 US 1 UY 598 UZ 998 VA 379 VC 1784 VE 58 VG 1284 VI 1340 VN 84 VU 678 WS 685 YE 967 ZA 27 ZM 260 ZW 263";

    private static Country[] countries;

    /** Every country with a dial code, in ISO code order, each with its dial code ("+91") and flag. */
    public static synchronized Country[] getCountries() {
        if (countries == null) {
            String[] parts = DIAL_CODES.split(" ");
            countries = new Country[parts.length / 2];
            for (int i = 0; i < countries.length; i++) {
                countries[i] = new Country(parts[2 * i], "+" + parts[2 * i + 1], getFlagResource(parts[2 * i]));
            }
        }
        return countries;
    }

    /**
     * The country of an ISO code ("IN") or else of a dial code ("+91" or "91"; a shared code such
     * as 1 gives the first country of it); null when unknown.
     */
    public static Country getCountry(String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }
        String value = code.trim();
        for (Country country : getCountries()) {
            if (country.getCode().equalsIgnoreCase(value)) return country;
        }
        return getCountryByDialCode(value);
    }

    /** The first country of a dial code ("+91" or "91"); null when unknown. */
    public static Country getCountryByDialCode(String dialCode) {
        String dial = dialCode == null ? "" : "+" + dialCode.trim().replace("+", "");
        for (Country country : getCountries()) {
            if (country.getDialCode().equals(dial)) return country;
        }
        return null;
    }

    /** The dial code ("+91") of an ISO code; "" when unknown. */
    public static String getDialCode(String countryCode) {
        for (Country country : getCountries()) {
            if (country.getCode().equalsIgnoreCase(StringUtils.orEmpty(countryCode).trim())) return country.getDialCode();
        }
        return "";
    }

    /** The English name of the country of that ISO code when the list holds it; "" otherwise. */
    public static String getCountryName(String countryCode, List<Country> countries) {
        if (countryCode != null && countries != null) {
            for (Country country : countries) {
                if (country != null && countryCode.equalsIgnoreCase(country.getCode())) {
                    return new Locale("", country.getCode()).getDisplayCountry(Locale.ENGLISH);
                }
            }
        }
        return "";
    }

    /** The flag drawable of an ISO code; a plain placeholder flag where the app has no flag art (only India's is bundled). */
    public static int getFlagResource(String countryCode) {
        return "IN".equalsIgnoreCase(countryCode) ? R.drawable.ic_india : R.drawable.ic_flag;
    }

    /** The short (city) name of a stored station; "" when the station is unknown. */
    public static String getStationName(String stationCode) {
        Station station = station(stationCode);
        return station != null ? StringUtils.orEmpty(station.getShortName()) : "";
    }

    /** The ISO code of the country of a stored station; "" when unknown. */
    public static String getCountryCode(String stationCode) {
        Station station = station(stationCode);
        return station != null && station.getLocationDetails() != null ? StringUtils.orEmpty(station.getLocationDetails().getCountryCode()) : "";
    }

    private static Station station(String stationCode) {
        if (StringUtils.isBlank(stationCode)) {
            return null;
        }
        List<Station> stations = StationDao.getInstance().getStationFromStationCode(new String[]{stationCode.trim()});
        return stations == null || stations.isEmpty() ? null : stations.get(0);
    }
}
