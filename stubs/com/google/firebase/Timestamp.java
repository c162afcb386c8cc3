// Stand-in for Firebase's Timestamp (Firestore): seconds and nanoseconds since the epoch; Parcelable, and readable
// by Gson from {"seconds": .., "nanoseconds": ..}.
package com.google.firebase;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public final class Timestamp implements Parcelable, Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    /**
     * No range check in this stub; Firebase's Timestamp throws IllegalArgumentException for
     * nanoseconds outside 0 to 999,999,999 or seconds outside years 1 to 9999.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000 + nanoseconds / 1_000_000);
    }

    @Override
    public int compareTo(Timestamp o) {
        return seconds != o.seconds ? Long.compare(seconds, o.seconds) : Integer.compare(nanoseconds, o.nanoseconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
    }

    public static final Creator<Timestamp> CREATOR = new Creator<Timestamp>() {
        public Timestamp createFromParcel(Parcel in) { return new Timestamp(in.readLong(), in.readInt()); }
        public Timestamp[] newArray(int size) { return new Timestamp[size]; }
    };
}
