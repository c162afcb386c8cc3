/*
 * Gson model for a landing-page payload: a list of strings read from the "landingPageStrings" key
 * and a list of promotion banners read from "promotions", each read and replaced through plain
 * getters and setters.
 */
package in.solsavia.android.data.local;

import in.solsavia.android.data.local.home.promotionalBanner.BannerData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LandingPageDescList {

    @Expose
    @SerializedName("landingPageStrings")
    private List<String> landingPageStrings = null;
    /**
     * Starts as an empty list, while landingPageStrings starts as null.
     */
    @Expose
    @SerializedName("promotions")
    private List<BannerData> bannerDataList = new ArrayList<>();

    /**
     * @return Promotion List
     */
    public List<BannerData> getBannerDataList() {
        return bannerDataList;
    }

    public List<String> getLandingPageStrings() {
        return landingPageStrings;
    }

    public void setBannerDataList(List<BannerData> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }

    public void setLandingPageStrings(List<String> landingPageStrings) {
        this.landingPageStrings = landingPageStrings;
    }
}
