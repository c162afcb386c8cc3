/*
 * Shows the feedback form bound to a FeedbackViewModel taken from the hosting activity's
 * ViewModelProvider, so the form and its screen work on one instance; onCreate must set that
 * instance before onViewCreated binds it.
 */
package feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import feedbackviewmodel.FeedbackViewModel;
import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentFeedbackBinding;
import in.solsavia.android.ui.base.BaseFragment;

/** The feedback form; it works on its screen's view model, which closes the screen once the feedback is sent. */
public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding, FeedbackViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected Class<FeedbackViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than to this fragment, so the fragment shares the
        // activity's instance instead of getting its own.
        viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
    }
}
