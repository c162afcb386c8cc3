/*
 * Builds one layout section from its JSON object, reading order and height share and turning each
 * object of the elements array into an InAppSection in array order.
 */
package com.quadavan.activity.inappmessage.pojos;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadavan.activity.ActivityJsonParser;

/** One band of the message layout: its order, height share and elements. */
public class MessageSection implements Serializable {
    public int order;
    public double heightPercent;
    public final ArrayList<InAppSection> elements = new ArrayList<>();

    public MessageSection(JSONObject json) throws JSONException {
        order = ActivityJsonParser.getInt(json, "order");
        heightPercent = ActivityJsonParser.getDecimal(json, "height");
        JSONArray array = json.optJSONArray("elements");
        // A missing or non-array elements value gives null here, so the list stays empty; an item
        // that is not an object makes getJSONObject throw a JSONException out of the constructor.
        for (int i = 0; array != null && i < array.length(); i++) {
            elements.add(new InAppSection(array.getJSONObject(i)));
        }
    }

    public int getOrder() {
        return order;
    }

    public double getHeightPercent() {
        return heightPercent;
    }

    public ArrayList<InAppSection> getElements() {
        return elements;
    }
}
