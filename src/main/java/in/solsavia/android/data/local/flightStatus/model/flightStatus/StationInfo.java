/*
 * Describes one airport for the flight-status screens, with its code, city, country code and a
 * departure flag, and passes it between Android components as a Parcelable. The private Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both methods.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import android.os.Parcel;
import android.os.Parcelable;

public class StationInfo implements Parcelable {
    private String airportCode;
    private String airportCity;
    private String countryCode;
    private Boolean isFromDeparture;

    public String getAirportCity() {
        return airportCity;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getFromDeparture() {
        return isFromDeparture;
    }

    public void setAirportCity(String airportCity) {
        this.airportCity = airportCity;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFromDeparture(Boolean fromDeparture) {
        isFromDeparture = fromDeparture;
    }

    private StationInfo(Parcel in) {
        airportCode = in.readString();
        airportCity = in.readString();
        countryCode = in.readString();
        // The Boolean flag travels as one byte. 0 restores null, 1 restores true, and any other
        // value, such as the 2 written for false, restores false.
        byte tmpIsFromDeparture = in.readByte();
        isFromDeparture = tmpIsFromDeparture == 0 ? null : tmpIsFromDeparture == 1;
    }

    public static final Creator<StationInfo> CREATOR = new Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(Parcel in) {
            return new StationInfo(in);
        }

        @Override
        public StationInfo[] newArray(int size) {
            return new StationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airportCode);
        dest.writeString(airportCity);
        dest.writeString(countryCode);
        // Encodes the nullable flag as 0 for null, 1 for true and 2 for false, so a missing value
        // survives the round trip instead of turning into false.
        dest.writeByte((byte) (isFromDeparture == null ? 0 : isFromDeparture ? 1 : 2));
    }

    public StationInfo(String airportCode, String airportCity, String countryCode, Boolean isFromDeparture) {
        this.airportCode = airportCode;
        this.airportCity = airportCity;
        this.countryCode = countryCode;
        this.isFromDeparture = isFromDeparture;
    }
}
