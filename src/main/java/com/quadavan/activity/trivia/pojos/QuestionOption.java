package com.quadavan.activity.trivia.pojos;

import java.io.Serializable;

/** One answer of a trivia question: its text or image, whether it is right, and its state on screen. */
public class QuestionOption implements Serializable {
    public String optionId = "", text = "", imageFileName = "", imageUrl = "";
    public boolean correct, selected, highlighted;

    public String getImageFileName() { return imageFileName; }
    public String getImageUrl() { return imageUrl; }
    public boolean isCorrect() { return correct; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
}
