/*
 * Checks three parts of SsrFilter: the top-up listing read from a bundled asset, the taken status
 * of the Prime and combo bundles on a booking, and the choice of a combo SSR for a journey. The
 * bookings here are minimal: one empty journey and one passenger whose fees hold a single code.
 * Status answers are compared with the constants SERVICE_TAKEN, SERVICE_NOT_TAKEN and
 * SERVICE_TAKEN_BY_SOME_PASSENGER.
 */
package in.solsavia.android.data.local.ssr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.CustomJourneyDataHolder;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class SsrFilterTest {

    /**
     * The fee is built from JSON holding only its code; no amount or other field is set.
     */
    private static Booking bookingWithFee(String code) {
        PassengerValue value = new PassengerValue();
        value.setFees(new RealmList<>(JsonUtils.fromJson("{\"code\":\"" + code + "\"}", PassengerFee.class)));
        Passenger passenger = new Passenger();
        passenger.setValue(value);
        Booking booking = new Booking();
        // A single empty journey is enough for these status checks, which read only the
        // passenger's fees.
        booking.setJourneys(new RealmList<>(new Journey_()));
        booking.setPassengers(new RealmList<>(passenger));
        return booking;
    }

    /** The bundled top-ups listing (topUps.json) gives the baggage codes by sector type. */
    @Test
    public void topUpListingComesFromTheAsset() {
        // Both listings are read from the one bundled response, domestic codes in one list and
        // international codes in the other.
        assertTrue(SsrFilter.getTopUp6eListingResponse().getBaggageCodeDomestic().contains("XBPA"));
        assertTrue(SsrFilter.getTopUp6eListingResponse().getBaggageCodeInternational().contains("IXBA"));
    }

    /** A Prime fee (IGM) on the booking reads as taken, not as taken by some passengers; the combo (MLST) stays partial. */
    @Test
    public void primeBundleStatusIsTaken() {
        // A single passenger holding IGM is enough for the full taken status.
        assertEquals(SsrFilter.SERVICE_TAKEN, SsrFilter.isPrimeBundleTakenInBooking(bookingWithFee("IGM")));
        // XBPA is a baggage code, not the Prime code, so the status is not taken.
        assertEquals(SsrFilter.SERVICE_NOT_TAKEN, SsrFilter.isPrimeBundleTakenInBooking(bookingWithFee("XBPA")));
        // The same one-passenger booking holding the combo code gives the partial status instead.
        assertEquals(SsrFilter.SERVICE_TAKEN_BY_SOME_PASSENGER, SsrFilter.isComboBundleTakenInBooking(bookingWithFee("MLST")));
    }

    /** The combo's detail on a journey is the SSR of the code asked (MLST), though the journey lists another SSR first. */
    @Test
    public void comboDataTakesTheAskedCode() {
        // J1 lists XBPA before MLST, so a lookup that took the journey's first SSR would return
        // XBPA and fail the assert.
        GetSSRAvailability availability = JsonUtils.fromJson("{\"journeySsrs\":[{\"journeyKey\":\"J1\","
                + "\"ssrs\":[{\"ssrCode\":\"XBPA\"},{\"ssrCode\":\"MLST\"}]}]}", GetSSRAvailability.class);
        CustomJourneyDataHolder holder = new CustomJourneyDataHolder();
        // The journey key J1 must match the journeyKey in the availability JSON for the SSR to be
        // found.
        holder.setJourneyInfo(Arrays.asList(new TopUpJourneyInfo("J1", null, new ArrayList<>())));
        holder.setPassengerInfo(Arrays.asList(new Passenger()));
        // The null first argument and the false flag are passed as they are; the result holds the
        // journey entries, and the first passenger of the first entry is read.
        TopUpJourneyInfo journey = new SsrFilter().getDataForComboFastForward(null, holder, availability, "MLST", false).get(0);
        assertEquals("MLST", journey.getPassengers().get(0).getSsrDetail().getSsrCode());
    }
}
