/*
 * Holds the privacy policy section of the rewards content: a title, a list of Info items and a
 * boxed isActive flag, all null until Gson sets them from JSON.
 */
package in.solsavia.android.data.local.rewards.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class PrivacyPolicy {
    @Expose
    private List<Info> info;
    @Expose
    private Boolean isActive;
    @Expose
    private String title;

    public List<Info> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
