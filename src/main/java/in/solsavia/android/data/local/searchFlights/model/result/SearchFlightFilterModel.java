/*
 * Holds the filter choices for flight search results and carries them between Android components
 * as a Parcelable. The choices are flags for all flights and for two carrier types, an int for
 * price range or departure, a list of departure-time selections and a selected trip index.
 * resetFilter clears the time-of-day choices in each list entry. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SearchFlightFilterModel implements Parcelable{
    public static final int SORTING_FLIGHT_PRICE_ASC = 1;
    public static final int SORTING_FLIGHT_PRICE_DSC = 2;
    public static final int SORTING_FLIGHT_DEPART_TIME_ASC = 3;
    public static final int SORTING_FLIGHT_DEPART_TIME_DSC = 4;
    private boolean isAllFlight;
    private boolean carrierA320;
    private boolean carrierATR;
    private int priceRangeOrDeparture;
    /**
     * Created here so the Parcel constructor can fill it in place, and so a new filter holds an
     * empty list rather than null.
     */
    private ArrayList<SearchFilterDepartureFromModel> departureTimeFromList = new ArrayList<>();
    private int tripIndexSelected;
//<editor-fold desc="Getter and Setter">


    public boolean isAllFlight() {
        return isAllFlight;
    }

    public void setAllFlight(boolean allFlight) {
        isAllFlight = allFlight;
    }

    public boolean isCarrierA320() {
        return carrierA320;
    }

    public void setCarrierA320(boolean carrierA320) {
        this.carrierA320 = carrierA320;
    }

    public boolean isCarrierATR() {
        return carrierATR;
    }

    public void setCarrierATR(boolean carrierATR) {
        this.carrierATR = carrierATR;
    }

    public int getPriceRangeOrDeparture() {
        return priceRangeOrDeparture;
    }

    public void setPriceRangeOrDeparture(int priceRangeOrDeparture) {
        this.priceRangeOrDeparture = priceRangeOrDeparture;
    }

    public ArrayList<SearchFilterDepartureFromModel> getDepartureTimeFrom() {
        return departureTimeFromList;
    }

    public void setDepartureTimeFrom(ArrayList<SearchFilterDepartureFromModel> departureTimeFrom) {
        this.departureTimeFromList = departureTimeFrom;
    }

    public int getTripIndexSelected() {
        return tripIndexSelected;
    }

    public void setTripIndexSelected(int tripIndexSelected) {
        this.tripIndexSelected = tripIndexSelected;
    }
    //</editor-fold>

    //Clears the departure time selections of every entry.
    public void resetFilter() {
        // Only the time-of-day flags are cleared; the entries, the carrier flags and
        // priceRangeOrDeparture stay as they are, and an empty list leaves nothing to do.
        for (SearchFilterDepartureFromModel model : departureTimeFromList) {
            model.setDepTimeEvening(false);
            model.setDepTimeAfternoon(false);
            model.setDepTimeNight(false);
            model.setDepTimeMorning(false);
        }
    }

    //<editor-fold desc="Parcelable">

    public static final Creator<SearchFlightFilterModel> CREATOR = new Creator<SearchFlightFilterModel>() {
        // Rebuilds an instance through the Parcel constructor; CREATOR is the static field
        // Parcelable requires to unparcel this type.
        @Override
        public SearchFlightFilterModel createFromParcel(Parcel in) {
            return new SearchFlightFilterModel(in);
        }

        @Override
        public SearchFlightFilterModel[] newArray(int size) {
            return new SearchFlightFilterModel[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here, the list, then three flags as one byte each (1 for true, 0 for
        // false), then the int, must match the reads in the Parcel constructor exactly.
        dest.writeTypedList(this.departureTimeFromList);
        dest.writeByte((byte) (this.isAllFlight ? 1 : 0));
        dest.writeByte((byte) (this.carrierA320 ? 1 : 0));
        dest.writeByte((byte) (this.carrierATR ? 1 : 0));
        dest.writeInt(this.priceRangeOrDeparture);
    }

    public SearchFlightFilterModel(Parcel source) {
        // readTypedList fills the list made by the field initializer, which runs before this
        // constructor body.
        source.readTypedList(this.departureTimeFromList, SearchFilterDepartureFromModel.CREATOR);
        // Any non-zero byte reads as true.
        this.isAllFlight = source.readByte() != 0;
        this.carrierA320 = source.readByte() != 0;
        this.carrierATR = source.readByte() != 0;
        this.priceRangeOrDeparture = source.readInt();

    }

    public SearchFlightFilterModel() {
    }
    //</editor-fold>
}
