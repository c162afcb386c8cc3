/*
 * A Gson request body whose four name parts serialize under their own JSON keys. Title, first and
 * last have setters, while middle has only a getter, so on a body built in code it stays null
 * unless Gson filled it from JSON.
 */
package in.solsavia.android.data.remote.booking.model.passenger.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A passenger's name as the passenger update sends it. */
public class Name {
    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("middle")
    private String middle;
    @Expose
    @SerializedName("last")
    private String last;
    @Expose
    @SerializedName("title")
    private String title;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getMiddle() {
        return middle;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
