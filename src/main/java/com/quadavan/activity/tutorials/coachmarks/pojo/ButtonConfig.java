package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One coach-mark button (type next, prev or skip). Serializing it needs every field value,
 * including the textStyles list, to be serializable.
 */
public class ButtonConfig implements Serializable {
    public String type;
    public String text;
    public String backgroundColor;
    public double alpha;
    /** Boxed: null means unset, and unboxing null throws. */
    public Integer textSize;
    public String textColor;
    public List<String> textStyles;
    public String fontName;
    /** Boxed, so a missing action type is null, not 0. */
    public Integer actionType;
    public String deeplinkValue;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public double getAlpha() { return alpha; }
    public void setAlpha(double alpha) { this.alpha = alpha; }
    public Integer getTextSize() { return textSize; }
    public void setTextSize(Integer textSize) { this.textSize = textSize; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public List<String> getTextStyles() { return textStyles; }
    public void setTextStyles(List<String> textStyles) { this.textStyles = textStyles; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public Integer getActionType() { return actionType; }
    public void setActionType(Integer actionType) { this.actionType = actionType; }
    public String getDeeplinkValue() { return deeplinkValue; }
    public void setDeeplinkValue(String deeplinkValue) { this.deeplinkValue = deeplinkValue; }
}
