package in.solsavia.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Base of the screens' fragments: inflates getLayout() with its binding and builds the view model (getViewModelClass). */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;

    protected abstract int getLayout();

    /** The view model's class, or null for a fragment without one. */
    protected abstract Class<VM> getViewModelClass();

    /** The tag the fragment is shown under. */
    public String tagValue() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> type = getViewModelClass();
        if (type != null) {
            viewModel = new ViewModelProvider(this).get(type);
            if (getActivity() instanceof BaseActivity) {
                // The fragment's alerts and snackbars are shown by its screen.
                BaseActivity<?, ?> host = (BaseActivity<?, ?>) getActivity();
                viewModel.getAlertEvent().observe(this, host::handleError);
                viewModel.getSnackBarEvent().observe(this, host::showSnackBar);
            }
            if (savedInstanceState == null) viewModel.onFirsTimeUiCreate(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** True while the fragment keeps the back key to itself (its host then does not go back). */
    public boolean isBlockBack() {
        return false;
    }
}
