package checkin;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatus;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatusValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckInRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengersItem;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.Request;
import in.solsavia.android.data.remote.boarding.repo.BoardingRequestManager;
import in.solsavia.android.data.remote.myBooking.model.request.UndoCheckInRequest;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import util.StringResources;
import util.StringUtils;
import utils.BookingConstants;
import utils.JsonUtils;

/**
 * Web check-in of a booking ("booking_pnr", or the PNR Home hands on): all its passengers on its upcoming journey.
 * Once checked in, the journey's boarding pass is opened; back from it goes home ("boarding_pass" 1).
 */
public class CheckInViewModel extends BaseViewModel {
    private final MutableLiveData<String> pnr = new MutableLiveData<>();
    private final SingleLiveEvent<Bundle> openBoardingPass = new SingleLiveEvent<>();
    /** The booking whose check-in can be undone ("e_checkin_journeys", from the booking actions); else null. */
    private IndigoUserBookingRoute checkedIn;
    private String lastNameOrEmail = "";

    public CheckInViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        if (bundle != null && bundle.getString("booking_pnr") != null) setPnr(bundle.getString("booking_pnr"));
        if (bundle != null) checkedIn = JsonUtils.fromJson(bundle.getString("e_checkin_journeys"), IndigoUserBookingRoute.class);
    }

    public void setPnr(String pnr) {
        this.pnr.setValue(pnr);
    }

    public MutableLiveData<String> getPnr() {
        return pnr;
    }

    public IndigoUserBookingRoute getBookingRoute() {
        return pnr.getValue() == null ? null : MyBookingRequestManager.getInstance().getMyBookingByPNR(pnr.getValue());
    }

    public SingleLiveEvent<Bundle> getOpenBoardingPass() {
        return openBoardingPass;
    }

    /** The last name or e-mail typed with the PNR, for a booking not stored on the device. */
    public void setLastNameOrEmail(String value) {
        lastNameOrEmail = value == null ? "" : value.trim();
    }

    /** Says which field is empty (the PNR; the last name or e-mail of a booking not stored); true when none is. */
    public boolean checkFields() {
        String empty = StringUtils.isEmpty(pnr.getValue()) ? "enterPnr" : getBookingRoute() == null && lastNameOrEmail.isEmpty() ? "enterLastNameOrEmail" : null;
        if (empty != null) showSnackBar(StringResources.getString(empty));
        return empty == null;
    }

    /**
     * Reads the booking by PNR from the server (as the find-booking screen does: by the stored booking's last name and
     * e-mail, else by the one typed) and stores it, then checks its passengers in.
     */
    public void checkIn() {
        if (!checkFields()) return;
        IndigoUserBookingRoute stored = getBookingRoute();
        boolean email = stored == null && lastNameOrEmail.contains("@");
        String lastName = stored != null ? stored.getBooking().getLastName() : email ? "" : lastNameOrEmail;
        execute(16, true, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(pnr.getValue(), lastName,
                stored != null ? stored.getBooking().getUserEmail() : email ? lastNameOrEmail : ""), response -> {
            IndigoUserBookingRoute route = response.getData().getData().getIndigoUserBookingRoute();
            MyBookingRequestManager.getInstance().saveMyBookingDetails(route);
            checkIn(route);
        }, null);
    }

    /**
     * Checks in every passenger on the upcoming journey, then stores their check-in status (which the boarding pass list
     * reads); a code other than 1 is the check-in error of that code.
     */
    private void checkIn(IndigoUserBookingRoute route) {
        if (route == null || route.getBooking() == null || route.getBooking().getUpcomingJourney() == null) return;
        Journey_ journey = route.getBooking().getUpcomingJourney();
        Request request = new Request();
        for (Passenger passenger : route.getBooking().getPassengers()) request.addPassengersInList(new PassengersItem(passenger.getKey()));
        CheckInRequest checkInRequest = new CheckInRequest();
        checkInRequest.setJourneyKey(journey.getJourneyKey());
        checkInRequest.setRequest(request);
        execute(13, true, true, BoardingRequestManager.getInstance().checkInJourney(checkInRequest).flatMap(code -> code != 1 ? Single.just(code)
                : MyBookingRequestManager.getInstance().getMyBookingCheckInFullDetail(Collections.singletonList(route.getBooking().getRecordLocator()),
                BookingConstants.BookingFilterType.UPCOMING).map(routes -> code)), code -> {
            if (code != 1) {
                getAlertEvent().setValue(new resource.AlertResult(util.StringResources.getString("checkInError" + code), code));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pnr", route.getBooking().getRecordLocator());
            bundle.putString("psngr_last_name", route.getBooking().getLastName());
            bundle.putString("journey_key", journey.getJourneyKey());
            bundle.putInt("boarding_pass", 1);
            openBoardingPass.setValue(bundle);
        }, null);
    }

    public IndigoUserBookingRoute getCheckedIn() {
        return checkedIn;
    }

    /** Undoes the check-in of every passenger checked in, journey by journey; a refused undo is the API's error. */
    public void undoCheckIn() {
        // Undone already (a second tap): nothing is left to undo.
        if (checkedIn == null) return;
        ArrayList<UndoCheckInRequest.Item> items = new ArrayList<>();
        for (IndigoCheckinJourneys journey : checkedIn.getIndigoCheckinJourneys()) {
            List<String> keys = new ArrayList<>();
            for (CheckinPassengerLiftStatus status : journey.getLiftStatusList()) {
                for (CheckinPassengerLiftStatusValue value : status.getValue()) {
                    if (StringUtils.isEqual(value.getStatus(), "CheckedIn") && !keys.contains(status.getKey())) keys.add(status.getKey());
                }
            }
            if (!keys.isEmpty()) items.add(new UndoCheckInRequest.Item(journey.getJourneyKey(), keys));
        }
        execute(73, true, true, MyBookingRequestManager.getInstance().undoCheckin(items), undone -> {
            if (undone) {
                checkedIn = null;
                showSnackBar(StringResources.getString("undoCheckInSuccess"));
            } else {
                showError(StringResources.getString("apiError"));
            }
        }, null);
    }
}
