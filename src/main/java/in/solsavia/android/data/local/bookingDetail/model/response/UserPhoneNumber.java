/*
 * Holds a phone number and its type as strings. The object is persisted by Realm, filled by Gson
 * from the keys number and type, and passed between Android components as a Parcelable. The
 * getters return fields exactly as stored, including null.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPhoneNumber extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("type")
    private String type;



    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type is written before number, and the Parcel constructor reads them in that same order,
        // so both sides must change together.
        dest.writeString(this.type);
        dest.writeString(this.number);
    }

    /**
     * Public no-argument constructor, kept for Realm because the Parcel constructor would
     * otherwise remove Java's implicit one.
     */
    public UserPhoneNumber() {
    }

    protected UserPhoneNumber(Parcel in) {
        this.type = in.readString();
        this.number = in.readString();
    }

    /**
     * Static entry point that Android calls to recreate UserPhoneNumber objects, or arrays of
     * them, from a Parcel.
     */
    public static final Creator<UserPhoneNumber> CREATOR = new Creator<UserPhoneNumber>() {
        @Override
        public UserPhoneNumber createFromParcel(Parcel source) {
            return new UserPhoneNumber(source);
        }

        @Override
        public UserPhoneNumber[] newArray(int size) {
            return new UserPhoneNumber[size];
        }
    };
}
