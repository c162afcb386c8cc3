/*
 * Immutable registration body of six strings, fixed by the constructor and serialized by Gson
 * under keys equal to the field names.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The new user's details sent to indigo/user. */
public class UserRequest {
    @SerializedName("mobileNo") @Expose private String mobileNo;
    @SerializedName("firstName") @Expose private String firstName;
    @SerializedName("lastName") @Expose private String lastName;
    @SerializedName("email") @Expose private String email;
    /**
     * dateOfBirth and gender are plain strings, so their format is whatever the caller passes, and
     * nothing here checks it.
     */
    @SerializedName("dateOfBirth") @Expose private String dateOfBirth;
    @SerializedName("gender") @Expose private String gender;
    public String getMobileNo() { return mobileNo; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public String getDateOfBirth() { return dateOfBirth; }
    public String getGender() { return gender; }
    /**
     * The parameter order is mobileNo, firstName, lastName, email, dateOfBirth, gender, and since
     * all are strings a swapped pair still compiles.
     */
    public UserRequest(String mobileNo, String firstName, String lastName, String email, String dateOfBirth, String gender) {
        this.mobileNo = mobileNo; this.firstName = firstName; this.lastName = lastName; this.email = email; this.dateOfBirth = dateOfBirth; this.gender = gender;
    }
}
