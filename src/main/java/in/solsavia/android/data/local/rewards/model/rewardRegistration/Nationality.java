/*
 * Maps a string code and name from JSON, shaped like Country, with a selected flag that callers
 * set after parsing.
 */
package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import com.google.gson.annotations.SerializedName;

public class Nationality {

    @SerializedName("code")
    private String mCode;
    @SerializedName("name")
    private String mName;
    /**
     * Not mapped by SerializedName, so it stays false unless a selected key is present or
     * setSelected is called.
     */
    private boolean selected;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
