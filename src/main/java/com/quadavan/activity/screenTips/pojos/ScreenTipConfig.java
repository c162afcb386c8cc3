package com.quadavan.activity.screenTips.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/** A screen-tips activity: its tips, and how one is picked (by tag, in order, or at random). */
public class ScreenTipConfig implements Serializable {
    /** 1: the tip whose tags hold the requested tag; otherwise by randomMode. */
    public int displayMode;
    /** 0: the first tip not yet taken; otherwise a random one. */
    public int randomMode;
    public ArrayList<ScreenTipItem> screenTips = new ArrayList<>();

    public int getDisplayMode() {
        return displayMode;
    }

    public int getRandomMode() {
        return randomMode;
    }

    public ArrayList<ScreenTipItem> getScreenTips() {
        return screenTips;
    }
}
