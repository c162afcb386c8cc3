/*
 * Holds the header title text, its color string and a family, as referenced from Header;
 * getParsedTextColor yields the Android color int.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title {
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
     * Not cached: each call runs Color.parseColor, which takes #RRGGBB, #AARRGGBB or a supported
     * color name and throws IllegalArgumentException otherwise.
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
