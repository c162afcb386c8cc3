/*
 * Read-only Gson holder for a user's profile: contact number, dial code, email, first name and
 * last name. Gson fills the fields, since the class has no setters and no constructor that takes
 * values.
 */
package in.solsavia.android.data.local;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetails {
    /**
     * The contact number is held apart from dialCode, and no getter joins the two.
     */
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("dialCode")
    private String dialCode;
    @Expose
    @SerializedName("emailId")
    private String emailId;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
