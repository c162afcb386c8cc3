package com.quadavan.activity.opinionpoll.pojos;

import java.io.Serializable;

/** One answer of an opinion poll and how many users chose it. */
public class OpinionOption implements Serializable {
    public String optionId = "", text = "";
    public int voteCount;
    public boolean selected;

    public String getOptionId() { return optionId; }
    public String getText() { return text; }
    public int getVoteCount() { return voteCount; }
    public void setVoteCount(int voteCount) { this.voteCount = voteCount; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
