/*
 * A Gson model for a nested answer read as data.booking.passengers[i].value.fees[j], where each
 * fee gives a code and a passengerFeeKey. Each level is a static nested class with a single
 * getter. Any level is null when its JSON key is missing, so callers walking down to the fees
 * check every step.
 */
package in.solsavia.android.data.remote.booking.model.topUps.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The booking's passengers with their fees (code and key), as answered after points are redeemed. */
public class PassengersFeeKeysResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("booking")
        private Booking booking;

        public Booking getBooking() {
            return booking;
        }
    }

    public static class Booking {
        @SerializedName("passengers")
        private List<Passenger> passengers;

        public List<Passenger> getPassengers() {
            return passengers;
        }
    }

    /**
     * Each passenger's fees sit under an extra "value" object, not directly on the passenger, so
     * getValue() comes before getFees().
     */
    public static class Passenger {
        @SerializedName("value")
        private Value value;

        public Value getValue() {
            return value;
        }
    }

    public static class Value {
        @SerializedName("fees")
        private List<Fee> fees;

        public List<Fee> getFees() {
            return fees;
        }
    }

    public static class Fee {
        @SerializedName("code")
        private String code;
        @SerializedName("passengerFeeKey")
        private String passengerFeeKey;

        public String getCode() {
            return code;
        }

        public String getPassengerFeeKey() {
            return passengerFeeKey;
        }
    }
}
