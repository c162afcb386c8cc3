package in.solsavia.android.data.local.home.additionalBanner;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * Same shape as OneWayBanners but a separate type. Both lists start null, not empty, so check for
 * null before iterating.
 */
public class RoundTripBanners {

    @c_2("international")
    @a_2
    private List<Banner> internationalBanners = null;
    @c_2("domestic")
    @a_2
    private List<Banner> domesticBanners = null;

    public List<Banner> getInternationalBanners() {
        return internationalBanners;
    }

    public void setInternationalBanners(List<Banner> internationalBanners) {
        this.internationalBanners = internationalBanners;
    }

    public List<Banner> getDomesticBanners() {
        return domesticBanners;
    }

    public void setDomesticBanners(List<Banner> domesticBanners) {
        this.domesticBanners = domesticBanners;
    }

}
