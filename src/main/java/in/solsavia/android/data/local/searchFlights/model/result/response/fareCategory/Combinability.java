/*
 * Gson-mapped fare combinability entry holding a list of allowed strings and a class string. It
 * implements Parcelable so it can travel in an Android Parcel, and its Parcel constructor and
 * writeToParcel must stay in step: allowed goes first as a string list, then classType as a
 * string.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response.fareCategory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Combinability implements Parcelable {
    @SerializedName("allowed")
    @Expose
    private List<String> allowed;
    /**
     * The JSON key is class, a Java keyword, so the field takes the name classType and
     * SerializedName maps it.
     */
    @SerializedName("class")
    @Expose
    private String classType;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other would put values into the wrong fields.
     */
    protected Combinability(Parcel in) {
        allowed = in.createStringArrayList();
        classType = in.readString();
    }

    public static final Parcelable.Creator<Combinability> CREATOR = new Parcelable.Creator<Combinability>() {
        @Override
        public Combinability createFromParcel(Parcel in) {
            return new Combinability(in);
        }

        @Override
        public Combinability[] newArray(int size) {
            return new Combinability[size];
        }
    };

    public List<String> getAllowed() {
        return allowed;
    }

    public String getClassType() {
        return classType;
    }

    public void setAllowed(List<String> allowed) {
        this.allowed = allowed;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(allowed);
        dest.writeString(classType);
    }
}
