package editbooking;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;
import util.StringUtils;

/** Finds a booking by PNR and the last name or e-mail it was made with, and keeps it for the booking screens. */
public class EditBookingViewModel extends BaseViewModel {
    private final SingleLiveEvent<IndigoUserBookingRoute> bookingFound = new SingleLiveEvent<>();

    public EditBookingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public SingleLiveEvent<IndigoUserBookingRoute> getBookingFound() {
        return bookingFound;
    }

    /** An e-mail (it holds "@") is sent as the identification, anything else as the last name. */
    public void findBooking(String pnr, String lastNameOrEmail) {
        if (StringUtils.isEmpty(pnr) || StringUtils.isEmpty(lastNameOrEmail)) {
            showSnackBar(StringResources.getString("validPNRAndInvalidLastName"));
            return;
        }
        boolean email = lastNameOrEmail.contains("@");
        execute(true, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(pnr.trim().toUpperCase(),
                email ? "" : lastNameOrEmail.trim(), email ? lastNameOrEmail.trim() : ""), response -> {
            IndigoUserBookingRoute route = response.getData().getData().getIndigoUserBookingRoute();
            MyBookingRequestManager.getInstance().saveMyBookingDetails(route);
            bookingFound.setValue(route);
        }, null);
    }
}
