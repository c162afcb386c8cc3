package cancelflightviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import java.util.ArrayList;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * Cancelling some flights of a booking ("booking_pnr"): the information, the flights picked, their review and the
 * cancellation with the refund option chosen ("e_selected_option_for_refund"). Shared by the screen's fragments.
 */
public class CancelFlightViewModel extends BaseViewModel {
    /** Events to the screen: review the flights picked; on from the information to picking. */
    public static final int EVENT_REVIEW = 112, EVENT_CONTINUE = 1111;
    /** Events to the review step: the flights are cancelled; back. */
    public static final int EVENT_CANCELLED = 3, EVENT_BACK = 4;
    private final SingleLiveEvent<Integer> reviewEvent = new SingleLiveEvent<>();
    private Bundle bundle = new Bundle();
    private final ArrayList<String> selectedJourneys = new ArrayList<>();

    public CancelFlightViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
        if (extras != null) bundle = new Bundle(extras);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public IndigoUserBookingRoute getBookingRoute() {
        return MyBookingRequestManager.getInstance().getMyBookingByPNR(bundle.getString("booking_pnr"));
    }

    /** What the booking cost in all. */
    public double getBookingAmount() {
        IndigoUserBookingRoute route = getBookingRoute();
        return route == null || route.getBooking() == null ? 0 : route.getBooking().getTotalBookingAmount();
    }

    public void selectJourney(String journeyKey, boolean selected) {
        selectedJourneys.remove(journeyKey);
        if (selected) selectedJourneys.add(journeyKey);
    }

    public ArrayList<String> getSelectedJourneys() {
        return selectedJourneys;
    }

    public void onContinue() {
        triggerEventToView(EVENT_CONTINUE);
    }

    /** On to the review once a flight is picked. */
    public void onReview() {
        if (selectedJourneys.isEmpty()) {
            showSnackBar(StringResources.getString("selectFlightToCancel"));
            return;
        }
        bundle.putStringArrayList("selected_journey_keys", selectedJourneys);
        triggerEventToView(EVENT_REVIEW);
    }

    /** Cancels the flights picked; the stored booking is read again from the server. */
    public void cancelFlights() {
        execute(23, true, true, MyBookingRequestManager.getInstance().cancelJourneys(selectedJourneys, false,
                bundle.getString("e_selected_option_for_refund", "")).flatMap(ok -> !ok ? Single.just(false)
                : MyBookingRequestManager.getInstance().refreshMyBooking(bundle.getString("booking_pnr")).map(route -> true)), ok -> {
            if (ok) {
                MyBookingRequestManager.getInstance().clearBasicDetailFromPNR(bundle.getString("booking_pnr"));
                reviewEvent.setValue(EVENT_CANCELLED);
            } else {
                showSnackBar(StringResources.getString("apiError"));
            }
        }, null);
    }

    public SingleLiveEvent<Integer> getReviewEvent() {
        return reviewEvent;
    }

    public void onBackClick() {
        reviewEvent.setValue(EVENT_BACK);
    }
}
