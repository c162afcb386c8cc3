/*
 * Models a titled section with a list of Info entries and an on/off flag, read by Gson from the
 * rewards response.
 */
package in.solsavia.android.data.local.rewards.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ShoppingCategories {

    @Expose
    private List<Info> info;
    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing it into a boolean would
     * then throw.
     */
    @Expose
    private Boolean isActive;
    @Expose
    private String title;

    public List<Info> getInfo() {
        return info;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getTitle() {
        return title;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
