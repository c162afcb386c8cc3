/*
 * Serializable settings for one tooltip: title, subtitle, arrow position, anchor id, width,
 * content style and button panel. A second set of getters reads the same fields under other names.
 * The object therefore serves two shapes of data, and one setter changes both readings, e.g.
 * setSubtitle also changes getBorderColor.
 */
package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;

public class TooltipConfig implements Serializable {
    public String name;
    public String subtitle;
    /**
     * These boxed fields may be null, and a caller unboxing them gets a NullPointerException.
     */
    public Integer arrowPosition;
    public String anchorId;
    public Integer width;
    public ContentStyle style;
    public ButtonPanel panel;

    public String getAnchorId() {
        return anchorId;
    }

    public void setStyle(ContentStyle style) {
        this.style = style;
    }

    public void setPanel(ButtonPanel panel) {
        this.panel = panel;
    }

    public void setArrowPosition(Integer arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ContentStyle getStyle() {
        return style;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ButtonPanel getPanel() {
        return panel;
    }

    public Integer getArrowPosition() {
        return arrowPosition;
    }

    public Integer getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    /** The parser keeps "borderColor" in subtitle, "position" in arrowPosition, "bgImage" in anchorId and "scaleType" in width. */
    public String getBorderColor() { return subtitle; }
    public Integer getYPercentage() { return arrowPosition; }
    public String getImageUrl() { return anchorId; }
    public Integer getImageType() { return width; }
    /**
     * These two are plain aliases of getStyle and getPanel.
     */
    public ContentStyle getContentStyle() { return style; }
    public ButtonPanel getButtonPanel() { return panel; }
}
