/*
 * Holds the flight-info line of the alert sub-header as text, a color string and a family, and
 * converts the color into an Android color int on request.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightInfo {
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
     * No caching: each call runs Color.parseColor, so #333333 yields 0xFF333333 every time, and a
     * malformed value throws IllegalArgumentException.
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
