/*
 * A Realm-persisted profile whose list of cards and first and last names Gson fills from
 * same-named JSON keys. All three fields are read through getters only, and the class has no
 * setters.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CiProfile extends RealmObject {
    @Expose
    @SerializedName("card")
    private RealmList<Card> card;

    /**
     * The list as deserialized; it is null when the JSON has no "card" array, so callers check
     * before iterating.
     */
    public RealmList<Card> getCard() {
        return card;
    }

    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
