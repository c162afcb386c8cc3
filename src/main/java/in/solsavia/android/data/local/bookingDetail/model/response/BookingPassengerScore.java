/*
 * Realm model object holding a score record for one passenger, read by Gson from "passengerKey",
 * "score" and "guestValueCode". The public getters and setters go through realmGet$ and realmSet$,
 * so a proxy subclass that overrides them handles storage.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerScoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPassengerScore extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerScoreRealmProxyInterface {


    /**
     * A plain string key; nothing here checks that it matches any other record.
     */
    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;


    /**
     * A primitive int, so a JSON record without "score" yields 0, which cannot be told apart from
     * a real score of 0.
     */
    @SerializedName("score")
    @Expose
    private int score;


    /**
     * Stored as received; this class neither decodes nor validates the code.
     */
    @SerializedName("guestValueCode")
    @Expose
    private String guestValueCode;

    /**
     * Only a RealmObjectProxy instance gets its object context injected; a score built directly
     * stays unmanaged.
     */
    public BookingPassengerScore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getPassengerKey() {
        return realmGet$passengerKey();
    }

    @Override
    public String realmGet$passengerKey() {
        return this.passengerKey;
    }

    @Override
    public void realmSet$passengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public int getScore() {
        return realmGet$score();
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    public String getGuestValueCode() {
        return realmGet$guestValueCode();
    }

    @Override
    public String realmGet$guestValueCode() {
        return this.guestValueCode;
    }

    @Override
    public void realmSet$guestValueCode(String guestValueCode) {
        this.guestValueCode = guestValueCode;
    }

    public void setPassengerKey(String passengerKey) {
        realmSet$passengerKey(passengerKey);
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public void setGuestValueCode(String guestValueCode) {
        realmSet$guestValueCode(guestValueCode);
    }
}
