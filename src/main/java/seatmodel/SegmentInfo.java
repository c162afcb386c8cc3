package seatmodel;

/** A segment of the seat map: its key and route, and whether Prime or a combo is taken on it. */
public class SegmentInfo {
    private String segmentKey, origin, destination, flightNumber, productClass;
    private boolean checked, primeTaken, comboTaken;

    public String getSegmentKey() { return segmentKey; }
    public void setSegmentKey(String segmentKey) { this.segmentKey = segmentKey; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public void setProductClass(String productClass) { this.productClass = productClass; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isPrimeTaken() { return primeTaken; }
    public void setPrimeTaken(boolean primeTaken) { this.primeTaken = primeTaken; }
    public boolean isComboTaken() { return comboTaken; }
    public void setComboTaken(boolean comboTaken) { this.comboTaken = comboTaken; }
}
