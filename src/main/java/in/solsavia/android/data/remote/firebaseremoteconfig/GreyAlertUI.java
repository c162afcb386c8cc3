/*
 * Gathers the parts of the grey alert: a View, a Header with icon, cross-action flag and Title, a
 * SubHeader with flight details, a Body with description and last-updated text, and a list of
 * Action entries. Gson fills each part from the JSON key of the same name.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GreyAlertUI {

    @SerializedName("view")
    @Expose
    private View view;
    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("subHeader")
    @Expose
    private SubHeader subHeader;
    @SerializedName("body")
    @Expose
    private Body body;
    /**
     * Set to null explicitly, so a config with no action key gives a null list rather than an
     * empty one.
     */
    @SerializedName("action")
    @Expose
    private List<Action> action = null;

    public List<Action> getAction() {
        return action;
    }

    public Body getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    public SubHeader getSubHeader() {
        return subHeader;
    }

    public View getView() {
        return view;
    }

    public void setAction(List<Action> action) {
        this.action = action;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setSubHeader(SubHeader subHeader) {
        this.subHeader = subHeader;
    }

    public void setView(View view) {
        this.view = view;
    }

}
