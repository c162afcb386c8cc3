/*
 * Holds a flight-status date choice made of an optional day label and a Joda LocalDate, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, day and then date, or they will be read back into the
 * wrong fields. clone gives a field-by-field copy through Object.clone.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDate;

public class FlightStatusSelectedDate implements Parcelable, Cloneable {

    private String day;
    private LocalDate localDate;

    public FlightStatusSelectedDate() {
    }

    public String getDay() {
        return day;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    /**
     * Builds display text rather than setting anything. A non-empty day is put first with a comma
     * and space, so day "Today" gives "Today, " followed by the date in dd MMM, yyyy form. An
     * empty day gives the formatted date alone.
     */
    public String setDate() {
        if (!day.equalsIgnoreCase("")) {
            return day + ", " + localDate.toString("dd MMM, yyyy");
        } else {
            return localDate.toString("dd MMM, yyyy");
        }
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    protected FlightStatusSelectedDate(Parcel in) {
        this.day = in.readString();
        this.localDate = (LocalDate) in.readSerializable();
    }

    public static final Creator<FlightStatusSelectedDate> CREATOR = new Creator<FlightStatusSelectedDate>() {
        @Override
        public FlightStatusSelectedDate createFromParcel(Parcel in) {
            return new FlightStatusSelectedDate(in);
        }

        @Override
        public FlightStatusSelectedDate[] newArray(int size) {
            return new FlightStatusSelectedDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeSerializable(this.localDate);
    }

    public FlightStatusSelectedDate(String day, LocalDate localDate) {
        this.day = day;
        this.localDate = localDate;
    }
}
