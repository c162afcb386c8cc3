package in.solsavia.android.ui.modules.home.viewModel;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.remote.booking.model.tripSell.request.Keys;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.joda.time.LocalDate;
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
