/*
 * Fetches a journey's boarding pass from the server, which also saves it, and publishes it through
 * boardingPass. Server alerts and failures go to the base class's alert event instead. It also
 * lists the upcoming journeys that have a pass, and it mails a pass, reporting the outcome in a
 * snackbar. The load runs on the io scheduler and delivers on the main thread, so
 * LiveData.setValue is legal where the result arrives.
 */
package boardingpass;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.boarding.repo.BoardingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.StringResources;
import utils.BookingConstants;

/** Boarding passes: the pass of a journey ("pnr", "journey_key") fetched and stored, the journeys that have one, mailing a pass. */
public class BoardingPassViewModel extends BaseViewModel {
    private final MutableLiveData<Object> boardingPass = new MutableLiveData<>();

    public BoardingPassViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public MutableLiveData<Object> getBoardingPass() {
        return boardingPass;
    }

    public void loadBoardingPass(String pnr, String journeyKey) {
        // The subscription goes into the base class's disposables rather than being dropped.
        disposables.add(BoardingRequestManager.getInstance().saveBoardingPassFromServer(pnr, journeyKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Data wins over an alert; a response with neither data nor alert changes
                    // nothing.
                    if (response.getData() != null) boardingPass.setValue(response.getData());
                    else if (response.getAlert() != null) getAlertEvent().setValue(response.getAlert());
                }, error -> getAlertEvent().setValue(new resource.AlertResult(error.getMessage(), 14))));
    }

    /** The upcoming journeys on which someone is checked in. */
    public List<Journey_> getJourneysWithBoardingPass() {
        // Wraps the manager's result in a new ArrayList, so callers may add or remove items
        // without touching the list it returned.
        return new ArrayList<>(BoardingRequestManager.getInstance().getJourniesForHavingBoardingPass(
                MyBookingRequestManager.getInstance().getMyAllBookings(BookingConstants.BookingFilterType.UPCOMING)));
    }

    public void sendMail(SendMailRequest request) {
        // A true result shows the mail-sent message; false shows the generic api error text.
        execute(51, true, true, BookingRequestManager.getInstance().sendEmail(request),
                sent -> showSnackBar(StringResources.getString(sent ? "boardingPassMailSent" : "apiError")), null);
    }
}
