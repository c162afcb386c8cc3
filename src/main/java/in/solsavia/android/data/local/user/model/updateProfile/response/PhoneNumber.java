package in.solsavia.android.data.local.user.model.updateProfile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PhoneNumber extends RealmObject {
    @Expose
    @SerializedName("number")
    private String number;

    public String getNumber() {
        return number;
    }
}
