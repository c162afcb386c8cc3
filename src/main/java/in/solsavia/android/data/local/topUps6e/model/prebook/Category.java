/*
 * Gson-mapped meal category with an integer key and a name stored as a string resource key, plus
 * selection and priority state set by callers. getName resolves the stored key through
 * StringResources on every call.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import util.StringResources;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("key")
    private int mKey;
    @SerializedName("name")
    private String mName;

    /**
     * These default to false and 0 until a caller sets them.
     */
    private boolean selected;
    private int priority;

    /**
     * The argument becomes the resource key for the name, not the numeric key, which is fixed at
     * 11021.
     */
    public Category(String key) {
        setKey(11021);
        setName(key);
    }

    public int getKey() {
        return mKey;
    }

    public void setKey(int key) {
        mKey = key;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return StringResources.getString(mName);
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
