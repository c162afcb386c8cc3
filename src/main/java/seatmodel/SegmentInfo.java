package seatmodel;

/** A segment of the seat map: its key and route, and whether Prime or a combo is taken on it. */
public class SegmentInfo {
    private String segmentKey, origin, destination, flightNumber, productClass;
    private boolean checked, primeTaken, comboTaken, atr7, wideBody77W;

    public String getSegmentKey() { return segmentKey; }
    public void setSegmentKey(String segmentKey) { this.segmentKey = segmentKey; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public void setProductClass(String productClass) { this.productClass = productClass; }
    public void setChecked(boolean checked) { this.checked = checked; }
    /** The aircraft is an ATR 72 / a 777-300ER (77W): the seat map's layout. */
    public boolean isAtr7() { return atr7; }
    public void setAtr7(boolean atr7) { this.atr7 = atr7; }
    public boolean is77W() { return wideBody77W; }
    public void set77W(boolean wideBody77W) { this.wideBody77W = wideBody77W; }
    public boolean isPrimeTaken() { return primeTaken; }
    public void setPrimeTaken(boolean primeTaken) { this.primeTaken = primeTaken; }
    public boolean isComboTaken() { return comboTaken; }
    public void setComboTaken(boolean comboTaken) { this.comboTaken = comboTaken; }
}
