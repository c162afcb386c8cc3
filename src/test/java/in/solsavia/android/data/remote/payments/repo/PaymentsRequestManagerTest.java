/*
 * Exercises PaymentsRequestManager against the local ApiServer along each payment path: adding and
 * confirming a card web payment, holding a booking and committing it with or without an OTP,
 * paying with airline credit, reward points, a UPI order, promo codes and the convenience fee,
 * order status, credit shell and welcome benefits. Most tests first call sellTrip so the booking
 * session has something to pay for, then run one manager call and block on it. Refusals come out
 * of blockingGet as a RuntimeException whose cause is an IndigoException, and the tests compare
 * its apiId or errorId with the code the server sends for that case. ApiServer.authorizePayments
 * decides whether the server treats a payment as paid; tearDown switches it off after each test.
 */
package in.solsavia.android.data.remote.payments.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import static in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest.sellTrip;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.request.GetValidateOtpRequest;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.InitiateRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.SetPayment;
import in.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import org.junit.After;
import utils.JsonUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying for the booking (web payment, hold, airline credit, commit …) through the payments request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentsRequestManagerTest {

    private PaymentsRequestManager payments;

    @Before
    public void setUp() throws Exception {
        // Main-thread work runs at once on the test thread, so blockingGet does not wait on an
        // Android looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        // A new manager is built for each test, so the fields of the manager start afresh every
        // time.
        payments = new PaymentsRequestManager();
    }

    @After
    public void tearDown() {
        // Tests that turn authorization on would otherwise leave later tests seeing every payment
        // as paid.
        ApiServer.authorizePayments(false);
    }

    /**
     * One card payment method of 4500 in INR, reused by the web-payment tests.
     */
    private static PaymentMethodRequest card() {
        PaymentMethodRequest method = new PaymentMethodRequest();
        method.setPaymentMethodCode("CC");
        method.setAmount(4500);
        method.setCurrencyCode("INR");
        return method;
    }

    @Test
    public void addedPaymentGetsAKey() {
        CcAvenueSetPayment set = new CcAvenueSetPayment();
        set.setPaymentMethodRequest(card());

        // The key is read from the posted-payment route nested under two data wrappers; any
        // non-empty value passes.
        String key = payments.addPayment(set, false).blockingGet().getData().getData().getIndigoPaymentsPostRoute().getPaymentKey();

        assertFalse(key.isEmpty());
    }

    @Test
    public void unpaidConfirmationFails() {
        CcAvenueConfirmPayment confirm = new CcAvenueConfirmPayment();
        confirm.setPaymentMethodRequest(card());
        try {
            // Without authorizePayments(true) the server refuses the confirmation, so reaching
            // fail() means the call succeeded.
            payments.completeWebPaymentProcess(confirm, false).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // The IndigoException arrives wrapped in the RuntimeException thrown by blockingGet;
            // 61 is the apiId the server sends for this refusal.
            assertEquals(61, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void paidConfirmationCarriesThePaymentKey() {
        // The same confirmation as in the test above now passes because the server treats payments
        // as paid.
        ApiServer.authorizePayments(true);
        CcAvenueConfirmPayment confirm = new CcAvenueConfirmPayment();
        confirm.setPaymentMethodRequest(card());

        assertFalse(payments.completeWebPaymentProcess(confirm, false).blockingGet().getData().getData()
                .getIndigoPaymentsPostRoute().getPaymentKey().isEmpty());
    }

    @Test
    public void committedBookingGetsARecordLocator() throws Exception {
        sellTrip();

        // makeCommitAndCommentApiCall is called with a null first argument; the test needs only
        // that the commit yields some record locator.
        assertFalse(payments.makeCommitAndCommentApiCall(null, false).blockingGet().getData().getData()
                .getIndigoBookingCommitRoute().getRecordLocator().isEmpty());
    }

    @Test
    public void heldBookingIsCommittedUnderItsHoldRecordLocator() throws Exception {
        sellTrip();
        // Holding returns the record locator the booking keeps from then on.
        String held = payments.holdPaymentApiCall("HOLD").blockingGet().getData().getIndigoBookingHoldCommitRoute().getRecordLocator();

        // Committing the held booking without an OTP must return that same locator, not a new one.
        assertEquals(held, payments.completeHoldPaymentWithoutOtp(false).blockingGet().getData().getData()
                .getIndigoBookingCommitRoute().getRecordLocator());
    }

    @Test
    public void unpaidAirlineCreditNeverCommits() throws Exception {
        sellTrip();
        try {
            // Fails with apiId 64 because authorization is off; the next test shows the identical
            // call succeeding once it is on.
            payments.completeIndigoCashPaymentProcess(4500, "INR", true, 0, Collections.emptyList(), false).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(64, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void paidAirlineCreditCommits() throws Exception {
        sellTrip();
        ApiServer.authorizePayments(true);

        assertTrue(payments.completeIndigoCashPaymentProcess(4500, "INR", true, 0, Collections.emptyList(), false).blockingGet().isSuccess());
    }

    @Test
    public void pointsBalanceCapsThePointsEligibleForAPayment() throws Exception {
        GetRewardsPointsRequest request = new GetRewardsPointsRequest();
        request.setOtherFOPAmount(1500);

        // Signed in as a member so the commit below accrues points to this account; the finally
        // block signs out again.
        in.solsavia.android.AppProcess.signInMember("9999999999");
        try {
            // Read before the sale so the assert below checks the difference, whatever balance
            // earlier tests left behind.
            int before = payments.getRewardBalancePoints().blockingGet().getData().getBalancePoints();
            sellTrip();
            payments.commitBooking(false).blockingGet();   // two saver fares the member flew accrue their 9000
            assertEquals(before + 9000, payments.getRewardBalancePoints().blockingGet().getData().getBalancePoints());
            assertTrue(payments.getRewardPoints(request).blockingGet().getData().isLoyalityMember());
            // With a balance of at least 9000 after the commit, the eligible value comes back as
            // the 1500 set as otherFOPAmount rather than as the balance.
            assertEquals(1500, payments.getRewardPoints(request).blockingGet().getData().getEligiblePointsValue());
        } finally {
            in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
        }
    }

    @Test
    public void aGuestIsNoLoyaltyMemberAndHasNoPoints() throws Exception {
        sellTrip();
        // No one is signed in here, so getRewardPoints answers for a guest.
        payments.commitBooking(false).blockingGet();   // a guest's flight accrues to no one
        in.solsavia.android.data.remote.user.model.rewards.RewardPointsData guest = payments.getRewardPoints(new GetRewardsPointsRequest()).blockingGet().getData();
        assertFalse(guest.isLoyalityMember());
        assertEquals(0, guest.getBalancePoints());
    }

    @Test
    public void upiOrderIsOpenedButUnpaidConfirmationFails() {
        SetPayment upi = new SetPayment();
        upi.setUpiVpa("asha@bank");
        InitiateRazorPayPaymentRequest initiate = new InitiateRazorPayPaymentRequest();
        initiate.setSetPayment(upi);
        // Opening the order needs no authorization; only a non-empty order id is checked.
        assertFalse(payments.initiateRazorPayPaymentUpi(initiate).blockingGet().getOrderId().isEmpty());

        try {
            // An empty confirm request for an unpaid order is refused with apiId 84.
            payments.confirmRazorPayPaymentUpi(new ConfirmRazorPayPaymentRequest()).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(84, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void promoCodeGoesOnAndOffTheBooking() throws Exception {
        sellTrip();

        // The promotion code sent comes back on the type of sale, and removing it leaves no type
        // of sale at all.
        assertEquals("SAVE10", payments.promoApply(new ApplyPromoRequest("Promo", "SAVE10")).blockingGet().getTypeOfSale().getPromotionCode());
        assertNull(payments.promoRemove().blockingGet().getTypeOfSale());
        // A fee lookup with the method code AC appended to CCF_PREFIX_URL succeeds, while a later
        // test shows ZZ refused.
        assertTrue(payments.getCCF(IPaymentAPI.CCF_PREFIX_URL + "AC").blockingGet().isSuccess());
    }

    @Test
    public void theStatusOfAnOrderNeverMadeIsNotFound() throws Exception {
        // Payments are authorized so the failure below can come only from the unknown order id.
        ApiServer.authorizePayments(true);
        in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPayment confirm =
                new in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPayment();
        confirm.setOrderId("NO-SUCH-ORDER");
        in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest status =
                new in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest();
        status.setConfirmPayment(confirm);
        try {
            payments.confirmDortarixPayPaymentStatus(status).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // Here the code is read from getErrorId, and 404 is the HTTP status for a resource not
            // found.
            assertEquals(404, ((IndigoException) e.getCause()).getErrorId());
        }
    }

    @Test
    public void aConvenienceFeeOfAMethodNotOfferedIsRefused() throws Exception {
        sellTrip();
        try {
            // ZZ is not a method offered for the sold trip, and the server answers 400, the HTTP
            // status for a bad request.
            payments.getCCF(IPaymentAPI.CCF_PREFIX_URL + "ZZ").blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(400, ((IndigoException) e.getCause()).getErrorId());
        }
    }

    @Test
    public void creditShellIsOpenOnlyToTheBookingsOwnRecordLocator() throws Exception {
        sellTrip();
        // The hold gives the record locator that the credit shell query names.
        String pnr = payments.holdPaymentApiCall("HOLD").blockingGet().getData().getIndigoBookingHoldCommitRoute().getRecordLocator();
        // A CreditShellRemoteResponse parsed from JSON, holding one apiCodes entry, is handed to
        // getCreditShellAmount along with the URL.
        CreditShellRemoteResponse codes = JsonUtils.fromJson("{\"apiCodes\":[{\"id\":1,\"shortDesc\":\"noCreditShell\"}]}", CreditShellRemoteResponse.class);

        // The query string is appended directly to CREDIT_SHELL_URL; the allowed amount must be
        // exactly 9000, since the delta is 0.
        assertEquals(9000, payments.getCreditShellAmount(IPaymentAPI.CREDIT_SHELL_URL + "CurrencyCode=INR&RecordLocator=" + pnr + "&LastName=Rao", codes)
                .blockingGet().getData().getData().getAllowedBookingCreditAmount(), 0);
        try {
            // A record locator other than the booking's own is refused with apiId 94.
            payments.getCreditShellAmount(IPaymentAPI.CREDIT_SHELL_URL + "CurrencyCode=INR&RecordLocator=ZZZ999&LastName=Rao", codes).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(94, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void heldBookingIsCommittedOnlyWithItsOwnOtp() throws Exception {
        sellTrip();
        String held = payments.holdPaymentApiCall("HOLD").blockingGet().getData().getIndigoBookingHoldCommitRoute().getRecordLocator();
        try {
            // A locator that was never held, with an arbitrary OTP, fails with the localized
            // incorrectOTPMsg string as the cause's message rather than with an apiId.
            payments.completeValidateOtpHoldPaymentProcess(new GetValidateOtpRequest("ZZZ999", "9999999999", "123456"), true).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(util.StringResources.getString("incorrectOTPMsg"), e.getCause().getMessage());
        }

        // otpSentTo returns the OTP the server issued for this locator, so the commit succeeds and
        // keeps the held locator.
        assertEquals(held, payments.completeValidateOtpHoldPaymentProcess(new GetValidateOtpRequest(held, "9999999999", ApiServer.otpSentTo(held)), true)
                .blockingGet().getData().getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    @Test
    public void welcomeBenefitIsAppliedUpToTheAmountDueAndReversedOnce() {
        ApplyPromoCodeRequest benefit = new ApplyPromoCodeRequest();
        benefit.setPromoCodes(Collections.singletonList("WB3000"));
        // The 2000 set as otherFOPAmount is the value the applied benefit comes back at below.
        benefit.setOtherFOPAmount(2000);

        assertEquals(2000, payments.applyWelcomeBenefitPromoToServer(benefit).blockingGet().getData().getApplyPromoCodeData().getTotalPrcValue(), 0);
        // The benefit checked is the second entry in the server's promo list; applying it moves it
        // to IN_PROGRESS.
        assertEquals("IN_PROGRESS", payments.getWelcomeBenefitsFromServer().blockingGet().getData().getPromos().get(1).getPrcStatus());
        payments.removeWelcomeBenefitPromoFromServer(benefit).blockingGet();
        assertEquals("AVAILABLE", payments.getWelcomeBenefitsFromServer().blockingGet().getData().getPromos().get(1).getPrcStatus());
        try {
            // A second removal of the same benefit is refused with apiId 99, so a benefit is
            // reversed only once.
            payments.removeWelcomeBenefitPromoFromServer(benefit).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(99, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void guestGetsAnOtpForTheBookingCredit() {
        // No sign-in is needed here; the OTP status for the number comes back as Sent.
        assertEquals("Sent", payments.getOtpFromServer("9999999999").blockingGet().getData().getoTPStatus());
    }
}
