package seatmodel;

import java.util.List;

import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;

/**
 * A row of the seat map list: a seat row (its number and seats) or a header row (flight code and
 * seats left); the layout type tells the list which row view to use.
 */
public class SeatRow {
    private int layoutType, rowNumber;
    private boolean header, wideBody, exitRow;
    private String flightCode, availableUnits;
    private List<SeatSelectionUnit> units;

    public SeatRow() {
    }

    public SeatRow(int layoutType) {
        this.layoutType = layoutType;
    }

    public SeatRow(int layoutType, boolean header, boolean wideBody) {
        this.layoutType = layoutType;
        this.header = header;
        this.wideBody = wideBody;
    }

    public int getLayoutType() { return layoutType; }
    public void setLayoutType(int layoutType) { this.layoutType = layoutType; }
    public int getRowNumber() { return rowNumber; }
    public void setRowNumber(int rowNumber) { this.rowNumber = rowNumber; }
    public boolean isHeader() { return header; }
    public void setHeader(boolean header) { this.header = header; }
    public boolean isWideBody() { return wideBody; }
    public void setWideBody(boolean wideBody) { this.wideBody = wideBody; }
    public boolean isExitRow() { return exitRow; }
    public void setExitRow(boolean exitRow) { this.exitRow = exitRow; }
    public String getFlightCode() { return flightCode; }
    public void setFlightCode(String flightCode) { this.flightCode = flightCode; }
    public String getAvailableUnits() { return availableUnits; }
    public void setAvailableUnits(String availableUnits) { this.availableUnits = availableUnits; }
    public List<SeatSelectionUnit> getUnits() { return units; }
    public void setUnits(List<SeatSelectionUnit> units) { this.units = units; }
}
