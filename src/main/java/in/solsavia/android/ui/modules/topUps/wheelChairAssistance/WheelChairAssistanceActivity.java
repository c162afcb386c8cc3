/*
 * Shows the wheelchair assistance screen: initViews binds the layout to the view model and starts
 * loading its data, and every returning activity result triggers a refresh.
 */
package in.solsavia.android.ui.modules.topUps.wheelChairAssistance;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.databinding.ActivityWheelchairAssistanceBinding;
import in.solsavia.android.databinding.ActivityBaseWithFrameBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import wheelchair.WheelChairAssistanceViewModel;

public class WheelChairAssistanceActivity extends BaseActivity<ActivityBaseWithFrameBinding, WheelChairAssistanceViewModel> {

    @Override
    public void initViews() {
        super.initViews();
        // The binding comes from setContentView on this layout rather than from the base class's
        // binding type, so the view model is set on it here.
        ActivityWheelchairAssistanceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wheelchair_assistance);
        binding.setViewModel(viewModel);
        viewModel.loadWheelchairData();
    }

    @Override
    protected Class<WheelChairAssistanceViewModel> getViewModelClass() {
        return WheelChairAssistanceViewModel.class;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs for every request code and result code, including cancelled results.
        viewModel.onResultRefresh();
    }
}
