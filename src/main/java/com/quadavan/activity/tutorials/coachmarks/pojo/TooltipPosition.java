package com.quadavan.activity.tutorials.coachmarks.pojo;

/** Where a tooltip goes: below or above its anchor, at screen y, and whether an anchor was found. */
public class TooltipPosition {
    public final boolean belowAnchor;
    public final int y;
    public final boolean anchor;

    public TooltipPosition(boolean belowAnchor, int y, boolean anchor) {
        this.belowAnchor = belowAnchor;
        this.y = y;
        this.anchor = anchor;
    }

    public boolean isBelowAnchor() { return belowAnchor; }
    public int getY() { return y; }
    public boolean hasAnchor() { return anchor; }
}
