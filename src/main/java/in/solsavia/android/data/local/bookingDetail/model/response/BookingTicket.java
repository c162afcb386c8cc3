/*
 * Stores one ticket record of a booking as a Realm object whose String fields Gson fills from the
 * JSON keys in their @SerializedName. Each public getter and setter delegates to the matching
 * realmGet$/realmSet$ accessor, which a Realm proxy overrides for managed instances. As a result
 * the Java fields hold values only while the object is unmanaged.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingTicketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingTicket extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingTicketRealmProxyInterface {

    /**
     * All fields are Strings with no default, so any key absent from the JSON leaves its field
     * null, and every getter here can return null.
     */
    @SerializedName("infantTicketNumber")
    @Expose
    private String infantTicketNumber;
    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;
    @SerializedName("ticketIndicator")
    @Expose
    private String ticketIndicator;
    @SerializedName("ticketNumber")
    @Expose
    private String ticketNumber;
    @SerializedName("ticketStatus")
    @Expose
    private String ticketStatus;

    /**
     * Injects the Realm context only for proxy instances. Nothing else is initialised, so a new
     * unmanaged ticket starts with all five fields null.
     */
    public BookingTicket() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getInfantTicketNumber() {
        return realmGet$infantTicketNumber();
    }

    public void setInfantTicketNumber(String infantTicketNumber) {
        this.realmSet$infantTicketNumber(infantTicketNumber);
    }

    public String getPassengerKey() {
        return realmGet$passengerKey();
    }

    public void setPassengerKey(String passengerKey) {
        this.realmSet$passengerKey(passengerKey);
    }

    public String getTicketIndicator() {
        return realmGet$ticketIndicator();
    }

    public void setTicketIndicator(String ticketIndicator) {
        this.realmSet$ticketIndicator(ticketIndicator);
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public void setTicketNumber(String ticketNumber) {
        this.realmSet$ticketNumber(ticketNumber);
    }

    public String getTicketStatus() {
        return realmGet$ticketStatus();
    }

    public void setTicketStatus(String ticketStatus) {
        this.realmSet$ticketStatus(ticketStatus);
    }


    /*
    Booking Ticket Realm Getter Setters
     */


    @Override
    public String realmGet$infantTicketNumber() {
        // These accessors only read or assign the field, and no layer of this class validates or
        // converts a value. On an unmanaged instance the value set is exactly the value returned.
        return infantTicketNumber;
    }

    @Override
    public String realmGet$passengerKey() {
        return passengerKey;
    }

    @Override
    public String realmGet$ticketIndicator() {
        return ticketIndicator;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public String realmGet$ticketStatus() {
        return ticketStatus;
    }

    @Override
    public void realmSet$infantTicketNumber(String infantTicketNumber) {
        this.infantTicketNumber = infantTicketNumber;
    }

    @Override
    public void realmSet$passengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    @Override
    public void realmSet$ticketIndicator(String ticketIndicator) {
        this.ticketIndicator = ticketIndicator;
    }

    @Override
    public void realmSet$ticketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public void realmSet$ticketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

}
