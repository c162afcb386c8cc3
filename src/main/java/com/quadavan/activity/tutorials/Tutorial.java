package com.quadavan.activity.tutorials;

import com.quadavan.activity.tutorials.coachmarks.pojo.TooltipConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A tutorial activity: swipe slides (units, button sections and their settings) or, for
 * tutorialType 2, coach marks (tooltipConfigs); plus what the user did with it while shown.
 */
public class Tutorial implements Serializable {
    public String campaignId, activityId, activityDirPath, videoImage, timerBGColor, timerTextColor;
    public int allUsers, tutorialType, exitMode, exitTime, allowSkipPosition, type, numberOfButtons, showSkipAfter,
            buttonIndex, enableBtnVideo, progressVisibility, videoSetting;
    public boolean roundedCorners, popOver;
    public HashMap<String, Object> inboxVariables = new HashMap<>();
    public List<TooltipConfig> tooltipConfigs;
    public List<TutorialSection> sections;
    public List<TutorialUnit> units;
    /** State while shown: slide showing, furthest slide reached, slide skipped at, video time in ms. */
    public int currentSlide, maxSlide, skippedIndex;
    public long totalDuration, viewDuration;

    public String getCampaignId() { return campaignId; }
    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }
    public String getActivityId() { return activityId; }
    public void setActivityId(String activityId) { this.activityId = activityId; }
    public String getActivityDirPath() { return activityDirPath; }
    public void setActivityDirPath(String activityDirPath) { this.activityDirPath = activityDirPath; }
    public int getAllUsers() { return allUsers; }
    public void setAllUsers(int allUsers) { this.allUsers = allUsers; }
    public int getTutorialType() { return tutorialType; }
    public void setTutorialType(int tutorialType) { this.tutorialType = tutorialType; }
    public HashMap<String, Object> getInboxVariables() { return inboxVariables; }
    public void setInboxVariables(HashMap<String, Object> inboxVariables) { this.inboxVariables = inboxVariables; }
    public List<TooltipConfig> getTooltipConfigs() { return tooltipConfigs; }
    public void setTooltipConfigs(List<TooltipConfig> tooltipConfigs) { this.tooltipConfigs = tooltipConfigs; }
    public List<TutorialSection> getSections() { return sections; }
    public void setSections(List<TutorialSection> sections) { this.sections = sections; }
    public List<TutorialUnit> getUnits() { return units; }
    public void setUnits(List<TutorialUnit> units) { this.units = units; }
    /** 1: countdown and close button, 2 and 3: no close button. */
    public int getExitMode() { return exitMode; }
    public void setExitMode(int exitMode) { this.exitMode = exitMode; }
    /** Seconds before the tutorial closes by itself. */
    public int getExitTime() { return exitTime; }
    public void setExitTime(int exitTime) { this.exitTime = exitTime; }
    /** Seconds before the close button shows. */
    public int getShowSkipAfter() { return showSkipAfter; }
    public void setShowSkipAfter(int showSkipAfter) { this.showSkipAfter = showSkipAfter; }
    public int getAllowSkipPosition() { return allowSkipPosition; }
    public void setAllowSkipPosition(int allowSkipPosition) { this.allowSkipPosition = allowSkipPosition; }
    public boolean isRoundedCorners() { return roundedCorners; }
    public void setRoundedCorners(boolean roundedCorners) { this.roundedCorners = roundedCorners; }
    /** 2: a tap anywhere on a slide acts. */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getNumberOfButtons() { return numberOfButtons; }
    public void setNumberOfButtons(int numberOfButtons) { this.numberOfButtons = numberOfButtons; }
    public boolean isPopOver() { return popOver; }
    public void setPopOver(boolean popOver) { this.popOver = popOver; }
    /** The slide (1-based) from which the buttons show. */
    public int getButtonIndex() { return buttonIndex; }
    public void setButtonIndex(int buttonIndex) { this.buttonIndex = buttonIndex; }
    /** 0: buttons always show from their start slide; else as many buttons as getNumberOfButtons allows. */
    public int getEnableBtnVideo() { return enableBtnVideo; }
    public void setEnableBtnVideo(int enableBtnVideo) { this.enableBtnVideo = enableBtnVideo; }
    /** Placeholder image of a video slide, in the activity's folder. */
    public String getVideoImage() { return videoImage; }
    public void setVideoImage(String videoImage) { this.videoImage = videoImage; }
    public String getTimerBGColor() { return timerBGColor; }
    public void setTimerBGColor(String timerBGColor) { this.timerBGColor = timerBGColor; }
    public String getTimerTextColor() { return timerTextColor; }
    public void setTimerTextColor(String timerTextColor) { this.timerTextColor = timerTextColor; }
    /** 0 shows the progress bar on the first slide. */
    public int getProgressVisibility() { return progressVisibility; }
    /** 1 plays videos muted. */
    public int getVideoSetting() { return videoSetting; }
    public void setCurrentSlide(int currentSlide) { this.currentSlide = currentSlide; }
    public int getMaxSlide() { return maxSlide; }
    public void setMaxSlide(int maxSlide) { this.maxSlide = maxSlide; }
    public int getSkippedIndex() { return skippedIndex; }
    public void setSkippedIndex(int skippedIndex) { this.skippedIndex = skippedIndex; }
    public long getTotalDuration() { return totalDuration; }
    public void setTotalDuration(long totalDuration) { this.totalDuration = totalDuration; }
    public long getViewDuration() { return viewDuration; }
    public void setViewDuration(long viewDuration) { this.viewDuration = viewDuration; }
}
