/*
 * Builds each cancel-flight step as a vertical column of texts and buttons added to the fragment's
 * root view, with every step sharing one CancelFlightViewModel kept by the activity. onViewCreated
 * creates the column and then calls refresh, which each step implements by clearing and refilling
 * the column from the view model.
 */
package cancelflight;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cancelflightviewmodel.CancelFlightViewModel;
import in.solsavia.android.ui.base.BaseFragment;
import util.StringResources;

/** A step of cancelling flights: a column of texts and buttons over the screen's shared CancelFlightViewModel. */
abstract class CancelFlightStep<B extends ViewDataBinding> extends BaseFragment<B, CancelFlightViewModel> {
    /**
     * Exists only once onViewCreated has run, so text and button must not be called before the
     * view is created.
     */
    protected LinearLayout column;

    @Override
    protected Class<CancelFlightViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's ViewModelProvider so every step of the screen gets the same
        // instance and sees the same picked flights and bundle.
        viewModel = new ViewModelProvider(requireActivity()).get(CancelFlightViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) view).addView(column);
        // Runs only after the column exists, because each step's refresh fills it.
        refresh();
    }

    /** Shows the step again from the view model. */
    public abstract void refresh();

    protected TextView text(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        column.addView(view);
        return view;
    }

    protected Button button(String key, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(StringResources.getString(key));
        button.setOnClickListener(listener);
        column.addView(button);
        return button;
    }
}
