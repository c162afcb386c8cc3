/*
 * Wraps one Benefits section so it arrives under its own key; the getter returns null when that
 * key is missing.
 */
package in.solsavia.android.data.local.rewards.model;

import com.google.gson.annotations.Expose;

public class RewardsWelcomeBenefits {

    @Expose
    private Benefits benefits;

    public Benefits getBenefits() {
        return benefits;
    }

    public void setBenefits(Benefits benefits) {
        this.benefits = benefits;
    }

}
