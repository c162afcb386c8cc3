/*
 * Shows the FAQ screen by inflating its layout through data binding, adding a FaqFragment and
 * recording the FAQ tag as the current screen.
 */
package in.solsavia.android.ui.modules.faq;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.databinding.ActivityFaqBinding;

import faqviewmodel.FaqViewModel;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import faq.FaqFragment;

public class FaqActivity extends BaseActivity<ActivityFaqBinding, FaqViewModel> {
    @Override
    protected Class<FaqViewModel> getViewModelClass() {
        return FaqViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding is not kept; the layout only serves as the host for the fragment
        // added next.
        DataBindingUtil.setContentView(this, R.layout.activity_faq);
        addFragment(new FaqFragment(), false, false);
        App.getInstance().setCurrentScreen(FaqFragment.TAG);
    }


}
