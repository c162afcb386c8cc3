/*
 * Turns a Bundle of search extras into a FlightStatusRequest, sends it with a filter that selects
 * everything, and posts the answer to a LiveData that observers such as the search form read.
 * Nothing is loaded on first UI creation; each handleExtras call starts one request.
 */
package flightstatusmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusResultData;
import in.solsavia.android.data.local.flightStatus.model.flightStatusFilter.FlightStatusFilterModel;
import in.solsavia.android.data.remote.flightStatus.model.request.FlightStatusRequest;
import in.solsavia.android.data.remote.flightStatus.repo.FlightStatusRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import org.joda.time.LocalDate;

/**
 * The flight status asked (indigo/trip/info): by flight number ("flight_number", carrier "carrier_code") or by route
 * ("origin", "destination"), on "date" (today when absent).
 */
public class FlightStatusResultViewModel extends BaseViewModel {
    private final MutableLiveData<FlightStatusResultData> result = new MutableLiveData<>();

    public FlightStatusResultViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    /**
     * A null Bundle is ignored; an absent key leaves its request field null, except the date,
     * which defaults to today's LocalDate as text.
     */
    public void handleExtras(Bundle extras) {
        if (extras == null) return;
        FlightStatusRequest request = new FlightStatusRequest();
        request.setCarrierCode(extras.getString("carrier_code"));
        request.setFlightNumber(extras.getString("flight_number"));
        request.setOrigin(extras.getString("origin"));
        request.setDestination(extras.getString("destination"));
        request.setDepartureDate(extras.getString("date", LocalDate.now().toString()));
        // Each answer replaces the previous value, so observers always show the latest search.
        execute(55, true, true, FlightStatusRequestManager.getInstance().getFlightStatusNew(request,
                utils.JsonUtils.fromJson("{\"allSelected\":true}", FlightStatusFilterModel.class)), result::setValue, null);
    }

    public MutableLiveData<FlightStatusResultData> getResult() {
        return result;
    }
}
