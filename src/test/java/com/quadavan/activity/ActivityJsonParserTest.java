/*
 * Pins down the fallbacks of the ActivityJsonParser getters: a key that is missing or holds JSON
 * null gives "", 0, 0.0 or false, while a key holding a value of the wrong kind raises
 * JSONException.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityJsonParserTest {

    @Test
    public void absentOrNullKeysGiveDefaults() throws JSONException {
        // Only campaignId is present, and it is null; the other three keys are absent, so both
        // paths to a default are covered.
        JSONObject json = new JSONObject("{\"campaignId\":null}");
        assertEquals("", ActivityJsonParser.getString(json, "campaignId"));
        assertEquals(0, ActivityJsonParser.getInt(json, "allUsersFlag"));
        assertEquals(0d, ActivityJsonParser.getDecimal(json, "opacity"), 0d);
        assertFalse(ActivityJsonParser.getBoolean(json, "isGif"));
    }

    @Test(expected = JSONException.class)
    public void aValueOfTheWrongKindThrows() throws JSONException {
        ActivityJsonParser.getInt(new JSONObject("{\"fontSize\":\"big\"}"), "fontSize");
    }
}
