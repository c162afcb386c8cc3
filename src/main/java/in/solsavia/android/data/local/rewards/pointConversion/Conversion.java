package in.solsavia.android.data.local.rewards.pointConversion;

import com.google.gson.annotations.Expose;

/**
 * Four boxed conversion values, one per field below. Each is a Double, so an unset field reads as
 * null. Callers that unbox into a double must check for null first.
 */
public class Conversion {

    @Expose
    private Double guest;
    @Expose
    private Double loyaltyBase;
    @Expose
    private Double loyaltyMember;
    @Expose
    private Double member;

    /**
     * 
     * @return
     *     The guest
     */
    public Double getGuest() {
        return guest;
    }

    /**
     * 
     * @return
     *     The loyaltyBase
     */
    public Double getLoyaltyBase() {
        return loyaltyBase;
    }

    /**
     * 
     * @return
     *     The loyaltyMember
     */
    public Double getLoyaltyMember() {
        return loyaltyMember;
    }

    /**
     * 
     * @return
     *     The member
     */
    public Double getMember() {
        return member;
    }

    /**
     * 
     * @param guest
     *     The guest
     */
    public void setGuest(Double guest) {
        // Accepts null, which leaves the value unset again.
        this.guest = guest;
    }

    /**
     * 
     * @param loyaltyBase
     *     The loyaltyBase
     */
    public void setLoyaltyBase(Double loyaltyBase) {
        this.loyaltyBase = loyaltyBase;
    }

    /**
     * 
     * @param loyaltyMember
     *     The loyaltyMember
     */
    public void setLoyaltyMember(Double loyaltyMember) {
        this.loyaltyMember = loyaltyMember;
    }

    /**
     * 
     * @param member
     *     The member
     */
    public void setMember(Double member) {
        this.member = member;
    }

}
