package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;

/** One coach mark: the view it points at, its border, optional image, text style and buttons. */
public class TooltipConfig implements Serializable {
    public String targetId;
    public String borderColor;
    /** Tooltip top as a percentage of the screen height when no anchor is found; boxed, so it is null when absent. */
    public Integer yPercentage;
    public String imageUrl;
    /** 1 still image, 2 animated image; boxed, so it is null when absent. */
    public Integer imageType;
    public ContentStyle contentStyle;
    public ButtonPanel buttonPanel;

    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getBorderColor() { return borderColor; }
    public void setBorderColor(String borderColor) { this.borderColor = borderColor; }
    public Integer getYPercentage() { return yPercentage; }
    public void setYPercentage(Integer yPercentage) { this.yPercentage = yPercentage; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getImageType() { return imageType; }
    public void setImageType(Integer imageType) { this.imageType = imageType; }
    public ContentStyle getContentStyle() { return contentStyle; }
    public void setContentStyle(ContentStyle contentStyle) { this.contentStyle = contentStyle; }
    public ButtonPanel getButtonPanel() { return buttonPanel; }
    public void setButtonPanel(ButtonPanel buttonPanel) { this.buttonPanel = buttonPanel; }
}
