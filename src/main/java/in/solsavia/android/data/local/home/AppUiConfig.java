/*
 * Holds a configuration object that Gson fills from JSON: on/off switches as booleans, thresholds
 * and counts as ints, dates and times as raw strings, and a few lists and nested objects. Gson
 * writes the fields directly by reflection, matching each field to the JSON key named in its
 * @SerializedName, or to the field's own name where there is no annotation. That key, not the Java
 * field or accessor name, is what ties the class to its JSON, and several fields are named
 * differently from their keys. A key missing from the JSON leaves its field at its initial value:
 * false, 0, null, or the explicit initializers on the two baggage-declaration counts and the
 * reward card list. Every accessor only returns or assigns its field, with no checks or copying,
 * and some fields have a getter but no setter.
 */
package in.solsavia.android.data.local.home;

import in.solsavia.android.ui.modules.flightStatus.model.PartnerTypeModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is responsible to handle the data related to AppUiConfig.
 */
public class AppUiConfig {

    /**
     * The three fare switches read false whenever their keys are absent, so each one stays false
     * unless the JSON sets it to true.
     */
    @SerializedName("allowFlexiFare")
    @Expose
    private boolean allowFlexiFare;
    @SerializedName("allowLiteFare")
    @Expose
    private boolean allowLiteFare;
    @SerializedName("allowSuper6eFare")
    @Expose
    private boolean allowSuper6eFare;
    /**
     * Domestic and international close times come from separate keys. A missing key yields 0,
     * which callers cannot tell apart from an explicit 0 in the JSON.
     */
    @SerializedName("bagCheckInCloseTimeDomestic")
    @Expose
    private int bagCheckInCloseTimeDomestic;
    @SerializedName("bagCheckInCloseTimeInternational")
    @Expose
    private int bagCheckInCloseTimeInternational;
    /**
     * Max is declared before min, and nothing here checks that min does not exceed max. The
     * getters return whatever values the JSON held, even a reversed pair.
     */
    @SerializedName("bagTagMaxHrs")
    @Expose
    private int bagTagMaxHrs;
    @SerializedName("bagTagMinHrs")
    @Expose
    private int bagTagMinHrs;
    /**
     * Like the bag-tag pair, this min/max pair is unchecked, and each value is 0 when its key is
     * missing.
     */
    @SerializedName("healthCheckUpMaxHrs")
    @Expose
    private int healthCheckUpMaxHrs;
    @SerializedName("healthCheckUpMinHrs")
    @Expose
    private int healthCheckUpMinHrs;
    private int postfix_id;
    private int postfix_key;
    private int prefix_Id;
    private int prefix_key;
    /**
     * Gson ignores accessor names, so the setter's parameter dropping the leading "is" has no
     * effect on which key fills this field.
     */
    @SerializedName("isAromaticBannerEnable")
    @Expose
    private boolean isAromaticBannerEnable;
    @SerializedName("splitPNRtype")
    private int splitPNRtype;
    /** How many days before its expiry a scratch card shows its expiry date. */
    @SerializedName("scratchCardExpiryDate")
    private int scratchCardExpiryDate;
    @SerializedName("isCheckinAddressVisible")
    @Expose
    private boolean isCheckinAddressVisible;
    /**
     * The Java name differs from its key "isCheckInAddressLine2Visible". Renaming the field is
     * harmless as long as the annotation keeps that key.
     */
    @SerializedName("isCheckInAddressLine2Visible")
    @Expose
    private boolean isAddressSecondLineVisible;
    @SerializedName("isCheckinPinCodeVisible")
    @Expose
    private boolean isCheckinPinCodeVisible;
    @SerializedName("isCheckinAgeVisible")
    @Expose
    private boolean isCheckinAgeVisible;
    /**
     * Reads the key "splitPNRHrs", so the "Mins" in the field and accessor names has no
     * counterpart in the JSON.
     */
    @SerializedName("splitPNRHrs")
    @Expose
    private int splitPNRMinsHrs;
    /**
     * Reads the key "isFlexPayEnable" and has a getter but no setter. Its value therefore comes
     * only from the parsed JSON and is false when the key is missing.
     */
    @SerializedName("isFlexPayEnable")
    @Expose
    private boolean isFlexPayEnabled;
    @SerializedName("isLTCFareEnableForRewardsUser")
    @Expose
    private boolean isLTCFareEnableForRewardsUser;
    /**
     * The three static baggage dates are stored as unparsed strings. Nothing in this class checks
     * their format, and each is null when its key is absent, so readers must parse them and
     * null-check them.
     */
    @SerializedName("staticBaggageCheckMinDate")
    @Expose
    private String staticBaggageCheckMinDate;
    @SerializedName("staticBaggageCheckMaxDate")
    @Expose
    private String staticBaggageCheckMaxDate;
    @SerializedName("staticCheckInbaggageDate")
    @Expose
    private String staticCheckInbaggageDate;
    /**
     * The matching setter takes a Boolean wrapper and assigns it to this primitive, so passing
     * null throws a NullPointerException on unboxing.
     */
    @SerializedName("isStaticBaggageAllowanceEnabled")
    @Expose
    private boolean isStaticBaggageAllowanceEnabled;
    /**
     * An int that defaults to 0 when the key is missing. It has its own key, separate from the
     * other check-in timing values.
     */
    @SerializedName("timeRestrictionForINTcheckins")
    @Expose
    private int timeRestrictionForINTcheckins;
    @SerializedName("passengerHealthStatusDeclarationVisible")
    @Expose
    private boolean passengerHealthStatusDeclarationVisible;
    @SerializedName("isWhatsappOptInEnabled")
    @Expose
    private boolean isWhatsappOptInEnabled;
    @SerializedName("passengerHealthStatusDeclarationHours")
    @Expose
    private int passengerHealthStatusDeclarationHours;
    /**
     * Its getter is named getAutoAssignAllowed, not isAutoAssignAllowed. Its setter takes a
     * Boolean, so null throws on unboxing.
     */
    @SerializedName("isAutoAssignAllowed")
    @Expose
    private boolean isAutoAssignAllowed;
    /**
     * Has a getter and no setter, so it holds 0 unless the JSON supplies
     * "autoAssignTimeRestrictionInMin".
     */
    @SerializedName("autoAssignTimeRestrictionInMin")
    @Expose
    private int autoAssignTimeRestrictionInMin;
    /**
     * Reads the key "isRewardDashboardEnable", which is singular and lacks the "d" of the field
     * name. It has no setter.
     */
    @SerializedName("isRewardDashboardEnable")
    @Expose
    private boolean isRewardsDashboardEnabled;
    @SerializedName("isNearByAirportsEnable")
    @Expose
    private boolean isNearByAirportsEnable;
    @SerializedName("covidHealthStatusDeclarationVisibleOnDangerousGoods")
    @Expose
    private boolean covidHealthStatusDeclarationVisibleOnDangerousGoods;
    @SerializedName("inboundTravelAssistance")
    @Expose
    private boolean inboundTravelAssistance;
    /**
     * The explicit null matches Java's default. With the key absent, the getter returns null
     * rather than an empty list, unlike validRewardCardBin, so callers must null-check before
     * iterating.
     */
    @SerializedName("blockCheckinsForSSR")
    @Expose
    private List<String> blockCheckinsForSSR = null;
    @SerializedName("changeFlightCheckHours")
    @Expose
    private int changeFlightCheckHours;
    /**
     * Starts as null like blockCheckinsForSSR. Elements are built by Gson as PartnerTypeModel
     * instances from the JSON array.
     */
    @SerializedName("partnerType")
    @Expose
    private List<PartnerTypeModel> partnerType = null;
    @SerializedName("isCheckinBaggageDeclarationEnabled")
    @Expose
    private boolean isCheckinBaggageDeclarationEnabled;
    @SerializedName("isCheckInBaggagePrintTagEnabled")
    @Expose
    private boolean isCheckInBaggagePrintTagEnabled;
    /**
     * A plain string read from its key. A missing key leaves it null.
     */
    @SerializedName("validRewardsCard")
    @Expose
    private String validRewardsCard;
    /**
     * Empty when the key is absent (no card is a rewards card). The getter returns this same list
     * rather than a copy.
     */
    @SerializedName("validRewardCardBin")
    @Expose
    private List<String> validRewardCardBin = new java.util.ArrayList<>();
    /**
     * The key is "validRewardsXLCard" with an upper-case "XL", while the field and its accessors
     * use "Xl".
     */
    @SerializedName("validRewardsXLCard")
    @Expose
    private String validRewardsXlCard;
    /**
     * Domestic and international minimums come from separate keys. Each is 0 when missing, and
     * they are not tied to each other.
     */
    @SerializedName("minimumHourForSelectExtraPax")
    @Expose
    private int minimumHourForSelectExtraPax;
    @SerializedName("minimumHourForSelectExtraPaxInternational")
    @Expose
    private int minimumHourForSelectExtraPaxInternational;
    /**
     * An int that is 0 when its key is absent. The class applies no lower bound to it.
     */
    @SerializedName("otpTimerDuration")
    @Expose
    private int otpTimerDuration;
    @SerializedName("paymentLaterTimeHrs")
    @Expose
    private int paymentLaterTimeHrs;
    /**
     * Defaults to false, so this flag stays off unless the JSON provides the key with the value
     * true.
     */
    @SerializedName("facebookLoginVisible")
    @Expose
    private boolean facebookLoginVisible;
    /**
     * The three seat discount flags are read through getIs... getters. Their setters take Boolean
     * wrappers, so passing null throws on unboxing.
     */
    @SerializedName("isDiscountEnabledForMLSTSeatXl")
    @Expose
    private boolean isDiscountEnabledForMLSTSeatXl;
    @SerializedName("isDiscountEnabledForFlexiPlusSeatXl")
    @Expose
    private boolean isDiscountEnabledForFlexiPlusSeatXl;
    @SerializedName("isDiscountEnabledForPrimeSeatXl")
    @Expose
    private boolean isDiscountEnabledForPrimeSeatXl;
    /**
     * Has no annotation, so it binds by its field name. It is a separate value from
     * isFlexiPlusMandatory on the next field, which reads the key "isFlexiPlusMandatoryOnAddon".
     */
    private boolean isFlexiPlusMandatoryOnSeat;
    /**
     * The key ends in "OnAddon" but the field and its accessors say only "FlexiPlusMandatory".
     * Keep the two in mind when touching the seat variant above.
     */
    @SerializedName("isFlexiPlusMandatoryOnAddon")
    @Expose
    private boolean isFlexiPlusMandatory;
    private boolean isRecaptchaEnabledForSRP;
    /**
     * Exposed through getIs6ETiffinVisible rather than an is-prefixed getter.
     */
    @SerializedName("is6ETiffinVisible")
    @Expose
    private boolean is6ETiffinVisible;
    @SerializedName("isDeleteAccountEnable")
    @Expose
    private boolean isDeleteAccountEnable;
    /**
     * The lounge flag and both lounge times have getters only. The times stay raw strings, or null
     * when absent, and nothing here compares them or checks which comes first.
     */
    @SerializedName("isLoungeTimeRestricted")
    @Expose
    private boolean isLoungeTimeRestricted;
    @SerializedName("loungeOpenTime")
    @Expose
    private String loungeOpenTime;
    @SerializedName("loungeCloseTime")
    @Expose
    private String loungeCloseTime;
    /**
     * Has no annotation, so it binds by its own field name, and it defaults to 0 when that key is
     * missing.
     */
    private int heightVariableForSearchFlightButtonAndroid;
    /**
     * The setter takes a Boolean, so passing null throws on unboxing into this primitive.
     */
    @SerializedName("isDottieEnabled")
    @Expose
    private boolean isDottieEnabled;
    /**
     * The domestic and international multi-seat minimums come from separate keys. Each defaults to
     * 0 independently.
     */
    @SerializedName("minimumHourSelectForMultiSeat")
    @Expose
    private int minimumHourSelectForMultiSeat;
    @SerializedName("minimumHourSelectForMultiSeatInternational")
    @Expose
    private int minimumHourSelectForMultiSeatInternational;

    /**
     * False when absent. It is read through isMultiSeatAllowedInConnectingSector.
     */
    @SerializedName("isMultiSeatAllowedInConnectingSector")
    @Expose
    private boolean isMultiSeatAllowedInConnectingSector;
    /**
     * The explicit false equals the primitive default, so a missing key and this initializer give
     * the same result.
     */
    @SerializedName("isSeatAllowedForTk")
    @Expose
    private boolean isSeatAllowedForTk=false;

    @SerializedName("isInAppReviewVisible")
    @Expose
    private boolean isInAppReviewVisible;
    @SerializedName("showDigiYatraIdBarCode")
    @Expose
    private boolean showDigiYatraIdBarCode;
    private int baggageDeclarationMaxCount=2;

    /**
     * Defaults to 1 by the same rule. After parsing or a setter call, nothing keeps it at or below
     * the max count; for example, max 2 and free 3 would both be accepted.
     */
    private int baggageDeclarationFreeBagCount=1;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("preBookSeatAvailability")
    @Expose
    private boolean preBookSeatAvailability;

    /**
     * The minimum gap is an int that is 0 when missing. The end date beside it is an unparsed
     * string that is null when missing.
     */
    @SerializedName("doctorNursesMinDaysGap")
    @Expose
    private int doctorNursesMinDaysGap;

    @SerializedName("doctorNursesBookingEndDate")
    @Expose
    private String doctorNursesBookingEndDate;

    /**
     * A boolean that defaults to false when absent.
     */
    @SerializedName("tripleSeatEnabledForInternationalJourney")
    @Expose
    private boolean tripleSeatEnabledForInternationalJourney;

    /**
     * Returns 2 until the JSON or the setter changes it, per the field initializer.
     */
    public int getBaggageDeclarationMaxCount() {
        return baggageDeclarationMaxCount;
    }

    public void setBaggageDeclarationMaxCount(int baggageDeclarationMaxCount) {
        this.baggageDeclarationMaxCount = baggageDeclarationMaxCount;
    }

    /**
     * Returns 1 until the JSON or the setter changes it.
     */
    public int getBaggageDeclarationFreeBagCount() {
        return baggageDeclarationFreeBagCount;
    }

    public void setBaggageDeclarationFreeBagCount(int baggageDeclarationFreeBagCount) {
        this.baggageDeclarationFreeBagCount = baggageDeclarationFreeBagCount;
    }

    public boolean isInAppReviewVisible() {
        return isInAppReviewVisible;
    }

    public void setInAppReviewVisible(boolean inAppReviewVisible) {
        isInAppReviewVisible = inAppReviewVisible;
    }

    public boolean isAllowFlexiFare() {
        return allowFlexiFare;
    }

    public void setAllowFlexiFare(boolean allowFlexiFare) {
        this.allowFlexiFare = allowFlexiFare;
    }

    public boolean isAllowLiteFare() {
        return allowLiteFare;
    }

    public void setAllowLiteFare(boolean allowLiteFare) {
        this.allowLiteFare = allowLiteFare;
    }

    public boolean isAllowSuper6eFare() {
        return allowSuper6eFare;
    }

    public void setAllowSuper6eFare(boolean allowSuper6eFare) {
        this.allowSuper6eFare = allowSuper6eFare;
    }

    public int getBagTagMinHrs() {
        return bagTagMinHrs;
    }

    public void setBagTagMinHrs(int bagTagMinHrs) {
        this.bagTagMinHrs = bagTagMinHrs;
    }

    public int getBagTagMaxHrs() {
        return bagTagMaxHrs;
    }

    public void setBagTagMaxHrs(int bagTagMaxHrs) {
        this.bagTagMaxHrs = bagTagMaxHrs;
    }

    public int getHealthCheckUpMinHrs() {
        return healthCheckUpMinHrs;
    }

    public void setHealthCheckUpMinHrs(int healthCheckUpMinHrs) {
        this.healthCheckUpMinHrs = healthCheckUpMinHrs;
    }

    public int getHealthCheckUpMaxHrs() {
        return healthCheckUpMaxHrs;
    }

    public void setHealthCheckUpMaxHrs(int healthCheckUpMaxHrs) {
        this.healthCheckUpMaxHrs = healthCheckUpMaxHrs;
    }


    public boolean isAromaticBannerEnable() {
        return isAromaticBannerEnable;
    }

    public void setAromaticBannerEnable(boolean aromaticBannerEnable) {
        isAromaticBannerEnable = aromaticBannerEnable;
    }

    public int getScratchCardExpiryDate() {
        return scratchCardExpiryDate;
    }

    public int getSplitPNRtype() {
        return splitPNRtype;
    }

    public void setSplitPNRtype(int splitPNRtype) {
        this.splitPNRtype = splitPNRtype;
    }

    public boolean isCheckinAddressVisible() {
        return isCheckinAddressVisible;
    }

    public void setCheckinAddressVisible(boolean checkinAddressVisible) {
        isCheckinAddressVisible = checkinAddressVisible;
    }

    public boolean isCheckinPinCodeVisible() {
        return isCheckinPinCodeVisible;
    }

    public void setCheckinPinCodeVisible(boolean checkinPinCodeVisible) {
        isCheckinPinCodeVisible = checkinPinCodeVisible;
    }

    public boolean isCheckinAgeVisible() {
        return isCheckinAgeVisible;
    }

    public void setCheckinAgeVisible(boolean checkinAgeVisible) {
        isCheckinAgeVisible = checkinAgeVisible;
    }

    public int getSplitPNRMinsHrs() {
        return splitPNRMinsHrs;
    }

    public void setSplitPNRMinsHrs(int splitPNRMinsHrs) {
        this.splitPNRMinsHrs = splitPNRMinsHrs;
    }

    /**
     * Unlike most flags here, this getter uses a "getIs" prefix.
     */
    public boolean getIsStaticBaggageAllowanceEnabled() {
        return isStaticBaggageAllowanceEnabled;
    }

    /**
     * Takes a Boolean wrapper, so null throws a NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void setIsStaticBaggageAllowanceEnabled(Boolean isStaticBaggageAllowanceEnabled) {
        this.isStaticBaggageAllowanceEnabled = isStaticBaggageAllowanceEnabled;
    }

    public String getStaticBaggageCheckMinDate() {
        return staticBaggageCheckMinDate;
    }

    public void setStaticBaggageCheckMinDate(String staticBaggageCheckMinDate) {
        this.staticBaggageCheckMinDate = staticBaggageCheckMinDate;
    }

    public String getStaticBaggageCheckMaxDate() {
        return staticBaggageCheckMaxDate;
    }

    public void setStaticBaggageCheckMaxDate(String staticBaggageCheckMaxDate) {
        this.staticBaggageCheckMaxDate = staticBaggageCheckMaxDate;
    }

    public boolean isAddressSecondLineVisible() {
        return isAddressSecondLineVisible;
    }

    public void setAddressSecondLineVisible(boolean addressSecondLineVisible) {
        isAddressSecondLineVisible = addressSecondLineVisible;
    }

    public boolean isFlexPayEnabled() {
        return isFlexPayEnabled;
    }

    public String getStaticCheckInbaggageDate() {
        return staticCheckInbaggageDate;
    }

    public void setStaticCheckInbaggageDate(String staticCheckInbaggageDate) {
        this.staticCheckInbaggageDate = staticCheckInbaggageDate;
    }

    public int getTimeRestrictionForINTcheckins() {
        return timeRestrictionForINTcheckins;
    }

    public void setTimeRestrictionForINTcheckins(int timeRestrictionForINTcheckins) {
        this.timeRestrictionForINTcheckins = timeRestrictionForINTcheckins;
    }

    public boolean isPassengerHealthStatusDeclarationVisible() {
        return passengerHealthStatusDeclarationVisible;
    }

    public void setPassengerHealthStatusDeclarationVisible(boolean passengerHealthStatusDeclarationVisible) {
        this.passengerHealthStatusDeclarationVisible = passengerHealthStatusDeclarationVisible;
    }

    public boolean isWhatsappOptInEnabled() {
        return isWhatsappOptInEnabled;
    }

    public void setWhatsappOptInEnabled(boolean whatsappOptInEnabled) {
        isWhatsappOptInEnabled = whatsappOptInEnabled;
    }

    public int getPassengerHealthStatusDeclarationHours() {
        return passengerHealthStatusDeclarationHours;
    }

    public void setPassengerHealthStatusDeclarationHours(int passengerHealthStatusDeclarationHours) {
        this.passengerHealthStatusDeclarationHours = passengerHealthStatusDeclarationHours;
    }

    /**
     * Returns the primitive, so a missing key reads as false, never null.
     */
    public boolean getAutoAssignAllowed(){
        return this.isAutoAssignAllowed;
    }

    /**
     * The Boolean parameter is unboxed on assignment, so null throws instead of clearing the flag.
     */
    public void setAutoAssignAllowed(Boolean autoAssignAllowed){
        this.isAutoAssignAllowed=autoAssignAllowed;
    }

    public int getAutoAssignTimeRestrictionInMin() {
        return autoAssignTimeRestrictionInMin;
    }

    public boolean isRewardsDashboardEnabled() {
        return isRewardsDashboardEnabled;
    }

    public boolean isNearByAirportsEnable() {
        return isNearByAirportsEnable;
    }

    public void setNearByAirportsEnable(boolean nearByAirportsEnable) {
        isNearByAirportsEnable = nearByAirportsEnable;
    }

    public boolean isCovidHealthStatusDeclarationVisibleOnDangerousGoods() {
        return covidHealthStatusDeclarationVisibleOnDangerousGoods;
    }

    public void setCovidHealthStatusDeclarationVisibleOnDangerousGoods(boolean covidHealthStatusDeclarationVisibleOnDangerousGoods) {
        this.covidHealthStatusDeclarationVisibleOnDangerousGoods = covidHealthStatusDeclarationVisibleOnDangerousGoods;
    }

    public boolean isInboundTravelAssistance() {
        return inboundTravelAssistance;
    }

    public void setInboundTravelAssistance(boolean inboundTravelAssistance) {
        this.inboundTravelAssistance = inboundTravelAssistance;
    }

    /**
     * Returns the stored list itself. Changes made through the result show up in this object, and
     * the result is null when the key was absent.
     */
    public List<String> getBlockCheckinsForSSR() {
        return blockCheckinsForSSR;
    }

    /**
     * Stores the given reference without copying, and accepts null.
     */
    public void setBlockCheckinsForSSR(List<String> blockCheckinsForSSR) {
        this.blockCheckinsForSSR = blockCheckinsForSSR;
    }

    public int getChangeFlightCheckHours() {
        return changeFlightCheckHours;
    }

    public void setChangeFlightCheckHours(int changeFlightCheckHours) {
        this.changeFlightCheckHours = changeFlightCheckHours;
    }

    /**
     * Returns the live list, or null when the JSON had no "partnerType" key.
     */
    public List<PartnerTypeModel> getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(List<PartnerTypeModel> partnerType) {
        this.partnerType = partnerType;
    }

    public boolean isCheckinBaggageDeclarationEnabled() {
        return isCheckinBaggageDeclarationEnabled;
    }

    public void setCheckinBaggageDeclarationEnabled(boolean checkinBaggageDeclarationEnabled) {
        isCheckinBaggageDeclarationEnabled = checkinBaggageDeclarationEnabled;
    }

    public boolean isCheckInBaggagePrintTagEnabled() {
        return isCheckInBaggagePrintTagEnabled;
    }

    public void setCheckInBaggagePrintTagEnabled(boolean checkInBaggagePrintTagEnabled) {
        isCheckInBaggagePrintTagEnabled = checkInBaggagePrintTagEnabled;
    }

    public boolean isLTCFareEnableForRewardsUser() {
        return isLTCFareEnableForRewardsUser;
    }

    public void setLTCFareEnableForRewardsUser(boolean LTCFareEnableForRewardsUser) {
        isLTCFareEnableForRewardsUser = LTCFareEnableForRewardsUser;
    }

    public String getValidRewardsCard() {
        return validRewardsCard;
    }

    public void setValidRewardsCard(String validRewardsCard) {
        this.validRewardsCard = validRewardsCard;
    }

    public String getValidRewardsXlCard() {
        return validRewardsXlCard;
    }

    public void setValidRewardsXlCard(String validRewardsXlCard) {
        this.validRewardsXlCard = validRewardsXlCard;
    }

    public List<String> getValidRewardCardBin() {
        return validRewardCardBin;
    }

    /**
     * Accepts null. After that, getValidRewardCardBin returns null and the empty-list default no
     * longer applies.
     */
    public void setValidRewardCardBin(List<String> validRewardCardBin) {
        this.validRewardCardBin = validRewardCardBin;
    }

    public int getMinimumHourForSelectExtraPax() {
        return minimumHourForSelectExtraPax;
    }

    public void setMinimumHourForSelectExtraPax(int minimumHourForSelectExtraPax) {
        this.minimumHourForSelectExtraPax = minimumHourForSelectExtraPax;
    }

    public int getMinimumHourForSelectExtraPaxInternational() {
        return minimumHourForSelectExtraPaxInternational;
    }

    public void setMinimumHourForSelectExtraPaxInternational(int minimumHourForSelectExtraPaxInternational) {
        this.minimumHourForSelectExtraPaxInternational = minimumHourForSelectExtraPaxInternational;
    }

    public int getOtpTimerDuration() {
        return otpTimerDuration;
    }

    public void setOtpTimerDuration(int otpTimerDuration) {
        this.otpTimerDuration = otpTimerDuration;
    }

    public int getPaymentLaterTimeHrs() {
        return paymentLaterTimeHrs;
    }

    @SerializedName("travelAssistancePlanCodes")
    private TravelAssistanceCodes travelAssistancePlanCodes;
    @SerializedName("travelAssistanceAsiaCode")
    private TravelAssistanceCodes travelAssistanceAsiaCode;
    @SerializedName("travelAssistanceExcludingUsaCanadaCode")
    private TravelAssistanceCodes travelAssistanceExcludingUsaCanadaCode;
    @SerializedName("travelAssistanceInBound")
    private TravelAssistanceCodes travelAssistanceInBound;

    /**
     * Returns the parsed object itself, or null when its key was missing. The other three
     * travel-assistance getters behave the same way.
     */
    public TravelAssistanceCodes getTravelAssistancePlanCodes() {
        return travelAssistancePlanCodes;
    }

    public TravelAssistanceCodes getTravelAssistanceAsiaCode() {
        return travelAssistanceAsiaCode;
    }

    public TravelAssistanceCodes getTravelAssistanceExcludingUsaCanadaCode() {
        return travelAssistanceExcludingUsaCanadaCode;
    }

    public TravelAssistanceCodes getTravelAssistanceInBound() {
        return travelAssistanceInBound;
    }

    /**
     * This setter sits apart from its getter, but it writes the same paymentLaterTimeHrs field.
     */
    public void setPaymentLaterTimeHrs(int paymentLaterTimeHrs) {
        this.paymentLaterTimeHrs = paymentLaterTimeHrs;
    }

    /**
     * The four prefix/postfix accessors only return and assign their ints. Their values come from
     * keys that match the field names.
     */
    public int getPostfix_id() {
        return postfix_id;
    }

    public void setPostfix_id(int postfix_id) {
        this.postfix_id = postfix_id;
    }

    public int getPostfix_key() {
        return postfix_key;
    }

    public void setPostfix_key(int postfix_key) {
        this.postfix_key = postfix_key;
    }

    public int getPrefix_Id() {
        return prefix_Id;
    }

    public void setPrefix_Id(int prefix_Id) {
        this.prefix_Id = prefix_Id;
    }

    public int getPrefix_key() {
        return prefix_key;
    }

    public void setPrefix_key(int prefix_key) {
        this.prefix_key = prefix_key;
    }

    public boolean isFacebookLoginVisible() {
        return facebookLoginVisible;
    }

    public void setFacebookLoginVisible(boolean facebookLoginVisible) {
        this.facebookLoginVisible = facebookLoginVisible;
    }

    public boolean getIsDiscountEnabledForMLSTSeatXl() {
        return isDiscountEnabledForMLSTSeatXl;
    }

    /**
     * Takes a Boolean, so null throws on unboxing. The same applies to the FlexiPlus and Prime
     * discount setters.
     */
    public void setIsDiscountEnabledForMLSTSeatXl(Boolean discountEnabledForMLSTSeatXl) {
        isDiscountEnabledForMLSTSeatXl = discountEnabledForMLSTSeatXl;
    }

    public boolean getIsDiscountEnabledForFlexiPlusSeatXl() {
        return isDiscountEnabledForFlexiPlusSeatXl;
    }

    public void setIsDiscountEnabledForFlexiPlusSeatXl(Boolean discountEnabledForFlexiPlusSeatXl) {
        isDiscountEnabledForFlexiPlusSeatXl = discountEnabledForFlexiPlusSeatXl;
    }

    public boolean getIsDiscountEnabledForPrimeSeatXl() {
        return isDiscountEnabledForPrimeSeatXl;
    }

    public void setIsDiscountEnabledForPrimeSeatXl(Boolean discountEnabledForPrimeSeatXl) {
        isDiscountEnabledForPrimeSeatXl = discountEnabledForPrimeSeatXl;
    }

    public boolean isFlexiPlusMandatoryOnSeat() {
        return isFlexiPlusMandatoryOnSeat;
    }

    public void setFlexiPlusMandatoryOnSeat(boolean flexiPlusMandatoryOnSeat) {
        isFlexiPlusMandatoryOnSeat = flexiPlusMandatoryOnSeat;
    }

    /**
     * Returns the value read from "isFlexiPlusMandatoryOnAddon", not the seat-level flag returned
     * by isFlexiPlusMandatoryOnSeat.
     */
    public boolean getFlexiPlusMandatory() {
        return isFlexiPlusMandatory;
    }

    /**
     * Takes a Boolean wrapper, so passing null throws a NullPointerException.
     */
    public void setFlexiPlusMandatory(Boolean flexiPlusMandatory) {
        isFlexiPlusMandatory = flexiPlusMandatory;
    }

    public boolean isRecaptchaEnabledForSRP() {
        return isRecaptchaEnabledForSRP;
    }

    public void setRecaptchaEnabledForSRP(boolean recaptchaEnabledForSRP) {
        isRecaptchaEnabledForSRP = recaptchaEnabledForSRP;
    }

    /**
     * A "getIs" getter for a boolean that defaults to false.
     */
    public boolean getIs6ETiffinVisible() {
        return is6ETiffinVisible;
    }

    public void setIs6ETiffinVisible(boolean is6ETiffinVisible) {
        this.is6ETiffinVisible = is6ETiffinVisible;
    }

    public boolean isDeleteAccountEnable() {
        return isDeleteAccountEnable;
    }

    public void setDeleteAccountEnable(boolean deleteAccountEnable) {
        isDeleteAccountEnable = deleteAccountEnable;
    }

    /**
     * Has no setter, so this flag reflects only the parsed JSON.
     */
    public boolean isLoungeTimeRestricted() {
        return isLoungeTimeRestricted;
    }

    /**
     * Both lounge times are returned exactly as received, or null. Callers must parse them.
     */
    public String getLoungeOpenTime() {
        return loungeOpenTime;
    }

    public String getLoungeCloseTime() {
        return loungeCloseTime;
    }

    public int getHeightVariableForSearchFlightButtonAndroid() {
        return heightVariableForSearchFlightButtonAndroid;
    }

    public void setHeightVariableForSearchFlightButtonAndroid(int heightVariableForSearchFlightButtonAndroid) {
        this.heightVariableForSearchFlightButtonAndroid = heightVariableForSearchFlightButtonAndroid;
    }

    public boolean getIsDottieEnabled() {
        return isDottieEnabled;
    }

    /**
     * Takes a Boolean, so null throws on unboxing.
     */
    public void setIsDottieEnabled(Boolean isDottieEnabled) {
        this.isDottieEnabled = isDottieEnabled;
    }

    public int getMinimumHourSelectForMultiSeat() {
        return minimumHourSelectForMultiSeat;
    }

    public void setMinimumHourSelectForMultiSeat(int minimumHourSelectForMultiSeat) {
        this.minimumHourSelectForMultiSeat = minimumHourSelectForMultiSeat;
    }

    public int getMinimumHourSelectForMultiSeatInternational() {
        return minimumHourSelectForMultiSeatInternational;
    }

    public void setMinimumHourSelectForMultiSeatInternational(int minimumHourSelectForMultiSeatInternational) {
        this.minimumHourSelectForMultiSeatInternational = minimumHourSelectForMultiSeatInternational;
    }

    public boolean isMultiSeatAllowedInConnectingSector() {
        return isMultiSeatAllowedInConnectingSector;
    }

    public void setMultiSeatAllowedInConnectingSector(boolean multiSeatAllowedInConnectingSector) {
        isMultiSeatAllowedInConnectingSector = multiSeatAllowedInConnectingSector;
    }

    /**
     * Returns false both when the key is missing and when the initializer was never overwritten.
     */
    public boolean isSeatAllowedForTk() {
        return isSeatAllowedForTk;
    }

    public void setSeatAllowedForTk(boolean seatAllowedForTk) {
        isSeatAllowedForTk = seatAllowedForTk;
    }

    public boolean isShowDigiYatraIdBarCode() {
        return showDigiYatraIdBarCode;
    }

    public void setShowDigiYatraIdBarCode(boolean showDigiYatraIdBarCode) {
        this.showDigiYatraIdBarCode = showDigiYatraIdBarCode;
    }

    public boolean isPreBookSeatAvailability() {
        return preBookSeatAvailability;
    }

    public void setPreBookSeatAvailability(boolean preBookSeatAvailability) {
        this.preBookSeatAvailability = preBookSeatAvailability;
    }

    /**
     * Returns 0 when the international close-time key was absent.
     */
    public int getBagCheckInCloseTimeInternational() {
        return bagCheckInCloseTimeInternational;
    }

    public void setBagCheckInCloseTimeInternational(int bagCheckInCloseTimeInternational) {
        this.bagCheckInCloseTimeInternational = bagCheckInCloseTimeInternational;
    }

    /**
     * Returns 0 when the domestic close-time key was absent.
     */
    public int getBagCheckInCloseTimeDomestic() {
        return bagCheckInCloseTimeDomestic;
    }

    public void setBagCheckInCloseTimeDomestic(int bagCheckInCloseTimeDomestic) {
        this.bagCheckInCloseTimeDomestic = bagCheckInCloseTimeDomestic;
    }

    public int getDoctorNursesMinDaysGap() {
        return doctorNursesMinDaysGap;
    }

    public void setDoctorNursesMinDaysGap(int doctorNursesMinDaysGap) {
        this.doctorNursesMinDaysGap = doctorNursesMinDaysGap;
    }

    /**
     * Returns the raw end-date string, or null.
     */
    public String getDoctorNursesBookingEndDate() {
        return doctorNursesBookingEndDate;
    }

    public void setDoctorNursesBookingEndDate(String doctorNursesBookingEndDate) {
        this.doctorNursesBookingEndDate = doctorNursesBookingEndDate;
    }

    public boolean isTripleSeatEnabledForInternationalJourney() {
        return tripleSeatEnabledForInternationalJourney;
    }

    public void setTripleSeatEnabledForInternationalJourney(boolean tripleSeatEnabledForInternationalJourney) {
        this.tripleSeatEnabledForInternationalJourney = tripleSeatEnabledForInternationalJourney;
    }

    // The V2 payment screen's switches: voucher redemption, promo offers, methods marked new, the session keep-alive
    // (count and minutes between keep-alives) and the upload of the payment SDK's callbacks.
    @SerializedName("isRedeemVoucherEnabled") private boolean isRedeemVoucherEnabled;
    @SerializedName("isPromoCodeOffersEnabled") private boolean isPromoCodeOffersEnabled;
    /**
     * Has no initializer, so it is null, not empty, when "newPaymentFOP" is absent.
     */
    @SerializedName("newPaymentFOP") private List<String> newPaymentFOP;
    /**
     * Both keep-alive ints are 0 when their keys are missing, so a 0 count cannot be told apart
     * from an absent key.
     */
    @SerializedName("keepAliveCount") private int keepAliveCount;
    @SerializedName("keepAliveTimeInMinutes") private int keepAliveTimeInMinutes;
    @SerializedName("isDortarixCallBackLogEnable") private boolean isDortarixCallBackLogEnable;

    /**
     * These one-line getters have no matching setters, so the group's values come only from the
     * parsed JSON.
     */
    public boolean isRedeemVoucherEnabled() { return isRedeemVoucherEnabled; }
    public boolean isPromoCodeOffersEnabled() { return isPromoCodeOffersEnabled; }
    /**
     * Returns the stored list reference, or null. Changes made to it show up in this object.
     */
    public List<String> getNewPaymentFOP() { return newPaymentFOP; }
    public int getKeepAliveCount() { return keepAliveCount; }
    public int getKeepAliveTimeInMinutes() { return keepAliveTimeInMinutes; }
    public boolean isDortarixCallBackLogEnable() { return isDortarixCallBackLogEnable; }
}
