/*
 * Holds one activity's settings as public fields with getter and setter pairs, plus a static
 * helper that reads a locale code back out of the stored JSON text. The pairs do not all match
 * same-named fields: getName and setName read and write the json field, while getJson and setJson
 * read and write json2.
 */
package com.quadavan.activitymanager.pojo;

import com.quadavan.activitymanager.BKActivityTypes;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityInfo {

    public BKActivityTypes type;
    public String localeCode;
    public String description;
    public int    priority;
    public String category;
    public String endDate;
    public String startDate;
    /**
     * Read and written through getName and setName.
     */
    public String json;
    /**
     * Read and written through getJson and setJson, and parsed by readLocaleCode.
     */
    public String json2;
    public String status;

    public String getJson() {
        return json2;
    }

    public void setJson(String json) {
        this.json2 = json;
    }

    public String getName() {
        return json;
    }

    public void setName(String name) {
        this.json = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BKActivityTypes getType() {
        return type;
    }

    public void setType(BKActivityTypes type) {
        this.type = type;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Parses the text from getJson, so it reads json2 rather than json. Returns the localeCode
     * member, or an empty string when the object has no such key (optString). Returns null when
     * the text is not valid JSON, after printing the stack trace.
     */
    public static String readLocaleCode(ActivityInfo activityInfo) {
        String json = activityInfo.getJson();
        JSONObject jsonObject;
        String localeCode = null;
        try {
            jsonObject = new JSONObject(json);
            localeCode = jsonObject.optString("localeCode");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localeCode;
    }
}
