package in.solsavia.android.ui.modules.editBooking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckInRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengersItem;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.Request;
import in.solsavia.android.data.remote.boarding.repo.BoardingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import org.robolectric.Robolectric;

/** Test steps after booking, on the stand-in server with calls in line: a booking held, found by PNR and stored; the total its details show. */
public final class BookingStore {
    private BookingStore() {
    }

    public static void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    /** The booking of the PNR (travellers named Rao, DEL-BOM on 2026-12-20) held on the server, found by PNR and stored. */
    public static IndigoUserBookingRoute stored(String pnr) {
        ApiServer.holdBooking(pnr, "2026-12-20");
        return found(pnr);
    }

    /** The booking of the PNR found by PNR and a traveller's last name (Rao), and stored. */
    public static IndigoUserBookingRoute found(String pnr) {
        IndigoUserBookingRoute route = MyBookingRequestManager.getInstance().getMyBookingFromServer(pnr, "Rao", "")
                .blockingGet().getData().getData().getIndigoUserBookingRoute();
        MyBookingRequestManager.getInstance().saveMyBookingDetails(route);
        return route;
    }

    /** The total fare the booking details of the PNR show, found by PNR and last name (Rao). */
    public static String totalShown(String pnr) {
        BookingDetailsActivity screen = Robolectric.buildActivity(BookingDetailsActivity.class, new Intent(App.getInstance(), BookingDetailsActivity.class)
                .putExtra("record_locator", pnr).putExtra("last_name", "Rao")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(shown, "Total fare", View.FIND_VIEWS_WITH_TEXT);
        String summary = ((TextView) shown.get(0)).getText().toString();
        return summary.substring(summary.indexOf("Total fare")).trim();
    }

    /** The passenger checked in on the journey, as web check-in sends it: its code (1 when checked in). */
    public static int checkIn(String journeyKey, String passengerKey) {
        PassengersItem passenger = new PassengersItem();
        passenger.setPassengerKey(passengerKey);
        Request request = new Request();
        request.setPassengers(Collections.singletonList(passenger));
        CheckInRequest checkIn = new CheckInRequest();
        checkIn.setJourneyKey(journeyKey);
        checkIn.setRequest(request);
        return BoardingRequestManager.getInstance().checkInJourney(checkIn).blockingGet();
    }
}
