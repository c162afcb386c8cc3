/*
 * Carries the values gathered for one journey's prime or combo SSR request: a journey key, the
 * passenger availability entries added one at a time, and three flags that stay false until their
 * setters run.
 */
package in.solsavia.android.data.local.topUps6e.model.ssr.request;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;

import java.util.ArrayList;
import java.util.List;

public class TempPrimeRequestValues {

    private String journeyKey;
    /**
     * Starts empty so addPassengerAvailability can append without a null check; the getter returns
     * this same list, so entries added through either path are seen by both.
     */
    private List<GetSSRPassengersAvailability> passengersAvailabilities = new ArrayList<>();
    private boolean isCPML=false,isPrimeTaken=false,isComboTaken=false;

    public TempPrimeRequestValues() {
    }

    public void addPassengerAvailability(GetSSRPassengersAvailability availability){
        passengersAvailabilities.add(availability);
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public List<GetSSRPassengersAvailability> getPassengersAvailabilities() {
        return passengersAvailabilities;
    }

    public boolean isCPML() {
        return isCPML;
    }

    public boolean isComboTaken() {
        return isComboTaken;
    }

    public boolean isPrimeTaken() {
        return isPrimeTaken;
    }
    public void setComboTaken(boolean isComboTaken) {
        this.isComboTaken = isComboTaken;
    }

    public void setIsCorporateMealAdded(boolean isCPML) {
        this.isCPML = isCPML;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setPrimeTaken(boolean primeTaken) {
        isPrimeTaken = primeTaken;
    }


}
