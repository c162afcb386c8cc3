/*
 * Drives BookingRequestManager calls against the ApiServer, blocking on each Rx result and then
 * reading back the state the manager holds. The helpers sellTrip and nameTheTraveller are public
 * and static, so other test classes can also call them to put a sold booking in place first. Each
 * helper, and bookings(), points the main-thread scheduler at the trampoline and starts the server
 * before use. Many tests sell DEL-BOM first, so later steps such as seats, fees, contact and
 * flight change act on that booking.
 */
package in.solsavia.android.data.remote.booking.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.remote.booking.model.favorite.request.AddFavoriteRequest;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.passenger.request.Info;
import in.solsavia.android.data.remote.booking.model.passenger.request.Name;
import in.solsavia.android.data.remote.booking.model.passenger.request.Passenger;
import in.solsavia.android.data.remote.booking.model.passenger.request.Request;
import in.solsavia.android.data.remote.booking.model.passenger.request.SpecialFareIDRequest;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerSearchCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerTypeCriteria;
import in.solsavia.android.data.remote.booking.model.tripSell.request.ChangeFlightRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.request.Keys;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import android.util.SparseArray;
import utils.JsonUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booking's calls (trip sell, favourites, GST, plan B, insurance, contact …) through the booking request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BookingRequestManagerTest {

    @Test
    public void soldTripBecomesTheBookingInState() throws Exception {
        // sellTrip hands back the manager's own answer to the sale.
        assertEquals(1, sellTrip());

        // The manager keeps the sold booking, so its journeys and passengers are read without
        // another call; two adults were asked for, so two passengers appear.
        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        assertEquals("DEL~BOM~2026-01-10", booking.getJourneys().get(0).getJourneyKey());
        assertEquals(2, booking.getPassengers().size());
    }

    /** Sells two adults DEL-BOM on 2026-01-10 at the saver fare: the booking in state (1 when sold). */
    public static int sellTrip() throws Exception {
        return sellTrip("2026-01-10", null);
    }

    /** The same sale on this day, with the SSR of this code applied to each traveller (none when null). */
    public static int sellTrip(String date, String ssrCode) throws Exception {
        // Each sale sets the scheduler and starts the server itself, so callers from other classes
        // need no setup of their own.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        Keys keys = new Keys();
        // The journey key joins origin, destination and date with tildes; the fare key adds a
        // fourth part, R.
        keys.setJourneyKey("DEL~BOM~" + date);
        keys.setFareAvailabilityKey("DEL~BOM~" + date + "~R");
        PassengerSearchCriteria adults = new PassengerSearchCriteria();
        adults.setType("ADT");
        // A single type entry with a count of 2 asks for two adults.
        adults.setCount(2);
        PassengerTypeCriteria passengers = new PassengerTypeCriteria();
        RealmList<PassengerSearchCriteria> types = new RealmList<>();
        types.add(adults);
        passengers.setTypes(types);
        TripSellRequest request = new TripSellRequest();
        request.setKeys(Collections.singletonList(keys));
        request.setCurrencyCode("INR");
        request.setPassengers(passengers);

        // ssrCode may be null; blockingGet waits for the answer and rethrows any error, which
        // fails the calling test.
        return BookingRequestManager.getInstance().saveTripSellFromServer(request, ssrCode).blockingGet();
    }

    /** The booking's contact as the contact screen fills it: name and e-mail. */
    /** The booking's traveller P0 named Asha Rao and a contact given, as the passengers page's continue saves them: its answer. */
    public static int nameTheTraveller() {
        Name name = new Name();
        name.setFirst("Asha");
        name.setLast("Rao");
        name.setTitle("MS");
        Info info = new Info();
        info.setGender("Female");
        Request details = new Request();
        details.setName(name);
        details.setInfo(info);
        Passenger adult = new Passenger();
        // The key P0 must name a traveller of the sold booking; the test below reads the name back
        // from its first passenger.
        adult.setPassengerKey("P0");
        adult.setRequest(details);
        // Only the passenger list and the contact are filled; the other lists are empty and the
        // remaining arguments are null.
        return BookingRequestManager.getInstance().continueForPayment(Collections.singletonList(adult), Collections.emptyList(), contact(), null, null,
                Collections.emptyList()).blockingGet();
    }

    /**
     * Builds the contact shared by the contact tests and the checkout helper: a name and an e-mail
     * only.
     */
    private static ContactValue contact() {
        NameBookingDetails name = new NameBookingDetails();
        name.setFirst("Asha");
        name.setLast("Rao");
        ContactValue contact = new ContactValue();
        contact.setName(name);
        contact.setEmailAddress("asha@mail.in");
        return contact;
    }

    /**
     * Each call repeats the scheduler hook and the server start, then returns the manager from
     * getInstance, so a test can call it before every step.
     */
    private static BookingRequestManager bookings() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        return BookingRequestManager.getInstance();
    }

    @Test
    public void favouriteTravellerIsSavedAndFetched() throws Exception {
        FavoritePassenger asha = new FavoritePassenger();
        asha.setFirstname("Asha");
        AddFavoriteRequest request = new AddFavoriteRequest();
        request.setContent(Collections.singletonList(asha));
        // 1 is the manager's success answer for the save.
        assertEquals(1, (int) bookings().saveFavoriteToServer(request).blockingGet());

        // The fetch leaves the list in the manager, which getFavPassenger then reads; the saved
        // Asha must be among them.
        assertEquals(1, (int) bookings().getFavoritePassengerFromServer(new GetFavoriteTravellerRequest()).blockingGet());
        assertTrue(bookings().getFavPassenger().stream().anyMatch(p -> "Asha".equals(p.getFirstname())));
    }

    @Test
    public void aFavouriteTravellerUnderTwoTitlesIsOneInASet() {
        FavoritePassenger ms = new FavoritePassenger();
        ms.setFirstname("Asha");
        ms.setTitle("MS");
        FavoritePassenger mrs = new FavoritePassenger();
        mrs.setFirstname("Asha");
        mrs.setTitle("MRS");

        // Same first name with titles MS and MRS: equals and hashCode are expected to treat them
        // as one, so the set has size 1.
        assertEquals(1, new HashSet<>(Arrays.asList(ms, mrs)).size());
    }

    @Test
    public void gstDetailIsSavedListedAndDeleted() throws Exception {
        GstRequest gst = new GstRequest();
        gst.setGstNumber("27AAAPL1234C1Z5");
        gst.setGstName("Rao Traders");
        assertEquals(1, (int) bookings().saveGSTInfoToServer(gst, false).blockingGet());
        // The list is read from the manager only after this refresh; without it the assert would
        // see the list held before the save.
        bookings().refreshGSTFromGST().blockingGet();
        assertTrue(bookings().getGSTInfoList().stream().anyMatch(g -> "27AAAPL1234C1Z5".equals(g.getGstNumber())));

        assertEquals(1, (int) bookings().deleteGSTInfoToServer("27AAAPL1234C1Z5").blockingGet());
        // The same refresh after the delete, so the number must now be gone from the refreshed
        // list.
        bookings().refreshGSTFromGST().blockingGet();
        assertTrue(bookings().getGSTInfoList().stream().noneMatch(g -> "27AAAPL1234C1Z5".equals(g.getGstNumber())));
    }

    @Test
    public void soldTripIsEligibleForPlanBAndTakesASpecialFareAndAPromoCheck() throws Exception {
        // The sold booking is what the plan B check, the special fare and the promo code act on.
        sellTrip();
        SpecialFareIDRequest specialFare = new SpecialFareIDRequest();
        specialFare.setSsrID("STUD");

        assertEquals(1, (int) bookings().checkPlanBEligibility().blockingGet());
        assertEquals(1, (int) bookings().saveSpecialFareID(specialFare).blockingGet());
        // Only a non-null answer is required from the promo check.
        assertNotNull(bookings().validatePromoCode("SAVE10").blockingGet());
    }

    @Test
    public void travelInsurancePolicyIsCreated() throws Exception {
        // The answer is a string that must begin with the given prefix.
        assertTrue(bookings().createTravelAssistancePolicy(new TravelAssistCreatePolicyRequest()).blockingGet().startsWith("travelAssistancePolicy: "));
    }

    @Test
    public void contactIsSaved() throws Exception {
        ContactValue contact = contact();

        // No trip is sold first here, unlike the checkout case below.
        assertEquals(1, (int) bookings().saveContact(contact).blockingGet());
    }

    @Test
    public void contactSavedAtCheckoutCommitsTheBooking() throws Exception {
        sellTrip();
        ContactValue contact = contact();

        // The true flag is passed with a sold booking in place, the checkout case that the test
        // name describes.
        assertEquals(1, (int) bookings().updateContact(contact, true).blockingGet());
    }

    @Test
    public void mealSoldWithTheTripIsAppliedAndCanBeDropped() throws Exception {
        // Clears the SSR info the manager may still hold from an earlier test, so what is read
        // below comes from this sale.
        BookingRequestManager.getInstance().setSsrInfo(null);

        assertEquals(1, sellTrip("2026-01-10", "VGML"));
        // Trace: the first segment's SSR list, then its first SSR, then that SSR's first passenger
        // availability; that SSR key is deleted and the answer must be true.
        assertTrue(bookings().deleteSSRS(Collections.singletonList(bookings().getSsrInfo().getSsrAvailability().getSegmentSsrs().get(0)
                .getSsrs().get(0).getPassengersAvailability().get(0).getSsrKey())).blockingGet());
    }

    @Test
    public void anSsrCodeOrPassengerTheBookingDoesNotOfferIsRefused() throws Exception {
        sellTrip();
        // Two bad keys: the first asks for an unknown SSR code for P0, the second for a known code
        // for passenger P9, who is not on the booking.
        for (String key : new String[]{"DEL~BOM~2026-01-10~S1~ZZZZ~P0", "DEL~BOM~2026-01-10~S1~VGML~P9"}) {
            SparseArray<GetSSRPassengersAvailability> asked = new SparseArray<>();
            // The availability is built from JSON holding just the passenger and SSR keys, at
            // position 0 of the sparse array.
            asked.put(0, JsonUtils.fromJson("{\"value\":{\"passengerKey\":\"P0\",\"ssrKey\":\"" + key + "\"}}", GetSSRPassengersAvailability.class));
            try {
                bookings().applySSRS(asked, false).blockingGet();
                // Reaching this line means the call succeeded, which fails the test with the key
                // as its message.
                fail(key);
            } catch (RuntimeException refused) {
                // blockingGet rethrows the error as a RuntimeException, whose message must carry
                // the refused key.
                assertTrue(refused.getMessage(), refused.getMessage().contains(key));
            }
        }
    }

    @Test
    public void freeSeatIsAddedAndATakenOneRefused() throws Exception {
        sellTrip();
        // The seat key is the sold booking's first segment key followed by the seat, 2A on the
        // next line.
        String segment = bookings().getPreBookingDetails().getJourneys().get(0).getSegments().get(0).getSegmentKey();

        // RequestItem is given the unit key, a null middle value and the passenger key.
        assertEquals(1, (int) bookings().submitSeatSelction(Collections.singletonList(new RequestItem(segment + "~2A", null, "P0"))).blockingGet().getData());
        try {
            // 1A is expected to be taken already, so this request is refused.
            bookings().submitSeatSelction(Collections.singletonList(new RequestItem(segment + "~1A", null, "P0"))).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // The cause is an IndigoException, and the refusal is expected to carry API id 41.
            assertEquals(41, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void changedFlightReplacesTheJourney() throws Exception {
        sellTrip();
        Keys later = new Keys();
        later.setJourneyKey("DEL~BOM~2026-01-12");
        later.setFareAvailabilityKey("DEL~BOM~2026-01-12~R");
        TripSellRequest sell = new TripSellRequest();
        sell.setKeys(Collections.singletonList(later));
        ChangeFlightRequest change = new ChangeFlightRequest();
        // The sold flight's journey key names what is replaced; the trip sell inside it names the
        // later flight.
        change.setJourneyKeys(Collections.singletonList("DEL~BOM~2026-01-10"));
        change.setTripSellRequest(sell);

        assertEquals(1, (int) bookings().saveChangeFlightFromServer(change).blockingGet());
        // After the change, the first journey of the held booking carries the later key.
        assertEquals("DEL~BOM~2026-01-12", bookings().getPreBookingDetails().getJourneys().get(0).getJourneyKey());
    }

    @Test
    public void travellersNamedAtCheckoutAreOnTheBooking() throws Exception {
        sellTrip();

        // 1 is the success answer for posting the name and contact of P0.
        assertEquals(1, nameTheTraveller());
        // The name is read back from the booking the manager holds, not from the request.
        assertEquals("Asha", bookings().getPreBookingDetails().getPassengers().get(0).getValue().getName().getFirst());
    }

    @Test
    public void feeAddedToTheBookingIsChargedToEachTraveller() throws Exception {
        sellTrip();

        // Two adults were sold, so the fee keys under a0 are expected to number 2, one per
        // traveller.
        assertEquals(2, bookings().addFees("PRBG", false).blockingGet().getData().getFeeKeyResponseHashMap().get("a0").size());
    }
}
