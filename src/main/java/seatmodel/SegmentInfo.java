package seatmodel;

/** One flight segment as the seat and payment screens show it; the fields also go out as JSON. */
public class SegmentInfo {

    private String segmentKey, origin, destination, flightNumber, productClass;
    private boolean primeTaken, comboTaken, checked;
    private Boolean comboService;

    public String getSegmentKey() { return segmentKey; }
    public void setSegmentKey(String segmentKey) { this.segmentKey = segmentKey; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public void setProductClass(String productClass) { this.productClass = productClass; }
    /** Whether the 6E Prime bundle is taken on this segment. */
    public boolean isPrimeTaken() { return primeTaken; }
    public void setPrimeTaken(boolean primeTaken) { this.primeTaken = primeTaken; }
    /** Whether the combo bundle is taken on this segment. */
    public boolean isComboTaken() { return comboTaken; }
    public void setComboTaken(boolean comboTaken) { this.comboTaken = comboTaken; }
    public void setComboService(Boolean comboService) { this.comboService = comboService; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
