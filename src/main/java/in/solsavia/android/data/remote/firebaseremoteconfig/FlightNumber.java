/*
 * Holds the flight-number line of the alert sub-header, with the same text, color-string and
 * family fields as FlightInfo.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightNumber {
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
     * Turns textColor into a packed ARGB int; a six-digit value gets full alpha, so #1A73E8
     * becomes 0xFF1A73E8. Unknown strings throw IllegalArgumentException.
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
