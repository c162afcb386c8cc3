/*
 * Shows a bank redirection page bound to its view model. A loading overlay stays up until the view
 * model reports that the page has loaded, and a close button finishes the activity.
 */
package in.solsavia.android.ui.modules.sixERewards.rewardRegistration;

import utils.CollectionUtils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.solsavia.android.databinding.HdfcBankRedirectionActivityBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import registrationviewmodels.HdfcBankRedirectionViewModel;

public class HdfcBankRedirectionActivity extends BaseActivity<HdfcBankRedirectionActivityBinding, HdfcBankRedirectionViewModel> {

    @Override
    protected Class<HdfcBankRedirectionViewModel> getViewModelClass() {
        return HdfcBankRedirectionViewModel.class;
    }

    /**
     * Set in initViews; hideLoader reads it, which is why the observer is registered only after
     * the layout is inflated.
     */
    private HdfcBankRedirectionActivityBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initViews() {
        super.initViews();
        final HdfcBankRedirectionActivity activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.hdfc_bank_redirection_activity);
        // Closing finishes without setting a result.
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));

        binding.setViewModel(viewModel);
        viewModel.getActionEvent().observe(this, integer -> activity.hideLoader(integer));
    }

    private void hideLoader(@Nullable Integer integer) {
        Integer itemId = CollectionUtils.toInt(integer);

        // Other action values leave the loading view visible.
        if (itemId == HdfcBankRedirectionViewModel.EVENT_PAGE_LOADED) {
            binding.loadingLayout.loadingView.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(final View v) {
        finish();
    }
}
