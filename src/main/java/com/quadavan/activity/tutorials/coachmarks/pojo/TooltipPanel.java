package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Colour settings plus the list of steps. The colour is used when the arrow is drawn with
 * pointsDown false.
 */
public class TooltipPanel implements Serializable {
    public String colorHex;
    public double opacity;
    public List<CoachMarkDetails> items;
    public String getColorHex() {
        return colorHex;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setItems(List<CoachMarkDetails> items) {
        this.items = items;
    }

    public List<CoachMarkDetails> getItems() {
        return items;
    }

    public double getOpacity() {
        return opacity;
    }
}
