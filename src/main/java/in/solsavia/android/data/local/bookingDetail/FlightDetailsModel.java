/*
 * Row model for a flight-detail list: callers fill a segment, one of its legs, leg info and
 * several flags through setters, and the getters derive display text from them on each call.
 * Durations and check-in close times go through DateUtils, layover city names through a StationDao
 * lookup, and the close-time offsets come from AppConfig. The flags isIndigoOperating,
 * isIndigoMarketing and isInternational, together with carrier codes on the segment, choose
 * between the "6E" and "TK" prefixes and how the equipment type is shown. Most getters dereference
 * segment or leg without a null check, so those must be set before the row is rendered.
 */
package in.solsavia.android.data.local.bookingDetail;

import util.AppConfig;

import util.StringResources;
import util.DateUtils;
import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.LegInfoBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;

import java.util.List;

public class FlightDetailsModel {

    /**
     * Values for viewType, letting one list mix header rows (0) with child rows (1).
     */
    public static final int CHILD_VIEW_TYPE = 1;
    public static final int HEADER_VIEW_TYPE = 0;
    private String arrivalTime;
    private TransportationDesignator headerDesignator;
    private boolean isIndigoMarketing;
    private boolean isIndigoOperating;
    private boolean isInternational;
    private boolean isToShowDivider;
    private boolean isToShowLayOver;
    private String layoverCity;
    private Leg leg;
    private LegInfoBookingDetails legInfo;
    private String nextLegDepartureTime;
    private Segment segment;
    private int viewType;

    /**
     * Duration from this leg's arrival to the next leg's departure; both strings must be set
     * through setArrivalTime and setNextLegDepartureTime first.
     */
    private String getFormattedLayoverTime() {
        return DateUtils.getDuration(arrivalTime,nextLegDepartureTime);
    }

    /**
     * Wraps the single stored code in an array for the DAO and returns the full name of the first
     * match, or "" when no station has that code.
     */
    private String getLayoverCityName() {
        List<Station> stations = StationDao.getInstance().getStationFromStationCode(new String[]{layoverCity});
        if (!CollectionUtils.isEmpty(stations)) {
            return stations.get(0).getFullName();
        }
        return "";
    }

    /**
     * Returns "" when the segment has no designator; otherwise DateUtils applies the international
     * or domestic bag-drop close offset from AppConfig to the segment's departure time.
     */
    public String checkInBagDropCloseTime() {
        if(getSegment().getDesignator() == null) return "";
        if (isInternational()) {
            return DateUtils.getCheckInCloseTime(getSegment().getDesignator().getDeparture(), AppConfig.getConfig().getBagCheckInCloseTimeInternational());
        } else {
            return DateUtils.getCheckInCloseTime(getSegment().getDesignator().getDeparture(), AppConfig.getConfig().getBagCheckInCloseTimeDomestic());
        }
    }

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    /**
     * Returns the leg designator's destination value as stored; leg must be non-null.
     */
    public String getDestinationName() {
        return this.leg.getDesignator().getDestination();
    }

    /**
     * Measures the whole segment from the first leg's UTC departure to the last leg's UTC arrival,
     * so a two-leg segment includes the layover, while with one leg both ends come from that leg.
     * Returns "" if there are no legs or either end lacks leg info.
     */
    public String getFlightDuration() {
        if (CollectionUtils.isEmpty(this.segment.getLegs()) || this.segment.getLegs().first() == null || this.segment.getLegs().last() == null || this.segment.getLegs().first().getLegInfo() == null || this.segment.getLegs().last().getLegInfo() == null) {
            return "";
        }
        return DateUtils.getDuration(this.segment.getLegs().first().getLegInfo().getDepartureTimeUtc(), this.segment.getLegs().last().getLegInfo().getArrivalTimeUtc());
    }

    /**
     * Per-leg counterpart of getFlightDuration, using only this leg's UTC times and returning ""
     * when the leg or its info is missing.
     */
    public String getFlightDurationForLegs() {
        if (this.leg != null && this.leg.getLegInfo() != null) {
            return DateUtils.getDuration(this.leg.getLegInfo().getDepartureTimeUtc(), this.leg.getLegInfo().getArrivalTimeUtc());
        }
        return "";
    }

    /**
     * Checks run in order and the first match wins: no equipment type gives ""; "77W" is returned
     * as is; an operating, domestic flight gets an "A" prefix; a "TK" segment carrier, or a
     * marketed flight with a "TK" external carrier, returns the raw value; isIndigoMarketing adds
     * "A"; only after that does "atr" or "at7" become "ATR", and anything else gets "A". For
     * example "320" with all flags false and a non-"TK" carrier yields "A320".
     */
    public String getFlightEquipmentType() {
        return (this.legInfo == null || this.legInfo.getEquipmentType() == null) ?
                "" :
                StringUtils.isEqual(this.legInfo.getEquipmentType(), "77W") ?
                        this.legInfo.getEquipmentType() :
                        isToShowIndigoWithTk() ?
                                "A"+ this.legInfo.getEquipmentType() :
                                isToShowTurkishData() ?
                                        this.legInfo.getEquipmentType() :
                                            isSixEFlightOperatedByTk() ? this.legInfo.getEquipmentType() :
                                            isIndigoMarketing ? "A"+ this.legInfo.getEquipmentType() :
                        (StringUtils.isEqual(this.legInfo.getEquipmentType(), "atr") || StringUtils.isEqual(this.legInfo.getEquipmentType(), "at7")) ?
                                "atr".toUpperCase() : "A"+ this.legInfo.getEquipmentType();
    }

    /**
     * On an operating, domestic flight that has an external identifier, the external number is
     * shown with "TK ". Otherwise a segment carrier code of "TK" (any case) shows the segment's
     * own number with "TK ", and every other case uses "6E ", so identifier "123" on another
     * carrier gives "6E 123".
     */
    public String getFlightIdentifierWithCode() {
        if (segment.getExternalIdentifier() != null && isIndigoOperating && !isInternational) {
            return "TK " + segment.getExternalIdentifier().getIdentifier();
        }
        if (segment.getIdentifier().getCarrierCode().equalsIgnoreCase("TK")){
             return "TK " + segment.getIdentifier().getIdentifier();
         }
          return "6E " + segment.getIdentifier().getIdentifier();
    }

    public TransportationDesignator getHeaderDesignator() {
        return this.headerDesignator;
    }

    public boolean getIndigoMarketing() {
        return this.isIndigoMarketing;
    }

    public boolean getIsToShowLayOver() {
        return this.isToShowLayOver;
    }

    public String getLayoverCity() {
        return getLayoverCityName();
    }

    /**
     * For Hindi ("hi") the "layoverIn" resource is used as a format string filled with the city
     * and then the time. Every other language builds "time layoverIn city" by concatenation, so
     * only the Hindi string is read as a format pattern. Each call repeats the station lookup and
     * the duration calculation.
     */
    public String getLayoverText() {
        return App.getInstance().getLanguageCode().equals("hi") ? String.format(StringResources.getString("layoverIn"), getLayoverCity(),  getLayoverTime() ) : getLayoverTime() + " " + StringResources.getString("layoverIn") + " "+ getLayoverCity();
    }

    public String getLayoverTime() {
        return getFormattedLayoverTime();
    }

    public Leg getLeg() {
        return this.leg;
    }

    public LegInfoBookingDetails getLegInfo() {
        return this.legInfo;
    }

    public String getOriginName() {
        return this.leg.getDesignator().getOrigin();
    }

    public Segment getSegment() {
        return this.segment;
    }

    public int getViewType() {
        return this.viewType;
    }

    public boolean isInternational() {
        return this.isInternational;
    }

    /**
     * False without an external identifier; otherwise true only when isIndigoMarketing is set and
     * the external carrier code equals "TK", ignoring case.
     */
    public boolean isSixEFlightOperatedByTk() {
        if(segment.getExternalIdentifier() == null) return false;
        return isIndigoMarketing && segment.getExternalIdentifier().getCarrierCode().equalsIgnoreCase("TK");
    }

    public boolean isToShowDivider() {
        return this.isToShowDivider;
    }

    /**
     * True for operating, non-international flights, which is the same condition
     * getFlightIdentifierWithCode tests before it uses the external identifier.
     */
    public boolean isToShowIndigoWithTk() {
        return isIndigoOperating && !isInternational;
    }

    /**
     * Compares the segment's own carrier code, not the external one, with "TK" ignoring case;
     * throws NullPointerException if the segment or its identifier is null.
     */
    public boolean isToShowTurkishData() {
        return segment.getIdentifier().getCarrierCode().equalsIgnoreCase("TK");
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setHeaderDesignator(TransportationDesignator headerDesignator) {
        this.headerDesignator = headerDesignator;
    }

    public void setIndigoMarketing(boolean indigoMarketing) {
        this.isIndigoMarketing = indigoMarketing;
    }

    public void setIndigoOperating(boolean indigoOperating) {
        this.isIndigoOperating = indigoOperating;
    }

    public void setInternational(boolean international) {
        this.isInternational = international;
    }

    public void setLayoverCity(String layoverCity) {
        this.layoverCity = layoverCity;
    }

    public void setLeg(Leg leg) {
        this.leg = leg;
    }

    public void setLegInfo(LegInfoBookingDetails legInfo) {
        this.legInfo = legInfo;
    }

    public void setNextLegDepartureTime(String nextLegDepartureTime) {
        this.nextLegDepartureTime = nextLegDepartureTime;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void setToShowDivider(boolean toShowDivider) {
        this.isToShowDivider = toShowDivider;
    }

    public void setToShowLayOver(boolean toShowLayOver) {
        this.isToShowLayOver = toShowLayOver;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
