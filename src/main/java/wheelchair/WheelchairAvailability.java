package wheelchair;

/** Whether a passenger can have a wheelchair on a journey (origin to destination), and whether it is asked there (at first on every journey). */
public class WheelchairAvailability {
    private final String passengerKey, origin, destination, journeyKey;
    private boolean selected;
    private final boolean available;

    public WheelchairAvailability(String passengerKey, String origin, String destination, boolean selected, String journeyKey, boolean available) {
        this.passengerKey = passengerKey;
        this.origin = origin;
        this.destination = destination;
        this.selected = selected;
        this.journeyKey = journeyKey;
        this.available = available;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAvailable() {
        return available;
    }
}
