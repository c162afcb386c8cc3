/*
 * Groups the passenger entries of a search request with a resident country code. Both fields are
 * exposed to Gson, and the class is storable in Realm.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerTypeCriteria extends RealmObject {

    @Expose
    @SerializedName("types")
    private RealmList<PassengerSearchCriteria> types;
    @Expose
    @SerializedName("residentCountry")
    private String residentCountry;

    public PassengerTypeCriteria() {
    }

    public RealmList<PassengerSearchCriteria> getTypes() {
        return types;
    }

    /**
     * Replaces the whole list of PassengerSearchCriteria entries. Nothing here checks the entries
     * for duplicate types.
     */
    public void setTypes(RealmList<PassengerSearchCriteria> types) {
        this.types = types;
    }

    public String getResidentCountry() {
        return residentCountry;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    @Override
    public String toString() {
        // The list prints through RealmList's toString, and residentCountry prints quoted.
        return "PassengerTypeCriteria{" +
                "types=" + types +
                ", residentCountry='" + residentCountry + '\'' +
                '}';
    }
}
