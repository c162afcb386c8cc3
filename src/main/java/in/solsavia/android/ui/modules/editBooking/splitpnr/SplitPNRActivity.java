/*
 * Hosts the split-PNR search by adding a SplitPNRFragment in onCreate, reusing the change-flight
 * layout and binding type. The launch extras are passed on only when they carry a booking PNR.
 */
package in.solsavia.android.ui.modules.editBooking.splitpnr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import splitpnr.SplitPNRFragment;

import splitpnrviewmodel.SplitPNRViewModel;

import in.solsavia.android.databinding.ActivityChangeFlightBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

public class SplitPNRActivity extends BaseActivity<ActivityChangeFlightBinding, SplitPNRViewModel> {

    @Override
    protected Class<SplitPNRViewModel> getViewModelClass() {
        return SplitPNRViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_flight);

        Fragment searchFragment = new SplitPNRFragment();

        Bundle bundle = getIntent().getExtras();

        // Without "booking_pnr", the fragment is still added, but with no arguments.
        if (null != bundle && bundle.containsKey("booking_pnr")) {
            searchFragment.setArguments(bundle);
        }
        addFragment(searchFragment, false, false);

    }

}
