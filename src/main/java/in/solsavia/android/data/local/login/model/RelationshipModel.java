/*
 * Describes a relationship option by a numeric code, a display name and a selection flag stored as
 * an int. It implements Parcelable, so it can be passed in a Bundle or an Intent. The only way to
 * construct it is the private Parcel constructor used by CREATOR.
 */
package in.solsavia.android.data.local.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationshipModel implements Parcelable {

    private int code;
    private String name;
    /**
     * Stored as an int rather than a boolean, so that writeInt and readInt can carry it through
     * the Parcel.
     */
    private int selected;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Despite the "is" prefix, this returns the raw int flag and not a boolean.
     */
    public int isSelected() {
        return selected;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, name and selected in this order; the Parcel constructor must read them back in
     * exactly the same order, or the values are swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.selected);

    }

    /**
     * Reads the values in the order writeToParcel wrote them.
     */
    private RelationshipModel(Parcel in) {
        this.code = in.readInt();
        this.name = in.readString();
        this.selected = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, and it is the only
     * public way to get an instance here.
     */
    public static final Creator<RelationshipModel> CREATOR = new Creator<RelationshipModel>() {

        @Override
        public RelationshipModel createFromParcel(Parcel source) {
            return new RelationshipModel(source);
        }

        @Override
        public RelationshipModel[] newArray(int size) {
            return new RelationshipModel[size];
        }
    };
}
