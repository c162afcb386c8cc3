/*
 * Holds one inbox activity's display and tracking data as a serializable bean with public fields
 * plus getters and setters. BKInboxChildRow picks one of these from a campaign's list. It checks
 * readState to choose between opening the activity and showing an already-read dialog, then hands
 * the activity to ActivityManager. Accessors only copy values in and out; nothing is validated or
 * derived, so callers may also read and write the public fields directly.
 */
package com.quadavan.inbox.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class InboxActivity implements Serializable {
    public int priority;
    public int status;
    public int height;
    /**
     * Counters start at 0 and display strings at empty text, so a fresh instance shows blanks.
     * Fields without initializers (priority, status, height, totalCount and the label, url, body,
     * subtitle, footer, requestId and key strings) start at 0 or null.
     */
    public int lastEvent = 0;
    public int duration = 0;
    public int clickCount = 0;
    public String message = "";
    public String buttonText = "";
    public String caption = "";
    public String imageUrl = "";
    /**
     * Integer read marker, separate from the boolean read field below. BKInboxChildRow treats only
     * the value 1 as already read, so calling setRead does not change that check.
     */
    public int readState = 0;
    /**
     * Holds whatever list reference setTagList received; it stays null until set.
     */
    public ArrayList<String> tagList;
    public String label;
    public String url;
    public String body;
    public String subtitle;
    public String footer;
    public String requestId;
    public String key;
    public int totalCount;
    public int index = 0;
    public boolean read = false;

    /**
     * Optional link to the parsed InboxItem; null until setItem is called.
     */
    public InboxItem item;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public InboxItem getItem() {
        return item;
    }

    public int getLastEvent() {
        return lastEvent;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getBody() {
        return body;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getFooter() {
        return footer;
    }

    public int getPriority() {
        return priority;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Reports the boolean read flag only; readState is not consulted here.
     */
    public boolean isRead() {
        return read;
    }

    public String getMessage() {
        return message;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setItem(InboxItem item) {
        this.item = item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getTagList.
     */
    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCaption() {
        return caption;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<String> getTagList() {
        return tagList;
    }

    public void setLastEvent(int lastEvent) {
        this.lastEvent = lastEvent;
    }

    /**
     * key has no getter; it is reachable only through the public field.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public int getReadState() {
        return readState;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
