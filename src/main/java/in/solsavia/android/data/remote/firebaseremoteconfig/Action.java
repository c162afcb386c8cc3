/*
 * Describes one action of a remote-config alert: text, a target and a url, plus text and
 * background colors. The colors are kept as strings and turned into Android color ints on request.
 * The parsed getters call Color.parseColor on every call and cache nothing.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("textColor")
    @Expose
    private String textColor;

    @SerializedName("bgColor")
    @Expose
    private String bgColor;

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Accepts #RRGGBB, #AARRGGBB or a named color; for example, #FF0000 gives 0xFFFF0000 with full
     * alpha. An unrecognized string makes Color.parseColor throw IllegalArgumentException, which
     * this method does not catch.
     */
    public int getParsedBgColor() {
        return  Color.parseColor(getBgColor());
    }

    public int getParsedTextColor() {
        return  Color.parseColor(getTextColor());
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUrl() {
        return url;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
