/*
 * Final registration step. It reads the outcome flags that the shared view model's onSubmitted
 * stores, and they stay false until a submit answer has arrived.
 */
package registrationfragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.databinding.RewardConfirmationFragmentBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import registrationviewmodels.RewardRegistrationViewModel;
import util.StringResources;

/** Registration step 3: the application's result (thank you, or the bank's credit check passed or failed); done closes the screen. */
public class ResultFragment extends BaseFragment<RewardConfirmationFragmentBinding, BaseViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.reward_confirmation_fragment;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RewardRegistrationViewModel form = new ViewModelProvider(requireActivity()).get(RewardRegistrationViewModel.class);
        // Three cases: with no bank response the thank-you text shows; a bank response without an
        // error gives titleCibilScore; a response with an error gives errorOccurred.
        binding.text.setText(StringResources.getString(form.isCibilCheckRequested()
                ? form.isCibilCheckSuccessful() ? "titleCibilScore" : "errorOccurred" : "kThankYouForApply"));
        binding.done.setText(StringResources.getString("done"));
        // Done goes through the view model, which posts EVENT_CLOSE on its next-step event.
        binding.done.setOnClickListener(v -> form.onDoneClick());
    }
}
