/*
 * Models a postal address that Realm stores, Gson fills from JSON and Android passes between
 * components as a Parcelable. Most getters turn null into an empty string instead of returning raw
 * fields. The line getters add a trailing comma and getCity adds a trailing hyphen, so callers can
 * join the pieces for display. getCompleteAddress builds a single string and falls back to "N/A".
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddress extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("postalCode")
    private String postalCode;
    @Expose
    @SerializedName("provinceState")
    private String provinceState;
    @Expose
    @SerializedName("lineTwo")
    private String lineTwo;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("lineOne")
    private String lineOne;
    @Expose
    @SerializedName("lineThree")
    private String lineThree;


    /**
     * Explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * Java's implicit one, and Realm requires a public no-argument constructor.
     */
    public UserAddress() {
    }

    public String getCity() {
        // Returns the city followed by a hyphen, so "Pune" gives "Pune-". An empty city gives "-",
        // because only null is checked.
        return city == null ? "" : city+"-";
    }

    public String getCompleteAddress(){
        // Starts as null, so an address without lineOne falls through to "N/A" below even when the
        // other fields are set.
        String address = null;
        if (lineOne != null){
            // Appends lineTwo, lineThree, city and postalCode to lineOne with no separators,
            // skipping null parts. For example, "12 Main St", city "Pune" and postal code "411001"
            // yield "12 Main StPune411001".
            address = lineOne.concat((lineTwo == null ? "" : lineTwo) + (lineThree == null ? "" : lineThree)
                    + (city == null ? "" : city) + (postalCode == null ? "" : postalCode));
        }

        // An empty result, such as lineOne being "" with every other part null or empty, also maps
        // to "N/A".
        return (address != null && address.length() > 0) ? address : "N/A";
    }

    public String getCountryCode() {
        return (countryCode != null && countryCode.length() > 0) ? countryCode : "";
    }

    public String getLineOne() {
        // A null or empty line gives an empty string; otherwise a comma is appended, so "Flat 4"
        // becomes "Flat 4,". getLineTwo and getLineThree follow the same rule.
        return (lineOne != null && lineOne.length() > 0) ? lineOne+"," : "";
    }

    public String getLineThree() {
        return (lineThree != null && lineThree.length() > 0) ? lineThree+"," : "";
    }

    public String getLineTwo() {
        return (lineTwo != null && lineTwo.length() > 0) ? lineTwo+"," : "";
    }

    public String getPostalCode() {
        return (postalCode == null) ? "" : postalCode;
    }

    public String getProvinceState() {
        return (provinceState== null) ? "" : provinceState;

    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLineOne(String lineOne) {
        this.lineOne = lineOne;
    }

    public void setLineThree(String lineThree) {
        this.lineThree = lineThree;
    }

    public void setLineTwo(String lineTwo) {
        this.lineTwo = lineTwo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvinceState(String provinceState) {
        this.provinceState = provinceState;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in that
        // same order. Reordering either side silently swaps values between fields.
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeString(this.provinceState);
        dest.writeString(this.lineTwo);
        dest.writeString(this.countryCode);
        dest.writeString(this.lineOne);
        dest.writeString(this.lineThree);
    }


    protected UserAddress(Parcel in) {
        this.city = in.readString();
        this.postalCode = in.readString();
        this.provinceState = in.readString();
        this.lineTwo = in.readString();
        this.countryCode = in.readString();
        this.lineOne = in.readString();
        this.lineThree = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * when unparcelling.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            return new UserAddress(source);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
