/*
 * Holds the parsed rewards configuration: one top-level object whose twelve fields are each a
 * section model or a flag, read and written through plain getters and setters. @Expose marks every
 * field, so all of them take part even when Gson is built to skip unexposed fields. No method
 * checks or derives anything, so each getter returns whatever Gson or a setter last stored, and
 * null for any object section missing from the input.
 */
package in.solsavia.android.data.local.rewards.model;

import com.google.gson.annotations.Expose;

public class RewardsResponse {

	/**
	 * Benefits also appears nested inside RewardsWelcomeBenefits; the two come from separate keys
	 * and nothing here links them.
	 */
	@Expose
	private Benefits benefits;
	@Expose
	private Experience experience;
	@Expose
	private Features features;
	@Expose
	private boolean isNativeFlowEnabled;
	@Expose
	private PrivacyPolicy privacyPolicy;
	@Expose
	private Questions questions;
	@Expose
	private RewardsComplimentaryOffers rewardsComplimentaryOffers;
	@Expose
	private RewardsHome rewardsHome;
	@Expose
	private RewardsInfo rewardsInfo;
	@Expose
	private RewardsWelcomeBenefits rewardsWelcomeBenefits;
	@Expose
	private ShoppingCategories shoppingCategories;
	@Expose
	private Terms terms;

	public Benefits getBenefits() {
		return benefits;
	}

	public Experience getExperience() {
		return experience;
	}

	public Features getFeatures() {
		return features;
	}

	public PrivacyPolicy getPrivacyPolicy() {
		return privacyPolicy;
	}

	public Questions getQuestions() {
		return questions;
	}

	public RewardsComplimentaryOffers getRewardsComplimentaryOffers() {
		return rewardsComplimentaryOffers;
	}

	public RewardsHome getRewardsHome() {
		return rewardsHome;
	}

	public RewardsInfo getRewardsInfo() {
		return rewardsInfo;
	}

	public RewardsWelcomeBenefits getRewardsWelcomeBenefits() {
		return rewardsWelcomeBenefits;
	}

	public ShoppingCategories getShoppingCategories() {
		return shoppingCategories;
	}

	public Terms getTerms() {
		return terms;
	}

	public boolean isNativeFlowEnabled() {
		return isNativeFlowEnabled;
	}

	public void setBenefits(Benefits benefits) {
		this.benefits = benefits;
	}

	public void setExperience(Experience experience) {
		this.experience = experience;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}

	/**
	 * Takes the name nativeFlowEnabled but writes the isNativeFlowEnabled field; renaming the
	 * field would change the JSON key.
	 */
	public void setNativeFlowEnabled(boolean nativeFlowEnabled) {
		isNativeFlowEnabled = nativeFlowEnabled;
	}

	public void setPrivacyPolicy(PrivacyPolicy privacyPolicy) {
		this.privacyPolicy = privacyPolicy;
	}

	public void setQuestions(Questions questions) {
		this.questions = questions;
	}

	public void setRewardsComplimentaryOffers(RewardsComplimentaryOffers rewardsComplimentaryOffers) {
		this.rewardsComplimentaryOffers = rewardsComplimentaryOffers;
	}

	public void setRewardsHome(RewardsHome rewardsHome) {
		this.rewardsHome = rewardsHome;
	}

	public void setRewardsInfo(RewardsInfo rewardsInfo) {
		this.rewardsInfo = rewardsInfo;
	}

	public void setRewardsWelcomeBenefits(RewardsWelcomeBenefits rewardsWelcomeBenefits) {
		this.rewardsWelcomeBenefits = rewardsWelcomeBenefits;
	}

	public void setShoppingCategories(ShoppingCategories shoppingCategories) {
		this.shoppingCategories = shoppingCategories;
	}

	public void setTerms(Terms terms) {
		this.terms = terms;
	}

}
