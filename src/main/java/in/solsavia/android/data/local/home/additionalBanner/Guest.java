/*
 * Gson model of the "guest" section: round-trip and one-way banner groups, each split into
 * international and domestic lists, plus two Boolean flags. Its fields and JSON keys are the same
 * as Member's, so either class parses the same payload shape. Any key absent from the payload
 * leaves its field null.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Guest {

    @SerializedName("roundTripBanners")
    @Expose
    private RoundTripBanners roundTripBanners;
    @SerializedName("oneWayBanners")
    @Expose
    private OneWayBanners oneWayBanners;
    /**
     * Both flags are boxed Booleans and stay null when their keys are absent, so callers must not
     * unbox them unchecked.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isSpecificSector")
    @Expose
    private Boolean isSpecificSector;

    public RoundTripBanners getRoundTripBanners() {
        return roundTripBanners;
    }

    public void setRoundTripBanners(RoundTripBanners roundTripBanners) {
        this.roundTripBanners = roundTripBanners;
    }

    public OneWayBanners getOneWayBanners() {
        return oneWayBanners;
    }

    public void setOneWayBanners(OneWayBanners oneWayBanners) {
        this.oneWayBanners = oneWayBanners;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsSpecificSector() {
        return isSpecificSector;
    }

    public void setIsSpecificSector(Boolean isSpecificSector) {
        this.isSpecificSector = isSpecificSector;
    }

}
