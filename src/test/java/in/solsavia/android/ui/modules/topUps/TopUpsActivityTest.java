/*
 * Drives the add-ons screen under Robolectric from a booking prepared through BookingPath. Tests
 * click rows of the one list container to step from category to passenger to offer, and use the
 * back press to return to the listing. They press the single add-on button once to open the review
 * and again to pay. After each UI step the main looper is idled, so posted work reaches the views
 * before the next step reads them. Results come from the AddOnCallback view model, the review
 * rows, the intent recorded for the payment screen, and that screen's FareSummary total.
 */
package in.solsavia.android.ui.modules.topUps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest;
import fare.FareSummary;
import in.solsavia.android.ui.modules.payment.PaymentActivity;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import addons.AddOnCallback;
import util.StringResources;
import utils.CollectionUtils;

/** The add-ons of the sold booking: bought a passenger at a time, reviewed with their prices (a tap removes one), then on to the payment. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class TopUpsActivityTest {

    /**
     * JUnit calls this before every test, so each one starts from AppProcess.restart() rather than
     * from what the previous test left behind.
     */
    @Before
    public void newProcess() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void aMealIsBoughtThenThePaymentOpens() throws Exception {
        // The booking is started and sold before TopUpsActivity is built, so the screen opens on
        // that booking.
        BookingPath.start();
        BookingPath.sold();
        TopUpsActivity screen = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        // Runs the screen's posted start-up work, so the category rows exist before the first
        // click.
        shadowOf(Looper.getMainLooper()).idle();

        click(screen, 0);                      // Meal
        click(screen, 0);                      // the passenger
        click(screen, 0);                      // the veg meal
        shadowOf(Looper.getMainLooper()).idle();
        // With one passenger and one pick, the bought list read through the screen's
        // ViewModelProvider holds the choice at index 0.
        assertEquals("VGML", new ViewModelProvider(screen).get(AddOnCallback.class).getBought().get(0));

        screen.onBackPressed();                // back to the listing
        shadowOf(Looper.getMainLooper()).idle();
        // The same button id serves both steps: the first press shows the review and the second
        // starts the payment, so the two presses must stay in this order.
        screen.findViewById(R.id.button_add_on).performClick();      // continue: review
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_add_on).performClick();      // pay
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records each startActivity made on the application; the next recorded intent
        // must target the payment screen, checked by the ending of its class name.
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(payment.getComponent().getClassName().endsWith("payment.PaymentActivity"));
    }

    @Test
    public void twoAddOnsBoughtOneRemovedTheTotalShown() throws Exception {
        TopUpsActivity screen = boughtForTheFamily(null);
        // The review lists one row per bought add-on followed by a total row, so the count is the
        // bought items plus one.
        ViewGroup rows = screen.findViewById(R.id.layout_add_on_list);
        assertEquals(3, rows.getChildCount());                  // the meal, the bag, the total
        // The total row's text ends with the formatted amount, here 2150 for the meal and the bag
        // together.
        assertTrue(total(rows).endsWith(CollectionUtils.formatAmount("INR", 2150)));

        click(screen, 0);                                       // the meal removed
        assertEquals(2, rows.getChildCount());
        // Removing the meal drops one row and lowers the total by 350 (2150 - 1800), which leaves
        // the bag's 1800.
        assertTrue(total(rows).endsWith(CollectionUtils.formatAmount("INR", 1800)));
    }

    @Test
    public void thePaymentIsDueForTheFaresAndTheRemainingAddOnsLessThePromo() throws Exception {
        // The promo code goes into the family's booking before it is sold; boughtForTheFamily
        // leaves the screen on the review, so a single press of the button pays.
        TopUpsActivity screen = boughtForTheFamily("FLY500");
        click(screen, 0);                                       // the meal removed
        screen.findViewById(R.id.button_add_on).performClick();      // pay
        shadowOf(Looper.getMainLooper()).idle();

        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the payment screen from the recorded intent gives it whatever the add-ons
        // screen put there, and its FareSummary view model then holds the amount due.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // Summed: 9000 + 3375 + 1500 + 1800 = 15675, and 500 less gives 15175; the removed meal's
        // 350 is not part of it.
        shadowOf(Looper.getMainLooper()).idle();
        // Two adults 9000, the child 3375, the infant 1500, the bag 1800, less 500.
        assertEquals(15175, new ViewModelProvider(pay).get(FareSummary.class).getTotalPayable(), 0.01);
    }

    /** A guest (no sign-in) books from the Book tab: a fare picked, the traveller named, the add-ons passed, Pay: the payment screen opens with its options and the amount due. */
    @Test
    public void aGuestsBookingFromTheBookTabOpensThePaymentWithItsOptions() throws Exception {
        BookingPath.start();
        BookingPath.pickFares(BookingPath.searchOnBookTab(BookingPath.bookTab(), 0, "2026-12-20", "", "1", "0", "0", ""), 1);
        BookingRequestManagerTest.nameTheTraveller();                  // the passengers page's continue
        TopUpsActivity screen = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No add-on is picked, so the first press goes straight to the review and the second to
        // the payment.
        screen.findViewById(R.id.button_add_on).performClick();      // continue: review
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_add_on).performClick();      // pay
        shadowOf(Looper.getMainLooper()).idle();

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, BookingPath.nextScreen()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView options = pay.findViewById(R.id.list_payment_options);
        StringBuilder shown = new StringBuilder();
        // Collects each payment group's option type with a space after each, so the contains check
        // below needs those three types next to each other and in that order.
        for (int i = 0; i < options.getExpandableListAdapter().getGroupCount(); i++)
            shown.append(((ExpandableParentItemModel) options.getExpandableListAdapter().getGroup(i)).getPayOptionType()).append(' ');
        // The collected string is also the failure message, so a failing run shows which groups
        // appeared.
        assertTrue(shown.toString(), shown.toString().contains("OPTDBCRD OPTNBK OPTWLT"));
        // The expected button text is built from the same format string and the same amount
        // formatter the screen uses, so only the amount is fixed here: 4500 with no add-ons
        // bought.
        assertEquals(String.format(StringResources.getString("payUAmountCount"), CollectionUtils.formatAmount("INR", 4500)),
                ((TextView) pay.findViewById(R.id.button_pay_options)).getText().toString());
    }

    /** The family's booking sold; a meal for the first adult and a bag for the second bought; the review open. */
    private static TopUpsActivity boughtForTheFamily(String promoCode) throws Exception {
        BookingPath.start();
        // BookingPath.family builds the booking from the promo code (null in the two-add-ons
        // test), and the booking is sold before the screen is built.
        BookingPath.sold(BookingPath.family(promoCode));
        TopUpsActivity screen = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pass 0 buys the meal for the first passenger and pass 1 the bag for the second. The loop
        // index picks both the category row and the passenger row, so it relies on that listing
        // order and on at least two passengers.
        for (int kind = 0; kind < 2; kind++) {
            click(screen, kind);                                // Meal, then Baggage
            click(screen, kind);                                // P0, then P1
            click(screen, 0);                                   // the offer
            // Each pass ends back on the listing, so the next pass can pick its category row.
            screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The method returns with the screen on the review, so callers see the bought rows and the
        // total; one more press of the same button pays.
        screen.findViewById(R.id.button_add_on).performClick();      // continue: review
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The total is the last child of the list, however many add-on rows come before it.
     */
    private static String total(ViewGroup rows) {
        return ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString();
    }

    /**
     * The container is looked up on every call because its children change from categories to
     * passengers to offers, and then to review rows. The looper is idled so the click's effect
     * shows before the next read.
     */
    private static void click(TopUpsActivity screen, int row) {
        ViewGroup rows = screen.findViewById(R.id.layout_add_on_list);
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
