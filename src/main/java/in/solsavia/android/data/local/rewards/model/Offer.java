/*
 * Models an offers section as Gson parses it: a title, a type string, a boxed isActive flag and a
 * list of Info items. Each is left null when its key is missing from the JSON.
 */
package in.solsavia.android.data.local.rewards.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Offer {

    @Expose
    private List<Info> info;

    @Expose
    private Boolean isActive;

    /**
     * Unlike the other section classes here, this one carries its own type string, read from the
     * JSON key "type".
     */
    @Expose
    private String type;

    @Expose
    private String title;

    public List<Info> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}
