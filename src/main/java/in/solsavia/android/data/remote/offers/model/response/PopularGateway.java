/*
 * Holds one gateway entry: origin and destination with their names, a departure date and a
 * whole-number fare, filled from JSON by the SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the fields in the
 * same order, since a Parcel carries no names; CREATOR rebuilds instances through that
 * constructor.
 */
package in.solsavia.android.data.remote.offers.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PopularGateway implements Parcelable {

    public static final Creator<PopularGateway> CREATOR = new Creator<PopularGateway>() {
        @Override
        public PopularGateway createFromParcel(Parcel source) {
            return new PopularGateway(source);
        }

        @Override
        public PopularGateway[] newArray(int size) {
            return new PopularGateway[size];
        }
    };
    @SerializedName("Origin")
    private String origin;
    @SerializedName("OriginName")
    private String originName;
    @SerializedName("Destination")
    private String destination;
    @SerializedName("DestinationName")
    private String destinationName;
    @SerializedName("DepartureDate")
    private String departureDate;
    /**
     * Held as int, so fare values are whole numbers; toString still prints it inside quotes.
     */
    @SerializedName("FareAmount")
    private int fareAmount;
    /**
     * Has no SerializedName, so Gson maps it by the field name selected; it is parcelled but left
     * out of toString.
     */
    private boolean selected;

    protected PopularGateway(Parcel in) {
        this.origin = in.readString();
        this.originName = in.readString();
        this.destination = in.readString();
        this.destinationName = in.readString();
        this.departureDate = in.readString();
        this.fareAmount = in.readInt();
        // The boolean travels as a byte: any non-zero value reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        this.selected = in.readByte() != 0;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public int getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(int fareAmount) {
        this.fareAmount = fareAmount;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return
                "PopularGateway{" +
                        "origin = '" + origin + '\'' +
                        ",originName = '" + originName + '\'' +
                        ",destination = '" + destination + '\'' +
                        ",destinationName = '" + destinationName + '\'' +
                        ",departureDate = '" + departureDate + '\'' +
                        ",fareAmount = '" + fareAmount + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in the Parcel constructor: five strings, then the int
        // fare, then the selected byte.
        dest.writeString(this.origin);
        dest.writeString(this.originName);
        dest.writeString(this.destination);
        dest.writeString(this.destinationName);
        dest.writeString(this.departureDate);
        dest.writeInt(this.fareAmount);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }
}
