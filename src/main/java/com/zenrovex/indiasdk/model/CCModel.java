/*
 * Base for the payment models: values live as strings in one Bundle, which parcelling writes
 * whole, so a subclass adds only a CREATOR made by creator.
 */
package com.zenrovex.indiasdk.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/** A model of the payment SDK kept as named values; unset values read as null. */
public abstract class CCModel implements Parcelable {
    protected final Bundle values;

    CCModel(Bundle values) {
        this.values = values;
    }

    public void put(String key, Object value) {
        // Everything is stored as text, e.g. put("amount", 12.5) later reads back as "12.5".
        values.putString(key, value == null ? null : String.valueOf(value));
    }

    public String get(String key) {
        return values.getString(key);
    }

    public Bundle values() {
        // The live Bundle itself, so changes made through it show in get.
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    static <T> Creator<T> creator(Function<Bundle, T> make, Function<Integer, T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // Reading with this class's loader rebuilds the Bundle before make wraps it in the
                // subclass.
                return make.apply(in.readBundle(CCModel.class.getClassLoader()));
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
