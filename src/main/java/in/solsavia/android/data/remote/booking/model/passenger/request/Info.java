package in.solsavia.android.data.remote.booking.model.passenger.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A passenger's details as the passenger update sends them: gender (an enum name such as Male) and date of birth. */
public class Info {
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
