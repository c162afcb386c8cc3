package in.solsavia.android.ui.modules.editBooking.cancelBooking;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.BaseActivity;

import cancelbooking.CancelBookingFragment;
import utils.CollectionUtils;

public class CancelBookingActivity extends BaseActivity {
    @Override
    public void initViews() {
        setContentView(R.layout.activity_base_with_frame);

        Bundle bundle = getIntent().getExtras();

        IndigoUserBookingRoute indigoUserBookingRoute = null;

        // Without a "booking_pnr" extra the route stays null, so the checked-in error cannot
        // appear and only "from_cancel_flight" decides what is shown.
        if (null != bundle && bundle.containsKey("booking_pnr")) {
            indigoUserBookingRoute = MyBookingRequestManager.getInstance().getMyBookingByPNR(bundle.getString("booking_pnr"));
        }

        //if any one of sector is checked-in, checked-in error will show
        boolean checkedIn = indigoUserBookingRoute != null && !CollectionUtils.isEmpty(indigoUserBookingRoute.getIndigoCheckinJourneys()) && indigoUserBookingRoute.hasAnyOneCheckedIn();

        if (checkedIn) {
            navigator.showCheckedInError();
        } else {
            // The booking details put "from_cancel_flight" (false) for a whole-booking cancel; without it no
            // fragment is added.
            if (null != bundle && bundle.containsKey("from_cancel_flight")) {
                Fragment fragment = new CancelBookingFragment();
                // The full intent extras, including the PNR, are handed to the fragment.
                fragment.setArguments(getIntent().getExtras());
                addFragment(fragment, false, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 refreshes the cancel fragment whatever the result code, and only if the
        // fragment found under its tag is a CancelBookingFragment.
        if (requestCode == 1) {
            Fragment fragment = navigator.findFragmentByTag("CancelBookingFragment");

            if (fragment instanceof CancelBookingFragment)
                ((CancelBookingFragment) fragment).refresh();
        }
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }
}
