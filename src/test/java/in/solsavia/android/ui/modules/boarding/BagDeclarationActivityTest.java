/*
 * Opens BagDeclarationActivity for a booking that BookingStore holds and stores, finds its
 * BagDeclarationFragment by tag, and declares bags through that fragment's view model. Success
 * must show the bagDeclared string as the snack bar event. The pnr and journey_key extras tell the
 * activity which stored booking and which journey to use.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import bagdeclaration.BagDeclarationFragmentFactory;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.bagDeclaration.BagDeclarationActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;

/** Bag tags: a passenger's check-in bags are declared on the journey (addCheckInBag). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BagDeclarationActivityTest {

    @Test
    public void aPassengersBagsAreDeclared() throws Exception {
        BookingStore.start();
        // The PNR stored here must match the pnr extra below.
        BookingStore.stored("BG1234");
        BagDeclarationActivity screen = Robolectric.buildActivity(BagDeclarationActivity.class, new Intent(App.getInstance(), BagDeclarationActivity.class)
                .putExtra("pnr", "BG1234").putExtra("journey_key", "DEL~BOM~2026-12-20")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BagDeclarationFragmentFactory.BagDeclarationFragment bags = (BagDeclarationFragmentFactory.BagDeclarationFragment)
                screen.getSupportFragmentManager().findFragmentByTag("BagDeclarationFragment");

        // Passenger P0 gets one bag; the two lists pair up by index.
        bags.getViewModel().declareBags(Collections.singletonList("P0"), Collections.singletonList(1));
        // Idling lets the declare call's result reach the snack bar event before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StringResources.getString("bagDeclared"), bags.getViewModel().getSnackBarEvent().getValue());
    }
}
