/*
 * Describes one fare of a booking as a Realm-persisted object that Gson can also fill from JSON,
 * with each @SerializedName giving the JSON key for its field. Every public getter and setter
 * forwards to a matching realmGet$ or realmSet$ method instead of touching the field. When Realm
 * hands out a managed proxy subclass, its overrides of those accessors read and write the database
 * rather than the plain fields. Unmanaged instances keep their values in the fields themselves.
 * The fare's per-passenger breakdown hangs off it as a RealmList of PassengerFare objects.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_FareRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The proxy interface declares the realmGet$ and realmSet$ pairs implemented at the bottom of the
 * class, and Realm's managed proxy overrides them, which is why all field access must go through
 * them.
 */
public class Fare extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_FareRealmProxyInterface {
    @SerializedName("travelClassCode")
    @Expose
    private String travelClassCode;
    /**
     * fareSequence and fareLink are boxed Integers, so an absent JSON key leaves null rather than
     * zero, and callers must null-check before unboxing.
     */
    @SerializedName("fareSequence")
    @Expose
    private Integer fareSequence;
    @SerializedName("fareLink")
    @Expose
    private Integer fareLink;
    @SerializedName("fareKey")
    @Expose
    private String fareKey;
    @SerializedName("fareApplicationType")
    @Expose
    private String fareApplicationType;
    @SerializedName("inboundOutBound")
    @Expose
    private String inboundOutBound;
    @SerializedName("fareClassOfService")
    @Expose
    private String fareClassOfService;
    /**
     * Typed as String, unlike the Boolean fields below, so callers compare its text rather than
     * unbox a flag.
     */
    @SerializedName("isGoverning")
    @Expose
    private String isGoverning;
    @SerializedName("fareStatus")
    @Expose
    private String fareStatus;
    @SerializedName("classType")
    @Expose
    private String classType;
    @SerializedName("classOfService")
    @Expose
    private String classOfService;
    @SerializedName("originalClassOfService")
    @Expose
    private String originalClassOfService;
    @SerializedName("crossReferenceClassOfService")
    @Expose
    private String crossReferenceClassOfService;
    @SerializedName("isAllotmentMarketFare")
    @Expose
    private Boolean isAllotmentMarketFare;
    @SerializedName("fareBasisCode")
    @Expose
    private String fareBasisCode;
    /**
     * A Boolean wrapper, so null means the value was never set and is distinct from false.
     */
    @SerializedName("downgradeAvailable")
    @Expose
    private Boolean downgradeAvailable;
    @SerializedName("productClass")
    @Expose
    private String productClass;
    @SerializedName("carrierCode")
    @Expose
    private String carrierCode;
    @SerializedName("ruleTariff")
    @Expose
    private String ruleTariff;
    @SerializedName("ruleNumber")
    @Expose
    private String ruleNumber;
    /**
     * Starts as null rather than an empty list, and the constructor sets it to null again. Callers
     * must handle a fare that has no passenger fares list.
     */
    @SerializedName("passengerFares")
    @Expose
    private RealmList<PassengerFare> passengerFares = null;

    /**
     * For a managed proxy the object context must be injected before any accessor runs, so the
     * instanceof check comes first. The list reset afterwards goes through realmSet$ so that a
     * proxy override handles it.
     */
    public Fare() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$passengerFares(null);
    }

    /**
     * Each getter and setter from here down delegates to exactly one realmGet$ or realmSet$
     * method. Reading the fields directly would miss the stored values on a managed instance.
     */
    public String getTravelClassCode() {
        return realmGet$travelClassCode();
    }

    public void setTravelClassCode(String travelClassCode) {
        realmSet$travelClassCode(travelClassCode);
    }

    public Integer getFareSequence() {
        return realmGet$fareSequence();
    }

    public void setFareSequence(Integer fareSequence) {
        realmSet$fareSequence(fareSequence);
    }

    public Integer getFareLink() {
        return realmGet$fareLink();
    }

    public void setFareLink(Integer fareLink) {
        realmSet$fareLink(fareLink);
    }

    public String getFareKey() {
        return realmGet$fareKey();
    }

    public void setFareKey(String fareKey) {
        realmSet$fareKey(fareKey);
    }

    public String getFareApplicationType() {
        return realmGet$fareApplicationType();
    }

    public void setFareApplicationType(String fareApplicationType) {
        realmSet$fareApplicationType(fareApplicationType);
    }

    public String getInboundOutBound() {
        return realmGet$inboundOutBound();
    }

    public void setInboundOutBound(String inboundOutBound) {
        realmSet$inboundOutBound(inboundOutBound);
    }

    public String getFareClassOfService() {
        return realmGet$fareClassOfService();
    }

    public void setFareClassOfService(String fareClassOfService) {
        realmSet$fareClassOfService(fareClassOfService);
    }

    public String getIsGoverning() {
        return realmGet$isGoverning();
    }

    public void setIsGoverning(String isGoverning) {
        realmSet$isGoverning(isGoverning);
    }

    public String getFareStatus() {
        return realmGet$fareStatus();
    }

    public void setFareStatus(String fareStatus) {
        realmSet$fareStatus(fareStatus);
    }

    public String getClassType() {
        return realmGet$classType();
    }

    public void setClassType(String classType) {
        realmSet$classType(classType);
    }

    public String getClassOfService() {
        return realmGet$classOfService();
    }

    public void setClassOfService(String classOfService) {
        realmSet$classOfService(classOfService);
    }

    public String getOriginalClassOfService() {
        return realmGet$originalClassOfService();
    }

    public void setOriginalClassOfService(String originalClassOfService) {
        realmSet$originalClassOfService(originalClassOfService);
    }

    public String getCrossReferenceClassOfService() {
        return realmGet$crossReferenceClassOfService();
    }

    public void setCrossReferenceClassOfService(String crossReferenceClassOfService) {
        realmSet$crossReferenceClassOfService(crossReferenceClassOfService);
    }

    /**
     * Named without the is prefix although it reads isAllotmentMarketFare. It returns null, not
     * false, when the value was never set.
     */
    public Boolean getAllotmentMarketFare() {
        return realmGet$isAllotmentMarketFare();
    }

    public void setAllotmentMarketFare(Boolean isAllotmentMarketFare) {
        realmSet$isAllotmentMarketFare(isAllotmentMarketFare);
    }

    public String getFareBasisCode() {
        return realmGet$fareBasisCode();
    }

    public void setFareBasisCode(String fareBasisCode) {
        realmSet$fareBasisCode(fareBasisCode);
    }

    public Boolean getDowngradeAvailable() {
        return realmGet$downgradeAvailable();
    }

    public void setDowngradeAvailable(Boolean downgradeAvailable) {
        realmSet$downgradeAvailable(downgradeAvailable);
    }

    public String getProductClass() {
        return realmGet$productClass();
    }

    public void setProductClass(String productClass) {
        realmSet$productClass(productClass);
    }

    public String getCarrierCode() {
        return realmGet$carrierCode();
    }

    public void setCarrierCode(String carrierCode) {
        realmSet$carrierCode(carrierCode);
    }

    public String getRuleTariff() {
        return realmGet$ruleTariff();
    }

    public void setRuleTariff(String ruleTariff) {
        realmSet$ruleTariff(ruleTariff);
    }

    public String getRuleNumber() {
        return realmGet$ruleNumber();
    }

    public void setRuleNumber(String ruleNumber) {
        realmSet$ruleNumber(ruleNumber);
    }

    /**
     * Returns the stored list reference, typed from the raw RealmList that realmGet$passengerFares
     * yields, and it may be null.
     */
    public RealmList<PassengerFare> getPassengerFares() {
        return realmGet$passengerFares();
    }

    /**
     * On an unmanaged fare this stores the given list reference as is and replaces any previous
     * list.
     */
    public void setPassengerFares(RealmList<PassengerFare> passengerFares) {
        realmSet$passengerFares(passengerFares);
    }

    /**
     * Plain field accessors serve unmanaged instances, and Realm's proxy subclass overrides each
     * one to go to the database instead.
     */
    @Override
    public String realmGet$travelClassCode() {
        return travelClassCode;
    }

    @Override
    public void realmSet$travelClassCode(String travelClassCode) {
        this.travelClassCode = travelClassCode;
    }

    @Override
    public Integer realmGet$fareSequence() {
        return fareSequence;
    }

    @Override
    public void realmSet$fareSequence(Integer fareSequence) {
        this.fareSequence = fareSequence;
    }

    @Override
    public Integer realmGet$fareLink() {
        return fareLink;
    }

    @Override
    public void realmSet$fareLink(Integer fareLink) {
        this.fareLink = fareLink;
    }

    @Override
    public String realmGet$fareKey() {
        return fareKey;
    }

    @Override
    public void realmSet$fareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    @Override
    public String realmGet$fareApplicationType() {
        return fareApplicationType;
    }

    @Override
    public void realmSet$fareApplicationType(String fareApplicationType) {
        this.fareApplicationType = fareApplicationType;
    }

    @Override
    public String realmGet$inboundOutBound() {
        return inboundOutBound;
    }

    @Override
    public void realmSet$inboundOutBound(String inboundOutBound) {
        this.inboundOutBound = inboundOutBound;
    }

    @Override
    public String realmGet$fareClassOfService() {
        return fareClassOfService;
    }

    @Override
    public void realmSet$fareClassOfService(String fareClassOfService) {
        this.fareClassOfService = fareClassOfService;
    }

    @Override
    public String realmGet$isGoverning() {
        return isGoverning;
    }

    @Override
    public void realmSet$isGoverning(String isGoverning) {
        this.isGoverning = isGoverning;
    }

    @Override
    public String realmGet$fareStatus() {
        return fareStatus;
    }

    @Override
    public void realmSet$fareStatus(String fareStatus) {
        this.fareStatus = fareStatus;
    }

    @Override
    public String realmGet$classType() {
        return classType;
    }

    @Override
    public void realmSet$classType(String classType) {
        this.classType = classType;
    }

    @Override
    public String realmGet$classOfService() {
        return classOfService;
    }

    @Override
    public void realmSet$classOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    @Override
    public String realmGet$originalClassOfService() {
        return originalClassOfService;
    }

    @Override
    public void realmSet$originalClassOfService(String originalClassOfService) {
        this.originalClassOfService = originalClassOfService;
    }

    @Override
    public String realmGet$crossReferenceClassOfService() {
        return crossReferenceClassOfService;
    }

    @Override
    public void realmSet$crossReferenceClassOfService(String crossReferenceClassOfService) {
        this.crossReferenceClassOfService = crossReferenceClassOfService;
    }

    @Override
    public Boolean realmGet$isAllotmentMarketFare() {
        return isAllotmentMarketFare;
    }

    @Override
    public void realmSet$isAllotmentMarketFare(Boolean isAllotmentMarketFare) {
        this.isAllotmentMarketFare = isAllotmentMarketFare;
    }

    @Override
    public String realmGet$fareBasisCode() {
        return fareBasisCode;
    }

    @Override
    public void realmSet$fareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    @Override
    public Boolean realmGet$downgradeAvailable() {
        return downgradeAvailable;
    }

    @Override
    public void realmSet$downgradeAvailable(Boolean downgradeAvailable) {
        this.downgradeAvailable = downgradeAvailable;
    }

    @Override
    public String realmGet$productClass() {
        return productClass;
    }

    @Override
    public void realmSet$productClass(String productClass) {
        this.productClass = productClass;
    }

    @Override
    public String realmGet$carrierCode() {
        return carrierCode;
    }

    @Override
    public void realmSet$carrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    @Override
    public String realmGet$ruleTariff() {
        return ruleTariff;
    }

    @Override
    public void realmSet$ruleTariff(String ruleTariff) {
        this.ruleTariff = ruleTariff;
    }

    @Override
    public String realmGet$ruleNumber() {
        return ruleNumber;
    }

    @Override
    public void realmSet$ruleNumber(String ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    /**
     * The signature uses a raw RealmList, so the PassengerFare element type is enforced only by
     * the typed public getter and setter above.
     */
    @Override
    public RealmList realmGet$passengerFares() {
        return passengerFares;
    }

    @Override
    public void realmSet$passengerFares(RealmList passengerFares) {
        this.passengerFares = passengerFares;
    }
}
