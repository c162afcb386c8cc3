package addons;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

/** A passenger row of the travel assistance form: selection, editability and passport details. */
public class TravelAssistancePassenger {
    private Passenger passenger;
    private boolean editable, selected, passportExpiryAvailable;
    private String passportNumber, passportExpiryDate;

    public void setPassenger(Passenger passenger) { this.passenger = passenger; }

    /** The passenger's date of birth from the booking; null when unknown. */
    public String getDob() {
        return passenger == null || passenger.getValue() == null || passenger.getValue().getInfo() == null
                ? null : passenger.getValue().getInfo().getDateOfBirth();
    }

    public void setEditable(boolean editable) { this.editable = editable; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setPassportExpiryAvailable(boolean available) { this.passportExpiryAvailable = available; }
    public void setPassportNumber(String passportNumber) { this.passportNumber = passportNumber; }
    public void setPassportExpiryDate(String passportExpiryDate) { this.passportExpiryDate = passportExpiryDate; }
}
