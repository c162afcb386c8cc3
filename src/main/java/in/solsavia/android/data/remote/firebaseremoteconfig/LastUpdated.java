/*
 * Carries the last-updated line of the alert body as text, a color string and a family.
 * getParsedTextColor is the only method that does more than a plain get or set.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastUpdated {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("textColor")
    @Expose
    private String textColor;
    @SerializedName("family")
    @Expose
    private String family;

    public String getFamily() {
        return family;
    }

    /**
     * Parses on every call; for example, #80FFFFFF keeps its 0x80 alpha, giving half-transparent
     * white.
     */
    public int getParsedTextColor() {
        return  Color.parseColor(getTextColor());
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
