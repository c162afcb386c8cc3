/*
 * Describes one inbox entry as shown in a list: title, subtitle, a count, a URL, free-form extras
 * and an optional MessageDetails with the full content. Fields are public, and the accessors read
 * or store them directly.
 */
package com.quadavan.activity.visualinbox.pojos;

import java.util.HashMap;

public class MessageInfo {
    public String title;
    public String subtitle;
    public int count;
    public String url;
    public HashMap<String, Object> extras;
    /**
     * Null until setDetails is called, so callers of getDetails must handle null.
     */
    public MessageDetails details = null;
    /**
     * Starts false, so a new entry counts as unread until setRead(true) is called.
     */
    public boolean read = false;

    public MessageDetails getDetails() {
        return details;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public void setDetails(MessageDetails details) {
        this.details = details;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Keeps the caller's map itself rather than a copy.
     */
    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }
    public void setRead(boolean read) {
        this.read = read;
    }
    public String getUrl() {
        return url;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public HashMap<String, Object> getExtras() {
        return extras;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public int getCount() {
        return count;
    }
    public String getTitle() {
        return title;
    }
    public boolean isRead() {
        return read;
    }

}
