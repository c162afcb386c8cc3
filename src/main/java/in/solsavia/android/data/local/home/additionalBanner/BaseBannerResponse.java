/*
 * Shared Gson shape for a banner configuration section: destinations, an isActive flag, a flat
 * banner list, and "guest" and "member" sections with their own grouped banners. It is subclassed
 * by the four empty section types in AdvertisementBannerDataResponse, and its JSON keys match
 * AdvertiseBannerData's. It has getters and setters only.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseBannerResponse {

    /**
     * Gson keeps the null initializer when the key is absent and puts no empty list in its place,
     * so both lists may be null.
     */
    @SerializedName("srpDestinations")
    @Expose
    private List<SrpDestination> srpDestinations = null;
    /**
     * This is a boxed Boolean, so it is null when the key is absent.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("banner_list")
    @Expose
    private List<Banner> bannerList = null;
    /**
     * Guest and Member have the same fields, so both sections parse the same nested layout.
     */
    @SerializedName("guest")
    @Expose
    private Guest guest;
    @SerializedName("member")
    @Expose
    private Member member;

    public List<SrpDestination> getSrpDestinations() {
        return srpDestinations;
    }

    public void setSrpDestinations(List<SrpDestination> srpDestinations) {
        this.srpDestinations = srpDestinations;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
