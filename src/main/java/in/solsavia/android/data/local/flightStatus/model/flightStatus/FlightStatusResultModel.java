/*
 * Models one flight status row with its scheduled, estimated and actual times, stations,
 * terminals, carrier identifier and optional layover to the next leg. updateFlightStatus sets the
 * status from a remote Leg and the stored times. prepareAndSetChildModel then maps that status to
 * a child view type and builds a FlightStatusResultChildModel that keeps a reference back to this
 * object. Times, the identifier carrier and the status should therefore be set before the child is
 * prepared, because the child reads them. compareTo orders rows by priority, and the nested
 * IdentifierCarrier and LayoverDetails hold carrier and next-leg data.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import util.DateUtils;
import util.StringUtils;

import logging.Logger;

import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.remote.flightStatus.model.response.Leg;

import java.util.List;

import org.joda.time.LocalDateTime;

public class FlightStatusResultModel implements Comparable<FlightStatusResultModel> {
    private static final String TAG = "FlightStatusResultModel";

    /**
     * Display texts of statuses. prepareAndSetChildModel accepts these as well as the keys below,
     * and only the delayed text is public.
     */
    private static final String FLIGHT_STATUS_ARRIVED = "Arrived";
    private static final String FLIGHT_STATUS_CANCELLED = "Cancelled";
    public static final String FLIGHT_STATUS_DELAYED = "Delayed";
    private static final String FLIGHT_STATUS_DEPARTED = "Departed";
    private static final String FLIGHT_STATUS_EARLY = "Early";
    private static final String FLIGHT_STATUS_ON_TIME = "On Time";

    /**
     * Status keys stored by updateFlightStatus and compared ignoring case by the child model. The
     * delayed key has the same value as FLIGHT_STATUS_DELAYED, so either constant stands for a
     * delayed status.
     */
    public static final String KEY_FLIGHT_STATUS_ARRIVED = "arrivedCapital";
    public static final String KEY_FLIGHT_STATUS_CANCELLED = "cancelledCapital";
    public static final String KEY_FLIGHT_STATUS_DELAYED = "Delayed";
    public static final String KEY_FLIGHT_STATUS_DEPARTED = "departedCapital";
    public static final String KEY_FLIGHT_STATUS_EARLY = "earlyCapital";
    public static final String KEY_FLIGHT_STATUS_ON_TIME = "onTimeCapital";
    public static final String KEY_FLIGHT_STATUS_SCHEDULED = "scheduledCapital";

    private String headerName;
    private int headerViewType;
    private int childViewType;
    private String flightType;
    private String carrierCode;
    private boolean isLive;
    private String flightStatus;
    private String originStationCode;
    private String destStationCode;
    private String deptTime;
    private String arrivalTime;
    private String sourceStationName;
    private String destinationStationName;
    private String actualDeparture;

    private LayoverDetails layoverDetails;
    /**
     * The only field compareTo looks at; lower values sort first.
     */
    private int priority;

    private List<ConnectingFlightSegment> connectingFlightSegmentsList;

    public FlightStatusResultModel() {
    }

    public List<ConnectingFlightSegment> getConnectingFlightSegmentsList() {
        return connectingFlightSegmentsList;
    }

    public void setConnectingFlightSegmentsList(List<ConnectingFlightSegment> connectingFlightSegmentsList) {
        this.connectingFlightSegmentsList = connectingFlightSegmentsList;
    }


    public String getActualArrival() {
        return actualArrival;
    }

    public String getActualDeparture() {
        return actualDeparture;
    }

    /**
     * Returns the actual arrival when StringUtils.isEmpty says it is present, otherwise the
     * estimate, which may itself be null.
     */
    public String getActualOrEstimatedArrival() {
        if (StringUtils.isEmpty(getActualArrival())) {
            return getEstimatedArrival();
        }
        return getActualArrival();
    }

    /**
     * Same fallback as getActualOrEstimatedArrival, applied to departure.
     */
    public String getActualOrEstimatedDepart() {
        if (StringUtils.isEmpty(getActualDeparture())) {
            return getEstimatedDeparture();
        }
        return getActualDeparture();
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

    public FlightStatusResultChildModel getChildModel() {
        return childModel;
    }

    public int getChildViewType() {
        return childViewType;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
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
     * Measures the layover from this leg's arrivalTime to the next leg's departure with
     * DateUtils.getDuration, then reformats its tokens. For example, "2h 5m" becomes "2h 05 Mins",
     * "2h 1m" becomes "2h 01Min" and "2h 35m" becomes "2h 35 Mins". "45m" becomes " 45 Mins" with
     * a leading space, and "3h" stays "3h". Without layover details the result is an empty string.
     */
    public String getFormattedLayoverTime() {
        String layOvertime = "";
        if (layoverDetails != null) {
            String timeDiff = DateUtils.getDuration(arrivalTime, layoverDetails.getNextLegDeparture());
            try {

                String[] timeSplit = timeDiff.split(" ");
                // An empty duration reads as zero minutes rather than an empty label.
                if (timeDiff.equalsIgnoreCase("")) {
                    return "0 Min";
                }
                // Two tokens are taken as hours then minutes; the hours token is kept as given,
                // and the minutes token loses its "m" before parsing.
                if (timeSplit.length == 2) {
                    layOvertime = layOvertime + timeSplit[0];
                    String min = timeSplit[1].replace("m","");
                    if (Integer.parseInt(min) == 1) {
                        layOvertime = layOvertime+" 0"+ min + "Min";
                    } else if (Integer.parseInt(min) < 10) {
                        layOvertime = layOvertime+" 0" + min + " Mins";
                    } else {
                        layOvertime = layOvertime+" " + min + " Mins";
                    }
                } else if (timeSplit.length == 1) {
                    if (timeSplit[0].contains("h")) {
                        layOvertime = layOvertime + timeSplit[0];
                    } else if (timeSplit[0].contains("m")) {
                        String min = timeSplit[0].replace("m", "");
                        if (Integer.parseInt(min) == 1) {
                            layOvertime = " 0" + min + "Min";
                        } else if (Integer.parseInt(min) < 10) {
                            layOvertime = " 0" + min + " Mins";
                        } else {
                            layOvertime = " " + min + " Mins";
                        }
                    }
                }
            } catch (Exception e) {
                // A non-numeric minute value or a null duration lands here; the error is logged
                // and whatever was built so far is returned, for example "2h" when only the
                // minutes failed to parse.
                Logger.error(TAG, "getFormattedLayoverTime: " + e);
            }
        }

        return layOvertime;
    }

    public String getHeaderName() {
        return headerName;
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

    /**
     * Returns the next leg's origin, or an empty string when there is no layover.
     */
    public String getLayoverStationCode() {
        if (layoverDetails != null) {
            return layoverDetails.getNextLegOrigin();

        }
        return "";
    }

    public boolean isLive() {
        return isLive;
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

    /**
     * flightStatus must be non-null, because a switch on a null String throws. The identifier
     * carrier must also be set, since the child constructor reads it. Cases match the display-text
     * constants and the status keys exactly.
     */
    public void prepareAndSetChildModel() {
        // The initial value is always overwritten: arrived gives 0, cancelled gives 1, departed or
        // early give 3, and any other status, such as on time, delayed or scheduled, gives 2.
        int tripType = 1;
        switch (flightStatus) {
            case FLIGHT_STATUS_ARRIVED:
            case KEY_FLIGHT_STATUS_ARRIVED:
                tripType = 0;
                break;
            case FLIGHT_STATUS_CANCELLED:
            case KEY_FLIGHT_STATUS_CANCELLED:
                tripType = 1;
                break;
            case FLIGHT_STATUS_DEPARTED:
            case FLIGHT_STATUS_EARLY:
            case KEY_FLIGHT_STATUS_DEPARTED:
            case KEY_FLIGHT_STATUS_EARLY:
                tripType = 3;
                break;
            default:
                tripType = 2;
        }
        // The scheduled times fill both the date slots and the scheduled-time slots of the child.
        // The delay slots are null because the child's delay getters compute their values from the
        // times.
        setChildModel(new FlightStatusResultChildModel(this, tripType, getOriginStationCode(), getDestStationCode(), "TODO", "TODO", getDeptTime(), getArrivalTime(), flightStatus, getEstimatedDeparture(), getEstimatedArrival(), getDeptTime(), getArrivalTime(), null, null));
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

    public void setChildModel(FlightStatusResultChildModel childModel) {
        this.childModel = childModel;
    }

    public void setChildViewType(int childViewType) {
        this.childViewType = childViewType;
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

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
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

    public void setLive(boolean live) {
        isLive = live;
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

    @Override
    public int compareTo(FlightStatusResultModel lFlightStatusResultModel) {
        if (this.priority == lFlightStatusResultModel.priority) {
            return 0;
        } else if (this.priority > lFlightStatusResultModel.priority) {
            return 1;
        } else {
            return -1;
        }
    }

    public FlightStatusResultModel(FlightStatusResultModel model) {
    }

    /**
     * Estimated and actual times, terminals, identifier carrier and layover stay null until their
     * setters run; prepareAndSetChildModel needs the identifier carrier.
     */
    public FlightStatusResultModel(int headerViewType, String flightType, String carrierCode, String flightStatus, String originStationCode, String destStationCode, String deptTime, String arrivalTime) {
        this.headerViewType = headerViewType;
        this.childViewType = childViewType;
        this.flightType = flightType;
        this.carrierCode = carrierCode;
        this.flightStatus = flightStatus;
        this.originStationCode = originStationCode;
        this.destStationCode = destStationCode;
        this.deptTime = deptTime;
        this.arrivalTime = arrivalTime;
    }

    private int segmentTraversalCount;


    private IdentifierCarrier identifierCarrier;
    private String actualArrival;
    private String departureTerminal;
    private String arrivalTerminal;
    private String estimatedArrival;
    private String estimatedDeparture;
    /**
     * Set by prepareAndSetChildModel and null until that runs.
     */
    private FlightStatusResultChildModel childModel;
    private String journeyKey;


    /**
     * Holds a carrier code and flight identifier, plus an optional external identifier whose
     * presence the child model treats as a partner flight.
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
         * Joins the two with one space, so carrier "AB" and identifier "123" give "AB 123"; a null
         * part prints as "null".
         */
        public String getIdentifierAndCarrier() {
            return carrierCode + " " + identifier;
        }

        /**
         * True exactly when an external identifier was supplied; the child model uses it to choose
         * the button text and the click action.
         */
        public boolean isTkVisible() {
            return externalIdentifier != null;
        }
    }

    /**
     * Describes the next leg after a connection; getFormattedLayoverTime reads its departure and
     * getLayoverStationCode reads its origin.
     */
    public static class LayoverDetails {
        private String nextLegOrigin;
        private String nextLegDestination;
        private String nextLegArrival;
        private String nextLegDeparture;

        public LayoverDetails(String nextLegOrigin, String nextLegDestination, String nextLegArrival, String nextLegDeparture) {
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
     * The rules apply in order and the first match wins. Operation status 2 means cancelled, even
     * after arrival; otherwise any actual arrival means arrived, and any actual departure means
     * departed. The leg, its trip status and its operation details must be non-null. These checks
     * test only for null, so an empty string counts as present, unlike the StringUtils checks in
     * the getters.
     */
    public void updateFlightStatus(Leg flightLeg) {
        if (flightLeg.getTripStatus().getOperationDetails().getStatus() == 2) {
            this.flightStatus = KEY_FLIGHT_STATUS_CANCELLED;
        } else if (this.actualArrival != null) {
            this.flightStatus = KEY_FLIGHT_STATUS_ARRIVED;
        } else if (this.actualDeparture != null) {
            this.flightStatus = KEY_FLIGHT_STATUS_DEPARTED;
        } else {
            // Without actual times the estimate decides. With a scheduled arrival of 10:00, an
            // estimate of 10:20 gives delayed, 09:50 gives early and 10:00 gives on time, while no
            // estimate means on time. Both times must be strings that LocalDateTime.parse accepts,
            // or it throws.
            if (this.estimatedArrival != null) {
                // Compares estimated against scheduled arrival
                if (LocalDateTime.parse(this.estimatedArrival).isAfter(LocalDateTime.parse(this.arrivalTime))) {
                    // Stores the display constant, whose value equals KEY_FLIGHT_STATUS_DELAYED.
                    this.flightStatus = FLIGHT_STATUS_DELAYED;
                } else if (LocalDateTime.parse(this.estimatedArrival).isBefore(LocalDateTime.parse(this.arrivalTime))) {
                    this.flightStatus = KEY_FLIGHT_STATUS_EARLY;
                } else {
                    this.flightStatus = KEY_FLIGHT_STATUS_ON_TIME;
                }
            } else {
                this.flightStatus = KEY_FLIGHT_STATUS_ON_TIME;
            }
        }
    }
}
