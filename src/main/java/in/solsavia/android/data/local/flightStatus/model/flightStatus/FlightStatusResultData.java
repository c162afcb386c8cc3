/*
 * Holds one flight status search result: the journeys received, the per-row
 * FlightStatusResultModel entries, a code-share flag and flight counts by category. The counts are
 * plain fields set by callers and are not derived from the list.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import in.solsavia.android.data.remote.flightStatus.model.response.Journey;

import java.util.ArrayList;
import java.util.List;

public class FlightStatusResultData {
    private int allFlightCount;
    private int viaFlightCount;
    private int directCount;
    private int connectingFlightCount;
    private boolean isCodeShareEnabled;
    private List<Journey> journeys;
    /**
     * Null until addFlightInList or setFlightStatusModelList runs, so getFlightStatusModelList
     * returns null for an object with no rows.
     */
    private List<FlightStatusResultModel> flightStatusModelList;

    public FlightStatusResultData() {

    }


    /**
     * Creates an ArrayList on first use and then appends. Duplicates and nulls are accepted, and
     * the result is ArrayList.add's, which is always true.
     */
    public boolean addFlightInList(FlightStatusResultModel lFlightStatusResultModel) {
        if (flightStatusModelList == null) {
            flightStatusModelList = new ArrayList<>();
        }

        return flightStatusModelList.add(lFlightStatusResultModel);
    }

    public int getAllFlightCount() {
        return allFlightCount;
    }

    public int getConnectingFlightCount() {
        return connectingFlightCount;
    }

    public int getDirectCount() {
        return directCount;
    }

    public List<FlightStatusResultModel> getFlightStatusModelList() {
        return flightStatusModelList;
    }

    public boolean getIsCodeShareEnabled() {
        return isCodeShareEnabled;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }


    public int getViaFlightCount() {
        return viaFlightCount;
    }

    public void setAllFlightCount(int allFlightCount) {
        this.allFlightCount = allFlightCount;
    }

    public void setConnectingFlightCount(int connectingFlightCount) {
        this.connectingFlightCount = connectingFlightCount;
    }

    public void setDirectCount(int directCount) {
        this.directCount = directCount;
    }

    /**
     * Replaces the list outright; later addFlightInList calls append to the supplied list, so that
     * list must support add.
     */
    public void setFlightStatusModelList(List<FlightStatusResultModel> flightStatusModelList) {
        this.flightStatusModelList = flightStatusModelList;
    }

    public void setIsCodeShareEnabled(boolean isCodeShareEnabled) {
        this.isCodeShareEnabled = isCodeShareEnabled;
    }

    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
    }


    public void setViaFlightCount(int viaFlightCount) {
        this.viaFlightCount = viaFlightCount;
    }
}
