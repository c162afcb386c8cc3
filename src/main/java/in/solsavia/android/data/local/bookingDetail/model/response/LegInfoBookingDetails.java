/*
 * Holds the details of one flight leg as read from JSON by Gson and kept in a Realm database.
 * Every field carries @Expose and @SerializedName, so the JSON keys must match those names
 * exactly, and a Gson instance set to honor @Expose still reads them. Apart from the four terminal
 * getters, each accessor reads or writes its field unchanged. The terminal getters format the
 * stored value on the way out and never alter it. All numeric and flag fields use boxed types, so
 * a key missing from the JSON leaves the field null.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import util.StringUtils;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Realm needs to
 * create instances when reading rows back.
 */
public class LegInfoBookingDetails extends RealmObject {
    /**
     * Like the other Integer fields, this stays null when the key is absent, and unboxing it into
     * an int in calling code then throws NullPointerException.
     */
    @Expose
    @SerializedName("adjustedCapacity")
    private Integer adjustedCapacity;

    @Expose
    @SerializedName("arrivalTerminal")
    private String arrivalTerminal;

    /**
     * Times are kept as the raw strings from the JSON. Nothing in this class parses them or
     * derives arrivalTime from arrivalTimeUtc or the reverse, so each must be supplied on its own.
     */
    @Expose
    @SerializedName("arrivalTime")
    private String arrivalTime;

    @Expose
    @SerializedName("arrivalTimeUtc")
    private String arrivalTimeUtc;

    @Expose
    @SerializedName("arrivalTimeVariant")
    private Integer arrivalTimeVariant;

    @Expose
    @SerializedName("backMoveDays")
    private Integer backMoveDays;

    @Expose
    @SerializedName("capacity")
    private Integer capacity;

    /**
     * Boolean flags are nullable too, so a test like if (leg.getChangeOfDirection()) throws
     * NullPointerException when the key was missing, while Boolean.TRUE.equals(...) treats null as
     * false.
     */
    @Expose
    @SerializedName("changeOfDirection")
    private Boolean changeOfDirection;

    @Expose
    @SerializedName("codeShareIndicator")
    private String codeShareIndicator;

    @Expose
    @SerializedName("departureTerminal")
    private String departureTerminal;

    @Expose
    @SerializedName("departureTime")
    private String departureTime;

    @Expose
    @SerializedName("departureTimeUtc")
    private String departureTimeUtc;

    @Expose
    @SerializedName("departureTimeVariant")
    private Integer departureTimeVariant;

    @Expose
    @SerializedName("equipmentType")
    private String equipmentType;

    @Expose
    @SerializedName("equipmentTypeSuffix")
    private String equipmentTypeSuffix;

    @Expose
    @SerializedName("irop")
    private Boolean irop;

    @Expose
    @SerializedName("lid")
    private Integer lid;

    @Expose
    @SerializedName("marketingCode")
    private String marketingCode;

    @Expose
    @SerializedName("marketingOverride")
    private Boolean marketingOverride;

    @Expose
    @SerializedName("onTime")
    private String onTime;

    @Expose
    @SerializedName("operatedByText")
    private String operatedByText;

    @Expose
    @SerializedName("operatingCarrier")
    private String operatingCarrier;

    @Expose
    @SerializedName("operatingFlightNumber")
    private String operatingFlightNumber;

    @Expose
    @SerializedName("operatingOpSuffix")
    private String operatingOpSuffix;

    @Expose
    @SerializedName("outMoveDays")
    private Integer outMoveDays;

    @Expose
    @SerializedName("prbcCode")
    private String prbcCode;

    @Expose
    @SerializedName("scheduleServiceType")
    private String scheduleServiceType;

    /**
     * Nothing here checks sold against capacity or adjustedCapacity; each count is stored exactly
     * as received.
     */
    @Expose
    @SerializedName("sold")
    private Integer sold;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("subjectToGovtApproval")
    private Boolean subjectToGovtApproval;

    /**
     * Both the JSON key and the field start with a lower-case e followed by a capital, which is
     * why the accessors are named geteTicket and seteTicket.
     */
    @Expose
    @SerializedName("eTicket")
    private Boolean eTicket;

    public Integer getAdjustedCapacity() {
        return adjustedCapacity;
    }

    // Terminal wrapped in parentheses for display, or empty when not set
    public String getArrivalTerminal() {
        // Example: with arrivalTerminal set to "T1" this returns "(T1)". The field keeps "T1", so
        // code copying a leg should read getOriginalArrivalTerminal. Passing this result to
        // setArrivalTerminal would store "(T1)", and the next call would return "((T1))".
        return (StringUtils.isEmpty(arrivalTerminal)) ? "" : "(" + arrivalTerminal + ")";
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public Integer getArrivalTimeVariant() {
        return arrivalTimeVariant;
    }

    public Integer getBackMoveDays() {
        return backMoveDays;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Boolean getChangeOfDirection() {
        return changeOfDirection;
    }

    public String getCodeShareIndicator() {
        return codeShareIndicator;
    }

    // Terminal wrapped in parentheses for display, or empty when not set
    public String getDepartureTerminal() {
        // Mirrors getArrivalTerminal: a departureTerminal of "2" comes back as "(2)", and an empty
        // value gives "" with no parentheses, so callers can append the result without checking it
        // first.
        return (StringUtils.isEmpty(departureTerminal)) ? "" : "(" + departureTerminal + ")";

    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public Integer getDepartureTimeVariant() {
        return departureTimeVariant;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getEquipmentTypeSuffix() {
        return equipmentTypeSuffix;
    }

    public Boolean getIrop() {
        return irop;
    }

    public Integer getLid() {
        return lid;
    }

    public String getMarketingCode() {
        return marketingCode;
    }

    public Boolean getMarketingOverride() {
        return marketingOverride;
    }

    public String getOnTime() {
        return onTime;
    }

    public String getOperatedByText() {
        return operatedByText;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public String getOperatingFlightNumber() {
        return operatingFlightNumber;
    }

    public String getOperatingOpSuffix() {
        return operatingOpSuffix;
    }

    /**
     * Same StringUtils.isEmpty check as getArrivalTerminal but returns the bare value. The two getters
     * can differ only by the surrounding parentheses.
     */
    public String getOriginalArrivalTerminal() {
        return (StringUtils.isEmpty(arrivalTerminal)) ? "" : arrivalTerminal;
    }

    /**
     * Bare counterpart of getDepartureTerminal under the same StringUtils.isEmpty check, without
     * parentheses.
     */
    public String getOriginalDepartureTerminal() {
        return (StringUtils.isEmpty(departureTerminal)) ? "" : departureTerminal;

    }


    public Integer getOutMoveDays() {
        return outMoveDays;
    }

    public String getPrbcCode() {
        return prbcCode;
    }

    public String getScheduleServiceType() {
        return scheduleServiceType;
    }

    public Integer getSold() {
        return sold;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getSubjectToGovtApproval() {
        return subjectToGovtApproval;
    }

    public Boolean geteTicket() {
        return eTicket;
    }


    /**
     * Setters change only the field. On an object managed by Realm they must run inside a Realm
     * write transaction, or Realm throws.
     */
    public void setAdjustedCapacity(Integer adjustedCapacity) {
        this.adjustedCapacity = adjustedCapacity;
    }

    /**
     * Stores the value as given, so pass the bare terminal, because getArrivalTerminal adds the
     * parentheses on every read.
     */
    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTimeUtc(String arrivalTimeUtc) {
        this.arrivalTimeUtc = arrivalTimeUtc;
    }

    public void setArrivalTimeVariant(Integer arrivalTimeVariant) {
        this.arrivalTimeVariant = arrivalTimeVariant;
    }

    public void setBackMoveDays(Integer backMoveDays) {
        this.backMoveDays = backMoveDays;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setChangeOfDirection(Boolean changeOfDirection) {
        this.changeOfDirection = changeOfDirection;
    }

    public void setCodeShareIndicator(String codeShareIndicator) {
        this.codeShareIndicator = codeShareIndicator;
    }

    /**
     * Takes the bare departure terminal; a value already wrapped in parentheses would be wrapped
     * again by getDepartureTerminal.
     */
    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDepartureTimeUtc(String departureTimeUtc) {
        this.departureTimeUtc = departureTimeUtc;
    }

    public void setDepartureTimeVariant(Integer departureTimeVariant) {
        this.departureTimeVariant = departureTimeVariant;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setEquipmentTypeSuffix(String equipmentTypeSuffix) {
        this.equipmentTypeSuffix = equipmentTypeSuffix;
    }

    public void setIrop(Boolean irop) {
        this.irop = irop;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public void setMarketingCode(String marketingCode) {
        this.marketingCode = marketingCode;
    }

    public void setMarketingOverride(Boolean marketingOverride) {
        this.marketingOverride = marketingOverride;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public void setOperatedByText(String operatedByText) {
        this.operatedByText = operatedByText;
    }

    public void setOperatingCarrier(String operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public void setOperatingFlightNumber(String operatingFlightNumber) {
        this.operatingFlightNumber = operatingFlightNumber;
    }

    public void setOperatingOpSuffix(String operatingOpSuffix) {
        this.operatingOpSuffix = operatingOpSuffix;
    }

    public void setOutMoveDays(Integer outMoveDays) {
        this.outMoveDays = outMoveDays;
    }

    public void setPrbcCode(String prbcCode) {
        this.prbcCode = prbcCode;
    }

    public void setScheduleServiceType(String scheduleServiceType) {
        this.scheduleServiceType = scheduleServiceType;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectToGovtApproval(Boolean subjectToGovtApproval) {
        this.subjectToGovtApproval = subjectToGovtApproval;
    }

    public void seteTicket(Boolean eTicket) {
        this.eTicket = eTicket;
    }

}
