package in.solsavia.android.data.remote.booking.model.seats.request;

/** One seat to add or delete: the seat unit, for which passenger, with its request options. */
public class RequestItem {
    private final String unitKey;
    private final Request request;
    private final String passengerKey;

    public RequestItem(String unitKey, Request request, String passengerKey) {
        this.unitKey = unitKey;
        this.request = request;
        this.passengerKey = passengerKey;
    }

    public String getUnitKey() { return unitKey; }
    public Request getRequest() { return request; }
    public String getPassengerKey() { return passengerKey; }
}
