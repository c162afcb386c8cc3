/*
 * Checks FareSummary's arithmetic and payment-method state against a booking totalling 5000 with a
 * 100 convenience fee. Each test adds promo or reward discounts, points, vouchers, airline cash, a
 * card offer or a saved card to that setup, then reads the derived amounts and flags.
 */
package in.solsavia.android.ui.modules.paymentV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fare.FareSummary;
import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPriceBreakdownBookingDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The V2 payment's price rules: discounts off the total, vouchers and airline cash before the gateway, the method picked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FareSummaryTest {
    /**
     * Rebuilt in setUp before every test, so no amounts or flags carry over between tests.
     */
    private FareSummary summary;

    @Before
    public void setUp() {
        summary = new FareSummary(RuntimeEnvironment.getApplication());
        Booking booking = new Booking();
        BookingPriceBreakdownBookingDetails price = new BookingPriceBreakdownBookingDetails();
        price.setTotalAmount(5000.0);
        booking.setBookingPriceBreakdown(price);
        summary.setBooking(booking);
        // The 100 fee set here is why the expected amounts below sit 100 above the booking total.
        summary.setConvenienceFee(100.0);
    }

    @Test
    public void discountsComeOffTheTotalAndOtherPaymentsOffWhatIsLeft() {
        summary.setPromoDiscount(300.0);
        summary.setRedeemedPoints(200);
        // The expected value fits 5000 + 100 fee - 300 promo - 200 points = 4600.
        assertEquals(4600, summary.getTotalPayable(), 0.001);
        summary.setVoucherAmount(1000);
        summary.setIndigoCashAmount(500);
        // 4600 - 1000 voucher - 500 airline cash = 3100 left for the gateway.
        assertEquals(3100, summary.getPendingAmount(), 0.001);
        assertEquals(3100, summary.getPayableAmount(), 0.001);
        assertTrue(summary.isSplitPayment());
        // The partial payment is the 1000 + 500 paid outside the gateway, returned as a string
        // built from a double.
        assertEquals("1500.0", summary.getPartialPaymentAmount());
        assertEquals(100, summary.getTaxAmount(), 0.001);
        // Tax equals the 100 fee, and base is 3100 - 100 = 3000.
        assertEquals(3000, summary.getBaseAmount(), 0.001);
    }

    @Test
    public void theMethodsFeeAndARewardDiscountShowInThePayableAmount() {
        // With no discounts, 5000 + 100 fee = 5100; the 400 reward discount then brings it to
        // 4700.
        assertEquals(5100, summary.payableAmount().getValue(), 0.001);
        summary.setRewardDiscount(400);
        assertEquals(4700, summary.payableAmount().getValue(), 0.001);
    }

    @Test
    public void voucherCoveringAllLeavesNothingForTheGateway() {
        // A 6000 voucher exceeds the 5100 due, and the pending amount stops at 0 rather than going
        // negative, so there is no split and base is 0.
        summary.setVoucherAmount(6000);
        assertEquals(0, summary.getPendingAmount(), 0.001);
        assertFalse(summary.isSplitPayment());
        assertEquals(0, summary.getBaseAmount(), 0.001);
    }

    @Test
    public void cardOfferAndSavedCardFixTheCardUntilReset() {
        summary.applyOffer("HDFC10", "HDFC", "Visa");
        assertTrue(summary.isCardOfferApplied());
        assertEquals("Visa", summary.getCardType());
        // Clearing the promo also drops the card offer, and the pending code reads as an empty
        // string, not null.
        summary.clearPromo();
        assertFalse(summary.isCardOfferApplied());
        assertEquals("", summary.getPendingOfferCode());

        summary.selectPaymentMethod("Saved Cards", "411111", "Master");
        assertTrue(summary.isCardTypeFixed());
        summary.setProcessing(true);
        // A payment in progress keeps the summary from reporting ready.
        assertFalse(summary.isPaymentReady());
        // Reset clears the fixed card type, the BIN and the fee, so pending falls back to the bare
        // 5000 total and readiness returns.
        summary.resetPayment();
        assertFalse(summary.isCardTypeFixed());
        assertNull(summary.getCardBin());
        assertEquals(0, summary.getConvenienceFee(), 0.001);
        assertEquals(5000, summary.getPendingAmount(), 0.001);
        assertTrue(summary.isPaymentReady());
    }
}
