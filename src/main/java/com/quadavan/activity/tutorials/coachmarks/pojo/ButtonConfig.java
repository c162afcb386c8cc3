/*
 * Holds one coach-mark step (title, description, duration, icon, anchor id, bullet points, button
 * text, position and image URL) as a serializable bean of public fields with getters and setters.
 * The same ten fields also carry a footer button, read and written through the alias accessors at
 * the end, so a step accessor and its alias always see one value. Nothing is set at construction:
 * the object fields start null and duration starts at 0.0.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;
import java.util.List;

public class ButtonConfig implements Serializable {
    public String stepId;
    public String title;
    public String description;
    public double duration;
    /**
     * Boxed, so it stays null until set; a caller that unboxes getIconResId or getTextSize into an
     * int throws NullPointerException while it is unset.
     */
    public Integer iconResId;
    public String anchorId;
    public List<String> bulletPoints;
    public String buttonText;
    /**
     * Also boxed and null until set, so getActionType can return null as well.
     */
    public Integer position;
    public String imageUrl;

    public Integer getPosition() {
        return position;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }


    public void setPosition(Integer position) {
        this.position = position;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setBulletPoints(List<String> bulletPoints) {
        this.bulletPoints = bulletPoints;
    }


    public String getDescription() {
        return description;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public List<String> getBulletPoints() {
        return bulletPoints;
    }

    public double getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getStepId() {
        return stepId;
    }

    /** A footer button: the parser keeps "type" in stepId, "text" in title, "bgColor" in description, "opacity" in
     * duration, "fontSize" in iconResId, "fontColor" in anchorId, "fontStyle" in bulletPoints, "fontName" in buttonText,
     * "actionType" in position and the link in imageUrl. */
    public String getType() { return stepId; }
    public String getText() { return title; }
    /**
     * Writes title, so setting a button's text replaces any step title held in the same object,
     * and getTitle returns it afterwards.
     */
    public void setText(String text) { this.title = text; }
    public String getBackgroundColor() { return description; }
    public void setBackgroundColor(String color) { this.description = color; }
    /**
     * Opacity is the double kept in duration; it reads 0.0 when the parser never set it, since a
     * double field starts at zero.
     */
    public double getAlpha() { return duration; }
    public Integer getTextSize() { return iconResId; }
    public void setTextSize(Integer textSize) { this.iconResId = textSize; }
    public String getTextColor() { return anchorId; }
    public void setTextColor(String color) { this.anchorId = color; }
    public List<String> getTextStyles() { return bulletPoints; }
    public String getFontName() { return buttonText; }
    public Integer getActionType() { return position; }
    public String getDeeplinkValue() { return imageUrl; }
}
