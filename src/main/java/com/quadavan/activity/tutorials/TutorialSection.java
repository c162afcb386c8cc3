/*
 * Serializable holder for one tutorial section's text, style and link, filled field by field by
 * TutorialParser.parseSection. The style flags bold, italic, underline and roundedCorners stay as
 * the integers read from JSON. Fields are public as well as reachable through the accessors.
 */
package com.quadavan.activity.tutorials;

import java.io.Serializable;

public class TutorialSection implements Serializable{


    /**
     * Value of the section's position key as parsed; there is no getter, so it is read through the
     * field.
     */
    public int position;
    public String backgroundColor;
    public String fontColor;
    public int fontSize;
    public int bold;
    public int italic;
    public int underline;
    public String title;
    public String linkType;
    /**
     * Holds android-url, or android_key_value when android-url was null or empty.
     */
    public String androidUrl;
    public String elementId;
    /**
     * Kept as the raw integer, unlike Tutorial, where parseTutorial turns its roundedCorners value
     * into a boolean by comparing it to 1.
     */
    public int roundedCorners;


    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setAndroidUrl(final String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setFontSize(final int fontSize) {
        this.fontSize = fontSize;
    }

    public void setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getElementId() {
        return elementId;
    }

    public void setItalic(final int italic) {
        this.italic = italic;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setElementId(final String elementId) {
        this.elementId = elementId;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(final String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setRoundedCorners(final int roundedCorners) {
        this.roundedCorners = roundedCorners;
    }

    public void setLinkType(final String linkType) {
        this.linkType = linkType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setUnderline(final int underline) {
        this.underline = underline;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    public String getTitle() {
        return title;
    }

    public int getBold() {
        return bold;
    }

    public int getItalic() {
        return italic;
    }

    public int getUnderline() {
        return underline;
    }

    /**
     * Leaves out elementId and roundedCorners, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "BKTutorialSection{" +
                "position=" + position +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", fontSize=" + fontSize +
                ", bold=" + bold +
                ", italic=" + italic +
                ", underline=" + underline +
                ", title='" + title + '\'' +
                ", linkType='" + linkType + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                '}';
    }
}
