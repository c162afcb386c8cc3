/*
 * Carries one selectable origin, with its code, names and selection flag, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order. The display name is recomputed from the code each time it is read.
 */
package in.solsavia.android.data.local.home;

import util.CountryCodes;

import util.CheckInUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class PopularGatewaysModel implements Parcelable {

    public static final Creator<PopularGatewaysModel> CREATOR = new Creator<PopularGatewaysModel>() {
        @Override
        public PopularGatewaysModel createFromParcel(Parcel in) {
            return new PopularGatewaysModel(in);
        }

        @Override
        public PopularGatewaysModel[] newArray(int size) {
            return new PopularGatewaysModel[size];
        }
    };
    private String originCode;
    private String originDisplayName;
    private String originName;
    private boolean isSelected;

    public PopularGatewaysModel() {
    }

    /**
     * Reads in the order writeToParcel writes: code, display name, name, then the selection byte,
     * where any non-zero byte means selected.
     */
    public PopularGatewaysModel(Parcel in) {
        this.originCode = in.readString();
        this.originDisplayName = in.readString();
        this.originName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getOriginCode() {
        return originCode;
    }

    /**
     * Overwrites the stored display name with the CountryCodes lookup of originCode on every call.
     * A value passed to setOriginDisplayName is replaced on the next read, while originName keeps
     * it.
     */
    public String getOriginDisplayName() {
        originDisplayName = CountryCodes.getStationName(originCode);
        return originDisplayName;
    }

    public String getOriginName() {
        return originName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    /**
     * Also copies the value into originName; besides unparcelling, this is the only place that
     * field is set.
     */
    public void setOriginDisplayName(String originDisplayName) {
        this.originDisplayName = originDisplayName;
        this.originName = this.originDisplayName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "PopularGatewaysModel{" +
                "originCode='" + originCode + '\'' +
                ", originDisplayName='" + originDisplayName + '\'' +
                ", originName='" + originName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originCode);
        dest.writeString(this.originDisplayName);
        dest.writeString(this.originName);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
