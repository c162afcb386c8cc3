/*
 * In-app message that also reads localeCode from the JSON's data object. Without a data object the
 * field stays null; a data object without localeCode makes getString throw JSONException.
 */
package com.quadavan.activity.badges;

import org.json.JSONException;
import org.json.JSONObject;

import com.quadavan.activity.inappmessage.pojos.InAppMessage;

public class BadgeMessage extends InAppMessage {
	public String localeCode;

	public String getLocaleCode() {
		return localeCode;
	}

	public BadgeMessage(JSONObject json) throws JSONException {
		super(json);
		if (json.has("data")) {
			localeCode=json.getJSONObject("data").getString("localeCode");
		}
	}
}
