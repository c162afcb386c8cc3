package com.quadavan.activity.tutorials.coachmarks.pojo;

import java.io.Serializable;

/**
 * Tooltip settings tied to an anchor id. style and panel supply the two arrow colours used by
 * BKToolTipClipper.
 */
public class ToolTipConfig implements Serializable {
    public String name;
    public String subtitle;
    /**
     * arrowPosition and width are boxed, so they are null when absent; check for null before
     * unboxing to an int or float.
     */
    public Integer arrowPosition;
    public String anchorId;
    public Integer width;
    public ToolTipStyle style;
    public TooltipPanel panel;

    public String getAnchorId() {
        return anchorId;
    }

    public void setStyle(ToolTipStyle style) {
        this.style = style;
    }

    public void setPanel(TooltipPanel panel) {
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

    public ToolTipStyle getStyle() {
        return style;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TooltipPanel getPanel() {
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
}
