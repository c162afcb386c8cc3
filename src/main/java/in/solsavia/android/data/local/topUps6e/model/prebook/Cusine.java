/*
 * Gson-mapped cuisine entry with an Integer key, a name held as a string resource key, a selection
 * flag and a meal type count. getName and the getKey(String) overload both resolve strings through
 * StringResources, and getMealTypeCount returns the count as text.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import util.StringResources;

import com.google.gson.annotations.SerializedName;

public class Cusine {

    @SerializedName("key")
    private Integer mKey;

    @SerializedName("name")
    private String mName;

    private int mealTypeCount;

    /**
     * Concatenation gives the decimal text of the int; for example, 3 becomes "3".
     */
    public String getMealTypeCount() {
        return mealTypeCount +"";
    }

    public void setMealTypeCount(int mealTypeCount) {
        this.mealTypeCount = mealTypeCount;
    }



    private boolean selected;

    public Integer getKey() {
        return mKey;
    }

    public void setKey(Integer key) {
        mKey = key;
    }

    public String getName() {
        return StringResources.getString(mName);
    }

    /**
     * Overload that ignores mKey and resolves whatever key it is given.
     */
    public String getKey(String key) {
        return StringResources.getString(key);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
