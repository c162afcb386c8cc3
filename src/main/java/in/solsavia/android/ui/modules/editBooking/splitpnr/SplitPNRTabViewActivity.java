/*
 * Hosts the split-PNR tab view by replacing the container with a SplitPNRTabViewFragment that
 * receives the launch extras, and records that fragment's TAG as the current screen.
 */
package in.solsavia.android.ui.modules.editBooking.splitpnr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import splitpnr.SplitPNRTabViewFragment;

public class SplitPNRTabViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        Fragment fragment = new SplitPNRTabViewFragment();

        // finish() only requests closing; the code below still runs and gives the fragment null
        // arguments.
        if (getIntent().getExtras() == null) {
            finish();
        }

        fragment.setArguments(getIntent().getExtras());

        replaceFragment(fragment, false, true);
        App.getInstance().setCurrentScreen(SplitPNRTabViewFragment.TAG);

    }

    /**
     * Left empty because all setup happens in onCreate.
     */
    @Override
    public void initViews() {

    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }
}
