/*
 * A Realm-persisted phone number that Gson reads as the number text and its key. The number may
 * carry a dial code before the first '*', which getNumberWithoutDialCode strips. setNumber stores
 * whatever it receives.
 */
package in.solsavia.android.data.local.user.model.updateProfile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PhoneNumber extends RealmObject {
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("personPhoneNumberKey")
    private String personPhoneNumberKey;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPersonPhoneNumberKey() {
        return personPhoneNumberKey;
    }

    /** The number stored as "<dial code>*<number>" without its dial code. */
    public String getNumberWithoutDialCode() {
        // For "91*12345", the text after the first '*' gives "12345". A null number, or one
        // without '*', is returned unchanged.
        return number != null && number.contains("*") ? number.substring(number.indexOf('*') + 1) : number;
    }
}
