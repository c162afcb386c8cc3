/*
 * Builds a list of two scratch cards, one still valid and one expired, and hands it to Navigator
 * from a plain host activity. The intent the navigator started is then used to build the list
 * activity. Its RecyclerView is laid out by hand so its rows exist, and clicking a row either
 * opens the card screen with that card or, for the expired card, nothing.
 */
package in.solsavia.android.ui.modules.scratchCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.scratchCard.activity.ScratchCardActivity;
import in.solsavia.android.ui.modules.scratchCard.activity.ScratchCardListActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list of the user's scratch cards opens the card tapped; an expired card opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ScratchCardListActivityTest {

    private static ScratchCard card(String title, long validUptoSeconds) {
        // validUptoSeconds becomes a Firebase Timestamp with zero nanoseconds. The title also
        // fills the fields passed in the fourth and tenth places.
        return new ScratchCard(title, null, "FLY500", title, "Off your next flight", null, "https://example.invalid",
                "Partner", null, title, new Timestamp(validUptoSeconds, 0), "500", "INR", false, "", 0);
    }

    @Test
    public void opensTheCardTappedButNotAnExpiredOne() {
        // Current time in epoch seconds, matching the Timestamp's unit.
        long now = System.currentTimeMillis() / 1000;
        Bundle extras = new Bundle();
        // "Win" expires 30 days ahead and "Old" expired 3 days ago. Their order decides the row
        // indexes clicked below.
        extras.putParcelableArrayList("e_data", new ArrayList<>(Arrays.asList(card("Win", now + 30 * 86400), card("Old", now - 3 * 86400))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host).openScratchCards(extras);
        // The list screen is built from the intent the navigator actually started, so it receives
        // the same extras Navigator sends.
        ScratchCardListActivity screen = Robolectric.buildActivity(ScratchCardListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView cards = screen.findViewById(R.id.rv_scratch_cards);
        // Measured and laid out by hand so the RecyclerView creates its rows.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 1000);

        // Row 1 is the expired "Old" card, and tapping it starts nothing.
        cards.getChildAt(1).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        cards.getChildAt(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), open.getComponent().getClassName());
        // The opened screen receives the tapped card itself under e_data.
        assertEquals("Win", ((ScratchCard) open.getParcelableExtra("e_data")).getTitle());
    }
}
