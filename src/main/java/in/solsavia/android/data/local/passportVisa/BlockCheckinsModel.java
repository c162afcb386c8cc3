/*
 * Holds one check-in blocking rule made of an origin country code, a destination station and the
 * flight types it covers, and scans every configured rule to decide whether a given trip leg is
 * blocked. The rule list comes from CheckInUtils on each call, and a leg matches only when origin
 * country, destination station and flight type all agree.
 */
package in.solsavia.android.data.local.passportVisa;

import util.CountryCodes;
import util.StringUtils;
import util.CheckInUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;

import java.util.List;

public class BlockCheckinsModel {
    private String station;
    private String origin_country;
    private List<String> flight_type;


    public static boolean isCheckinBlocked(String transportationStatus, TransportationDesignator designator) {

        // The rule list is fetched before the input checks, so an empty status or missing
        // designator still costs one lookup.
        List<BlockCheckinsModel> checkinsBlocked = CheckInUtils.getBlockedCheckins();

        // An empty status or null designator means nothing can match, so check-in is reported as
        // not blocked.
        if (StringUtils.isEmpty(transportationStatus) || designator == null)
            return false;

        for (BlockCheckinsModel blockCheckins : checkinsBlocked) {
            // The leg's origin station is first turned into a country code by CountryCodes and
            // compared with the rule's origin_country, while the destination is compared directly
            // with the rule's station.
            if (StringUtils.isEqual(CountryCodes.getCountryCode(designator.getOrigin()), blockCheckins.getOrigin_country()) && StringUtils.isEqual(designator.getDestination(), blockCheckins.getStation())) {
                // Any one matching flight type in the rule is enough: a rule listing two types
                // blocks a leg whose status equals either of them.
                for (String flyType : blockCheckins.getFlight_type()) {
                    if (StringUtils.isEqual(flyType, transportationStatus)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public List<String> getFlight_type() {
        return flight_type;
    }

    public void setFlight_type(List<String> flight_type) {
        this.flight_type = flight_type;
    }

    public String getOrigin_country() {
        return origin_country;
    }

    public void setOrigin_country(String origin_country) {
        this.origin_country = origin_country;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }


}
