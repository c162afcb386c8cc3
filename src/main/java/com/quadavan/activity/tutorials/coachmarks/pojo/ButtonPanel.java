/*
 * Holds a footer panel's background colour, opacity and list of ButtonConfig items as a
 * serializable bean; getBackgroundColor and getAlpha read the same two fields as getColorHex and
 * getOpacity.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;
import java.util.List;

public class ButtonPanel implements Serializable {
    public String colorHex;
    public double opacity;
    /**
     * Null until setItems is called; nothing here creates an empty list.
     */
    public List<ButtonConfig> items;
    public String getColorHex() {
        return colorHex;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setItems(List<ButtonConfig> items) {
        this.items = items;
    }

    public List<ButtonConfig> getItems() {
        return items;
    }

    public double getOpacity() {
        return opacity;
    }

    /** The parser keeps "bgColor" in colorHex, "opacity" in opacity. */
    public String getBackgroundColor() { return colorHex; }
    public double getAlpha() { return opacity; }
}
