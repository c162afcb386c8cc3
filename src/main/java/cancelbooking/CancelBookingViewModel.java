package cancelbooking;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import io.reactivex.Single;
import in.solsavia.android.ui.base.BaseViewModel;

/** Cancelling a whole booking ("booking_pnr") with the refund option chosen ("e_selected_option_for_refund"). */
public class CancelBookingViewModel extends BaseViewModel {
    /** Events to the screen: the booking is cancelled; back. */
    public static final int EVENT_CANCELLED = 3, EVENT_BACK = 4;
    private Bundle bundle = new Bundle();

    public CancelBookingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
        if (extras != null) bundle = extras;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The refund option goes with the cancel (the api takes it as the refund type); the stored booking is read again. */
    public void cancelBooking() {
        execute(22, true, true, MyBookingRequestManager.getInstance().cancelBooking(bundle.getString("e_selected_option_for_refund", ""))
                .flatMap(ok -> !ok ? Single.just(false) : MyBookingRequestManager.getInstance().refreshMyBooking(bundle.getString("booking_pnr")).map(route -> true)), ok -> {
            if (ok) MyBookingRequestManager.getInstance().clearBasicDetailFromPNR(bundle.getString("booking_pnr"));
            triggerEventToView(ok ? EVENT_CANCELLED : EVENT_BACK);
        }, null);
    }

    public void onBackClick() {
        triggerEventToView(EVENT_BACK);
    }
}
