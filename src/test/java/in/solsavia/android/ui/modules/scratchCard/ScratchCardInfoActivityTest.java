/*
 * Builds the scratch card info activity from a JSON string passed in the intent under e_data. It
 * checks that the about title is shown and that each usage step is rendered as its title and
 * description joined by a colon. It then checks that back closes the screen.
 */
package in.solsavia.android.ui.modules.scratchCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.scratchCard.activity.ScratchCardInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About scratch cards shows what a card is and the steps to use one; back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ScratchCardInfoActivityTest {

    @Test
    public void showsTheAboutTextAndSteps() {
        // The keys are spelt "tittle", matching what the activity reads. There is one step, and
        // its icon is empty.
        String info = "{\"about_card_tittle\":\"About\",\"about_card_description\":\"Win on every booking\","
                + "\"using_card_tittle\":\"How to use\",\"using_card_steps\":[{\"tittle\":\"Scratch\",\"description\":\"Rub the cover\",\"icon\":\"\"}]}";
        Intent intent = new Intent(App.getInstance(), ScratchCardInfoActivity.class).putExtra("e_data", info);
        ScratchCardInfoActivity screen = Robolectric.buildActivity(ScratchCardInfoActivity.class, intent).setup().get();
        assertEquals("About", ((TextView) screen.findViewById(R.id.tv_about_card_title)).getText().toString());
        // A step is rendered as "title: description".
        assertEquals("Scratch: Rub the cover", ((TextView) screen.findViewById(R.id.tv_using_card_steps)).getText().toString());
        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
