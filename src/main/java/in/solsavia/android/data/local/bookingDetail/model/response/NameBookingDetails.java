/*
 * Represents a person's name as read from JSON by Gson, stored in Realm, and passed between
 * Android components as a Parcelable or through Java serialization. The first, last and middle
 * getters turn a null or empty field into "". getName and getNameWithTitle build display text from
 * the raw first and last fields through CollectionUtils.joinNames. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import utils.CollectionUtils;
import util.StringUtils;

public class NameBookingDetails extends RealmObject implements Parcelable, Serializable {

    @Expose
    @SerializedName("first")
    private String first;

    @Expose
    @SerializedName("last")
    private String last;

    @Expose
    @SerializedName("middle")
    private String middle;

    @Expose
    @SerializedName("suffix")
    private String suffix;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps a public no-argument constructor for Realm.
     */
    public NameBookingDetails() {
    }

    /**
     * Example: null and "" both give "", while "A" gives "A". Unlike getSuffix, this never returns
     * null.
     */
    public String getFirst() {
        return ((first != null) && first.length() > 0) ? first : "";
    }

    public String getLast() {
        return ((last != null) && last.length() > 0) ? last : "";
    }

    public String getMiddle() {
        return ((middle != null) && middle.length() > 0) ? middle : "";
    }

    /**
     * Passes the raw fields rather than getFirst and getLast, so a null first or last reaches
     * joinNames as null.
     */
    public String getName() {
        return CollectionUtils.joinNames(first, last);
    }

    /**
     * The ". " separator is always emitted. When StringUtils.isEmpty(title) holds, titleOrEmpty is empty and
     * the result begins with ". ".
     */
    public String getNameWithTitle() {
        String titleOrEmpty = (!StringUtils.isEmpty(title)) ? title : "";
        return String.format("%s. %s", titleOrEmpty, CollectionUtils.joinNames(first, last));
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return StringUtils.orEmpty(title);
    }

    /**
     * Raw server title, unlike getTitle, which passes it through StringUtils.orEmpty.
     */
    public String getTitleFromServer() {
        return title;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<NameBookingDetails> CREATOR = new Creator<NameBookingDetails>() {
        @Override
        public NameBookingDetails createFromParcel(Parcel in) {
            return new NameBookingDetails(in);
        }

        @Override
        public NameBookingDetails[] newArray(int size) {
            return new NameBookingDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order suffix, title, middle, first, last must match the reads in the Parcel
        // constructor. Since all five are strings, a mismatch would silently move values into the
        // wrong fields.
        dest.writeString(suffix);
        dest.writeString(title);
        dest.writeString(middle);
        dest.writeString(first);
        dest.writeString(last);
    }

    protected NameBookingDetails(Parcel in) {
        suffix = in.readString();
        title = in.readString();
        middle = in.readString();
        first = in.readString();
        last = in.readString();
    }
}
