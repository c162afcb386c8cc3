/*
 * Hosts the booking-edit screen by inflating its layout and adding a single EditBookingFragment.
 */
package in.solsavia.android.ui.modules.editBooking;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import editbooking.EditBookingFragment;

public class EditBookingActivity extends BaseActivity {
    @Override
    public void initViews() {
        setContentView(R.layout.activity_edit_booking);

        EditBookingFragment fragment = new EditBookingFragment();
        addFragment(fragment, false, false);
    }

    @Override
    protected Class getViewModelClass() {
        // No view model class is supplied for this screen, so it returns null.
        return null;
    }
}
