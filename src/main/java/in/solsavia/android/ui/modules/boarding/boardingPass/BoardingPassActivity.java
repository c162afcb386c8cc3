/*
 * Shows a boarding pass in one fragment built from the launching intent's extras, and keeps those
 * extras so the back button can pick where to go. When the fragment's callback asks to send mail,
 * the request goes straight back to that same fragment. Pressing back first empties two lists held
 * by the shared Prime6ERules instance for the current booking. It then either opens home or falls
 * back to normal back handling.
 */
package in.solsavia.android.ui.modules.boarding.boardingPass;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import boardingpass.BoardingPassListener;

import in.solsavia.android.databinding.ActivityBoardingPassBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseActivity;

import java.util.ArrayList;

import boardingpass.BoardingPassViewModel;

public class BoardingPassActivity extends BaseActivity<ActivityBoardingPassBinding, BoardingPassViewModel> implements BoardingPassListener.Callback
{

    public static int maxPassengers = 100;
    private Bundle extras;

    /**
     * Created in onCreate, and sendMail relies on it, so the mail callback must not arrive before
     * onCreate has run.
     */
    private BoardingPassFragment boardingPassFragment;


    /**
     * Swaps both lists for new empty ones on the rules fetched for the booking that
     * BookingRequestManager currently holds.
     */
    private void clearPrime6ERules()
    {
        Prime6ERules.getInstance(BookingRequestManager.getInstance().getBooking()).setCheckInListingViewModelList(new ArrayList<>());
        Prime6ERules.getInstance(BookingRequestManager.getInstance().getBooking()).setPassengerDeclarationList(new ArrayList<>());
    }



    @Override
    public void sendMail(SendMailRequest sendMailRequest)
    {
        boardingPassFragment.sendMail(sendMailRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_pass);
        boardingPassFragment = new BoardingPassFragment();
        if(getIntent().getExtras() == null)
        {
            finish();
        }
        extras = getIntent().getExtras();
        boardingPassFragment.setArguments(getIntent().getExtras());
        addFragment(boardingPassFragment, false, false);
        App.getInstance().setCurrentScreen("BoardingPassFragment");
        // Lets the window draw outside the screen's normal bounds; this is applied only on KitKat
        // (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected Class<BoardingPassViewModel> getViewModelClass()
    {
        return BoardingPassViewModel.class;
    }

    @Override
    public void onBackPressed()
    {
        clearPrime6ERules();
        // A boarding_pass extra of 1 sends the user home. Any other value, or a missing key (which
        // getInt reads as 0), uses the default back behaviour.
        if (extras.getInt("boarding_pass") == 1)
        {
            returnToHome();
        }
        else
        {
            super.onBackPressed();
        }
    }

    public void returnToHome() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("check_in_to_home", true);
        navigator.launchHome(true, bundle);
    }
}
