package com.quadavan.activity.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadavan.SdkProcess;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The earned-badge popup shows its button; tapping a deep-link button hands the link to the host as a badge action and closes the popup. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BadgePopupTest {

    /**
     * Depth-first search that returns the first Button in child order, or null when the tree has
     * none. The popup here holds a single button element.
     */
    private static Button button(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void deepLinkButtonReachesTheHost() throws Exception {
        JSONObject json = new JSONObject("{\"data\":{\"id\":\"a1\",\"campaignId\":\"c1\",\"localeCode\":\"en\",\"layoutType\":1,"
                + "\"customFields\":{\"@link\":\"app://badges\"},\"sections\":[{\"order\":1,\"height\":40,"
                + "\"elements\":[{\"type\":4,\"text\":\"See badges\",\"key\":\"@link\",\"responseType\":2,\"actionType\":0}]}]}}");
        ActivityData data = new ActivityData();
        // The same JSON is set as both the badge pojo and the in-app message pojo on the
        // ActivityData that the factory receives.
        data.setBadgesPojo(new BadgeMessage(json));
        data.setInAppMessagePojo(new InAppMessage(json));
        Object[] action = SdkProcess.captureAction("deepLink");
        // A one-element array lets the anonymous host count its calls; a count of exactly one
        // shows the popup completed once after the click.
        int[] completed = {0};
        SurveyController host = new SurveyController() {
            public void onActivityCompleted() { completed[0]++; }
            public void onActivityDismissed() { }
        };
        View popup = new BadgeViewFactory(RuntimeEnvironment.getApplication(), data, host).createView(RuntimeEnvironment.getApplication());
        Button button = button(popup);
        assertNotNull(button);
        assertEquals("See badges", button.getText().toString());
        button.performClick();
        assertEquals(BKActivityTypes.ACTIVITY_BADGES, action[0]);
        assertEquals("app://badges", action[1]);
        assertEquals(1, completed[0]);
    }
}
