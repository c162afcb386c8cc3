/*
 * Request body that carries a list of passenger age details and a list of passenger contact
 * entries. Each list is set and read whole through its own getter and setter.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import java.util.List;

public class EmergencyContactUpdateRequest {
    /**
     * Both lists are package-private and stay null until their setters are called.
     */
    List<PassengerDetail> indigoJourneyPaxAgeList;
    List<PassengerContact> indigoPassengerAddressCreateRequests;

    public List<PassengerDetail> getIndigoJourneyPaxAgeList() {
        return indigoJourneyPaxAgeList;
    }

    public List<PassengerContact> getIndigoPassengerAddressCreateRequests() {
        return indigoPassengerAddressCreateRequests;
    }

    public void setIndigoJourneyPaxAgeList(List<PassengerDetail> indigoJourneyPaxAgeList) {
        this.indigoJourneyPaxAgeList = indigoJourneyPaxAgeList;
    }

    public void setIndigoPassengerAddressCreateRequests(List<PassengerContact> indigoPassengerAddressCreateRequests) {
        this.indigoPassengerAddressCreateRequests = indigoPassengerAddressCreateRequests;
    }
}
