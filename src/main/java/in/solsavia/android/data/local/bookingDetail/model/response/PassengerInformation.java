/*
 * Realm-stored personal details of a passenger, namely date of birth, gender and resident country,
 * all kept as strings.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerInformation extends RealmObject {
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("residentCountry")
    private String residentCountry;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * The only setter here, so the date of birth can be replaced after mapping. On a managed Realm
     * object this call must run inside a write transaction.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getResidentCountry() {
        return residentCountry;
    }
}
