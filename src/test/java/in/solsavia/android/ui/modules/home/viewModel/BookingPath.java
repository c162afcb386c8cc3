package in.solsavia.android.ui.modules.home.viewModel;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Collections;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.remote.booking.model.tripSell.request.Keys;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.home.HomeActivity;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import utils.BookingConstants;

import static org.robolectric.Shadows.shadowOf;

/** Test steps of the booking path on the stand-in server: calls in line, one adult DEL-BOM on 2026-12-20. */
public final class BookingPath {
    public static final String JOURNEY = "DEL~BOM~2026-12-20";

    private BookingPath() {
    }

    public static void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    public static FlightSearchInfoModel oneWay() {
        FlightSearchInfoModel search = new FlightSearchInfoModel();
        search.setCurrency("INR");
        search.setCountryCode("IN");
        search.setAdultCount(1);
        search.setTripType(BookingConstants.TripType.ONE_WAY);
        search.setItemsBookFlights(Collections.singletonList(new ItemsBookFlight(BookingConstants.TripType.ONE_WAY, false,
                new CitySelector("Delhi", "DEL", "Mumbai", "BOM", false), new LocalDate(2026, 12, 20), null)));
        return search;
    }

    /** Two adults (the first with a lap infant) and a child on the same flight, with the promotion code (null: none). */
    public static FlightSearchInfoModel family(String promoCode) {
        FlightSearchInfoModel search = oneWay();
        search.setAdultCount(2);
        search.setChildCount(1);
        search.setInfantCount(1);
        search.setPromoCode(promoCode);
        return search;
    }

    /** Home on a fresh start (no sign-in; the remote settings fetched, as the splash does), its Book tab opened from the bottom bar. */
    public static HomeActivity bookTab() {
        App.getInstance().getRemoteConfig().fetchAndActivate();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The Book tab's form filled as a user types it (trip type: 0 one way, 1 round trip; DEL, the first station, to BOM, the
     * second; departure and return dates, adults, children, infants, promo code) and searched: the results screen it opens.
     */
    public static SearchFlightResultActivity searchOnBookTab(HomeActivity home, int tripType, String... typed) {
        View form = home.findViewById(R.id.spinner_trip_type).getRootView();
        ((Spinner) form.findViewById(R.id.spinner_trip_type)).setSelection(tripType);
        ((Spinner) form.findViewById(R.id.spinner_to)).setSelection(1);
        int[] fields = {R.id.edit_departure_date, R.id.edit_return_date, R.id.edit_adults, R.id.edit_children, R.id.edit_infants, R.id.edit_promo_code};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(typed[i]);
        form.findViewById(R.id.button_search_flight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFlightResultActivity results = Robolectric.buildActivity(SearchFlightResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    /** The first fare (saver) of the first flight picked on each trip of the results: the screen the sale opens, null when none. */
    public static Intent pickFares(SearchFlightResultActivity results, int trips) {
        for (int trip = 0; trip < trips; trip++) {
            ViewGroup flights = results.findViewById(R.id.layout_flight_list);
            ((ViewGroup) flights.getChildAt(0).findViewById(R.id.layout_fares)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return nextScreen();
    }

    /** The next screen started, passing over Home's permission request (no screen of the app); null when none. */
    public static Intent nextScreen() {
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(App.getInstance()).getNextStartedActivity();
        return next;
    }

    /** The searched results screen's intent, the availability stored. */
    public static Intent searched() {
        SearchFlightViewModel search = new SearchFlightViewModel(App.getInstance());
        search.setFlightSearchInfo(oneWay());
        SearchFlightIntentData[] done = new SearchFlightIntentData[1];
        search.getSearchDone().observeForever(data -> done[0] = data);
        search.search();
        shadowOf(Looper.getMainLooper()).idle();
        return new Intent().setClassName(App.getInstance(), "in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity")
                .putExtra(SearchFlightViewModel.EXTRA_SEARCH, done[0]);
    }

    /** The saver fare of the day sold: the booking (passenger P0) stored as the pre-booking. */
    public static void sold() {
        sold(oneWay());
    }

    /** The saver fare of the day sold to the search's travellers (P0, P1 … in type order), with its promotion code. */
    public static void sold(FlightSearchInfoModel search) {
        searched();
        Keys key = new Keys();
        key.setJourneyKey(JOURNEY);
        key.setFareAvailabilityKey(JOURNEY + "~R");
        TripSellRequest sell = new TripSellRequest();
        sell.setKeys(Collections.singletonList(key));
        sell.setCurrencyCode("INR");
        sell.setPassengers(SearchFlightViewModel.buildRequest(search).getPassengers());
        sell.setInfantCount(search.getInfantCount());
        sell.setPromotionCode(search.getPromoCode());
        BookingRequestManager.getInstance().saveTripSellFromServer(sell, null).blockingGet();
    }
}
