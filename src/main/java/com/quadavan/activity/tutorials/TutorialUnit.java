/*
 * Serializable holder for one tutorial screen: its id, index, media (image name or URL, GIF flag,
 * video URL) and video timer settings. TutorialParser.parseUnit fills it, and parseUnits collects
 * it into the Tutorial's unit list.
 */
package com.quadavan.activity.tutorials;

import java.io.Serializable;

public class TutorialUnit implements Serializable {

    public String unitId;
    /**
     * The unit's own index key, which may differ from its place in the list; there is no getter,
     * so it is read through this field.
     */
    public int index;
    public int type;
    public String imageName;
    public String imageUrl;
    /**
     * Set through setGif and read through isGif(), which shares the field's name.
     */
    public boolean isGif;
    public String videoUrl;
    /**
     * repeatVideo and showVideoDuration keep the integers read from JSON, without conversion to
     * booleans.
     */
    public int repeatVideo;
    public String timerBGColor;
    public int showVideoDuration;
    public String timerTextColor;

    public String getImageName() {
        return imageName;
    }

    public void setIndex(final int index) {
        this.index = index;
    }


    public void setImageName(final String imageName) {
        this.imageName = imageName;
    }

    public void setGif(final boolean gif) {
        isGif = gif;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRepeatVideo(final int repeatVideo) {
        this.repeatVideo = repeatVideo;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRepeatVideo() {
        return repeatVideo;
    }

    public void setShowVideoDuration(final int showVideoDuration) {
        this.showVideoDuration = showVideoDuration;
    }

    public void setTimerBGColor(final String timerBGColor) {
        this.timerBGColor = timerBGColor;
    }

    public int getShowVideoDuration() {
        return showVideoDuration;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setTimerTextColor(final String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }

    public String getTimerBGColor() {
        return timerBGColor;
    }

    public void setUnitId(final String unitId) {
        this.unitId = unitId;
    }

    public String getTimerTextColor() {
        return timerTextColor;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isGif() {
        return isGif;
    }

    /**
     * Prints only unitId, index, type, imageName and videoUrl; the image URL, the GIF flag and the
     * timer settings are left out.
     */
    @Override
    public String toString() {
        return "BKTutorialUnit{" +
                "unitId='" + unitId + '\'' +
                ", index=" + index +
                ", type=" + type +
                ", imageName='" + imageName + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }

}
