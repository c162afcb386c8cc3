/*
 * Carries one styled text run of the alert body: the text, its color as a string and a family
 * value. getParsedTextColor turns the color string into an Android color int.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description {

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
     * Parses again on each call; a color string that Color.parseColor does not recognize throws
     * IllegalArgumentException here.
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
