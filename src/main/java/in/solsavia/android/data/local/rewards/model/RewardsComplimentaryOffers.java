package in.solsavia.android.data.local.rewards.model;

public class RewardsComplimentaryOffers {
}
