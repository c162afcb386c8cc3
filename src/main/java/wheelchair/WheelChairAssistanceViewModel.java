package wheelchair;

import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;
import utils.CollectionUtils;

/** Wheelchair assistance: the wheelchair (WCHR) offers a passenger and journey (named by its route); the ticked ones are applied. */
public class WheelChairAssistanceViewModel extends BaseViewModel {
    private final MutableLiveData<List<GetSSRPassengersAvailability>> wheelchairs = new MutableLiveData<>(new ArrayList<>());
    private final Set<GetSSRPassengersAvailability> chosen = new LinkedHashSet<>();
    private final Map<String, String> routes = new HashMap<>();     // an offer's SSR key: its journey's "DEL-BOM"

    public WheelChairAssistanceViewModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public void loadWheelchairData() {
        execute(true, true, BookingRequestManager.getInstance().getSsrDataFromServer(), data -> {
            List<GetSSRPassengersAvailability> list = new ArrayList<>();
            if (data.getSsrAvailability() != null && data.getSsrAvailability().getJourneySsrs() != null) {
                for (GetSSRJourneySsrs journey : data.getSsrAvailability().getJourneySsrs()) {
                    for (GetSSRDetail ssr : journey.getSsrs()) if ("WCHR".equals(ssr.getSsrCode())) {
                        list.addAll(ssr.getPassengersAvailability());
                        for (GetSSRPassengersAvailability a : ssr.getPassengersAvailability())
                            routes.put(a.getSsrKey(), journey.getJourneyDetails().getOrigin() + "-" + journey.getJourneyDetails().getDestination());
                    }
                }
            }
            chosen.clear();
            wheelchairs.setValue(list);
        }, null);
    }

    /** Back from another screen: the offers may have changed. */
    public void onResultRefresh() {
        loadWheelchairData();
    }

    public MutableLiveData<List<GetSSRPassengersAvailability>> getWheelchairs() {
        return wheelchairs;
    }

    /** The offer's journey by its origin and destination, e.g. "DEL-BOM". */
    public String getRoute(GetSSRPassengersAvailability availability) {
        return routes.get(availability.getSsrKey());
    }

    /** The sold booking's passenger of that key by name, as the other add-on rows show them. */
    public String getPassengerName(String passengerKey) {
        return BookingRequestManager.getInstance().getPreBookingDetails().getPassengerByKey(passengerKey).getFullName();
    }

    /** The offer's price in the sold booking's currency, as the other add-on rows show theirs ("₹350"). */
    public String getPrice(GetSSRPassengersAvailability availability) {
        return CollectionUtils.formatAmount(BookingRequestManager.getInstance().getPreBookingDetails().getCurrencyCode(), availability.getAmount());
    }

    public void setChosen(GetSSRPassengersAvailability availability, boolean on) {
        if (on) chosen.add(availability); else chosen.remove(availability);
    }

    public void apply() {
        SparseArray<GetSSRPassengersAvailability> apply = new SparseArray<>();
        for (GetSSRPassengersAvailability a : chosen) apply.put(apply.size(), a);
        execute(true, true, BookingRequestManager.getInstance().applyWheelChair(apply), result -> showSnackBar(StringResources.getString("wheelchairAdded")), null);
    }
}
