/*
 * Drives MyBookingRequestManager against the local ApiServer for a booking already made: fetching
 * it by record locator, saving another traveller's booking and mailing it, cancelling journeys or
 * a whole booking, reading fare rules, splitting, undoing check-in, listing upcoming bookings and
 * refreshing stored past ones. Each test seeds the server with ApiServer.holdBooking or with a
 * sold and committed trip, then calls one manager method and blocks on its result. Server switches
 * such as keepCheckIns, and the signed-in session, are put back in finally blocks because later
 * tests reuse the same server. The last test also seeds the local BookingDetailsDao to check that
 * a refresh touches only the filter it was asked for.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.local.booking.BookingDetailsDao;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import static in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest.sellTrip;

import in.solsavia.android.data.remote.myBooking.model.request.UndoCheckInRequest;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import utils.BookingConstants;
import in.solsavia.android.data.remote.myBooking.model.response.OtherBookingItem;
import in.solsavia.android.data.remote.splitpnr.request.SplitPnrRequest;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.realm.RealmList;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A booking made earlier (by PNR, other bookings, e-mail, cancel, fare rules, split, undo check-in) through the my-booking request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class MyBookingRequestManagerTest {

    private MyBookingRequestManager bookings;

    @Before
    public void setUp() throws Exception {
        // Any work handed to the Android main-thread scheduler runs at once on the calling thread,
        // so blockingGet returns without a running Android looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The server must be running before any manager call below is made.
        ApiServer.start();
        bookings = MyBookingRequestManager.getInstance();
    }

    @Test
    public void bookingIsRetrievedByPnrAndLastName() {
        ApiServer.holdBooking("ABC123", "2026-12-20");
        // The record locator is read back through the nested data wrappers and must match the one
        // held on the server.
        assertEquals("ABC123", bookings.getMyBookingFromServer("ABC123", "Rao", "LastName").blockingGet().getData().getData()
                .getIndigoUserBookingRoute().getBooking().getRecordLocator());
    }

    @Test
    public void otherBookingIsSavedAndItineraryMailed() {
        OtherBookingItem item = new OtherBookingItem();
        item.setPnr("ABC123");
        item.setLastname("Rao");

        // saveOtherBookings is expected to emit 1 here, and the itinerary mail is then asked for
        // by record locator alone.
        assertEquals(1, (int) bookings.saveOtherBookings(item).blockingGet());
        assertTrue(bookings.sendBookingDetailToEmail("ABC123").blockingGet());
    }

    @Test
    public void bookingAndJourneysAreCancelled() {
        ApiServer.holdBooking("CJ1234", "2026-12-20");
        ApiServer.holdBooking("CA1234", "2026-12-20");
        // cancelJourneys and cancelBooking take no record locator, so each is preceded by a fetch
        // of the booking it should act on.
        bookings.getMyBookingFromServer("CJ1234", "Rao", "").blockingGet();
        assertTrue(bookings.cancelJourneys(Collections.singletonList("DEL~BOM~2026-12-20"), false, "").blockingGet());
        // Cancelling the same journey key a second time emits false rather than failing the
        // stream.
        assertFalse(bookings.cancelJourneys(Collections.singletonList("DEL~BOM~2026-12-20"), false, "").blockingGet());
        bookings.getMyBookingFromServer("CA1234", "Rao", "").blockingGet();
        assertTrue(bookings.cancelBooking("CS").blockingGet());
    }

    @Test
    public void fareRulesAreThoseOfTheFareAsked() {
        // The rules returned must contain the very fare key that was asked for.
        assertTrue(bookings.getFareRules("DEL~BOM~2026-12-20~J").blockingGet().contains("DEL~BOM~2026-12-20~J"));
    }

    @Test
    public void bookingIsSplit() {
        SplitPnrRequest split = new SplitPnrRequest();
        split.setPassengerKeys(Collections.singletonList("P0"));

        // Only a non-null result is required, for a request holding a single passenger key.
        assertNotNull(bookings.getSplitPNR(split).blockingGet());
    }

    @Test
    public void checkInIsUndone() {
        ArrayList<UndoCheckInRequest.Item> journeys = new ArrayList<>();
        journeys.add(new UndoCheckInRequest.Item("DEL~BOM~2026-12-20", Collections.singletonList("P0")));

        assertTrue(bookings.undoCheckin(journeys).blockingGet());
    }

    @Test
    public void refusedUndoOfACheckInIsNoSuccess() {
        ArrayList<UndoCheckInRequest.Item> journeys = new ArrayList<>();
        journeys.add(new UndoCheckInRequest.Item("DEL~BOM~2026-12-20", Collections.singletonList("P0")));
        // While this switch is on, the server refuses the undo and the manager reports it as false
        // rather than as an error; the finally block turns it off so later tests see undo succeed
        // again.
        ApiServer.keepCheckIns(true);
        try {
            assertFalse(bookings.undoCheckin(journeys).blockingGet());
        } finally {
            ApiServer.keepCheckIns(false);
        }
    }

    @Test
    public void committedBookingIsListedAmongTheMembersUpcomingBookings() throws Exception {
        in.solsavia.android.AppProcess.signIn("9999999999");
        // sellTrip with a later date fills the booking session, and commitBooking turns it into a
        // record locator while the member is signed in.
        sellTrip("2027-01-10", null);
        String pnr = PaymentsRequestManager.getInstance().commitBooking(false).blockingGet().getData().getData().getIndigoBookingCommitRoute().getRecordLocator();
        try {
            // blockingLast waits for the stream to complete and checks only the final list it
            // emitted.
            assertTrue(bookings.getAllUpcomingBookingNew(10, BookingConstants.BookingFilterType.UPCOMING).blockingLast().getData().stream()
                    .anyMatch(route -> pnr.equals(route.getBooking().getRecordLocator())));
        } finally {
            // Signing out in finally keeps the member session from reaching later tests.
            UserRequestManager.getInstance().clearAllDataOnLogout();
        }
    }

    /** Refreshing the past bookings asks for those and stores them as past; the upcoming ones stay. */
    @Test
    public void refreshingPastBookingsKeepsTheUpcomingOnes() {
        ApiServer.holdBooking("UP1234", "2027-01-10");
        ApiServer.holdBooking("PS1234", "2020-01-10");
        // Both local tables are cleared first so each list below holds only the row seeded here,
        // which the exact single-item asserts rely on.
        BookingDetailsDao dao = new BookingDetailsDao();
        dao.clearMyBookings();
        dao.clearMyCompletedBookingsNew();
        dao.saveMyUpcomingBasicBooking(Collections.singletonList(route("UP1234")));
        dao.saveMyCompletedBasicBooking(Collections.singletonList(route("PS1234")));

        bookings.refreshLocalBookingsFromServer(BookingConstants.BookingFilterType.PAST).blockingLast();

        // Comparing whole lists also fails if the refresh added a second row to either filter.
        assertEquals(Collections.singletonList("UP1234"), pnrs(bookings.getMyAllBookings(BookingConstants.BookingFilterType.UPCOMING)));
        assertEquals(Collections.singletonList("PS1234"), pnrs(bookings.getMyAllBookings(BookingConstants.BookingFilterType.PAST)));
    }

    /**
     * Builds the smallest route given to the DAO here: the primary key is the record locator, and
     * the booking carries one empty journey.
     */
    private static IndigoUserBookingRoute route(String pnr) {
        Booking booking = new Booking();
        booking.setRecordLocator(pnr);
        booking.setJourneys(new RealmList<>(new Journey_()));
        IndigoUserBookingRoute route = new IndigoUserBookingRoute();
        route.setPrimaryKey(pnr);
        route.setBooking(booking);
        return route;
    }

    /**
     * Keeps list order, so the equality asserts compare order as well as content.
     */
    private static List<String> pnrs(List<IndigoUserBookingRoute> routes) {
        return routes.stream().map(route -> route.getBooking().getRecordLocator()).collect(Collectors.toList());
    }
}
