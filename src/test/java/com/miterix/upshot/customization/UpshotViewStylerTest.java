/*
 * Checks UpshotViewStyler in two ways: registered with the SDK through setUIPreferences and seen
 * on a real BKActivity that shows an in-app message, and called directly on plain widgets. The
 * first test waits for SdkProcess to report sign-in, builds the activity's data and bundle by
 * hand, and reads the close button's background. The second needs no SDK at all and checks that a
 * bad colour value does not stop the fill.
 */
package com.miterix.upshot.customization;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivity;
import com.quadavan.activitymanager.BKActivityTypes;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's styler, set as the SDK's UI preferences, styles the in-app message the SDK shows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class UpshotViewStylerTest extends SdkTestBase {

    @Test
    public void stylerStylesTheShownMessage() throws Exception {
        SdkProcess.awaitSignIn();
        QuadaVan.getBKInstance().setUIPreferences(new UpshotViewStyler() {
            @Override
            public void applyImageButtonTypes(ImageButton button, BKActivityImageButtonTypes type) {
                // Only image-button styling is overridden: each image button gets bgcolor
                // "#00ff00", which is opaque pure green, so the final assertion compares it with
                // Color.GREEN (0xFF00FF00).
                applyBackgroundColor(button.getContext(), button, new JSONObject(Map.of("bgcolor", "#00ff00")));
            }
        });
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE);
        data.setTitle("");
        // The message asks for a close button (showClose 1) and has no sections, so the close
        // button is the main image button the styler touches.
        data.setInAppMessagePojo(new InAppMessage(new JSONObject("{\"data\":{\"id\":\"a2\",\"layoutType\":1,\"showClose\":1,\"sections\":[]}}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKActivity.class)
                .putExtra("bundle", SdkProcess.activityBundle(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE, data));
        // setup() runs create, start and resume, so the layout is built and styled before
        // findViewById reads it.
        BKActivity screen = Robolectric.buildActivity(BKActivity.class, intent).setup().get();
        // The cast assumes applyBackgroundColor leaves a ColorDrawable as the button's background.
        assertEquals(Color.GREEN, ((ColorDrawable) screen.findViewById(R.id.IAM_ID_CLOSE_BUTTON).getBackground()).getColor());
    }

    @Test
    public void malformedBorderColourKeepsTheFill() throws Exception {
        // "dark-blue" is not a parseable colour, while bgcolor is valid; both widgets get this
        // same style object.
        JSONObject style = new JSONObject(Map.of("border_color", "dark-blue", "bgcolor", "#00ff00"));
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        Button button = new Button(RuntimeEnvironment.getApplication());
        new UpshotViewStyler().styleEditText(field.getContext(), style, field);
        new UpshotViewStyler().styleButton(button.getContext(), style, button);
        // Both widgets end with a GradientDrawable whose fill is green, so the bad border colour
        // did not cancel the fill.
        assertEquals(Color.GREEN, ((GradientDrawable) field.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.GREEN, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
    }
}
