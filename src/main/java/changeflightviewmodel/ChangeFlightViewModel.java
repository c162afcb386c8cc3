package changeflightviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;

/** Changing a flight of the booking "booking_pnr": the flight picked is searched again from the book tab. */
public class ChangeFlightViewModel extends BaseViewModel {
    private Bundle bundle = new Bundle();

    public ChangeFlightViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
        if (extras != null) bundle = extras;
    }

    public IndigoUserBookingRoute getBookingRoute() {
        return MyBookingRequestManager.getInstance().getMyBookingByPNR(bundle.getString("booking_pnr"));
    }

    /** The search of the book tab, filled with the flight's route: Home's "e_data" ("openBookFlight", origin, destination, flightDate). */
    public Bundle searchAgain(String origin, String destination, String flightDate) {
        Bundle data = new Bundle();
        data.putString("flightDate", flightDate);
        data.putBoolean("openBookFlight", true);
        data.putString("origin", origin);
        data.putString("destination", destination);
        data.putString("booking_pnr", bundle.getString("booking_pnr"));
        return data;
    }
}
