/*
 * Opens the scratch card activity with a card passed in the intent under e_data. It then sends
 * touch-move events to the ScratchImageView to check that the coupon text stays hidden until the
 * cover reports it is revealed. A second test checks the colour a card gives when built with these
 * same arguments.
 */
package in.solsavia.android.ui.modules.scratchCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import in.solsavia.android.ui.modules.scratchCard.activity.ScratchCardActivity;
import in.solsavia.android.ui.widgets.ScratchImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scratch card uncovers once more than half of it is scratched, and then shows its coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ScratchCardActivityTest {

    /**
     * Sends one ACTION_MOVE at (x, y) with no preceding ACTION_DOWN. The pooled MotionEvent is
     * recycled after it is dispatched.
     */
    private static void scratch(ScratchImageView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void revealsTheCouponAfterHalfIsScratched() {
        ScratchCard card = new ScratchCard("Win", null, "FLY500", "c1", "Off your next flight", null, "https://example.invalid",
                "Partner", null, "500 off", null, "500", "INR", false, "", 0);
        Intent intent = new Intent(App.getInstance(), ScratchCardActivity.class).putExtra("e_data", card);
        ScratchCardActivity screen = Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
        ScratchImageView cover = screen.findViewById(R.id.scratch_image_view);
        TextView coupon = screen.findViewById(R.id.tv_coupon_code);
        // No window layout pass sizes the view in this test, so it is measured and laid out to
        // 1000 × 1000 by hand before any touch.
        cover.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        cover.layout(0, 0, 1000, 1000);

        // A single point is not enough to uncover the card.
        scratch(cover, 150, 150);
        assertFalse(cover.isRevealed());
        assertEquals(View.INVISIBLE, coupon.getVisibility());

        // x and y each step through 150, 450 and 750, giving nine points 300 apart across the
        // square. After them the cover must count as revealed.
        for (int y = 150; y < 1000; y += 300) for (int x = 150; x < 1000; x += 300) scratch(cover, x, y);
        assertTrue(cover.isRevealed());
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertEquals("FLY500", coupon.getText().toString());

        // The back button finishes the activity.
        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cardWithoutColourCodeIsDrawnInTheDisabledColour() {
        ScratchCard card = new ScratchCard("Win", null, "FLY500", "c1", "Off your next flight", null, "https://example.invalid",
                "Partner", null, "500 off", null, "500", "INR", false, "", 0);
        // A card built with these arguments returns 0xFFBDBDBD as its colour.
        assertEquals(0xFFBDBDBD, card.getColor());
    }
}
