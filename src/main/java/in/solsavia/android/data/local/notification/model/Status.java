/*
 * Realm-stored flight status of a notification segment, read from JSON: a status word plus an old
 * and a new time. Times are kept as received and formatted by DateUtils only when read, and
 * getColor picks a background drawable from the status word.
 */
package in.solsavia.android.data.local.notification.model;

import util.DateUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import in.solsavia.android.R;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status extends RealmObject {

    @Expose
    @SerializedName("newTime")
    private String newTime;

    @Expose
    @SerializedName("oldTime")
    private String oldTime;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Formats on every read, so the raw text given to setNewTime differs from what this getter
     * returns; getOldTime works the same way.
     */
    public String getNewTime() {
        return DateUtils.formatTime(newTime);
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getOldTime() {
        return DateUtils.formatTime(oldTime);
    }

    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @param mContext for resources getter
     */
    public Drawable getColor(final Context mContext) {
        Drawable background;
        // Lower-casing makes the match case-insensitive, so On Time and ON TIME both give green.
        // Arrived, delayed, departed, scheduled and any unlisted word all get the same orange
        // background. A null value throws before any drawable is chosen.
        switch (getValue().toLowerCase()) {
            case "on time":
            case "early":
                background = mContext.getResources().getDrawable(R.drawable.txv_bg_green_status);
                break;
            case "cancelled":
                background = mContext.getResources().getDrawable(R.drawable.txv_bg_red_status);
                break;
            case "arrived":
            case "delayed":
            case "departed":
            case "scheduled":
                background = mContext.getResources().getDrawable(R.drawable.txv_bg_orange_srp_sale);
            default:
                background = mContext.getResources().getDrawable(R.drawable.txv_bg_orange_srp_sale);
                break;
        }
        return background;
    }
}
