package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;
import java.util.List;

/** The button row of a coach mark: its colour (used when the arrow is drawn pointing up) and its buttons. */
public class ButtonPanel implements Serializable {
    public String backgroundColor;
    public double alpha;
    public List<ButtonConfig> items;

    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public double getAlpha() { return alpha; }
    public void setAlpha(double alpha) { this.alpha = alpha; }
    public List<ButtonConfig> getItems() { return items; }
    public void setItems(List<ButtonConfig> items) { this.items = items; }
}
