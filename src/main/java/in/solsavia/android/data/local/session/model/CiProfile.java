package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CiProfile extends RealmObject {
    @Expose
    @SerializedName("card")
    private RealmList<Card> card;

    public RealmList<Card> getCard() {
        return card;
    }
}
