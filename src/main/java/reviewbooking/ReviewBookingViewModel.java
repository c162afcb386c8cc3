package reviewbooking;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bookingdetail.BookingDetailViewModel;
import resource.AlertResult;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.RebookRequest;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.request.ResellSSRRequest;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.databinding.ActivityReviewBookingBinding;
import utils.JsonUtils;

/**
 * The review of a changed booking: the booking ("booking_pnr") with its new flights, confirmed by rebooking them
 * ("e_rebook_request") and reselling the add-ons ("e_resell_ssr_request", when any). A failed resell (code 82) is
 * the resell error the screen shows; then the review ends without success.
 */
public class ReviewBookingViewModel extends BookingDetailViewModel implements ActivityReviewBookingBinding.Model {
    /** The api code of a failed add-on resell. */
    public static final int RESELL_ERROR = 82;
    private final MutableLiveData<Boolean> resellErrorEvent = new MutableLiveData<>(false);
    private AlertResult alertResult;
    private Bundle extras = new Bundle();

    public ReviewBookingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        if (bundle != null) extras = bundle;
    }

    /** Shows the booking under review from the stored bookings. */
    public void init() {
        getBookingRoute().setValue(MyBookingRequestManager.getInstance().getMyBookingByPNR(extras.getString("booking_pnr")));
    }

    /** Rebooks the new flights, then resells the add-ons. */
    @Override
    public void confirm() {
        List<ResellSSRRequest> resell = new com.google.gson.Gson().fromJson(extras.getString("e_resell_ssr_request", "[]"),
                new TypeToken<List<ResellSSRRequest>>() { }.getType());
        execute(RESELL_ERROR, true, false, MyBookingRequestManager.getInstance().performReviewBookingFlow(
                JsonUtils.fromJson(extras.getString("e_rebook_request"), RebookRequest.class), resell, !resell.isEmpty()),
                ok -> finishReview(ok), alert -> {
                    alertResult = alert;
                    resellErrorEvent.setValue(true);
                });
    }

    public MutableLiveData<Boolean> getResellErrorEvent() {
        return resellErrorEvent;
    }

    public AlertResult getAlertResult() {
        return alertResult;
    }

    /** Ends the review: the screen closes (event 0); success tells the booking screens to load the booking again. */
    public void finishReview(boolean success) {
        if (success) MyBookingRequestManager.getInstance().clearBasicDetailFromPNR(extras.getString("booking_pnr"));
        triggerEventToView(0);
    }
}
