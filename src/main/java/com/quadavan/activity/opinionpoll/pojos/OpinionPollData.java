/*
 * Holds a poll's texts, options and display flags, plus the progress state changed through the
 * setters (full screen, option chosen, status); the fields are public, so they can also be
 * assigned directly.
 */
package com.quadavan.activity.opinionpoll.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/** An opinion poll: its question, options and settings, and where the user is in it. */
public class OpinionPollData implements Serializable {
    /**
     * Texts start empty rather than null, so views can show them without a null check unless a
     * caller assigns null.
     */
    public String question = "", skipButtonText = "", submitButtonText = "", thankYouMessage = "";
    public ArrayList<OpinionOption> options = new ArrayList<>();
    /** OpinionGraphType value: bar, else pie. */
    public int graphType;
    /**
     * All flags start false; only fullScreen and optionSelected have setters, and the rest are
     * read through getters.
     */
    public boolean fullScreenEnabled, fullScreen, expandedLayout, roundedButton, skipVisible, optionSelected;
    /** 0 open, 1 an option was chosen (results next), 2 results dismissed. */
    public int status;

    public String getQuestion() { return question; }
    public String getSkipButtonText() { return skipButtonText; }
    public String getSubmitButtonText() { return submitButtonText; }
    public String getThankYouMessage() { return thankYouMessage; }
    /**
     * Returns the live list, so vote counts or selections changed by one caller are seen by every
     * holder of this object.
     */
    public ArrayList<OpinionOption> getOptions() { return options; }
    public int getGraphType() { return graphType; }
    public boolean isFullScreenEnabled() { return fullScreenEnabled; }
    public boolean isFullScreen() { return fullScreen; }
    public void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
    public boolean isExpandedLayout() { return expandedLayout; }
    public boolean isRoundedButton() { return roundedButton; }
    public boolean isSkipVisible() { return skipVisible; }
    public boolean hasSelectedOption() { return optionSelected; }
    public void setOptionSelected(boolean optionSelected) { this.optionSelected = optionSelected; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
