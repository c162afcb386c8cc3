package in.solsavia.android.data.local.home.additionalBanner;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * Shared shape for every banner block in AdvertisementBannerDataResponse. Both lists start null
 * rather than empty, so check for null before iterating; isActive is likewise null until set.
 */
public class BaseBannerResponse {

    @c_2("srpDestinations")
    @a_2
    private List<SrpDestination> srpDestinations = null;
    @c_2("isActive")
    @a_2
    private Boolean isActive;
    @c_2("banner_list")
    @a_2
    private List<Banner> bannerList = null;
    @c_2("guest")
    @a_2
    private Guest guest;
    @c_2("member")
    @a_2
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
