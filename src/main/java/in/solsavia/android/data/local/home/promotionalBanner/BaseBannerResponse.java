/*
 * Pairs the banner settings for two audiences, read by Gson from the guest and member keys; each
 * field stays null when its key is absent. Every screen class in PromotionalBanner inherits this
 * shape.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseBannerResponse {

    @SerializedName("guest")
    @Expose
    private Guest guest;
    @SerializedName("member")
    @Expose
    private Member member;

    public Guest getGuest() {
        return guest;
    }

    public Member getMember() {
        return member;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public void setMember(Member member) {
        this.member = member;
    }

}
