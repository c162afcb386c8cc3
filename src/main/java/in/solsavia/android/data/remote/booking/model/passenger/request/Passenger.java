/*
 * Describes one passenger in a booking request. Only discountCode, passengerKey and the nested
 * Request carry @SerializedName and @Expose, so only they have fixed JSON keys. The remaining
 * fields hold client-side state: passenger type, passport details, seat flags and an added marker.
 * Whether Gson writes these unannotated fields depends on how the Gson instance is configured.
 */
package in.solsavia.android.data.remote.booking.model.passenger.request;

import utils.BookingConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Passenger {

    @SerializedName("discountCode")
    @Expose
    private String discountCode;
    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;
    @SerializedName("request")
    @Expose
    private Request request;

    private BookingConstants.PassengerType type;
    private String birthCountry;
    private String passportNumber;
    /**
     * Kept as a raw String. Nothing here checks its format, so parsing or validating the date
     * falls to callers.
     */
    private String passportExpiryDate;
    /**
     * These seat flags are independent booleans that default to false. Nothing in this class keeps
     * them consistent with each other, so setting one does not clear the others.
     */
    private boolean extraSeatPassenger;
    private boolean tripleSeatAddedWithPass;
    private boolean extraSeatAddedWithPass;
    /**
     * Defaults to false and changes only through setAdded.
     */
    private boolean added;

    public String getBirthCountry() {
        return birthCountry;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public Request getRequest() {
        return request;
    }

    public BookingConstants.PassengerType getType() {
        return type;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isExtraSeatAddedWithPass() {
        return extraSeatAddedWithPass;
    }

    public boolean isExtraSeatPassenger() {
        return extraSeatPassenger;
    }

    public boolean isTripleSeatAddedWithPass() {
        return tripleSeatAddedWithPass;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setExtraSeatAddedWithPass(boolean extraSeatAddedWithPass) {
        this.extraSeatAddedWithPass = extraSeatAddedWithPass;
    }

    public void setExtraSeatPassenger(boolean extraSeatPassenger) {
        this.extraSeatPassenger = extraSeatPassenger;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setTripleSeatAddedWithPass(boolean tripleSeatAddedWithPass) {
        this.tripleSeatAddedWithPass = tripleSeatAddedWithPass;
    }

    public void setType(BookingConstants.PassengerType type) {
        this.type = type;
    }

}
