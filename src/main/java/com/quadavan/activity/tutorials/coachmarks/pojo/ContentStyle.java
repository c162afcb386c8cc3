/*
 * Holds the text style of a coach-mark content block (colour, opacity, text size, font file, font
 * name and title) as a serializable bean with plain getters and setters. getBackgroundColor and
 * getAlpha are aliases over colorHex and opacity, so a write through either setter shows through
 * both names.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;

public class ContentStyle implements Serializable {
    public String colorHex;
    public double opacity;
    /**
     * Boxed: null until setTextSize runs, so a caller that unboxes it must check it first.
     */
    public Integer textSize;
    public String fontFile;
    public String fontName;
    public String title;


    public String getColorHex() {
        return colorHex;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public String getTitle() {
        return title;
    }

    public String getFontFile() {
        return fontFile;
    }

    /** The parser keeps "bgColor" in colorHex, "opacity" in opacity. */
    public String getBackgroundColor() { return colorHex; }
    public double getAlpha() { return opacity; }
}
