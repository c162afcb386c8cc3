/*
 * Models one flight leg for status display, keeping baseline, estimated and actual times as
 * strings and combining them on demand. The getActualOrEstimated methods, getTimeDifference and
 * updateFlightStatus prefer an actual time and fall back to the estimate. getFormattedLayoverTime
 * measures the gap to the next leg held in LayoverDetails. updateFlightStatus derives a status key
 * from a remote Leg plus these time fields, so they should be set before it runs. Legs order by
 * priority through compareTo.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import util.DateUtils;
import util.StringUtils;

import logging.Logger;

import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.remote.flightStatus.model.response.Leg;

import java.util.List;

import org.joda.time.LocalDateTime;

public class FlightStatusLegInfo implements Comparable<FlightStatusLegInfo> {


    private static final String TAG = "FlightStatusResultModel";
    /**
     * The KEY_ values are what updateFlightStatus writes into flightStatus; it never picks
     * KEY_FLIGHT_STATUS_SCHEDULED.
     */
    public static final String KEY_FLIGHT_STATUS_DELAYED = "Delayed";
    public static final String KEY_FLIGHT_STATUS_CANCELLED = "cancelledCapital";
    public static final String KEY_FLIGHT_STATUS_DEPARTED = "departedCapital";
    public static final String KEY_FLIGHT_STATUS_ARRIVED = "arrivedCapital";
    public static final String KEY_FLIGHT_STATUS_SCHEDULED = "scheduledCapital";
    public static final String KEY_FLIGHT_STATUS_EARLY = "earlyCapital";
    public static final String KEY_FLIGHT_STATUS_ON_TIME = "onTimeCapital";
    public static final String FLIGHT_STATUS_DELAYED = "Delayed";
    private static final String FLIGHT_STATUS_CANCELLED = "Cancelled";
    private static final String FLIGHT_STATUS_DEPARTED = "Departed";
    private static final String FLIGHT_STATUS_ARRIVED = "Arrived";
    private static final String FLIGHT_STATUS_EARLY = "Early";
    private static final String FLIGHT_STATUS_ON_TIME = "On Time";
    private String flightType;
    private String layoverMsg;
    private String destinationStationName;
    /**
     * Status key, either set directly or derived by updateFlightStatus, which overwrites it on
     * each call.
     */
    private String flightStatus;
    /**
     * When estimatedArrival is non-null, updateFlightStatus parses it as a Joda LocalDateTime, so
     * it must then be ISO local date-time text.
     */
    private String estimatedArrival;
    private String estimatedDeparture;
    private String destStationCode;
    private String originStationCode;
    private String carrierCode;
    private String departureTerminal;
    private String arrivalTerminal;
    /**
     * Baseline arrival that estimates are measured against; updateFlightStatus parses it whenever
     * estimatedArrival is non-null, so it must be set and parseable then.
     */
    private String arrivalTime;
    private String deptTime;
    private String journeyKey;
    private String sourceStationName;
    /**
     * updateFlightStatus tests actual times for null only, so an empty string counts as present
     * there, while the getters use isEmpty checks.
     */
    private String actualArrival;
    private String actualDeparture;
    /**
     * Null means no layover: getFormattedLayoverTime and getLayoverStationCode then return an
     * empty string.
     */
    private LayoverDetails layoverDetails;
    private IdentifierCarrier identifierCarrier;
    private String legChangeMsg;
    private int segmentTraversalCount;
    private int childViewType;
    private int headerViewType;
    private List<ConnectingFlightSegment> connectingFlightSegmentsList;


    private int priority;

    public String getActualArrival() {
        return actualArrival;
    }

    public String getActualDeparture() {
        return actualDeparture;
    }

    /**
     * Falls back to the estimate when the actual value is null or empty, so it returns null only
     * if the estimate is null too.
     */
    public String getActualOrEstimatedArrival() {
        return StringUtils.isEmpty(getActualArrival()) ? getEstimatedArrival() : getActualArrival();
    }

    public String getActualOrEstimatedDepart() {
        return StringUtils.isEmpty(getActualDeparture()) ? getEstimatedDeparture() : getActualDeparture();
    }

    /**
     * Reads every time from the passed FlightStatusResultModel, not from this leg: the delay runs
     * from its arrivalTime to its actual arrival when that is non-empty, otherwise to its
     * estimated arrival, with the text built by DateUtils.getDelay.
     */
    public String getArrivalDelayTime(FlightStatusResultModel flightStatusResultModel) {
        if (!StringUtils.isEmpty(flightStatusResultModel.getActualArrival())) {
            return DateUtils.getDelay(flightStatusResultModel.getArrivalTime(), flightStatusResultModel.getActualArrival());
        } else {
            return DateUtils.getDelay(flightStatusResultModel.getArrivalTime(), flightStatusResultModel.getEstimatedArrival());
        }
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public int getChildViewType() {
        return childViewType;
    }

    public List<ConnectingFlightSegment> getConnectingFlightSegmentsList() {
        return connectingFlightSegmentsList;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    /**
     * Same rule as getArrivalDelayTime for departure: deptTime against actual departure when
     * non-empty, else estimated departure, all taken from the argument.
     */
    public String getDeptDelayTime(FlightStatusResultModel flightStatusResultModel) {
        if (!StringUtils.isEmpty(flightStatusResultModel.getActualDeparture())) {
            return DateUtils.getDelay(flightStatusResultModel.getDeptTime(), flightStatusResultModel.getActualDeparture());
        } else {
            return DateUtils.getDelay(flightStatusResultModel.getDeptTime(), flightStatusResultModel.getEstimatedDeparture());
        }
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getDestStationCode() {
        return destStationCode;
    }

    public String getDestinationStationName() {
        return destinationStationName;
    }

    public String getEstimatedArrival() {
        return estimatedArrival;
    }

    public String getEstimatedDeparture() {
        return estimatedDeparture;
    }

    public String getFlightStatus() {
        return flightStatus;
    }


    public String getFlightType() {
        return flightType;
    }

    /**
     * Formats the gap from this leg's arrivalTime to the next leg's departure. The
     * DateUtils.getDuration text is split on spaces into an hours part and a minutes part ending
     * in m; hours are kept verbatim and minutes below ten are zero-padded. For example 2h 5m
     * becomes 2h 05 Mins and 1h 12m becomes 1h 12 Mins.
     */
    public String getFormattedLayoverTime() {

        String flightStatusLegInfo = "";

        if (layoverDetails != null) {
            String layoverDuration = DateUtils.getDuration(arrivalTime, layoverDetails.getNextLegDeparture());
            String[] layover;
            // hours part, returned alone when the minutes part cannot be parsed
            String showLayover = "";
            try {
                layover = layoverDuration.split(" ");
                // Checked before the part count, since an empty string still splits into one part.
                if (layoverDuration.equalsIgnoreCase("")) {
                    return "0 Min";
                }
                // With one part, an hours-only value is returned as is and a minutes-only value is
                // padded with a leading space, e.g. 45m becomes " 45 Mins". One part with neither
                // letter, or three or more parts, returns an empty string.
                if (layover.length != 2) {
                    if (layover.length == 1) {
                        if (layover[0].contains("h")) {
                            flightStatusLegInfo = "" + layover[0];
                            return flightStatusLegInfo;
                        } else if (layover[0].contains("m")) {
                            flightStatusLegInfo = layover[0].replace("m", "");

                            // A value of exactly 1 takes the singular Min with no space before it;
                            // non-numeric text makes Integer.parseInt throw into the catch below.
                            if (Integer.parseInt(flightStatusLegInfo) == 1) {
                                return " 0" + flightStatusLegInfo + "Min";
                            } else if (Integer.parseInt(flightStatusLegInfo) < 10) {
                                return " 0" + flightStatusLegInfo + " Mins";
                            } else {
                                return " " + flightStatusLegInfo + " Mins";
                            }
                        }
                    }
                    return flightStatusLegInfo;
                }

                // Two parts are read as hours then minutes; showLayover is set before the minutes
                // are parsed so the catch can fall back on it.
                showLayover = "" + layover[0];
                flightStatusLegInfo = layover[1].replace("m", "");
                if (Integer.parseInt(flightStatusLegInfo) == 1) {
                    return showLayover + " 0" + flightStatusLegInfo + "Min";
                } else if (Integer.parseInt(flightStatusLegInfo) < 10) {
                    return showLayover + " 0" + flightStatusLegInfo + " Mins";
                } else {
                    return showLayover + " " + flightStatusLegInfo + " Mins";
                }
            } catch (Exception e) {
                flightStatusLegInfo = showLayover;
                Logger.log(TAG, "getFormattedLayoverTime: " + e);
            }
        }
        return flightStatusLegInfo;
    }

    public int getHeaderViewType() {
        return headerViewType;
    }

    public IdentifierCarrier getIdentifierCarrier() {
        return identifierCarrier;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public LayoverDetails getLayoverDetails() {
        return layoverDetails;
    }

    public String getLayoverMsg() {
        return layoverMsg;
    }

    /**
     * The layover station is the origin of the next leg.
     */
    public String getLayoverStationCode() {
        return (layoverDetails != null) ? layoverDetails.getNextLegOrigin() : "";
    }

    public String getLegChangeMsg() {
        return legChangeMsg;
    }

    public String getOriginStationCode() {
        return originStationCode;
    }

    public int getPriority() {
        return priority;
    }

    public int getSegmentTraversalCount() {
        return segmentTraversalCount;
    }

    public String getSourceStationName() {
        return sourceStationName;
    }

    public void setActualArrival(String actualArrival) {
        this.actualArrival = actualArrival;
    }

    public void setActualDeparture(String actualDeparture) {
        this.actualDeparture = actualDeparture;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setChildViewType(int childViewType) {
        this.childViewType = childViewType;
    }

    public void setConnectingFlightSegmentsList(List<ConnectingFlightSegment> connectingFlightSegmentsList) {
        this.connectingFlightSegmentsList = connectingFlightSegmentsList;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public void setDeptTime(String deptTime) {
        this.deptTime = deptTime;
    }

    public void setDestStationCode(String destStationCode) {
        this.destStationCode = destStationCode;
    }

    public void setDestinationStationName(String destinationStationName) {
        this.destinationStationName = destinationStationName;
    }

    public void setEstimatedArrival(String estimatedArrival) {
        this.estimatedArrival = estimatedArrival;
    }

    public void setEstimatedDeparture(String estimatedDeparture) {
        this.estimatedDeparture = estimatedDeparture;
    }

    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setHeaderViewType(int headerViewType) {
        this.headerViewType = headerViewType;
    }

    public void setIdentifierCarrier(IdentifierCarrier identifierCarrier) {
        this.identifierCarrier = identifierCarrier;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setLayoverDetails(LayoverDetails layoverDetails) {
        this.layoverDetails = layoverDetails;
    }

    public void setLayoverMsg(String layoverMsg) {
        this.layoverMsg = layoverMsg;
    }

    public void setLegChangeMsg(String legChangeMsg) {
        this.legChangeMsg = legChangeMsg;
    }

    public void setOriginStationCode(String originStationCode) {
        this.originStationCode = originStationCode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSegmentTraversalCount(int segmentTraversalCount) {
        this.segmentTraversalCount = segmentTraversalCount;
    }

    public void setSourceStationName(String sourceStationName) {
        this.sourceStationName = sourceStationName;
    }

    /**
     * Minutes from departure to arrival, each side preferring the actual time over the estimate as
     * getActualOrEstimatedDepart and getActualOrEstimatedArrival do; DateUtils.minutesBetween does
     * the counting.
     */
    public int getTimeDifference() {
        return DateUtils.minutesBetween(StringUtils.isEmpty(getActualDeparture()) ? estimatedDeparture : getActualDeparture(), StringUtils.isEmpty(getActualArrival()) ? estimatedArrival : getActualArrival());
    }

    /**
     * Picks the key in fixed precedence: operation status 2 gives cancelled, then a non-null
     * actual arrival gives arrived, then a non-null actual departure gives departed, and only then
     * is estimatedArrival compared with arrivalTime. The leg's trip status and operation details
     * must be non-null, or the first check throws.
     */
    public void updateFlightStatus(Leg leg) {

        if (leg.getTripStatus().getOperationDetails().getStatus() == 2) {
            this.flightStatus = KEY_FLIGHT_STATUS_CANCELLED;
        } else {
            if (this.actualArrival != null) {
                this.flightStatus = KEY_FLIGHT_STATUS_ARRIVED;
            } else if (this.actualDeparture != null) {
                this.flightStatus = KEY_FLIGHT_STATUS_DEPARTED;
            } else {
                // A later estimate is delayed and an earlier one is early; equal times or no
                // estimate give on time. Example: an estimate of 10:40 against a baseline of 10:30
                // gives delayed, and 10:20 gives early.
                if (this.estimatedArrival != null &&
                        LocalDateTime.parse(estimatedArrival)
                                .isAfter(LocalDateTime.parse(arrivalTime))) {
                    flightStatus = KEY_FLIGHT_STATUS_DELAYED;
                } else if (this.estimatedArrival != null &&
                        LocalDateTime.parse(estimatedArrival)
                                .isBefore(LocalDateTime.parse(arrivalTime))) {
                    flightStatus = KEY_FLIGHT_STATUS_EARLY;
                } else {
                    flightStatus = KEY_FLIGHT_STATUS_ON_TIME;
                }
            }
        }
    }

    /**
     * Orders legs by ascending priority; equal priorities compare as 0.
     */
    @Override
    public int compareTo(FlightStatusLegInfo compare) {

        int compareage = compare.priority;

        return (this.priority == compareage) ? 0 : (this.priority > compareage) ? 1 : -1;
    }

    /**
     * Fixed data about the following leg; only its departure time and origin are read in this
     * class.
     */
    public static class LayoverDetails {
        private String nextLegArrival;
        private String nextLegDeparture;
        private String nextLegDestination;
        private String nextLegOrigin;

        /**
         * Argument order is origin, destination, arrival, departure, which differs from the field
         * order, so callers must not swap the two times.
         */
        public LayoverDetails(String nextLegOrigin, String nextLegDestination,
                              String nextLegArrival, String nextLegDeparture
        ) {
            this.nextLegOrigin = nextLegOrigin;
            this.nextLegDestination = nextLegDestination;
            this.nextLegArrival = nextLegArrival;
            this.nextLegDeparture = nextLegDeparture;
        }

        public String getNextLegArrival() {
            return nextLegArrival;
        }

        public String getNextLegDeparture() {
            return nextLegDeparture;
        }

        public String getNextLegDestination() {
            return nextLegDestination;
        }

        public String getNextLegOrigin() {
            return nextLegOrigin;
        }
    }

    /**
     * Pairs a carrier code with an identifier and records whether an external transportation
     * identifier exists.
     */
    public static class IdentifierCarrier {
        private String carrierCode;
        private String identifier;
        private TransportationIdentifier externalIdentifier;

        public IdentifierCarrier(TransportationIdentifier externalIdentifier, String carrierCode, String identifier) {
            this.carrierCode = carrierCode;
            this.identifier = identifier;
            this.externalIdentifier = externalIdentifier;
        }

        public String getCarrierCode() {
            return carrierCode;
        }

        public String getIdentifier() {
            return identifier;
        }

        /**
         * Joins with one space, e.g. carrier AB and identifier 123 give AB 123; a null part is
         * rendered as the text null.
         */
        public String getIdentifierAndCarrier() {
            return carrierCode + " " + identifier;
        }

        public boolean isTkVisible() {
            return externalIdentifier != null;

        }
    }


}
