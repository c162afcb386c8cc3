/*
 * Maps one passenger entry of a booking-detail JSON response through Gson onto a Realm-persisted
 * object, with nested bags, fees, travel documents, addresses, infant, info and program. Besides
 * plain accessors it derives display text. getInfantFullName joins the infant's name parts and
 * getPassengerName joins the passenger's. getPassengerType turns passengerTypeCode and
 * discountCode into a localized label through StringResources.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.StringResources;
import util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerValue extends RealmObject {

    @SerializedName("bags")
    @Expose
    private RealmList<PassengerBag> bags;
    @SerializedName("infant")
    @Expose
    private PassengerInfant infant;
    @SerializedName("fees")
    @Expose
    private RealmList<PassengerFee> fees;
    @SerializedName("discountCode")
    @Expose
    private String discountCode;
    @SerializedName("travelDocuments")
    @Expose
    private RealmList<PassengerTravelDocument> travelDocuments;
    @SerializedName("info")
    @Expose
    private PassengerInformation info;
    @SerializedName("name")
    @Expose
    private NameBookingDetails name;
    @SerializedName("passengerAlternateKey")
    @Expose
    private String passengerAlternateKey;
    /**
     * Raw code that getPassengerType compares against ADT and STF.
     */
    @SerializedName("passengerTypeCode")
    @Expose
    private String passengerTypeCode;
    @SerializedName("weightCategory")
    @Expose
    private String weightCategory;
    @SerializedName("customerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("addresses")
    @Expose
    private RealmList<PassengerAddress> addresses;
    @SerializedName("program")
    @Expose
    private PassengerProgram program;
    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;


    /**
     * The lists and info start null rather than empty, so callers must null-check getBags,
     * getFees, getTravelDocuments and getAddresses before iterating.
     */
    public PassengerValue() {
        bags = null;
        fees = null;
        travelDocuments = null;
        addresses = null;
        info = null;
    }

    public RealmList<PassengerAddress> getAddresses() {
        return addresses;
    }

    public RealmList<PassengerBag> getBags() {
        return bags;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public RealmList<PassengerFee> getFees() {
        return fees;
    }

    public PassengerInfant getInfant() {
        return infant;
    }

    /**
     * Returns null unless infant, its name and its first name are all set. Otherwise it returns
     * the first name, a space, then the last name, or just a trailing space when the last name is
     * null; for example, first Ana with last null gives "Ana ".
     */
    public String getInfantFullName() {
        if (infant != null && infant.getName() != null && infant.getName().getFirst() != null) {
            return infant.getName().getFirst() + (infant.getName().getLast() != null ? " " + infant.getName().getLast() : " ");
        }
        return null;
    }

    public PassengerInformation getInfo() {
        return info;
    }

    public NameBookingDetails getName() {
        return name;
    }

    public String getPassengerAlternateKey() {
        return passengerAlternateKey;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    /**
     * Assumes name is set: there are no null checks here, so a null name throws
     * NullPointerException.
     */
    public String getPassengerName() {
        return getName().getFirst() + " " + getName().getLast();
    }

    /**
     * Checks ADT first and reads discountCode only for adults. ADT with SRCT gives seniorCt, any
     * other ADT gives adultCapital, and STF gives staff. Any other code falls to childCapital, so
     * an STF passenger with SRCT still reads staff.
     */
    public String getPassengerType() {
        if (StringUtils.isEqual(passengerTypeCode, "ADT")) {
            if (StringUtils.isEqual(discountCode, "SRCT"))
                return StringResources.getString("seniorCt");
            else
                return StringResources.getString("adultCapital");
        } else if (StringUtils.isEqual(passengerTypeCode, "STF"))
            return StringResources.getString("staff");
        else
            return StringResources.getString("childCapital");

    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public PassengerProgram getProgram() {
        return program;
    }

    public RealmList<PassengerTravelDocument> getTravelDocuments() {
        return travelDocuments;
    }

    public String getWeightCategory() {
        return weightCategory;
    }

    public void setAddresses(RealmList<PassengerAddress> addresses) {
        this.addresses = addresses;
    }

    public void setBags(RealmList<PassengerBag> bags) {
        this.bags = bags;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setFees(RealmList<PassengerFee> fees) {
        this.fees = fees;
    }

    public void setInfant(PassengerInfant infant) {
        this.infant = infant;
    }

    public void setInfo(PassengerInformation info) {
        this.info = info;
    }

    public void setName(NameBookingDetails name) {
        this.name = name;
    }

    public void setPassengerAlternateKey(String passengerAlternateKey) {
        this.passengerAlternateKey = passengerAlternateKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public void setPassengerTypeCode(String passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public void setProgram(PassengerProgram program) {
        this.program = program;
    }

    public void setTravelDocuments(RealmList<PassengerTravelDocument> travelDocuments) {
        this.travelDocuments = travelDocuments;
    }

    public void setWeightCategory(String weightCategory) {
        this.weightCategory = weightCategory;
    }

}
