/*
 * Holds two flags for a seat request. ignoreSeatSsrs stays true because nothing assigns it after
 * initialization. waiveFee starts false and changes only through its setter.
 */
package in.solsavia.android.data.remote.booking.model.seats.request;

public class Request {

    private boolean ignoreSeatSsrs = true;
    private boolean waiveFee = false;

    // The argument is not used; the fields keep their defaults.
    public Request(boolean ignoreSeatSsrs) {
    }

    public boolean isIgnoreSeatSsrs() {
        return ignoreSeatSsrs;
    }

    public boolean isWaiveFee() {
        return waiveFee;
    }

    public void setWaiveFee(boolean waiveFee) {
        this.waiveFee = waiveFee;
    }

    /**
     * Quotes each boolean, so a fresh instance prints as Request{ignoreSeatSsrs = 'true',waiveFee
     * = 'false'}.
     */
    @Override
    public String toString() {
        return "Request{" +
                "ignoreSeatSsrs = '" + ignoreSeatSsrs + '\'' +
                ",waiveFee = '" + waiveFee + '\'' +
                "}";
    }
}
