package in.solsavia.android.data.local.home.additionalBanner;

import kb.a_2;
import kb.c_2;

/**
 * Has the same fields as Member but is a separate type. Both Boolean flags stay null until set, so
 * unboxing them without a check throws NullPointerException.
 */
public class Guest {

    @c_2("roundTripBanners")
    @a_2
    private RoundTripBanners roundTripBanners;
    @c_2("oneWayBanners")
    @a_2
    private OneWayBanners oneWayBanners;
    @c_2("isActive")
    @a_2
    private Boolean isActive;
    @c_2("isSpecificSector")
    @a_2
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
