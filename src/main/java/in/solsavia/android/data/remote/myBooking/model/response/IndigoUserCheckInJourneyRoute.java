/*
 * Gson model for one booking in the check-in list, pairing a record locator with its check-in
 * journeys; MyAllBookingCheckInResponse holds a list of these.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoUserCheckInJourneyRoute{

	@SerializedName("recordLocator")
	String recordLocator;

	@Expose
	@SerializedName("indigoCheckinJourneys")
	List<IndigoCheckinJourneys> indigoCheckinJourneys;

    public List<IndigoCheckinJourneys> getIndigoCheckinJourneys() {
        return indigoCheckinJourneys;
    }

    public void setIndigoCheckinJourneys(List<IndigoCheckinJourneys> indigoCheckinJourneys) {
        this.indigoCheckinJourneys = indigoCheckinJourneys;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
}
