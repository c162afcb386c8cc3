/*
 * Top-level Gson mapping of the prebook payload, holding separate lists of preferences, cuisines,
 * meal times, meals and categories, each under its own JSON key. It only carries these lists:
 * getters return the stored list objects, and each list is null when its key is absent.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrebookModel {

    @SerializedName("preference")
    private List<Preference> mPreference;

    @SerializedName("cusine")
    private List<Cusine> mCusine;
    @SerializedName("mealTime")
    private List<MealTime> mMealTime;
    @SerializedName("meals")
    private List<Meal> mMeals;

    /**
     * Category has no no-argument constructor, so Gson creates these elements without running
     * Category(String), and mKey comes only from the JSON.
     */
    @SerializedName("category")
    private List<Category> mCategory;

    public List<Category> getCategory() {
        return mCategory;
    }

    public void setCategory(List<Category> category) {
        mCategory = category;
    }

    public List<Cusine> getCusine() {
        return mCusine;
    }

    public void setCusine(List<Cusine> cusine) {
        mCusine = cusine;
    }

    public List<Meal> getMeals() {
        return mMeals;
    }

    public void setMeals(List<Meal> meals) {
        mMeals = meals;
    }


    /**
     * The meal time accessors keep the m prefix, unlike the others, so callers use getmMealTime
     * and setmMealTime.
     */
    public List<MealTime> getmMealTime() {
        return mMealTime;
    }

    public void setmMealTime(List<MealTime> mealTime) {
        mMealTime = mealTime;
    }


    public List<Preference> getPreference() {
        return mPreference;
    }

    public void setPreference(List<Preference> preference) {
        mPreference = preference;
    }


}
