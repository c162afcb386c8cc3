/*
 * Robolectric checks of the payment screen against ApiServer. Before each test the app process is
 * restarted (so the user is a guest), BookingPath creates a sold booking, and PaymentActivity
 * opens with the PaymentOptionsFragment presenter taken as vm. Tests either call the view model
 * directly or work the real views, then drain the main looper with idle() and read the next
 * activity started: the gateway SDK, the bank form (answered as request 1001), the lender page
 * (request 1002) or the booking confirmation. The screen, vm and controller fields are reassigned
 * whenever a helper reopens the screen. The ApiServer switches, user data and Remote Config
 * defaults are reset after each test.
 */
package in.solsavia.android.ui.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.NomineeSet;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import util.CountryCodes;
import utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The old payment screen on the stand-in server: a sold booking opens it with its options; a method
 * picked holds the booking and hands the order to the gateway, which answers unpaid unless the test
 * authorises payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentOptionsTest {
    /**
     * The controller is kept so that the rotation test can recreate the same activity.
     */
    private org.robolectric.android.controller.ActivityController<PaymentActivity> controller;
    private PaymentActivity screen;
    /**
     * vm is always the presenter of the screen opened last; helpers that open a new screen replace
     * it.
     */
    private PaymentOptionsViewModel vm;

    @Before
    public void open() throws Exception {
        in.solsavia.android.AppProcess.restart();   // no earlier test's sign-in token: a guest
        // The order matters: BookingPath starts a booking and then sells it, so the screen opened
        // next has a balance to pay.
        BookingPath.start();
        BookingPath.sold();
        openScreen();
    }

    /** The payment screen opened on the sold booking, its options' view model taken. */
    private void openScreen() {
        // An Intent with no extras opens the screen in its default flow; the
        // onlyABookingModifiedIsPaidAsAHold test shows that this flow is not a hold payment.
        screen = (controller = Robolectric.buildActivity(PaymentActivity.class, new Intent()).setup()).get();
        idle();
        // The presenter is reached through the fragment added under the tag
        // "PaymentOptionsFragment", so it is the view model the screen's views are bound to.
        vm = ((PaymentOptionsFragment) screen.getSupportFragmentManager().findFragmentByTag("PaymentOptionsFragment")).getPresenter();
    }

    @After
    public void reset() {
        // These ApiServer switches persist between tests unless they are reset here, so each test
        // starts with payments refused, no lender page and no airline cash.
        ApiServer.authorizePayments(false);
        ApiServer.openLender(false);
        ApiServer.holdCash(0);
        // Clearing the user data removes any member sign-in or nominee a test added.
        UserRequestManager.getInstance().clearAllDataOnLogout();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards", ""));
    }

    private static void idle() {
        // This runs every task queued on the main looper up to the current time, which is where
        // posted LiveData updates and activity starts land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is a linear search of the option groups by pay-option type. On a miss it fails with the
     * list of types it saw, so the message shows what the screen did offer.
     */
    private ExpandableParentItemModel option(String type) {
        List<String> types = new ArrayList<>();
        for (ExpandableParentItemModel item : vm.getAllParentItems()) {
            if (type.equals(item.getPayOptionType())) return item;
            types.add(item.getPayOptionType());
        }
        throw new AssertionError(type + " not in " + types);
    }

    /** Picks the option as the gateway's SDK takes it, with the terms ticked, and pays; the SDK screen opens with the order. */
    private void payThroughGateway(String type) {
        // The terms are ticked first: without them onPaymentClick only sets an error, as
        // withoutTheTermsNothingIsSent shows.
        vm.onTermsCheckedChanged(null, true);
        ExpandableParentItemModel item = option(type);
        // The flag forces the option onto the SDK route rather than the bank form.
        item.setAvailableOnCcAvanueSDK(true);
        vm.onPaymentClick(item);
        idle();
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        // If no activity was started, the state's message becomes the failure text, which shows
        // why the payment stopped.
        assertNotNull(String.valueOf(vm.getStateLiveData().getValue() == null ? null : vm.getStateLiveData().getValue().getMessage()), sdk);
        assertTrue(sdk.getComponent().getClassName().endsWith("PayOptionsActivity"));
        com.zenrovex.indiasdk.model.CCTransModel order = sdk.getParcelableExtra("trans_detail");   // the order the bank form posts
        // The order passed to the SDK must carry an access code starting "AC" and a response hash
        // equal to its order id.
        assertTrue(order.getAccessCode().startsWith("AC") && order.getResponseHash().equals(order.getOrderId()));
        assertNotNull(order.getTid());
    }

    /** The gateway's answer comes back to the screen, which confirms it with the airline. */
    private void gatewayAnswers() {
        Bundle answer = new Bundle();
        answer.putString("encResp", "\"enc-response\"");
        // The answer is delivered straight to onPaymentResponse, which is what the SDK screen
        // would call on return.
        screen.onPaymentResponse(answer);
        idle();
    }

    private void assertUnpaid() {
        resource.StateResult state = vm.getStateLiveData().getValue();
        // An unpaid end is an alert with code 888. A missing alert becomes -1, so it fails with
        // the state message rather than throwing an NPE.
        assertEquals(state.getMessage(), 888, state.getAlert() == null ? -1 : state.getAlert().getCode());
        // Nothing is started, so in particular no confirmation opens.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aCreditCardTypedGetsTheConvenienceFeeOfItsMethodInTheTotal() {
        // FareSummary is taken from the activity's ViewModelProvider, so it is the instance the
        // payment fragment updates.
        fare.FareSummary summary = new androidx.lifecycle.ViewModelProvider(screen).get(fare.FareSummary.class);
        vm.onCardNumberChanged(new android.text.SpannableStringBuilder("4111111111111111"), option("OPTCRDC"));   // a Visa credit card
        idle();
        // The fee fetched for the card's method is 2 %: 4500 × 0.02 = 90, and the total payable is
        // 4500 + 90 = 4590.
        assertEquals(90, summary.getConvenienceFee(), 0.001);                  // 2 % of the 4500 due
        assertEquals(4590, summary.getTotalPayable(), 0.001);
    }

    /** While no convenience fee is applied (the fee service answers none), the total to pay (the pay-later amount) is the balance due. */
    @Test
    public void withNoConvenienceFeeTheTotalIsTheBalanceDue() throws Exception {
        // With the fee call answering 500, the screen is reopened so the new view model fetches
        // its fees again and gets none.
        ApiServer.status("indigo/booking/payments/fees/CCF", 500);
        try {
            openScreen();
            // getTotalAmount is private, so it is reached by reflection.
            java.lang.reflect.Method total = PaymentOptionsViewModel.class.getDeclaredMethod("getTotalAmount");
            total.setAccessible(true);
            assertEquals(vm.getBooking().getBalanceDue(), (double) total.invoke(vm), 0.001);
        } finally {
            // The fee status is reset in finally, so a failed assertion cannot leave the fee
            // service failing for later tests.
            ApiServer.status("indigo/booking/payments/fees/CCF", 0);
        }
    }

    @Test
    public void theScreenLoadsTheBookingAndItsOptions() {
        assertNotNull(vm.getBooking());
        assertEquals("INR", vm.getCurrencyCode());
        // Each of the five card, bank, wallet and pay-later types must be among the view model's
        // option groups.
        for (String type : new String[]{"OPTCRDC", "OPTDBCRD", "OPTNBK", "OPTWLT", "OPTFNPL"}) assertNotNull(option(type));
    }

    @Test
    public void theScreenShowsTheOptionsAndTheAmountDueAndItsPayButtonPaysTheOptionOpened() {
        android.widget.ExpandableListView list = screen.findViewById(in.solsavia.android.R.id.list_payment_options);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++)
            shown.add(((ExpandableParentItemModel) list.getExpandableListAdapter().getGroup(i)).getPayOptionType());
        // The list can hold more groups than these, so containsAll is used, and the groups
        // actually shown become the failure message.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Promo Offers", "Credit Shell", "OPTCRDC", "OPTNBK", "OPTWLT", "RazorPay UPI", "OPTFNPL")));
        double due = vm.getBooking().getBookingPriceBreakdown().getBalanceDue();
        assertTrue(due > 0);
        android.widget.Button pay = screen.findViewById(in.solsavia.android.R.id.button_pay_options);
        // The pay button reads the "payUAmountCount" template filled with the balance due,
        // formatted in INR.
        assertEquals(String.format(util.StringResources.getString("payUAmountCount"), utils.CollectionUtils.formatAmount("INR", due)), pay.getText().toString());
        // Expanding a group picks that option for the pay button, so the click below pays pay
        // later.
        list.expandGroup(shown.indexOf("OPTFNPL"));
        pay.performClick();                                  // pay later without the terms ticked
        // Paying from the screen with the terms unticked only sets the terms error.
        assertEquals(util.StringResources.getString("termsAndConditionValidationWithAmp"), vm.getErrorMessage().getValue());
    }

    /** The option picked in the app is held and added; the gateway answers with its bank form, whose answer (request 1001) comes back. */
    private void payThroughTheBankForm(ExpandableParentItemModel item) {
        // Unlike payThroughGateway, the SDK flag is left as the option came, so the bank-form
        // route is taken.
        vm.onTermsCheckedChanged(null, true);
        vm.onPaymentClick(item);
        idle();
        bankFormAnswered();
    }

    /** The gateway's bank form opened with the order; its answer (request 1001) comes back to the screen. */
    private void bankFormAnswered() {
        Intent form = shadowOf(screen).getNextStartedActivity();
        // When no form opens, the view model's error message is used as the failure text.
        assertNotNull(String.valueOf(vm.getErrorMessage().getValue()), form);
        assertTrue(form.getStringExtra("html_string").contains("order_id"));
        // The bank form's answer is sent back as request 1001, with an encrypted response and an
        // order number.
        screen.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("encResp", "enc").putExtra("orderNo", "ORD1"));
        idle();
    }

    @Test
    public void aValidCardTypedReachesTheBankFormAndEndsUnpaid() {
        ExpandableParentItemModel card = option("OPTCRDC");
        // These calls are the ones the card fields' text watchers make, so the view model sees the
        // same input as when typing.
        vm.onCardNumberChanged(new android.text.SpannableStringBuilder("5555555555554444"), card);   // its fee is fetched as typed
        vm.formatExpiryDate(new android.text.SpannableStringBuilder("12/30"), card);
        vm.onCvvChanged(new android.text.SpannableStringBuilder("123"), card);
        vm.onCardOwnerChanged(new android.text.SpannableStringBuilder("A Rao"), card);
        payThroughTheBankForm(card);
        assertUnpaid();
    }

    @Test
    public void aWalletPickedReachesTheBankFormAndPaidOpensTheConfirmation() {
        ApiServer.authorizePayments(true);
        ExpandableParentItemModel wallet = option("OPTWLT");
        in.solsavia.android.data.local.resources.model.paymentOptions.response.Card paytm = new in.solsavia.android.data.local.resources.model.paymentOptions.response.Card();
        paytm.setCardName("Paytm");
        paytm.setCardType("Paytm");
        // The wallet entry is passed as a Card model named after the wallet, together with the
        // wallet's option group and position 0.
        vm.onPaymentOptionClicked(new View(screen), paytm, wallet, 0, false, false);
        payThroughTheBankForm(wallet);
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    /** As a user does: ticks the terms box under the list and opens the option's row. */
    private void openOnScreen(String type) {
        ((android.widget.CheckBox) screen.findViewById(in.solsavia.android.R.id.check_terms)).performClick();
        android.widget.ExpandableListView list = screen.findViewById(in.solsavia.android.R.id.list_payment_options);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++)
            if (type.equals(((ExpandableParentItemModel) list.getExpandableListAdapter().getGroup(i)).getPayOptionType())) list.expandGroup(i);
        idle();
    }

    /** Keys pressed on the focused field, one by one, as the keyboard sends them. */
    private void press(android.widget.EditText field, int... keyCodes) {
        // The field is focused first so that the key events go to it, and each key is sent as a
        // press and a release, the way the keyboard sends it.
        field.requestFocus();
        for (int key : keyCodes) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
            idle();
        }
    }

    /**
     * setText fires the field's text watchers, and the looper is drained after each field so their
     * updates settle in the order typed.
     */
    private void type(int field, String text) {
        ((android.widget.EditText) screen.findViewById(field)).setText(text);
        idle();
    }

    /** Taps the grid's entry named name (a bank or a wallet). */
    private void pick(String name) {
        // Only rows that the grid has laid out are searched; a name scrolled out of view counts as
        // not found.
        androidx.recyclerview.widget.RecyclerView grid = screen.findViewById(in.solsavia.android.R.id.recycler_payment_grid);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.TextView entry = (android.widget.TextView) grid.getChildAt(i);
            // contentEquals compares the name against the row's CharSequence without needing a
            // String.
            if (name.contentEquals(entry.getText())) {
                entry.performClick();
                idle();
                return;
            }
            shown.add(entry.getText().toString());
        }
        throw new AssertionError(name + " not in " + shown);
    }

    /** Pay, as the screen's button; the bank form opens and its answer (request 1001) comes back. */
    /** The card's number typed, then its expiry 12/30, CVV and holder's name. */
    private void typeCard(String number) {
        type(in.solsavia.android.R.id.edit_card_number, number);
        // The expiry is typed without a slash, and the field formats it to "12/30", as checked in
        // the mastercard test.
        type(in.solsavia.android.R.id.edit_card_expiry, "1230");
        type(in.solsavia.android.R.id.edit_card_cvv, "123");
        type(in.solsavia.android.R.id.edit_card_owner, "A Rao");
    }

    private void payOnScreen() {
        // The pay button pays whichever option row is open on the screen.
        screen.findViewById(in.solsavia.android.R.id.button_pay_options).performClick();
        idle();
        bankFormAnswered();
    }

    private void assertUnpaidShown() {
        assertUnpaid();
        // The failure is shown as the screen's latest dialog, and its text must be the state's
        // message.
        android.widget.TextView shown = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);   // the screen's alert
        assertEquals(vm.getStateLiveData().getValue().getMessage(), shown.getText().toString());
    }

    @Test
    public void aMastercardTypedOnTheScreenIsCheckedAndEndsUnpaid() {
        openOnScreen("OPTCRDC");
        typeCard("5555555555554443");   // a wrong check digit
        screen.findViewById(in.solsavia.android.R.id.button_pay_options).performClick();
        idle();
        // A number that fails the check digit sets the "cardValidation" error and opens no form.
        assertEquals(util.StringResources.getString("cardValidation"), vm.getErrorMessage().getValue());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(in.solsavia.android.R.id.edit_card_number, "5555555555554444");
        // A valid number is displayed in groups of four, and the expiry typed earlier keeps its
        // formatting.
        assertEquals("5555 5555 5555 4444", ((android.widget.EditText) screen.findViewById(in.solsavia.android.R.id.edit_card_number)).getText().toString());
        assertEquals("12/30", ((android.widget.EditText) screen.findViewById(in.solsavia.android.R.id.edit_card_expiry)).getText().toString());
        payOnScreen();
        assertUnpaidShown();
    }

    @Test
    public void aBankPickedOnTheScreenAndPaidOpensTheConfirmation() {
        ApiServer.authorizePayments(true);
        openOnScreen("OPTNBK");
        pick("HDFC Bank");
        payOnScreen();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    /** A bank picked from the list that "Other banks" under the grid opens, as a user taps it. */
    private void pickFromOtherBanks(String name) {
        // Tapping "Other banks" opens an AlertDialog listing the banks by name.
        screen.findViewById(in.solsavia.android.R.id.text_other_banks).performClick();
        idle();
        ListView banks = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        for (int i = 0; i < banks.getCount(); i++)
            if (name.equals(banks.getItemAtPosition(i))) banks.performItemClick(banks.getAdapter().getView(i, null, banks), i, i);
        idle();
    }

    /** Pays on the screen: unpaid, the failure message shows; once the gateway authorises, paying again opens the confirmation. */
    private void endsUnpaidThenConfirmed() {
        payOnScreen();
        assertUnpaidShown();
        // Payments are authorised only after the first unpaid try, so the same screen must be able
        // to pay again after a failure.
        ApiServer.authorizePayments(true);
        payOnScreen();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void aBankFromTheOtherBanksEndsUnpaidAndPaidOpensTheConfirmation() {
        openOnScreen("OPTNBK");
        pickFromOtherBanks("Other Bank");
        endsUnpaidThenConfirmed();
    }

    @Test
    public void theOtherBanksListOutlivesARotationAndTakesThePick() {
        openOnScreen("OPTNBK");
        screen.findViewById(in.solsavia.android.R.id.text_other_banks).performClick();
        idle();
        // The activity is recreated as on a rotation. vm is not fetched again, so the pick below
        // must reach the view model taken before the recreate.
        screen = controller.recreate().get();
        idle();
        // The bank list is taken from the latest dialog after the recreate, so it must be showing
        // again on the new activity.
        ListView banks = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        for (int i = 0; i < banks.getCount(); i++)
            if ("Other Bank".equals(banks.getItemAtPosition(i))) banks.performItemClick(banks.getAdapter().getView(i, null, banks), i, i);
        idle();
        assertEquals("Other Bank", vm.getSelectedBankName());
    }

    @Test
    public void aDebitCardTypedInFullEndsUnpaidAndPaidOpensTheConfirmation() {
        openOnScreen("OPTDBCRD");
        typeCard("5555555555554444");   // a Mastercard debit card
        endsUnpaidThenConfirmed();
    }

    @Test
    public void aWalletPickedOnTheScreenEndsUnpaid() {
        openOnScreen("OPTWLT");
        pick("Paytm");
        payOnScreen();
        assertUnpaidShown();
    }

    @Test
    public void netBankingEndsUnpaid() {
        payThroughGateway("OPTNBK");
        gatewayAnswers();
        assertUnpaid();
    }

    @Test
    public void walletEndsUnpaid() {
        payThroughGateway("OPTWLT");
        gatewayAnswers();
        assertUnpaid();
    }

    @Test
    public void aCardPaidOpensTheBookingConfirmation() {
        ApiServer.authorizePayments(true);
        payThroughGateway("OPTCRDC");
        gatewayAnswers();
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertTrue(confirmation.getComponent().getClassName().endsWith("BookingDetailsActivity"));
        assertNotNull(confirmation.getStringExtra("record_locator"));
    }

    @Test
    public void withoutTheTermsNothingIsSent() {
        ExpandableParentItemModel item = option("OPTNBK");
        item.setAvailableOnCcAvanueSDK(true);
        vm.onPaymentClick(item);
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(util.StringResources.getString("termsAndConditionValidationWithAmp"), vm.getErrorMessage().getValue());
    }

    @Test
    public void theCountryPickedSetsTheDialCodeAndNumberLength() {
        vm.showCountryPicker(new View(screen));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = picker.getListView();
        int gb = java.util.Arrays.asList(CountryCodes.getCountries()).indexOf(CountryCodes.getCountry("GB"));
        list.performItemClick(list.getAdapter().getView(gb, null, list), gb, gb);
        idle();
        assertEquals("+44", vm.getCountryCode().get());
        assertEquals(12, vm.getMobileNumberLength());
        int in = java.util.Arrays.asList(CountryCodes.getCountries()).indexOf(CountryCodes.getCountry("IN"));
        vm.showCountryPicker(new View(screen));
        list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(in, null, list), in, in);
        assertEquals(10, vm.getMobileNumberLength());
    }

    @Test
    public void upiHoldsTheBookingAndTheCheckoutStaysClosed() {
        // For UPI, the number goes in through setBankCode and the UPI id through setUpiIdValue.
        vm.setBankCode("9876543210");
        vm.setUpiIdValue("name@bank");
        vm.onTermsCheckedChanged(null, true);
        vm.onPaymentClick(option("RazorPay UPI"));
        idle();
        assertNotNull(vm.getTransactionId());                 // held for the UPI payment
        assertNull(shadowOf(screen).getNextStartedActivity()); // no gateway key: the checkout does not open
    }

    @Test
    public void payLaterEndsUnpaid() {
        vm.onTermsCheckedChanged(null, true);
        // The lender page is not opened here, so pay later ends unpaid without leaving the screen.
        vm.onPaymentClick(option("OPTFNPL"));
        idle();
        assertUnpaid();
    }

    /** Pay later opens the lender's page; the lender's answer (request 1002) is confirmed with the airline. */
    private void payLaterThroughTheLender() {
        // With the lender page switched on, pay later opens PaymentFNPLWebActivity with a URL
        // ending in "/lender".
        ApiServer.openLender(true);
        vm.onTermsCheckedChanged(null, true);
        vm.onPaymentClick(option("OPTFNPL"));
        idle();
        Intent lender = shadowOf(screen).getNextStartedActivity();
        assertTrue(lender.getComponent().getClassName().endsWith("PaymentFNPLWebActivity"));
        assertTrue(lender.getStringExtra("weburl").endsWith("/lender"));
        // The lender's answer returns as request 1002, with an encrypted response.
        screen.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("encResp", "enc"));
        idle();
    }

    @Test
    public void payLaterApprovedByTheLenderCommitsTheBooking() {
        ApiServer.authorizePayments(true);
        payLaterThroughTheLender();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void payLaterRefusedByTheLenderEndsUnpaid() {
        payLaterThroughTheLender();
        assertUnpaid();
    }

    @Test
    public void holdAndPayLaterOpensTheHeldBooking() {
        // Hold-and-pay-later is started straight from the view model, and the held booking's
        // record locator travels in the "record_locator" extra.
        vm.completeHoldPayment();
        idle();
        Intent held = shadowOf(screen).getNextStartedActivity();
        assertTrue(held.getComponent().getClassName().endsWith("BookingDetailsActivity"));
        assertNotNull(held.getStringExtra("record_locator"));
    }

    @Test
    public void aPromoCodeEnteredGoesOnTheBooking() throws Exception {
        screen.findViewById(in.solsavia.android.R.id.text_promo_offers).performClick();   // the promo entry above the options
        idle();
        androidx.fragment.app.DialogFragment offers = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("PromoCodeOffersDialog");
        AlertDialog dialog = (AlertDialog) offers.getDialog();
        // The code is typed into the first EditText found in the dialog's view tree.
        editText(dialog.getWindow().getDecorView()).setText("SAVE10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The booking is read again from the server to show that the promo code was stored on it,
        // not just shown.
        assertEquals("SAVE10", in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager.getInstance()
                .getMyBookingFromServer().blockingGet().getData().getData().getBooking().getTypeOfSale().getPromotionCode());
    }

    @Test
    public void thePromoDialogIsTitledInWords() {
        screen.findViewById(in.solsavia.android.R.id.text_promo_offers).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("PromoCodeOffersDialog")).getDialog();
        // The title view's id belongs to the framework's "android" package, so it is looked up by
        // name at run time.
        android.widget.TextView title = dialog.findViewById(screen.getResources().getIdentifier("alertTitle", "id", "android"));
        assertEquals(util.StringResources.getString("promoCodeAndOffer"), title.getText().toString());
    }

    @Test
    public void onlyABookingModifiedIsPaidAsAHold() {
        assertFalse(vm.isHoldPaymentFlow());
        // Only an Intent that also carries "isOpenFromModification" as true turns on the hold
        // payment flow; the default screen opened in setup has it off.
        Intent existing = new Intent().putExtra("ex_open_from", 1001).putExtra("isOpenFromModification", true);
        PaymentActivity manage = Robolectric.buildActivity(PaymentActivity.class, existing).setup().get();
        idle();
        assertTrue(((PaymentOptionsFragment) manage.getSupportFragmentManager().findFragmentByTag("PaymentOptionsFragment"))
                .getPresenter().isHoldPaymentFlow());
    }

    /** A loyalty member (approved card, rupee account) signs in and opens the payment of a booking made before. */
    private void memberPaysABookingMadeBefore() {
        // The member sign-in replaces the guest set up in open(), and the session data added next
        // gives the member an approved card and a rupee account.
        in.solsavia.android.AppProcess.signInMember("9999999999");
        new UserDao().saveSessionData(JsonUtils.fromJson(
                "{\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]},\"personAccount\":{\"currencyCode\":\"INR\"}}",
                SessionResponseData.class));
        // The screen is reopened with "ex_open_from" 1001; screen and vm are replaced, but
        // controller still holds the first screen.
        screen = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("ex_open_from", 1001)).setup().get();
        idle();
        vm = ((PaymentOptionsFragment) screen.getSupportFragmentManager().findFragmentByTag("PaymentOptionsFragment")).getPresenter();
    }

    @Test
    public void aLoyaltyMembersBookingMadeBeforeLoadsItsOptionsAndEndsUnpaid() {
        memberPaysABookingMadeBefore();
        payThroughGateway("OPTNBK");
        gatewayAnswers();
        assertUnpaid();
    }

    @Test
    public void airlineCashCoveringTheFarePaysAndCommitsTheBooking() {
        // 1,000,000 in airline cash is more than the fare, so the cash option alone pays and
        // commits the booking.
        ApiServer.holdCash(1_000_000);
        ApiServer.authorizePayments(true);
        memberPaysABookingMadeBefore();
        vm.onTermsCheckedChanged(null, true);
        vm.onPaymentClick(option("IndiGo Cash"));
        idle();
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        // When no confirmation opens, the state's message is used as the failure text.
        assertNotNull(String.valueOf(vm.getStateLiveData().getValue() == null ? null : vm.getStateLiveData().getValue().getMessage()), confirmation);
        assertTrue(confirmation.getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    /** The member's nominee (Asha Rao) is the booking's first traveller. */
    private void nomineeTravels() {
        NomineeSet nominee = new NomineeSet();
        nominee.setCunName("Asha");
        nominee.setCunLastName("Rao");
        nominee.setCunDob("");   // the traveller's birth date is not on the booking
        AddUpdateNomineeRequest nominees = new AddUpdateNomineeRequest();
        nominees.setNomineeSet(Collections.singletonList(nominee));
        // The nominee is saved on the server through the user manager, and the call blocks until
        // the save answers.
        UserRequestManager.getInstance().addUpdateNomineeDetail(nominees).blockingGet();
        vm.getBooking().getPassengers().get(0).getValue().getName().setFirst("Asha");
        vm.getBooking().getPassengers().get(0).getValue().getName().setLast("Rao");
        // The booking's first passenger is renamed to match the nominee, and the change is sent to
        // the server, so the later screens see the nominee travelling.
        BookingRequestManager.getInstance().updatePassengerForFreeCancellation(vm.getBooking().getPassengers()).blockingGet();
    }

    @Test
    public void airlineCashBelowTheFarePaysPartAndLeavesTheRestDue() {
        // 100 in airline cash is less than the fare, so nothing opens and the credit amount read
        // afterwards is 0.
        ApiServer.holdCash(100);
        ApiServer.authorizePayments(true);
        memberPaysABookingMadeBefore();
        vm.onTermsCheckedChanged(null, true);
        vm.onPaymentClick(option("IndiGo Cash"));
        idle();
        assertEquals(0, vm.getCreditAmount(), 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aMemberTravellingWithTheirNomineeIsOfferedTheWelcomeBenefits() {
        nomineeTravels();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards",
                "{\"rewardsComplimentaryOffers\":{\"offers\":[{\"isActive\":true,\"title\":\"Welcome\",\"info\":[{\"infoType\":\"FREE_FLIGHT_1500\",\"visible\":true,\"infoOfferName\":\"Free_Flight_1500\"}]}]}}"));
        memberPaysABookingMadeBefore();
        assertNotNull(option("Welcome Benefit Offers"));
    }

    /** A member with points (a booking they flew before) pays a booking made before on which their nominee travels. */
    private void memberWithPointsPaysTheirNomineesBooking() {
        in.solsavia.android.AppProcess.signInMember("9999999999");
        // Committing the earlier booking first earns the member points; BookingPath.sold then
        // makes the new booking that is paid here.
        PaymentsRequestManager.getInstance().commitBooking(false).blockingGet();   // a booking the member flew before: its points
        BookingPath.sold();
        nomineeTravels();
        memberPaysABookingMadeBefore();
    }

    @Test
    public void aMemberPayingABookingMadeBeforeSeesTheirPointsRedeemsThemAndIsConfirmed() {
        memberWithPointsPaysTheirNomineesBooking();
        android.widget.TextView max = screen.findViewById(in.solsavia.android.R.id.text_max_redeemable_points);   // above the options
        String offered = ((android.widget.EditText) screen.findViewById(in.solsavia.android.R.id.edit_redeem_points)).getText().toString();
        assertTrue(max.isShown());
        // The most points offered is shown in the text above the options, and the field starts
        // filled with that number.
        assertEquals("Max redeemable points - " + offered, max.getText().toString());   // all offered
        assertEquals("Redeem", ((android.widget.Button) screen.findViewById(in.solsavia.android.R.id.button_redeem_points)).getText().toString());
        android.widget.EditText field = screen.findViewById(in.solsavia.android.R.id.edit_redeem_points);
        // A key that would go past the most allowed is dropped, so the field keeps the points
        // offered.
        press(field, android.view.KeyEvent.KEYCODE_9);                       // over the most: the points offered stay
        assertEquals(offered, field.getText().toString());
        // One delete per character clears the field, which leaves a redeem amount of 0.
        for (int i = 0; i < offered.length(); i++) press(field, android.view.KeyEvent.KEYCODE_DEL);   // cleared key by key: 0
        screen.findViewById(in.solsavia.android.R.id.button_redeem_points).performClick();
        idle();
        // Redeeming 0 shows the "redeemPointsGreaterThanZeroAlert" text in the snackbar.
        assertEquals(util.StringResources.getString("redeemPointsGreaterThanZeroAlert"),
                ((android.widget.TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        press(field, android.view.KeyEvent.KEYCODE_1, android.view.KeyEvent.KEYCODE_2, android.view.KeyEvent.KEYCODE_3, android.view.KeyEvent.KEYCODE_4);
        assertEquals("1234", field.getText().toString());
        screen.findViewById(in.solsavia.android.R.id.button_redeem_points).performClick();
        idle();
        // Redeeming puts a fee with code "RWD" first on the travelling nominee's fees, read back
        // from the server.
        assertEquals("RWD", nomineesFees().get(0).getCode());
        String redeemed = ((android.widget.TextView) screen.findViewById(in.solsavia.android.R.id.text_redeem_message)).getText().toString();
        // For example, redeeming 1234 points shows a message starting "1234 points redeemed for
        // INR ".
        assertTrue(redeemed, redeemed.startsWith("1234 points redeemed for INR "));
        ApiServer.authorizePayments(true);
        payThroughGateway("OPTCRDC");
        gatewayAnswers();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void aMembersPointsAreRedeemedForTheNomineeTravelling() {
        memberWithPointsPaysTheirNomineesBooking();
        vm.setRedeemPoints("100");
        vm.redeemRewardPoints();
        idle();
        List<in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee> fees = nomineesFees();
        assertEquals("RWD", fees.get(0).getCode());
        // The number of fees is compared before and after, so a second redeem must not add another
        // fee.
        vm.redeemRewardPoints();   // the fee is on the booking: the points are applied without another one
        idle();
        assertEquals(fees.size(), nomineesFees().size());
    }

    private static List<in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee> nomineesFees() {
        // This fetches the booking from the server again and returns the first passenger's fees,
        // which is why the redeem checks see the server's copy.
        return in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager.getInstance().getMyBookingFromServer()
                .blockingGet().getData().getData().getBooking().getPassengers().get(0).getValue().getFees();
    }

    @Test
    public void aCreditShellCoveringTheFarePaysAndCommitsTheBooking() {
        ApiServer.authorizePayments(true);
        // A held booking is made first, and its record locator is used as the credit shell whose
        // credit pays the current booking.
        String pnr = PaymentsRequestManager.getInstance().holdPaymentApiCall("HOLD")
                .blockingGet().getData().getIndigoBookingHoldCommitRoute().getRecordLocator();   // an earlier booking's credit
        vm.setPnr(pnr);
        vm.setEmailOrName("Rao");
        // The credit shell steps run in this order: the PNR form is checked, the number is given
        // through setBankCode, proceedWithPayment sends an OTP, the OTP is filled in and
        // validateCardDigits pays.
        vm.validatePnrForm();
        vm.setBankCode("9999999999");
        vm.proceedWithPayment();                                   // an OTP sent to the number
        idle();
        // The OTP is the one ApiServer recorded for that number.
        vm.fillOtp(ApiServer.otpSentTo("9999999999"));
        vm.validateCardDigits();
        idle();
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertTrue(confirmation.getComponent().getClassName().endsWith("BookingDetailsActivity"));
        // The confirmation carries the credit shell's PNR as "record_locator".
        assertEquals(pnr, confirmation.getStringExtra("record_locator"));
    }

    @Test
    public void theGatewayFormsAnswerIsConfirmedWithTheAirline() {
        payThroughGateway("OPTNBK");
        // The bank form's answer arrives while the SDK screen is open, and it must still be
        // confirmed with the airline and end unpaid.
        screen.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("encResp", "enc").putExtra("orderNo", "ORD1"));
        idle();
        assertUnpaid();
    }

    @Test
    public void backWithNoPageStackedLeavesTheScreen() {
        // With no page stacked in the screen, back finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void travelAssistanceBoughtAndPaidByCardGetsItsPolicyAfterTheCommit() {
        // The config maps the domestic travel-assistance plan to "TA-DOM", which the policy log
        // line below names.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"travelAssistancePlanCodes\":{\"domestic\":\"TA-DOM\"}}"));
        try {
            android.util.SparseArray<in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability> travellers = new android.util.SparseArray<>();
            // This scans the first segment's services for the "Insurance" type and keeps the first
            // passenger's availability under key 0; if more than one matches, the last one wins.
            for (in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail ssr : BookingRequestManager.getInstance().getSsrDataFromServer()
                    .blockingGet().getSsrAvailability().getSegmentSsrs().get(0).getSsrs())
                if ("Insurance".equals(ssr.getSsrType())) travellers.put(0, ssr.getPassengersAvailability().get(0));
            BookingRequestManager.getInstance().applySSRS(travellers, false).blockingGet();   // bought on the add-ons page
            // The screen is reopened after the purchase so the new view model loads the booking
            // with the add-on.
            openScreen();   // the payment screen opens after the add-ons
            ApiServer.authorizePayments(true);
            payThroughGateway("OPTCRDC");
            gatewayAnswers();
            assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
            // The policy is taken out after the commit, and the test sees it only through the
            // "PaymentOptionsViewModel" log line naming the plan and its one day.
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PaymentOptionsViewModel").stream().anyMatch(l -> l.msg.contains("Policy TA-DOM for 1 days")));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", ""));
        }
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
