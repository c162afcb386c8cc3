/*
 * Tests BookingDetailsDao's two stores: the pre-booking draft, and bookings saved offline under
 * their PNR. booking() gives every Booking a record locator and one empty journey. Each test gets
 * a new dao.
 */
package in.solsavia.android.data.local.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingDetailsDaoTest {

    private final BookingDetailsDao dao = new BookingDetailsDao();

    private static Booking booking(String recordLocator) {
        Booking booking = new Booking();
        booking.setRecordLocator(recordLocator);
        booking.setJourneys(new RealmList<>(new Journey_()));
        return booking;
    }

    /** The draft goes to preBooking.realm as JSON and comes back as a Booking; a new draft replaces it. */
    @Test
    public void preBookingDraftRoundTrips() {
        // Two drafts are saved in turn, so the read below shows whether the second replaced the
        // first.
        dao.savePreBookingDetail(booking("OLD111"));
        dao.savePreBookingDetail(booking("NEW222"));

        Booking draft = dao.getPreBookingDetails();
        assertNotNull(draft);
        assertEquals("NEW222", draft.getRecordLocator());
    }

    /** A booking saved offline is found by its PNR typed in any case; one without a booking is refused. */
    @Test
    public void bookingFoundByPnr() {
        IndigoUserBookingRoute route = new IndigoUserBookingRoute();
        route.setPrimaryKey("ABC123");
        route.setBooking(booking("ABC123"));
        dao.saveMyBookingDetails(route);

        // Saved as "ABC123" and looked up as "abc123", so the match ignores case.
        IndigoUserBookingRoute found = dao.getMyBookingByPNR("abc123");
        assertNotNull(found);
        assertEquals("ABC123", found.getBooking().getRecordLocator());
        // A PNR that was never saved gives null, not an exception.
        assertNull(dao.getMyBookingByPNR("ZZZ999"));
        // A route with no booking (and no key) is not saved: the call returns false.
        assertFalse(dao.saveMyBookingDetails(new IndigoUserBookingRoute()));
    }
}
