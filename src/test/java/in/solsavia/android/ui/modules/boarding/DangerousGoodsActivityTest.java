/*
 * Drives the dangerous goods screen through Robolectric from an intent carrying a PNR. After
 * setup, with the main looper drained, the screen must hold the rules fragment. An OK result for
 * request 1002 must finish it with RESULT_OK, and back must finish it too.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import dangerousgoods.DangerousGoodsFragment;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.boarding.checkInDetail.DangerousGoodsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dangerous goods: an OK from the rules page (request 1002) is the declaration, and the screen hands RESULT_OK back to check-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class DangerousGoodsActivityTest {

    @Test
    public void theRulesPageResultDeclaresTheGoods() {
        // booking_pnr is the same extra key the check-in tab puts on the intent it starts for this
        // screen.
        DangerousGoodsActivity screen = Robolectric.buildActivity(DangerousGoodsActivity.class,
                new Intent(App.getInstance(), DangerousGoodsActivity.class).putExtra("booking_pnr", "DG1234")).setup().get();
        // Drains posted work so the fragment transaction has run before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("DangerousGoodsFragment") instanceof DangerousGoodsFragment);

        // Feeds the result straight to the activity as if the rules page had returned; null data
        // shows that no extras are needed for the declaration.
        shadowOf(screen).callOnActivityResult(1002, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        // getResultCode reads what the screen set before finishing, which is what check-in
        // receives back.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backLeavesTheScreen() {
        DangerousGoodsActivity screen = Robolectric.buildActivity(DangerousGoodsActivity.class,
                new Intent(App.getInstance(), DangerousGoodsActivity.class).putExtra("booking_pnr", "DG1234")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only finishing is asserted here, not any result code.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }
}
