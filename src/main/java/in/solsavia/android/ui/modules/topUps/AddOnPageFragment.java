/*
 * Base for the pages of the add-ons screen. It inflates fragment_add_on and, in onViewCreated,
 * fetches the AddOnCallback shared with the activity. It then hides the bottom button and calls
 * onPageReady, so subclasses can rely on both binding and callback there. Subclasses fill the page
 * with clearRows and addRow, may show the button with showButton, and push the next page with
 * open.
 */
package in.solsavia.android.ui.modules.topUps;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentAddOnBinding;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import addons.AddOnCallback;

/** A page of the add-ons screen: a title, a list of rows and the screen's view model (callback). */
public abstract class AddOnPageFragment<VM extends BaseViewModel> extends BaseFragment<FragmentAddOnBinding, VM> {
    /**
     * Null until onViewCreated. Subclasses must not read it before onPageReady.
     */
    protected AddOnCallback callback;

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_on;
    }

    @Override
    protected Class<VM> getViewModelClass() {
        // Null because pages use the activity-scoped callback instead of a view model of their
        // own.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope makes every page share one callback and therefore one add-on state.
        callback = new ViewModelProvider(requireActivity()).get(AddOnCallback.class);
        // Hidden before onPageReady so that a subclass calling showButton there keeps the button
        // visible.
        binding.buttonAddOn.setVisibility(View.GONE);
        onPageReady();
    }

    protected abstract void onPageReady();

    /**
     * Also clears the rows. onViewCreated runs again when a page comes back from the back stack,
     * so without this the rows would be duplicated.
     */
    protected void clearRows(String title) {
        binding.textAddOnTitle.setText(title);
        binding.layoutAddOnList.removeAllViews();
    }

    protected void addRow(String text, View.OnClickListener click) {
        Button row = new Button(requireContext());
        row.setText(text);
        row.setOnClickListener(click);
        binding.layoutAddOnList.addView(row);
    }

    /**
     * Replaces any earlier listener on the same button.
     */
    protected void showButton(String text, View.OnClickListener click) {
        binding.buttonAddOn.setText(text);
        binding.buttonAddOn.setOnClickListener(click);
        binding.buttonAddOn.setVisibility(View.VISIBLE);
    }

    /** The page on top of this one, on the back stack. */
    protected void open(Fragment page) {
        ((BaseActivity<?, ?>) requireActivity()).replaceFragment(page, true, false);
    }
}
