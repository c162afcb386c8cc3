package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.home.promotionalBanner.International;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Segments extends RealmObject {
    @Expose
    @SerializedName("designator")
    private TransportationDesignator designator;
    @Expose
    @SerializedName("externalIdentifier")
    private TransportationIdentifier externalIdentifier;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("international")
    private International international;
    @Expose
    @SerializedName("legs")
    private RealmList<Legs> legs;

    public TransportationDesignator getDesignator() {
        return designator;
    }

    public TransportationIdentifier getExternalIdentifier() {
        return externalIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public International getInternational() {
        return international;
    }

    public RealmList<Legs> getLegs() {
        return legs;
    }
}
