/*
 * Collects the rewards home content as one object that Gson fills, with one field per section:
 * benefits, experience, features, privacy policy, questions, rewards info, shopping categories and
 * terms. Each section stays null when the JSON lacks it, so callers should check a section before
 * reading its title, flag or items. Five of the eight sections share one shape: a title, a boxed
 * isActive flag and an Info list. Experience differs by nesting its Info items inside Card
 * objects.
 */
package in.solsavia.android.data.local.rewards.model;

import com.google.gson.annotations.Expose;

public class RewardsHome {

    @Expose
    private Benefits benefits;
    @Expose
    private Experience experience;
    @Expose
    private Features features;
    @Expose
    private PrivacyPolicy privacyPolicy;
    @Expose
    private Questions questions;
    @Expose
    private RewardsInfo rewardsInfo;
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

    public RewardsInfo getRewardsInfo() {
        return rewardsInfo;
    }

    public ShoppingCategories getShoppingCategories() {
        return shoppingCategories;
    }

    public Terms getTerms() {
        return terms;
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

    public void setPrivacyPolicy(PrivacyPolicy privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public void setRewardsInfo(RewardsInfo rewardsInfo) {
        this.rewardsInfo = rewardsInfo;
    }

    public void setShoppingCategories(ShoppingCategories shoppingCategories) {
        this.shoppingCategories = shoppingCategories;
    }

    public void setTerms(Terms terms) {
        this.terms = terms;
    }
}
