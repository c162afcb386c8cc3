/*
 * Holds the content of one inbox message: text fields, a list of items, tags, timing values and a
 * priority. All fields are public, and the accessors only read or store them with no checks or
 * copies. label, category, expiry, imageUrl and actionUrl have setters but no getters, so they are
 * read through the fields.
 */
package com.quadavan.activity.visualinbox.pojos;

import java.util.ArrayList;

public class MessageDetails {
    public String status;
    public String label;
    public String locale;
    public String title;
    public ArrayList<String> items;
    public String category;
    /**
     * timestamp, expiry and priority are boxed, so they stay null until set; unboxing
     * getTimestamp() or getPriority() into a primitive while it is null throws
     * NullPointerException.
     */
    public Long timestamp;
    public Long expiry;
    public Integer priority;
    public String imageUrl;
    public String body;
    public String footer;
    public String actionUrl;
    public String icon;
    public ArrayList<String> tags;

    public String getIcon() {
        return icon;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show up here; setTags does
     * the same.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
    public ArrayList<String> getItems() {
        return items;
    }
    public void setExpiry(Long expiry) {
        this.expiry = expiry;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
    public ArrayList<String> getTags() {
        return tags;
    }
    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getStatus() {
        return status;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public String getFooter() {
        return footer;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getTitle() {
        return title;
    }
    public void setFooter(String footer) {
        this.footer = footer;
    }
    public String getLocale() {
        return locale;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public Integer getPriority() {
        return priority;
    }
    public void setLocale(String locale) {
        this.locale = locale;
    }
    public String getBody() {
        return body;
    }
    public void setBody(String body) {
        this.body = body;
    }

}
