/*
 * Acts as a host that, once its layout is set, asks the navigator to open the boarding pass list
 * with no arguments. Back always goes to the home screen instead of popping the stack.
 */
package in.solsavia.android.ui.modules.boarding.boardingPass;

import android.os.Bundle;

import in.solsavia.android.databinding.ActivityBoardingPassBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import boardingpass.BoardingPassViewModel;

public class BoardingPassListActivity extends BaseActivity<ActivityBoardingPassBinding, BoardingPassViewModel>
{

    @Override
    protected Class<BoardingPassViewModel> getViewModelClass()
    {
        return BoardingPassViewModel.class;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_pass);
        navigator.openBoardingPassList(null);
    }

    @Override
    public void onBackPressed()
    {
        navigator.launchHome(true, null);
    }
}
