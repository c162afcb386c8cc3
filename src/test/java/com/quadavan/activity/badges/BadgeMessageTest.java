/*
 * Parses a badge payload into BadgeMessage and checks that the id, the locale, the ordered
 * sections with their elements, and the customFields tokens all reach the InAppMessageConfig
 * returned by getBadgeData. resolveText replaces a known @token with its customFields value, and
 * it turns null text into "".
 */
package com.quadavan.activity.badges;

import static org.junit.Assert.assertEquals;

import com.quadavan.activity.inappmessage.pojos.InAppMessageConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BadgeMessageTest {
    @Test
    public void parsesDataSectionsAndResolvesTokens() throws Exception {
        BadgeMessage message = new BadgeMessage(new JSONObject("{\"data\":{\"id\":\"a1\",\"campaignId\":\"c1\","
                + "\"localeCode\":\"en\",\"customFields\":{\"@name\":\"Ann\"},\"sections\":[{\"order\":2,\"height\":40,"
                + "\"elements\":[{\"type\":4,\"alignment\":\"center\",\"textStyle\":[\"bold\"],\"actionValue\":\"x\"}]}]}}"));
        InAppMessageConfig config = message.getBadgeData();
        assertEquals("a1", config.getActivityId());
        assertEquals("en", message.getLocaleCode());
        assertEquals(2, config.getSections().get(0).getOrder());
        assertEquals("bold", config.getSections().get(0).getElements().get(0).getTextStyle().get(0));
        // The JSON's actionValue is read back through getRedirectValue.
        assertEquals("x", config.getSections().get(0).getElements().get(0).getRedirectValue());
        assertEquals("Hi Ann", config.resolveText("Hi @name"));
    }

    @Test
    public void emptyTextResolvesToEmpty() throws Exception {
        // A config built from an empty object has no tokens, yet null input still comes back as ""
        // and not as null.
        assertEquals("", new InAppMessageConfig(new JSONObject("{}")).resolveText(null));
    }
}
