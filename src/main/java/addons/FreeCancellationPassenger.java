/*
 * Holds one passenger's row in the free-cancellation form for a single journey, with editable and
 * selected flags and passport details.
 */
package addons;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;

/** A passenger row of the free cancellation form, for one journey. */
public class FreeCancellationPassenger {
    private Passenger passenger;
    /**
     * The journey this row applies to; the same passenger appears in a separate row for each
     * journey.
     */
    private TopUpJourneyInfo journeyInfo;
    /**
     * Plain flags with defaults of false until they are set.
     */
    private boolean editable, selected, passportExpiryAvailable;
    /**
     * Kept as raw text; nothing here checks their format.
     */
    private String passportNumber, passportExpiryDate;

    public Passenger getPassenger() { return passenger; }
    public void setPassenger(Passenger passenger) { this.passenger = passenger; }
    public void setJourneyInfo(TopUpJourneyInfo journeyInfo) { this.journeyInfo = journeyInfo; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setPassportExpiryAvailable(boolean available) { this.passportExpiryAvailable = available; }
    public void setPassportNumber(String passportNumber) { this.passportNumber = passportNumber; }
    public void setPassportExpiryDate(String passportExpiryDate) { this.passportExpiryDate = passportExpiryDate; }
}
