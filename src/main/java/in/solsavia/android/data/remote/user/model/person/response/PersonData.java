/*
 * Holds the userPerson object of a get-person reply, using the same Person type that LoginData
 * carries, so one person model serves both replies; it is null when userPerson is absent.
 */
package in.solsavia.android.data.remote.user.model.person.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.user.model.updateProfile.response.Person;

public class PersonData {

    @SerializedName("userPerson")
    @Expose
    private Person userPerson;

    public Person getUserPerson() {
        return userPerson;
    }

    public void setUserPerson(Person userPerson) {
        this.userPerson = userPerson;
    }

}
