/*
 * Gson-mapped meal offer: an ssr code, integer lists for category, cuisine and meal time, string
 * preferences, promo and ingredient text, a Restriction and a special-meal flag. Getters return
 * the stored references, and the list fields stay null when their keys are missing, so callers
 * must check before iterating.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Meal {

    /**
     * The m-prefixed fields map to unprefixed JSON keys through their annotations.
     */
    @SerializedName("ssrcode")
    private String mSsrcode;
    /**
     * Holds integer keys rather than Category objects, as mCusine does rather than Cusine objects.
     */
    @SerializedName("category")
    private List<Integer> mCategory;
    @SerializedName("promo")
    private String mPromo;
    @SerializedName("preference")
    private List<String> mPreference;
    @SerializedName("ingredients")
    private String mIngredients;
    @SerializedName("cusine")
    private List<Integer> mCusine;

    public int getMealTypeCount() {
        return mealTypeCount;
    }

    public void setMealTypeCount(int mealTypeCount) {
        this.mealTypeCount = mealTypeCount;
    }

    /**
     * Starts at 0 until setMealTypeCount is called; nothing in this class computes it.
     */
    private int mealTypeCount;

    public Restriction getRestriction() {
        return restriction;
    }

    public void setRestriction(Restriction restriction) {
        this.restriction = restriction;
    }

    /**
     * Nested object parsed with Restriction's own mapping, and null when the key is absent.
     */
    @SerializedName("restriction")

    private Restriction restriction;

    public boolean isSpecialMeal() {
        return specialMeal;
    }

    public void setSpecialMeal(boolean specialMeal) {
        this.specialMeal = specialMeal;
    }

    /**
     * Read from the "isSpecialMeal" key. Because it is a primitive, it stays false when that key
     * is missing.
     */
    @SerializedName("isSpecialMeal")

    private boolean specialMeal;


    public List<Integer> getMealTime() {
        return mealTime;
    }

    public void setMealTime(List<Integer> mealTime) {
        this.mealTime = mealTime;
    }

    /**
     * Holds Integer values, while MealTime objects carry Long keys.
     */
    @SerializedName("mealTime")

    private List<Integer> mealTime;


    public String getSsrcode() {
        return mSsrcode;
    }

    public void setSsrcode(String ssrcode) {
        mSsrcode = ssrcode;
    }

    public List<Integer> getCategory() {
        return mCategory;
    }

    public void setCategory(List<Integer> category) {
        mCategory = category;
    }

    public String getPromo() {
        return mPromo;
    }

    public void setPromo(String promo) {
        mPromo = promo;
    }

    public List<String> getPreference() {
        return mPreference;
    }

    public void setPreference(List<String> preference) {
        mPreference = preference;
    }

    public String getIngredients() {
        return mIngredients;
    }

    public void setIngredients(String ingredients) {
        mIngredients = ingredients;
    }

    public List<Integer> getCusine() {
        return mCusine;
    }

    public void setCusine(List<Integer> cusine) {
        mCusine = cusine;
    }
}
