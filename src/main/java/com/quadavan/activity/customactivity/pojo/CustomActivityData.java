/*
 * Holds the state of one custom activity item: its position, display texts, label, a free-form
 * extras map, a count and three flags. Callers read and write it through plain getters and
 * setters, and Serializable lets it travel inside a Bundle or Intent.
 */
package com.quadavan.activity.customactivity.pojo;

import java.io.Serializable;
import java.util.Map;

public class CustomActivityData implements Serializable {
    public int position;
    /**
     * Title and subtitle start as empty strings, but label and extras start null. Readers of
     * getLabel or getExtras must handle null until the setters run.
     */
    public String title = "";
    public String subtitle = "";
    public String label;
    public Map<String, Object> extras;
    /**
     * New items start not completed. The other booleans default to false and count defaults to 0
     * through Java field defaults.
     */
    public boolean completed = false;
    public boolean dismissable;
    public int count;
    public boolean mandatory;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public int getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
