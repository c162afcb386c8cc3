/*
 * Holds one screen tip's content, styling, closing, animation and shadow settings together with
 * its tags. Every field is public and has a reading getter, and takenFlag is the one value that
 * also has a setter.
 */
package com.quadavan.activity.screenTips.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/** One screen tip: its text and look, when it closes, its tags, and whether it was taken (1). */
public class ScreenTipItem implements Serializable {
    public String tipId = "";
    public String text = "";
    public String textColor = "";
    public int textSize;
    public String fontName = "";
    public String gravity = "";
    public ArrayList<String> textStyles = new ArrayList<>();
    public String backgroundColor = "";
    /**
     * alpha starts at 1 while shadowAlpha and the other numbers start at 0, so an item built
     * without these values keeps alpha at 1.
     */
    public float alpha = 1f;
    public int tipStyle;
    public int closeType;
    public int duration;
    public int animationType;
    public int changePosition;
    public int shadowStyle;
    public String shadowColor = "";
    public float shadowAlpha;
    public ArrayList<Integer> shadowOffsets = new ArrayList<>();
    /**
     * Lists and strings start empty, never null unless reassigned, so callers can loop over tags
     * or shadowOffsets without a null check.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public int takenFlag;

    public String getTipId() { return tipId; }
    public String getText() { return text; }
    public String getTextColor() { return textColor; }
    public int getTextSize() { return textSize; }
    public String getFontName() { return fontName; }
    public String getGravity() { return gravity; }
    public ArrayList<String> getTextStyles() { return textStyles; }
    public String getBackgroundColor() { return backgroundColor; }
    public float getAlpha() { return alpha; }
    public int getTipStyle() { return tipStyle; }
    public int getCloseType() { return closeType; }
    public int getDuration() { return duration; }
    public int getAnimationType() { return animationType; }
    public int getChangePosition() { return changePosition; }
    public int getShadowStyle() { return shadowStyle; }
    public String getShadowColor() { return shadowColor; }
    public float getShadowAlpha() { return shadowAlpha; }
    public ArrayList<Integer> getShadowOffsets() { return shadowOffsets; }
    public ArrayList<String> getTags() { return tags; }
    public int getTakenFlag() { return takenFlag; }
    public void setTakenFlag(int takenFlag) { this.takenFlag = takenFlag; }
}
