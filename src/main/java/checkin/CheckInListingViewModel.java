package checkin;

import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;

/** A row of the check-in listing: a passenger checking in on a journey. */
public class CheckInListingViewModel {
    private final CheckInPassengerModel passengerModel;
    private final String journeyKey;

    public CheckInListingViewModel(CheckInPassengerModel passengerModel, String journeyKey) {
        this.passengerModel = passengerModel;
        this.journeyKey = journeyKey;
    }

    public CheckInPassengerModel getPassengerModel() {
        return passengerModel;
    }

    public String getJourneyKey() {
        return journeyKey;
    }
}
