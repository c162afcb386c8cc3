package splitpnrviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.splitpnr.request.SplitPnrRequest;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * Splitting passengers off the booking "booking_pnr" into a booking of their own. At least one passenger must stay:
 * the split needs some but not all of them.
 */
public class SplitPNRViewModel extends BaseViewModel {
    private Bundle bundle = new Bundle();
    private final SplitPnrRequest request = new SplitPnrRequest();
    private final SingleLiveEvent<String> splitDone = new SingleLiveEvent<>();

    public SplitPNRViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
        if (extras != null) bundle = extras;
    }

    public IndigoUserBookingRoute getBookingRoute() {
        return MyBookingRequestManager.getInstance().getMyBookingByPNR(bundle.getString("booking_pnr"));
    }

    public void selectPassenger(String passengerKey, boolean selected) {
        request.getPassengerKeys().remove(passengerKey);
        if (selected) request.getPassengerKeys().add(passengerKey);
    }

    /** The split may go ahead: some passengers picked, and not every one of them. */
    public boolean canSplit(int passengerCount) {
        int picked = request.getPassengerKeys().size();
        return picked > 0 && picked < passengerCount;
    }

    public void split(int passengerCount) {
        if (!canSplit(passengerCount)) {
            showSnackBar(StringResources.getString("splitPnrSelectPassenger"));
            return;
        }
        MyBookingRequestManager manager = MyBookingRequestManager.getInstance();
        Booking source = getBookingRoute().getBooking();
        // The new booking (its record locator in the answer) is read and stored, and the source booking read again without its passengers.
        execute(114, true, true, manager.getSplitPNR(request).flatMap(response -> {
            String newPnr = response.getData().getBookingDivide().getRecordLocator();
            return manager.refreshMyBooking(bundle.getString("booking_pnr"))
                    .flatMap(route -> manager.getMyBookingFromServer(newPnr, source.getLastName(), source.getUserEmail()))
                    .map(found -> {
                        manager.saveMyBookingDetails(found.getData().getData().getIndigoUserBookingRoute());
                        return newPnr;
                    });
        }), newPnr -> {
            manager.clearBasicDetailFromPNR(bundle.getString("booking_pnr"));
            splitDone.setValue(newPnr);
        }, null);
    }

    /** The record locator of the booking split off. */
    public SingleLiveEvent<String> getSplitDone() {
        return splitDone;
    }
}
