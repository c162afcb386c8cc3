/*
 * Passenger entry in a check-in request, carrying a key, a processApps flag and a transit type
 * kept as a free string. Identity is the passenger key compared without case, and hashCode folds
 * case to match, so these items behave consistently in hash-based collections and in List.remove.
 */
package in.solsavia.android.data.remote.boarding.model.checkIn.request;

public class PassengersItem {

    private String passengerKey;

    private boolean processApps;

    private String transitType;


    /**
     * Lists transit choices with fixed int values, while the transitType field holds a String, so
     * any mapping between the two happens outside this class.
     */
    public enum TransitType {
        DESTINATION(0),
        ORIGIN(1),
        DEFAULT(2);
        int value;

        TransitType(int type) {
            value = type;
        }
    }

    public PassengersItem() {
    }

    public PassengersItem(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the keys are compared, ignoring case: "ab12" equals "AB12" even when processApps or
        // transitType differ. The left side must have a non-null key.
        if (passengerKey != null
                && obj instanceof PassengersItem
                && passengerKey.equalsIgnoreCase(((PassengersItem) obj).passengerKey)) {
            return true;
        }
        return false;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getTransitType() {
        return transitType;
    }

    /**
     * A null key hashes to 31. Otherwise a case-folded String hash of the key is multiplied by 31,
     * e.g. "A" hashes as "a", 97, giving 3007. Large hashes wrap as int overflow.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        if (passengerKey != null) {
            hash = 0;
            for (int i = 0; i < passengerKey.length(); i++) {
                // Upper-casing and then lower-casing each character folds case the same way
                // equalsIgnoreCase compares characters, which keeps equal items on equal hashes.
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(passengerKey.charAt(i)));
            }
        }
        hash = hash * 31;
        return hash;
    }

    public boolean isProcessApps() {
        return processApps;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public void setProcessApps(boolean processApps) {
        this.processApps = processApps;
    }

    public void setTransitType(String transitType) {
        this.transitType = transitType;
    }

    @Override
    public String toString() {
        return
                "PassengersItem{" +
                        "passengerKey = '" + passengerKey + '\'' +
                        "processApps = '" + processApps + '\'' +
                        "transitType = '" + transitType + '\'' +
                        "}";
    }
}
