/*
 * Holds one passenger's display data for a flight segment: a journey key, first and last names, a
 * count string, a seat, a list of ssrs values, and flags for double and triple seats. The getters
 * and setters read and write the fields without validation. equals compares models only by journey
 * key, so list lookups such as contains or indexOf find a passenger by that key.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import java.util.List;

public class PassengerInfoBySegmentModel {
    private String passJourneyKey;
    private String passFirstName;
    private String passLastName;
    private String passrCount;
    private String passSeat;
    /**
     * Null until setSsrsValueList is called; the getter returns the stored list reference itself,
     * so changes a caller makes through it are seen here.
     */
    private List<String> ssrsValueList;
    /**
     * The two seat flags are independent booleans that start as false; nothing in this class stops
     * both from being true at once.
     */
    private boolean isDoubleSeatAttached;
    private boolean isTripleSeatAttached;

    public String getPassJourneyKey() {
        return passJourneyKey;
    }

    public void setPassJourneyKey(String passJourneyKey) {
        this.passJourneyKey = passJourneyKey;
    }

    public String getPassFirstName() {
        return passFirstName;
    }

    public void setPassFirstName(String passFirstName) {
        this.passFirstName = passFirstName;
    }

    public String getPassLastName() {
        return passLastName;
    }

    public void setPassLastName(String passLastName) {
        this.passLastName = passLastName;
    }

    public String getPassrCount() {
        return passrCount;
    }

    public void setPassrCount(String passrCount) {
        this.passrCount = passrCount;
    }

    public String getPassSeat() {
        return passSeat;
    }

    public void setPassSeat(String passSeat) {
        this.passSeat = passSeat;
    }

    public List<String> getSsrsValueList() {
        return ssrsValueList;
    }

    public void setSsrsValueList(List<String> ssrsValueList) {
        this.ssrsValueList = ssrsValueList;
    }

    public boolean isDoubleSeatAttached() {
        return isDoubleSeatAttached;
    }

    public void setDoubleSeatAttached(boolean doubleSeatAttached) {
        isDoubleSeatAttached = doubleSeatAttached;
    }

    public boolean isTripleSeatAttached() {
        return isTripleSeatAttached;
    }

    public void setTripleSeatAttached(boolean tripleSeatAttached) {
        isTripleSeatAttached = tripleSeatAttached;
    }

    /**
     * Two models are equal when their journey keys match ignoring case, e.g. "ab1" and "AB1". A
     * null key on this object or a null argument always gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (passJourneyKey != null && obj != null)
            return passJourneyKey.equalsIgnoreCase(((PassengerInfoBySegmentModel) obj).passJourneyKey);
        return false;
    }
}
