package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;

/**
 * Text and background of a coach mark's content. backgroundColor must be accepted by
 * Color.parseColor; alpha multiplies that colour's alpha, where 1 keeps it unchanged.
 */
public class ContentStyle implements Serializable {
    public String title;
    public String backgroundColor;
    public double alpha;
    /** Boxed, so it is null when unset, and unboxing it then throws. */
    public Integer textSize;
    public String fontName;
    public String textAlignment;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public double getAlpha() { return alpha; }
    public void setAlpha(double alpha) { this.alpha = alpha; }
    public Integer getTextSize() { return textSize; }
    public void setTextSize(Integer textSize) { this.textSize = textSize; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public String getTextAlignment() { return textAlignment; }
    public void setTextAlignment(String textAlignment) { this.textAlignment = textAlignment; }
}
