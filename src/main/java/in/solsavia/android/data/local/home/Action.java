package in.solsavia.android.data.local.home;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Realm-stored object whose fields are filled from the "label" and "url" JSON keys.
 */
public class Action extends RealmObject {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * @return The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param label The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }


}
