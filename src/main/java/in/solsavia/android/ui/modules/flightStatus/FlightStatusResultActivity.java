/*
 * Hosts the flight status results screen: it places FlightStatusFragment in the activity and
 * passes the launch intent's extras to the view model, which the activity and fragment share.
 */
package in.solsavia.android.ui.modules.flightStatus;

import in.solsavia.android.databinding.ActivityFlightStatusResultBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import flightstatus.FlightStatusFragment;

import flightstatusmodel.FlightStatusResultViewModel;

public class FlightStatusResultActivity extends BaseActivity<ActivityFlightStatusResultBinding, FlightStatusResultViewModel> {

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_flight_status_result);
        addFragment(new FlightStatusFragment(), false, false);
        viewModel.handleExtras(getIntent().getExtras());
    }

    @Override
    protected Class<FlightStatusResultViewModel> getViewModelClass() {
        return FlightStatusResultViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // When FlightStatusFragment fills the parent frame, back closes the activity. Any other
        // fragment there is popped from the back stack instead, which reveals the fragment beneath
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment) instanceof FlightStatusFragment) {
            finish();
            super.onBackPressed();
        }else
            getSupportFragmentManager().popBackStack();
    }
}
