/*
 * Wraps one InAppMessageConfig parsed from a message or badge JSON object. The JSON constructor
 * builds the config, and every accessor returns that same config.
 */
package com.quadavan.activity.inappmessage.pojos;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** An in-app message (or badge): its "data" object parsed into one config. */
public class InAppMessage implements Serializable {
    public InAppMessageConfig config;

    /**
     * Leaves config null until setConfig is called.
     */
    public InAppMessage() {
    }

    public InAppMessage(JSONObject json) throws JSONException {
        // A "data" key selects the nested object, and without it the whole json is treated as the
        // data object. A "data" value that is not an object throws JSONException.
        config = new InAppMessageConfig(json.has("data") ? json.getJSONObject("data") : json);
    }

    public InAppMessageConfig getConfig() {
        return config;
    }

    public void setConfig(InAppMessageConfig config) {
        this.config = config;
    }

    /**
     * This and the three getters below are aliases that return the same config as getConfig.
     */
    public InAppMessageConfig getMessageConfig() {
        return config;
    }

    public InAppMessageConfig getMessageData() {
        return config;
    }

    public InAppMessageConfig getBadgeData() {
        return config;
    }

    public InAppMessageConfig getActivityData() {
        return config;
    }
}
