/*
 * Stores one journey's boarding passes with booking-level details (record locator, contact phone,
 * currency) as a Realm object, filled from JSON through the Gson-annotated fields. journeyKey is
 * the Realm primary key and carries no serialization annotations, so code sets it rather than the
 * response. Each pass in boardingPasses formats its own display strings.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IndigoBookingBoardingPassRoute extends RealmObject {

    public IndigoBookingBoardingPassRoute(){
        // A new route starts with a null pass list until one is set.
        setBoardingPasses(null);
    }

    @Expose
    @SerializedName("contactPhoneNumber")
    private String contactPhoneNumber;

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }


    /**
     * As the primary key, journeyKey must be unique among stored routes and set before the object
     * is saved.
     */
    @PrimaryKey
    private String journeyKey;

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }


    @Expose
    @SerializedName("recordLocator")
    private String recordLocator;

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }


    @Expose
    @SerializedName("currencyCode")
    private String  currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }


    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    @Expose
    @SerializedName("boardingPasses")
    private RealmList<IndigoBoardingPass> boardingPasses;

    public RealmList<IndigoBoardingPass> getBoardingPasses() {
        return boardingPasses;
    }

    public void setBoardingPasses(RealmList<IndigoBoardingPass> boardingPasses) {
        this.boardingPasses = boardingPasses;
    }
}
