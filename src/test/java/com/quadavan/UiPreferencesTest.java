/*
 * Checks that a styling hook registered through setUIPreferences is applied when an in-app message
 * view is built. The test registers a BKUIPrefComponents that records each image-button call and
 * paints the view red. It builds an InAppMessageView directly, with no activity, and then finds
 * the close button by its id.
 */
package com.quadavan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.inappmessage.views.InAppMessageView;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's UI preferences (QuadaVan.setUIPreferences) style the activity screens: the in-app message's close button here. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UiPreferencesTest {

    @After
    public void reset() {
        // uiPreferences lives on the process-wide BKCoreManager. If the red-painting hook were
        // left in place, it would restyle views built by later tests that share this JVM.
        BKCoreManager.getInstance().uiPreferences = null;
    }

    @Test
    public void closeButtonTakesTheAppsStyle() throws Exception {
        List<String> styled = new ArrayList<>();
        QuadaVan.getBKInstance().setUIPreferences(new BKUIPrefComponents() {
            @Override
            public void setPreferencesForImageButton(View view, BKActivityTypes activityType, BKActivityImageButtonTypes type) {
                styled.add(activityType + "/" + type);
                view.setBackgroundColor(Color.RED);
            }
        });
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE);
        // showClose 1 with an empty sections array gives a message whose close button is its only
        // styled image button, so the test expects exactly one recorded call.
        data.setInAppMessagePojo(new InAppMessage(new JSONObject("{\"data\":{\"id\":\"a1\",\"layoutType\":1,\"showClose\":1,\"sections\":[]}}")));
        SurveyController host = new SurveyController() {
            public void onActivityCompleted() { }
            public void onActivityDismissed() { }
        };
        View message = new InAppMessageView(RuntimeEnvironment.getApplication(), data, host).buildView(RuntimeEnvironment.getApplication());
        View close = message.findViewById(R.id.IAM_ID_CLOSE_BUTTON);
        // The recorded list shows the hook ran once, for the in-app message's close button, which
        // is reported with the skip-button type. The next line proves that the hook's colour
        // stuck.
        assertEquals("[ACTIVITY_IN_APP_MESSAGE/BKACTIVITY_SKIP_BUTTON]", styled.toString());
        assertEquals(Color.RED, ((ColorDrawable) close.getBackground()).getColor());
    }
}
