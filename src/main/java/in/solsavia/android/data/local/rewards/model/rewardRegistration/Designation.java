/*
 * Maps a numeric code and a name from JSON, with a selected flag that callers can set after
 * parsing.
 */
package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import com.google.gson.annotations.SerializedName;

public class Designation {

    /**
     * A boxed Long, so it is null when the code key is missing; unlike Country, the code here is
     * numeric.
     */
    @SerializedName("code")
    private Long mCode;
    @SerializedName("name")
    private String mName;
    private boolean selected;

    public Long getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
