/*
 * Hosts the check-in fragment. On creation it places that fragment with the intent's extras as
 * arguments, records the current screen name and sends a check-in analytics event. On each restart
 * it asks the fragment to refresh, but only when the fragment found under its tag is currently
 * visible.
 */
package in.solsavia.android.ui.modules.boarding.checkInDetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import analytics.AnalyticsTracker;
import checkin.CheckInFragment;

public class CheckInActivity extends BaseActivity
{

    @Override
    public void initViews()
    {

    }


    @Override
    protected Class getViewModelClass()
    {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        Fragment fragment = new CheckInFragment();

        if(getIntent().getExtras() == null)
        {
            finish();
        }
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, false, true);
        App.getInstance().setCurrentScreen(CheckInFragment.TAG);
        AnalyticsTracker.trackCheckIn();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The instanceof test also rules out a null result when no fragment is registered under
        // this tag.
        Fragment checkInFragment = getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);
        if (checkInFragment instanceof CheckInFragment && checkInFragment.isVisible()) {
            ((CheckInFragment) checkInFragment).refreshFragment();
        }
    }
}
