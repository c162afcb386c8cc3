/*
 * Wraps a get-person reply whose only mapped key, data, holds a PersonData; the person itself sits
 * one level deeper, under userPerson.
 */
package in.solsavia.android.data.remote.user.model.person.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPersonResponse {

    @SerializedName("data")
    @Expose
    private PersonData data;

    public PersonData getData() {
        return data;
    }

    public void setData(PersonData data) {
        this.data = data;
    }

}
