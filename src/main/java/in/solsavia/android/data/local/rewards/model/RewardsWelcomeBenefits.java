package in.solsavia.android.data.local.rewards.model;

import kb.a_2;

/**
 * Holds a single Benefits object, which is null until set.
 */
public class RewardsWelcomeBenefits {

    @a_2
    private Benefits benefits;

    public Benefits getBenefits() {
        return benefits;
    }

    public void setBenefits(Benefits benefits) {
        this.benefits = benefits;
    }

}
