/*
 * Holds the input of a flight-status search by stations, flight number or PNR, and checks it
 * through validate methods that return the int codes declared below. The flight number starts as a
 * three-character prefix, so its length, not just emptiness, decides whether a number was typed.
 * Parceling carries only the city, station, date, flight number, PNR, error flag and selected-date
 * fields, in one fixed order.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import in.solsavia.android.data.local.flightStatus.model.flightStatusFilter.FlightStatusFilterModel;

public class FlightStatusModel implements Parcelable {
    /**
     * Result codes returned by the validate methods; callers compare against these constants, so
     * the values must stay distinct.
     */
    public static final int INVALID_STATION = 0;
    public static final int INVALID_STATION_NUMBER = 1;
    public static final int INVALID_PNR = 2;
    public static final int INVALID_STATION_PNR = 3;
    public static final int INVALID_FLIGHT_NUMBER = 4;
    public static final int SUCCESS = 5;
    public static final Parcelable.Creator<FlightStatusModel> CREATOR = new Parcelable.Creator<FlightStatusModel>() {
        @Override
        public FlightStatusModel createFromParcel(Parcel source) {
            return new FlightStatusModel(source);
        }

        @Override
        public FlightStatusModel[] newArray(int size) {
            return new FlightStatusModel[size];
        }
    };
    private String deptCity;
    private String arrivalCity;
    private String departure;
    private String arrival;
    /**
     * Default three-character prefix; a length of exactly 3 means nothing beyond the prefix was
     * entered, and validation relies on that.
     */
    private String flightNumber = "6E-";
    private String pnrNumber;
    private String selectedDate;
    private boolean uiError;
    private boolean uiPnrError;
    private StationInfo stationInfo;
    private int filterType;
    private FlightStatusSelectedDate flightStatusSelectedDate;


    /**
     * Created eagerly so the getter is non-null unless null is set; it is not parceled, so an
     * unparceled copy gets a fresh instance from this initializer.
     */
    private FlightStatusFilterModel flightStatusFilterModel = new FlightStatusFilterModel();


    public FlightStatusModel() {
        //empty cTor
    }

    public String getArrival() {
        return arrival;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    /**
     * Returns City (CODE), e.g. Pune (PNQ), when both parts are non-null; empty strings pass this
     * check, whereas getDepartureCityAirport also rejects empty values.
     */
    public String getArrivalCityAirport() {
        if (this.getArrivalCity() != null && this.getArrival() != null) {
            return this.getArrivalCity() + " (" + this.getArrival() + ")";
        }
        return "";
    }

    public String getDeparture() {
        return departure;
    }

    public String getDepartureCityAirport() {
        if (!TextUtils.isEmpty(this.getDeptCity()) && !TextUtils.isEmpty(this.getDeparture())) {
            return this.getDeptCity() + " (" + this.getDeparture() + ")";
        }
        return "";
    }

    public String getDeptCity() {
        return deptCity;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public FlightStatusFilterModel getFlightStatusFilterModel() {
        return flightStatusFilterModel;
    }

    public FlightStatusSelectedDate getFlightStatusSelectedDate() {
        return flightStatusSelectedDate;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public StationInfo getStationInfo() {
        return stationInfo;
    }


    public boolean isUiError() {
        return uiError;
    }

    public boolean isUiPnrError() {
        return uiPnrError;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDeptCity(String deptCity) {
        this.deptCity = deptCity;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightStatusFilterModel(FlightStatusFilterModel flightStatusFilterModel) {
        this.flightStatusFilterModel = flightStatusFilterModel;
    }

    public void setFlightStatusSelectedDate(FlightStatusSelectedDate flightStatusSelectedDate) {
        this.flightStatusSelectedDate = flightStatusSelectedDate;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setStationInfo(StationInfo stationInfo) {
        this.stationInfo = stationInfo;
    }

    public void setUiError(boolean uiError) {
        this.uiError = uiError;
    }

    public void setUiPnrError(boolean uiPnrError) {
        this.uiPnrError = uiPnrError;
    }

    /**
     * Returns INVALID_STATION_NUMBER (1) when arrival is null or empty and INVALID_STATION (0)
     * when it is filled; validateDeparting uses the same mapping.
     */
    public int validateArrival() {
        return StringUtils.isEmpty(arrival) ? INVALID_STATION_NUMBER : INVALID_STATION;
    }

    public int validateDeparting() {
        return StringUtils.isEmpty(departure) ? INVALID_STATION_NUMBER : INVALID_STATION;
    }

    /**
     * Fails for null, empty or the bare prefix (length 3 or less); the prefix plus at least one
     * more character gives SUCCESS.
     */
    public int validateFlightNumber() {
        return StringUtils.isEmpty(flightNumber) || flightNumber.length() <= 3 ? INVALID_STATION_NUMBER : SUCCESS;
    }

    /**
     * A PNR is accepted only at exactly 6 characters.
     */
    public int validatePnrNumber() {
        return StringUtils.isEmpty(pnrNumber) || pnrNumber.length() != 6 ? INVALID_PNR : SUCCESS;
    }

    /**
     * Branches are tried in order and the first match wins. flightNumber is dereferenced without a
     * null check whenever pnrNumber is empty or longer than 6, so it must be non-null then.
     */
    public int validateStationCode() {
        // No PNR: an arrival station with the bare prefix succeeds, and so does any longer flight
        // number.
        if (StringUtils.isEmpty(pnrNumber) && flightNumber.length() == 3 && !StringUtils.isEmpty(arrival)) {
            return SUCCESS;
        } else if (!StringUtils.isEmpty(flightNumber) && flightNumber.length() > 3 && StringUtils.isEmpty(pnrNumber)) {
            return SUCCESS;
        } else if (!StringUtils.isEmpty(arrival) && !StringUtils.isEmpty(pnrNumber) && pnrNumber.length() == 6) {
            return SUCCESS;
        } else if (!StringUtils.isEmpty(pnrNumber) && pnrNumber.length() == 6) {
            return SUCCESS;
        } else if (StringUtils.isEmpty(pnrNumber) && flightNumber.length() == 3 && StringUtils.isEmpty(arrival)) {
            return INVALID_STATION;
        } else if (StringUtils.isEmpty(arrival) && (StringUtils.isEmpty(pnrNumber) || pnrNumber.length() < 6)) {
            return INVALID_STATION_PNR;
        } else if (!StringUtils.isEmpty(pnrNumber) && pnrNumber.length() >= 6) {
            if (!StringUtils.isEmpty(pnrNumber) && flightNumber.length() == 3 && StringUtils.isEmpty(arrival)) {
                return INVALID_STATION;
            }
            return SUCCESS;
        } else {
            // Reached with an arrival station and either a non-empty PNR shorter than 6, or no PNR
            // and a flight number shorter than 3 characters.
            return INVALID_PNR;
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor's read order; stationInfo, filterType,
     * uiPnrError and the filter model are not written and come back as defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptCity);
        dest.writeString(this.departure);
        dest.writeString(this.arrivalCity);
        dest.writeString(this.arrival);
        dest.writeString(this.selectedDate);
        dest.writeString(this.flightNumber);
        dest.writeString(this.pnrNumber);
        // The boolean travels as byte 1 or 0 and is read back as non-zero.
        dest.writeByte(this.uiError ? (byte) 1 : (byte) 0);
        // writeParcelable accepts null, and the constructor reads it back with the class loader of
        // FlightStatusSelectedDate.
        dest.writeParcelable(this.flightStatusSelectedDate, flags);
    }

    protected FlightStatusModel(Parcel in) {
        this.deptCity = in.readString();
        this.departure = in.readString();
        this.arrivalCity = in.readString();
        this.arrival = in.readString();
        this.selectedDate = in.readString();
        // Replaces the prefix set by the field initializer with whatever was written, which may be
        // null.
        this.flightNumber = in.readString();
        this.pnrNumber = in.readString();
        this.uiError = in.readByte() != 0;
        this.flightStatusSelectedDate = in.readParcelable(FlightStatusSelectedDate.class.getClassLoader());
    }
}
