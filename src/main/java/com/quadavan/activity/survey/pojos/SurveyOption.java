package com.quadavan.activity.survey.pojos;

import java.io.Serializable;

/** One option of a survey question: text, image, slider range and the user's choice or typed text. */
public class SurveyOption implements Serializable, Cloneable {
    public String optionId = "", optionText = "", explanation = "", editHint = "", imageUrl = "", minLabel = "", maxLabel = "";
    public long bitValue;
    public int minValue, maxValue;
    public float selectedValue;
    public boolean selected, freeForm, answered;

    public String getOptionId() { return optionId; }
    public String getOptionText() { return optionText; }
    /** The text typed for this option (free form or reason). */
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public String getEditHint() { return editHint; }
    public String getImageUrl() { return imageUrl; }
    public String getMinLabel() { return minLabel; }
    public String getMaxLabel() { return maxLabel; }
    public long getBitValue() { return bitValue; }
    public int getMinValue() { return minValue; }
    public int getMaxValue() { return maxValue; }
    /** The chosen value: slider position, rating or NPS score. */
    public float getSelectedValue() { return selectedValue; }
    public void setSelectedValue(float selectedValue) { this.selectedValue = selectedValue; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean hasFreeForm() { return freeForm; }
    public void setAnswered(boolean answered) { this.answered = answered; }

    @Override
    public SurveyOption clone() throws CloneNotSupportedException { return (SurveyOption) super.clone(); }
}
