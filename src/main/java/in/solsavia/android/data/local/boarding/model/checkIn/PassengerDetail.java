/*
 * Holds one passenger's check-in details in the form Gson reads and writes them. Each field maps
 * to the JSON key named in its @SerializedName, so a Java field can be renamed safely, but
 * changing a key string breaks parsing. The getters return the stored values and the setters
 * overwrite them, with no checks or conversion.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerDetail {

    @Expose
    @SerializedName("JourneyKey")
    private String journeyKey;

    @Expose
    @SerializedName("PaxAge")
    private String paxAge;

    @Expose
    @SerializedName("PassengerKey")
    private String passengerKey;

    @Expose
    @SerializedName("PaxDOB")
    private String paxDOB;

    /**
     * Gson maps a JSON boolean into this field; until a value is set it keeps the primitive
     * default of false.
     */
    @Expose
    @SerializedName("isCovidRecovered")
    private boolean isCovidRecovered;

    public String getJourneyKey() {
        return this.journeyKey;
    }

    /**
     * Returns the stored paxDOB string unchanged; it is the only getter for the value written by
     * setPaxDOB.
     */
    public String isPaxDOB() {
        return paxDOB;
    }

    public String getPaxAge() {
        return this.paxAge;
    }

    public String getPassengerKey() {
        return this.passengerKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setPaxAge(String paxAge) {
        this.paxAge = paxAge;
    }

    public void setPaxDOB(String paxDOB) {
        this.paxDOB = paxDOB;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public boolean isCovidRecovered() {
        return isCovidRecovered;
    }

    public void setCovidRecovered(boolean covidRecovered) {
        isCovidRecovered = covidRecovered;
    }

}
