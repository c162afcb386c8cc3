/*
 * Holds one booking segment as a Realm object that Gson also fills from a booking-detail response:
 * its legs, passenger segments and fares as RealmLists, a designator and two identifiers, and a
 * set of status flags. Every persisted getter and setter goes through a realmGet$/realmSet$ pair
 * from the proxy interface, and those pairs read and write the fields directly, so a Realm proxy
 * subclass can override them to reach its storage instead. Two @Ignore fields carry per-screen
 * values that are never persisted. Derived helpers read terminals from the first and last leg,
 * build carrier strings from the identifier and designator, and compare the designator's arrival
 * with the current time.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import utils.CollectionUtils;
import util.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_SegmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDateTime;

public class Segment extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_SegmentRealmProxyInterface {
    /**
     * getDepartureTerminal reads the first element and getArrivalTerminal the last, so the order
     * of this list decides which terminals are reported.
     */
    @SerializedName("legs")
    @Expose
    private RealmList<Leg> legs;
    @SerializedName("cabinOfService")
    @Expose
    private String cabinOfService;
    @SerializedName("priorityCode")
    @Expose
    private String priorityCode;
    /**
     * The flags are boxed Boolean, so a key missing from the JSON leaves null, which callers must
     * tell apart from false before unboxing.
     */
    @SerializedName("isBlocked")
    @Expose
    private Boolean isBlocked;
    @SerializedName("isStandby")
    @Expose
    private Boolean isStandby;
    @SerializedName("isSeatmapViewable")
    @Expose
    private Boolean isSeatmapViewable;
    @SerializedName("isConfirming")
    @Expose
    private Boolean isConfirming;
    @SerializedName("isHosted")
    @Expose
    private Boolean isHosted;
    @SerializedName("isChangeOfGauge")
    @Expose
    private Boolean isChangeOfGauge;
    @SerializedName("passengerSegment")
    @Expose
    private RealmList<PassengerSegmentBookingDetails> passengerSegment;
    @SerializedName("fares")
    @Expose
    private RealmList<Fare> fares;
    /**
     * Unlike the Boolean flags this is a primitive, so a missing key reads as false and there is
     * no null case.
     */
    @SerializedName("international")
    @Expose
    private boolean international;
    /**
     * Stored as received; it carries no primary-key annotation, and nothing in this class checks
     * it for uniqueness.
     */
    @SerializedName("segmentKey")
    @Expose
    private String segmentKey;
    @SerializedName("salesDate")
    @Expose
    private String salesDate;
    @SerializedName("flightReference")
    @Expose
    private String flightReference;
    @SerializedName("segmentType")
    @Expose
    private String segmentType;
    /**
     * Source of the origin and departure for getCarrierCodeOriginDestinationCombination, and of
     * the arrival string that isSegmentJourneyCompleted parses.
     */
    @SerializedName("designator")
    @Expose
    private TransportationDesignator designator;
    /**
     * Supplies the carrier code and identifier that getCarrierCode and getCarrierIdentifier turn
     * into "" when missing.
     */
    @SerializedName("identifier")
    @Expose
    private TransportationIdentifier identifier;
    /**
     * Reached only through its accessors; no helper in this class reads it.
     */
    @SerializedName("externalIdentifier")
    @Expose
    private TransportationIdentifier externalIdentifier;
    @SerializedName("changeReasonCode")
    @Expose
    private String changeReasonCode;
    @SerializedName("channelType")
    @Expose
    private String channelType;
    @Ignore
    private boolean isMaxSegment;
    /**
     * Treated like isMaxSegment: not persisted, and 0 until setSegJourneyTime is called.
     */
    @Ignore
    private int segJourneyTime;

    public Segment() {
        // A Realm proxy subclass gets its object context injected here, before the accessor calls
        // below run against it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The lists are cleared through realmSet$ rather than by direct assignment, so a subclass
        // overriding the accessors receives these writes; a fresh segment starts with null lists,
        // not empty ones.
        realmSet$passengerSegment(null);
        realmSet$legs(null);
        realmSet$fares(null);
    }

    /**
     * Plain field access, unlike the persisted getters, because this value has no realmGet$
     * accessor.
     */
    public boolean isMaxSegment() {
        return this.isMaxSegment;
    }

    public void setMaxSegment(boolean maxSegment) {
        this.isMaxSegment = maxSegment;
    }

    public int getSegJourneyTime() {
        return this.segJourneyTime;
    }

    public void setSegJourneyTime(int segJourneyTime) {
        this.segJourneyTime = segJourneyTime;
    }

    /**
     * Each persisted getter and setter delegates to its realmGet$/realmSet$ method instead of the
     * field, so virtual dispatch reaches a proxy's override when there is one.
     */
    public RealmList<Leg> getLegs() {
        return realmGet$legs();
    }

    public void setLegs(RealmList<Leg> legs) {
        realmSet$legs(legs);
    }

    public String getCabinOfService() {
        return realmGet$cabinOfService();
    }

    public void setCabinOfService(String cabinOfService) {
        realmSet$cabinOfService(cabinOfService);
    }

    public Boolean getIsBlocked() {
        return realmGet$isBlocked();
    }

    public void setIsBlocked(Boolean blocked) {
        realmSet$isBlocked(blocked);
    }

    public Boolean getIsStandby() {
        return realmGet$isStandby();
    }

    public void setIsStandby(Boolean standby) {
        realmSet$isStandby(standby);
    }

    public Boolean getIsSeatmapViewable() {
        return realmGet$isSeatmapViewable();
    }

    public void setIsSeatmapViewable(Boolean seatmapViewable) {
        realmSet$isSeatmapViewable(seatmapViewable);
    }

    public Boolean getIsConfirming() {
        return realmGet$isConfirming();
    }

    public void setIsConfirming(Boolean confirming) {
        realmSet$isConfirming(confirming);
    }

    public Boolean getIsHosted() {
        return realmGet$isHosted();
    }

    public void setIsHosted(Boolean hosted) {
        realmSet$isHosted(hosted);
    }

    public Boolean getIsChangeOfGauge() {
        return realmGet$isChangeOfGauge();
    }

    public void setIsChangeOfGauge(Boolean changeOfGauge) {
        realmSet$isChangeOfGauge(changeOfGauge);
    }

    public RealmList<PassengerSegmentBookingDetails> getPassengerSegment() {
        return realmGet$passengerSegment();
    }

    public void setPassengerSegment(RealmList<PassengerSegmentBookingDetails> passengerSegment) {
        realmSet$passengerSegment(passengerSegment);
    }

    public RealmList<Fare> getFares() {
        return realmGet$fares();
    }

    public void setFares(RealmList<Fare> fares) {
        realmSet$fares(fares);
    }

    /**
     * Primitive return, so callers have no null to guard against.
     */
    public boolean getInternational() {
        return realmGet$international();
    }

    public void setInternational(boolean international) {
        realmSet$international(international);
    }

    public String getSegmentKey() {
        return realmGet$segmentKey();
    }

    public void setSegmentKey(String segmentKey) {
        realmSet$segmentKey(segmentKey);
    }

    public String getSalesDate() {
        return realmGet$salesDate();
    }

    public void setSalesDate(String salesDate) {
        realmSet$salesDate(salesDate);
    }

    public String getFlightReference() {
        return realmGet$flightReference();
    }

    public void setFlightReference(String flightReference) {
        realmSet$flightReference(flightReference);
    }

    public String getSegmentType() {
        return realmGet$segmentType();
    }

    public void setSegmentType(String segmentType) {
        realmSet$segmentType(segmentType);
    }

    public TransportationDesignator getDesignator() {
        return realmGet$designator();
    }

    public void setDesignator(TransportationDesignator designator) {
        realmSet$designator(designator);
    }

    public TransportationIdentifier getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(TransportationIdentifier identifier) {
        realmSet$identifier(identifier);
    }

    public TransportationIdentifier getExternalIdentifier() {
        return realmGet$externalIdentifier();
    }

    public void setExternalIdentifier(TransportationIdentifier externalIdentifier) {
        realmSet$externalIdentifier(externalIdentifier);
    }

    public String getChangeReasonCode() {
        return realmGet$changeReasonCode();
    }

    public void setChangeReasonCode(String changeReasonCode) {
        realmSet$changeReasonCode(changeReasonCode);
    }

    public String getChannelType() {
        return realmGet$channelType();
    }

    public void setChannelType(String channelType) {
        realmSet$channelType(channelType);
    }

    /**
     * Reads the last leg's original arrival terminal. Returns "" when
     * there are no legs, or when the last leg or its leg info is null. The terminal value itself
     * is passed through without a default.
     */
    public String getArrivalTerminal() {
        RealmList<Leg> legList = getLegs();
        // This check runs before last(), which on a RealmList throws when the list is empty; the
        // guard turns that case into the "" fallback.
        if (!CollectionUtils.isEmpty(legList)) {
            Leg leg = legList.last();
            if (!(leg == null || leg.getLegInfo() == null)) {
                return leg.getLegInfo().getOriginalArrivalTerminal();
            }
        }
        return "";
    }

    /**
     * Reads the first leg only, with the same rules as getArrivalTerminal: "" when the legs, the leg or its leg
     * info are missing.
     */
    public String getDepartureTerminal() {
        RealmList<Leg> legList = getLegs();
        if (!CollectionUtils.isEmpty(legList)) {
            Leg leg = legList.first();
            if (!(leg == null || leg.getLegInfo() == null)) {
                return leg.getLegInfo().getOriginalDepartureTerminal();
            }
        }
        return "";
    }

    public String getPriorityCode() {
        return realmGet$priorityCode();
    }

    public void setPriorityCode(String priorityCode) {
        realmSet$priorityCode(priorityCode);
    }

    public String getCarrierCode() {
        // Gives "" when there is no identifier or its carrier code is empty, otherwise the code
        // itself, so the result can be concatenated without a null check.
        return (getIdentifier() == null || StringUtils.isEmpty(getIdentifier().getCarrierCode())) ? "" : getIdentifier().getCarrierCode();
    }

    public String getCarrierCodeOriginDestinationCombination() {
        // Only a missing identifier or designator short-circuits; an identifier with an empty
        // carrier code still proceeds, and the result then starts with the origin.
        if (getIdentifier() == null || getDesignator() == null) {
            return "";
        }
        // Plain concatenation with no separator: carrier "XY", origin "AAA" and departure "D" give
        // "XYAAAD". A null origin or departure is appended as the text "null".
        return getCarrierCode() + getDesignator().getOrigin() + getDesignator().getDeparture();
    }

    public String getCarrierIdentifier() {
        // Same defaulting as getCarrierCode, applied to the identifier's own identifier value.
        return (getIdentifier() == null || StringUtils.isEmpty(getIdentifier().getIdentifier())) ? "" : getIdentifier().getIdentifier();
    }

    // Compares the parsed arrival time with the current time.
    public boolean isSegmentJourneyCompleted() {
        // A null designator or arrival yields false. Joda parses the arrival as a local date-time
        // with no zone and compares it with the device clock in its default zone; a string Joda
        // cannot parse throws IllegalArgumentException out of this method.
        return (getDesignator() == null || getDesignator().getArrival() == null) ? false : LocalDateTime.parse(getDesignator().getArrival()).isBefore(LocalDateTime.now());
    }

    /**
     * These realmGet$/realmSet$ methods implement the proxy interface and touch only the in-memory
     * fields; on an unmanaged Segment they are the whole storage path.
     */
    @Override
    public String realmGet$segmentKey() {
        return this.segmentKey;
    }

    @Override
    public void realmSet$segmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    @Override
    public String realmGet$salesDate() {
        return this.salesDate;
    }

    @Override
    public void realmSet$salesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    @Override
    public String realmGet$flightReference() {
        return this.flightReference;
    }

    @Override
    public void realmSet$flightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    @Override
    public String realmGet$segmentType() {
        return this.segmentType;
    }

    @Override
    public void realmSet$segmentType(String segmentType) {
        this.segmentType = segmentType;
    }

    @Override
    public TransportationDesignator realmGet$designator() {
        return this.designator;
    }

    @Override
    public void realmSet$designator(TransportationDesignator transportationDesignator) {
        this.designator = transportationDesignator;
    }

    @Override
    public TransportationIdentifier realmGet$identifier() {
        return this.identifier;
    }

    @Override
    public void realmSet$identifier(TransportationIdentifier transportationIdentifier) {
        this.identifier = transportationIdentifier;
    }

    @Override
    public TransportationIdentifier realmGet$externalIdentifier() {
        return this.externalIdentifier;
    }

    @Override
    public void realmSet$externalIdentifier(TransportationIdentifier transportationIdentifier) {
        this.externalIdentifier = transportationIdentifier;
    }

    @Override
    public String realmGet$changeReasonCode() {
        return this.changeReasonCode;
    }

    @Override
    public void realmSet$changeReasonCode(String changeReasonCode) {
        this.changeReasonCode = changeReasonCode;
    }

    @Override
    public String realmGet$channelType() {
        return this.channelType;
    }

    @Override
    public void realmSet$channelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * The list accessors use the raw RealmList type of the proxy interface, so the element types
     * named on the public getters are not checked at this level.
     */
    @Override
    public RealmList realmGet$legs() {
        return this.legs;
    }

    @Override
    public void realmSet$legs(RealmList legs) {
        this.legs = legs;
    }

    @Override
    public Boolean realmGet$isBlocked() {
        return this.isBlocked;
    }

    @Override
    public void realmSet$isBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    @Override
    public Boolean realmGet$isStandby() {
        return this.isStandby;
    }

    @Override
    public void realmSet$isStandby(Boolean isStandby) {
        this.isStandby = isStandby;
    }

    @Override
    public Boolean realmGet$isSeatmapViewable() {
        return this.isSeatmapViewable;
    }

    @Override
    public void realmSet$isSeatmapViewable(Boolean isSeatmapViewable) {
        this.isSeatmapViewable = isSeatmapViewable;
    }

    @Override
    public Boolean realmGet$isConfirming() {
        return this.isConfirming;
    }

    @Override
    public void realmSet$isConfirming(Boolean isConfirming) {
        this.isConfirming = isConfirming;
    }

    @Override
    public Boolean realmGet$isHosted() {
        return this.isHosted;
    }

    @Override
    public void realmSet$isHosted(Boolean isHosted) {
        this.isHosted = isHosted;
    }

    @Override
    public Boolean realmGet$isChangeOfGauge() {
        return this.isChangeOfGauge;
    }

    @Override
    public void realmSet$isChangeOfGauge(Boolean isChangeOfGauge) {
        this.isChangeOfGauge = isChangeOfGauge;
    }

    @Override
    public String realmGet$cabinOfService() {
        return this.cabinOfService;
    }

    @Override
    public void realmSet$cabinOfService(String cabinOfService) {
        this.cabinOfService = cabinOfService;
    }

    @Override
    public String realmGet$priorityCode() {
        return this.priorityCode;
    }

    @Override
    public void realmSet$priorityCode(String priorityCode) {
        this.priorityCode = priorityCode;
    }

    @Override
    public RealmList realmGet$passengerSegment() {
        return this.passengerSegment;
    }

    @Override
    public void realmSet$passengerSegment(RealmList passengerSegment) {
        this.passengerSegment = passengerSegment;
    }

    @Override
    public RealmList realmGet$fares() {
        return this.fares;
    }

    @Override
    public void realmSet$fares(RealmList fares) {
        this.fares = fares;
    }

    /**
     * Kept primitive at the interface level as well, matching getInternational.
     */
    @Override
    public boolean realmGet$international() {
        return this.international;
    }

    @Override
    public void realmSet$international(boolean international) {
        this.international = international;
    }
}
