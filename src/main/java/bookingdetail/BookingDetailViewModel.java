package bookingdetail;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import resource.AlertResult;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.StringResources;
import utils.CollectionUtils;

/**
 * The booking shown by the booking details screen: read by PNR ("record_locator", with "last_name" or "email") from
 * the server, the stored copy standing in while it loads; the rules that stop its cancel actions.
 */
public class BookingDetailViewModel extends BaseViewModel {
    /** Event to the screen: the user left the booking. */
    public static final int EVENT_CLOSE = 0;
    private final MutableLiveData<IndigoUserBookingRoute> bookingRoute = new MutableLiveData<>();

    public BookingDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        if (bundle != null && bundle.getString("record_locator") != null) {
            loadBooking(bundle.getString("record_locator"), bundle.getString("last_name"), bundle.getString("email"));
        }
    }

    public MutableLiveData<IndigoUserBookingRoute> getBookingRoute() {
        return bookingRoute;
    }

    public void loadBooking(String pnr, String lastName, String email) {
        disposables.add(MyBookingRequestManager.getInstance().syncMyBookingFromServer(pnr, lastName, email)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData() != null) bookingRoute.setValue(response.getData());
                    else if (response.getAlert() != null) getAlertEvent().setValue(response.getAlert());
                }, error -> getAlertEvent().setValue(new AlertResult(error.getMessage(), 16))));
    }

    /** Cancelling the booking is stopped (with a message) once a passenger is checked in. */
    public boolean isCancelBookingRestricted(IndigoUserBookingRoute route) {
        return isCheckedIn(route, true);
    }

    /** Cancelling a flight is stopped once a passenger is checked in; showMessage tells the user why. */
    public boolean isCancelFlightRestricted(IndigoUserBookingRoute route, boolean showMessage) {
        return isCheckedIn(route, showMessage);
    }

    private boolean isCheckedIn(IndigoUserBookingRoute route, boolean showMessage) {
        boolean checkedIn = !CollectionUtils.isEmpty(route.getIndigoCheckinJourneys()) && route.hasAnyOneCheckedIn();
        if (checkedIn && showMessage) showSnackBar(StringResources.getString("cancelCheckedInError"));
        return checkedIn;
    }

    /** A flex-pay booking is one held unpaid (status Hold or UnderPaid). */
    public boolean isFlexPayBooking() {
        IndigoUserBookingRoute route = bookingRoute.getValue();
        return route != null && route.getBooking() != null && route.getBooking().isOnHold();
    }

    /**
     * Saves the contact the user entered on the booking and commits the change; the booking is read again.
     */
    public void updateContact(ContactValue value, boolean showOtp) {
        execute(34, true, true, BookingRequestManager.getInstance().updateContact(value, true), ok -> {
            showSnackBar(StringResources.getString("contactUpdated"));
            IndigoUserBookingRoute route = bookingRoute.getValue();
            if (route != null && route.getBooking() != null) {
                loadBooking(route.getBooking().getRecordLocator(), route.getBooking().getLastName(), route.getBooking().getUserEmail());
            }
        }, null);
    }

    /** Back from the booking: the screen closes. */
    public void handleBackPress() {
        triggerEventToView(EVENT_CLOSE);
    }
}
