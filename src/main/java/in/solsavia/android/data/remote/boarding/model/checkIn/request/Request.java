/*
 * Check-in request body: a passenger list plus two flags, with defaults of no skipped security
 * checks and seats required.
 */
package in.solsavia.android.data.remote.boarding.model.checkIn.request;

import java.util.ArrayList;
import java.util.List;

public class Request{

    private boolean skipSecurityChecks=false;

    private List<PassengersItem> passengers;

    private boolean seatsRequired=true;


    public void addPassengersInList(PassengersItem passenger){
        // The list is created on the first add, so getPassengers returns null until a passenger is
        // added or a list is set.
        if(passengers==null){
            passengers= new ArrayList<>();
        }
        passengers.add(passenger);
    }

    public List<PassengersItem> getPassengers(){
        return passengers;
    }

    public boolean isSeatsRequired(){
        return seatsRequired;
    }

    public boolean isSkipSecurityChecks(){
        return skipSecurityChecks;
    }

    public void removePassengersInList(PassengersItem passenger){
        if(passengers!=null){
            // Removes the first entry whose key matches ignoring case, through
            // PassengersItem.equals; a null list or no match leaves everything unchanged.
            passengers.remove(passenger);
        }
    }

    public void setPassengers(List<PassengersItem> passengers){
        this.passengers = passengers;
    }

    public void setSeatsRequired(boolean seatsRequired){
        this.seatsRequired = seatsRequired;
    }

    public void setSkipSecurityChecks(boolean skipSecurityChecks){
        this.skipSecurityChecks = skipSecurityChecks;
    }

    @Override
    public String toString(){
        return
                "Request{" +
                        "skipSecurityChecks = '" + skipSecurityChecks + '\'' +
                        ",passengers = '" + passengers + '\'' +
                        ",seatsRequired = '" + seatsRequired + '\'' +
                        "}";
    }

}
