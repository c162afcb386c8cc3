/*
 * Stores one preference as a code and value pair keyed by personPreferenceKey, read from JSON by
 * Gson and kept by Realm. All three fields are Strings with getters and setters, and toString
 * prints them for logs.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Model class for Preference
 */

public class Preference extends RealmObject {

    @SerializedName("personPreferenceKey")
    @Expose
    private String personPreferenceKey;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Always a String, whatever the code means, so callers must convert it themselves; toString
     * wraps it in quotes, giving value='null' when it is unset.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getPersonPreferenceKey() {
        return personPreferenceKey;
    }

    public void setPersonPreferenceKey(String personPreferenceKey) {
        this.personPreferenceKey = personPreferenceKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Preference{" +
                "personPreferenceKey='" + personPreferenceKey + '\'' +
                ", code='" + code + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

}
