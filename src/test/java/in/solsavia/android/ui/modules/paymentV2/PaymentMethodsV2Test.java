/*
 * Drives the V2 payment activity under Robolectric through each payment method and discount,
 * asserting on the shared FareSummary and on the payment-options view model taken from it. Each
 * test starts from a sold booking and a freshly built activity. It switches on only the server and
 * SDK answers it needs through ApiServer and HyperServices. The reset after every test turns those
 * answers off again. The helpers feed input the way the screen would: typed card fields, a method
 * selected and its pay button clicked, then the main looper drained so posted work and LiveData
 * updates land before the assertions.
 */
package in.solsavia.android.ui.modules.paymentV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import fare.FareSummary;
import in.dortarix.services.HyperServices;
import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.NomineeSet;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import payment.UpiOption;
import utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sold booking on the V2 payment screen: each method it reaches ends unpaid on the stand-ins (the payment SDK aborts,
 * the server's order stays pending), or paid where the test sets them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentMethodsV2Test {
    /**
     * These three are replaced each time opensAnew runs, so a test that signs a member in or
     * changes the booking must reopen the screen before using them.
     */
    private PaymentActivityV2 screen;
    private FareSummary summary;
    private PaymentOptionsViewModelV2 vm;

    @Before
    public void open() throws Exception {
        // The booking is prepared and marked sold before the activity is built, so the screen
        // opens on that booking.
        BookingPath.start();
        BookingPath.sold();
        opensAnew();
    }

    /** The screen opened anew on the booking in state, its terms accepted. */
    private void opensAnew() {
        screen = Robolectric.buildActivity(PaymentActivityV2.class).setup().get();
        // The FareSummary is scoped to the activity, so lookups against the same activity return
        // the same instance.
        summary = new ViewModelProvider(screen).get(FareSummary.class);
        // Drains work posted during setup before the payment options are read from the summary.
        idle();
        vm = (PaymentOptionsViewModelV2) summary.getPaymentOptions();
        // Every test therefore starts with the terms already accepted; none of them exercises the
        // unaccepted case.
        summary.setTermsAccepted(true);
    }

    @After
    public void reset() {
        // Each answer a test may have switched on is turned off here, so the next test starts from
        // the defaults.
        ApiServer.authorizePayments(false);
        ApiServer.openLender(false);
        ApiServer.holdCash(0);
        HyperServices.setAnswerPaid(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", ""));
        // The Rx plugin hooks are reset so schedulers installed during one test do not carry into
        // the next.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Clears user data, so a member signed in by one test is not still signed in for the next.
        UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    private static void idle() {
        // The drain runs five times so that work posted by work that just ran is also handled;
        // delayed tasks whose time has not come stay queued.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
    }

    private static SpannableStringBuilder text(String s) {
        // Text-change handlers on the view model receive editable text, so plain strings are
        // wrapped in a SpannableStringBuilder.
        return new SpannableStringBuilder(s);
    }

    /** A signed-in loyalty member (customer C1, account in INR, session token T1) opens the screen anew. */
    private void memberOpens() {
        in.solsavia.android.AppProcess.signInMember("9999999999");
        // The session is saved after sign-in and before the activity is rebuilt, so the new screen
        // reads this member's data.
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"token\":{\"token\":\"T1\"},\"person\":{\"customerNumber\":\"C1\",\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}},"
                + "\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]},\"personAccount\":{\"currencyCode\":\"INR\"}}", SessionResponseData.class));
        opensAnew();
    }

    /** The member enters the cash to use and picks the airline-cash row. */
    private void payWithCash(double amount) {
        // The amount is cast to int before it is typed, so 4500.75 would be entered as 4500.
        vm.onCashInputChanged(text(String.valueOf((int) amount)));
        // A new LinearLayout is passed as the row view; the test only checks the view model's
        // state afterwards.
        vm.selectIndigoCash(new LinearLayout(screen), vm);
        idle();
    }

    /** Opens the method's page as the list of methods does and presses its pay button. */
    private void pay(String type) {
        DortarixPaymentMethods method = new DortarixPaymentMethods();
        // The type and the method name are set to the same string, so the one argument chooses
        // both.
        method.setPaymentMethodType(type);
        method.setPaymentMethod(type);
        vm.onPaymentMethodSelected(method, false);
        idle();
        ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment).getView()).getChildAt(0).performClick();
        idle();
    }

    private void typeCard(String number) {
        vm.onCardNumberChanged(text(number));
        vm.onCardOwnerNameChanged(text("A Rao"));
        vm.onExpiryChanged(text("12/30"));
        // The CVV has four digits; tests that want a three-digit CVV overwrite it with 123 after
        // calling this.
        vm.onCvvChanged(text("1234"));
    }

    private String alert() {
        // Returns null when no alert has been posted, and otherwise the message of the latest
        // alert.
        return vm.getAlertEvent().getValue() == null ? null : vm.getAlertEvent().getValue().getMessage();
    }

    @Test
    public void cardGoesToTheSdkAndIsCheckedOnlyWhenCharged() {
        // The number starts with 4, which makes it a Visa, as the card-type assertion below
        // expects.
        typeCard("4111111111111111");
        pay("CARD");
        assertEquals("Visa", summary.getCardType());
        assertFalse(vm.getCardNumberError().get() || vm.getCvvError().get());
        assertTrue(summary.isBusy());                        // the SDK answered the card payment: aborted, nothing to check
        assertFalse(summary.isPaymentStatusChecking());

        // From here the SDK answers paid and the server authorizes the payment, so the second
        // attempt goes on to the order status check.
        HyperServices.setAnswerPaid(true);
        ApiServer.authorizePayments(true);
        vm.onCvvChanged(text("123"));
        pay("CARD");
        assertTrue(summary.isPaymentStatusChecking());       // charged: the order's status is confirmed
        assertNull(alert());
    }

    @Test
    public void aCardChargedOpensTheBookingConfirmation() {
        HyperServices.setAnswerPaid(true);
        ApiServer.authorizePayments(true);
        typeCard("4111111111111111");
        vm.onCvvChanged(text("123"));
        // Cleared so that getNextStartedActivity returns only an activity started by this payment.
        shadowOf(screen).clearNextStartedActivities();
        pay("CARD");
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void aCardTheAirlineDidNotConfirmEndsWithTheFailedPaymentMessage() {
        HyperServices.setAnswerPaid(true);                   // the SDK answers charged; the airline's order stays unpaid (PENDING)
        typeCard("4111111111111111");
        vm.onCvvChanged(text("123"));
        shadowOf(screen).clearNextStartedActivities();
        pay("CARD");
        // The expected prefix is the message template with everything from its first format
        // specifier cut off, because the text filled in after that point varies. The alert itself
        // is passed as the failure message.
        assertTrue(alert(), alert().startsWith(util.StringResources.getString("paymentFailedCount").replaceAll("%.*", "")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aStatusCheckThatKeepsFailingWaitsBetweenChecksAndStopsAtTheLimit() throws InterruptedException {
        java.util.List<String> alerts = new java.util.ArrayList<>();
        // observeForever records every alert message in order, not just the latest value, so each
        // failed check can be counted.
        vm.getAlertEvent().observeForever(a -> alerts.add(a.getMessage()));
        vm.pollDortarixOrderStatus("ORD0", 1);               // an order the airline doesn't know: each check fails
        // Each pass waits up to 100 × 50 ms for the next alert, then sleeps 300 ms more. Real
        // sleeps are used so that work running off the main thread has time to finish.
        for (int check = 1; check <= 6; check++) {
            for (int i = 0; i < 100 && alerts.size() < check; i++) {
                Thread.sleep(50);
                idle();
            }
            Thread.sleep(300);
            idle();
            // After pass n exactly n alerts exist. On pass 6 the sixth failed check and the final
            // failed-payment message both arrive, making 7.
            assertEquals(check == 6 ? 7 : check, alerts.size());  // the next check waits for the delay
            // Moves the looper clock 15 seconds ahead, which releases the delayed next check.
            ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        }
        Thread.sleep(300);
        idle();
        assertEquals(7, alerts.size());                      // six checks, then the failed-payment message
        assertTrue(alerts.get(6), alerts.get(6).startsWith(util.StringResources.getString("paymentFailedCount").replaceAll("%.*", "")));
    }

    @Test
    public void netBankingPaysWithTheBankPickedAndEndsUnpaid() {
        pay("NB");
        ((ViewGroup) ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment).getView()).getChildAt(1)).getChildAt(0).performClick();
        // Busy is cleared before pay is pressed again, so the busy assertion below reflects only
        // this second press.
        summary.setBusy(false);
        ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment).getView()).getChildAt(0).performClick();
        idle();
        assertEquals("HDFC", summary.getSelectedBank());
        assertTrue(summary.isBusy());                        // the bank's page (the SDK) answered: aborted
        assertFalse(summary.isPaymentStatusChecking());
    }

    @Test
    public void redeemingPointsAsksAGuestToLogIn() {
        shadowOf(screen).clearNextStartedActivities();
        // No member was signed in during open, so redeeming starts another activity.
        vm.onRedeemPointsClicked();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    private static int feesOfTheFirstTraveller() {
        // Reads the booking back from the server and counts the fees on its first traveller.
        return MyBookingRequestManager.getInstance().getMyBookingFromServer().blockingGet().getData().getData().getBooking()
                .getPassengers().get(0).getValue().getFees().size();
    }

    @Test
    public void aMembersPointsComeOffTheAmountDueForTheNomineeTravellingAndThePaymentEndsUnpaid() {
        in.solsavia.android.AppProcess.signInMember("9999999999");
        PaymentsRequestManager.getInstance().commitBooking(false).blockingGet();   // a booking the member flew before: its points
        // A fresh booking is sold after the earlier one is committed, and the screen opens on this
        // fresh one.
        BookingPath.sold();
        NomineeSet nominee = new NomineeSet();                        // the member's nominee Asha Rao is the first traveller
        nominee.setCunName("Asha");
        nominee.setCunLastName("Rao");
        nominee.setCunDob("");
        AddUpdateNomineeRequest nominees = new AddUpdateNomineeRequest();
        nominees.setNomineeSet(Collections.singletonList(nominee));
        UserRequestManager.getInstance().addUpdateNomineeDetail(nominees).blockingGet();
        // The first traveller is renamed to match the nominee, and the change is pushed back
        // through the booking manager.
        java.util.List<Passenger> travellers = MyBookingRequestManager.getInstance().getMyBookingFromServer().blockingGet().getData().getData().getBooking().getPassengers();
        travellers.get(0).getValue().getName().setFirst("Asha");
        travellers.get(0).getValue().getName().setLast("Rao");
        BookingRequestManager.getInstance().updatePassengerForFreeCancellation(travellers).blockingGet();
        memberOpens();
        // The total is captured before redeeming, so the drop can be checked against it.
        double total = summary.getTotalPayable();
        vm.updatePointsToRedeem("500");
        vm.applyRewards();
        idle();
        int fees = feesOfTheFirstTraveller();
        assertTrue(fees > 0);                                          // the RWD fee on the nominee
        vm.applyRewards();                                             // the fee is on the booking: only the points again
        idle();
        // Applying a second time leaves the fee count unchanged.
        assertEquals(fees, feesOfTheFirstTraveller());
        // 500 points lower the payable amount by exactly 500.
        assertEquals(total - 500, summary.getTotalPayable(), 0.001);
        typeCard("4111111111111111");
        pay("CARD");
        assertTrue(summary.isBusy());                                  // the SDK aborted: unpaid
        assertFalse(summary.isPaymentStatusChecking());
    }

    @Test
    public void redeemingNoPointsIsRefused() {
        // No points are entered before applying, which brings the zero-points refusal.
        memberOpens();
        vm.applyRewards();
        idle();
        assertEquals(util.StringResources.getString("redeemPointsGreaterThanZeroAlert"), vm.getSnackBarMessage().getValue());
    }

    @Test
    public void rewardsCardRefusesACardOutsideItsBins() {
        typeCard("4111111111111111");
        vm.onPaymentClick("6E Rewards", false);               // no bins configured: no card is a rewards card
        assertTrue(vm.getCardNumberError().get());
        // Even with bin 524216 configured, a card starting 4111 is outside the list and is still
        // refused.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"validRewardCardBin\":[\"524216\"]}"));
        // The card is typed again so its fields are fed anew after the configuration change.
        typeCard("4111111111111111");
        vm.onPaymentClick("6E Rewards", false);
        assertTrue(vm.getCardNumberError().get());
    }

    @Test
    public void upiCollectEndsUnpaidWithTheOrderNamed() {
        UpiOption upi = new UpiOption();
        upi.setVpa("rao@bank");
        upi.setSelectedPosition(0);
        vm.setUpiDetails(upi);
        // UPI is paid through onPaymentClick directly, without opening a method page.
        vm.onPaymentClick("UPI", false);
        idle();
        // The alert is expected to include the order id, which contains ORD.
        assertTrue(alert(), alert().contains("ORD"));
        assertFalse(summary.isProcessing());
    }

    @Test
    public void walletHoldsTheBookingThenGoesToTheSdk() {
        UpiOption wallet = new UpiOption();
        // Picks the first wallet in the option's list.
        wallet.selectWallet(0);
        wallet.setSelectedPosition(0);
        vm.setUpiDetails(wallet);
        pay("Wallet");
        assertEquals("Wallet", vm.getSelectedPaymentMode());
        assertTrue(summary.isBusy());
        assertNull(alert());
    }

    @Test
    public void payLaterWithoutTheLenderEndsInAnError() {
        pay("Fly Now Pay Later");
        assertNotNull(alert());
        // No lender was opened, so no polling timer was started.
        assertNull(vm.getPollingTimer());
    }

    @Test
    public void payLaterOpensTheLenderAndKeepsTheSessionAliveWhenConfigured() {
        ApiServer.openLender(true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config",
                "{\"keepAliveCount\":2,\"keepAliveTimeInMinutes\":1}"));
        pay("Fly Now Pay Later");
        assertEquals(8, (int) vm.getTriggerEventToView().getValue());   // the lender's page
        assertNotNull(vm.getPollingTimer());
        // Clears the payment session once the timer has been checked.
        vm.clearPaymentSession();
    }

    /** Pay later opens the lender's page; back from it (its back arrow), the screen confirms the pay-later transaction. */
    private void payLaterThroughTheLender() {
        ApiServer.openLender(true);
        shadowOf(screen).clearNextStartedActivities();
        pay("Fly Now Pay Later");
        android.content.Intent lender = shadowOf(screen).getNextStartedActivity();
        assertTrue(lender.getComponent().getClassName().endsWith("PaymentFNPLWebActivity"));
        assertTrue(lender.getStringExtra("weburl").endsWith("/lender"));   // the page the lender's answer named
        // A cancelled result is what the lender's back arrow returns. Whether the outcome counts
        // as approved or refused depends only on whether payments are authorized.
        shadowOf(screen).receiveResult(lender, android.app.Activity.RESULT_CANCELED, null);
        idle();
    }

    @Test
    public void payLaterRefusedByTheLenderEndsWithItsMessageAndNoStatusChecks() {
        payLaterThroughTheLender();
        assertEquals(util.StringResources.getString("loanApplicationRejectedMsg"), alert());
        assertFalse(summary.isPaymentStatusChecking());                 // no order status asked
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void payLaterApprovedByTheLenderOpensTheBookingConfirmation() {
        // Authorization is switched on before the lender flow runs.
        ApiServer.authorizePayments(true);
        payLaterThroughTheLender();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void theSalesPromoCodeIsAppliedAndAnUnknownOneIsRefused() {
        in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel sale = BookingPath.oneWay();
        sale.setPromoCode("FLY500");
        BookingPath.sold(sale);
        // The screen must be reopened so that it reads the newly sold booking that carries the
        // promo code.
        opensAnew();                                                   // the sale's code applied again on opening: 500 off the fare
        assertEquals("FLY500", vm.getVoucherCode());
        // The double concatenates as "4000.0", so the line reads the currency symbol followed by
        // 4000.0.
        assertEquals(summary.getCurrencySymbol() + 4000.0, ((android.widget.TextView) screen.findViewById(R.id.tv_payable_amount)).getText().toString());
        assertNull(alert());
        // The promo code is typed through the name-text field as it stands.
        vm.getNameText().set("NOPE10");                                // a card offer's code the airline doesn't hold
        typeCard("4111111111111111");
        vm.onCvvChanged(text("123"));
        vm.onPaymentClick("Promo Credit Card", false);
        idle();
        assertEquals("The promo code is not valid", alert());
    }

    @Test
    public void aHeldVoucherLowersTheAmountDueAndAnUnknownOneIsRefused() {
        // Registers voucher GV500 with the server for an amount of 500.
        ApiServer.holdVoucher("GV500", 500);
        // The due amount is read before the voucher is applied, and the screen's amount line must
        // match it.
        double due = summary.getPendingAmount();
        android.widget.TextView amountLine = screen.findViewById(R.id.tv_payable_amount);
        assertEquals(summary.getCurrencySymbol() + due, amountLine.getText().toString());
        vm.onVoucherCodeChanged(text("GV500"));
        vm.onApplyVoucherClicked(new LinearLayout(screen), new LinearLayout(screen), vm);
        idle();
        assertEquals(1, vm.getAppliedVouchers().size());
        assertEquals("GV500", vm.getAppliedVouchers().get(0).getVoucherInfo().getReference());
        // The card number field is empty after the voucher is applied.
        assertEquals("", vm.getCardNumberText().get());
        assertEquals(due - 500, summary.getPendingAmount(), 0.001);
        assertEquals(summary.getCurrencySymbol() + (due - 500), amountLine.getText().toString());   // the line follows
        // After the voucher is applied on the screen, the booking read from the server still owes
        // 4000.
        assertEquals(4000, MyBookingRequestManager.getInstance().getMyBookingFromServer().blockingGet().getData().getData().getBooking().getBalanceDue(), 0.001);
        vm.onVoucherCodeChanged(text("GV999"));
        vm.onApplyVoucherClicked(new LinearLayout(screen), new LinearLayout(screen), vm);
        idle();
        // The unknown code leaves the list at the one voucher applied earlier.
        assertEquals(1, vm.getAppliedVouchers().size());
    }

    @Test
    public void airlineCashCoveringTheFareCommitsTheBookingOnlyWhenAuthorised() {
        ApiServer.holdCash(1_000_000);
        memberOpens();
        // The balance is read after memberOpens, because the session and screen must exist first.
        assertEquals(1_000_000, vm.getAvailableIndigoCash(), 0.001);
        assertTrue(vm.getIndigoCashLabel().get().endsWith(utils.CollectionUtils.formatAmount("INR", 1_000_000)));
        shadowOf(screen).clearNextStartedActivities();
        payWithCash(summary.getTotalPayable());
        // Without authorization, paying with cash enough for the whole fare starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());        // the credit payment is pending: no commit
        ApiServer.authorizePayments(true);
        // The same payment is repeated once the server authorizes it.
        payWithCash(summary.getTotalPayable());
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
    }

    @Test
    public void airlineCashBelowTheFarePaysPartAndLeavesTheRestDue() {
        ApiServer.holdCash(1000);
        ApiServer.authorizePayments(true);
        memberOpens();
        double total = summary.getTotalPayable();
        payWithCash(1000);
        assertEquals(1000, summary.getIndigoCashAmount(), 0.001);
        // Worked through: 1000 cash paid against the total leaves total - 1000 pending, and the
        // 1000 held drops to 0 available.
        assertEquals(total - 1000, summary.getPendingAmount(), 0.001);
        assertEquals(0, vm.getAvailableIndigoCash(), 0.001);           // what is left of the cash
    }

    @Test
    public void creditShellOfAHeldBookingIsRedeemedOnlyWhenAuthorised() {
        // The booking is put on hold first. Its record locator and the name Rao are then given to
        // validateBooking, which finds the credit shell.
        vm.completeHoldPayment();
        idle();
        vm.setPnr(MyBookingRequestManager.getInstance().getMyBookingFromServer().blockingGet().getData().getData().getBooking().getRecordLocator());
        vm.setBookingName("Rao");
        vm.validateBooking();
        idle();
        assertEquals(4500, vm.getCreditShellAmount(), 0.001);       // the credit open to that PNR, redeemed
        // The request is serialized with Gson, so the check reads the amount field inside request
        // from the JSON tree.
        assertEquals(4500, new com.google.gson.Gson().toJsonTree(vm.buildCreditShellRequest()).getAsJsonObject()
                .getAsJsonObject("request").get("amount").getAsDouble(), 0.001);
        vm.redeemCreditShell();
        idle();
        // Without authorization, redeeming only posts an alert.
        assertNotNull(alert());
        ApiServer.authorizePayments(true);
        vm.redeemCreditShell();
        idle();
        assertTrue(vm.getCreditShellRedeemedVisible().get());
    }
}
