/*
 * Realm-stored segment of a custom notification, filled from JSON through the serialized field
 * names, bundling add-ons, a designator, a status and an identifier. The visibility getters report
 * whether baggage or meal add-ons exist, and getStationName turns a station code into a display
 * name.
 */
package in.solsavia.android.data.local.notification.model;

import util.CountryCodes;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Realm schema stores this class under CustomNotificationSegment instead of its Java simple
 * name.
 */
@RealmClass(name = "CustomNotificationSegment")
public class Segment extends RealmObject {

    @Expose
    @SerializedName("addons")
    private Addons addons;

    @Expose
    @SerializedName("designator")
    private Designator designator;

    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    public Addons getAddons() {
        return addons;
    }

    public void setAddons(Addons addons) {
        this.addons = addons;
    }

    /**
     * False both when add-ons are missing entirely and when baggage is absent, so callers need no
     * null checks; getVisibilityForMeal follows the same rule.
     */
    public boolean getVisibilityForBaggage() {
        return getAddons() != null && getAddons().getBaggage() != null;
    }

    public boolean getVisibilityForMeal() {
        return getAddons() != null && getAddons().getMeal() != null;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Uses none of this segment's data and only delegates the code lookup to CountryCodes.
     */
    public String getStationName(final String stationCode) {
        return CountryCodes.getStationName(stationCode);
    }
}
