/*
 * Wraps the registration data so Gson can read it from a top-level object whose single expected
 * key is rewards_registration; the getter returns null if that key is absent.
 */
package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import com.google.gson.annotations.SerializedName;

public class RewardsRegistrationPojo {

    @SerializedName("rewards_registration")
    private RewardsRegistration mRewardsRegistration;

    public RewardsRegistration getRewardsRegistration() {
        return mRewardsRegistration;
    }

    public void setRewardsRegistration(RewardsRegistration rewardsRegistration) {
        mRewardsRegistration = rewardsRegistration;
    }

}
