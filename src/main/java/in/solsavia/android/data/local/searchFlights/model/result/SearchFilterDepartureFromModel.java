/*
 * Holds four departure-time flags for one trip of the flight filter and carries them between
 * Android components as a Parcelable. Setters switch each range on or off, and
 * isAllTimeRangeSelected reports whether the flags narrow anything. writeToParcel and CREATOR turn
 * the flags into four bytes and back, in one fixed order.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import android.os.Parcel;
import android.os.Parcelable;

/** The departure-time ranges chosen on one trip's tab of the flight filter. */
public class SearchFilterDepartureFromModel implements Parcelable {
    private boolean depTimeMorning;
    private boolean depTimeAfternoon;
    private boolean depTimeEvening;
    private boolean depTimeNight;

    public SearchFilterDepartureFromModel() {
    }

    public void setDepTimeMorning(boolean depTimeMorning) {
        this.depTimeMorning = depTimeMorning;
    }

    public void setDepTimeAfternoon(boolean depTimeAfternoon) {
        this.depTimeAfternoon = depTimeAfternoon;
    }

    public void setDepTimeEvening(boolean depTimeEvening) {
        this.depTimeEvening = depTimeEvening;
    }

    public void setDepTimeNight(boolean depTimeNight) {
        this.depTimeNight = depTimeNight;
    }

    /** No range narrows the list: all four chosen or none (the filter's reset state). */
    public boolean isAllTimeRangeSelected() {
        boolean all = depTimeMorning && depTimeAfternoon && depTimeEvening && depTimeNight;
        boolean none = !depTimeMorning && !depTimeAfternoon && !depTimeEvening && !depTimeNight;
        // Example: with only morning set, all is false and none is false, so the result is false
        // and the flags do narrow the list.
        return all || none;
    }

    public static final Creator<SearchFilterDepartureFromModel> CREATOR = new Creator<SearchFilterDepartureFromModel>() {
        @Override
        public SearchFilterDepartureFromModel createFromParcel(Parcel in) {
            // The fields are set directly, not through the setters. The four reads must follow the
            // order that writeToParcel writes them in, or ranges would land in the wrong flags.
            SearchFilterDepartureFromModel model = new SearchFilterDepartureFromModel();
            model.depTimeMorning = in.readByte() != 0;
            model.depTimeAfternoon = in.readByte() != 0;
            model.depTimeEvening = in.readByte() != 0;
            model.depTimeNight = in.readByte() != 0;
            return model;
        }

        @Override
        public SearchFilterDepartureFromModel[] newArray(int size) {
            return new SearchFilterDepartureFromModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false. The read side treats any nonzero
        // byte as true.
        dest.writeByte((byte) (depTimeMorning ? 1 : 0));
        dest.writeByte((byte) (depTimeAfternoon ? 1 : 0));
        dest.writeByte((byte) (depTimeEvening ? 1 : 0));
        dest.writeByte((byte) (depTimeNight ? 1 : 0));
    }
}
