package flightstatus;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentLiveFlightStatusMapBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;

/** Home's status tab: the flight status search (a FlightStatusFragment) in the tab's frame. */
public class LiveFlightStatusMapFragment extends BaseFragment<FragmentLiveFlightStatusMapBinding, LiveFlightStatusMapFragment.MapViewModel> {

    private FlightStatusFragment flightStatusFragment = new FlightStatusFragment();
    private int containerId = View.NO_ID;

    /** Keeps Home's binding so that the tab can set Home's toolbar. */
    public static class MapViewModel extends BaseViewModel {
        private ViewDataBinding homeBinding;

        public MapViewModel(android.app.Application application) {
            super(application);
        }

        @Override
        public void onFirsTimeUiCreate(Bundle bundle) {
        }

        public void setHomeBinding(ViewDataBinding homeBinding) {
            this.homeBinding = homeBinding;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_flight_status_map;
    }

    @Override
    protected Class<MapViewModel> getViewModelClass() {
        return MapViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search's frame keeps its id through a re-creation, where the restored search looks for it.
        if (savedInstanceState != null) containerId = savedInstanceState.getInt("containerId", containerId);
        if (containerId == View.NO_ID) containerId = View.generateViewId();
        view.setId(containerId);
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction().add(view.getId(), flightStatusFragment).commitNow();
        else flightStatusFragment = (FlightStatusFragment) getChildFragmentManager().findFragmentById(containerId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    /** The search in this tab (Home fills in a flight number a link carries). */
    public FlightStatusFragment getFlightStatusFragment() {
        return flightStatusFragment;
    }
}
