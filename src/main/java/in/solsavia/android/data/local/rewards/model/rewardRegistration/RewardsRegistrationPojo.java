package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import kb.c_2;

public class RewardsRegistrationPojo {

    /**
     * This annotation key is snake_case, while the keys inside RewardsRegistration are camelCase.
     * Renaming the field does not change the key.
     */
    @c_2("rewards_registration")
    private RewardsRegistration mRewardsRegistration;

    public RewardsRegistration getRewardsRegistration() {
        return mRewardsRegistration;
    }

    public void setRewardsRegistration(RewardsRegistration rewardsRegistration) {
        mRewardsRegistration = rewardsRegistration;
    }

}
