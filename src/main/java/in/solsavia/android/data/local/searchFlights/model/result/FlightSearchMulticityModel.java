/*
 * Holds one multicity leg row: the source and destination, a date both as a string and as a
 * LocalDate, the price, passenger counts stored as strings, and an observable selection flag for
 * data binding.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import androidx.databinding.ObservableBoolean;

import org.joda.time.LocalDate;

public class FlightSearchMulticityModel implements Cloneable {
    /**
     * Observable so bound views react to setIsSelected.
     */
    private ObservableBoolean isSelected = new ObservableBoolean();
    private String source, dest;
    private String date;
    private Double price;
    private String mAdult, mChild, mInfant;
    private LocalDate localDate;

    public FlightSearchMulticityModel(boolean isSelected, String source, String dest, String date,
                                      Double price, String mAdult, String mChild, String mInfant, LocalDate localDate) {
        this.isSelected.set(isSelected);
        this.source = source;
        this.dest = dest;
        this.date = date;
        this.price = price;
        this.mAdult = mAdult;
        this.mChild = mChild;
        this.mInfant = mInfant;
        this.localDate = localDate;
    }

    /**
     * Object.clone copies field references, so a clone shares this same ObservableBoolean.
     * Toggling selection on the clone also changes it on the original.
     */
    @Override
    public Object clone() throws
            CloneNotSupportedException {
        return super.clone();
    }

    public String getDate() {
        return date;
    }

    public String getDest() {
        return dest;
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public Double getPrice() {
        return price;
    }

    public String getSource() {
        return source;
    }

    public String getmAdult() {
        return mAdult;
    }

    public String getmChild() {
        return mChild;
    }

    public String getmInfant() {
        return mInfant;
    }

    /**
     * Only the string date changes here. localDate is updated separately through setLocalDate.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSelected(boolean b) {
        this.isSelected.set(b);
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
