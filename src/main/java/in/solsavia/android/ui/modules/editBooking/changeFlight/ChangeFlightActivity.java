/*
 * Hosts the flight-change search by adding a ChangeFlightFragment in onCreate, passing the launch
 * extras on only when they hold a booking PNR.
 */
package in.solsavia.android.ui.modules.editBooking.changeFlight;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.databinding.ActivityChangeFlightBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import changeflight.ChangeFlightFragment;
import changeflightviewmodel.ChangeFlightViewModel;

/**
 * The ChangeFlightActivity class
 * <p>
 * To show ChangeFlight View
 */

public class ChangeFlightActivity extends BaseActivity<ActivityChangeFlightBinding, ChangeFlightViewModel> {

    @Override
    protected Class<ChangeFlightViewModel> getViewModelClass() {
        return ChangeFlightViewModel.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_flight);

        Fragment searchFragment = new ChangeFlightFragment();

        Bundle extras = getIntent().getExtras();

        // Without "booking_pnr", the fragment is still added, just with no arguments.
        if (null != extras && extras.containsKey("booking_pnr")) {
            searchFragment.setArguments(extras);
        }
        addFragment(searchFragment, false, false);
    }
}
